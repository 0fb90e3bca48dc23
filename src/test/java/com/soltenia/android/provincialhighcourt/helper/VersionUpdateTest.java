/*
 * Tests of the update flow. Setup raises the backend's version row to 2.00 with a log text and
 * launches the main screen. It then waits for the service the main screen starts, builds that
 * VersionUpdate service from the same Intent and waits for its dialog. Each test presses yes or no
 * on that dialog and checks which paths the backend was asked for and what is left on disk.
 */
package com.soltenia.android.provincialhighcourt.helper;

import static com.soltenia.android.Run.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.MainActivityProject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.Backend;

/** The update (VersionUpdate, started by the main screen when the server holds a newer version): its dialog and download. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {
    /**
     * Used to grant the permission before launch and, after the download, to check that no
     * activity was started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private VersionUpdate service;
    private Dialog dialog;

    @Before
    public void newerVersionOffered() {
        Run.backend();
        // Row 0 of the live version table is edited before the main screen launches, since the
        // screen compares versions as it starts.
        Backend.table("version").get(0).put("version", "2.00");
        Backend.table("version").get(0).put("log", "测试更新说明");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivityProject main = Run.launch(MainActivityProject.class);
        Intent[] start = new Intent[1];
        // The array keeps the Intent caught inside the lambda. waitFor polls until the main screen
        // has started a service.
        assertTrue(waitFor(() -> (start[0] = shadowOf(main).getNextStartedService()) != null));
        // Robolectric records started services without running them, so the service is built from
        // that Intent and given startCommand with flags 0 and startId 1.
        service = Robolectric.buildService(VersionUpdate.class, start[0]).create().startCommand(0, 1).get();
        assertTrue(waitFor(() -> (dialog = ShadowDialog.getLatestDialog()) != null && dialog.isShowing()));
        // A file left at saveFileName by an earlier run is deleted, so the later exists check
        // depends only on this test's download.
        new File(VersionUpdate.saveFileName).delete();
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void acceptedUpdateIsDownloadedButAnUnsignedPackageIsNotInstalled() {
        assertEquals("发现新版本:2.00", text(R.id.judge_update_info_code));
        assertEquals("测试更新说明", text(R.id.judge_update_info));
        dialog.findViewById(R.id.judge_update_yes).performClick();
        assertFalse(dialog.isShowing());
        // The service stopping itself marks the end of the download.
        assertTrue("the download ends", waitFor(() -> shadowOf(service).isStoppedBySelf()));
        assertTrue(Backend.requests().contains("/download/court.apk"));
        assertFalse("a package not signed like the app is deleted", new File(VersionUpdate.saveFileName).exists());
        assertNull("and not installed", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void declinedUpdateDownloadsNothing() {
        // Requests are counted before the click, so only the paths asked for after the refusal are
        // checked.
        int asked = Backend.requests().size();
        dialog.findViewById(R.id.judge_update_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(MyApplication.downloaded);
        // The condition is never true, so waitFor just lets background work run for the 300 limit
        // before the request list is read.
        waitFor(() -> false, 300);
        assertFalse(Backend.requests().subList(asked, Backend.requests().size()).contains("/download/court.apk"));
    }
}
