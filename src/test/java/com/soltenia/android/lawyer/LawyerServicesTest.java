/*
 * Exercises the lawyer's service screens one by one: each test launches or navigates to a screen,
 * waits on its named backend request, then checks list rows, toasts and the rows the backend
 * stored. Backend tables serve both as fixtures and as the record of what was sent, so tests edit
 * rows in place to set up a state and read the newest row after a submit. The caseList helper
 * opens the shared case list in a given mode; forms are reached from its first row and the record
 * helper opens record screens from its second. Failure paths are provoked by breaking the network
 * proxy, changing fixture ownership or submitting twice.
 */
package com.soltenia.android.lawyer;

import static com.soltenia.android.Run.text;
import static com.soltenia.android.Run.type;
import static com.soltenia.android.Run.waitFor;
import static com.soltenia.android.Run.waitForRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.lawyer.activity.InternetForDiaoChaling_one;
import com.soltenia.android.lawyer.activity.InternetForDiaoChaling_one_chakaninfo;
import com.soltenia.android.lawyer.activity.InternetForShengxiao_new;
import com.soltenia.android.lawyer.activity.InternetForYuyue_two;
import com.soltenia.android.lawyer.activity.Internetforfile_lian_newfile_cailiaodetails;
import com.soltenia.android.lawyer.activity.Lawyer_highcourt_dsr_zc;
import com.soltenia.android.lawyer.activity.OnLineAdvActivity;
import com.soltenia.android.lawyer.activity.OnlineadviceList;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Externalagency_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** 生效证明, 调查令, 申请延期, 申请执行, 在线建议, 预约法官 and the party registration of the lawyer part. */
@RunWith(RobolectricTestRunner.class)
public class LawyerServicesTest {
    /**
     * Base of the list URLs passed as the url extra; caseList appends a path such as
     * getAjxx_yqktListByLs.
     */
    private static final String API = "http://203.0.113.1/Api/index.php/Home/lawyer/";

    @Before
    public void login() {
        Lawyer.loggedIn();
    }

    /**
     * One list activity serves every mode: type picks the title and what a row tap opens, url
     * picks the source. The awaited path is lower-cased, so getAjxx_sqzxListByLs is waited for as
     * home/lawyer/getajxx_sqzxlistbyls.
     */
    private static OnlineadviceList caseList(String type, String path) {
        OnlineadviceList a = Run.launch(OnlineadviceList.class, new Intent().putExtra("type", type).putExtra("url", API + path));
        waitForRequest("home/lawyer/" + path.toLowerCase());
        return a;
    }

    /**
     * Returns the newest row of a table after a submit, failing with the table name in the message
     * when nothing was stored instead of with an index error.
     */
    private static Map<String, Object> last(String table) {
        List<Map<String, Object>> rows = Backend.table(table);
        assertTrue(table + " is empty", rows.size() > 0);
        return rows.get(rows.size() - 1);
    }

    /**
     * Builds a row from alternating key and value arguments, so row("a", "1", "b", "2") gives
     * {a=1, b=2}; an odd count fails on the missing value.
     */
    private static Map<String, Object> row(String... fields) {
        Map<String, Object> r = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) r.put(fields[i], fields[i + 1]);
        return r;
    }

    @Test
    public void proofOfEffectListsTheLawyersEffectiveDocuments() {
        InternetForShengxiao_new a = Run.launch(InternetForShengxiao_new.class);
        waitForRequest("home/lawyer/getwssxzmbyls");
        List<String> rows = Run.rows(a.findViewById(R.id.internetforshengxiao_new_listview));
        assertEquals(1, rows.size());
        // The single effective-document row must show the document kind together with the
        // effective-date label and its date.
        assertTrue(rows.get(0), rows.get(0).contains("民事判决书") && rows.get(0).contains("生效日期：") && rows.get(0).contains("2024-02-20"));
    }

    @Test
    public void investigationOrderIsAppliedForWithAReason() {
        InternetForDiaoChaling_one a = Run.launch(InternetForDiaoChaling_one.class);
        waitForRequest("home/lawyer/getsqdcl");
        ListView lv = a.findViewById(R.id.internetfordiaochaling_one_listview);
        List<String> rows = Run.rows(lv);
        assertEquals(2, rows.size());
        // Fixture order matters: row 0 is a case not yet applied for, row 1 one already applied
        // for, and the button in each row does different things.
        assertTrue(rows.get(0), rows.get(0).contains("未申请") && rows.get(0).contains("申请调查令"));
        assertTrue(rows.get(1), rows.get(1).contains("已申请") && rows.get(1).contains("查看申请信息"));

        Run.row(lv, 0).findViewById(R.id.lawyer_diaochaling_item_button_two).performClick();
        View popup = Run.popup();
        // Confirming with an empty reason is refused on the client with a toast, before any reason
        // is typed or request is sent.
        popup.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_yes).performClick();
        assertEquals("申请理由不能为空！", Run.toast());
        ((EditText) popup.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_edit)).setText("调取被告名下房产登记");
        popup.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_yes).performClick();
        waitForRequest("home/lawyer/insertsqdcl");
        assertEquals("调查令申请已提交！", Run.toast());
        // The first lawyer_dcl row is where the application for row 0's case ends up, with status
        // 1, the typed reason and the logged-in lawyer's name.
        Map<String, Object> order = Backend.table("lawyer_dcl").get(0);
        assertEquals(Arrays.asList("1", "调取被告名下房产登记", "测试律师一"), Arrays.asList(order.get("status"), order.get("sqly"), order.get("ls_name")));

        // On an applied case the same button opens the info screen for that case code instead of
        // the popup.
        Run.row(lv, 1).findViewById(R.id.lawyer_diaochaling_item_button_two).performClick();
        Activity info = Run.next(a);
        assertTrue(info instanceof InternetForDiaoChaling_one_chakaninfo);
        assertEquals("2024zj0102000032", info.getIntent().getStringExtra("ahdm"));
    }

    @Test
    public void investigationOrderRecordShowsTheReasonStateAndReply() {
        // The record screen reads lawyer_dcl row 1, so setting its state, reply and reply time
        // before launch makes them appear in its single record row.
        Map<String, Object> order = Backend.table("lawyer_dcl").get(1);
        order.put("zt_mc", "已同意");
        order.put("fg_hfnr", "同意签发调查令");
        order.put("fg_hfsj", "2024-03-05 10:00:00");
        InternetForDiaoChaling_one a = Run.launch(InternetForDiaoChaling_one.class);
        waitForRequest("home/lawyer/getsqdcl");
        Run.row(a.findViewById(R.id.internetfordiaochaling_one_listview), 1).findViewById(R.id.lawyer_diaochaling_item_button_two).performClick();
        Activity info = Run.next(a);
        waitForRequest("home/lawyer/getlsfwptbyahdm");
        List<List<String>> rows = Run.rowTexts(info.findViewById(R.id.internetfordiaochaling_one_chakaninfo_listview));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).toString(), rows.get(0).containsAll(Arrays.asList("调取银行流水", "已同意", "同意签发调查令", "2024-03-05 10:00:00")));
    }

    @Test
    public void investigationOrderForACaseNoLongerHisIsRefused() {
        InternetForDiaoChaling_one a = Run.launch(InternetForDiaoChaling_one.class);
        waitForRequest("home/lawyer/getsqdcl");
        // Changing the owner after the list has loaded keeps row 0 on screen while the backend now
        // sees a case held by another lawyer, so the insert is refused.
        Backend.table("lawyer_dcl").get(0).put("ls_zyzh", "13301200000002");
        Run.row(a.findViewById(R.id.internetfordiaochaling_one_listview), 0).findViewById(R.id.lawyer_diaochaling_item_button_two).performClick();
        View popup = Run.popup();
        ((EditText) popup.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_edit)).setText("调取流水");
        popup.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_yes).performClick();
        waitForRequest("home/lawyer/insertsqdcl");
        assertEquals("调查令申请提交失败，请稍后再试！", Run.toast());
    }

    @Test
    public void delayOfAHearingIsAppliedForFromTheCaseList() {
        OnlineadviceList list = caseList("sqyq", "getAjxx_yqktListByLs");
        // In sqyq mode row 0 can still be applied for and row 1 already has a delay to view.
        assertEquals("申请延期", text(list, R.id.titlebar_textview));
        ListView lv = list.findViewById(R.id.courtan_listview);
        List<String> rows = Run.rows(lv);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("（2024）浙0102民初41号") && rows.get(0).contains("申请延期"));
        assertTrue(rows.get(1), rows.get(1).contains("查看延期"));

        lv.performItemClick(null, 0, 0);
        Activity form = Run.next(list);
        assertTrue(form instanceof OnLineAdvActivity);
        assertEquals("申请延期开庭", text(form, R.id.titlebar_textview));
        // The delay form reuses the advice form but hides the layout for picking a judge, so only
        // the reason is typed.
        assertEquals(View.GONE, form.findViewById(R.id.online_falg_layout).getVisibility());
        type(form, R.id.online_select_content, "代理人另有庭审，申请延期");
        form.findViewById(R.id.online_select_button).performClick();
        waitForRequest("home/lawyer/insertlsfwpt_yqkt");
        Map<String, Object> stored = last("lawyer_yqkt");
        // The stored row takes case code and court from the tapped case and the lawyer's id and
        // name from the login, not from the form.
        assertEquals(Arrays.asList("2024zj0102000041", "1302", "代理人另有庭审，申请延期", Lawyer.ZYZH, "测试律师一"),
                Arrays.asList(stored.get("ahdm"), stored.get("fybm1"), stored.get("yqktly"), stored.get("ls_zyzh"), stored.get("ls_name")));
    }

    @Test
    public void delayThatCannotBeSentSaysSo() {
        OnlineadviceList list = caseList("sqyq", "getAjxx_yqktListByLs");
        list.<ListView>findViewById(R.id.courtan_listview).performItemClick(null, 0, 0);
        Activity form = Run.next(list);
        type(form, R.id.online_select_content, "代理人另有庭审，申请延期");
        // Pointing the HTTP proxy at port 1 makes the submit fail to connect; the old value is put
        // back in finally so later tests keep their network.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1"); // no network: nothing listens there
        try {
            form.findViewById(R.id.online_select_button).performClick();
            // The failure is reported asynchronously, so the toast is polled for.
            waitFor(() -> Run.toast() != null);
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        assertEquals("提交失败，请检查网络后重试！", Run.toast());
    }

    @Test
    public void adviceFormListensForPicksOnceUntilItCloses() {
        OnlineadviceList list = caseList("3", "getAjxx_wsjyListByLs");
        list.<ListView>findViewById(R.id.courtan_listview).performItemClick(null, 0, 0);
        // A separate controller over the same intent the list started lets the test drive the
        // form's lifecycle step by step.
        ActivityController<OnLineAdvActivity> form = Robolectric.buildActivity(OnLineAdvActivity.class, Run.started(list)).setup();
        Intent pick = new Intent("OnLineAdvActivity");
        // Pausing, stopping and resuming again, as happens around a picker, must leave one
        // receiver for the OnLineAdvActivity action, not a second registration.
        form.pause().stop().restart().start().resume(); // back from a picker
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(pick).size());
        // Destroying the form must unregister it, so a later broadcast reaches nothing.
        form.pause().stop().destroy();
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(pick).size());
    }

    @Test
    public void executionIsAppliedForWithDescribedMaterial() throws Exception {
        // A three-byte temp file is returned from the picker as the picked picture; its name is
        // what the backend must store.
        File picture = File.createTempFile("zxsq", ".jpg");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        OnlineadviceList list = caseList("sqzx", "getAjxx_sqzxListByLs");
        assertEquals("申请执行", text(list, R.id.titlebar_textview));
        ListView lv = list.findViewById(R.id.courtan_listview);
        assertTrue(Run.rows(lv).get(0).contains("申请执行"));
        lv.performItemClick(null, 0, 0);
        Activity form = Run.next(list);
        assertTrue(form instanceof Internetforfile_lian_newfile_cailiaodetails);
        assertEquals("申请执行", text(form, R.id.titlebar_textview));

        // The description is checked before any material, so the first two taps each hit one
        // missing part.
        form.findViewById(R.id.internetforfile_lian_newfile_cailiao_wancheng).performClick();
        assertEquals("请填写材料说明", Run.toast());
        type(form, R.id.internetforfile_lian_newfile_cailiao_shuoming, "生效判决书");
        form.findViewById(R.id.internetforfile_lian_newfile_cailiao_wancheng).performClick();
        assertEquals("请添加材料", Run.toast());
        form.findViewById(R.id.internetforfile_lian_newfile_cailiao_tianjia).performClick();
        // The add button starts a picker; answering it with a picker_result list adds that file as
        // material.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("picker_result", new ArrayList<>(Arrays.asList(picture.getPath()))));
        type(form, R.id.sqzx_bzedit, "被告拒不履行");
        form.findViewById(R.id.internetforfile_lian_newfile_cailiao_wancheng).performClick();
        waitForRequest("home/lawyer/insertlsfwpt_sqzx");
        assertEquals("申请执行已提交", Run.toast());
        // A successful submit closes the form.
        assertTrue(form.isFinishing());
        Map<String, Object> stored = last("lawyer_sqzx");
        // Court code and name come from the case, applicant id and name from the login,
        // description and remark from the form, and file_mc[] is the file's own name.
        assertEquals(Arrays.asList("2024zj0102000051", "1302", "杭州市上城区人民法院", Lawyer.ZYZH, "测试律师一", "生效判决书", "被告拒不履行", picture.getName()),
                Arrays.asList(stored.get("ahdm"), stored.get("fybm1"), stored.get("fymc"), stored.get("sqr_zjhm"), stored.get("sqr_name"), stored.get("clsm"),
                        stored.get("beizhu"), stored.get("file_mc[]")));
    }

    @Test
    public void replacedMaterialIsUploadedWithItsOwnContent() throws Exception {
        File first = File.createTempFile("zxsq", ".jpg"), second = File.createTempFile("pjs", ".jpg");
        Files.write(first.toPath(), new byte[] {1, 2, 3});
        Files.write(second.toPath(), new byte[] {4, 5, 6});
        OnlineadviceList list = caseList("sqzx", "getAjxx_sqzxListByLs");
        list.<ListView>findViewById(R.id.courtan_listview).performItemClick(null, 0, 0);
        Activity form = Run.next(list);
        type(form, R.id.internetforfile_lian_newfile_cailiao_shuoming, "生效判决书");
        form.findViewById(R.id.internetforfile_lian_newfile_cailiao_tianjia).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("picker_result", new ArrayList<>(Arrays.asList(first.getPath()))));
        // Tapping the added material starts another pick, answered here with a file Uri, which
        // replaces the first file.
        form.<ListView>findViewById(R.id.internetforfile_lian_newfile_cailiao_listview).performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(second)));
        form.findViewById(R.id.internetforfile_lian_newfile_cailiao_wancheng).performClick();
        waitForRequest("home/lawyer/insertlsfwpt_sqzx");
        Map<String, Object> stored = last("lawyer_sqzx");
        assertEquals(second.getName(), stored.get("file_mc[]"));
        // The bytes 4, 5, 6 encode in Base64 as BAUG while the first file's 1, 2, 3 would give
        // AQID, so this shows the content was read from the replacement and not only its name.
        assertEquals("BAUG", String.valueOf(stored.get("file_base64[]")).trim());
    }

    /** Taps the second case of the case list of that type, and answers the rows of the record screen that it opens. */
    private static List<String> record(String type, String path, String recordPath) {
        OnlineadviceList list = caseList(type, path);
        // Position 1 is a case that already has a request, so the tap opens the record screen
        // rather than a form.
        list.<ListView>findViewById(R.id.courtan_listview).performItemClick(null, 1, 1);
        Activity record = Run.next(list);
        assertTrue(record instanceof Externalagency_Activity);
        waitForRequest(recordPath);
        return Run.rows(record.findViewById(R.id.Externalagency_listview));
    }

    @Test
    public void executionRecordShowsThisLawyersApplicationForTheTappedCase() {
        // Only one application is listed: the one this lawyer made for the tapped case.
        List<String> rows = record("sqzx", "getAjxx_sqzxListByLs", "home/lawyer/getlsfwpt_sqzxbyahdm");
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("（2024）浙0102民初52号") && rows.get(0).contains("被告未履行判决"));
    }

    @Test
    public void delayAndAdviceRecordsShowOnlyThisLawyersRequestsForTheTappedCase() {
        // Both record screens come from the same helper in different modes; each must list exactly
        // one request for the tapped case.
        List<String> delays = record("sqyq", "getAjxx_yqktListByLs", "home/lawyer/getyqktbyahdm");
        assertEquals(1, delays.size());
        assertTrue(delays.get(0), delays.get(0).contains("同意延期"));
        List<String> advice = record("3", "getAjxx_wsjyListByLs", "home/lawyer/getjybyahdmandjylx");
        assertEquals(1, advice.size());
        assertTrue(advice.get(0), advice.get(0).contains("已收到，近期排期"));
    }

    @Test
    public void onlineAdviceIsSentToAJudgeOfTheCasesCourt() {
        // The department and judge pickers read these tables; both rows use court code 1302, the
        // tapped case's court, so one department and one judge can be chosen.
        Backend.table("phone_dept").add(row("fybm1", "1302", "bm", "MYT", "bm_mc", "民一庭", "fymc", "杭州市上城区人民法院"));
        Backend.table("phone_person").add(row("fy_bm", "1302", "bm", "MYT", "bm_mc", "民一庭", "fymc", "杭州市上城区人民法院", "xm", "吴法官",
                "zybm", "Fg130201", "oa_userid", "fg01"));
        OnlineadviceList list = caseList("3", "getAjxx_wsjyListByLs");
        assertEquals("建议", text(list, R.id.titlebar_textview));
        ListView lv = list.findViewById(R.id.courtan_listview);
        List<String> rows = Run.rows(lv);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("申请建议"));
        lv.performItemClick(null, 0, 0);
        Activity form = Run.next(list);
        assertEquals("填写申请建议", text(form, R.id.titlebar_textview));

        // Picking a judge before a department is refused with a toast.
        form.findViewById(R.id.online_select_fgxm).performClick();
        assertEquals("请选择法官部门", Run.toast());
        form.findViewById(R.id.online_select_fybm).performClick();
        Activity departments = Run.next(form);
        ListView departmentList = departments.findViewById(R.id.ContactListActivity_listview);
        waitFor(() -> departmentList.getAdapter() != null && !departmentList.getAdapter().isEmpty());
        // Tapping a department closes the picker and fills the department field once the result
        // arrives, hence the polling.
        Run.tap(departmentList, 0);
        assertTrue(departments.isFinishing());
        waitFor(() -> "民一庭".equals(text(form, R.id.online_select_fybm)));
        form.findViewById(R.id.online_select_fgxm).performClick();
        Activity judges = Run.next(form);
        ListView people = judges.findViewById(R.id.ContactListActivity_listview);
        // Exactly one judge is listed for the chosen department.
        assertEquals(1, Run.rowTexts(people, 1).size());
        Run.tap(people, 0);
        waitFor(() -> "吴法官".equals(text(form, R.id.online_select_fgxm)));

        type(form, R.id.online_select_zhuti, "送达地址变更");
        type(form, R.id.online_select_content, "请按新地址送达文书");
        form.findViewById(R.id.online_select_button).performClick();
        waitForRequest("home/lawyer/insertwsjy");
        Map<String, Object> stored = last("lawyer_jy");
        // The stored advice carries the case's court twice, as its own and as the judge's, the
        // judge's id, name and department from the pickers, and jylx 3 from the type extra the
        // list was opened with.
        assertEquals(Arrays.asList("2024zj0102000071", "1302", "1302", "fg01", "吴法官", "民一庭", "送达地址变更", "请按新地址送达文书", Lawyer.ZYZH, "3"),
                Arrays.asList(stored.get("ahdm"), stored.get("fybm1"), stored.get("to_fg_fybm1"), stored.get("to_fg_userid"), stored.get("to_fg_name"),
                        stored.get("to_fg_bmmc"), stored.get("jyzt"), stored.get("jynr"), stored.get("jyr_zjhm"), stored.get("jylx")));
    }

    /**
     * Opens the booking form with case and judge as extras, fills subject and date, submits and
     * waits for the insert, returning the form so callers can check whether it closed.
     */
    private static InternetForYuyue_two booking() {
        Intent intent = new Intent().putExtra("ah", "（2024）浙0102民初81号").putExtra("ahdm", "2024zj0102000081").putExtra("fybm1", "1302")
                .putExtra("fg_userid", "fg01").putExtra("name", "吴法官").putExtra("fymc", "杭州市上城区人民法院")
                .putExtra("bm", "0101").putExtra("bm_mc", "民一庭");
        InternetForYuyue_two a = Run.launch(InternetForYuyue_two.class, intent);
        type(a, R.id.internetforyuyue_zhuti_edittext, "调解意向");
        type(a, R.id.internetforyuyue_yuyue_time, "2024-05-06");
        a.findViewById(R.id.internetforyuyue_tijiao_button).performClick();
        waitForRequest("home/lawyer/insertyyfg");
        return a;
    }

    @Test
    public void judgeIsBookedWithTheLawyersDetails() {
        InternetForYuyue_two a = booking();
        assertEquals("提交预约成功！", Run.toast());
        assertTrue(a.isFinishing());
        Map<String, Object> stored = last("lawyer_yyfg");
        // Phone and id number are absent from the intent, so the stored values can only come from
        // the logged-in lawyer.
        assertEquals(Arrays.asList("2024zj0102000081", "fg01", "吴法官", "2024-05-06", "调解意向", "测试律师一", "13900000005", "330000198505050055"),
                Arrays.asList(stored.get("ahdm"), stored.get("to_fg_userid"), stored.get("to_fg_name"), stored.get("yysj"), stored.get("yyzt"),
                        stored.get("yyr_name"), stored.get("yyr_lxdh"), stored.get("yyr_zjhm")));
    }

    @Test
    public void sameBookingTwiceIsRefused() {
        booking();
        // The second identical booking is refused by the backend: the form stays open and the
        // table keeps one row.
        InternetForYuyue_two again = booking();
        assertEquals("提交预约失败了,请稍后再试！", Run.toast());
        assertEquals(false, again.isFinishing());
        assertEquals(1, Backend.table("lawyer_yyfg").size());
    }

    @Test
    public void partyRegistrationChecksThePhoneAndRefusesARegisteredId() {
        Lawyer_highcourt_dsr_zc a = Run.launch(Lawyer_highcourt_dsr_zc.class);
        type(a, R.id.lawyer_dsr_zc_name, "郑测试");
        type(a, R.id.lawyer_dsr_zc_sfzh, "330000199303030077");
        type(a, R.id.lawyer_dsr_zc_sjhm, "12345");
        type(a, R.id.lawyer_dsr_zc_dlmm, "zc2026");
        a.findViewById(R.id.lawyer_dsr_zc_button).performClick();
        // A five-digit phone is rejected before any request is made.
        assertEquals("请输入正确的手机号！", Run.toast());
        type(a, R.id.lawyer_dsr_zc_sjhm, "13900000066");
        // Run.click waits for the registration insert; the id number is already in zrr_user, so
        // the table keeps its one row and the form stays open.
        Run.click(a.findViewById(R.id.lawyer_dsr_zc_button), "insertlsfwpt_user_dsr_zrr");
        assertEquals("该身份证号已注册", Run.toast());
        assertEquals(1, Backend.table("zrr_user").size());
        assertTrue(!a.isFinishing());
    }
}
