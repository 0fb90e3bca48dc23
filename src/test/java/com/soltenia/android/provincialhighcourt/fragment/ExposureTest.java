/*
 * Tests the exposure table screen, launched as an activity, whose two pager tabs list dishonest
 * persons and companies from the credit table. list opens a tab and waits for its first rows;
 * search opens the title's panel, types a name and confirms, waiting on "people/getcreditlist".
 * The tests check paging to the end, that a search narrows the list and stays in force when more
 * rows load, that an empty result shows a message, and that a relaunched screen lists its
 * companies once.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import static com.soltenia.android.Run.waitFor;
import static com.soltenia.android.Run.after;
import static com.soltenia.android.provincialhighcourt.Screens.page;
import static com.soltenia.android.Run.pullUp;
import static com.soltenia.android.Run.rows;
import static com.soltenia.android.Run.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.Backend;

/** The exposure table (ExposuretableFragment, an activity): dishonest persons and companies, and its search panel. */
@RunWith(RobolectricTestRunner.class)
public class ExposureTest {
    /**
     * The screen under test; the last test replaces it with a second launch.
     */
    private ExposuretableFragment a;

    @Before
    public void open() {
        Run.backend();
        a = Run.launch(ExposuretableFragment.class);
    }

    /**
     * Opens tab page and waits until its adapter has at least one row.
     */
    private ListView list(int page, Class<? extends android.support.v4.app.Fragment> c) {
        ListView list = page(a, R.id.tabviewPager, page, c, "people/getcreditlist").findViewById(R.id.LawsuitFragment_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    private void search(String name) {
        a.findViewById(R.id.title_xialabutton).performClick();
        type(a.getWindow().getDecorView(), R.id.exposur_name, name);
        after(() -> a.findViewById(R.id.exposuretable_determine).performClick(), "people/getcreditlist");
    }

    @Test
    public void personsOfTheCourtAreListedAndPagedToTheEnd() {
        ListView list = list(0, PersonalexposureFragment.class);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(rows(list).get(0).startsWith("测试失信人甲"));
        assertTrue(rows(list).get(0).contains("案\t号：(2026)浙01执301号"));
        assertTrue(rows(list).get(0), rows(list).get(0).contains("标的金额：10000") && rows(list).get(0).contains("未执行金额：8000"));
        // The pull-up goes to the list's parent; with only two persons it adds no rows.
        after(() -> pullUp((View) list.getParent()), "people/getcreditlist");
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void searchFindsThePersonOrSaysNothingFound() {
        ListView list = list(0, PersonalexposureFragment.class);
        search("乙");
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(rows(list).get(0).startsWith("测试失信人乙"));
        // With no match, the loading layout stays visible and shows the nothing-found text.
        search("无此人");
        View loading = a.findViewById(R.id.beingloading_layout);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals("没有查到相关信息", ((TextView) loading.findViewById(R.id.beingloaded_icon_textview)).getText().toString());
    }

    @Test
    public void loadingMoreKeepsToTheSearch() {
        // Adds fifteen persons named 测试失信人丙 with their own ids and case numbers; none contains 乙,
        // so a load-more that kept the search adds none of them.
        for (int i = 0; i < 15; i++)
            Backend.table("credit").add(Map.of("type", "1", "ReallyName", "测试失信人丙" + i, "CredentialsNumber", "33010019930303" + (1000 + i),
                    "AH", "(2026)浙01执4" + (10 + i) + "号", "ZXFY", "杭州市中级人民法院", "LARQ", "2026-05-01"));
        ListView list = list(0, PersonalexposureFragment.class);
        search("乙");
        after(() -> pullUp((View) list.getParent()), "people/getcreditlist");
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(rows(list).get(0).startsWith("测试失信人乙"));
    }

    @Test
    public void companiesAreListedOnceWhenReopenedAndSearchedOnTheirPage() {
        // The company tab is opened once on a first screen, then a second screen is launched; the
        // second must still show two companies, not a doubled list.
        list(1, CompanyExposureFragment.class);
        a = Run.launch(ExposuretableFragment.class);
        ListView list = list(1, CompanyExposureFragment.class);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(rows(list).get(0).startsWith("测试失信企业丙有限公司"));
        search("丁");
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(rows(list).get(0).startsWith("测试失信企业丁有限公司"));
    }
}
