/*
 * Drives the chat screens under Robolectric against the Backend tables and the EMClient chat
 * client. Setup fills Backend, stores the user's display name in the "gaoyuan" preferences and
 * logs in as FgTest01; each test then launches a screen and checks what it starts or hands back.
 * chatWith and contacts hold a test until the peer's name request has been made and the contact
 * list shows its three rows. The group test follows one round trip: the chat screen opens the
 * contact picker, the picker returns the checked ids as "newmembers", and the chat screen creates
 * a group, finishes and starts the group chat.
 */
package com.soltenia.android.provincialhighcourt.charting;

import static com.soltenia.android.Run.waitFor;
import static com.soltenia.android.Run.waitForRequest;
import static com.soltenia.android.Run.after;
import static com.soltenia.android.Run.rows;
import static com.soltenia.android.Run.started;
import static com.soltenia.android.Run.tap;
import static com.soltenia.android.Run.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.soltenia.android.Run;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Chat (through the in-memory chat stand-in): a group made from a one-to-one chat (MyChatActivity, Selectcontacts_Activity), the group list (GroupsActivity). */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Runs before each test, so every test starts from freshly filled tables and a logged-in user.
     */
    @Before
    public void loggedIn() {
        // Backend has to be filled before the login and before any screen reads its tables.
        Run.backend();
        // as the judge fg_test01's login leaves it
        RuntimeEnvironment.getApplication().getSharedPreferences("gaoyuan", 0).edit().putString("name", "测试法官一").commit();
        // The login callbacks do nothing; the tests check the login only through what later chat
        // and group calls return.
        EMClient.getInstance().login("FgTest01", "123456", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
    }

    private static MyChatActivity chatWith(String user) {
        // chatType goes in as the string "1" for a one-to-one chat, while the group chat the
        // screen later starts carries chatType as the int 2.
        MyChatActivity chat = Run.launch(MyChatActivity.class, new Intent().putExtra("userId", user).putExtra("chatType", "1"));
        // Returns only once the screen's "common/getuidname" request has been seen, so callers
        // find the peer's name loaded.
        waitForRequest("common/getuidname");
        return chat;
    }

    private static ListView contacts(Activity pick) {
        ListView list = pick.findViewById(R.id.ContactListActivity_listview);
        // The picker counts as loaded at three rows; the test that adds a fourth person waits for
        // four itself instead.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 3));
        return list;
    }

    /** Types the word into the screen's search box and presses the keyboard's search key. */
    private static void search(Activity a, String word) {
        EditText query = a.findViewById(R.id.query);
        query.requestFocus();
        // Robolectric's current focus is set as well as the view's own focus, so the activity
        // reports the box as focused when the search action is handled.
        shadowOf(a).setCurrentFocus(query);
        query.setText(word);
        // Pressing search issues "common/shxmsg"; passing that path to after keeps callers from
        // reading the list before the filtered rows arrive.
        after(() -> query.onEditorAction(EditorInfo.IME_ACTION_SEARCH), "common/shxmsg");
    }

    @Test
    public void chosenContactsMakeAGroupChatWithThePeer() {
        MyChatActivity chat = chatWith("FgTest02");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.GroupchatimgButton).getVisibility());
        // The button opens the picker for a result; the started intent is kept so the result can
        // be delivered against it later.
        chat.findViewById(R.id.GroupchatimgButton).performClick();
        Intent invite = shadowOf(chat).peekNextStartedActivityForResult().intent;
        Activity pick = Run.next(chat);
        assertEquals("测试法官一", invite.getStringExtra("groupName"));
        ListView list = contacts(pick);
        assertEquals(Arrays.asList("测试法官一", "测试法官二", "测试书记员一"), rows(list));
        // Row 2 is 测试书记员一, whose id SjTest01 is the only id expected in newmembers.
        tap(list, 2);
        // title_paizhao confirms the choice: the picker finishes with the checked ids as its
        // result.
        pick.findViewById(R.id.title_paizhao).performClick();
        assertTrue(pick.isFinishing());
        assertEquals(Arrays.asList("SjTest01"), Arrays.asList(shadowOf(pick).getResultIntent().getStringArrayExtra("newmembers")));
        // The group count is taken before the result is delivered, so the later check sees exactly
        // one new group.
        int before = EMClient.getInstance().groupManager().getAllGroups().size();
        shadowOf(chat).receiveResult(invite, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        // the caller gets the result set when the screen finishes, so it is read then, before anything else runs
        for (int i = 0; i < 500 && !chat.isFinishing(); i++) waitFor(() -> false, 20);
        assertTrue(chat.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chat).getResultCode());
        List<EMGroup> groups = EMClient.getInstance().groupManager().getAllGroups();
        assertEquals(before + 1, groups.size());
        Intent groupChat = started(chat);
        EMGroup group = EMClient.getInstance().groupManager().getGroup(groupChat.getStringExtra("userId"));
        // The group name joins the user's and the peer's names with 、, and the members run
        // creator, picked member, then peer.
        assertEquals("测试法官一、测试法官二", group.getGroupName());
        assertEquals(Arrays.asList("FgTest01", "SjTest01", "FgTest02"), group.getMembers());
        assertEquals(2, groupChat.getIntExtra("chatType", 0));
    }

    @Test
    public void contactSearchNeedsAWordAndFiltersTheList() {
        Activity pick = Run.launch(Selectcontacts_Activity.class);
        ListView list = contacts(pick);
        EditText query = pick.findViewById(R.id.query);
        query.requestFocus();
        shadowOf(pick).setCurrentFocus(query);
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入框为空，请输入", toast());
        query.setText("书记");
        after(() -> query.onEditorAction(EditorInfo.IME_ACTION_SEARCH), "common/shxmsg");
        assertEquals(Arrays.asList("测试书记员一"), rows(list));
        after(() -> Run.pullUp(pick.findViewById(R.id.select_refresh_view)), "common/shxmsg");
        List<String> more = rows(list);
        assertTrue("not all rows with 书记: " + more, more.stream().allMatch(row -> row.contains("书记")));
    }

    @Test
    public void contactsCheckedBeforeASearchAreNotHandedBack() {
        // Copies the third hx_person row and changes only zybm and xm, giving a second clerk who
        // also matches the search word 书记.
        Map<String, Object> clerk = new HashMap<>(Backend.table("hx_person").get(2));
        clerk.put("zybm", "SjTest02");
        clerk.put("xm", "测试书记员二");
        Backend.table("hx_person").add(clerk);
        Activity pick = Run.launch(Selectcontacts_Activity.class);
        ListView list = pick.findViewById(R.id.ContactListActivity_listview);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 4));
        // 测试法官一 is checked before the search; the handed-back ids must hold only SjTest02, so
        // checks made before a search must not survive it.
        tap(list, "测试法官一");
        search(pick, "书记");
        assertEquals(Arrays.asList("测试书记员一", "测试书记员二"), rows(list));
        tap(list, "测试书记员二");
        pick.findViewById(R.id.title_paizhao).performClick();
        assertEquals(Arrays.asList("SjTest02"), Arrays.asList(shadowOf(pick).getResultIntent().getStringArrayExtra("newmembers")));
    }

    @Test
    public void groupListOpensTheGroupChat() throws Exception {
        // The group is made straight through the group manager, with FgTest02 as member, so the
        // group list has a row without going through the chat screen.
        EMGroup group = EMClient.getInstance().groupManager().createGroup("测试群聊", "临时创建群组",
                new String[] {"FgTest02"}, "", new com.hyphenate.chat.EMGroupManager.EMGroupOptions());
        GroupsActivity groups = Run.launch(GroupsActivity.class);
        ListView list = groups.findViewById(R.id.groups_listview);
        // indexOf gives -1 when the group is missing, which the next assertion catches.
        int row = rows(list).indexOf("测试群聊");
        assertTrue(row >= 0);
        tap(list, row);
        Activity chat = Run.next(groups);
        assertTrue(chat instanceof MyChatActivity);
        assertEquals(group.getGroupId(), ((MyChatActivity) chat).getToChatUsername());
        // In a group chat the make-a-group button is hidden, unlike the one-to-one chat in the
        // first test.
        assertEquals(View.GONE, chat.findViewById(R.id.GroupchatimgButton).getVisibility());
    }
}
