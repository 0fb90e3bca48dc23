/*
 * Exercises the four tabs of the commutation and parole screen: notices by court, execution
 * notices, hearing videos and parole documents. page opens a tab of commut_tabviewPager, and
 * opened checks which activity the screen started and returns its intent, so each test ends by
 * checking the extras a tapped row passes on: an id, a url constant from HttpUtil and, for some
 * tabs, the court or case number as "soure". The court tab nests a notice list inside each court
 * row, filled when that row is tapped.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import static com.soltenia.android.Run.waitFor;
import static com.soltenia.android.Run.after;
import static com.soltenia.android.provincialhighcourt.Screens.filled;
import static com.soltenia.android.Run.pullUp;
import static com.soltenia.android.Run.row;
import static com.soltenia.android.Run.rows;
import static com.soltenia.android.Run.started;
import static com.soltenia.android.Run.tap;
import static com.soltenia.android.Run.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import backend.Backend;
import com.soltenia.android.Run;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.Screens;
import com.soltenia.android.provincialhighcourt.activity.Commutationparole_Activity;
import com.soltenia.android.provincialhighcourt.activity.Livebroadcast_Activity;
import com.soltenia.android.provincialhighcourt.activity.SeeCaseinfo_Activity;
import com.soltenia.android.provincialhighcourt.fragment.Commutation.CaipanBooks_Fragment;
import com.soltenia.android.provincialhighcourt.fragment.Commutation.Courttrialvideo_Fragment;
import com.soltenia.android.provincialhighcourt.fragment.Commutation.KaiTingGonggao_Fragment;
import com.soltenia.android.provincialhighcourt.fragment.Commutation.LiAnPublicity_Fragment;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Commutation and parole (Commutationparole_Activity): notices by court, execution notices, hearing videos, parole documents. */
@RunWith(RobolectricTestRunner.class)
public class CommutationTest {
    /**
     * The screen under test, launched anew for each test by open.
     */
    private Commutationparole_Activity a;

    @Before
    public void open() {
        Run.backend();
        a = Run.launch(Commutationparole_Activity.class);
    }

    private View page(int i, Class<? extends Fragment> c) {
        return Screens.page(a, R.id.commut_tabviewPager, i, c);
    }

    /**
     * Fails the test when the next started activity is not of class c.
     */
    private Intent opened(Class<?> c) {
        Intent next = started(a);
        assertEquals(c.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void courtRowExpandsToItsNoticesAndOpensOne() {
        ListView courts = filled(page(0, CaipanBooks_Fragment.class), R.id.judg_listview, 2);
        assertEquals(Arrays.asList("浙江省高级人民法院", "杭州市中级人民法院"), rows(courts));
        // Tapping the Hangzhou court row expands it and loads that court's notices into the list
        // nested in the row.
        tap(courts, 1);
        // The nested notice list is reached through the adapter's view for row 1.
        ListView notices = courts.getAdapter().getView(1, null, courts).findViewById(R.id.adapter_item_listview);
        assertTrue(waitFor(() -> notices.getAdapter() != null));
        assertEquals(Arrays.asList("测试罪犯甲减刑公示", "测试罪犯乙假释公示"), rows(notices));
        tap(notices, 1);
        Intent open = opened(SeeCaseinfo_Activity.class);
        // Notice 82 is the Hangzhou court's second notice, and the court's name travels along as
        // soure.
        assertEquals("82", open.getStringExtra("id"));
        assertEquals(HttpUtil.GetCommuteGSInfo, open.getStringExtra("url"));
        assertEquals("杭州市中级人民法院", open.getStringExtra("soure"));
        // The provincial court has no notices in the default tables, so expanding it ends in the
        // 暂无列表数据 toast once its request is done.
        tap(courts, 0);
        after(() -> courts.getAdapter().getView(0, null, courts), "people/getcommutegslist");
        assertEquals("暂无列表数据", toast());
    }

    @Test
    public void twoExpandedCourtsEachKeepTheirOwnNotices() {
        // Adds notice 83 for the provincial court, so both expanded rows have notices to keep
        // apart.
        Backend.table("commute_gs").add(new HashMap<>(Map.of("ParoleId", "83", "ParoleTitle", "测试罪犯丙减刑公示",
                "ParoleAddDate", "2026-08-06", "CourtName", "浙江省高级人民法院")));
        ListView courts = filled(page(0, CaipanBooks_Fragment.class), R.id.judg_listview, 2);
        tap(courts, 1);
        // Row 1 is expanded first and row 0 after; row 0's later load must not replace row 1's
        // notices.
        tap(courts, 0);
        ListView notices = row(courts, 1).findViewById(R.id.adapter_item_listview);
        assertTrue(waitFor(() -> notices.getAdapter() != null));
        // Building row 0 sends its notice request; once it is done, row 1 must still list only
        // Hangzhou's two notices.
        after(() -> row(courts, 0), "people/getcommutegslist");
        assertEquals(Arrays.asList("测试罪犯甲减刑公示", "测试罪犯乙假释公示"), rows(notices));
        tap(notices, 1);
        assertEquals("82", opened(SeeCaseinfo_Activity.class).getStringExtra("id"));
    }

    @Test
    public void executionNoticesLoadMoreUntilTheServerHasNoMore() {
        View v = page(1, KaiTingGonggao_Fragment.class);
        // Three rows is the whole list, so the pull-up that follows finds nothing more.
        ListView list = filled(v, R.id.judg_listview, 3);
        assertEquals("测试执行公告1", rows(list).get(0));
        after(() -> pullUp(v.findViewById(R.id.judges_refresh_view)), "people/getexecuteinformationlist");
        assertEquals("没有更多公告了", toast());
        assertEquals(3, list.getAdapter().getCount());
        // The third row is notice 63, opened with the execution-information url.
        tap(list, 2);
        Intent open = opened(SeeCaseinfo_Activity.class);
        assertEquals("63", open.getStringExtra("id"));
        assertEquals(HttpUtil.GetExecuteInformationInfo, open.getStringExtra("url"));
    }

    @Test
    public void hearingVideoOpensInThePlayer() {
        // The video tab is a grid, which rows and tap handle like a list.
        AdapterView<?> grid = filled(page(2, Courttrialvideo_Fragment.class), R.id.courtt_gridView, 2);
        assertEquals(Arrays.asList("测试庭审录像一：合同纠纷", "测试庭审录像二：侵权纠纷"), rows(grid));
        tap(grid, 1);
        Intent open = opened(Livebroadcast_Activity.class);
        assertEquals("92", open.getStringExtra("id"));
        assertEquals("测试庭审录像二：侵权纠纷", open.getStringExtra("title"));
    }

    @Test
    public void paroleDocumentsListAndOpen() {
        ListView list = filled(page(3, LiAnPublicity_Fragment.class), R.id.judg_listview, 3);
        // A row joins case number and date with a space; the case number alone goes on as soure.
        assertEquals("(2026)浙01刑更1号 2026-09-11", rows(list).get(0));
        tap(list, 0);
        Intent open = opened(SeeCaseinfo_Activity.class);
        assertEquals("71", open.getStringExtra("id"));
        assertEquals(HttpUtil.GetCommuteParoleDocumentInfo, open.getStringExtra("url"));
        assertEquals("(2026)浙01刑更1号", open.getStringExtra("soure"));
    }
}
