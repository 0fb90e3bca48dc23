/*
 * Drives the execution-system ledger screens under Robolectric with judge "2" logged in. It checks
 * the court-wide money-in and money-out lists, the case-number filter and its empty-result prompt,
 * and one party's two-page money view of a case. Each test calls Run.backend() and the judge login
 * before opening any screen. fromMain reaches a list by clicking a main-screen button and taking
 * the activity that click started. Row checks use containsAll, so only the presence of each cell
 * text in a row matters, not its position.
 */
package com.soltenia.android.judge.executionsystem;

import static com.soltenia.android.Run.popup;
import static com.soltenia.android.Run.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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

import java.util.List;

/** Money in and out: the court's ledgers (进账管理, 出账管理) and one party's money in and out of a case. */
@RunWith(RobolectricTestRunner.class)
public class MoneyInOutTest {

    @Before
    public void setUp() {
        Run.backend();
        JudgeListsLogin.judge("2");
    }

    /**
     * Both ledger buttons open a screen with the same list and title-bar ids, so the tests tell
     * the two lists apart only by title text and row content.
     */
    private static Activity fromMain(int button) {
        Activity main = Run.launch(Judge_Executionsystem_main.class);
        main.findViewById(button).performClick();
        return Run.next(main);
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.judge_jinchuzhang_titlebar_textview)).getText().toString();
    }

    @Test
    public void moneyInOfTheCourtWithAmountsInYuan() {
        Activity a = fromMain(R.id.judge_executionsystem_jinchuzhang);
        // The second argument is the expected row count; the first row's amounts show two decimals
        // (30000.00, 1234.50), which is what the test name means by amounts in yuan.
        List<List<String>> rows = rowTexts(a.findViewById(R.id.judge_qita_jinchuzhang_listview), 2);
        assertEquals("进账管理", title(a));
        assertTrue(rows.get(0).containsAll(List.of("(2026)浙01执101号", "测试被执行人乙", "30000.00", "1234.50")));
    }

    @Test
    public void moneyOutOfTheCourt() {
        Activity a = fromMain(R.id.judge_executionsystem_chuzhang);
        List<List<String>> rows = rowTexts(a.findViewById(R.id.judge_qita_jinchuzhang_listview), 1);
        assertEquals("出账管理", title(a));
        assertTrue(rows.get(0).containsAll(List.of("测试申请人甲", "6200000000000011", "28765.40", "2026-02-20")));
    }

    @Test
    public void searchByCaseNumberAndNoMatchPrompt() {
        Activity a = fromMain(R.id.judge_executionsystem_jinchuzhang);
        ListView list = a.findViewById(R.id.judge_qita_jinchuzhang_listview);
        // Waits for the two unfiltered rows first, so the later one-row read reflects the filter
        // and not a list still loading.
        rowTexts(list, 2);
        a.findViewById(R.id.judge_jinchuzhang_titlebar_shaixuan).performClick();
        ((EditText) popup().findViewById(R.id.judge_executionsystem_popupwindow_jinchu_shaixuan_ah)).setText("102");
        // Confirming with case-number fragment "102" leaves a single row whose party differs from
        // the first row of the unfiltered list.
        popup().findViewById(R.id.judge_executionsystem_popupwindow_jinchu_shaixuan_yes).performClick();
        assertTrue(rowTexts(list, 1).get(0).contains("测试被执行人戊"));
        // The filter pop-up is opened again for the second search, and popup() is looked up fresh
        // after each click.
        a.findViewById(R.id.judge_jinchuzhang_titlebar_shaixuan).performClick();
        ((EditText) popup().findViewById(R.id.judge_executionsystem_popupwindow_jinchu_shaixuan_ah)).setText("999");
        popup().findViewById(R.id.judge_executionsystem_popupwindow_jinchu_shaixuan_yes).performClick();
        // With "999" nothing matches: the list drops to zero rows and a PromptDialog is left
        // showing, read through ShadowDialog because it is not in the activity's view tree.
        rowTexts(list, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PromptDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPartysMoneyInAndOutOfTheCase() {
        // Launched directly with the case number, its two number parts and the party name as
        // extras, not through a list.
        Activity a = Run.launch(Judge_zhixing_jinchuzhang_one.class, new Intent().putExtra("ah", "(2026)浙01执101号")
                .putExtra("sabh", "101").putExtra("sanh", "2026").putExtra("dsr_mc", "测试申请人甲"));
        // The two pages are fragments in the support FragmentManager, money in at index 0 and
        // money out at index 1; both reuse one list id, so each list is found inside its own
        // fragment's view.
        List<Fragment> pages = ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments();
        ListView in = pages.get(0).getView().findViewById(R.id.judge_zhixing_jinchuzhang_one_fragment_listview);
        ListView out = pages.get(1).getView().findViewById(R.id.judge_zhixing_jinchuzhang_one_fragment_listview);
        // This party has one outgoing entry and no incoming ones; reading the empty page raises
        // the no-data toast checked next.
        assertTrue(rowTexts(out, 1).get(0).contains("28765.40"));
        rowTexts(in, 0);
        assertEquals("暂无数据！", Run.toast());
        // The out-button moves the ViewPager to page 1, the money-out fragment.
        a.findViewById(R.id.judge_jinchuzhang_one_chuzhang).performClick();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.judge_jinchuzhang_one_viewpager)).getCurrentItem());
    }
}
