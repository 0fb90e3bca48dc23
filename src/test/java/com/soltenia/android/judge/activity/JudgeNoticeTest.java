/*
 * Covers the notice centre: the received and sent lists in a ViewPager, reading a notice, and who
 * may send. It also covers sending to chosen courts, to departments or people found by search, and
 * to the whole province. The last argument of judge() sets the role, which decides the rights.
 * allowedToSend() uses 006, while 002 and 004 show fewer targets. The court, department and people
 * paths all end on the same write screen, filled in by send(). The stored judge_notice_out row
 * then shows the ids of what was chosen.
 */
package com.soltenia.android.judge.activity;

import static com.soltenia.android.Run.click;
import static com.soltenia.android.Run.dialog;
import static com.soltenia.android.Run.listTexts;
import static com.soltenia.android.Run.started;
import static com.soltenia.android.Run.tap;
import static com.soltenia.android.Run.text;
import static com.soltenia.android.Run.toast;
import static com.soltenia.android.Run.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.soltenia.android.Run;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;


/** Notices: those received and sent (通知中心), reading one, and sending to courts, departments, people or the province. */
@RunWith(RobolectricTestRunner.class)
public class JudgeNoticeTest extends LoggedInJudge {

    /**
     * Opens the notice centre and waits for its received list, which getallnotice loads.
     */
    private Activity notices() {
        Activity a = open(Judge_NewMessage.class);
        Run.waitForRequest("getallnotice");
        return a;
    }

    /**
     * Role 006 may send. The right is checked when the send button is clicked, so this may come
     * after the screen is opened.
     */
    private void allowedToSend() {
        judge("fg_test01", "FgTest01", "测试法官一", "9001", "1300", "006");
    }

    /** Fills in and sends the notice screen a selection screen started; returns the stored notice. */
    private Map<String, Object> send(Activity from, String title) {
        // The selection screen's confirm click started the write screen, and Run.next opens it.
        Activity write = Run.next(from);
        type(write, R.id.notification_title, title);
        type(write, R.id.notification_content, "请按时参加。");
        // On the selection and write screens, title_paizhao acts as the confirm and send button.
        click(write, R.id.title_paizhao);
        // First waits until the notice row exists. The 200 ms pause then lets the success dialog
        // show before it is read.
        Run.waitFor(() -> row("judge_notice_out", "title", title) != null);
        Run.waitFor(() -> false, 200);
        assertTrue(dialog().contains("消息发送成功！"));
        return row("judge_notice_out", "title", title);
    }

    @Test
    public void receivedNoticesAreTheJudgesOwn() {
        Activity a = notices();
        ListView list = a.findViewById(R.id.judge_myinfo_notification_listview);
        assertTrue(listTexts(list).contains("关于开展案件质量评查的通知"));
        // A notice in the table that is not addressed to this judge must stay out of the list.
        assertFalse(listTexts(list).contains("执行局周例会"));
    }

    @Test
    public void readingANoticeShowsItAndMarksItRead() {
        // Seeds the stored unread count with 3, so the drop to 2 after reading one notice shows.
        // The preference file and key names are used exactly as the app spells them.
        RuntimeEnvironment.getApplication().getSharedPreferences("nitification", 0).edit().putInt("nitificationnum", 3).commit();
        Activity a = notices();
        tap(a.findViewById(R.id.judge_myinfo_notification_listview), "关于开展案件质量评查的通知");
        Activity notice = Run.next(a);
        Run.waitForRequest("checknotice");
        assertTrue(shown(notice).contains("请各庭室于本月底前完成自查。"));
        // Reading sets status 1 on the judge_notice_in row of notice 501.
        assertEquals("1", row("judge_notice_in", "nId", "501").get("status"));
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("nitification", 0).getInt("nitificationnum", 0));
    }

    @Test
    public void theSecondPageListsTheNoticesSent() {
        Activity a = notices();
        ((ViewPager) a.findViewById(R.id.tabviewPager)).setCurrentItem(1);
        Run.waitForRequest("getmynotice");
        assertTrue(shown(a).contains("庭务会通知"));
    }

    @Test
    public void onlyTheSendingRolesMaySend() {
        Activity a = notices();
        click(a, R.id.titlebar_seclent);
        // Without a sending role the click only shows a toast and starts nothing.
        assertEquals("抱歉！您没有发送通知权限", toast());
        allowedToSend();
        click(a, R.id.titlebar_seclent);
        assertEquals(SendNotificationActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void theRoleDecidesWhichTargetsAreOffered() {
        judge("fg_test01", "FgTest01", "测试法官一", "9001", "1300", "002");
        Activity a = open(SendNotificationActivity.class);
        // notification_one is the province-wide target and notification_two the court target. Role
        // 002 sees neither, and 004 sees the courts only.
        assertEquals(View.GONE, a.findViewById(R.id.notification_one).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.notification_two).getVisibility());
        judge("fg_test01", "FgTest01", "测试法官一", "9001", "1300", "004");
        a = open(SendNotificationActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.notification_one).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.notification_two).getVisibility());
    }

    @Test
    public void aNoticeGoesToTheChosenCourts() {
        allowedToSend();
        Activity start = open(SendNotificationActivity.class);
        click(start, R.id.notification_two);
        Activity courts = Run.next(start);
        Run.waitForRequest("allcourtlist");
        ListView list = courts.findViewById(R.id.judge_yuyue_foodlist_listview);
        // Confirming with no court chosen is refused with a toast.
        click(courts, R.id.title_paizhao);
        assertEquals("请选择发送对象", toast());
        tap(list, "杭州市中级人民法院");
        tap(list, "宁波市中级人民法院");
        click(courts, R.id.title_paizhao);
        // Opens the write screen from the started intent to read the label of chosen courts.
        // Peeking leaves that intent queued, so send() can still take it.
        Activity label = open(SendNotification.class, shadowOf(courts).peekNextStartedActivity());
        assertEquals("当前选择的法院：杭州市中级人民法院；宁波市中级人民法院",
                ((android.widget.TextView) label.findViewById(R.id.settextview_tv)).getText().toString());
        Map<String, Object> sent = send(courts, "全市法院执行会议");
        // The two courts' ids are stored comma-joined, and the sender is stored by user id.
        assertEquals("1301,1302", sent.get("fylistjson"));
        assertEquals("9001", sent.get("fg_userid"));
    }

    @Test
    public void aNoticeGoesToTheDepartmentsFound() {
        allowedToSend();
        Activity departments = open(SendDepartmentActivity.class);
        Run.waitForRequest("allbmlist");
        EditText search = departments.findViewById(R.id.search_notifition);
        // A search through the keyboard action sends a second allbmlist request with the words.
        // The answer lists the match first and leaves other departments out.
        search.setText("执行");
        shadowOf(departments).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Run.waitForRequest("allbmlist");
        ListView list = departments.findViewById(R.id.judge_yuyue_foodlist_listview);
        assertEquals("浙江高院--执行局", listTexts(list).get(0));
        assertFalse(listTexts(list).contains("浙江高院--立案庭"));
        tap(list, "浙江高院--执行局");
        click(departments, R.id.title_paizhao);
        // The chosen department is stored by its id in fgbmjson.
        assertEquals("1300", send(departments, "执行局业务培训").get("fgbmjson"));
    }

    @Test
    public void aNoticeGoesToThePeopleFound() {
        allowedToSend();
        Activity people = open(SendPeopleNotionActivity.class);
        EditText search = people.findViewById(R.id.search_case_edittexta);
        search.setText("法官二");
        shadowOf(people).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The people search answers through allpeoplelist. Rows read the name followed by the
        // court in full-width brackets.
        Run.waitForRequest("allpeoplelist");
        ListView list = people.findViewById(R.id.Documenttemplate_listview);
        assertEquals("测试法官二（杭州市中级人民法院）", listTexts(list).get(0));
        tap(list, 0);
        click(people, R.id.title_paizhao);
        // People are stored by app id in fgappidjson, not by user id.
        assertEquals("app-9002", send(people, "合议安排").get("fgappidjson"));
    }

    @Test
    public void aProvinceWideNoticeIsConfirmedAndNeedsTitleAndContent() {
        allowedToSend();
        Activity start = open(SendNotificationActivity.class);
        // The province target asks for confirmation first, and prompt_shi is the button that goes
        // ahead.
        click(start, R.id.notification_one);
        assertTrue(dialog().contains("是否给全省法院工作人员发送通知"));
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_shi).performClick();
        // Going ahead starts the write screen, which the test opens itself with that intent.
        Activity write = open(SendNotification.class, started(start));
        // A notice without title and content is refused with a toast before any request.
        click(write, R.id.title_paizhao);
        assertEquals("请输入完整再发送！", toast());
        type(write, R.id.notification_title, "全省法院安全检查");
        type(write, R.id.notification_content, "本周完成。");
        click(write, R.id.title_paizhao);
        // This path sends allprovincenotice, and the row it stores is marked with the kind
        // allProvinceNotice.
        Run.waitForRequest("allprovincenotice");
        Map<String, Object> sent = row("judge_notice_out", "title", "全省法院安全检查");
        assertNotNull(sent);
        assertEquals("allProvinceNotice", sent.get("kind"));
    }
}
