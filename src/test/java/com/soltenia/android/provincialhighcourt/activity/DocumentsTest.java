/*
 * Robolectric tests for the verdict, typical case, template, statistics, video, search, news and
 * credit screens, each run against the backend Run.backend() prepares. List screens are opened
 * through CourtInfoTest.open with the path they request. Row texts are read with listTexts, and
 * started intents are either compared or launched again to check the web page or text the next
 * screen loads. Two helpers are shared inside the class: url reads the last URL loaded into
 * liti_webview, and search types a word and fires the keyboard search action. The paging test adds
 * rows to a backend table before opening the screen.
 */
package com.soltenia.android.provincialhighcourt.activity;

import static com.soltenia.android.Run.text;
import static com.soltenia.android.Run.tap;
import static com.soltenia.android.Run.listTexts;
import static com.soltenia.android.Run.started;
import static com.soltenia.android.provincialhighcourt.activity.CourtInfoTest.list;
import static com.soltenia.android.provincialhighcourt.activity.CourtInfoTest.loadedData;
import static com.soltenia.android.provincialhighcourt.activity.CourtInfoTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.soltenia.android.Run;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Verdicts, typical cases, templates, statistics, videos, the searches and the web pages they open. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    @Before
    public void backend() {
        Run.backend();
    }

    static String url(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.liti_webview)).getLastLoadedUrl();
    }

    /** Types a word and presses the keyboard's search key. */
    static void search(Activity a, int id, String word, String path) {
        // The search key is delivered through onEditorAction, so the text has to be in the field
        // before the action fires.
        EditText e = a.findViewById(id);
        // Makes the activity report this field as its current focus when the search action runs.
        shadowOf(a).setCurrentFocus(e);
        e.setText(word);
        Run.after(() -> e.onEditorAction(EditorInfo.IME_ACTION_SEARCH), path);
    }

    @Test
    public void verdictsAreListedCountedAndFiltered() {
        Verdictdocument_Activity a = open(Verdictdocument_Activity.class, "people/searchjudgmentbooklist");
        ListView l = list(a, R.id.LawsuitFragment_listview);
        assertTrue(listTexts(l).toString(), listTexts(l).containsAll(List.of("(2026)浙01民初101号", "(2026)浙01刑初5号", "(2026)浙民终8号")));
        // Before filtering, the total and the matching count are equal at 3.
        assertEquals("总共公开了3条文书—— 符合搜索条件的共有3条文书", text(a, R.id.caopbooks_number));
        a.findViewById(R.id.title_xialabutton).performClick();
        a.findViewById(R.id.anjian_type_button).performClick();
        // Row 2 of the case-type list filters to criminal cases: afterwards the criminal 刑初5号 is
        // shown and the civil 民初101号 is not.
        Run.after(() -> tap(list(a, R.id.anjian_type_listview), 2), "people/searchjudgmentbooklist");
        assertTrue(listTexts(l).contains("(2026)浙01刑初5号") && !listTexts(l).contains("(2026)浙01民初101号"));
        // The total stays at 3 while the matching count drops to 1, so the screen updates the two
        // numbers separately.
        assertEquals("总共公开了3条文书—— 符合搜索条件的共有1条文书", text(a, R.id.caopbooks_number));
        // A left-list row is chosen first, and the right list is tapped after the panel is
        // reopened. Only the first row is checked, because the test requires just that the
        // criminal case stays on top.
        tap(list(a, R.id.leftlistview_caipan), 1);
        a.findViewById(R.id.title_xialabutton).performClick();
        Run.after(() -> tap(list(a, R.id.rightlistview_caipan), 0), "people/searchjudgmentbooklist");
        assertEquals(List.of("(2026)浙01刑初5号"), listTexts(l).subList(0, 1));
    }

    @Test
    public void verdictsOfAChosenTypeArePagedOnWithoutGaps() {
        // Backend.table returns a mutable list of rows. Rows added before the screen opens are
        // part of what the listing request then answers.
        List<Map<String, Object>> rows = Backend.table("judgment_book");
        // i runs from 10 to 33, adding 24 copies with DocumentId 9110 to 9133 and case numbers
        // 民初210号 to 民初233号, enough to need more than one page.
        for (int i = 10; i < 34; i++) {
            // Copying into a new LinkedHashMap keeps row 0 itself unchanged while the copies
            // inherit its other fields, including AJLB.
            Map<String, Object> r = new LinkedHashMap<>(rows.get(0));
            r.put("DocumentId", "91" + i);
            r.put("AH", "(2026)浙01民初" + (200 + i) + "号");
            rows.add(r);
        }
        List<String> civil = new ArrayList<>();
        // The expected list is every civil row's case number in table order, computed after the
        // copies are added.
        for (Map<String, Object> r : rows) if ("民事".equals(r.get("AJLB"))) civil.add((String) r.get("AH"));
        Verdictdocument_Activity a = open(Verdictdocument_Activity.class, "people/searchjudgmentbooklist");
        a.findViewById(R.id.title_xialabutton).performClick();
        a.findViewById(R.id.anjian_type_button).performClick();
        // Type row 1 is the civil filter, matching the AJLB value collected above.
        Run.after(() -> tap(list(a, R.id.anjian_type_listview), 1), "people/searchjudgmentbooklist");
        // Pulling up loads the next page under the same filter. The full list must then equal the
        // civil rows exactly.
        Run.after(() -> Run.pullUp(a.findViewById(R.id.execut_refresh_view)), "people/searchjudgmentbooklist");
        List<String> shown = new ArrayList<>();
        for (List<String> r : Run.rowTexts(list(a, R.id.LawsuitFragment_listview))) shown.add(r.get(0));
        // List equality checks order, missing rows and repeats at once, so a page that skips or
        // repeats rows at the boundary fails here.
        assertEquals(civil, shown);
    }

    @Test
    public void filterPanelClosedWithItsButtonOpensAgainWithOneTap() {
        Verdictdocument_Activity a = open(Verdictdocument_Activity.class, "people/searchjudgmentbooklist");
        View panel = a.findViewById(R.id.caipan_books_layoutid);
        a.findViewById(R.id.title_xialabutton).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Hiding the panel with its own button must leave the title button's state such that the
        // next single click shows the panel again.
        a.findViewById(R.id.caipan_book_gonebtn).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        a.findViewById(R.id.title_xialabutton).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void verdictOpensItsDocument() {
        Verdictdocument_Activity a = open(Verdictdocument_Activity.class, "people/searchjudgmentbooklist");
        tap(list(a, R.id.LawsuitFragment_listview), 0);
        Intent next = started(a);
        // The first verdict row carries document id 9001. The document screen below is then opened
        // with that id.
        assertEquals("9001", next.getStringExtra("id"));
        LitigationInfo_WebView doc = open(LitigationInfo_WebView.class, "people/searchjudgmentbookdeatil", "id", "9001");
        // The detail answer for 9001 gives the page URL that the web view loads.
        assertEquals("http://203.0.113.10/wenshu/9001.html", url(doc));
        assertEquals(View.GONE, doc.findViewById(R.id.litilinearlayout).getVisibility());
    }

    @Test
    public void typicalCasesAreListedAndOpened() {
        SeeCase_Activity a = open(SeeCase_Activity.class, "people/gettypicalcaselist");
        ListView l = list(a, R.id.Documenttemplate_listview);
        assertTrue(listTexts(l).containsAll(List.of("测试典型案例一：民间借贷纠纷案", "测试典型案例二：劳动争议案")));
        tap(l, 0);
        Intent next = started(a);
        assertEquals("1", next.getStringExtra("falg"));
        // id and url are passed on unchanged from the list's intent, so the info screen works from
        // what the list handed over.
        SeeCaseinfo_Activity info = open(SeeCaseinfo_Activity.class, "people/gettypicalcaseinfo", "id", next.getStringExtra("id"),
                "url", next.getStringExtra("url"), "title", "典型案例", "falg", "1");
        assertEquals("测试典型案例一：民间借贷纠纷案", text(info, R.id.seecaseinfo_titletextview));
        assertEquals("来源：测试案例库", text(info, R.id.seecaseinfo_laiyuan));
        // trim removes any surrounding whitespace the screen puts around the case text.
        assertEquals("测试案情一", text(info, R.id.seecase_textview).trim());
    }

    @Test
    public void typicalCaseSearchShowsHitsOrSaysNothingFound() {
        // With falgs "search" the screen is launched directly and waits for a keyword instead of
        // loading the full list.
        SeeCase_Activity a = Run.launch(SeeCase_Activity.class, new Intent().putExtra("falgs", "search"));
        search(a, R.id.search_keyss, "劳动", "people/gettypicalcasesearch");
        assertEquals(List.of("测试典型案例二：劳动争议案"), listTexts(list(a, R.id.Documenttemplate_listview)));
        search(a, R.id.search_keyss, "没有的词", "people/gettypicalcasesearch");
        // A word with no hits replaces the list with the failure message in the loading text view.
        assertEquals("搜索失败，请重新输入关键字", text(a, R.id.beingloaded_icon_textview));
    }

    @Test
    public void documentTemplatesOpenInTheBrowser() {
        Documenttemplate_Activity a = open(Documenttemplate_Activity.class, "people/lawsuitbook");
        ListView l = list(a, R.id.Documenttemplate_listview);
        assertEquals(List.of("民事起诉状（样式）", "强制执行申请书（样式）"), listTexts(l));
        tap(l, 1);
        Intent next = started(a);
        assertEquals(Livebroadcast_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://203.0.113.10/doc/zxsqs.html", next.getStringExtra("linkurl"));
        // Launching the player screen with the same intent shows that it loads the "linkurl" extra
        // as is.
        assertEquals("http://203.0.113.10/doc/zxsqs.html", url(Run.launch(Livebroadcast_Activity.class, next)));
    }

    @Test
    public void deputiesWorkReportsOfTheChosenLevel() {
        // The extras dis "npc" and type "1" select the work-report listing and set the title bar
        // to 工作报告.
        Documenttemplate_Activity a = open(Documenttemplate_Activity.class, "mpeople/workreport", "dis", "npc", "type", "1");
        assertEquals("工作报告", text(a, R.id.titlebar_textview));
        assertEquals(List.of("宁波中院年度工作报告", "杭州中院年度工作报告"), listTexts(list(a, R.id.Documenttemplate_listview)));
    }

    @Test
    public void statisticsMenuOpensEachSeries() {
        CaseChartActivity a = Run.launch(CaseChartActivity.class);
        int[] buttons = {R.id.casechart_geren, R.id.casechart_shengnei, R.id.casechart_shengwai, R.id.casechart_zhengfu,
                R.id.casechart_dangwei, R.id.casechart_zuzhi, R.id.alldatabutton};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            Intent next = started(a);
            assertEquals(CaseChartinfoActivity.class.getName(), next.getComponent().getClassName());
            // Each button passes its 1-based position as fybm: the seventh, alldatabutton, gives
            // "7".
            assertEquals(String.valueOf(i + 1), next.getStringExtra("fybm"));
        }
        a.findViewById(R.id.shishicaseimagebutton).performClick();
        assertEquals(Livebroadcast_Activity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void statisticsOfASeriesAreListedAndOpened() {
        CaseChartinfoActivity a = open(CaseChartinfoActivity.class, "judge/datadoc", "fybm", "1", "title", "高院案件统计");
        ListView l = list(a, R.id.Documenttemplate_listview);
        assertEquals(List.of("测试高院2026年上半年案件统计", "测试高院2026年第三季度案件统计"), listTexts(l));
        tap(l, 1);
        assertEquals("http://203.0.113.10/stat/2.html", started(a).getStringExtra("linkurl"));
    }

    @Test
    public void videosAreListedAndPlayedOnTheVideoPage() {
        Videointroduction_Activity a = open(Videointroduction_Activity.class, "people/videoslist");
        GridView videos = a.findViewById(R.id.courtt_gridView);
        assertEquals(List.of("一起买卖合同纠纷的庭审"), listTexts(videos));
        tap(videos, 0);
        Intent next = started(a);
        assertEquals("xing", next.getStringExtra("falg"));
        Livebroadcast_Activity player = Run.launch(Livebroadcast_Activity.class, next);
        // The player URL is built from the URL-encoded title, a fixed type=trailer and the video
        // id 31.
        assertEquals("http://203.0.113.10/videos/index.php?title=" + Uri.encode("一起买卖合同纠纷的庭审") + "&type=trailer&id=31", url(player));
    }

    @Test
    public void noVideosShowTheServersAnswer() {
        // With the video table empty, the screen shows the server's empty-list message in place of
        // the grid.
        Backend.table("court_video").clear();
        Videointroduction_Activity a = open(Videointroduction_Activity.class, "people/videoslist");
        assertEquals("暂无视频", text(a, R.id.beingloaded_icon_textview));
    }

    @Test
    public void searchOverAllContentOpensTheHit() {
        Searchfunction_Activity a = Run.launch(Searchfunction_Activity.class);
        EditText key = a.findViewById(R.id.search_key);
        // Setting the text alone sends the search request. No search key is pressed.
        Run.after(() -> key.setText("执行"), "people/search");
        ListView l = list(a, R.id.searchall_listview);
        assertEquals(List.of("测试执行案件公开信息"), listTexts(l));
        // While results are shown, the shortcut group is hidden. With no result, the error text
        // becomes visible instead.
        assertEquals(View.GONE, a.findViewById(R.id.searchfun_group).getVisibility());
        tap(l, 0);
        Intent next = started(a);
        assertEquals("http://www.court-portal.example/art/2026/9/1/art_1.html", next.getStringExtra("link"));
        // The article screen loads the "link" extra unchanged.
        assertEquals("http://www.court-portal.example/art/2026/9/1/art_1.html", url(Run.launch(CourtLayoutWebview.class, next)));
        Run.after(() -> key.setText("无结果"), "people/search");
        assertEquals(View.VISIBLE, a.findViewById(R.id.error_none_textview).getVisibility());
    }

    @Test
    public void searchShortcutsOpenTheirScreens() {
        Searchfunction_Activity a = Run.launch(Searchfunction_Activity.class);
        a.findViewById(R.id.searchimg_2).performClick();
        Intent next = started(a);
        assertEquals(SeeCase_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("search", next.getStringExtra("falgs"));
        a.findViewById(R.id.searchimg_1).performClick();
        assertEquals(SearchNews_Activity.class.getName(), started(a).getComponent().getClassName());
        a.findViewById(R.id.searchimg_3).performClick();
        // The third shortcut only shows a toast and starts no screen.
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSearchShortcutOpensItsScreenAgainAfterComingBack() {
        // ActivityController is used instead of Run.launch so the test can drive pause, stop,
        // restart and resume itself.
        ActivityController<Searchfunction_Activity> screen = Robolectric.buildActivity(Searchfunction_Activity.class).setup();
        Searchfunction_Activity a = screen.get();
        a.findViewById(R.id.searchimg_1).performClick();
        assertEquals(SearchNews_Activity.class.getName(), started(a).getComponent().getClassName());
        screen.pause().stop().restart().resume(); // back from the news search
        a.findViewById(R.id.searchimg_1).performClick();
        Intent again = started(a);
        // A null intent here means the second click started nothing after the screen came back to
        // the front.
        assertNotNull("the shortcut opened nothing the second time", again);
        assertEquals(SearchNews_Activity.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void newsSearchOpensTheArticle() {
        SearchNews_Activity a = Run.launch(SearchNews_Activity.class);
        search(a, R.id.search_keysd, "普法", "common/getresult");
        ListView l = list(a, R.id.searchnews_listviews);
        assertEquals(List.of("测试法院开展普法宣传", "2026-09-11"), listTexts(l));
        tap(l, 0);
        Intent next = started(a);
        assertEquals("http://203.0.113.10/news/2.html", next.getStringExtra("htmlurl"));
        // Only the prefix is checked, because the screen appends a query string to htmlurl before
        // loading it.
        assertTrue(url(Run.launch(Advphoto_ActivityWeb.class, next)).startsWith("http://203.0.113.10/news/2.html?"));
        search(a, R.id.search_keysd, "无此新闻", "common/getresult");
        assertEquals("搜索失败，请重新输入关键字", text(a, R.id.beingloaded_icon_textview));
    }

    @Test
    public void newsArticleIsShown() {
        CourtLayoutWebview a = open(CourtLayoutWebview.class, "people/article", "falg", "news", "artid", "501");
        assertEquals("<p>测试法院新闻正文。</p>", loadedData(a));
    }

    @Test
    public void creditButtonsOpenTheCreditSite() {
        Creditinquiry_Activity a = Run.launch(Creditinquiry_Activity.class);
        int[] buttons = {R.id.crediti_shengnei, R.id.crediti_shengwai, R.id.crediti_geren, R.id.crediti_zhengfu,
                R.id.crediti_dangwei, R.id.crediti_zuzhi};
        String[] pages = {"enterpriseSearch.jsp", "otherSearch.jsp", "personCreditTips.jsp", "noneSearch.jsp?lb=z",
                "noneSearch.jsp?lb=s", "noneSearch.jsp?lb=n"};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            // Each button opens the credit site's mobile base URL plus its own page, with the lb
            // parameter picking among the three noneSearch pages.
            assertEquals("http://xyzj.zjcredit.gov.cn/zjcreditzwfw/mobile/" + pages[i], started(a).getStringExtra("linkurl"));
        }
    }

    @Test
    public void newsColumnIsListed() {
        FoundContentActivity a = open(FoundContentActivity.class, "judge/getnwwzlist", "titleid", "402", "title", "法院新闻");
        ListView l = list(a, R.id.foundlayout_listview);
        assertTrue(listTexts(l).containsAll(List.of("全省法院工作推进会召开", "高院发布年度审判工作白皮书")));
        tap(l, 1);
        Intent next = started(a);
        // The news row opens the judge package's Advphoto_ActivityWeb, not the one in this package
        // used above, passing the article id and the column id.
        assertEquals(com.soltenia.android.judge.activity.Advphoto_ActivityWeb.class.getName(), next.getComponent().getClassName());
        assertEquals("9102", next.getStringExtra("aid"));
        assertEquals("402", next.getStringExtra("titleid"));
    }

    @Test
    public void guideItemIsShownFromTheTextHandedOver() {
        // The text comes as HTML in the "content" extra, and no request is made. The shown text
        // must be free of the tags.
        SeeCaseinfo_Activity a = Run.launch(SeeCaseinfo_Activity.class, new Intent().putExtra("falg", "xing")
                .putExtra("title", "诉讼详情").putExtra("titles", "如何立案").putExtra("content", "<p>携带起诉状到立案窗口。</p>"));
        assertEquals("如何立案", text(a, R.id.seecaseinfo_titletextview));
        assertEquals("携带起诉状到立案窗口。", text(a, R.id.seecase_textview).trim());
    }
}
