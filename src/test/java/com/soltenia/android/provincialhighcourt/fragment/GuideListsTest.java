/*
 * Robolectric tests that drive the guide and legal-text screens against the Backend server. Each
 * test launches a screen, takes one page of its pager, waits for that page's list to fill and
 * checks the row texts. Most tests then narrow the rows with a search or load more with a pull-up,
 * tap a row and check the extras on the Intent that the tap starts. The helpers opened, search and
 * file hold the steps several tests share: checking where an Intent goes, typing into the title
 * bar's search panel, and launching the detail screen an Intent names to read what it shows.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import static com.soltenia.android.Run.after;
import static com.soltenia.android.provincialhighcourt.Screens.filled;
import static com.soltenia.android.provincialhighcourt.Screens.page;
import static com.soltenia.android.Run.pullDown;
import static com.soltenia.android.Run.pullUp;
import static com.soltenia.android.Run.rows;
import static com.soltenia.android.Run.started;
import static com.soltenia.android.Run.tap;
import static com.soltenia.android.Run.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.soltenia.android.Run;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Judicialdocuments_Activity;
import com.soltenia.android.provincialhighcourt.activity.LitigationInfo_WebView;
import com.soltenia.android.provincialhighcourt.activity.PracticeDirections_Activity;
import com.soltenia.android.provincialhighcourt.activity.SeeCaseFragmentActivity;
import com.soltenia.android.provincialhighcourt.activity.SeeCaseinfo_Activity;
import com.soltenia.android.provincialhighcourt.activity.Sunshinejindex_Activity;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * The lists of guides and legal texts: litigation guide and common questions (PracticeDirections_Activity), typical
 * cases (SeeCaseFragment), judgment documents (LitigationGuideFragment), judicial files (JudicialFile_Fragment/s).
 */
@RunWith(RobolectricTestRunner.class)
public class GuideListsTest {

    @Before
    public void backend() {
        Run.backend();
    }

    /**
     * Takes the Intent that Run.started reports for from and fails unless its target is c,
     * compared by full class name. The Intent is returned so callers can go on to check its
     * extras.
     */
    private static Intent opened(Activity from, Class<?> c) {
        Intent next = started(from);
        assertEquals(c.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The screen's own search panel (its pages' layout has views of the same ids, so it is found beside the pager). */
    private static void search(Activity a, String word) {
        a.findViewById(R.id.title_xialabutton).performClick();
        // A plain a.findViewById(R.id.hearing_edittext) could return a view inside one of the
        // pager's pages, so the panel is reached by position instead: index 1 among the children
        // of the pager's grandparent. Moving the panel or the pager in the layout breaks this
        // lookup.
        View panel = ((ViewGroup) a.findViewById(R.id.tabviewPager).getParent().getParent()).getChildAt(1);
        type(panel, R.id.hearing_edittext, word);
        panel.findViewById(R.id.hearing_button).performClick();
    }

    @Test
    public void litigationGuideListsSearchesAndOpensAGuide() {
        PracticeDirections_Activity a = Run.launch(PracticeDirections_Activity.class);
        // Page 0 must be a SuSongzhiyFragment that asks people/getguide, and the test waits for
        // its list to hold two guides.
        ListView list = filled(page(a, R.id.tabviewPager, 0, SuSongzhiyFragment.class, "people/getguide"), R.id.Documenttemplate_listview, 2);
        assertEquals(Arrays.asList("测试诉讼指引一：民事案件立案流程", "测试诉讼指引二：执行案件申请须知"), rows(list));
        // The search goes through the same people/getguide path as the first load. The rows are
        // still read from the same ListView object, so the fragment has to refill that list rather
        // than build a new one. Only the second title contains 执行, so two rows become one.
        after(() -> search(a, "执行"), "people/getguide");
        assertEquals(Arrays.asList("测试诉讼指引二：执行案件申请须知"), rows(list));
        // Row 0 is now the execution guide, so its title and content go out as titles and content,
        // and title carries the fixed heading for guide details.
        tap(list, 0);
        Intent open = opened(a, SeeCaseinfo_Activity.class);
        assertEquals("测试诉讼指引二：执行案件申请须知", open.getStringExtra("titles"));
        assertEquals("测试内容：提交执行申请书和生效法律文书。", open.getStringExtra("content"));
        assertEquals("诉讼详情", open.getStringExtra("title"));
    }

    @Test
    public void commonQuestionsPageSearchAndOpen() {
        PracticeDirections_Activity a = Run.launch(PracticeDirections_Activity.class);
        // Page 1 of the same pager is the common-questions fragment, which loads through
        // people/getquestionsearch.
        View v = page(a, R.id.tabviewPager, 1, QuestionFragment.class, "people/getquestionsearch");
        ListView list = filled(v, R.id.questionFragment_listview, 2);
        // With both seed questions already shown, a pull-up that asks for more must add nothing,
        // so the count stays at 2 and no row is repeated.
        after(() -> pullUp(v.findViewById(R.id.question_refresh_view)), "people/getquestionsearch");
        assertEquals(2, list.getAdapter().getCount());
        // 立案 appears only in question two, so the search leaves one row.
        after(() -> search(a, "立案"), "people/getquestionsearch");
        assertEquals(Arrays.asList("测试问题二：立案需要带哪些材料？"), rows(list));
        tap(list, 0);
        Intent open = opened(a, SeeCaseinfo_Activity.class);
        // Questions open the same detail screen as guides but with their own heading in title.
        assertEquals("问题详情", open.getStringExtra("title"));
        assertEquals("测试解答：起诉状、身份证明和证据材料。", open.getStringExtra("content"));
    }

    @Test
    public void moreCommonQuestionsAfterASearchStillMatchIt() {
        for (int i = 3; i <= 21; i++) { // 21 questions, more than a page of 20; only 测试问题二 is about 立案
            // Backend.table returns the live rows, so row 0 is copied before editing; putting into
            // row 0 itself would change the seed question. Each copy keeps every other field of
            // that question, and only id and title differ.
            Map<String, Object> q = new HashMap<>(Backend.table("question").get(0));
            q.put("id", String.valueOf(i));
            q.put("title", "测试问题" + i + "：如何申请诉讼费缓交？");
            // The rows are added before the screen launches, so its first request already sees all
            // 21.
            Backend.table("question").add(q);
        }
        PracticeDirections_Activity a = Run.launch(PracticeDirections_Activity.class);
        View v = page(a, R.id.tabviewPager, 1, QuestionFragment.class);
        // Only 20 of the 21 questions are expected on the first load.
        ListView list = filled(v, R.id.questionFragment_listview, 20);
        after(() -> search(a, "立案"), "people/getquestionsearch");
        // The pull-up comes after the search and must page through the search results, not the
        // whole table. With a single match there is nothing more to load, so none of the 19 added
        // questions may appear.
        after(() -> pullUp(v.findViewById(R.id.question_refresh_view)), "people/getquestionsearch");
        assertEquals(Arrays.asList("测试问题二：立案需要带哪些材料？"), rows(list));
    }

    @Test
    public void typicalCasesListSearchAndOpen() {
        SeeCaseFragmentActivity a = Run.launch(SeeCaseFragmentActivity.class);
        View v = page(a, R.id.tabviewPager, 0, SeeCaseFragment.class);
        ListView list = filled(v, R.id.Documenttemplate_listview, 2);
        assertEquals(Arrays.asList("测试典型案例一：民间借贷纠纷案", "测试典型案例二：劳动争议案"), rows(list));
        EditText search = v.findViewById(R.id.search_case_edittexta);
        search.requestFocus();
        shadowOf(a).setCurrentFocus(search); // the person taps into the box
        search.setText("劳动");
        // This screen has no title-bar panel. Its search is started by sending the keyboard's
        // search action to the box, and Run.after is given the people/gettypicalcasesearch path.
        after(() -> search.onEditorAction(EditorInfo.IME_ACTION_SEARCH), "people/gettypicalcasesearch");
        assertEquals(Arrays.asList("测试典型案例二：劳动争议案"), rows(list));
        tap(list, 0);
        Intent open = opened(a, SeeCaseinfo_Activity.class);
        // A typical case passes its id (32 for the second case), the info URL
        // HttpUtil.GetTypicalCaseInfo and falg "1" instead of the text itself.
        assertEquals("32", open.getStringExtra("id"));
        assertEquals(HttpUtil.GetTypicalCaseInfo, open.getStringExtra("url"));
        assertEquals("1", open.getStringExtra("falg"));
    }

    @Test
    public void judgmentDocumentsListAndOpen() {
        Sunshinejindex_Activity a = Run.launch(Sunshinejindex_Activity.class);
        // Each judgment row joins the case number, the court and the time into one text.
        ListView list = filled(page(a, R.id.tabviewPager, 0, LitigationGuideFragment.class), R.id.judg_listview, 3);
        assertEquals("(2026)浙01民初101号 杭州市中级人民法院 时间：2026-06-01", rows(list).get(0));
        // Index 2 is the third document, whose id 9003 goes to LitigationInfo_WebView.
        tap(list, 2);
        assertEquals("9003", opened(a, LitigationInfo_WebView.class).getStringExtra("id"));
    }

    @Test
    public void judicialFilesPageByIndexWindowAndOpen() {
        Judicialdocuments_Activity a = Run.launch(Judicialdocuments_Activity.class);
        View v = page(a, R.id.tabviewPager, 0, JudicialFile_Fragment.class);
        // Twelve files are expected on the first load.
        ListView list = filled(v, R.id.JudicialFile_listview, 12);
        assertEquals(12, list.getAdapter().getCount());
        pullDown(v.findViewById(R.id.JudicialFile_refresh_view)); // a pull down first must not stop the paging
        // The pull-up adds two more files, 12 + 2 = 14, so the fourteenth title sits at index 13.
        after(() -> pullUp(v.findViewById(R.id.JudicialFile_refresh_view)), "people/getcourthighestguidefilelist");
        assertEquals(14, list.getAdapter().getCount());
        assertEquals("测试最高法指导文件14", rows(list).get(13));
        tap(list, 13);
        Intent open = opened(a, SeeCaseinfo_Activity.class);
        // File fourteen carries id 114 and the Supreme Court info URL.
        assertEquals("114", open.getStringExtra("id"));
        assertEquals(HttpUtil.GetCourtHighestGuideFileInfo, open.getStringExtra("url"));
        assertEquals(Arrays.asList("测试最高法指导文件14", "<p>测试最高法指导文件14正文。</p>"), file(open, "getcourthighestguidefileinfo"));
        // Page 1 holds the court's own files. It reuses the list id JudicialFile_listview but
        // hands out a different info URL.
        ListView court = filled(page(a, R.id.tabviewPager, 1, JudicialFile_Fragments.class), R.id.JudicialFile_listview, 3);
        tap(court, 0);
        Intent courtFile = opened(a, SeeCaseinfo_Activity.class);
        assertEquals(HttpUtil.GetCourtGuideFileInfo, courtFile.getStringExtra("url"));
        assertEquals(Arrays.asList("测试本院指导文件1", "<p>测试本院指导文件1正文。</p>"), file(courtFile, "getcourtguidefileinfo"));
    }

    /** Opens the file's page as Android would and answers its title and the body its web view was given. */
    private static List<String> file(Intent open, String path) {
        // A one-element array lets the lambda store the launched activity, since a lambda can only
        // capture effectively final locals.
        SeeCaseinfo_Activity[] info = new SeeCaseinfo_Activity[1];
        // The detail screen is launched with the tap's own Intent, and Run.after is given the info
        // path it is expected to ask for.
        after(() -> info[0] = Run.launch(SeeCaseinfo_Activity.class, open), path);
        WebView body = info[0].findViewById(R.id.seecase_webview);
        // The body is read from the web view shadow's last loadDataWithBaseURL call. When there
        // was no such call the second element is null, so the list comparison fails instead of a
        // NullPointerException.
        return Arrays.asList(Run.text(info[0], R.id.seecaseinfo_tv),
                shadowOf(body).getLastLoadDataWithBaseURL() == null ? null : shadowOf(body).getLastLoadDataWithBaseURL().data);
    }
}
