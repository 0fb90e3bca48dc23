/*
 * Tests the related-cases screens: the cases of a person found by id-card number or of a company
 * found by company number, one such case's detail page, and the parties page opened from a case
 * list. On the parties page, each party's button opens either that party's related cases or its
 * money-in-and-out screen, depending on which 办理 pop-up button led there. cases launches the
 * related-case list with the given Intent. fromCaseList walks from the in-progress case list to
 * the parties page. Every test starts with the backend setup and the login of judge "2".
 */
package com.soltenia.android.judge.executionsystem;

import static com.soltenia.android.Run.popup;
import static com.soltenia.android.Run.row;
import static com.soltenia.android.Run.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.soltenia.android.Run;
import com.soltenia.android.judge.JudgeListsLogin;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Related parties: a case's parties, the other cases a party (id card or company number) is in, and such a case's details. */
@RunWith(RobolectricTestRunner.class)
public class RelatedCasesTest {

    @Before
    public void setUp() {
        Run.backend();
        JudgeListsLogin.judge("2");
    }

    /**
     * The tests pair temp 1 with an sfz id-card number and temp 2 with a qybh company number.
     */
    private static ListView cases(Intent intent) {
        return Run.launch(Judge_zhixing_guanlian.class, intent).findViewById(R.id.judge_zhixing_guanlian_listview);
    }

    /** The screen a case list's 办理 pop-up button starts for case 101. */
    private static Activity fromCaseList(int button) {
        // The case list is opened as 在办案件 with temp 1 and must show its two rows before row 0's 办理
        // button is pressed.
        Activity cases = Run.launch(Judge_Executionsystem_zaibananjian.class, new Intent().putExtra("temp", 1).putExtra("title", "在办案件"));
        ListView list = cases.findViewById(R.id.judge_executionsystem_zaibananjian_listview);
        rowTexts(list, 2);
        row(list, 0).findViewById(R.id.judge_executionsystem_normal_item_button_one).performClick();
        popup().findViewById(button).performClick();
        // The pop-up button starts the next screen asynchronously, so this polls until a started
        // activity has been recorded; calling Run.next before that would find nothing to start.
        Run.waitFor(() -> shadowOf(cases).peekNextStartedActivity() != null);
        return Run.next(cases);
    }

    @Test
    public void casesOfAPersonAndOneCasesDetails() {
        ListView list = cases(new Intent().putExtra("temp", 1).putExtra("sfz", "330000199404040044"));
        List<List<String>> rows = rowTexts(list, 2);
        // Row 0 carries the case number, its state and the applicant; row 1 is a case whose number
        // contains 执恢.
        assertTrue(rows.get(0).containsAll(List.of("(2026)浙01执101号", "执行中", "测试申请人甲")));
        assertTrue(rows.get(1).contains("(2026)浙01执恢103号"));
        row(list, 1).findViewById(R.id.judge_zhixing_guanlian_list_item_chakaninfo).performClick();
        // The list's context is the activity that hosts it, which serves as the parent for
        // Run.next.
        Activity info = Run.next((Activity) list.getContext());
        List<String> shown = Run.texts(info.findViewById(R.id.judge_zhixing_guanlian_info_layout));
        // shown.toString() is the assertion message, so a failure prints every text the detail
        // page displayed.
        assertTrue(shown.toString(), shown.containsAll(List.of("(2026)浙01执恢103号", "测试法官三", "测试申请人己", "执行局")));
    }

    @Test
    public void casesOfACompany() {
        List<List<String>> rows = rowTexts(cases(new Intent().putExtra("temp", 2).putExtra("qybh", "91330000TEST00003X")), 1);
        assertTrue(rows.get(0).contains("(2026)浙01执101号"));
    }

    @Test
    public void aPartyWithoutOtherCasesSaysSo() {
        // An id-card number in no case gives zero rows and the no-related-cases toast.
        rowTexts(cases(new Intent().putExtra("temp", 1).putExtra("sfz", "330000199909090099")), 0);
        assertEquals("无关联案件！", Run.toast());
    }

    @Test
    public void aCasesPartiesOpenTheirRelatedCases() {
        Activity parties = fromCaseList(R.id.judge_zhixing_banliqita_guanlian);
        ListView list = parties.findViewById(R.id.judge_zhixing_guanlian_dangshiren_listview);
        // Three parties are listed; row 2 is the company, whose row shows its number and the
        // related-cases button label.
        List<List<String>> rows = rowTexts(list, 3);
        assertTrue(rows.get(2).containsAll(List.of("测试公司丙", "91330000TEST00003X", "关联案件")));
        row(list, 2).findViewById(R.id.judge_zhixing_guanlian_dangshi_item_chakan).performClick();
        // The started Intent is only inspected, not launched, so this checks the target class and
        // the qybh passed on.
        Intent next = shadowOf(parties).getNextStartedActivity();
        assertEquals(Judge_zhixing_guanlian.class.getName(), next.getComponent().getClassName());
        assertEquals("91330000TEST00003X", next.getStringExtra("qybh"));
    }

    @Test
    public void aCasesPartiesOpenTheirMoneyInAndOut() {
        Activity parties = fromCaseList(R.id.judge_zhixing_banliqita_jinchuzhang);
        ListView list = parties.findViewById(R.id.judge_zhixing_guanlian_dangshiren_listview);
        // The same parties list reached through the money pop-up button labels the row buttons
        // 进出账管理; row 1's case number and party name travel on as ah and dsr_mc.
        assertTrue(rowTexts(list, 3).get(1).contains("进出账管理"));
        row(list, 1).findViewById(R.id.judge_zhixing_guanlian_dangshi_item_chakan).performClick();
        Intent next = shadowOf(parties).getNextStartedActivity();
        assertEquals(Judge_zhixing_jinchuzhang_one.class.getName(), next.getComponent().getClassName());
        assertEquals("(2026)浙01执101号", next.getStringExtra("ah"));
        assertEquals("测试被执行人乙", next.getStringExtra("dsr_mc"));
    }
}
