/*
 * Tests Judge_zhixing_rizhi_upload, which lists saved media files from day folders under external
 * storage and uploads a chosen one to the case in forCase. A file is written before launch so the
 * list has something to show. Confirming the alert uploads it, and the stored row is then checked
 * in the backend's zx_rizhi table.
 */
package com.soltenia.android.judge.executionsystem;

import static com.soltenia.android.Run.row;
import static com.soltenia.android.Run.rowTexts;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import com.soltenia.android.Run;
import com.soltenia.android.judge.JudgeListsLogin;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** 执行日志: the photos, videos and recordings the first screen saved, one of them uploaded to the case. */
@RunWith(RobolectricTestRunner.class)
public class ExecutionLogUploadTest {
    private final Intent forCase = new Intent().putExtra("ah", "(2026)浙01执101号").putExtra("sabh", "101")
            .putExtra("sanh", "2026").putExtra("fybm", "1301");

    @Before
    public void setUp() {
        Run.backend();
        JudgeListsLogin.judge("2");
    }

    @Test
    public void aSavedPhotoIsUploadedToTheCase() throws Exception {
        File day = new File(Environment.getExternalStorageDirectory(), "智慧法院多媒体文件/2026-03-01");
        // mkdirs also creates any missing parent folders.
        day.mkdirs();
        Files.write(new File(day, "2026-03-01 10:00:00.jpg").toPath(), new byte[] {1, 2, 3});
        ListView list = Run.launch(Judge_zhixing_rizhi_upload.class, forCase).findViewById(R.id.judge_zhixing_rizhi_upload_listview);
        // Each row reads: folder name, two spaces, file name.
        assertEquals(List.of(List.of("2026-03-01  2026-03-01 10:00:00.jpg")), rowTexts(list));
        list.performItemClick(row(list, 0), 0, 0);
        // The item click opens a confirm dialog; its positive button starts the upload.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Run.waitFor(() -> "上传成功！".equals(Run.toast()));
        assertEquals("上传成功！", Run.toast());
        Map<String, Object> stored = Backend.table("zx_rizhi").get(0);
        assertEquals("2026-03-01 10:00:00.jpg", stored.get("file"));
        assertEquals("101", stored.get("sabh"));
        // The stored row carries the file name, the case's sabh and user id 9002.
        assertEquals("9002", stored.get("oa_userid"));
    }

    @Test
    public void nothingSavedSaysSo() {
        Run.launch(Judge_zhixing_rizhi_upload.class, forCase);
        assertEquals("暂无拍照、录像或录音文件！", Run.toast());
    }
}
