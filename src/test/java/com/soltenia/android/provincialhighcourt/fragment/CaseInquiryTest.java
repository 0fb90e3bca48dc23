/*
 * Checks the case inquiry screen's two tabs against the lit_case and exec_case tables: listing,
 * opening a case through a password dialog, filtering through the title's search panel, and
 * loading more rows after a search. Setup writes the current year into every row's AH_NH before
 * launching, since the lists show this year's cases. openWith is the shared way in: tap a row,
 * type into the dialog, confirm, and wait for "casebyah". A wrong password leaves the dialog up
 * and starts nothing; the right one starts Executecase_information with the case number as "info".
 */
package com.soltenia.android.provincialhighcourt.fragment;

import static com.soltenia.android.Run.after;
import static com.soltenia.android.Run.pullUp;
import static com.soltenia.android.Run.text;
import static com.soltenia.android.provincialhighcourt.Screens.filled;
import static com.soltenia.android.provincialhighcourt.Screens.page;
import static com.soltenia.android.Run.rows;
import static com.soltenia.android.Run.started;
import static com.soltenia.android.Run.tap;
import static com.soltenia.android.Run.toast;
import static com.soltenia.android.Run.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Caseinquiry_Activity;
import com.soltenia.android.provincialhighcourt.activity.Executecase_information;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/** Case inquiry: litigation cases (LawsuitFragment) and execution cases (ExecutioncaseFragment), each opened by its query password. */
@RunWith(RobolectricTestRunner.class)
public class CaseInquiryTest {
    /**
     * The screen under test, launched anew for each test by open.
     */
    private Caseinquiry_Activity a;

    @Before
    public void open() {
        Run.backend();
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR)); // the lists show this year's cases
        // Only AH_NH is rewritten; the case numbers in AH keep their (2026), which is why the
        // assertions below read that year whatever year the test runs in.
        for (String t : new String[] {"lit_case", "exec_case"})
            for (Map<String, Object> row : Backend.table(t)) row.put("AH_NH", year);
        a = Run.launch(Caseinquiry_Activity.class);
    }

    /** Taps the case, types the password and confirms. */
    private void openWith(View v, ListView list, int row, String password) {
        tap(list, row);
        // Tapping a row is enough to show the password overlay; no request is needed for it.
        assertEquals(View.VISIBLE, v.findViewById(R.id.law_framelayout).getVisibility());
        type(v, R.id.law_dialog_edittext, password);
        // Confirming sends "casebyah" with the typed password, and after holds the test until that
        // request is handled.
        after(() -> v.findViewById(R.id.law_dialog_ok).performClick(), "casebyah");
    }

    @Test
    public void litigationCaseOpensOnlyWithItsPassword() {
        View v = page(a, R.id.tabviewPager, 0, LawsuitFragment.class);
        ListView list = filled(v, R.id.LawsuitFragments_listviews, 2);
        assertTrue(rows(list).get(0).startsWith("(2026)浙01民初101号"));
        // 2222 is not this case's password, so the test expects a toast, the dialog still shown,
        // an emptied field and no screen started.
        openWith(v, list, 0, "2222");
        assertEquals("查询密码错误，请重新输入", toast());
        assertEquals(View.VISIBLE, v.findViewById(R.id.law_framelayout).getVisibility());
        assertEquals("", text(v, R.id.law_dialog_edittext));
        assertNull(started(a));
        // 1111 is row 0's password, so the same steps now start the case screen.
        openWith(v, list, 0, "1111");
        Intent open = started(a);
        assertEquals(Executecase_information.class.getName(), open.getComponent().getClassName());
        assertEquals("(2026)浙01民初101号", open.getStringExtra("info"));
    }

    @Test
    public void executionCaseOpensWithItsPassword() {
        View v = page(a, R.id.tabviewPager, 1, ExecutioncaseFragment.class);
        ListView list = filled(v, R.id.LawsuitFragment_listview, 2);
        // Row 1 is the execution case whose applicant is shown after 原告：.
        assertTrue(rows(list).get(1).contains("原告： 测试庚公司"));
        // 3333 is refused and 4444 accepted for row 1, following the same path as the litigation
        // test.
        openWith(v, list, 1, "3333");
        assertEquals("查询密码错误，请重新输入", toast());
        openWith(v, list, 1, "4444");
        assertEquals("(2026)浙01执202号", started(a).getStringExtra("info"));
    }

    @Test
    public void searchByCaseNumberOrPartyFiltersTheShownList() {
        // Here page is also given the list request, so the tab's first load is done before filled
        // counts two rows.
        ListView list = filled(page(a, R.id.tabviewPager, 0, LawsuitFragment.class, "people/getlitigationlist"), R.id.LawsuitFragments_listviews, 2);
        View root = a.getWindow().getDecorView();
        a.findViewById(R.id.title_xialabutton).performClick();
        // The year field takes the AH_NH set in setup, so year, 字 and 号 together pick out the
        // single case 102.
        type(root, R.id.exposure_anhao_edit, Backend.table("lit_case").get(0).get("AH_NH").toString());
        type(root, R.id.exposure_zi_edit, "浙01民初");
        type(root, R.id.exposure_hao_edit, "102");
        after(() -> a.findViewById(R.id.exposure_ok_button).performClick(), "people/getlitigationlist");
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(rows(list).get(0).startsWith("(2026)浙01民初102号"));
        // The same title panel serves the execution tab; there the party field narrows the list to
        // the one case naming 测试戊某.
        ListView exec = filled(page(a, R.id.tabviewPager, 1, ExecutioncaseFragment.class, "people/getexecutelist"), R.id.LawsuitFragment_listview, 2);
        a.findViewById(R.id.title_xialabutton).performClick();
        type(root, R.id.exposure_dangshiren_edit, "测试戊某");
        after(() -> a.findViewById(R.id.exposure_ok_button).performClick(), "people/getexecutelist");
        assertEquals(1, exec.getAdapter().getCount());
        assertTrue(rows(exec).get(0).contains("测试戊某"));
    }

    @Test
    public void moreLitigationCasesAfterASearchStillMatchIt() {
        View v = page(a, R.id.tabviewPager, 0, LawsuitFragment.class, "people/getlitigationlist");
        ListView list = filled(v, R.id.LawsuitFragments_listviews, 2);
        for (int i = 1; i <= 42; i++) { // every other case of this year is a 浙02民初 one: 21, more than a page of 20
            // Each copy of the first row keeps this year's AH_NH and changes only its 字, number
            // and case text, so the 字 alone decides a match: even i from 2 to 42 gives 21 浙02民初
            // rows.
            Map<String, Object> row = new HashMap<>(Backend.table("lit_case").get(0));
            String zi = i % 2 == 0 ? "浙02民初" : "浙03民初";
            row.put("AH_ZH", zi);
            row.put("AH_BH", String.valueOf(i));
            row.put("AH", "(" + row.get("AH_NH") + ")" + zi + i + "号");
            Backend.table("lit_case").add(row);
        }
        a.findViewById(R.id.title_xialabutton).performClick();
        type(a.getWindow().getDecorView(), R.id.exposure_zi_edit, "浙02民初");
        after(() -> a.findViewById(R.id.exposure_ok_button).performClick(), "people/getlitigationlist");
        // A page holds 20 rows, so the first search page is full although 21 rows match.
        assertEquals(20, list.getAdapter().getCount());
        after(() -> pullUp(v.findViewById(R.id.law_refresh_view)), "people/getlitigationlist");
        // Rows added by the pull-up must still carry the searched 字, and 20 + 1 = 21 in all.
        for (String r : rows(list)) assertTrue(r, r.contains("浙02民初"));
        assertEquals(21, list.getAdapter().getCount());
    }

    @Test
    public void moreExecutionCasesAfterASearchStillMatchIt() {
        View v = page(a, R.id.tabviewPager, 1, ExecutioncaseFragment.class, "people/getexecutelist");
        ListView list = filled(v, R.id.LawsuitFragment_listview, 2);
        for (int i = 1; i <= 42; i++) { // every other case of this year has 测试壬某 as its applicant: 21, more than a page of 20
            Map<String, Object> row = new HashMap<>(Backend.table("exec_case").get(0));
            String party = i % 2 == 0 ? "测试壬某" : "测试癸某";
            // AH_BH runs from 301 to 342, giving each copy its own case number.
            row.put("AH_BH", String.valueOf(300 + i));
            row.put("AH", "(" + row.get("AH_NH") + ")浙01执" + (300 + i) + "号");
            row.put("ExecuteDSR", party);
            // DSR starts with the applicant; the list shows that name after 原告：, which the checks
            // at the end rely on.
            row.put("DSR", party + ",测试己公司");
            Backend.table("exec_case").add(row);
        }
        a.findViewById(R.id.title_xialabutton).performClick();
        type(a.getWindow().getDecorView(), R.id.exposure_dangshiren_edit, "测试壬某");
        after(() -> a.findViewById(R.id.exposure_ok_button).performClick(), "people/getexecutelist");
        assertEquals(20, list.getAdapter().getCount());
        after(() -> pullUp(v.findViewById(R.id.execut_refresh_view)), "people/getexecutelist");
        for (String r : rows(list)) assertTrue(r, r.contains("原告： 测试壬某"));
        assertEquals(21, list.getAdapter().getCount());
    }
}
