/*
 * Tests the feedback screen's three pager forms by filling fields step by step and checking the
 * toast each submission gives, then the row it leaves in a Backend table. submit clicks a form's
 * button and waits for the expected toast; last reads a table's newest row, or null when the table
 * is empty. Error reports go to error_report, while complaints and dean letters both go to
 * mailbox, told apart by reporttype; after a successful submission the complaint and dean forms
 * close the screen.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import static com.soltenia.android.Run.waitFor;
import static com.soltenia.android.provincialhighcourt.Screens.page;
import static com.soltenia.android.Run.tap;
import static com.soltenia.android.Run.toast;
import static com.soltenia.android.Run.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.soltenia.android.Run;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Feedback_Fragmentactivity;
import com.soltenia.android.provincialhighcourt.utils.Code;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** The feedback screen's three forms: error correction, complaint letter, dean's mailbox. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFormsTest {
    private Feedback_Fragmentactivity screen;

    @Before
    public void open() {
        Run.backend();
        screen = Run.launch(Feedback_Fragmentactivity.class);
    }

    private static Map<String, Object> last(String table) {
        List<Map<String, Object>> rows = Backend.table(table);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private void submit(View form, int button, String expectedToast) {
        form.findViewById(button).performClick();
        // The failure message shows both the expected toast and the last one seen.
        assertTrue("toast " + expectedToast + ", was " + toast(), waitFor(() -> expectedToast.equals(toast())));
    }

    @Test
    public void errorCorrectionIsCheckedThenStored() {
        View form = page(screen, R.id.feedback_tabviewPager, 0, Iwanttocorrect_Fragment.class);
        submit(form, R.id.errorButton, "请填写完整再提交！");
        // The type picker opens as a popup window, whose list is reached through the latest popup
        // Robolectric recorded.
        form.findViewById(R.id.errorType_tv).performClick();
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.spiner_listview);
        // Row 1 is the type stored as 内容错误.
        tap(types, 1);
        type(form, R.id.errorTitle, "新闻标题有误");
        submit(form, R.id.errorButton, "请填写纠错内容！");
        type(form, R.id.errorContent, "第二段日期应为11月2日");
        type(form, R.id.errorPhone, "13900000021");
        type(form, R.id.errorEmail, "test@example.com");
        // Giving both phone and email is refused: the form wants exactly one of the two.
        submit(form, R.id.errorButton, "联系电话与邮箱必填一项！");
        // The row count is taken here, just before the only submission expected to store a row.
        int before = Backend.table("error_report").size();
        // Clearing the email leaves only the phone, and the next submission passes.
        type(form, R.id.errorEmail, "");
        submit(form, R.id.errorButton, "提交成功");
        assertEquals(before + 1, Backend.table("error_report").size());
        Map<String, Object> row = last("error_report");
        assertEquals("内容错误", row.get("type"));
        assertEquals("新闻标题有误", row.get("Title"));
        assertEquals("13900000021", row.get("phone"));
    }

    @Test
    public void complaintNeedsAllFieldsAndIsStoredAsComplaint() {
        View form = page(screen, R.id.feedback_tabviewPager, 1, Complaintletters_Fragment.class);
        type(form, R.id.complaint_name, "测试投诉人");
        submit(form, R.id.complaint_tijiao, "请填写完整再提交！");
        // A refused submission stores nothing, so mailbox is still empty.
        assertEquals(null, last("mailbox"));
        type(form, R.id.complaint_phone, "13900000022");
        type(form, R.id.complaint_title, "测试投诉标题");
        type(form, R.id.complaint_content, "测试投诉内容");
        submit(form, R.id.complaint_tijiao, "提交成功");
        Map<String, Object> row = last("mailbox");
        // Complaints land in mailbox marked 投诉, and the phone is stored as telorphone.
        assertEquals("投诉", row.get("reporttype"));
        assertEquals("测试投诉人", row.get("name"));
        assertEquals("13900000022", row.get("telorphone"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deanMailboxNeedsTheCodeShownThenIsStored() {
        View form = page(screen, R.id.feedback_tabviewPager, 2, Deanmailebox_Fragment.class);
        type(form, R.id.dean_username, "测试来信人");
        type(form, R.id.dean_phone, "13900000023");
        type(form, R.id.dean_email, "dean@example.com");
        type(form, R.id.dean_title, "测试来信标题");
        type(form, R.id.dean_content, "测试来信内容");
        type(form, R.id.edit_yanzhengma, "wrong");
        // A wrong code is refused and keeps the screen open.
        submit(form, R.id.dean_tijiao, "验证码错误");
        assertFalse(screen.isFinishing());
        // The code shown is read from Code's shared instance and typed in lower case.
        type(form, R.id.edit_yanzhengma, Code.getInstance().getCode().toLowerCase());
        submit(form, R.id.dean_tijiao, "提交成功");
        Map<String, Object> row = last("mailbox");
        // Dean letters share the mailbox table with complaints but are marked 求助.
        assertEquals("求助", row.get("reporttype"));
        assertEquals("测试来信人", row.get("name"));
        assertEquals("dean@example.com", row.get("email"));
        assertTrue(screen.isFinishing());
    }
}
