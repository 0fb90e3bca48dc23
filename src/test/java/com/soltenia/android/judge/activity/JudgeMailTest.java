/*
 * Drives the judge's mail screens against the backend, waiting for mail_box.php after each mail
 * step before reading the answer. The mail password lives in the "email" preferences under
 * "emailpassword" followed by the username fg_test01; inbox stores it first so the folder list can
 * be opened directly with a folder name and its temp number. Sending is checked both by the toast
 * and by the row stored in judge_mail. The contact search is launched from its pick intent, and
 * its result is handed back to the asking screen with receiveResult.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.provincialhighcourt.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The judge's mail box (mail_box.php): password, folders, reading, replying, forwarding to a contact found by name. */
@RunWith(RobolectricTestRunner.class)
public class JudgeMailTest extends LoggedInJudge {

    /**
     * The key is "emailpassword" followed by fg_test01, the account that sent mails are expected
     * to carry.
     */
    private static void mailPassword(String pass) {
        RuntimeEnvironment.getApplication().getSharedPreferences("email", 0).edit()
                .putString("emailpasswordfg_test01", pass).commit();
    }

    /**
     * folder and temp go in pairs: INBOX with 1, Sent Items with 3, the pair the mailbox itself
     * passes for its sent folder.
     */
    private Activity inbox(String folder, int temp) {
        mailPassword("mail-123");
        Activity list = open(Judge_email_two.class, new Intent().putExtra("folder", folder).putExtra("temp", temp));
        Run.waitForRequest("mail_box.php");
        return list;
    }

    private Activity mail(String folder, int temp, int position) {
        Activity list = inbox(folder, temp);
        // position picks the mail by its row; forwarding row 1 of INBOX is later recorded with
        // forward_of "1002".
        tap(list.findViewById(R.id.judge_email_shoujianxiang_listview), position);
        Activity detail = Run.next(list);
        Run.waitForRequest("mail_box.php");
        return detail;
    }

    /** A sent mail is stored in the judge's own Sent Items. */
    private static void assertSentTo(String to, Map<String, Object> mail) {
        // to holds the bare address, while the compose field shows it as name<address>.
        assertEquals(to, mail.get("to"));
        assertEquals("fg_test01", mail.get("account"));
        assertEquals("Sent Items", mail.get("folder"));
    }

    @Test
    public void theMailPasswordIsAskedOnceThenTheMailboxShowsItsCount() {
        JudgeMainActivity main = open(JudgeMainActivity.class);
        ((RadioButton) main.findViewById(R.id.lawyerservice_btn)).setChecked(true);
        Run.waitFor(() -> false, 200);
        click(main, R.id.judge_servicefrgament_email);
        Activity login = Run.next(main);
        type(login, R.id.judge_email_login_edit, "wrong");
        click(login, R.id.judge_email_login_button);
        Run.waitForRequest("mail_box.php");
        // A wrong password ends in this toast after the answer, and the login screen stays open
        // for a second try.
        assertEquals("邮箱密码错误", toast());
        type(login, R.id.judge_email_login_edit, "mail-123");
        click(login, R.id.judge_email_login_button);
        // A correct password starts the mailbox only once the answer arrives;
        // peekNextStartedActivity, unlike getNextStartedActivity, leaves the intent for Run.next
        // to take.
        Run.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity box = Run.next(login);
        // The count "(2)" matches the num extra "2" that the My tab passes when the password is
        // already stored.
        assertEquals("(2)", ((TextView) box.findViewById(R.id.judge_email_one_num)).getText().toString());
        assertEquals("mail-123", RuntimeEnvironment.getApplication().getSharedPreferences("email", 0)
                .getString("emailpasswordfg_test01", ""));
        click(box, R.id.judge_email_one_layout_fajian);
        Intent sent = started(box);
        assertEquals("Sent Items", sent.getStringExtra("folder"));
        assertEquals(3, sent.getIntExtra("temp", 0));
    }

    @Test
    public void anEmptyMailPasswordIsRefused() {
        Activity login = open(Judge_email_Login.class);
        click(login, R.id.judge_email_login_button);
        // An empty password is refused by a toast without waiting for any request.
        assertEquals("密码不能为空！", toast());
    }

    @Test
    public void withTheStoredPasswordMyTabOpensTheMailboxDirectly() {
        // With the password stored beforehand, the My tab's mail button makes the request itself
        // and starts Judge_email_one, skipping the login screen.
        mailPassword("mail-123");
        JudgeMainActivity main = open(JudgeMainActivity.class);
        ((RadioButton) main.findViewById(R.id.lawyermine_btn)).setChecked(true);
        Run.waitFor(() -> false, 200);
        click(main, R.id.judge_myinfo_fragment_myemail);
        Run.waitForRequest("mail_box.php");
        Intent box = started(main);
        assertEquals(Judge_email_one.class.getName(), box.getComponent().getClassName());
        assertEquals("2", box.getStringExtra("num"));
    }

    @Test
    public void theInboxListsMailsAndOpensOneWithItsAttachments() {
        Activity list = inbox("INBOX", 1);
        assertTrue(listTexts(list.findViewById(R.id.judge_email_shoujianxiang_listview)).contains("调研报告初稿"));
        Activity detail = mail("INBOX", 1, 0);
        assertTrue(shown(detail).toString().contains("下周二上午九点合议，地点第三合议室。"));
        assertTrue(listTexts(detail.findViewById(R.id.judge_email_three_fujian)).contains("排期表.xls"));
    }

    @Test
    public void aSentMailShowsItsRecipientAsTheOtherParty() {
        // In Sent Items the from field shows the recipient, so the other party is shown whichever
        // folder is open.
        Activity detail = mail("Sent Items", 3, 0);
        assertEquals("测试法官二<fg_test02@court.test>",
                ((TextView) detail.findViewById(R.id.judge_email_three_from)).getText().toString());
    }

    @Test
    public void aReplyGoesToTheSender() {
        Activity detail = mail("INBOX", 1, 0);
        click(detail, R.id.judge_email_three_huifu);
        Activity write = Run.next(detail);
        // The reply is addressed to the original sender, shown as name<address>.
        assertEquals("测试法官二<fg_test02@court.test>",
                ((EditText) write.findViewById(R.id.judge_email_four_shoujian)).getText().toString());
        type(write, R.id.judge_email_four_zhuti, "回复：合议庭排期已知悉");
        click(write, R.id.judge_email_four_fasong);
        Run.waitForRequest("mail_box.php");
        assertEquals("发送成功！", toast());
        // A successful send also finishes the compose screen.
        assertTrue(write.isFinishing());
        assertSentTo("fg_test02@court.test", row("judge_mail", "subject", "回复：合议庭排期已知悉"));
    }

    @Test
    public void mailWithoutARecipientIsNotSent() {
        Activity write = open(Judge_email_four_fajian.class);
        click(write, R.id.judge_email_four_fasong);
        // Without a recipient the send stops at this toast.
        assertEquals("请选择收件人", toast());
    }

    @Test
    public void aContactFoundByNameIsPickedAfterTheSearchFieldIsSwitched() {
        Activity write = open(Judge_email_four_fajian.class);
        click(write, R.id.judge_email_four_tianjia);
        // The add button starts the search for a result; Robolectric does not launch it, so the
        // test opens that intent itself.
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        Activity search = open(SearchUsernameActivityOne.class, pick);
        EditText query = search.findViewById(R.id.query);
        // The search runs on the IME search action of the query field, which is given focus first.
        shadowOf(search).setCurrentFocus(query);
        query.setText("法官二");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Run.waitForRequest("phonesearch");
        // Switching the search field to 姓名 and then to 部门 after searching must still leave row 0
        // as the person picked.
        click(search, R.id.search_xingming);
        click(search, R.id.search_bumen);
        tap(search.findViewById(R.id.searchusername_listview), 0);
        Run.waitForRequest("getphonelistinfo");
        // Result code 1 and the email extra carry the chosen contact back.
        assertEquals(1, shadowOf(search).getResultCode());
        assertEquals("fg_test02@court.test", shadowOf(search).getResultIntent().getStringExtra("email"));
    }

    @Test
    public void aForwardGoesToAContactFoundByName() {
        Activity detail = mail("INBOX", 1, 1);
        click(detail, R.id.judge_email_three_zhuanfa);
        Activity forward = Run.next(detail);
        assertTrue(shown(forward).contains("转发:调研报告初稿"));
        // The forward keeps the original mail's two attachments in its list.
        assertEquals(2, ((ListView) forward.findViewById(R.id.fujian_listview)).getAdapter().getCount());
        click(forward, R.id.judge_email_four_tianjia);
        Intent pick = shadowOf(forward).getNextStartedActivityForResult().intent;
        Activity search = open(SearchUsernameActivityOne.class, pick);
        EditText query = search.findViewById(R.id.query);
        shadowOf(search).setCurrentFocus(query);
        // An empty query only shows a toast and sends no search.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入框为空，请输入", toast());
        query.setText("法官二");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Run.waitForRequest("phonesearch");
        ListView found = search.findViewById(R.id.searchusername_listview);
        // The found texts go into a TreeSet, so duplicates collapse and order is ignored; exactly
        // one distinct text must remain, court and name joined by a hyphen.
        assertEquals("[杭州市中级人民法院-测试法官二]", new java.util.TreeSet<>(listTexts(found)).toString());
        tap(found, 0);
        Run.waitForRequest("getphonelistinfo");
        assertEquals(1, shadowOf(search).getResultCode());
        // The search result is fed back to the forward screen with the pick intent and code 1, as
        // Android would on return.
        shadowOf(forward).receiveResult(pick, 1, shadowOf(search).getResultIntent());
        assertEquals("测试法官二<fg_test02@court.test>",
                ((EditText) forward.findViewById(R.id.judge_email_four_shoujian)).getText().toString());
        click(forward, R.id.judge_email_four_fasong);
        Run.waitForRequest("mail_box.php");
        assertEquals("发送成功！", toast());
        // The stored forward is found by its forward_of value "1002".
        assertSentTo("fg_test02@court.test", row("judge_mail", "forward_of", "1002"));
    }

    @Test
    public void aContactCardShowsThePersonAndTextsThem() {
        // The card is opened with zybm and FYBM1 extras and read once getphonelistinfo answers;
        // court and department appear joined by a full-width comma.
        Activity card = open(Judge_tongxinlu_three.class, new Intent().putExtra("zybm", "FgTest02").putExtra("FYBM1", "1301"));
        Run.waitForRequest("getphonelistinfo");
        assertTrue(shown(card).contains("杭州市中级人民法院，执行局"));
        assertTrue(shown(card).contains("6002"));
        click(card, R.id.judge_tongxunlu_geren_faduanxin);
        Intent sms = started(card);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // Texting starts an ACTION_SENDTO intent whose smsto: URI is built from the contact's
        // mobile number 13900000002.
        assertEquals("smsto:13900000002", sms.getData().toString());
        click(card, R.id.judge_tongxinlu_geren_touxiang);
        // Tapping the photo starts a screen whose img extra is the photo address ending in the
        // contact's zybm, FgTest02.jpg.
        assertEquals("http://203.0.113.20/Api/photos/FgTest02.jpg", started(card).getStringExtra("img"));
    }
}
