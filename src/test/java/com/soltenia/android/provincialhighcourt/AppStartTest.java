/*
 * Walks the app's launch the way the system would under Robolectric. It finds the launcher
 * activity through the package manager, follows each activity that the previous one starts, skips
 * the startup screen, turns the guide pager and enters, and ends on MainActivityProject. One test
 * prints and asserts what the main screen shows and requests, and whether an update service was
 * started. The other raises the stored version before the start and expects VersionUpdate. Both
 * depend on the version check comparing Backend's version row with MyApplication.versionName.
 */
package com.soltenia.android.provincialhighcourt;

import static com.soltenia.android.Run.next;
import static com.soltenia.android.Run.texts;
import static com.soltenia.android.Run.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soltenia.android.Run;
import com.soltenia.android.provincialhighcourt.activity.GuidepageActivity;
import com.soltenia.android.provincialhighcourt.activity.MainActivityProject;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;
import com.soltenia.android.provincialhighcourt.helper.VersionUpdate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import backend.Backend;

/**
 * The start (README: "Start"): does the host's part as Android would — the backend stand-in, the application
 * (MyApplication, from the manifest), the launcher activity from its intent filter, Startup_Activity's skip button,
 * the guide pages of a first start and their enter button, MainActivityProject — and prints what the main screen
 * shows. It fails when the main screen does not come up with its data.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void backend() {
        // The leftover image loader is destroyed because the assertion on /lunbotu/1.png counts on
        // this start fetching the pictures again.
        Run.backend();
        // a start is a new process: no pictures cached by an earlier test's image loader
        if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().destroy();
    }

    private MainActivityProject start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> false, 200); // MyApplication.onCreate posts the image loader's and the chat's set-up
        // The launcher class is read from the manifest's intent filter rather than named here, so
        // the test follows whatever activity the manifest declares; a missing one fails with the
        // message below.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        Activity splash = Run.launch(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        Activity startup = next(splash);
        // tiaoguo skips the startup screen. The activity it starts must be GuidepageActivity, as
        // this run counts as a first start.
        startup.findViewById(R.id.tiaoguo).performClick();
        Activity guide = next(startup);
        assertTrue("a first start shows the guide pages", guide instanceof GuidepageActivity);
        ((ViewPager) guide.findViewById(R.id.guidepage_viewpager)).setCurrentItem(2);
        guide.findViewById(R.id.guidepage_enter).performClick();
        Activity main = next(guide);
        assertTrue(main instanceof MainActivityProject);
        return (MainActivityProject) main;
    }

    @Test
    public void startShowsMainScreenWithItsData() throws Exception {
        // A LinkedHashSet drops repeated home texts while keeping the order they were first seen
        // in, and the same is done for the request paths.
        MainActivityProject main = start();
        List<String> tabs = texts(main.findViewById(R.id.radio_group));
        List<String> home = new ArrayList<>(new LinkedHashSet<>(texts(main.findViewById(R.id.content))));
        // Waits for the version check and the third carousel picture, then pauses 500 ms so that
        // late requests are recorded before they are gathered.
        waitFor(() -> Backend.requests().contains("/api/index.php/home/common/checkversion")
                && Backend.requests().contains("/lunbotu/3.png"));
        waitFor(() -> false, 500);
        List<String> loaded = new ArrayList<>(new LinkedHashSet<>(Backend.requests()));
        // getNextStartedService returns null when no service was started, so update stays false
        // when the server and app versions match.
        boolean update = shadowOf(main).getNextStartedService() != null;
        System.out.println("== The main screen");
        System.out.println("tabs: " + tabs);
        System.out.println("home tab: " + home);
        System.out.println("loaded from the backend stand-in: " + loaded);
        System.out.println("version check: the server holds " + Backend.table("version").get(0).get("version")
                + ", the app is " + MyApplication.versionName + ": " + (update ? "update" : "no update"));
        // The radio group holds the four tabs.
        assertEquals(4, tabs.size());
        assertTrue(home.contains("浙江智慧法院"));
        assertTrue(loaded.contains("/lunbotu/1.png"));
        assertFalse("same version must not start the update", update);
    }

    @Test
    public void newerStoredVersionStartsTheUpdate() throws Exception {
        // Sets the stored version to 2.00 before the start, so the check sees a newer version. The
        // one-element array lets the lambda keep the service intent it found, which must name
        // VersionUpdate.
        Backend.table("version").get(0).put("version", "2.00");
        MainActivityProject main = start();
        Intent[] update = new Intent[1];
        waitFor(() -> (update[0] = shadowOf(main).getNextStartedService()) != null);
        assertNotNull("a newer version must start VersionUpdate", update[0]);
        assertEquals(VersionUpdate.class.getName(), update[0].getComponent().getClassName());
    }
}
