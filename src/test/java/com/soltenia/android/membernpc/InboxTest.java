/*
 * Robolectric tests of the inbox fragment against the seeded backend tables. Each test resets the
 * tables, stores a deputy's login with Deputy.login, launches InboxFragment and waits for its
 * asynchronous load before checking the list, the latest toast or a notice row. The tests read and
 * change the "judge_notice_in" table directly, so a table edit is seen only by a load that runs
 * after it: the first launch, or a pull-down reload.
 */
package com.soltenia.android.membernpc;

import static com.soltenia.android.Run.texts;
import static com.soltenia.android.Run.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.soltenia.android.Run;
import com.soltenia.android.membernpc.fragment.InboxFragment;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import backend.Backend;

/** The inbox (收件箱): the deputy's own notices, newest first, and a notice's detail (which marks it read). */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    @Before
    public void backend() {
        Run.backend();
    }

    /**
     * Finds a seeded notice by its nId so a test can watch its status field change, and fails the
     * test instead of returning null when there is none.
     */
    private static Map<String, Object> notice(String id) {
        for (Map<String, Object> n : Backend.table("judge_notice_in")) if (id.equals(n.get("nId"))) return n;
        throw new AssertionError("no notice " + id);
    }

    @Test
    public void listsTheDeputysNoticesAndOpensOne() {
        Deputy.login(0);
        InboxFragment inbox = Run.launch(InboxFragment.class);
        ListView list = inbox.findViewById(R.id.judg_listview);
        // The load is asynchronous, so the adapter count is polled; a count of 2 means both of row
        // 0's seeded notices arrived.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));
        // Each row gives its title and then its time, and the 03-05 notice comes before the 03-01
        // one, which checks newest-first order.
        assertEquals(Arrays.asList("旁听庭审邀请", "2024-03-05 10:30:00", "关于召开代表座谈会的通知", "2024-03-01 09:00:00"),
                Run.listTexts(list));
        // Position 1 is the second, older notice, whose row the read check below finds under nId
        // "601".
        shadowOf(list).performItemClick(1);
        Activity detail = Run.next(inbox);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList(
                "通知详情", "关于召开代表座谈会的通知", "2024-03-01 09:00:00", "请于下周三上午到院参加座谈。")));
        // Marking read goes through a backend call, so the row's status is polled until it becomes
        // "1".
        assertTrue("opening a notice marks it read", waitFor(() -> "1".equals(notice("601").get("status"))));
    }

    @Test
    public void anEmptyInboxSaysThereAreNoNotices() {
        // Deleting these rows before the launch means the first load finds nothing, which the
        // toast and the zero count below check.
        Backend.table("judge_notice_in").removeIf(n -> "13900000009".equals(n.get("account")));
        Deputy.login(1);
        InboxFragment inbox = Run.launch(InboxFragment.class);
        assertTrue(waitFor(() -> "暂无通知".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, ((ListView) inbox.findViewById(R.id.judg_listview)).getAdapter().getCount());
    }

    @Test
    public void aReloadThatFindsNoNoticesEmptiesTheShownList() {
        String phone = (String) Deputy.login(0).get("phone");
        InboxFragment inbox = Run.launch(InboxFragment.class);
        ListView list = inbox.findViewById(R.id.judg_listview);
        assertTrue(waitFor(() -> list.getCount() == 2));
        // Rows are removed only after the first load, so only the pull-down reload sees an empty
        // inbox; the count check then proves the two rows shown earlier were dropped, not kept.
        Backend.table("judge_notice_in").removeIf(n -> phone.equals(n.get("account")));
        Run.pullDown(inbox.findViewById(R.id.judges_refresh_view));
        assertTrue(waitFor(() -> "暂无通知".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("the old rows are gone, so none can be tapped", 0, list.getCount());
    }
}
