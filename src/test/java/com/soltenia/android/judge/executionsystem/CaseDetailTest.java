/*
 * Opens the in-hand case list, presses the second button of case 101's row and tests the case
 * detail activity this starts. In that detail list, row 0 is the case head and rows 1 to 3 are the
 * applicant and the two debtors. operate clicks a party's button and then one button of the pop-up
 * that appears. It returns the intent started, or null when nothing was started.
 */
package com.soltenia.android.judge.executionsystem;

import static com.soltenia.android.Run.popup;
import static com.soltenia.android.Run.row;
import static com.soltenia.android.Run.rowTexts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.soltenia.android.Run;
import com.soltenia.android.judge.JudgeListsLogin;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A case's details (opened by 详情 in a case list): the case head, its parties, and each party's operations. */
@RunWith(RobolectricTestRunner.class)
public class CaseDetailTest {
    private Activity detail;
    private ListView list;

    @Before
    public void setUp() {
        Run.backend();
        JudgeListsLogin.judge("2");
        Activity cases = Run.launch(Judge_Executionsystem_zaibananjian.class, new Intent().putExtra("temp", 1).putExtra("title", "在办案件"));
        ListView caseList = cases.findViewById(R.id.judge_executionsystem_zaibananjian_listview);
        // Waits for both cases before clicking, since the row has to exist first.
        rowTexts(caseList, 2);
        row(caseList, 0).findViewById(R.id.judge_executionsystem_normal_item_button_two).performClick();
        detail = Run.next(cases);
        list = detail.findViewById(R.id.judge_zhixing_anjianxiangqing_listview);
        // Four rows: the head plus three parties, which every test relies on.
        rowTexts(list, 4);
    }

    /**
     * Party 0 is list row 1, because the head takes row 0. Unlike the case list's operate, this
     * does not wait: the intent is read straight after the click, and getNextStartedActivity
     * removes it from the queue.
     */
    private Intent operate(int party, int button) {
        row(list, party + 1).findViewById(R.id.judge_dangshiren_listview_item_button).performClick();
        popup().findViewById(button).performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void showsTheCaseHeadAndItsParties() {
        View head = row(list, 0);
        // The head's title is clicked before its texts are read, so the read covers what that
        // click shows.
        head.findViewById(R.id.anjian_titleinfo).performClick();
        List<String> shown = Run.texts(head);
        assertTrue(shown.toString(), shown.containsAll(List.of("(2026)浙01执101号", "测试法官二", "买卖合同纠纷", "120000")));
        List<List<String>> rows = rowTexts(list);
        assertTrue(rows.get(1).contains("申请执行人:测试申请人甲"));
        assertTrue(rows.get(2).contains("被执行人:测试被执行人乙"));
        assertTrue(rows.get(3).contains("被执行人:测试公司丙"));
    }

    @Test
    public void clickingAPartyUnfoldsItsDetails() {
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.anjianinfo_item_gone).getVisibility());
        list.performItemClick(row(list, 1), 1, 1);
        // The row is fetched again after the click, so the check reads the view the list shows
        // now.
        View party = row(list, 1);
        assertEquals(View.VISIBLE, party.findViewById(R.id.anjianinfo_item_gone).getVisibility());
        assertTrue(Run.texts(party).containsAll(List.of("6200000000000011", "测试银行西湖支行", "13900000011")));
    }

    @Test
    public void theApplicantCannotBeSearched() {
        // The applicant is party 0: its search button starts nothing and only toasts.
        assertNull(operate(0, R.id.judge_zhixing_banlixiecha_buttonone));
        assertEquals("申请人无法协查！", Run.toast());
    }

    @Test
    public void relatedCasesOpenByIdCardOrCompanyNumber() {
        // A person debtor passes its id card as sfz with temp 1; the company passes its number as
        // qybh with temp 2.
        Intent person = operate(1, R.id.judge_zhixing_banliqita_guanlian);
        assertEquals(Judge_zhixing_guanlian.class.getName(), person.getComponent().getClassName());
        assertEquals("330000199404040044", person.getStringExtra("sfz"));
        assertEquals(1, person.getIntExtra("temp", 0));
        Intent company = operate(2, R.id.judge_zhixing_banliqita_guanlian);
        assertEquals("91330000TEST00003X", company.getStringExtra("qybh"));
        assertEquals(2, company.getIntExtra("temp", 0));
    }

    @Test
    public void accountFreezingOpensForTheCompany() {
        Intent next = operate(2, R.id.judge_zhixing_banlibukong_buttonthree);
        assertEquals(Judge_zhixing_bukong.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("temp", 0));
        assertEquals("91330000TEST00003X", next.getStringExtra("qybh_my"));
        // dsr lists only the two debtors, without the applicant.
        assertArrayEquals(new String[] {"测试被执行人乙", "测试公司丙"}, next.getStringArrayExtra("dsr"));
    }

    @Test
    public void moneyInAndOutOpensForTheParty() {
        Intent next = operate(1, R.id.judge_zhixing_banliqita_jinchuzhang);
        assertEquals(Judge_zhixing_jinchuzhang_one.class.getName(), next.getComponent().getClassName());
        assertEquals("(2026)浙01执101号", next.getStringExtra("ah"));
        assertEquals("测试被执行人乙", next.getStringExtra("dsr_mc"));
        assertEquals("101", next.getStringExtra("sabh"));
    }
}
