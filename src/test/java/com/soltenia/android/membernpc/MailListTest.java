/*
 * Tests MailListActivity through its pop-ups and buttons, with the row 0 deputy logged in before
 * each test. The same activity is checked in three modes. Launched plainly, it lists court
 * contacts and offers a court picker and a name search. With the extra "falg" set to "exe", it
 * lists duty phones. Opened from the execution-system main screen, it lists a regional directory
 * with an inline region list and no search. Every check reads names from the list rows and polls
 * with waitFor, because each change reloads from the backend asynchronously.
 */
package com.soltenia.android.membernpc;

import static com.soltenia.android.Run.popup;
import static com.soltenia.android.Run.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.judge.JudgeListsLogin;
import com.soltenia.android.judge.executionsystem.Judge_Executionsystem_main;
import com.soltenia.android.membernpc.view.MailListActivity;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * MailListActivity: the deputies' contacts (by court, picked from the court pop-up, or searched by name), and the
 * execution system's duty phones ("exe") and directory by region ("txl") that the same screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MailListTest {

    @Before
    public void backend() {
        Run.backend();
        Deputy.login(0);
    }

    /**
     * Keeps only the list texts that start with "姓名：" and strips those three characters, so
     * "姓名：赵一民" gives "赵一民"; other row texts, such as phone numbers, are ignored.
     */
    private static List<String> names(MailListActivity m) {
        List<String> out = new ArrayList<>();
        for (String t : Run.listTexts(m.findViewById(R.id.ContactListActivity_listview)))
            if (t.startsWith("姓名：")) out.add(t.substring(3));
        return out;
    }

    private static TextView text(MailListActivity m, int id) {
        return m.findViewById(id);
    }

    @Test
    public void showsTheProvincialCourtsContactsAndAnotherCourtsWhenPicked() {
        MailListActivity m = Run.launch(MailListActivity.class);
        // With no court picked yet, the list holds the provincial court's two contacts.
        assertTrue(waitFor(() -> names(m).equals(Arrays.asList("赵一民", "钱二平"))));
        assertEquals("通讯录", text(m, R.id.titlebar_textview).getText().toString());
        text(m, R.id.settextcity_count).performClick();
        // The court pop-up has a left list of groups and a right list of courts in the chosen
        // group; the group count is polled because it fills asynchronously.
        ListView groups = popup().findViewById(R.id.songda_leftlistview);
        assertTrue(waitFor(() -> groups.getAdapter().getCount() > 1));
        // Group 1 and then court 0 picks 杭州市中级人民法院, which the label below shows and whose only
        // contact is 孙三和.
        shadowOf(groups).performItemClick(1);
        shadowOf((ListView) popup().findViewById(R.id.songda_rightlistview)).performItemClick(0);
        assertTrue(waitFor(() -> names(m).equals(Collections.singletonList("孙三和"))));
        assertEquals("已选：杭州--杭州市中级人民法院", text(m, R.id.settextcity_count).getText().toString());
    }

    @Test
    public void searchingByNameShowsTheMatchesOrSaysThereAreNone() {
        MailListActivity m = Run.launch(MailListActivity.class);
        assertTrue(waitFor(() -> names(m).size() == 2));
        // Each search opens a new pop-up, so popup() is read again after every click rather than
        // kept in a variable.
        m.findViewById(R.id.titlebar_seclent).performClick();
        ((EditText) popup().findViewById(R.id.hearing_edittext)).setText("孙");
        popup().findViewById(R.id.hearing_button).performClick();
        assertTrue(waitFor(() -> names(m).equals(Collections.singletonList("孙三和"))));
        m.findViewById(R.id.titlebar_seclent).performClick();
        ((EditText) popup().findViewById(R.id.hearing_edittext)).setText("无此人");
        popup().findViewById(R.id.hearing_button).performClick();
        // A search with no match empties the list and shows a toast, instead of leaving the
        // previous match on screen.
        assertTrue(waitFor(() -> names(m).isEmpty()));
        assertEquals("无查找数据，请换关键字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void executionDutyPhonesShowThoseOfTheProvincialCourt() {
        // The "exe" extra switches the screen to duty phones with their own title.
        MailListActivity m = Run.launch(MailListActivity.class, new Intent().putExtra("falg", "exe"));
        assertTrue(waitFor(() -> names(m).equals(Collections.singletonList("周备勤"))));
        assertEquals("备勤电话", text(m, R.id.titlebar_textview).getText().toString());
    }

    @Test
    public void executionDirectoryShowsARegionAndAnotherWhenPicked() {
        // Logs a judge in with "2" and then launches the execution main screen, so the directory
        // is reached through its button, as a user would reach it.
        JudgeListsLogin.judge("2");
        Judge_Executionsystem_main main = Run.launch(Judge_Executionsystem_main.class);
        main.findViewById(R.id.exetongxl).performClick();
        MailListActivity m = (MailListActivity) Run.next(main);
        assertTrue(waitFor(() -> names(m).equals(Collections.singletonList("郑执行"))));
        assertEquals("执行通讯录", text(m, R.id.titlebar_textview).getText().toString());
        // In directory mode the search button is INVISIBLE, so it keeps its space in the title
        // bar.
        assertEquals("no name search here", View.INVISIBLE, m.findViewById(R.id.titlebar_seclent).getVisibility());
        assertEquals("已选：杭州地区", text(m, R.id.settextcity_count).getText().toString());
        text(m, R.id.settextcity_count).performClick();
        // In this mode, tapping the region label shows an inline region list instead of a pop-up.
        // Position 2 is 宁波, and picking it reloads the list, relabels it and hides the region list
        // again.
        assertEquals(View.VISIBLE, m.findViewById(R.id.exe_linear_gone).getVisibility());
        shadowOf((ListView) m.findViewById(R.id.exe_beiqintxl)).performItemClick(2);
        assertTrue(waitFor(() -> names(m).equals(Collections.singletonList("王联络"))));
        assertEquals("已选：宁波地区", text(m, R.id.settextcity_count).getText().toString());
        assertEquals(View.GONE, m.findViewById(R.id.exe_linear_gone).getVisibility());
    }
}
