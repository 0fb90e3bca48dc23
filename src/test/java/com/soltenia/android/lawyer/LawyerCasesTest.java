/*
 * Runs as the test lawyer set up by Lawyer.loggedIn. It covers the lawyer's case lists by state,
 * the fee list with its court and case-number filter and pull-to-refresh, the fee detail, and a
 * payment attempt that ends in a failure toast. cases and fees launch their screens and block
 * until the backend request behind each list has been served, so assertions read loaded data.
 * Tests that need an empty state remove the lawyer's rows from the lawyer_fk table, before the
 * launch or after it.
 */
package com.soltenia.android.lawyer;

import static com.soltenia.android.Run.waitFor;
import static com.soltenia.android.Run.waitForRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.judge.activity.Judge_Guanliananjian_two;
import com.soltenia.android.lawyer.activity.InternetForFile_myfile;
import com.soltenia.android.lawyer.activity.InternetForJiaoFei_two;
import com.soltenia.android.lawyer.activity.InternetForJiaofei;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;

/** 我的案件 / 关联案件 (lawyercase) and 诉讼缴费: the fee list, its filter, the fee detail and the payment (the Alipay stand-in never pays). */
@RunWith(RobolectricTestRunner.class)
public class LawyerCasesTest {

    @Before
    public void login() {
        Lawyer.loggedIn();
    }

    /**
     * temp and ztlx choose the list and its title: the tests use 5 with "6" for 关联案件 and 4 with
     * "1" for 待立案.
     */
    private static InternetForFile_myfile cases(int temp, String ztlx) {
        InternetForFile_myfile a = Run.launch(InternetForFile_myfile.class, new Intent().putExtra("temp", temp).putExtra("ztlx", ztlx));
        waitForRequest("home/lawyer/lawyercase");
        return a;
    }

    private static InternetForJiaofei fees() {
        InternetForJiaofei a = Run.launch(InternetForJiaofei.class, new Intent().putExtra("temp", 1));
        waitForRequest("home/lawyer/getfkxx");
        return a;
    }

    @Test
    public void linkedCasesListAllTheLawyersCasesAndOpenTheirDetail() {
        InternetForFile_myfile a = cases(5, "6");
        assertEquals("关联案件", ((TextView) a.findViewById(R.id.titlebar_textview)).getText().toString());
        ListView lv = a.findViewById(R.id.internetforfile_myfile_listview);
        List<String> rows = Run.rows(lv);
        assertEquals(2, rows.size());
        // The row text is the assertion message, so a failure shows what row 1 held.
        assertTrue(rows.get(1), rows.get(1).contains("（2024）浙0102民初12号") && rows.get(1).contains("待开庭") && rows.get(1).contains("查看详情"));
        // The row's detail button starts the linked-case detail with the case code in ahdm; the
        // Intent is only inspected, never launched.
        Run.row(lv, 1).findViewById(R.id.internetforfile_myfile_item_feikuan).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(Judge_Guanliananjian_two.class.getName(), detail.getComponent().getClassName());
        assertEquals("2024zj0102000012", detail.getStringExtra("ahdm"));
    }

    @Test
    public void stateWithoutCasesSaysThereIsNoData() {
        InternetForFile_myfile a = cases(4, "1");
        assertEquals("待立案", ((TextView) a.findViewById(R.id.titlebar_textview)).getText().toString());
        assertEquals("暂无数据！", Run.toast());
        // With no cases the screen only shows a toast and never sets an adapter, so null is
        // expected rather than an empty adapter.
        assertEquals(null, ((ListView) a.findViewById(R.id.internetforfile_myfile_listview)).getAdapter());
    }

    @Test
    public void feesOfTheLawyerAreListedAndFilteredByCourtAndCaseNumber() {
        InternetForJiaofei a = fees();
        ListView lv = a.findViewById(R.id.internetforjiaofei_one_listview);
        List<String> rows = Run.rows(lv);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("（2024）浙0102民初11号") && rows.get(0).contains("250.00") && rows.get(0).contains("未缴费"));

        a.findViewById(R.id.internetforjiaofei_titlebar_shaixuan).performClick();
        // The filter is a panel inside the layout made visible, not a dialog.
        assertEquals(View.VISIBLE, a.findViewById(R.id.internetforjiaofei_popupwindow).getVisibility());
        ((Spinner) a.findViewById(R.id.shaixuan_spinner)).setSelection(6);
        // The spinner is polled until it has a selected view, so the confirm button reads the new
        // choice; that choice leaves one fee row.
        waitFor(() -> ((Spinner) a.findViewById(R.id.shaixuan_spinner)).getSelectedView() != null);
        a.findViewById(R.id.shaixuan_button_queding).performClick();
        rows = Run.rows(lv);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("（2024）浙0106民初22号"));

        ((Spinner) a.findViewById(R.id.shaixuan_spinner)).setSelection(2);
        // The second choice is confirmed by the court name it shows; adding case-number fragment
        // "99" then matches nothing.
        waitFor(() -> "杭州市上城区人民法院".equals(((TextView) ((Spinner) a.findViewById(R.id.shaixuan_spinner)).getSelectedView()).getText().toString()));
        ((EditText) a.findViewById(R.id.shaixuan_edittext_hao)).setText("99");
        a.findViewById(R.id.shaixuan_button_queding).performClick();
        assertEquals(0, Run.rows(lv).size());
    }

    @Test
    public void feeDetailShowsTheFeeAndThePaymentIsNotMade() {
        InternetForJiaofei a = fees();
        Run.row(a.findViewById(R.id.internetforjiaofei_one_listview), 0).findViewById(R.id.internetforjiaofei_one_item_xinxi).performClick();
        Activity detail = Run.next(a);
        assertTrue(detail instanceof InternetForJiaoFei_two);
        // The detail loads after the activity starts, so the test waits for casedetailinfo before
        // reading the fields.
        waitForRequest("home/lawyer/casedetailinfo");
        assertEquals("杭州市上城区人民法院", ((TextView) detail.findViewById(R.id.internetforjiaofei_two_text1)).getText().toString());
        assertEquals("案件受理费", ((TextView) detail.findViewById(R.id.internetforjiaofei_two_text3)).getText().toString());
        assertEquals("250.00", ((TextView) detail.findViewById(R.id.internetforjiaofei_two_text6)).getText().toString());

        detail.findViewById(R.id.live_button_jiaofei).performClick();
        // waitFor returns whether the condition came true, which is asserted with a message in
        // case the failure toast never shows.
        assertTrue("no payment answer shown", waitFor(() -> "支付失败".equals(Run.toast())));
    }

    @Test
    public void feesPaidSinceTheListWasOpenedAreGoneAfterARefresh() {
        InternetForJiaofei a = fees();
        ListView lv = a.findViewById(R.id.internetforjiaofei_one_listview);
        assertEquals(2, lv.getCount());
        // The fees are removed after the list has loaded; Run.after performs the pull-down and
        // waits for the fee request, after which the list is empty and the no-data toast shows.
        Backend.table("lawyer_fk").removeIf(r -> Lawyer.ZYZH.equals(r.get("ls_zyzh")));
        Run.after(() -> Run.pullDown(a.findViewById(R.id.internetforjiaofei_one_refreshlayout)), "home/lawyer/getfkxx");
        assertEquals("无数据", Run.toast());
        assertEquals(0, lv.getCount());
    }

    @Test
    public void lawyerWithoutFeesIsToldThereAreNone() {
        // Removed before launching, so the first load finds no fees and the list never receives an
        // adapter.
        Backend.table("lawyer_fk").removeIf(r -> Lawyer.ZYZH.equals(r.get("ls_zyzh")));
        InternetForJiaofei a = fees();
        assertEquals("无数据", Run.toast());
        assertEquals(null, ((ListView) a.findViewById(R.id.internetforjiaofei_one_listview)).getAdapter());
    }
}
