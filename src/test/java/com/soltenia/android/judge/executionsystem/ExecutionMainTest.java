/*
 * Tests Judge_Executionsystem_main, whose buttons show the judge's case counts as badges and open
 * the case lists. Counts arrive after launch, so tests wait for the first badge to show before
 * reading. The login matters: judge "2" gets no court filter, while "006" gets it and can switch
 * court.
 */
package com.soltenia.android.judge.executionsystem;

import static com.soltenia.android.Run.next;
import static com.soltenia.android.Run.popup;
import static com.soltenia.android.Run.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.judge.JudgeListsLogin;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/** The execution system's first screen: the judge's case counts, and the buttons that open the case lists. */
@RunWith(RobolectricTestRunner.class)
public class ExecutionMainTest {

    @Before
    public void setUp() {
        Run.backend();
    }

    private static String badge(Activity a, int id) {
        TextView t = a.findViewById(id);
        // INVISIBLE and GONE both map to "hidden", so tests do not depend on which one the screen
        // uses.
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "hidden";
    }

    @Test
    public void countsShowOnTheButtons() {
        JudgeListsLogin.judge("2");
        Judge_Executionsystem_main a = Run.launch(Judge_Executionsystem_main.class);
        Run.waitFor(() -> !badge(a, R.id.judge_executionsystem_zaiban_textone).equals("hidden"));
        assertEquals("2", badge(a, R.id.judge_executionsystem_zaiban_textone));
        assertEquals("4", badge(a, R.id.judge_executionsystem_zaiban_texttwo));
        // Not every count gets a badge, and the seventh shows the text 99+ rather than a plain
        // number.
        assertEquals("hidden", badge(a, R.id.judge_executionsystem_zaiban_textthree));
        assertEquals("99+", badge(a, R.id.judge_executionsystem_zaiban_textseven));
        assertEquals("7", badge(a, R.id.judge_executionsystem_yiban_texttwo));
        assertEquals("a court judge has no court filter", View.INVISIBLE,
                a.findViewById(R.id.judge_zhixing_main_titlebar_shaixuan).getVisibility());
    }

    @Test
    public void anotherCourtWithoutCountsHidesTheBadges() {
        // A copy of the first count row, with every value set to "0", for court 1300 and user
        // 9002, gives the high court zero counts.
        Map<String, Object> none = new HashMap<>(Backend.table("zx_count").get(0));
        none.replaceAll((k, v) -> "0");
        none.put("fybm", "1300");
        none.put("oa_userid", "9002");
        Backend.table("zx_count").add(none);
        JudgeListsLogin.judge("006");
        Judge_Executionsystem_main a = Run.launch(Judge_Executionsystem_main.class);
        Run.waitFor(() -> !badge(a, R.id.judge_executionsystem_zaiban_textone).equals("hidden"));
        assertEquals("2", badge(a, R.id.judge_executionsystem_zaiban_textone));
        a.findViewById(R.id.judge_zhixing_main_titlebar_shaixuan).performClick();
        ListView courts = popup().findViewById(R.id.songda_rightlistview);
        Run.waitFor(() -> courts.getAdapter().getCount() > 0);
        // Waits for the ajcount request that the court choice makes before the badges are checked.
        Run.after(() -> courts.performItemClick(row(courts, 0), 0, 0), "ajcount");
        // With all counts at zero, the badges hide.
        assertEquals("hidden", badge(a, R.id.judge_executionsystem_zaiban_textone));
        assertEquals("hidden", badge(a, R.id.judge_executionsystem_yiban_texttwo));
    }

    @Test
    public void viewAllOpensTheCasesInHand() {
        JudgeListsLogin.judge("2");
        Judge_Executionsystem_main a = Run.launch(Judge_Executionsystem_main.class);
        a.findViewById(R.id.judge_executionsystem_zaiban_chakan).performClick();
        Activity list = next(a);
        assertTrue(list instanceof Judge_Executionsystem_zaibananjian);
        assertEquals("在办案件", ((TextView) list.findViewById(R.id.judge_zhixing_titlebar_textview)).getText().toString());
        // rowTexts with 2 waits until both cases have loaded, and its size confirms there are no
        // more.
        assertEquals(2, Run.rowTexts(list.findViewById(R.id.judge_executionsystem_zaibananjian_listview), 2).size());
    }

    @Test
    public void highCourtUserHasTheCourtFilterAndPassesTheCourt() {
        JudgeListsLogin.judge("006");
        Judge_Executionsystem_main a = Run.launch(Judge_Executionsystem_main.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.judge_zhixing_main_titlebar_shaixuan).getVisibility());
        a.findViewById(R.id.judge_executionsystem_zaiban_button_three).performClick();
        Activity list = next(a);
        // The third button opens kind 4 (待分案) and passes fybm 1301, although no court was chosen.
        assertEquals(4, list.getIntent().getIntExtra("temp", 0));
        assertEquals("1301", list.getIntent().getStringExtra("fybm"));
        assertEquals("待分案", ((TextView) list.findViewById(R.id.judge_zhixing_titlebar_textview)).getText().toString());
    }
}
