/*
 * Drives the deputy's suggestion screens under Robolectric against the Backend tables. Each test
 * logs a deputy in with Deputy.login, then opens SuggestionsFragment through open, which returns
 * only after the first load has settled. It then checks rows, paging, reload, the empty case or
 * the SuggestActivity form. Rows are added to or removed from Backend.table("npc_msg") before the
 * screen opens, so its first load already sees them, and afterwards the same table shows what the
 * form stored.
 */
package com.soltenia.android.membernpc;

import static com.soltenia.android.Run.texts;
import static com.soltenia.android.Run.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.membernpc.fragment.SuggestionsFragment;
import com.soltenia.android.membernpc.view.SuggestActivity;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** The deputy's suggestions (人大建议/政协提案): the list with its pages and detail, and the form that sends a new one. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionsTest {

    /**
     * Calls Run.backend() before every test, and the counts below rely on the rows it leaves:
     * npc_msg holds three, which is why a refused send leaves 3 and a stored one makes 4.
     */
    @Before
    public void backend() {
        Run.backend();
    }

    /**
     * Starts the fragment with the title extra that the title bar then shows. It returns once the
     * loading label is hidden or reads anything but 正在加载……, which covers a filled list and also an
     * empty one whose label turns to a message such as 列表暂无数据.
     */
    private static SuggestionsFragment open(String title) {
        SuggestionsFragment s = Run.launch(SuggestionsFragment.class, new Intent().putExtra("title", title));
        TextView loading = s.findViewById(R.id.beingloaded_icon_textview);
        assertTrue(waitFor(() -> !loading.isShown() || !"正在加载……".equals(loading.getText().toString())));
        return s;
    }

    @Test
    public void listsTheDeputysOwnSuggestionsAndOpensOne() {
        // Deputy 0 owns two suggestions, and Run.listTexts gives each row's title followed by its
        // time, so the four texts are two rows interleaved.
        Deputy.login(0);
        SuggestionsFragment s = open("人大建议");
        assertEquals("人大建议", ((TextView) s.findViewById(R.id.titlebar_textview)).getText().toString());
        ListView list = s.findViewById(R.id.judg_listview);
        assertEquals(Arrays.asList("关于便民诉讼服务的建议", "2024-02-20 15:20:00", "关于加快执行进度的建议", "2024-02-10 11:00:00"),
                Run.listTexts(list));
        // Position 1 is the second row, 关于加快执行进度的建议, so the detail screen must show that title and
        // its content.
        shadowOf(list).performItemClick(1);
        Activity detail = Run.next(s);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList(
                "内容详情", "关于加快执行进度的建议", "建议公开执行进展。")));
    }

    @Test
    public void pullingUpAddsTheNextPagesUntilAllAreShown() {
        // Adds 21 rows (ids 10 to 30) under the same phone as deputy 0. With the two seeded rows
        // that gives 23: a first page of 20, then one pull up that adds the last 3.
        List<Map<String, Object>> rows = Backend.table("npc_msg");
        for (int i = 10; i < 31; i++) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", String.valueOf(i));
            r.put("telnum", "13900000008");
            r.put("title", "建议" + i);
            rows.add(r);
        }
        Deputy.login(0);
        SuggestionsFragment s = open("人大建议");
        ListView list = s.findViewById(R.id.judg_listview);
        assertEquals(20, list.getAdapter().getCount());
        ViewGroup pull = s.findViewById(R.id.judges_refresh_view);
        TextView state = pull.findViewById(R.id.loadstate_tv);
        Run.pullUp(pull);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 23));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the result shows for a second, then the foot slides back
        assertTrue(waitFor(() -> s.getString(R.string.pullup_to_load).equals(state.getText().toString())));
        // The request count is taken before the second pull so that the pull can be shown to reach
        // the backend even though no rows are left to add.
        int asked = Backend.requests().size();
        Run.pullUp(pull);
        assertTrue("the last page is asked for", waitFor(() -> Backend.requests().size() > asked));
        // waitFor on a condition that is never true serves as a plain 300 ms pause, giving a late
        // answer time to arrive before the count is checked to still be 23.
        waitFor(() -> false, 300);
        assertEquals(23, list.getAdapter().getCount());
    }

    @Test
    public void pullingDownReloadsTheList() {
        // The row is added only after the first load, so it can appear only through the pull down:
        // 2 seeded rows plus 1 gives 3, and the new one must be listed first.
        Deputy.login(0);
        SuggestionsFragment s = open("人大建议");
        ListView list = s.findViewById(R.id.judg_listview);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", "9");
        r.put("telnum", "13900000008");
        r.put("title", "刚收到的建议");
        Backend.table("npc_msg").add(r);
        Run.pullDown(s.findViewById(R.id.judges_refresh_view));
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 3));
        assertEquals("刚收到的建议", Run.listTexts(list).get(0));
    }

    @Test
    public void noSuggestionsYetSaysTheListIsEmpty() {
        // Removing every npc_msg row with deputy 1's phone leaves the 政协提案 list nothing to show,
        // so the loading label must carry the empty message.
        Backend.table("npc_msg").removeIf(m -> "13900000009".equals(m.get("telnum")));
        Deputy.login(1);
        SuggestionsFragment s = open("政协提案");
        assertEquals("列表暂无数据", ((TextView) s.findViewById(R.id.beingloaded_icon_textview)).getText().toString());
    }

    @Test
    public void theAddButtonOpensTheFormThatStoresASuggestion() {
        // The title bar's add button opens SuggestActivity. After OK, npc_msg grows from 3 to 4, a
        // toast confirms the send and the title field is emptied.
        Deputy.login(0);
        SuggestionsFragment s = open("人大建议");
        s.findViewById(R.id.titlebar_seclent).performClick();
        SuggestActivity form = (SuggestActivity) Run.next(s);
        EditText title = form.findViewById(R.id.sug_title), content = form.findViewById(R.id.sug_content);
        title.setText("关于法院开放日的建议");
        content.setText("建议每季度举办一次法院开放日。");
        form.findViewById(R.id.sug_okbutton).performClick();
        assertTrue(waitFor(() -> Backend.table("npc_msg").size() == 4));
        // The new row is read from the end of the table because it is appended after the seeded
        // ones.
        Map<String, Object> stored = Backend.table("npc_msg").get(Backend.table("npc_msg").size() - 1);
        assertEquals("13900000008", stored.get("telnum"));
        assertEquals("关于法院开放日的建议", stored.get("title"));
        assertEquals("建议每季度举办一次法院开放日。", stored.get("content"));
        assertTrue(waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", title.getText().toString());
    }

    @Test
    public void anIncompleteSuggestionIsNotSent() {
        // Opens the form directly with a phone extra and fills only the title. With the content
        // empty the form refuses with a toast, and npc_msg keeps its three rows.
        Deputy.login(0);
        SuggestActivity form = Run.launch(SuggestActivity.class, new Intent().putExtra("phone", "13900000008"));
        ((EditText) form.findViewById(R.id.sug_title)).setText("只有标题");
        form.findViewById(R.id.sug_okbutton).performClick();
        // A fixed 300 ms pause, so a request sent anyway would have time to change the table
        // before it is counted.
        waitFor(() -> false, 300);
        assertEquals("请输入完整再提交申请", ShadowToast.getTextOfLatestToast());
        assertEquals(3, Backend.table("npc_msg").size());
    }
}
