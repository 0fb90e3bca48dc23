/*
 * Robolectric tests of the address book's department list and member list, run against the Backend
 * from Run.backend(). The logged-in court is preset in the gaoyuan preferences and in
 * MyApplication.fybm. Tests tap list rows and check the next activity and its extras, a prompt
 * dialog, the court popup, or the OnLineAdvActivity broadcast that the screens send when opened
 * with an fybm extra. The list helper waits until a list holds the expected row count before a
 * test reads it.
 */
package com.soltenia.android.provincialhighcourt.charting;

import static com.soltenia.android.Run.waitFor;
import static com.soltenia.android.Run.after;
import static com.soltenia.android.Run.rows;
import static com.soltenia.android.Run.started;
import static com.soltenia.android.Run.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.judge.activity.Judge_email_four_fajian;
import com.soltenia.android.judge.activity.Judge_tongxinlu_three;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** The address book: a court's departments (ContactListActivity) and a department's members (AddressBookclassification). */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    @Before
    public void loggedIn() {
        Run.backend();
        // as the login screen leaves it for the judge fg_test01
        RuntimeEnvironment.getApplication().getSharedPreferences("gaoyuan", 0).edit()
                .putString("court", "浙江省高级人民法院").putString("fybm", "1300").commit();
        // Sets the static court code to the same value as the fybm preference, so both sources
        // agree.
        MyApplication.fybm = "1300";
    }

    private static ListView list(Activity a, int rows) {
        ListView list = a.findViewById(R.id.ContactListActivity_listview);
        // Rows load asynchronously, so the count is polled; the assertion fails if it never
        // reaches the expected number.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == rows));
        return list;
    }

    private static Intent broadcast() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Checks only the most recent broadcast; with none sent, the get throws.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("OnLineAdvActivity", last.getAction());
        return last;
    }

    @Test
    public void departmentsOfTheCourtOpenTheirMembers() {
        ContactListActivity a = Run.launch(ContactListActivity.class);
        ListView departments = list(a, 2);
        assertEquals("已选法院：浙江省高级人民法院", ((TextView) a.findViewById(R.id.settextcity_count)).getText().toString());
        assertEquals(Arrays.asList("立案庭", "办公室"), rows(departments));
        tap(departments, 0);
        // Run.next gives the activity started by the tap, here the department's member list.
        Activity members = Run.next(a);
        assertEquals("立案庭", ((TextView) members.findViewById(R.id.titlebar_textview)).getText().toString());
        ListView people = list(members, 2);
        assertEquals(Arrays.asList("浙江省高级人民法院-测试法官一", "浙江省高级人民法院-测试书记员一"), rows(people));
        tap(people, 1);
        Intent card = started(members);
        assertEquals(Judge_tongxinlu_three.class.getName(), card.getComponent().getClassName());
        assertEquals("SjTest01", card.getStringExtra("zybm"));
        // The court code is carried on to the person card as FYBM1.
        assertEquals("1300", card.getStringExtra("FYBM1"));
    }

    @Test
    public void aPersonsCardWritesMailAfterTheAddressBookWasClosed() {
        // Both address book screens are created and destroyed first, so the card is opened only
        // after they are gone.
        Robolectric.buildActivity(ContactListActivity.class).setup().destroy();
        Robolectric.buildActivity(AddressBookclassification.class,
                new Intent().putExtra("FYBM1", "1300").putExtra("bm", "LAT")).setup().destroy();
        Activity card = Run.launch(Judge_tongxinlu_three.class, new Intent().putExtra("zybm", "SjTest01").putExtra("FYBM1", "1300"));
        // Waits for the card's getphonelistinfo request before the mail button is used.
        Run.waitForRequest("getphonelistinfo");
        card.findViewById(R.id.sendmessage_email).performClick();
        assertEquals(Judge_email_four_fajian.class.getName(), started(card).getComponent().getClassName());
    }

    @Test
    public void departmentWithoutMembersSaysSoAndCloses() {
        ContactListActivity a = Run.launch(ContactListActivity.class);
        // Row 1 is a department with no members; its member screen shows a prompt, and confirming
        // the prompt closes that screen.
        tap(list(a, 2), 1);
        Activity members = Run.next(a);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.prompt_ok).performClick();
        assertTrue(members.isFinishing());
    }

    @Test
    public void anotherCourtChosenInThePopupShowsItsDepartments() {
        ContactListActivity a = Run.launch(ContactListActivity.class);
        ListView departments = list(a, 2);
        // Tapping the court label opens a popup with regions on the left and courts on the right.
        a.findViewById(R.id.settextcity_count).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView regions = pop.getContentView().findViewById(R.id.songda_leftlistview);
        assertTrue(waitFor(() -> regions.getAdapter().getCount() == 2));
        tap(regions, 1);
        // Picking the first court of the second region reloads the departments through
        // common/phonelist.
        after(() -> tap((ListView) pop.getContentView().findViewById(R.id.songda_rightlistview), 0), "common/phonelist");
        assertEquals("已选：杭州--杭州市中级人民法院", ((TextView) a.findViewById(R.id.settextcity_count)).getText().toString());
        assertEquals(Arrays.asList("执行局"), rows(departments));
    }

    @Test
    public void pickingADepartmentThenAPersonSendsThemBack() {
        // With an fybm extra, tapping a department broadcasts its bm, with the department name
        // under the fybm key, and closes the screen instead of opening the members.
        ContactListActivity a = Run.launch(ContactListActivity.class, new Intent().putExtra("fybm", "1300"));
        tap(list(a, 2), 0);
        Intent department = broadcast();
        assertEquals("LAT", department.getStringExtra("bm"));
        assertEquals("立案庭", department.getStringExtra("fybm"));
        assertTrue(a.isFinishing());
        // The member screen opened the same way broadcasts the chosen person's name and userid,
        // then finishes.
        AddressBookclassification b = Run.launch(AddressBookclassification.class,
                new Intent().putExtra("FYBM1", "1300").putExtra("bm", "LAT"));
        tap(list(b, 2), 0);
        Intent person = broadcast();
        assertEquals("测试法官一", person.getStringExtra("name"));
        assertEquals("9001", person.getStringExtra("userid"));
        assertTrue(b.isFinishing());
    }
}
