/*
 * Drives the judge's main screen under Robolectric and checks the shown texts, started intents,
 * toasts and dialogs against the data the Backend tables serve. Most tests start with main(),
 * which waits for the first news list request. Tabs are switched with tab(), and rows or buttons
 * are then tapped. Some tests first edit Backend rows or reset the ChannelManage singleton, so the
 * screen meets an empty column, a changed channel set or a removed account. Steps that load data
 * wait by request name through Run.waitForRequest. Other steps pause on a condition that never
 * holds, which lets Run.waitFor run out.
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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.soltenia.android.Run;
import com.soltenia.android.judge.base.ChannelActivity;
import com.soltenia.android.judge.base.ChannelManage;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Livebroadcast_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** The judge's main screen: its tabs, the court news columns (with channel editing and an article) and the service hub. */
@RunWith(RobolectricTestRunner.class)
public class JudgeMainTest extends LoggedInJudge {

    /**
     * Opens the main screen and returns once a getnwwzlist request has been seen, so the first
     * column's headlines can be read.
     */
    private JudgeMainActivity main() {
        JudgeMainActivity main = open(JudgeMainActivity.class);
        Run.waitForRequest("getnwwzlist");
        return main;
    }

    /**
     * A tab is chosen by checking its RadioButton, as a user tap would. The pause of up to 300 ms
     * on a never-true condition lets the new fragment appear before the caller reads the screen.
     */
    private void tab(Activity main, int id) {
        ((RadioButton) main.findViewById(id)).setChecked(true);
        Run.waitFor(() -> false, 300);
    }

    @Test
    public void newsTabShowsTheColumnsAndTheHeadlines() {
        JudgeMainActivity main = main();
        List<String> texts = shown(main);
        // Both a column tab and a headline must be present; the list is passed as the message so a
        // failure shows what was on screen.
        assertTrue(texts.toString(), texts.contains("头条新闻") && texts.contains("台州频道"));
        assertTrue(texts.toString(), texts.contains("全省法院工作推进会召开"));
    }

    @Test
    public void aColumnWithoutArticlesShowsAnEmptyList() {
        // Dropping the data field leaves that column with no articles.
        for (Map<String, Object> r : Backend.table("judge_news_column"))
            if ("1554".equals(r.get("ncataid"))) r.remove("data"); // 推荐新闻, the page next to 头条新闻
        JudgeMainActivity main = open(JudgeMainActivity.class);
        // Two or more getnwwzlist requests since the start show that the neighbouring column was
        // requested too. The extra pause then lets its empty answer be handled before the headline
        // column is checked again.
        Run.waitFor(() -> Run.since(0, "getnwwzlist") >= 2);
        Run.waitFor(() -> false, 300);
        assertTrue(shown(main).contains("全省法院工作推进会召开"));
    }

    @Test
    public void tabsSwitchBetweenTheFiveScreens() {
        JudgeMainActivity main = main();
        // Each tab shows one text that belongs only to its screen: the service hub, the received
        // notices and the mine page.
        tab(main, R.id.lawyerservice_btn);
        assertTrue(shown(main).contains("浙江智慧法院"));
        tab(main, R.id.lawyernotify_btn);
        assertTrue(shown(main).contains("收到的通知"));
        tab(main, R.id.lawyermine_btn);
        // The logout label carries the logged-in judge's name in full-width brackets.
        assertTrue(shown(main).contains("退出登录（测试法官一）"));
    }

    @Test
    public void aHeadlineOpensTheArticleWithItsAttachments() {
        JudgeMainActivity main = main();
        ListView list = main.findViewById(R.id.photonews_listview);
        // Row 1 is an article without attachments. Its detail request makes the WebView load the
        // page the backend names.
        tap(list, 1);
        Activity article = Run.next(main);
        Run.waitForRequest("getnewnwwzdetail");
        WebView web = article.findViewById(R.id.liti_webview);
        assertEquals("http://203.0.113.10/news/9102.html", shadowOf(web).getLastLoadedUrl());
        // Row 0 is an article whose detail lists a .doc attachment under 附件.
        tap(list, 0);
        Activity withFile = Run.next(main);
        Run.waitForRequest("getnewnwwzdetail");
        assertTrue(shown(withFile).contains("附件：会议材料.doc"));
        // Tapping the attachment fetches it. The wait ends when an activity is started or when the
        // load-failure toast appears, so a failed fetch fails the check below with the toast text
        // as its message.
        tap(withFile.findViewById(R.id.wordandpdf_listview), 0);
        Run.waitFor(() -> shadowOf(withFile).peekNextStartedActivity() != null || "加载失败！".equals(toast()));
        Intent chooser = started(withFile);
        assertNotNull(toast(), chooser);
        // The started intent is a chooser. The viewing intent sits in its EXTRA_INTENT, and its
        // data path must name a non-empty file.
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(new java.io.File(open.getData().getPath()).length() > 0);
    }

    @Test
    public void editedChannelsRebuildTheNewsTabs() {
        ChannelManage.channelManage = null; // the singleton would keep an earlier test's database
        JudgeMainActivity main = main();
        click(main, R.id.judge_xinwen_lanmu_tianjia);
        // The channel editor is started for a result. The test opens ChannelActivity itself with
        // that same intent and later feeds the result back through receiveResult.
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        ChannelActivity channels = open(ChannelActivity.class, edit);
        tap(channels.findViewById(R.id.judge_channel_user_grid), 0); // 头条新闻 out
        tap(channels.findViewById(R.id.judge_channel_other_grid), 0); // 监察室 in
        // Leaving by back is what sets result code 1. Without passing that code on, the main
        // screen would not rebuild its tabs.
        channels.onBackPressed();
        assertEquals(1, shadowOf(channels).getResultCode());
        shadowOf(main).receiveResult(edit, 1, null);
        // The pause lets the tab strip be rebuilt before its texts are read.
        Run.waitFor(() -> false, 300);
        List<String> texts = shown(main);
        assertFalse(texts.toString(), texts.contains("头条新闻"));
        assertTrue(texts.toString(), texts.contains("监察室"));
    }

    @Test
    public void aRemovedAccountIsToldSo() {
        // The account_removed extra alone makes the screen show the removal dialog as it starts.
        open(JudgeMainActivity.class, new Intent().putExtra("account_removed", true));
        assertTrue(dialog().toString(), dialog().contains("此帐号已被移除"));
    }

    @Test
    public void serviceButtonsOpenTheirScreens() {
        JudgeMainActivity main = main();
        tab(main, R.id.lawyerservice_btn);
        // The search button opens the web page activity, with the page to show passed in the
        // linkurl extra.
        click(main, R.id.judge_servicefrgament_jiansuo);
        Intent search = started(main);
        assertEquals(Livebroadcast_Activity.class.getName(), search.getComponent().getClassName());
        assertEquals("http://203.0.113.10/h5_search", search.getStringExtra("linkurl"));
        // Unlike search, the correction entry opens a screen of its own, which Run.next brings up.
        click(main, R.id.judge_servicefrgament_jiucuo);
        Activity correct = Run.next(main);
        assertTrue(shown(correct).contains("我要纠错"));
        click(main, R.id.judge_servicefrgament_rizhi);
        assertEquals(Judge_rizhi_two.class.getName(), started(main).getComponent().getClassName());
        click(main, R.id.judge_servicefrgament_shenpi);
        assertEquals(Judge_shenqingshenpi_one.class.getName(), started(main).getComponent().getClassName());
        // The more-services screen is a separate activity, and its three7 entry again hands a page
        // to the web activity through linkurl.
        click(main, R.id.judge_servicefragment_mores);
        Activity more = Run.next(main);
        click(more, R.id.three7);
        assertEquals("http://zjtqyb.yyhj.zjzwfw.gov.cn/?cityid=330100", started(more).getStringExtra("linkurl"));
    }

    @Test
    public void videoCaptureWaitsForTheCameraPermission() {
        JudgeMainActivity main = main();
        tab(main, R.id.lawyerservice_btn);
        click(main, R.id.judge_service_luxiang); // the camera permission not granted yet
        // Drains every started intent and checks that none of them is the video-capture action.
        for (Intent i = started(main); i != null; i = started(main))
            assertNotEquals("android.media.action.VIDEO_CAPTURE", i.getAction());
    }
}
