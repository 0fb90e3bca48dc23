/*
 * Robolectric tests of the main screen. Each test gets a fresh MainActivityProject after
 * Run.backend(), clicks a home button, a tab or a found column, and checks either the Intent
 * started next or the views that appear. press is the shared step for buttons that open another
 * screen. The tab tests use waitFor to wait until the fragment's views and list rows exist,
 * because these appear after the click returns.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import static com.soltenia.android.Run.listTexts;
import static com.soltenia.android.Run.waitFor;
import static com.soltenia.android.Run.started;
import static com.soltenia.android.Run.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.soltenia.android.Run;
import com.soltenia.android.judge.activity.Judge_bananzhushou_two;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.Screens;
import com.soltenia.android.provincialhighcourt.activity.Caseinquiry_Activity;
import com.soltenia.android.provincialhighcourt.activity.Commutationparole_Activity;
import com.soltenia.android.provincialhighcourt.activity.Courtprofile_Activity;
import com.soltenia.android.provincialhighcourt.activity.Exposuretable_Activity;
import com.soltenia.android.provincialhighcourt.activity.Feedback_Fragmentactivity;
import com.soltenia.android.provincialhighcourt.activity.FoundContentActivity;
import com.soltenia.android.provincialhighcourt.activity.Judicialdocuments_Activity;
import com.soltenia.android.provincialhighcourt.activity.Livebroadcast_Activity;
import com.soltenia.android.provincialhighcourt.activity.MainActivityProject;
import com.soltenia.android.provincialhighcourt.activity.PracticeDirections_Activity;
import com.soltenia.android.provincialhighcourt.activity.SeeCaseFragmentActivity;
import com.soltenia.android.provincialhighcourt.activity.Verdictdocument_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The main screen's home tab (Home_Fragment with its two button pages) and found tab (Found_Fragment). */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Set again in start before every test, so started(main) only sees Intents from the current
     * test.
     */
    private MainActivityProject main;

    @Before
    public void start() {
        Run.backend();
        main = Run.launch(MainActivityProject.class);
    }

    /**
     * Clicks a view of the main window by id, checks that the Intent started next targets opens,
     * and returns that Intent for extra checks.
     */
    private Intent press(int button, Class<?> opens) {
        main.findViewById(button).performClick();
        Intent next = started(main);
        assertEquals(opens.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        // Each press checks the Intent started by its own click, one after another.
        press(R.id.Caseinquirybutton, Caseinquiry_Activity.class);
        press(R.id.Exposuretablebutton, Exposuretable_Activity.class);
        press(R.id.Commutationparole_imagebtn, Commutationparole_Activity.class);
        press(R.id.Verdictdocumentbutton, Verdictdocument_Activity.class);
        press(R.id.feedback_imagebtn, Feedback_Fragmentactivity.class);
        press(R.id.home_racticedirections, PracticeDirections_Activity.class);
        press(R.id.home_Judicialdocuments, Judicialdocuments_Activity.class);
        press(R.id.seecase_imagebtn, SeeCaseFragmentActivity.class);
        // Three buttons also pass an extra: linkurl for the live court screen, falg "public" for
        // Judge_bananzhushou_two and falg "222" for Courtprofile_Activity.
        assertEquals("http://m.zj.sifayun.com", press(R.id.home_tingshenxc, Livebroadcast_Activity.class).getStringExtra("linkurl"));
        assertEquals("public", press(R.id.Computingequipment_image, Judge_bananzhushou_two.class).getStringExtra("falg"));
        assertEquals("222", press(R.id.faguaninfo_imagebutton, Courtprofile_Activity.class).getStringExtra("falg"));
    }

    @Test
    public void courtReleaseButtonSwitchesToTheNewsTab() {
        // This button starts no screen. It checks the course_btn radio button, and the news pager
        // then appears in the same activity.
        main.findViewById(R.id.fayuanfabu).performClick();
        assertEquals(R.id.course_btn, ((RadioGroup) main.findViewById(R.id.radio_group)).getCheckedRadioButtonId());
        assertTrue(waitFor(() -> main.findViewById(R.id.countnews_viewPager) != null));
    }

    @Test
    public void foundTabListsItsColumnsAndOpensThem() {
        main.findViewById(R.id.space_btn).performClick();
        // The found tab's list only exists once its fragment view is made, so its presence is
        // awaited before the list is read.
        assertTrue(waitFor(() -> main.findViewById(R.id.found_listview) != null));
        ListView list = main.findViewById(R.id.found_listview);
        // The rows arrive after the list exists, so the count of two columns is awaited as well.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));
        tap(list, 0);
        Intent first = started(main);
        assertEquals(FoundContentActivity.class.getName(), first.getComponent().getClassName());
        // The first column passes id 61, its title and titleid 1560. The second passes titleid
        // 1561.
        assertEquals("61", first.getStringExtra("id"));
        assertEquals("测试发现栏目一", first.getStringExtra("title"));
        assertEquals("1560", first.getStringExtra("titleid"));
        tap(list, 1);
        assertEquals("1561", started(main).getStringExtra("titleid"));
    }

    @Test
    public void foundTabWeixinAndWeiboShowTheirOwnArticles() {
        main.findViewById(R.id.space_btn).performClick();
        assertTrue(waitFor(() -> main.findViewById(R.id.found_weixing) != null));
        main.findViewById(R.id.found_weixing).performClick();
        // found_weixing opens another activity. Run.next gives that activity, and its list is
        // looked up from its decor view.
        Activity weixin = Run.next(main);
        List<String> articles = listTexts(Screens.filled(weixin.getWindow().getDecorView(), R.id.foundlayout_listview, 2));
        // containsAll is used instead of equality, so extra rows or another order still pass. The
        // message shows the actual rows if the check fails.
        assertTrue(articles.toString(), articles.containsAll(List.of("测试公众号文章一", "测试公众号文章二")));
        // The weibo button is also clicked on the main screen, not on the weixin screen.
        main.findViewById(R.id.found_weibo).performClick();
        Activity weibo = Run.next(main);
        ListView posts = Screens.filled(weibo.getWindow().getDecorView(), R.id.foundlayout_listview, 1);
        assertEquals("测试微博一", listTexts(posts).get(0));
        tap(posts, 0);
        // Tapping the single post sends its linkurl to the next screen, read from the weibo
        // activity's started Intent.
        assertEquals("http://203.0.113.10/wb/1.html", started(weibo).getStringExtra("linkurl"));
    }
}
