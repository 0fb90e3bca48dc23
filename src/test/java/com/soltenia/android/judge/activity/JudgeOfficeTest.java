/*
 * Exercises the judge's office work against the Backend tables. It covers sign-in (by whitelist or
 * by position), attendance records with quarter scores, absence details, the weekly work log,
 * leave and car requests, and the three approval lists. Helpers seed rows (add), reach screens
 * (signIn, requests, approvals), set picker dialogs (pick) and find list row buttons (button). The
 * position comes from the amap.latitude, amap.longitude and amap.city system properties. placedAt
 * sets them and unplaced clears them after each test. The week log is looked up by the key that
 * thisWeek builds from the current date, so those tests follow the calendar they run in.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** The office work of a judge: attendance (sign-in, records, absences), the weekly log, leave and car requests, approvals. */
@RunWith(RobolectricTestRunner.class)
public class JudgeOfficeTest extends LoggedInJudge {

    /**
     * Takes arguments in name, value pairs: add("t", "a", "1", "b", "2") stores {a=1, b=2} in
     * table t. With an odd count the last name has no value, and reading it throws
     * ArrayIndexOutOfBoundsException. The row is returned so a test can change it afterwards.
     */
    private static Map<String, Object> add(String table, String... fieldsAndValues) {
        Map<String, Object> r = new HashMap<>();
        for (int i = 0; i < fieldsAndValues.length; i += 2) r.put(fieldsAndValues[i], fieldsAndValues[i + 1]);
        Backend.table(table).add(r);
        return r;
    }

    /**
     * Grants coarse location before the screen opens, since sign-in can depend on the position. It
     * then opens the service tab, clicks the sign-in entry, and waits for the whitelist and
     * today's attendance requests in that order.
     */
    private static Activity signIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        JudgeMainActivity main = open(JudgeMainActivity.class);
        ((RadioButton) main.findViewById(R.id.lawyerservice_btn)).setChecked(true);
        Run.waitFor(() -> false, 200);
        click(main, R.id.judge_servicefrgament_qiandao);
        Activity a = Run.next(main);
        Run.waitForRequest("whitelist");
        Run.waitForRequest("getkaoqin");
        return a;
    }

    @Test
    public void aWhitelistedJudgeSignsInAndTodaysTimesShow() {
        Activity a = signIn();
        // Today's seeded morning punch is at 08:12, and there is no evening punch yet.
        assertEquals("上班打卡时间08:12", text(a, R.id.qdshangban_time));
        assertEquals("今天暂未下班打卡", text(a, R.id.qdxiaban_time));
        // A whitelisted judge is signed in at once, without the confirmation the off-whitelist
        // path shows.
        click(a, R.id.judge_imageview_qiandao);
        Run.waitForRequest("newinsertkaoqin");
        assertTrue(dialog().contains("签到成功！"));
        // With a morning punch already made, this punch is shown as the evening one.
        assertTrue(text(a, R.id.qdxiaban_time).startsWith("下班打卡时间"));
        // The punch is stored under the judge's zybm, together with the OA user id and the name.
        Map<String, Object> punch = row("judge_kaoqin", "fg_zybm", "FgTest01");
        assertNotNull(punch);
        assertEquals("9001", punch.get("oa_userid"));
        assertEquals("测试法官一", punch.get("emplyname"));
    }

    @Test
    public void offTheWhitelistAndWithoutALocationNothingIsSent() {
        // An empty whitelist and no position set leave nothing that allows the punch.
        Backend.table("judge_whitelist").clear();
        Activity a = signIn();
        click(a, R.id.judge_imageview_qiandao);
        // A wait on a condition cannot show that something never happens. So the test pauses a
        // fixed 300 ms and then checks the request log for the insert.
        Run.waitFor(() -> false, 300);
        assertFalse(Backend.requests().contains("/api/index.php/home/judge/newinsertkaoqin"));
    }

    /** Places the judge, through the location stand-in's settings (README), at a position in 杭州市. */
    private static void placedAt(String latitude, String longitude) {
        // The city is set here too. A test may override it after this call, as the one placed in
        // another city does.
        System.setProperty("amap.latitude", latitude);
        System.setProperty("amap.longitude", longitude);
        System.setProperty("amap.city", "杭州市");
    }

    @After
    public void unplaced() {
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
        System.clearProperty("amap.city");
    }

    @Test
    public void offTheWhitelistANearbyJudgeChecksIn() {
        Backend.table("judge_whitelist").clear();
        placedAt("30.2810", "120.1500"); // about 110 m from 浙江省高级人民法院 in the stand-in's places.json
        Activity a = signIn();
        click(a, R.id.judge_imageview_qiandao);
        assertTrue(dialog().contains("确认签到或签退吗？"));
        // The neutral button is the one that goes ahead with the sign-in, and the request follows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Run.waitForRequest("newinsertkaoqin");
        assertTrue(dialog().contains("签到成功！"));
        assertEquals("9001", row("judge_kaoqin", "fg_zybm", "FgTest01").get("oa_userid"));
    }

    @Test
    public void offTheWhitelistAJudgeFarFromTheCourtIsRefused() {
        Backend.table("judge_whitelist").clear();
        placedAt("30.2900", "120.1500"); // about 1.1 km from it
        Activity a = signIn();
        click(a, R.id.judge_imageview_qiandao);
        // At about 1.1 km the judge is out of range, so a dialog refuses the sign-in.
        assertTrue(dialog().contains("签到失败！超出签到范围，请稍后重试！"));
        // A refused sign-in stores no punch.
        assertNull(row("judge_kaoqin", "fg_zybm", "FgTest01"));
    }

    @Test
    public void offTheWhitelistAJudgeInACityWithoutTheCourtIsToldItIsNotFound() {
        Backend.table("judge_whitelist").clear();
        // Coordinates are set first, and the city line after them replaces the default one.
        placedAt("29.8700", "121.5500");
        System.setProperty("amap.city", "宁波市"); // no 浙江省高级人民法院 there in the stand-in's places.json
        Activity a = signIn();
        click(a, R.id.judge_imageview_qiandao);
        // When the city has no matching court the screen only shows a toast, and no punch is
        // stored.
        assertEquals("未找到签到地点", toast());
        assertNull(row("judge_kaoqin", "fg_zybm", "FgTest01"));
    }

    @Test
    public void theRecordsShowTheQuarterScoreAndThePunches() {
        Calendar now = Calendar.getInstance();
        // Calendar months count from 0, so the quarter is month / 3 + 1. May is 4, giving 4 / 3 +
        // 1 = 2.
        String year = String.valueOf(now.get(Calendar.YEAR)), quarter = String.valueOf(now.get(Calendar.MONTH) / 3 + 1);
        add("judge_kqscore", "xm", "测试法官一", "year", year, "quarter", quarter, "score", "95");
        Activity a = open(Judge_qiandao_jilu.class);
        Run.waitForRequest("judgegetjykq");
        Run.waitForRequest("judgegetkqscore");
        // The seeded 95 for the current quarter is shown inside a fixed label that ends in three
        // spaces and 查看.
        assertEquals("考勤总计分数：95   查看", text(a, R.id.judge_qiandao_jilu_jidufenshu));
        assertTrue(listTexts(a.findViewById(R.id.judge_qiandao_jilu_listview)).contains("2024-03-01 08:12:00"));
        click(a, R.id.judge_qiandao_jilu_jidufenshu);
        // Tapping the score opens the details for the year and quarter shown, passed as year and
        // jidu.
        Intent details = started(a);
        assertEquals(year, details.getStringExtra("year"));
        assertEquals(quarter, details.getStringExtra("jidu"));
        click(a, R.id.judge_qiandao_jilu_xuanze);
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup columns = picker.findViewById(R.id.pickerview_columns);
        ((NumberPicker) columns.getChildAt(0)).setValue(2024);
        ((NumberPicker) columns.getChildAt(1)).setValue(0);
        // Column 1 of the quarter picker counts from 0, so 0 picks the first quarter of 2024,
        // whose seeded score is 98.
        picker.findViewById(R.id.pickerview_submit).performClick();
        Run.waitForRequest("judgegetkqscore");
        assertEquals("2024年第一季度", text(a, R.id.judge_qiandao_jilu_xuanze));
        assertEquals("考勤总计分数：98   查看", text(a, R.id.judge_qiandao_jilu_jidufenshu));
    }

    @Test
    public void theAbsenceDetailsShowEachRecordWithItsKind() {
        Activity a = open(Judge_qiandao_jilu_xiangqing.class, new Intent().putExtra("year", "2024").putExtra("jidu", "1"));
        // The list's data comes without a named request to wait for, so the wait ends when the
        // list has an adapter.
        Run.waitFor(() -> ((ListView) a.findViewById(R.id.judge_qiandao_jilu_xiangqing_listview)).getAdapter() != null);
        ListView list = a.findViewById(R.id.judge_qiandao_jilu_xiangqing_listview);
        // A TreeSet sorts rows by their date text and drops repeats, so the check does not depend
        // on the adapter's order.
        java.util.Set<String> shown = new java.util.TreeSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> row = Run.texts(list.getAdapter().getView(i, null, list));
            // Each row becomes its first text plus the kind found in it, for example 2024-01-15
            // 缺勤. A row with neither kind keeps only its first text.
            shown.add(row.get(0) + (row.contains("缺勤") ? " 缺勤" : row.contains("迟到") ? " 迟到" : ""));
        }
        assertEquals("[2024-01-15 缺勤, 2024-02-06 迟到]", shown.toString());
    }

    private static String thisWeek() {
        Calendar c = Calendar.getInstance();
        // Week numbers follow the default locale's Calendar settings.
        int week = c.get(Calendar.WEEK_OF_YEAR);
        // the last days of December can fall in week 1 of the next year
        int year = c.get(Calendar.YEAR) + (week == 1 && c.get(Calendar.MONTH) == Calendar.DECEMBER ? 1 : 0);
        // Weeks under 10 get a leading zero, so the key has six digits: week 7 of 2024 gives
        // 202407.
        return year + (week < 10 ? "0" : "") + week;
    }

    @Test
    public void aNewWeekLogIsWrittenAndStored() {
        Activity a = open(Judge_rizhi_two.class);
        Run.waitForRequest("getrzskh_zgzjl");
        // With no row for this week, the Monday field starts empty.
        assertEquals("", text(a, R.id.judge_rizhi_benzhou_zhouyi));
        // The edit button toggles. The first click makes the day fields editable, and the second
        // saves and locks them again, which the last check shows.
        click(a, R.id.judge_rizhi_bianji);
        type(a, R.id.judge_rizhi_benzhou_zhouyi, "立案审查");
        click(a, R.id.judge_rizhi_bianji);
        Run.waitForRequest("insertrzskh_zgzjl");
        // A week without a row is inserted under thisWeek's key, with the Monday text in aad011
        // and the judge's name in bsc010.
        Map<String, Object> log = row("judge_worklog", "aad009", thisWeek());
        assertNotNull(log);
        assertEquals("立案审查", log.get("aad011"));
        assertEquals("测试法官一", log.get("bsc010"));
        assertFalse(a.findViewById(R.id.judge_rizhi_benzhou_zhouyi).isEnabled());
    }

    @Test
    public void thisWeeksLogIsShownAndUpdated() {
        // Seeds this week's row with only Monday filled, so the save must update it rather than
        // insert.
        add("judge_worklog", "bsc010", "测试法官一", "aad009", thisWeek(), "aad010", "周报", "aad011", "开庭",
                "aad012", "", "aad013", "", "aad014", "", "aad015", "", "aad016", "", "aad017", "");
        Activity a = open(Judge_rizhi_two.class);
        Run.waitForRequest("getrzskh_zgzjl");
        assertEquals("开庭", text(a, R.id.judge_rizhi_benzhou_zhouyi));
        click(a, R.id.judge_rizhi_bianji);
        type(a, R.id.judge_rizhi_benzhou_zhouer, "合议两件");
        click(a, R.id.judge_rizhi_bianji);
        Run.waitForRequest("updaterzskh_zgzjl");
        // The Tuesday field is stored in aad012.
        assertEquals("合议两件", row("judge_worklog", "aad009", thisWeek()).get("aad012"));
        // Exactly one row for this week shows the save changed the seeded row and did not add a
        // second.
        assertEquals(1, Backend.table("judge_worklog").stream().filter(r -> thisWeek().equals(r.get("aad009"))).count());
    }

    @Test
    public void anEarlierWeeksLogIsShownFromTheList() {
        // The first four characters of thisWeek are the year, so this key is week 01 of the
        // current year.
        add("judge_worklog", "bsc010", "测试法官一", "aad009", thisWeek().substring(0, 4) + "01", "aad010", "",
                "aad011", "年初工作计划", "aad012", "", "aad013", "", "aad014", "", "aad015", "", "aad016", "", "aad017", "");
        Activity a = open(Judge_rizhi_two.class);
        Run.waitForRequest("getrzskh_zgzjl");
        ListView weeks = a.findViewById(R.id.judge_rizhi_two_listview);
        // Tapping 第1周 reloads the log for that week's key and retitles the panel.
        tap(weeks, "第1周");
        Run.waitForRequest("getrzskh_zgzjl");
        assertEquals("第1周日志", text(a, R.id.judge_rizhi_benzhou_text));
        assertEquals("年初工作计划", text(a, R.id.judge_rizhi_benzhou_zhouyi));
    }

    /**
     * Opens the request and approval screen on the given pager page and pauses 500 ms so the
     * page's requests can finish. As these tests use it, page 0 holds the new-request buttons and
     * the car requests, page 1 the judge's leaves, and page 2 the approvals.
     */
    private Activity requests(int page) {
        Activity a = open(Judge_shenqingshenpi_one.class);
        ((ViewPager) a.findViewById(R.id.judge_shenqingshenpi_viewpager)).setCurrentItem(page);
        Run.waitFor(() -> false, 500);
        return a;
    }

    @Test
    public void myLeavesAreListedAndOneOpens() {
        Activity a = requests(1);
        ListView list = (ListView) ((ViewGroup) a.findViewById(R.id.judge_shenqingshenpi_viewpager)).findViewById(R.id.judge_shenqing_yongche_one_listview);
        tap(list, "请假原因：家中有事");
        Activity leave = Run.next(a);
        // The half-day codes show as 上午 and 下午.
        assertEquals("2024-02-05", text(leave, R.id.judge_qingjiaxiangqing_aad024));
        assertEquals("上午", text(leave, R.id.judge_qingjiaxiangqing_aad031));
        assertEquals("下午", text(leave, R.id.judge_qingjiaxiangqing_aad032));
    }

    /**
     * Sets the newest picker's four columns in order (year, month, day, half) and submits. The
     * month counts from 1 here, so 4 gives April. A half of 0 is stored as 1 and a half of 1 as 2.
     */
    private static void pick(int year, int month, int day, int half) {
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup columns = d.findViewById(R.id.pickerview_columns);
        int[] values = {year, month, day, half};
        for (int i = 0; i < values.length; i++) ((NumberPicker) columns.getChildAt(i)).setValue(values[i]);
        d.findViewById(R.id.pickerview_submit).performClick();
    }

    @Test
    public void aLeaveIsAskedWithItsDayCount() {
        Activity a = requests(0);
        click(a, R.id.judge_shenqingshenpi_xiala_two);
        Activity form = Run.next(a);
        click(form, R.id.judge_shenqing_qingjia_tijiao);
        // An empty form is refused with a toast before any request.
        assertEquals("请假条件不能为空！", toast());
        click(form, R.id.judge_shenqing_qingjia_aad030);
        // Item 2 of the leave-type list is stored as 3 in aad030.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        click(form, R.id.judge_shenqing_qingjia_aad024);
        pick(2024, 4, 8, 0);
        click(form, R.id.judge_shenqing_qingjia_aad025);
        pick(2024, 4, 10, 1);
        // From the morning of the 8th to the afternoon of the 10th counts as 3.0 days.
        assertEquals("3.0", text(form, R.id.judge_shenqing_qingjia_aad033));
        type(form, R.id.judge_shenqing_qingjia_aad026, "回乡探亲");
        click(form, R.id.judge_shenqing_qingjia_tijiao);
        Run.waitForRequest("insertrzskh_qj");
        assertEquals("请假申请提交成功!", toast());
        Map<String, Object> leave = row("judge_leave", "aad026", "回乡探亲");
        assertEquals(Arrays.asList("2024-04-08", "2024-04-10", "1", "2", "3", "测试法官一"),
                Arrays.asList(leave.get("aad024"), leave.get("aad025"), leave.get("aad031"), leave.get("aad032"), leave.get("aad030"), leave.get("bsc010")));
    }

    @Test
    public void aCarIsAskedOfTheChosenLeader() {
        Activity a = requests(0);
        click(a, R.id.judge_shenqingshenpi_xiala_one);
        Activity form = Run.next(a);
        Run.waitForRequest("getphonelistinfo");
        // The applicant's phone comes from getphonelistinfo as a number followed by a second
        // number in brackets.
        assertEquals("13900000001(6001)", text(form, R.id.judge_shenqing_yongche_applyTel));
        click(form, R.id.judge_shenqing_yongche_bumenlingdao);
        Run.waitForRequest("getspbmld");
        // The leader list opens in a popup window, which is found through the application's
        // shadow.
        PopupWindow leaders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(leaders.getContentView().findViewById(R.id.judge_showpopupwindow_listview), "测试副庭长");
        click(form, R.id.judge_shenqing_yongche_province);
        // Item 1 of the area list is stored as province 1, and item 1 of the car types as 商务车.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click(form, R.id.judge_shenqing_yongche_car_Type);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Times are typed without seconds, and the stored begin time gains :00.
        type(form, R.id.judge_shenqing_yongche_useBeginDate, "2024-04-01 08:00");
        type(form, R.id.judge_shenqing_yongche_useEndDate, "2024-04-01 17:00");
        type(form, R.id.judge_shenqing_yongche_usereason, "赴宁波中院调研");
        click(form, R.id.judge_shenqing_yongche_tijiao);
        Run.waitForRequest("insertclsq");
        assertEquals("提交申请成功", toast());
        Map<String, Object> car = row("judge_car", "useReason", "赴宁波中院调研");
        // The chosen leader's user id is stored as the auditer, and the applicant as apply.
        assertEquals(Arrays.asList("9011", "1", "商务车", "9001", "2024-04-01 08:00:00"),
                Arrays.asList(car.get("auditer"), car.get("province"), car.get("car_Type"), car.get("apply"), car.get("useBeginDate")));
    }

    @Test
    public void myCarRequestsAreListedAndOneOpens() {
        Activity a = requests(0);
        Run.waitForRequest("getclsq");
        ListView list = a.findViewById(R.id.judge_shenqing_yongche_two_listview);
        // Car rows show the reason behind the 申请理由 label, and tapping one opens its details.
        tap(list, "申请理由：赴杭州中院调研");
        Activity car = Run.next(a);
        assertEquals("省内", text(car, R.id.judge_yongchexiangqing_province));
        assertEquals("轿车", text(car, R.id.judge_yongchexiangqing_car_Type));
    }

    private ListView approvals(int id) {
        Activity a = requests(2);
        // The approval page's data arrives through getfgyypt, which is awaited before the list is
        // handed back.
        Run.waitForRequest("getfgyypt");
        return a.findViewById(id);
    }

    /**
     * Returns the view with the given id from the first row whose texts include rowText. Rows are
     * built through getView with no recycled view, and a missing row fails the test with the
     * wanted text as its message.
     */
    private static View button(ListView list, String rowText, int id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (Run.texts(row).contains(rowText)) return row.findViewById(id);
        }
        throw new AssertionError(rowText);
    }

    @Test
    public void aCarRequestIsApproved() {
        ListView list = approvals(R.id.judge_shenqing_wodeshenpi_listview_two);
        View yes = button(list, "送达法律文书", R.id.judge_shenpi_yongche_item_yes);
        assertEquals(View.VISIBLE, yes.getVisibility());
        yes.performClick();
        Run.waitForRequest("insertclsp");
        assertEquals("审批成功！", toast());
        // Approval sets applyStatus 2 on car row 2 and hides that row's button.
        assertEquals("2", row("judge_car", "appID", "2").get("applyStatus"));
        assertEquals(View.INVISIBLE, yes.getVisibility());
    }

    @Test
    public void aLeaveIsApproved() {
        ListView list = approvals(R.id.judge_shenqing_wodeshenpi_listview_one);
        // The judge's own leave is not among the leaves to approve.
        assertFalse(listTexts(list).contains("家中有事"));
        View first = Run.row(list, 0), second = Run.row(list, 1);
        List<String> shown = Run.texts(first);
        // A value follows its label as the next text in the row.
        assertEquals("2", shown.get(shown.indexOf("请假类型：") + 1));
        assertTrue(Run.texts(second).contains("就医"));
        first.findViewById(R.id.judge_shenpi_qingjia_item_shen_button).performClick();
        // Item 0 of the answer list is 同意. Only the first row changes, and the second stays
        // pending with its button showing.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Run.waitForRequest("rzskh_qjsp");
        assertEquals("审核提交成功！", toast());
        assertEquals(Arrays.asList("同意", "待审批"), Arrays.asList(text(first, R.id.judge_shenpi_qingjia_item_sp_name), text(second, R.id.judge_shenpi_qingjia_item_sp_name)));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.judge_shenpi_qingjia_item_shen_button).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.judge_shenpi_qingjia_item_shen_button).getVisibility());
        Map<String, Object> leave = row("judge_leave", "aad023", "3");
        // The approved leave gets aad029 1 and the approving judge's name in aad099.
        assertEquals("1", leave.get("aad029"));
        assertEquals("测试法官一", leave.get("aad099"));
    }

    @Test
    public void anAppointmentIsAnswered() {
        ListView list = approvals(R.id.judge_shenqing_wodeshenpi_listview_three);
        // Pressing no on this appointment stores state 2 for appointment 1.
        button(list, "申请当面陈述意见", R.id.judge_shenqing_wodeshenpi_no).performClick();
        Run.waitForRequest("checkfgyypt");
        assertEquals("2", row("judge_yuyue", "id", "1").get("state"));
        // The other appointment's yes button reads 已同意.
        assertEquals("已同意", ((Button) button(list, "申请阅卷前沟通", R.id.judge_shenqing_wodeshenpi_yes)).getText().toString());
    }

    @Test
    public void anAppointmentAnswerThatIsNotSentStaysPending() {
        ListView list = approvals(R.id.judge_shenqing_wodeshenpi_listview_three);
        // The finally block puts backend.port back even if the wait fails, so later requests reach
        // the backend again.
        System.setProperty("http.proxyPort", "1"); // no network
        try {
            button(list, "申请当面陈述意见", R.id.judge_shenqing_wodeshenpi_no).performClick();
            // The wait gives the failing request up to 2000 ms to end in its toast.
            Run.waitFor(() -> "审批失败！".equals(toast()), 2000);
        } finally {
            System.setProperty("http.proxyPort", System.getProperty("backend.port"));
        }
        // After a failed answer the button stays on the row, so the judge can answer again.
        assertEquals(View.VISIBLE, button(list, "申请当面陈述意见", R.id.judge_shenqing_wodeshenpi_no).getVisibility());
        assertEquals("审批失败！", toast());
    }
}
