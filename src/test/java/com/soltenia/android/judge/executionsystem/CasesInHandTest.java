/*
 * Launches Judge_Executionsystem_zaibananjian with temp 1 as judge "2" and waits for its two
 * cases, 101 and 102, before each test. Tests read the rows and drive the filter pop-up through
 * filter. They also use operate to press a row's 办理 button and a pop-up button, then check the
 * extras of the screen started. Only the "006" login may use the court chooser; judge "2" gets a
 * refusal.
 */
package com.soltenia.android.judge.executionsystem;

import static com.soltenia.android.Run.popup;
import static com.soltenia.android.Run.row;
import static com.soltenia.android.Run.rowTexts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.judge.JudgeListsLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** The lists of cases in hand (在办案件 and the other eleven kinds): rows of the judge's cases, the filter, the operations pop-up. */
@RunWith(RobolectricTestRunner.class)
public class CasesInHandTest {
    private Judge_Executionsystem_zaibananjian screen;
    private ListView list;

    @Before
    public void setUp() {
        Run.backend();
        JudgeListsLogin.judge("2");
        screen = Run.launch(Judge_Executionsystem_zaibananjian.class, new Intent().putExtra("temp", 1).putExtra("title", "在办案件"));
        list = screen.findViewById(R.id.judge_executionsystem_zaibananjian_listview);
        // Both rows must be in place before any test reads or clicks them.
        rowTexts(list, 2);
    }

    /**
     * Opens the filter pop-up, fills one field and confirms. It does not wait, so callers wait
     * through rowTexts or Run.after.
     */
    private void filter(int field, String value) {
        screen.findViewById(R.id.judge_zhixing_titlebar_shaixuan).performClick();
        ((EditText) popup().findViewById(field)).setText(value);
        popup().findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_yes).performClick();
    }

    /** Clicks 办理 on a row, then a button of the operations pop-up, and waits for the screen it starts. */
    private Intent operate(int position, int button) {
        row(list, position).findViewById(R.id.judge_executionsystem_normal_item_button_one).performClick();
        popup().findViewById(button).performClick();
        // peekNextStartedActivity only looks, so it can be polled; getNextStartedActivity then
        // takes the intent off the queue.
        Run.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void listsTheJudgesCasesOfHisCourt() {
        List<List<String>> rows = rowTexts(list);
        assertTrue(rows.get(0).containsAll(List.of("(2026)浙01执101号", "杭州市中级人民法院", "测试申请人甲", "执行中")));
        assertTrue(rows.get(1).containsAll(List.of("(2026)浙01执102号", "测试被执行人戊", "待结案")));
        assertEquals("已选：杭州市中级人民法院",
                ((TextView) screen.findViewById(R.id.judge_executionsystem_zaibananjian_yijingxuanze)).getText().toString());
    }

    @Test
    public void onlyAHighCourtUserMayChooseTheCourt() {
        screen.findViewById(R.id.judge_executionsystem_zaibananjian_yijingxuanze).performClick();
        assertTrue(Run.dialog().contains("抱歉！您没有筛选权限"));
    }

    @Test
    public void aHighCourtUserChoosesAnotherCourtWhichStaysWhenTheListIsFiltered() {
        // A copy of the first case, moved to court 1300, gives the high court a case to list;
        // copying leaves the original row untouched.
        Map<String, Object> highCourtCase = new HashMap<>(Backend.table("zx_aj").get(0));
        highCourtCase.put("fydm", "1300");
        highCourtCase.put("court", "浙江省高级人民法院");
        Backend.table("zx_aj").add(highCourtCase);
        // After logging in again as the high-court user, the screen is relaunched and both fields
        // are replaced.
        JudgeListsLogin.judge("006");
        screen = Run.launch(Judge_Executionsystem_zaibananjian.class, new Intent().putExtra("temp", 1).putExtra("title", "在办案件"));
        list = screen.findViewById(R.id.judge_executionsystem_zaibananjian_listview);
        rowTexts(list, 2);
        screen.findViewById(R.id.judge_executionsystem_zaibananjian_yijingxuanze).performClick();
        ListView courts = popup().findViewById(R.id.songda_rightlistview);
        // The court list fills after the click, so the row click waits for at least one row.
        Run.waitFor(() -> courts.getAdapter().getCount() > 0);
        courts.performItemClick(row(courts, 0), 0, 0);
        assertTrue(rowTexts(list, 1).get(0).contains("浙江省高级人民法院"));
        assertEquals("已选：浙江—浙江省高级人民法院",
                ((TextView) screen.findViewById(R.id.judge_executionsystem_zaibananjian_yijingxuanze)).getText().toString());
        // Waits for getBrzbaj, then checks that the filtered row still belongs to the chosen
        // court, so the filter request keeps that choice.
        Run.after(() -> filter(R.id.judge_executionsystem_popupwindow_shaixuan_bzxr, "乙"), "getBrzbaj");
        List<List<String>> rows = rowTexts(list, 1);
        assertTrue(rows.toString(), rows.get(0).contains("浙江省高级人民法院"));
    }


    @Test
    public void filterByDebtorNarrowsTheList() {
        filter(R.id.judge_executionsystem_popupwindow_shaixuan_bzxr, "戊");
        List<List<String>> rows = rowTexts(list, 1);
        // Only case 102's row carries 戊, so one row remains.
        assertTrue(rows.get(0).contains("(2026)浙01执102号"));
    }

    @Test
    public void filterMatchingNothingShowsThePrompt() {
        filter(R.id.judge_executionsystem_popupwindow_shaixuan_sanh, "1999");
        // No rows come back and the prompt dialog is the sign; waitFor's result tells whether it
        // appeared in time.
        assertTrue(Run.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pullingUpPastTheLastPageSaysAllIsLoaded() {
        // Both cases fit on the first page, so pulling up loads nothing more: the toast says so
        // and the count stays at 2.
        Run.pullUp(screen.findViewById(R.id.judge_executionsystem_zaibananjian_refreshlayout));
        Run.waitFor(() -> "已加载全部数据！".equals(Run.toast()));
        assertEquals("已加载全部数据！", Run.toast());
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void executionLogOpensTheUploadForThatCase() {
        // Row 1 is case 102, and each extra carries that case's value.
        Intent next = operate(1, R.id.judge_zhixing_banliqita_zhixingrizhi);
        assertEquals(Judge_zhixing_rizhi_upload.class.getName(), next.getComponent().getClassName());
        assertEquals("(2026)浙01执102号", next.getStringExtra("ah"));
        assertEquals("102", next.getStringExtra("sabh"));
        assertEquals("2026", next.getStringExtra("sanh"));
        assertEquals("1301", next.getStringExtra("fybm"));
    }

    @Test
    public void assistanceSearchOpensWithTheDebtorsIdNumbers() {
        // Index 0 of both arrays is empty; the two debtors' id numbers and names follow.
        Intent next = operate(0, R.id.judge_zhixing_banlixiecha_buttonten);
        assertEquals(Judge_zhixing_xiecha_caozuo.class.getName(), next.getComponent().getClassName());
        assertEquals(10, next.getIntExtra("temp", 0));
        assertArrayEquals(new String[] {"", "330000199404040044", "91330000TEST00003X"}, next.getStringArrayExtra("oldzjhm"));
        assertArrayEquals(new String[] {"", "测试被执行人乙", "测试公司丙"}, next.getStringArrayExtra("bzxrmc"));
    }

    @Test
    public void assistanceSearchWithoutIdNumbersSaysSo() {
        // Case 102 has no id numbers, so the same button only toasts and starts nothing. The click
        // is not routed through operate, whose wait expects a started screen.
        row(list, 1).findViewById(R.id.judge_executionsystem_normal_item_button_one).performClick();
        popup().findViewById(R.id.judge_zhixing_banlixiecha_buttonten).performClick();
        Run.waitFor(() -> "无证件号码，无法查询协查信息！".equals(Run.toast()));
        assertEquals("无证件号码，无法查询协查信息！", Run.toast());
        assertFalse(shadowOf(screen).peekNextStartedActivity() != null);
    }

    @Test
    public void personControlOpensWithTheDebtorsHavingAnIdCard() {
        // Only the debtor with an id card goes into sfz, so num is 1 and the company is left out.
        Intent next = operate(0, R.id.judge_zhixing_banlibukong_buttonone);
        assertEquals(Judge_zhixing_bukong.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("temp", 0));
        assertEquals(1, next.getIntExtra("num", 0));
        assertArrayEquals(new String[] {"330000199404040044"}, next.getStringArrayExtra("sfz"));
        assertEquals("测试法官二", next.getStringExtra("cbrmc"));
        assertEquals("9002", next.getStringExtra("fg_userid"));
    }
}
