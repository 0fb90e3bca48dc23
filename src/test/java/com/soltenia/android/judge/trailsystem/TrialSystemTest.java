/*
 * Checks the trial-system statistics screens: each menu button opens one shared list activity with
 * its own API path and title, the yearly counter follows the filter, and the prompt for an empty
 * filter result closes the list. open stores the list activity and its ListView in fields that
 * text and filter read, so every test calls open first. filter types into three edit texts on the
 * list and confirms.
 */
package com.soltenia.android.judge.trailsystem;

import static com.soltenia.android.Run.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.judge.JudgeListsLogin;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** 审判系统: the statistics menu, each button's list of the court's trial cases, the yearly totals and the filter. */
@RunWith(RobolectricTestRunner.class)
public class TrialSystemTest {
    /**
     * Set by open; they stay null until open has run in the current test.
     */
    private Activity list;
    private ListView rowsView;

    @Before
    public void setUp() {
        Run.backend();
        JudgeListsLogin.judge("2");
    }

    private void open(int button, String path, int rows) {
        Activity menu = Run.launch(Judge_trailsystem_main.class);
        menu.findViewById(button).performClick();
        list = Run.next(menu);
        // Every button opens the same activity and only the url extra differs, so checking the
        // path's last segment proves the button chose its own query.
        assertEquals("http://203.0.113.10/Api/index.php/home/judgement/" + path, list.getIntent().getStringExtra("url"));
        rowsView = list.findViewById(R.id.judge_trailsystem_main_liebiao_listview);
        rowTexts(rowsView, rows);
    }

    private String text(int id) {
        return ((TextView) list.findViewById(id)).getText().toString();
    }

    /**
     * judge, party and year go into the fields whose ids end in sanh, ajzh and ajbh, in that
     * order; an empty string leaves that field empty.
     */
    private void filter(String judge, String party, String year) {
        list.findViewById(R.id.titlebar_seclent).performClick();
        ((EditText) list.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_sanh)).setText(judge);
        ((EditText) list.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_ajzh)).setText(party);
        ((EditText) list.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_ajbh)).setText(year);
        list.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_yes).performClick();
    }

    @Test
    public void todaysNewCasesOfTheCourt() {
        open(R.id.judge_trailsystem_main_jinri_one, "getSa_sp", 3);
        assertEquals("今日收案", text(R.id.titlebar_textview));
        List<List<String>> rows = rowTexts(rowsView);
        assertTrue(rows.get(0).containsAll(List.of("(2026)浙01民初1号", "杭州市中级人民法院", "测试法官二", "测试原告甲;测试被告乙")));
    }

    @Test
    public void anotherButtonOpensItsOwnKind() {
        open(R.id.judge_trailsystem_main_quanyuan_six, "getPcHj12_sp", 3);
        assertEquals("破产清算和解案件", text(R.id.titlebar_textview));
    }

    @Test
    public void yearlyTotalIsShownAndFollowsTheFilter() {
        open(R.id.judge_trailsystem_main_jinnian_one, "getJnSas_sp", 3);
        // The counter is filled separately from the rows, so it is polled until it reads 3 before
        // the assertion.
        Run.waitFor(() -> text(R.id.judge_trailsystem_main_liebiao_num).equals("今年累计收案数：3"));
        assertEquals("今年累计收案数：3", text(R.id.judge_trailsystem_main_liebiao_num));
        // A judge-name fragment plus the year 2026 leaves one case, and the counter then drops
        // from 3 to 1.
        filter("法官二", "", "2026");
        assertTrue(rowTexts(rowsView, 1).get(0).contains("(2026)浙01民初1号"));
        Run.waitFor(() -> text(R.id.judge_trailsystem_main_liebiao_num).equals("今年累计收案数：1"));
        assertEquals("今年累计收案数：1", text(R.id.judge_trailsystem_main_liebiao_num));
    }

    @Test
    public void nothingFoundPromptClosesTheList() {
        open(R.id.judge_trailsystem_main_jinri_two, "getJa_sp", 3);
        // A party name that matches nothing gives zero rows; pressing the prompt's OK finishes the
        // list activity.
        filter("", "无此当事人", "");
        rowTexts(rowsView, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_ok).performClick();
        assertTrue(list.isFinishing());
    }
}
