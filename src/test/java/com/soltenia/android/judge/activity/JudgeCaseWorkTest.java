/*
 * Drives the judge's case-work screens against the backend: each test opens the main activity or a
 * screen, clicks through with Run's helpers, starts each requested activity with Run.next, and
 * waits for the named backend path before reading lists, pop-ups, toasts or stored rows. The
 * execution tests log in as fg_test02 and seed zx_aj rows whose fg_userid 9002 and fydm 1301 match
 * that login. The private helpers open the service tab, click a button inside a row built by a
 * list adapter, and seed execution cases.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/** Case work: my cases, online file reading (apply, documents), case money, related cases with their parties. */
@RunWith(RobolectricTestRunner.class)
public class JudgeCaseWorkTest extends LoggedInJudge {

    /**
     * Buttons of the service tab are clicked only after this radio button is checked and the main
     * looper has run for 200 ms.
     */
    private Activity service() {
        JudgeMainActivity main = open(JudgeMainActivity.class);
        ((RadioButton) main.findViewById(R.id.lawyerservice_btn)).setChecked(true);
        Run.waitFor(() -> false, 200);
        return main;
    }

    /** Clicks the button (by id) in the row showing the text and returns it. */
    private static View rowButton(ListView list, String text, int id) {
        // Rows are built fresh from the adapter rather than taken from the laid-out list, so a row
        // off screen is found too; the click reaches whatever listener the adapter attached to the
        // button in that new row.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (Run.texts(row).contains(text)) {
                row.findViewById(id).performClick();
                Run.waitFor(() -> false, 100);
                // The button is returned after its click so a caller can check its label, as the
                // execution-file test does with 申请阅卷.
                return row.findViewById(id);
            }
        }
        // On failure every text of every row is listed, to show what the list did hold.
        throw new AssertionError(text + " not in " + listTexts(list));
    }

    /**
     * Seeds one zx_aj row; sabh is "2" followed by ysahdm, so ysahdm "Z201" gives sabh "2Z201".
     */
    private static void executionCase(String ah, String ysahdm, String status) {
        Map<String, Object> r = new HashMap<>();
        String[] kv = {"fydm", "1301", "fymc", "杭州市中级人民法院", "fg_userid", "9002", "ah", ah, "ysahdm", ysahdm,
                "status", status, "sabh", "2" + ysahdm, "sanh", "2026", "ajzt_mc", "执行中", "s_sqr", "测试申请人", "s_bzxr", "测试被执行人"};
        // kv holds alternating keys and values, so i steps by two and kv must have an even length.
        for (int i = 0; i < kv.length; i += 2) r.put(kv[i], kv[i + 1]);
        Backend.table("zx_aj").add(r);
    }

    @Test
    public void myCasesAreListedWithoutApplying() {
        // My cases are reached from the mine tab, not from the service tab.
        JudgeMainActivity main = open(JudgeMainActivity.class);
        ((RadioButton) main.findViewById(R.id.lawyermine_btn)).setChecked(true);
        Run.waitFor(() -> false, 200);
        click(main, R.id.judge_myinfo_fragment_wodeanjian);
        Activity choose = Run.next(main);
        click(choose, R.id.judge_wangsahngyuejuan_list_shenpan);
        Activity cases = Run.next(choose);
        Run.waitForRequest("getwsyjdzjzbyfg");
        ListView list = cases.findViewById(R.id.judge_wangshangyuejuan_listview);
        assertTrue(listTexts(list).contains("(2024)浙民终101号"));
        // In the list reached from My cases the first row's apply button is INVISIBLE rather than
        // GONE, so it keeps its space in the row but cannot be seen.
        assertEquals(View.INVISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.judge_wangshangyuejuan_shenqing).getVisibility());
    }

    @Test
    public void theMoneyOfACaseAndOnePaymentAreShown() {
        Activity main = service();
        // The fifth service button leads to a list with the same view ids as online file reading,
        // told apart by its title 案款管理 and by the path getwsyj_dzjzbyfg, with an underscore.
        click(main, R.id.judgeservicetwofragment_five_button);
        Activity cases = Run.next(main);
        Run.waitForRequest("getwsyj_dzjzbyfg");
        assertEquals("案款管理", ((TextView) cases.findViewById(R.id.judge_wangshangyuejuan_titlebar_textview)).getText().toString());
        // Here the row button starts the money screen directly instead of showing a pop-up.
        rowButton(cases.findViewById(R.id.judge_wangshangyuejuan_listview), "(2024)浙民终101号", R.id.judge_wangshangyuejuan_shenqing);
        Activity money = Run.next(cases);
        Run.waitForRequest("getfkxxbyfg");
        ListView payments = money.findViewById(R.id.judge_ankuanguanli_listview);
        assertTrue(listTexts(payments).contains("测试公司甲"));
        // tap goes through performItemClick, so it is the list's item listener, not a row button,
        // that opens the single payment.
        tap(payments, "测试公司甲");
        Activity payment = Run.next(money);
        Run.waitForRequest("viewfkxx");
        assertEquals("6200000000000001", ((TextView) payment.findViewById(R.id.judge_judge_ankuanguanli_three_rczh)).getText().toString());
    }

    @Test
    public void aJudgeAppliesToReadACaseFile() {
        Activity main = service();
        click(main, R.id.judgeservicetwofragment_one_button);
        Activity choose = Run.next(main);
        click(choose, R.id.judge_wangsahngyuejuan_list_shenpan);
        Activity cases = Run.next(choose);
        Run.waitForRequest("getwsyjdzjzbyfg");
        assertEquals("网上阅卷", ((TextView) cases.findViewById(R.id.judge_wangshangyuejuan_titlebar_textview)).getText().toString());
        rowButton(cases.findViewById(R.id.judge_wangshangyuejuan_listview), "(2024)浙民终101号", R.id.judge_wangshangyuejuan_shenqing);
        // The apply button shows a pop-up window rather than a new activity; its form is taken
        // from the latest pop-up the application recorded.
        View form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) form.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_edit)).setText("查阅一审卷宗");
        form.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_yes).performClick();
        Run.waitForRequest("insertwsyj_dzjz");
        // The stored application is looked up by its reason and must carry the applicant name
        // 测试法官一.
        assertEquals("测试法官一", row("judge_yuejuan_sq", "sqly", "查阅一审卷宗").get("sqr_name"));
    }

    /**
     * Seeds Z201 with status "0" and A1002 with status "1"; the tests below show that the row
     * button of the status "0" case opens the apply pop-up, while that of the status "1" case
     * opens the document list.
     */
    private Activity executionFiles() {
        judge("fg_test02", "FgTest02", "测试法官二", "9002", "1301", "2");
        executionCase("(2026)浙01执201号", "Z201", "0");
        executionCase("(2026)浙01执202号", "A1002", "1");
        Activity main = service();
        click(main, R.id.judgeservicetwofragment_one_button);
        Activity choose = Run.next(main);
        // The zhixing button picks execution cases, whose list waits on getzxajxxbyfgbyajztlx
        // instead of the trial-case path.
        click(choose, R.id.judge_wangsahngyuejuan_list_zhixing);
        Activity cases = Run.next(choose);
        Run.waitForRequest("getzxajxxbyfgbyajztlx");
        return cases;
    }

    @Test
    public void aJudgeAppliesToReadAnExecutionFile() {
        Activity cases = executionFiles();
        ListView list = cases.findViewById(R.id.judge_wangshangyuejuan_zhixing_listview);
        assertEquals("申请阅卷", ((Button) rowButton(list, "(2026)浙01执201号", R.id.judge_wangshangyuejuan_zhixing_shenqing)).getText().toString());
        View form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Confirming with an empty reason only shows a toast; no request is awaited, and the
        // reason is then filled in and confirmed again.
        form.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_yes).performClick();
        assertEquals("申请理由不能为空！", toast());
        ((TextView) form.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_edit)).setText("审查执行依据");
        form.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_yes).performClick();
        Run.waitForRequest("insertwsyj_dzjz");
        // The stored application is matched by ahdm, which equals the ysahdm seeded for the case,
        // Z201.
        Map<String, Object> asked = row("judge_yuejuan_sq", "ahdm", "Z201");
        assertEquals("审查执行依据", asked.get("sqly"));
        assertEquals("测试法官二", asked.get("sqr_name"));
        assertEquals("法官", asked.get("sqr_lx_mc"));
    }

    @Test
    public void aGrantedFileListsItsDocuments() {
        Activity cases = executionFiles();
        ListView list = cases.findViewById(R.id.judge_wangshangyuejuan_zhixing_listview);
        rowButton(list, "(2026)浙01执202号", R.id.judge_wangshangyuejuan_zhixing_shenqing);
        Activity files = Run.next(cases);
        Run.waitForRequest("getdzjzbycbfg");
        assertTrue(listTexts(files.findViewById(R.id.judge_wangshangyuejuan_two_listview)).contains("答辩状"));
        // Opened straight with ahdm Z201, the document request is answered and the screen shows
        // 暂无数据 in a dialog that is still showing.
        files = open(Judge_wangshangyuejuan_two.class, new android.content.Intent().putExtra("ahdm", "Z201"));
        Run.waitForRequest("getdzjzbycbfg");
        assertTrue(dialog().contains("暂无数据"));
    }

    @Test
    public void relatedCasesLeadToThePartiesAndTheirOtherCases() {
        Activity main = service();
        click(main, R.id.judge_serviceonefragment_six_button);
        Activity choose = Run.next(main);
        assertTrue(shown(choose).contains("关联案件"));
        click(choose, R.id.judge_wangsahngyuejuan_list_shenpan);
        Activity cases = Run.next(choose);
        Run.waitForRequest("getajxxbyfg");
        // Before the usage notice's radio button is checked, the query button only shows a toast
        // and starts nothing.
        click(cases, R.id.judge_guanlian_woyaochaxun_button);
        assertEquals("请阅读查询使用说明后单击我已阅读并同意！", toast());
        assertEquals(null, started(cases));
        ((RadioButton) cases.findViewById(R.id.judge_guanlian_radio_button)).setChecked(true);
        click(cases, R.id.judge_guanlian_woyaochaxun_button);
        // started() takes the query's intent off the queue, so the Run.next below gets the
        // activity started by the row button, not this one.
        assertEquals(Judge_Guanliananjian_two.class.getName(), started(cases).getComponent().getClassName());
        rowButton(cases.findViewById(R.id.judge_guanlian_one_listview), "(2024)浙民终101号", R.id.judge_guanliananjian_listview_item_button);
        Activity parties = Run.next(cases);
        Run.waitForRequest("getglajxxbyahdm");
        ListView list = parties.findViewById(R.id.judge_guanliananjian_two_listView);
        // A person's button asks for cases by getglajxxbysfzhm, a company's by getglajxxbyzzjgdm;
        // both screens show their cases in the ziranren list view.
        rowButton(list, "测试自然人乙", R.id.judge_guanliananjian_two_listview_item_button);
        Activity person = Run.next(parties);
        Run.waitForRequest("getglajxxbysfzhm");
        assertTrue(listTexts(person.findViewById(R.id.judge_guanlian_ziranren_listview)).contains("(2023)浙01民初201号"));
        // The parties list of the first screen is used again: its adapter still builds rows, and
        // the row button starts the next activity from parties.
        rowButton(list, "测试公司甲", R.id.judge_guanliananjian_two_listview_item_button);
        Activity company = Run.next(parties);
        Run.waitForRequest("getglajxxbyzzjgdm");
        assertTrue(shown(company).contains("组织机构案件"));
        assertTrue(listTexts(company.findViewById(R.id.judge_guanlian_ziranren_listview)).contains("(2022)浙02民初88号"));
    }

    @Test
    public void relatedExecutionCasesOpenTheirParties() {
        judge("fg_test02", "FgTest02", "测试法官二", "9002", "1301", "2");
        executionCase("(2026)浙01执203号", "A1001", "0");
        Activity main = service();
        click(main, R.id.judge_serviceonefragment_six_button);
        Activity choose = Run.next(main);
        click(choose, R.id.judge_wangsahngyuejuan_list_zhixing);
        Activity cases = Run.next(choose);
        Run.waitForRequest("getzxajxxbyfgbyajztlx");
        // In the related-case flow the row button of a status "0" execution case leads to the
        // parties screen, not to the apply pop-up of file reading.
        rowButton(cases.findViewById(R.id.judge_wangshangyuejuan_zhixing_listview), "(2026)浙01执203号", R.id.judge_wangshangyuejuan_zhixing_shenqing);
        Activity parties = Run.next(cases);
        Run.waitForRequest("getglajxxbyahdm");
        assertTrue(listTexts(parties.findViewById(R.id.judge_guanliananjian_two_listView)).contains("测试自然人乙"));
    }
}
