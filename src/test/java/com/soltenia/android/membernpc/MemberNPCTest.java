/*
 * Tests MemberNPC as the deputy of row 0 or row 1 sees it, with the backend reset before each
 * test. Each test launches the screen and switches bottom tabs by finding the tab's visible text
 * with Deputy.withText. It then checks titles, views, toasts, started intents or backend rows. A
 * tab switch is followed by a fixed 100 ms wait, since there is no condition to poll. Backend
 * effects such as the push binding or the new password are polled on the user map that
 * Deputy.login returns, which is the stored row itself.
 */
package com.soltenia.android.membernpc;

import static com.soltenia.android.Run.texts;
import static com.soltenia.android.Run.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.membernpc.fragment.InboxFragment;
import com.soltenia.android.membernpc.fragment.SuggestionsFragment;
import com.soltenia.android.membernpc.view.MailListActivity;
import com.soltenia.android.membernpc.view.MemberNPC;
import com.soltenia.android.membernpc.view.WorkBaogaoType;
import com.soltenia.android.provincialhighcourt.activity.MainActivityProject;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** MemberNPC, the deputies' main screen: its news categories, bottom tabs, push binding, service grid and "mine" page. */
@RunWith(RobolectricTestRunner.class)
public class MemberNPCTest {

    @Before
    public void backend() {
        Run.backend();
    }

    @Test
    public void newsTabShowsTheCategoriesOfTheDeputysKind() {
        Deputy.login(0);
        MemberNPC npc = Run.launch(MemberNPC.class);
        // The indicator holds the categories for a type 1 deputy (代表); polling waits for the
        // categories request to come back.
        assertTrue(waitFor(() -> texts(npc.findViewById(R.id.indicator)).equals(Arrays.asList("代表动态", "履职通报"))));
        assertTrue("the first category's page shows its news",
                waitFor(() -> texts(npc.findViewById(R.id.countnews_viewPager)).contains("代表座谈会在省高院举行")));
    }

    @Test
    public void leavingBeforeTheCategoriesArriveDoesNotCrash() {
        Deputy.login(0);
        // Synchronizing on the object stored under the "backend.tables" property holds back the
        // backend until the whole lifecycle has run. Waiting for "getnwwz" afterwards makes the
        // late reply get handled inside the test, which fails only if that handling throws.
        synchronized (System.getProperties().get("backend.tables")) { // the stand-in answers once the screen is gone
            Robolectric.buildActivity(MemberNPC.class).setup().pause().stop().destroy();
        }
        Run.waitForRequest("getnwwz");
    }

    @Test
    public void bottomTabsSwitchPagesAndTheAccountIsBoundForPushes() {
        Map<String, Object> u = Deputy.login(0);
        MemberNPC npc = Run.launch(MemberNPC.class);
        View tabs = npc.findViewById(R.id.tb);
        TextView title = npc.findViewById(R.id.titlebar_textview);
        // The titlebar_sss view is hidden on the first tab, and the check below shows it is hidden
        // again after returning to 信息通报.
        assertEquals(View.GONE, npc.findViewById(R.id.titlebar_sss).getVisibility());
        Deputy.withText(tabs, "服务").performClick();
        // waitFor with a condition that is never true just lets 100 ms of queued work run.
        waitFor(() -> false, 100);
        assertEquals("服务", title.getText().toString());
        assertTrue(npc.findViewById(R.id.npc_tongxunlu).isShown());
        Deputy.withText(tabs, "我的").performClick();
        waitFor(() -> false, 100);
        assertEquals("我的", title.getText().toString());
        // The mine page shows the logged-in row's name.
        assertEquals("测试代表一", ((TextView) npc.findViewById(R.id.npc_name)).getText().toString());
        Deputy.withText(tabs, "信息通报").performClick();
        assertEquals(View.GONE, npc.findViewById(R.id.titlebar_sss).getVisibility());
        // Binding adds "appid" to the same row map that the login stored, so the test can poll
        // that map directly.
        assertTrue("bind stores the push id on the account", waitFor(() -> u.containsKey("appid")));
    }

    /**
     * Launches the screen and switches to the named tab, with the same 100 ms wait the tab test
     * uses.
     */
    private static MemberNPC openTab(String tab) {
        MemberNPC npc = Run.launch(MemberNPC.class);
        Deputy.withText(npc.findViewById(R.id.tb), tab).performClick();
        waitFor(() -> false, 100);
        return npc;
    }

    /**
     * Clicks a view and returns the intent it started. Each call takes one started intent off the
     * queue, so it must come right after its own click.
     */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void serviceButtonsOpenTheirScreensAndAMemberGetsProposals() {
        Deputy.login(1);
        MemberNPC npc = openTab("服务");
        Intent proposals = click(npc, R.id.npc_rendajianyi);
        assertEquals(SuggestionsFragment.class.getName(), proposals.getComponent().getClassName());
        // Row 1 is type 2 (委员), so the proposals screen gets the title 政协提案.
        assertEquals("a type 2 member sends proposals", "政协提案", proposals.getStringExtra("title"));
        assertEquals(MailListActivity.class.getName(), click(npc, R.id.npc_tongxunlu).getComponent().getClassName());
        assertEquals(InboxFragment.class.getName(), click(npc, R.id.npc_shoujianxiang).getComponent().getClassName());
        assertEquals(WorkBaogaoType.class.getName(), click(npc, R.id.npc_worksbg).getComponent().getClassName());
    }

    @Test
    public void mineChangesThePasswordWithTheTextedCode() {
        Map<String, Object> u = Deputy.login(0);
        MemberNPC npc = openTab("我的");
        npc.findViewById(R.id.npcmine_editpass).performClick();
        Activity edit = Run.next(npc);
        // Asking for a code makes the backend store it under "yzm" on the row, which the second
        // submission reads back.
        edit.findViewById(R.id.judge_my_info_password_huoqu).performClick();
        assertTrue(waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) edit.findViewById(R.id.judge_my_info_password_newpass)).setText("new654321");
        ((EditText) edit.findViewById(R.id.judge_my_info_password_yanzheng)).setText("0000");
        edit.findViewById(R.id.judge_my_info_password_tijiao).performClick();
        // The wrong code "0000" is rejected with a toast, and the password stays at the seeded
        // "123456".
        assertTrue(waitFor(() -> "验证码错误！请重新输入！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("123456", u.get("pass"));
        ((EditText) edit.findViewById(R.id.judge_my_info_password_yanzheng)).setText((String) u.get("yzm"));
        edit.findViewById(R.id.judge_my_info_password_tijiao).performClick();
        // With the right code, the backend row changes first; the extra 200 ms wait lets the
        // success toast arrive before it is checked.
        waitFor(() -> "new654321".equals(u.get("pass")));
        waitFor(() -> false, 200);
        assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("new654321", u.get("pass"));
    }

    @Test
    public void mineExitGoesBackToThePublicMainScreen() {
        Deputy.login(0);
        MemberNPC npc = openTab("我的");
        // Exit starts MainActivityProject, and the check below shows MemberNPC finishes itself.
        assertEquals(MainActivityProject.class.getName(), click(npc, R.id.npc_fragment_tuichu).getComponent().getClassName());
        assertTrue(npc.isFinishing());
    }
}
