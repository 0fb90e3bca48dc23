/*
 * Covers online filing as the test lawyer: the application list with paging, refresh, detail,
 * withdrawal and resubmission, and new filings whose court, cause, parties, other lawyer and
 * materials are each picked on a child screen. through is the central helper: it takes the child
 * activity the filing started, lets the test act on it, requires it to be finishing, then feeds
 * its result back with Lawyer.back as Android would. Submissions are checked on the last row of
 * the backend's lawyer_lasq table, which starts with three rows. Several tests edit a party
 * already added and check that only that party is replaced, while parties in the other list or
 * added later are kept.
 */
package com.soltenia.android.lawyer;

import static com.soltenia.android.Run.text;
import static com.soltenia.android.Run.type;
import static com.soltenia.android.Run.waitFor;
import static com.soltenia.android.Run.waitForRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.lawyer.activity.InternetForFile;
import com.soltenia.android.lawyer.activity.InternetForfile_lian_newfile;
import com.soltenia.android.lawyer.activity.Internetforfile_lian_chakaninfo;
import com.soltenia.android.lawyer.activity.Internetforfile_lian_getzrr;
import com.soltenia.android.lawyer.pickerphoto.PhotoPickerActivity;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** 网上立案: the lawyer's applications (list, detail, withdrawal, resubmission) and a new filing with its court, cause, parties, other lawyer and materials. */
@RunWith(RobolectricTestRunner.class)
public class LawyerFilingTest {

    @Before
    public void login() {
        Lawyer.loggedIn();
    }

    /**
     * Waits for the list request so rows are loaded when the test reads them.
     */
    private InternetForFile applications() {
        InternetForFile list = Run.launch(InternetForFile.class);
        waitForRequest("home/lawyer/getlsfwpt_lasqbyls");
        return list;
    }

    private InternetForfile_lian_newfile newFiling() {
        return Run.launch(InternetForfile_lian_newfile.class);
    }

    /** Starts the screen the parent asked for, lets the test act on it, then hands its result back. */
    private interface Act {
        void on(Activity child);
    }

    /**
     * The finishing check runs before the result is handed back, and its message names the child
     * class, so a child screen that refused to close fails here.
     */
    private static void through(Activity parent, Act act) {
        Activity child = Run.next(parent);
        act.on(child);
        assertTrue(child.getClass().getSimpleName() + " did not finish", child.isFinishing());
        Lawyer.back(parent, child);
    }

    @Test
    public void listShowsTheLawyersApplicationsAndOneOpensInDetail() {
        InternetForFile list = applications();
        ListView lv = list.findViewById(R.id.internetforfile_lian_listview);
        List<String> rows = Run.rows(lv);
        // The lawyer sees two of the seed applications: row 0 already accepted, row 1 awaiting
        // review.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("（2024）浙0106民初202号") && rows.get(0).contains("已立案"));
        assertTrue(rows.get(1), rows.get(1).contains("（2024）浙0102民初101号") && rows.get(1).contains("待审核"));

        // Row 1's view button opens the detail, which loads by id, and the detail's rows are
        // joined into one string for the checks.
        Run.row(lv, 1).findViewById(R.id.internetforfile_lian_item_chakan).performClick();
        Activity detail = Run.next(list);
        assertTrue(detail instanceof Internetforfile_lian_chakaninfo);
        waitForRequest("home/lawyer/getlsfwpt_lasqbyid");
        String shown = String.join(" ", Run.rows(detail.findViewById(R.id.internetforfile_lian_chakaninfo_listview)));
        assertTrue(shown, shown.contains("买卖合同纠纷") && shown.contains("判令被告支付货款一万元") && shown.contains("杭州市上城区人民法院"));
    }

    /** Stores another application like the second seed row, under that id and case number. */
    private static void addApplication(String id, String ah) {
        // Copying into a new LinkedHashMap leaves the seed row unchanged when id and ah are
        // overwritten.
        Map<String, Object> row = new java.util.LinkedHashMap<>(Backend.table("lawyer_lasq").get(1));
        row.put("id", id);
        row.put("ah", ah);
        Backend.table("lawyer_lasq").add(row);
    }

    @Test
    public void applicationsComeTenAPageAndPullingUpAddsTheNext() {
        // Ten copies (ids 10 to 19) plus the two seed applications the lawyer sees make 12: ten on
        // the first page and two more once pulled up.
        for (int i = 10; i < 20; i++) addApplication(String.valueOf(i), "（2024）浙0106民初9" + i + "号");
        InternetForFile list = applications();
        ListView lv = list.findViewById(R.id.internetforfile_lian_listview);
        assertEquals(10, lv.getAdapter().getCount());
        Run.pullUp(list.findViewById(R.id.internetforfile_lian_refreshlayout));
        // The next page arrives asynchronously, so the test polls for 12 rows; the last is the
        // copied seed application.
        waitFor(() -> lv.getAdapter().getCount() == 12);
        List<String> rows = Run.rows(lv);
        assertEquals(12, rows.size());
        assertTrue(rows.get(11), rows.get(11).contains("（2024）浙0102民初101号"));
    }

    @Test
    public void pullingDownShowsAnApplicationFiledSinceTheListOpened() {
        InternetForFile list = applications();
        ListView lv = list.findViewById(R.id.internetforfile_lian_listview);
        addApplication("30", "（2024）浙0106民初930号");
        // The new application is stored after the first load; Run.after performs the pull-down and
        // waits for the list request, so the refreshed rows include it.
        Run.after(() -> Run.pullDown(list.findViewById(R.id.internetforfile_lian_refreshlayout)), "home/lawyer/getlsfwpt_lasqbyls");
        assertTrue(String.valueOf(Run.rows(lv)), String.join(" ", Run.rows(lv)).contains("（2024）浙0106民初930号"));
    }

    @Test
    public void withdrawnApplicationIsResubmittedWithItsStoredContent() {
        InternetForFile list = applications();
        ListView lv = list.findViewById(R.id.internetforfile_lian_listview);
        Button button = Run.row(lv, 1).findViewById(R.id.internetforfile_lian_item_shenqing);
        button.performClick();
        waitForRequest("home/lawyer/cancellsfwpt_lasq");
        // Withdrawing list row 1 marks the table's row 0, so list order differs from table order;
        // the same button then reads 重新提交.
        assertEquals("1", Backend.table("lawyer_lasq").get(0).get("sfcxtj"));
        assertEquals("已撤回申请", Run.toast());
        assertEquals("重新提交", button.getText().toString());

        button.performClick();
        // peek leaves the Intent queued so Run.next can still start it; the resubmission carries
        // lasqid "1" and flag "1".
        Intent again = shadowOf(list).peekNextStartedActivity();
        assertEquals(Arrays.asList("1", "1"), Arrays.asList(again.getStringExtra("lasqid"), again.getStringExtra("flag")));
        Activity filing = Run.next(list);
        waitForRequest("home/lawyer/getlsybarr");
        // The form fills itself from the stored application; waiting for both the other-lawyer
        // field and the message field ensures the load has landed before the rest is read.
        waitFor(() -> !text(filing, R.id.internetforfile_lian_newfile_qtls_zyzh).isEmpty()
                && "请尽快审查".equals(text(filing, R.id.internetforfile_lian_newfile_lynr)));
        assertEquals("重新立案", text(filing, R.id.titlebar_textview));
        assertEquals("杭州市上城区人民法院", text(filing, R.id.internetforfile_lian_newfile_fymc));
        assertEquals("买卖合同纠纷", text(filing, R.id.internetforfile_lian_newfile_ay_mc));
        assertEquals("13301200000009", text(filing, R.id.internetforfile_lian_newfile_qtls_zyzh));
        assertEquals(Arrays.asList("赵测试-原告（自然人）（自然人）"), Run.rows(filing.findViewById(R.id.internetforfile_lian_newfile_yuangao_listview)));
        assertEquals(Arrays.asList("钱测试-测试贸易有限公司"), Run.rows(filing.findViewById(R.id.internetforfile_lian_newfile_zrr_listview)));
    }

    @Test
    public void editedPartyReplacesTheLoadedOneInTheResubmission() {
        // Opened straight into resubmission with the same extras the list passes.
        Activity filing = Run.launch(InternetForfile_lian_newfile.class, new Intent().putExtra("lasqid", "1").putExtra("flag", "1"));
        waitForRequest("home/lawyer/getlsybarr");
        ListView plaintiffs = filing.findViewById(R.id.internetforfile_lian_newfile_yuangao_listview);
        waitFor(() -> plaintiffs.getAdapter().getCount() == 1 && "请尽快审查".equals(text(filing, R.id.internetforfile_lian_newfile_lynr)));
        // Clicking item 0 opens the party form prefilled with the loaded plaintiff.
        plaintiffs.performItemClick(null, 0, 0);
        through(filing, party -> {
            assertEquals("赵测试", text(party, R.id.internetforfile_lian_newfile_getzrr_xm));
            assertEquals("330102199001010033", text(party, R.id.internetforfile_lian_newfile_getzrr_sfz));
            type(party, R.id.internetforfile_lian_newfile_getzrr_xm, "赵新名");
            type(party, R.id.internetforfile_lian_newfile_getzrr_sfz, "330102199001010033");
            type(party, R.id.internetforfile_lian_newfile_getzrr_yx, "party@example.com");
            type(party, R.id.internetforfile_lian_newfile_getzrr_szdz, "杭州市测试路1号");
            type(party, R.id.internetforfile_lian_newfile_getzrr_wssddz, "杭州市测试路1号");
            party.findViewById(R.id.internetforfile_lian_newfile_getzrr_baocun).performClick();
            party.findViewById(R.id.internetforfile_lian_newfile_getzrr_wancheng).performClick();
            assertEquals(5, shadowOf(party).getResultCode());
        });
        // The edited plaintiff replaces the loaded one instead of being added beside it.
        assertEquals(Arrays.asList("赵新名-原告（自然人）"), Run.rows(plaintiffs));

        filing.findViewById(R.id.internetforfile_lian_newfile_tijiao).performClick();
        waitForRequest("home/lawyer/insertlsfwpt_azlasq");
        assertEquals("已成功提交！", Run.toast());
        List<Map<String, Object>> rows = Backend.table("lawyer_lasq");
        // The last table row is the resubmitted application.
        Map<String, Object> stored = rows.get(rows.size() - 1);
        String zrr = String.valueOf(stored.get("zrr_list")), zzjg = String.valueOf(stored.get("zzjg_list"));
        assertTrue(zrr, zrr.contains("赵新名") && !zrr.contains("赵测试"));
        assertTrue(zzjg, zzjg.contains("测试贸易有限公司"));
        assertTrue(String.valueOf(stored.get("qscl_list")), String.valueOf(stored.get("qscl_list")).contains("起诉状.jpg"));
        // Court code, cause code and other lawyer carry over unchanged from the stored
        // application.
        assertEquals(Arrays.asList("1302", "A0101", "13301200000009"), Arrays.asList(stored.get("fybm1"), stored.get("ay"), stored.get("qtls_zyzh")));
    }

    /** Adds a natural person through the party-type pop-up of that button. */
    private static void addPerson(Activity filing, int button, String name, String id) {
        // Entry 0 of the party-type pop-up opens the natural-person form.
        filing.findViewById(button).performClick();
        Run.tap(Run.popup().findViewById(R.id.judge_showpopupwindow_listview), 0);
        through(filing, party -> fillPerson(party, name, id));
    }

    private static void fillPerson(Activity party, String name, String id) {
        type(party, R.id.internetforfile_lian_newfile_getzrr_xm, name);
        type(party, R.id.internetforfile_lian_newfile_getzrr_sfz, id);
        type(party, R.id.internetforfile_lian_newfile_getzrr_yx, "party@example.com");
        type(party, R.id.internetforfile_lian_newfile_getzrr_szdz, "杭州市测试路1号");
        type(party, R.id.internetforfile_lian_newfile_getzrr_wssddz, "杭州市测试路1号");
        // Save comes before finish because the form refuses to finish until it has saved (see the
        // party-form test).
        party.findViewById(R.id.internetforfile_lian_newfile_getzrr_baocun).performClick();
        party.findViewById(R.id.internetforfile_lian_newfile_getzrr_wancheng).performClick();
    }

    /** Fills in the claims, submits the filing and answers the stored filing's value of that key. */
    private static String submitted(Activity filing, String claims, String key) {
        // Returns String.valueOf of the value, so a missing key reads "null" instead of throwing.
        type(filing, R.id.internetforfile_lian_newfile_ssqq, claims);
        type(filing, R.id.internetforfile_lian_newfile_lynr, "无");
        filing.findViewById(R.id.internetforfile_lian_newfile_tijiao).performClick();
        waitForRequest("home/lawyer/insertlsfwpt_azlasq");
        List<Map<String, Object>> rows = Backend.table("lawyer_lasq");
        return String.valueOf(rows.get(rows.size() - 1).get(key));
    }

    @Test
    public void editedDefendantIsSubmittedAndAPlaintiffAddedAfterHimIsKept() {
        InternetForfile_lian_newfile filing = newFiling();
        // Plaintiff, defendant and another plaintiff are added in that order; the defendant is
        // then edited as item 0 of the defendants list.
        addPerson(filing, R.id.internetforfile_lian_newfile_yuangao, "李测试", "330102199202020044");
        addPerson(filing, R.id.internetforfile_lian_newfile_zrr, "周测试", "33010219900303005X");
        addPerson(filing, R.id.internetforfile_lian_newfile_yuangao, "吴测试", "330102199606060077");
        filing.<ListView>findViewById(R.id.internetforfile_lian_newfile_zrr_listview).performItemClick(null, 0, 0);
        through(filing, party -> fillPerson(party, "周新名", "33010219900303005X"));

        String zrr = submitted(filing, "判令被告归还借款", "zrr_list");
        // Passes only if the edit replaced the defendant and neither plaintiff, including the one
        // added after him, was lost.
        assertTrue(zrr, zrr.contains("李测试") && zrr.contains("吴测试") && zrr.contains("周新名") && !zrr.contains("周测试"));
    }

    @Test
    public void filingWithoutClaimsOrPartiesIsRefused() {
        InternetForfile_lian_newfile filing = newFiling();
        type(filing, R.id.internetforfile_lian_newfile_ssqq, "判令被告还款");
        type(filing, R.id.internetforfile_lian_newfile_lynr, "无");
        // With claims and a message but no parties, submitting is refused with a toast.
        filing.findViewById(R.id.internetforfile_lian_newfile_tijiao).performClick();
        assertEquals("请完整填写信息！", Run.toast());
        // A fixed wait, after which the table still holds its three rows, so nothing was stored.
        waitFor(() -> false, 300);
        assertEquals(3, Backend.table("lawyer_lasq").size());
    }

    @Test
    public void newFilingWithCourtCausePartyAndOtherLawyerIsStored() {
        InternetForfile_lian_newfile filing = newFiling();
        filing.findViewById(R.id.internetforfile_lian_newfile_fymc).performClick();
        waitForRequest("home/common/getallcourt");
        // The court list loads when the field is tapped; entry 1 of the pop-up sets the court name
        // on the form.
        Run.tap(Run.popup().findViewById(R.id.rightlistview_courtname_dialog), 1);
        assertEquals("杭州市西湖区人民法院", text(filing, R.id.internetforfile_lian_newfile_fymc));

        filing.findViewById(R.id.internetforfile_lian_newfile_ay_mc).performClick();
        // Searching the cause text "合同" returns two causes, and item 1 is chosen.
        through(filing, cause -> {
            type(cause, R.id.internetforfile_lian_newfile_xuanzeanyou_edit, "合同");
            cause.findViewById(R.id.internetforfile_lian_newfile_xuanzeanyou_sousuo).performClick();
            waitForRequest("home/lawyer/lsay");
            ListView causes = cause.findViewById(R.id.internetforfile_lian_newfile_xuanzeanyou_listview);
            assertEquals(Arrays.asList("买卖合同纠纷", "借款合同纠纷"), Run.rows(causes));
            causes.performItemClick(null, 1, 1);
        });
        assertEquals("借款合同纠纷", text(filing, R.id.internetforfile_lian_newfile_ay_mc));

        filing.findViewById(R.id.internetforfile_lian_newfile_yuangao).performClick();
        Run.tap(Run.popup().findViewById(R.id.judge_showpopupwindow_listview), 0);
        through(filing, party -> {
            assertEquals("原告（自然人）", text(party, R.id.titlebar_textview));
            type(party, R.id.internetforfile_lian_newfile_getzrr_xm, "李测试");
            type(party, R.id.internetforfile_lian_newfile_getzrr_sfz, "330102199202020044");
            type(party, R.id.internetforfile_lian_newfile_getzrr_yx, "li@example.com");
            type(party, R.id.internetforfile_lian_newfile_getzrr_szdz, "杭州市测试街3号");
            type(party, R.id.internetforfile_lian_newfile_getzrr_wssddz, "杭州市测试街3号");
            party.findViewById(R.id.internetforfile_lian_newfile_getzrr_baocun).performClick();
            // Each save adds one entry and the form counts them; finish returns them to the
            // filing.
            assertEquals("已添加1条资料", text(party, R.id.internetforfile_lian_newfile_getzrr_yitianjia));
            party.findViewById(R.id.internetforfile_lian_newfile_getzrr_wancheng).performClick();
        });
        assertEquals(Arrays.asList("李测试-原告（自然人）"), Run.rows(filing.findViewById(R.id.internetforfile_lian_newfile_yuangao_listview)));

        filing.findViewById(R.id.internetforfile_lian_newfile_qtls_zyzh).performClick();
        // The other-lawyer list loads inside the child screen and shows two lawyers; confirming
        // row 0 returns that lawyer's number.
        through(filing, lawyers -> {
            waitForRequest("home/lawyer/getlsfwpt_user_ls");
            ListView lv = lawyers.findViewById(R.id.internetforfile_lian_newfile_xuan_lawyer_listview);
            assertEquals(2, lv.getAdapter().getCount());
            Run.row(lv, 0).findViewById(R.id.internetforfile_lian_newfile_xuanlawyer_item_queren).performClick();
        });
        assertEquals("13301200000009", text(filing, R.id.internetforfile_lian_newfile_qtls_zyzh));

        type(filing, R.id.internetforfile_lian_newfile_ssqq, "判令被告归还借款五千元");
        type(filing, R.id.internetforfile_lian_newfile_lynr, "证据随后提交");
        filing.findViewById(R.id.internetforfile_lian_newfile_tijiao).performClick();
        waitForRequest("home/lawyer/insertlsfwpt_azlasq");
        assertEquals("已成功提交！", Run.toast());
        assertTrue(filing.isFinishing());
        List<Map<String, Object>> rows = Backend.table("lawyer_lasq");
        Map<String, Object> stored = rows.get(rows.size() - 1);
        // The stored row is compared as one list so a failure shows every field: the lawyer's own
        // number, court code and name, cause, other lawyer, claims and the pending state.
        assertEquals(Arrays.asList(Lawyer.ZYZH, "1307", "杭州市西湖区人民法院", "A0102", "13301200000009", "判令被告归还借款五千元", "待审核"),
                Arrays.asList(stored.get("ls_zyzh"), stored.get("fybm1"), stored.get("fymc"), stored.get("ay"), stored.get("qtls_zyzh"),
                        stored.get("ssqq"), stored.get("ajzt_mc")));
        assertTrue(String.valueOf(stored.get("zrr_list")), String.valueOf(stored.get("zrr_list")).contains("\"name\":\"李测试\""));
    }

    @Test
    public void partyFormChecksItsFieldsAndTakesTheCountryFromTheList() {
        // ssdw "2" with its label opens a defendant person form; the result later echoes the type
        // as lx "2".
        Intent intent = new Intent().putExtra("ssdw", "2").putExtra("ssdw_mc", "被告（自然人）");
        Internetforfile_lian_getzrr party = Run.launch(Internetforfile_lian_getzrr.class, intent);
        // The checks run in a fixed order: finishing before saving asks for a save, then missing
        // fields, a missing mail, a mail with no domain suffix and a ten-character id number are
        // refused, each only once the earlier one passes.
        party.findViewById(R.id.internetforfile_lian_newfile_getzrr_wancheng).performClick();
        assertEquals("请先保存信息！", Run.toast());
        party.findViewById(R.id.internetforfile_lian_newfile_getzrr_baocun).performClick();
        assertEquals("请完整填写信息！", Run.toast());
        type(party, R.id.internetforfile_lian_newfile_getzrr_xm, "周测试");
        type(party, R.id.internetforfile_lian_newfile_getzrr_sfz, "3301021990");
        type(party, R.id.internetforfile_lian_newfile_getzrr_szdz, "杭州市测试街5号");
        type(party, R.id.internetforfile_lian_newfile_getzrr_wssddz, "杭州市测试街5号");
        party.findViewById(R.id.internetforfile_lian_newfile_getzrr_baocun).performClick();
        assertEquals("请填写邮箱！", Run.toast());
        type(party, R.id.internetforfile_lian_newfile_getzrr_yx, "zhou@example");
        party.findViewById(R.id.internetforfile_lian_newfile_getzrr_baocun).performClick();
        assertEquals("请输入正确的邮箱号！", Run.toast());
        type(party, R.id.internetforfile_lian_newfile_getzrr_yx, "zhou@example.com");
        party.findViewById(R.id.internetforfile_lian_newfile_getzrr_baocun).performClick();
        assertEquals("请输入正确的身份证号！", Run.toast());
        type(party, R.id.internetforfile_lian_newfile_getzrr_sfz, "33010219900303005X");

        party.findViewById(R.id.internetforfile_lian_newfile_getzrr_gj).performClick();
        // The country list loads on tap; entry 2 fills the country name, and its code goes into
        // the result as gj_dm.
        waitForRequest("home/lawyer/country");
        Run.tap(Run.popup().findViewById(R.id.judge_showpopupwindow_listview), 2);
        assertEquals("新加坡", text(party, R.id.internetforfile_lian_newfile_getzrr_gj));
        party.findViewById(R.id.internetforfile_lian_newfile_getzrr_baocun).performClick();
        party.findViewById(R.id.internetforfile_lian_newfile_getzrr_wancheng).performClick();
        Intent result = shadowOf(party).getResultIntent();
        // A new person returns result code 1 with the party serialized as JSON text in the zrr
        // extra.
        assertEquals(1, shadowOf(party).getResultCode());
        assertEquals("2", result.getStringExtra("lx"));
        String zrr = result.getStringExtra("zrr");
        assertTrue(zrr, zrr.contains("\"gj_mc\":\"新加坡\"") && zrr.contains("\"gj_dm\":\"3\"") && zrr.contains("\"sfzh\":\"33010219900303005X\""));
    }

    @Test
    public void plaintiffRefusingElectronicDeliveryIsSavedWithoutAMail() {
        Intent intent = new Intent().putExtra("ssdw", "1").putExtra("ssdw_mc", "原告（自然人）");
        Internetforfile_lian_getzrr party = Run.launch(Internetforfile_lian_getzrr.class, intent);
        party.findViewById(R.id.internetforfile_lian_newfile_getzrr_sfdzsd).performClick();
        // Choosing 否 for electronic delivery lets the save succeed with the mail left empty.
        Run.tap(Run.popup().findViewById(R.id.spiner_listview), 1);
        assertEquals("否", text(party, R.id.internetforfile_lian_newfile_getzrr_sfdzsd));
        type(party, R.id.internetforfile_lian_newfile_getzrr_xm, "吴测试");
        type(party, R.id.internetforfile_lian_newfile_getzrr_sfz, "330102199606060077");
        type(party, R.id.internetforfile_lian_newfile_getzrr_szdz, "杭州市测试街6号");
        type(party, R.id.internetforfile_lian_newfile_getzrr_wssddz, "杭州市测试街6号");
        party.findViewById(R.id.internetforfile_lian_newfile_getzrr_baocun).performClick();
        assertEquals("已添加1条资料", text(party, R.id.internetforfile_lian_newfile_getzrr_yitianjia));
    }

    @Test
    public void organisationPartyNeedsAMailForElectronicDeliveryAndJoinsTheDefendants() {
        InternetForfile_lian_newfile filing = newFiling();
        filing.findViewById(R.id.internetforfile_lian_newfile_zrr).performClick();
        // Entry 1 of the party-type pop-up opens the organisation form.
        Run.tap(Run.popup().findViewById(R.id.judge_showpopupwindow_listview), 1);
        through(filing, org -> {
            type(org, R.id.internetforfile_lian_newfile_getzzjg_fddbr, "孙测试");
            type(org, R.id.internetforfile_lian_newfile_getzzjg_szdz, "杭州市测试大道8号");
            type(org, R.id.internetforfile_lian_newfile_getzzjg_zzjgdm, "91330000TEST00008X");
            org.findViewById(R.id.internetforfile_lian_newfile_getzzjg_wancheng).performClick();
            assertEquals("请填写邮箱！", Run.toast());
            // Finishing without a mail is refused and the form stays open, since the delivery
            // choice is left at its default.
            assertFalse(org.isFinishing());
            type(org, R.id.internetforfile_lian_newfile_getzzjg_email, "sun@example.com");
            org.findViewById(R.id.internetforfile_lian_newfile_getzzjg_wancheng).performClick();
            assertEquals(2, shadowOf(org).getResultCode());
        });
        // The defendant is listed under the representative's name with the organisation party
        // type.
        assertEquals(Arrays.asList("孙测试-被告（法人）"), Run.rows(filing.findViewById(R.id.internetforfile_lian_newfile_zrr_listview)));
    }

    /** Adds an organisation through the second entry of that button's party-type pop-up. */
    private static void addCompany(Activity filing, int button, String representative, String code) {
        filing.findViewById(button).performClick();
        // Entry 1 opens the organisation form, which fillCompany completes with a mail so that
        // finish succeeds.
        Run.tap(Run.popup().findViewById(R.id.judge_showpopupwindow_listview), 1);
        through(filing, org -> fillCompany(org, representative, code));
    }

    private static void fillCompany(Activity org, String representative, String code) {
        type(org, R.id.internetforfile_lian_newfile_getzzjg_fddbr, representative);
        type(org, R.id.internetforfile_lian_newfile_getzzjg_szdz, "杭州市测试大道8号");
        type(org, R.id.internetforfile_lian_newfile_getzzjg_zzjgdm, code);
        type(org, R.id.internetforfile_lian_newfile_getzzjg_email, "org@example.com");
        org.findViewById(R.id.internetforfile_lian_newfile_getzzjg_wancheng).performClick();
    }

    @Test
    public void editedPlaintiffCompanyKeepsTheDefendantCompanyAddedBeforeIt() {
        InternetForfile_lian_newfile filing = newFiling();
        addCompany(filing, R.id.internetforfile_lian_newfile_zrr, "孙测试", "91330000TEST00008X");
        addCompany(filing, R.id.internetforfile_lian_newfile_yuangao, "郑测试", "91330000TEST00009X");
        // Item 0 of the plaintiffs list is the plaintiff company, edited while the defendant
        // company added earlier stays in place.
        filing.<ListView>findViewById(R.id.internetforfile_lian_newfile_yuangao_listview).performItemClick(null, 0, 0);
        through(filing, org -> fillCompany(org, "郑新名", "91330000TEST00009X"));

        String zzjg = submitted(filing, "判令被告支付货款", "zzjg_list");
        assertTrue(zzjg, zzjg.contains("孙测试") && zzjg.contains("郑新名") && !zzjg.contains("郑测试"));
    }

    @Test
    public void materialNeedsADescriptionAndIsListedOnTheFiling() throws Exception {
        // The temp file only has to exist under a path; its name is what the lists show.
        File picture = File.createTempFile("qsz", ".png");
        InternetForfile_lian_newfile filing = newFiling();
        filing.findViewById(R.id.internetforfile_lian_newfile_tianjia).performClick();
        through(filing, material -> {
            material.findViewById(R.id.internetforfile_lian_newfile_cailiao_tianjia).performClick();
            // The photo picker is never started: its Intent is read for the ten-picture limit, and
            // a result holding the file path under picker_result is fed back directly.
            Intent pick = shadowOf(material).getNextStartedActivity();
            assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
            assertEquals(10, pick.getIntExtra("max_num", 0));
            shadowOf(material).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("picker_result", new ArrayList<>(Arrays.asList(picture.getPath()))));
            assertEquals(Arrays.asList(picture.getName()), Run.rows(material.findViewById(R.id.internetforfile_lian_newfile_cailiao_listview)));
            material.findViewById(R.id.internetforfile_lian_newfile_cailiao_wancheng).performClick();
            // Finishing without a description is refused; once one is typed, finish returns the
            // material to the filing.
            assertEquals("请添加材料说明！", Run.toast());
            type(material, R.id.internetforfile_lian_newfile_cailiao_shuoming, "起诉状");
            material.findViewById(R.id.internetforfile_lian_newfile_cailiao_wancheng).performClick();
        });
        assertEquals(Arrays.asList(picture.getName()), Run.rows(filing.findViewById(R.id.internetforfile_lian_newfile_listview)));
    }
}
