/*
 * Robolectric tests drive the judge-side look-up and reading screens against the Backend tables,
 * with fg_test01 logged in by the LoggedInJudge setup before each test. Each test opens a screen,
 * either directly through open or through the main activity's service tab. It then types and
 * clicks with the Run helpers and waits for the named request to finish. Finally it asserts on
 * toasts, list texts, started intents or rows stored in the Backend. Tests that need other data or
 * another login call judge again, or add rows to a Backend table, before the request that should
 * see them.
 */
package com.soltenia.android.judge.activity;

import static com.soltenia.android.Run.click;
import static com.soltenia.android.Run.dialog;
import static com.soltenia.android.Run.listTexts;
import static com.soltenia.android.Run.started;
import static com.soltenia.android.Run.tap;
import static com.soltenia.android.Run.text;
import static com.soltenia.android.Run.toast;
import static com.soltenia.android.Run.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.soltenia.android.Run;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Livebroadcast_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Look-ups and reading: judicial inquiry, petitions, Zhejiang trial articles, videos, the handbook, error reports. */
@RunWith(RobolectricTestRunner.class)
public class JudgeQueryTest extends LoggedInJudge {

    /**
     * Opens the main activity and checks the lawyer-service radio button to switch tabs; waiting
     * 200 ms on a condition that is never true lets posted work run, so the tab's buttons exist
     * before a test clicks them.
     */
    private Activity service() {
        JudgeMainActivity main = open(JudgeMainActivity.class);
        ((RadioButton) main.findViewById(R.id.lawyerservice_btn)).setChecked(true);
        Run.waitFor(() -> false, 200);
        return main;
    }

    /**
     * Moves a ViewPager to the given page, then idles 300 ms so that page can load; tests that
     * wait for a request afterwards rely on the switch having started it.
     */
    private static void page(Activity a, int pager, int page) {
        ((ViewPager) a.findViewById(pager)).setCurrentItem(page);
        Run.waitFor(() -> false, 300);
    }

    @Test
    public void oneSearchCategoryIsCheckedAtATime() {
        Activity a = open(Judge_jiansuo_one.class);
        int[] groups = {R.id.judge_jiansuo_radiogroup_one, R.id.judge_jiansuo_radiogroup_two, R.id.judge_jiansuo_radiogroup_three};
        // anjian appears twice, so the loop also covers returning to a button after buttons in the
        // other two groups were checked.
        for (int id : new int[] {R.id.judge_jiansuo_anjian, R.id.judge_jiansuo_fagui, R.id.judge_jiansuo_baobiao,
                R.id.judge_jiansuo_anjian, R.id.judge_jiansuo_wancheng, R.id.judge_jiansuo_shipin}) {
            click(a, id);
            List<Integer> checked = new ArrayList<>();
            for (int g : groups)
                for (int i = 0; i < ((ViewGroup) a.findViewById(g)).getChildCount(); i++) {
                    View b = ((ViewGroup) a.findViewById(g)).getChildAt(i);
                    if (((RadioButton) b).isChecked()) checked.add(b.getId());
                }
            // A single-element list fails both when the clicked button stays unchecked and when a
            // button in another group keeps its check; for example, after fagui then baobiao, only
            // baobiao's id may be collected.
            assertEquals(Collections.singletonList(id), checked);
        }
    }

    @Test
    public void judicialInquiryIsForAuthorisedUsersOnly() {
        // The setup login differs from the authorised one in the next test only in its oid, 9001
        // instead of demo-user-1, and the toast shows this judge is refused.
        Activity main = service();
        click(main, R.id.judge_serviceonefragment_four_button);
        Activity a = Run.next(main);
        type(a, R.id.judge_sifachakong_edittext, "330000199202020022");
        click(a, R.id.judge_sifachakong_hj_buttton);
        assertEquals("抱歉，您没有权限查询！", toast());
    }

    @Test
    public void anAuthorisedUserLooksUpAHouseholdRegister() {
        // Logs in again with oid demo-user-1; before typing a number, the test checks that an
        // empty query field is rejected with a toast.
        judge("fg_test01", "FgTest01", "测试法官一", "demo-user-1", "1300", "1");
        Activity a = open(Judge_sifachakong_one.class);
        click(a, R.id.judge_sifachakong_hj_buttton);
        assertEquals("查询内容不能为空！", toast());
        type(a, R.id.judge_sifachakong_edittext, "330000199202020022");
        click(a, R.id.judge_sifachakong_hj_buttton);
        Run.waitForRequest("policecheck");
        assertTrue(listTexts(a.findViewById(R.id.judge_sifachakong_listview)).contains("户号：H0001"));
        type(a, R.id.judge_sifachakong_edittext, "330000199404040044");
        // Run.after wraps the click so the test waits for the next policecheck request rather than
        // the one already finished; the second ID number's result must replace the list, so H0001
        // is gone.
        Run.after(() -> a.findViewById(R.id.judge_sifachakong_hj_buttton).performClick(), "policecheck");
        assertFalse(listTexts(a.findViewById(R.id.judge_sifachakong_listview)).contains("户号：H0001"));
    }

    @Test
    public void socialSecurityIsLookedUpByIdNumberAndShowsOnlyThatPersonsRecords() {
        judge("fg_test01", "FgTest01", "测试法官一", "demo-user-1", "1300", "1");
        // One insured person whose cbxx holds a single employer entry, with cbxxts set to 1 to
        // match.
        Map<String, Object> insured = new HashMap<>();
        insured.put("sfzhm", "330000198808080088");
        insured.put("xm", "测试参保人丙");
        insured.put("lxdh", "13900000088");
        insured.put("hjszd", "测试市");
        insured.put("cbxxts", "1");
        insured.put("cbxx", Collections.singletonList(Collections.singletonMap("cbdw", "测试科技有限公司")));
        Backend.table("sbxx").add(insured);
        Activity a = open(Judge_sifachakong_one.class);
        type(a, R.id.judge_sifachakong_edittext, "330000198808080088");
        click(a, R.id.judge_sifachakong_shebaoinfp);
        Run.waitForRequest("getsbxx");
        assertTrue(listTexts(a.findViewById(R.id.judge_sifachakong_listview)).contains("测试科技有限公司"));
        // A copy of the insured row with another ID number, cbxxts 0 and no cbxx, so the second
        // look-up must clear the employer left from the first.
        Map<String, Object> uninsured = new HashMap<>(insured);
        uninsured.put("sfzhm", "330000199909090099");
        uninsured.put("xm", "测试未参保人丁");
        uninsured.put("cbxxts", "0");
        uninsured.remove("cbxx");
        Backend.table("sbxx").add(uninsured);
        type(a, R.id.judge_sifachakong_edittext, "330000199909090099");
        Run.after(() -> a.findViewById(R.id.judge_sifachakong_shebaoinfp).performClick(), "getsbxx");
        List<String> shown = listTexts(a.findViewById(R.id.judge_sifachakong_listview));
        assertTrue(shown.contains("测试未参保人丁"));
        assertFalse(shown.contains("测试科技有限公司"));
        // An ID number with no row in sbxx must end in the 无社保信息 toast rather than in a list.
        type(a, R.id.judge_sifachakong_edittext, "330000000000000000");
        click(a, R.id.judge_sifachakong_shebaoinfp);
        Run.waitForRequest("getsbxx");
        assertEquals("无社保信息", toast());
    }


    @Test
    public void courtPetitionsAreFoundAndOpened() {
        Activity main = service();
        click(main, R.id.judge_serviceonefragment_five_button);
        Activity top = Run.next(main);
        type(top, R.id.judge_xinfangxitong_right_xm, "信访人甲");
        click(top, R.id.judge_xinfangxitong_right_chaxun);
        Activity found = Run.next(top);
        Run.waitForRequest("getxf_fy");
        assertTrue(shown(found).contains("法院信访"));
        ListView list = found.findViewById(R.id.judge_yuyue_foodlist_listview);
        // The petitioner row is tapped by its text, and the detail activity it starts must show
        // the petition's case number.
        tap(list, "测试信访人甲");
        assertTrue(shown(Run.next(found)).contains("(2024)浙信001号"));
    }

    @Test
    public void aPetitionPageThatFailedIsAskedForAgain() {
        // Ten extra petitions whose names all contain 测试信访人 make the result long enough to need a
        // second page.
        for (int i = 0; i < 10; i++)
            Backend.table("judge_xinfang_fy").add(Map.of("xh", "2" + i, "xm", "测试信访人戊" + i, "xfah", "(2024)浙信1" + i + "号"));
        Activity top = open(Judge_xinfangxitong_top.class);
        type(top, R.id.judge_xinfangxitong_right_xm, "测试信访人");
        click(top, R.id.judge_xinfangxitong_right_chaxun);
        Activity found = Run.next(top);
        Run.waitForRequest("getxf_fy");
        View more = found.findViewById(R.id.judge_yuyue_foodlist_refreshlayout);
        // Pointing the HTTP proxy at port 1 makes the pull-up request fail, so the screen shows
        // 查询失败!; the finally block restores the port from backend.port so later requests and later
        // tests reach the Backend again.
        System.setProperty("http.proxyPort", "1"); // no network
        try {
            Run.pullUp(more);
            Run.waitFor(() -> "查询失败!".equals(toast()), 2000);
        } finally {
            System.setProperty("http.proxyPort", System.getProperty("backend.port"));
        }
        // A second pull-up must ask for the page that failed; a count of 11 shows it was appended
        // exactly once, neither skipped nor duplicated.
        Run.after(() -> Run.pullUp(more), "getxf_fy");
        assertEquals(11, ((ListView) found.findViewById(R.id.judge_yuyue_foodlist_listview)).getAdapter().getCount());
    }

    @Test
    public void procuratoratePetitionsAreFoundAndOpened() {
        Activity top = open(Judge_xinfangxitong_top.class);
        // Page 1 of the petition pager holds the procuratorate form, whose field and button ids
        // differ from the court form's, and its search sends getxf_jc.
        page(top, R.id.judge_xinfangxitong_top_viewpager, 1);
        type(top, R.id.judge_xinfangxitong_left_vname, "信访人乙");
        click(top, R.id.judge_xinfangxitong_left_chaxun);
        Activity found = Run.next(top);
        Run.waitForRequest("getxf_jc");
        assertTrue(shown(found).contains("检察院信访"));
        tap(found.findViewById(R.id.judge_yuyue_foodlist_listview), "测试信访人乙");
        assertTrue(shown(Run.next(found)).contains("JC2024001"));
    }

    @Test
    public void zhejiangTrialAndResearchArticlesOpen() {
        Activity main = service();
        click(main, R.id.judge_servicefragment_zhejiangshenpan);
        Activity a = Run.next(main);
        Run.waitForRequest("getzjsp");
        ListView articles = a.findViewById(R.id.judge_zhejiangshenpan_listview);
        tap(articles, "浙江审判2024年第1期");
        Activity article = Run.next(a);
        // The article opens in a WebView of the next activity, and Robolectric's shadow reports
        // the URL it was last asked to load.
        assertEquals("http://203.0.113.1/zjsp/2024-1.html", shadowOf((WebView) article.findViewById(R.id.judge_kuaidi_webview)).getLastLoadedUrl());
        // The research reports are on page 1 of the same pager, so the test waits for the research
        // request only after switching.
        page(a, R.id.judge_bananzhushou_viewpager, 1);
        Run.waitForRequest("research");
        assertTrue(shown(a).contains("关于金融借款案件审理情况的调研报告"));
    }

    @Test
    public void educationVideosAndTrialVideosOpen() {
        Activity main = service();
        click(main, R.id.video_guanli);
        Activity a = Run.next(main);
        // Education videos are tapped by position; the item at index 1 hands on a URL ending in
        // id=2 under the extra htmlurl.
        tap(a.findViewById(R.id.judge_zaixianjiaoyu_listview), 1);
        assertEquals("http://203.0.113.10/videos/index.php?type=education&id=2", started(a).getStringExtra("htmlurl"));
        page(a, R.id.judge_bananzhushou_viewpager, 1);
        Run.waitForRequest("videoslist");
        AdapterView<?> grid = a.findViewById(R.id.courtt_gridView);
        tap(grid, "一起买卖合同纠纷的庭审");
        Intent video = started(a);
        assertEquals(Livebroadcast_Activity.class.getName(), video.getComponent().getClassName());
        // A trial video opens Livebroadcast_Activity and passes only the video's id, 31, as a
        // string extra.
        assertEquals("31", video.getStringExtra("id"));
    }

    @Test
    public void theHandbookAndTheAnswersOpenTheirContent() {
        Activity main = service();
        click(main, R.id.judgeservicetwofragment_six_button);
        Activity helper = Run.next(main);
        ListView menu = helper.findViewById(R.id.Documenttemplate_listview);
        tap(menu, "技能手册");
        Activity book = Run.next(helper);
        Run.waitForRequest("handbook");
        tap(book.findViewById(R.id.judge_jinengshouce_listview), "立案登记操作指引");
        // The handbook entry passes its HTML content, not a link, under the extra named url.
        assertEquals("<p>第一步：核对起诉材料。</p>", started(book).getStringExtra("url"));
        // Both entries are tapped on the same helper menu, so the helper activity must still
        // answer taps after it has started the handbook.
        tap(menu, "疑难解答");
        Activity answers = Run.next(helper);
        Run.waitForRequest("answer");
        assertTrue(shown(answers).contains("疑难解答"));
        assertTrue(listTexts(answers.findViewById(R.id.judge_jinengshouce_listview)).contains("电子卷宗无法打开怎么办"));
    }

    @Test
    public void theCalculatorMenuHandsOnTheCalculatorPages() {
        // With falg set to public, the helper shows the calculator menu titled 计算工具, and each
        // entry passes a page address as linkurl.
        Activity tools = open(Judge_bananzhushou_two.class, new Intent().putExtra("falg", "public"));
        assertTrue(shown(tools).contains("计算工具"));
        tap(tools.findViewById(R.id.Documenttemplate_listview), "延迟利息计算器");
        assertEquals("http://203.0.113.1/court/threejsq/yc.html", started(tools).getStringExtra("linkurl"));
    }

    @Test
    public void anErrorReportNeedsATitleAndOneWayToReply() {
        // The submit checks run in order: type and title must both be filled, then a phone or an
        // email, and only then is people/error requested.
        Activity a = open(Judge_jiucuo.class, new Intent().putExtra("title", "我要纠错"));
        click(a, R.id.errorButton);
        assertEquals("请填写完整在提交！", toast());
        type(a, R.id.errorType_tv, "文字错误");
        type(a, R.id.errorTitle, "判决书页码有误");
        click(a, R.id.errorButton);
        assertEquals("联系电话与邮箱必填一项！", toast());
        type(a, R.id.errorPhone, "13900000001");
        click(a, R.id.errorButton);
        Run.waitForRequest("people/error");
        assertEquals("提交成功", toast());
        // row returns null when no stored report has this Title, so a submission that never
        // reached error_report fails here with a NullPointerException.
        Map<String, Object> report = row("error_report", "Title", "判决书页码有误");
        assertEquals("文字错误", report.get("type"));
        assertEquals("13900000001", report.get("phone"));
    }
}
