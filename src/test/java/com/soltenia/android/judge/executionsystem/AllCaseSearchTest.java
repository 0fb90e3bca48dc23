/*
 * Robolectric tests cover the execution system's all-court case search. setUp logs in through
 * JudgeListsLogin with 2, opens the search screen from the execution main activity and waits for
 * its first three rows, so every test starts from a loaded list held in screen and list. search
 * drives the filter popup: it types the party, optionally opens a second popup with a chooser
 * button and picks the row at choice, then confirms and waits for n rows. The tests check row
 * texts, paging, the no-data toast and the extras passed on to the detail and execution-log
 * screens.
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
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.soltenia.android.Run;
import com.soltenia.android.judge.JudgeListsLogin;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** 全院案件查询: every execution case of the judge's court, searched by party, handling judge and case word. */
@RunWith(RobolectricTestRunner.class)
public class AllCaseSearchTest {
    /**
     * Set in setUp and shared by search and every test.
     */
    private Activity screen;
    private ListView list;

    @Before
    public void setUp() {
        Run.backend();
        JudgeListsLogin.judge("2");
        Activity main = Run.launch(Judge_Executionsystem_main.class);
        main.findViewById(R.id.judge_executionsystem_quananjianchaxun).performClick();
        screen = Run.next(main);
        list = screen.findViewById(R.id.judge_zhixing_anjianchaxun_listview);
        // Waiting for the first three rows here makes sure the initial query has finished before
        // any test opens the filter.
        rowTexts(list, 3);
    }

    /** Opens the filter, lets the caller fill it, presses 确定 and waits for n rows. */
    private List<List<String>> search(String party, int chooser, int choice, int n) {
        screen.findViewById(R.id.judge_zhixing_anjianchaxun_shaixuan).performClick();
        View filter = popup();
        ((EditText) filter.findViewById(R.id.judge_zhixing_quanyuananjian_shaixuan_dsr)).setText(party);
        // A chooser of 0 skips the second popup, for searches by party alone or with no filter at
        // all.
        if (chooser != 0) {
            filter.findViewById(chooser).performClick();
            // The chooser opens a new popup, and waiting until popup() no longer returns the
            // filter makes sure the list read below is the chooser's.
            Run.waitFor(() -> popup() != filter);
            ListView names = popup().findViewById(R.id.judge_showpopupwindow_listview);
            names.performItemClick(row(names, choice), choice, choice);
        }
        filter.findViewById(R.id.judge_zhixing_quanyuananjian_shaixuan_yes).performClick();
        // n is the row count the caller expects after filtering, 0 when nothing should match.
        return rowTexts(list, n);
    }

    @Test
    public void listsEveryCaseOfTheCourt() {
        List<List<String>> rows = rowTexts(list);
        assertTrue(rows.get(0).containsAll(List.of("(2026)浙01执101号", "杭州市中级人民法院", "测试法官二", "执行局", "执行中")));
        assertTrue(rows.get(2).containsAll(List.of("(2026)浙01执恢103号", "测试法官三")));
    }

    @Test
    public void searchByPartyAndHandlingJudge() {
        List<List<String>> rows = search("乙", R.id.judge_zhixing_quanyuananjian_shaixuan_cbr, 1, 1);
        assertTrue(rows.get(0).contains("(2026)浙01执恢103号"));
    }

    @Test
    public void caseWordsComeFromTheServerAndFilter() {
        List<List<String>> rows = search("", R.id.judge_zhixing_quanyuananjian_shaixuan_ajzh, 1, 1);
        assertTrue(rows.get(0).contains("(2026)浙01执恢103号"));
    }

    @Test
    public void searchWithNoMatchSaysSo() {
        search("无此人", 0, 0, 0);
        assertEquals("暂无数据！", Run.toast());
    }

    @Test
    public void pullingUpLoadsTheNextPage() {
        // Eight copies of the second case get sabh 104 up to 1011 (for example, i = 11 gives
        // 1011), taking the table from three rows to eleven. The first search shows ten of them,
        // so row index 10 must come from the pull-up.
        for (int i = 4; i <= 11; i++) {
            Map<String, Object> more = new HashMap<>(Backend.table("zx_aj").get(1));
            more.put("sabh", "10" + i);
            more.put("ah", "(2026)浙01执10" + i + "号");
            Backend.table("zx_aj").add(more);
        }
        search("", 0, 0, 10);
        Run.pullUp(screen.findViewById(R.id.judge_zhixing_anjianchaxun_refreshlayout));
        assertTrue(rowTexts(list, 11).get(10).contains("(2026)浙01执1011号"));
    }

    @Test
    public void aCaseOpensItsDetails() {
        // Row 2 is (2026)浙01执恢103号, and the detail screen is told where it was opened from through
        // sanh_s set to quanyuan.
        list.performItemClick(row(list, 2), 2, 2);
        Activity detail = Run.next(screen);
        assertEquals("quanyuan", detail.getIntent().getStringExtra("sanh_s"));
        List<List<String>> parties = rowTexts(detail.findViewById(R.id.judge_zhixing_anjianxiangqing_listview), 3);
        assertTrue(parties.get(1).contains("申请执行人:测试申请人己"));
        assertTrue(parties.get(2).contains("被执行人:测试被执行人乙"));
    }

    @Test
    public void aCaseOpenedHereGivesItsKeysToTheExecutionLog() {
        list.performItemClick(row(list, 2), 2, 2);
        Activity detail = Run.next(screen);
        ListView parties = detail.findViewById(R.id.judge_zhixing_anjianxiangqing_listview);
        rowTexts(parties, 3);
        // The button on the third party row opens a popup whose execution-log item starts the
        // upload screen with the case's keys; sabh 103 matches the number in the case's ah.
        row(parties, 2).findViewById(R.id.judge_dangshiren_listview_item_button).performClick();
        popup().findViewById(R.id.judge_zhixing_banliqita_zhixingrizhi).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(Judge_zhixing_rizhi_upload.class.getName(), next.getComponent().getClassName());
        assertEquals("(2026)浙01执恢103号", next.getStringExtra("ah"));
        assertEquals("103", next.getStringExtra("sabh"));
        assertEquals("2026", next.getStringExtra("sanh"));
        assertEquals("1301", next.getStringExtra("fybm"));
    }
}
