/*
 * Robolectric tests of the news tab's five pager columns. Each test gets a column's view through
 * column, which launches a new main screen, switches to the news tab and turns the pager. The
 * tests then check the list rows, paging by pull-up, and the Intent or toast that a tapped row
 * produces.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import static com.soltenia.android.Run.waitFor;
import static com.soltenia.android.Run.after;
import static com.soltenia.android.Run.text;
import static com.soltenia.android.provincialhighcourt.Screens.filled;
import static com.soltenia.android.Run.pullUp;
import static com.soltenia.android.Run.rows;
import static com.soltenia.android.Run.started;
import static com.soltenia.android.Run.tap;
import static com.soltenia.android.Run.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.CourtLayoutWebview;
import com.soltenia.android.provincialhighcourt.activity.MainActivityProject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The news tab (Courtissued_Activity) and its columns: photo news, court dynamics, press conferences, trial guarantee, live court. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
    /**
     * Set again by each column call, so started(main) refers to the screen launched last.
     */
    private MainActivityProject main;

    @Before
    public void backend() {
        Run.backend();
    }

    /** Opens the news tab and turns its pager to the given column; answers that column's view. */
    private View column(int page) {
        // Each call launches a new main screen, so trialGuaranteeAndLiveCourtShowTheirOwnColumns
        // checks columns 3 and 4 on two separate screens.
        main = Run.launch(MainActivityProject.class);
        main.findViewById(R.id.course_btn).performClick();
        // The news pager appears only after the tab click takes effect, so it is awaited before it
        // is looked up.
        waitFor(() -> main.findViewById(R.id.countnews_viewPager) != null);
        ViewPager pager = main.findViewById(R.id.countnews_viewPager);
        pager.setCurrentItem(page);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    @Test
    public void photoNewsShowsCarouselAndPagesOfNewsAndOpensOne() {
        View v = column(0);
        ListView list = filled(v, R.id.photonews_listview, 2);
        // The carousel fills its caption from its own request, separately from the list, so its
        // text is awaited on its own.
        assertTrue("the carousel's own answer shows", waitFor(() -> "测试图片新闻一：法院开放日".equals(text(v, R.id.tv_intro))));
        assertEquals("/2", text(v, R.id.allposition_numtv));
        assertEquals(Arrays.asList("测试图片新闻一：法院开放日 2026-11-02", "测试图片新闻二：巡回审判进社区 2026-11-02"), rows(list));
        // The first pull-up adds the third photo news item, 2 + 1 = 3.
        pullUp(v.findViewById(R.id.news_refresh_view));
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("测试图片新闻三：调解工作室揭牌 2026-10-12", rows(list).get(2));
        // A second pull-up goes through /api/t/list.php again but finds nothing more, so the count
        // stays at 3.
        after(() -> pullUp(v.findViewById(R.id.news_refresh_view)), "/api/t/list.php");
        assertEquals(3, list.getAdapter().getCount());
        tap(list, 1);
        Intent open = started(main);
        assertEquals(CourtLayoutWebview.class.getName(), open.getComponent().getClassName());
        assertEquals("测试图片新闻二：巡回审判进社区", open.getStringExtra("title"));
        // The web view screen is launched with the tapped row's Intent, and the HTML it loads must
        // be the body of news item two.
        WebView page = Run.launch(CourtLayoutWebview.class, open).findViewById(R.id.liti_webview);
        assertEquals("<p>测试图片新闻二正文：巡回审判走进社区。</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void courtDynamicsLoadsMorePagesUntilAllAreShown() {
        // Court dynamics pages the same way as photo news: two items, then a third, then no more.
        View v = column(1);
        ListView list = filled(v, R.id.photonews_listview, 2);
        assertEquals(Arrays.asList("测试法院动态一：全省执行工作会议召开 2026-11-02", "测试法院动态二：诉讼服务中心升级 2026-11-02"), rows(list));
        pullUp(v.findViewById(R.id.news_refresh_view));
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("测试法院动态三：审判质效通报 2026-10-20", rows(list).get(2));
        after(() -> pullUp(v.findViewById(R.id.news_refresh_view)), "/api/t/list.php");
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void pressConferenceRowOpensItsArticles() {
        ListView list = filled(column(2), R.id.judg_listview, 2);
        assertEquals(Arrays.asList("测试发布会：第一季度新闻发布会", "测试发布会：第二季度新闻发布会"), rows(list));
        tap(list, 0);
        // getView is called again after the tap to get row 0's view, whose inner
        // adapter_item_listview holds the conference's articles once they are loaded.
        View row = list.getAdapter().getView(0, null, list);
        ListView articles = row.findViewById(R.id.adapter_item_listview);
        assertTrue(waitFor(() -> articles.getAdapter() != null));
        assertEquals(Arrays.asList("测试发布会文章一：第一季度审判数据 2026-11-02", "测试发布会文章二：典型案例发布 2026-11-02"), rows(articles));
        tap(articles, 1);
        Intent open = started(main);
        assertEquals(CourtLayoutWebview.class.getName(), open.getComponent().getClassName());
        // An article opens the web view screen with falg "news" and its artid (5102 for the second
        // article) instead of a title and body.
        assertEquals("news", open.getStringExtra("falg"));
        assertEquals("5102", open.getStringExtra("artid"));
    }

    @Test
    public void pressConferenceWithoutArticlesSaysSo() {
        ListView list = filled(column(2), R.id.judg_listview, 2);
        tap(list, 1);
        // Row 1 is the conference without articles. Its view is made again after the tap, and the
        // test then waits for the toast.
        list.getAdapter().getView(1, null, list);
        assertTrue(waitFor(() -> "暂无二级列表".equals(toast())));
    }

    @Test
    public void trialGuaranteeAndLiveCourtShowTheirOwnColumns() {
        // Columns 3 and 4 each hold a single row, taken from their own columns.
        assertEquals(Arrays.asList("测试审判保障一：信息化建设推进 2026-11-02"),
                rows(filled(column(3), R.id.photonews_listview, 1)));
        assertEquals(Arrays.asList("测试庭审直播一：买卖合同纠纷案 2026-11-02"),
                rows(filled(column(4), R.id.photonews_listview, 1)));
    }
}
