/*
 * Robolectric tests that drive the court app's service screens against the in-process Backend
 * prepared by Run.backend() before each test. Each test launches an activity, either directly
 * through Run.launch or through CourtInfoTest.open with the request path it loads from. It fills
 * fields with type and clicks through Run.click, naming the endpoint the action should reach. It
 * then checks list rows via listTexts, toasts via ShadowToast, rows written into Backend tables,
 * or the intent the screen started. Logged-in state is set beforehand by writing the gaoyuan and
 * lawyerinfo preference files through LoginTest.prefs, and the private last helpers find one view
 * when several share an id.
 */
package com.soltenia.android.provincialhighcourt.activity;

import static com.soltenia.android.Run.waitFor;
import static com.soltenia.android.Run.text;
import static com.soltenia.android.Run.type;
import static com.soltenia.android.Run.tap;
import static com.soltenia.android.Run.listTexts;
import static com.soltenia.android.Run.started;
import static com.soltenia.android.provincialhighcourt.activity.CourtInfoTest.list;
import static com.soltenia.android.provincialhighcourt.activity.CourtInfoTest.open;
import static com.soltenia.android.provincialhighcourt.activity.LoginTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.soltenia.android.Run;
import com.soltenia.android.judge.activity.Judge_tongxinlu_three;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.charting.AddressBookclassification;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.soltenia.android.provincialhighcourt.zxing.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Feedback, law firms, legal aid, external agencies, the phone book, settings, case detail, tabs and the scanner. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Runs before each test, ahead of the preference writes, table edits and launches in the test
     * body.
     */
    @Before
    public void backend() {
        Run.backend();
    }

    @Test
    public void judgesFeedbackIsStored() {
        // Only zybm is set and falg is left unset; for this sender the suggestion is expected with
        // state 5 and that code as snum.
        prefs("gaoyuan").edit().putString("zybm", "FgTest01").commit();
        Feedback_Activity a = Run.launch(Feedback_Activity.class);
        type(a, R.id.fankui_content, "希望增加夜间模式");
        type(a, R.id.fankui_phone, "13900000001");
        Run.click(a.findViewById(R.id.fankui_button), "common/addsuggest");
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // Reads row 0 of the suggest table, so this relies on the submission being the only
        // suggestion stored in this test.
        Map<String, Object> stored = Backend.table("suggest").get(0);
        assertEquals("5", stored.get("state"));
        assertEquals("FgTest01", stored.get("snum"));
        assertEquals("希望增加夜间模式", stored.get("content"));
        // After a successful submission the screen is expected to close itself.
        assertTrue(a.isFinishing());
    }

    @Test
    public void lawyersFeedbackIsFiledUnderHisLicence() {
        // falg = 1 makes the sender a lawyer: state becomes 6, and snum comes from lawyerinfo's
        // zyzh rather than gaoyuan's zybm.
        prefs("gaoyuan").edit().putInt("falg", 1).commit();
        prefs("lawyerinfo").edit().putString("zyzh", "LS330001").commit();
        Feedback_Activity a = Run.launch(Feedback_Activity.class);
        type(a, R.id.fankui_content, "建议");
        // A landline number with an area code and a hyphen passes the phone check, as well as a
        // mobile number.
        type(a, R.id.fankui_phone, "0571-80000001");
        Run.click(a.findViewById(R.id.fankui_button), "common/addsuggest");
        assertEquals("6", Backend.table("suggest").get(0).get("state"));
        assertEquals("LS330001", Backend.table("suggest").get(0).get("snum"));
    }

    @Test
    public void feedbackNeedsAValidPhone() {
        Feedback_Activity a = Run.launch(Feedback_Activity.class);
        type(a, R.id.fankui_content, "建议");
        type(a, R.id.fankui_phone, "123");
        // A three-digit number fails the phone check, so a plain performClick is used with no
        // endpoint, and the suggest table must stay empty.
        a.findViewById(R.id.fankui_button).performClick();
        assertEquals("请输入正确的手机号或固定号！", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.table("suggest").isEmpty());
    }

    @Test
    public void lawFirmsAreSearchedByNameAndCity() {
        Lawfirm_Activity a = open(Lawfirm_Activity.class, "people/getls_office");
        ListView l = list(a, R.id.Lawfirm_listview);
        assertTrue(listTexts(l).containsAll(List.of("律所名称：测试律师事务所", "律所名称：宁波测试律师事务所")));
        // Opens the search panel, which holds the name field and the city field used below.
        a.findViewById(R.id.title_xialabutton).performClick();
        type(a, R.id.zyzhs_edittext, "宁波");
        Run.click(a.findViewById(R.id.lawfirmButton), "people/getls_office");
        assertTrue(listTexts(l).contains("律所名称：宁波测试律师事务所") && !listTexts(l).contains("律所名称：测试律师事务所"));
        // Clears the name so the second search filters by city alone; the city is picked from a
        // dialog rather than typed.
        type(a, R.id.zyzhs_edittext, "");
        a.findViewById(R.id.zgdws_edittext).performClick();
        AlertDialog cities = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks row 0 of the city dialog, which the next assertion expects to fill the field with
        // 浙江省杭州市.
        cities.getListView().performItemClick(null, 0, 0);
        assertEquals("浙江省杭州市", text(a, R.id.zgdws_edittext));
        Run.click(a.findViewById(R.id.lawfirmButton), "people/getls_office");
        assertTrue(listTexts(l).contains("律所名称：测试律师事务所") && !listTexts(l).contains("律所名称：宁波测试律师事务所"));
    }

    @Test
    public void lawFirmsLoadPageByPage() {
        // Ten copies of the first law_office row, named 3 to 12, plus the seeded firms make
        // twelve. The counts below show ten on the first page and two more after the pull-up.
        for (int i = 3; i <= 12; i++) {
            // Copies the row into a new map so that renaming the clone leaves the original row
            // unchanged.
            Map<String, Object> firm = new HashMap<>(Backend.table("law_office").get(0));
            firm.put("name", "测试律所" + i);
            Backend.table("law_office").add(firm);
        }
        Lawfirm_Activity a = open(Lawfirm_Activity.class, "people/getls_office");
        ListView l = list(a, R.id.Lawfirm_listview);
        assertEquals(10, l.getAdapter().getCount());
        // Run.after wraps the pull-up gesture on the refresh layout, together with the endpoint
        // the next page should come from.
        Run.after(() -> Run.pullUp(a.findViewById(R.id.lawfirm_refresh_view)), "people/getls_office");
        assertEquals(12, l.getAdapter().getCount());
        assertTrue(listTexts(l).contains("律所名称：测试律所12"));
    }

    @Test
    public void lawFirmsFoundByNameLoadTheirNextPage() {
        // Eleven extra firms plus the seeded 宁波 firm give twelve matches for the name search, more
        // than the ten on one page. The pull-up must therefore keep the name filter to load the
        // twelfth match.
        for (int i = 1; i <= 11; i++) {
            Map<String, Object> firm = new HashMap<>(Backend.table("law_office").get(0));
            firm.put("name", "宁波测试律所" + i);
            Backend.table("law_office").add(firm);
        }
        Lawfirm_Activity a = open(Lawfirm_Activity.class, "people/getls_office");
        ListView l = list(a, R.id.Lawfirm_listview);
        a.findViewById(R.id.title_xialabutton).performClick();
        type(a, R.id.zyzhs_edittext, "宁波");
        Run.click(a.findViewById(R.id.lawfirmButton), "people/getls_office");
        Run.after(() -> Run.pullUp(a.findViewById(R.id.lawfirm_refresh_view)), "people/getls_office");
        assertEquals(12, l.getAdapter().getCount());
        // The unfiltered firm must be absent, which shows that the second page kept the search
        // term.
        assertTrue(listTexts(l).contains("律所名称：宁波测试律所11") && !listTexts(l).contains("律所名称：测试律师事务所"));
    }

    @Test
    public void legalAidIsSearchedAndReadInFull() {
        // Passes the list URL as the url extra, alongside the request path the screen is expected
        // to call.
        LayerHelp a = open(LayerHelp.class, "people/help", "url", "http://203.0.113.10/Api/index.php/Home/people/help");
        assertEquals("法律服务所", text(a, R.id.titlebar_textview));
        ListView l = list(a, R.id.lawyerhelp_listview);
        assertEquals(List.of("杭州市测试法律援助中心", "宁波市测试法律援助中心"), listTexts(l));
        a.findViewById(R.id.titlebar_seclent).performClick();
        type(a, R.id.lawyerhelp_layout_edittext, "宁波");
        Run.click(a.findViewById(R.id.lawyerhelp_layout_button), "people/help");
        assertEquals(List.of("宁波市测试法律援助中心"), listTexts(l));
        tap(l, 0);
        // The intent started by tapping the filtered row is launched as LawyerHelpLoadWeb, to
        // check its title and the HTML loaded into the WebView.
        LawyerHelpLoadWeb page = Run.launch(LawyerHelpLoadWeb.class, started(a));
        assertEquals("宁波市测试法律援助中心", text(page, R.id.titlebar_textview));
        assertEquals("<p>宁波市测试法律援助中心简介（测试）。</p>",
                shadowOf((WebView) page.findViewById(R.id.liti_webview)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void externalAgenciesAreSearched() {
        Externalagency_Activity a = open(Externalagency_Activity.class, "people/getentrust");
        ListView l = list(a, R.id.Externalagency_listview);
        assertTrue(listTexts(l).containsAll(List.of("测试司法鉴定所", "测试资产评估公司")));
        a.findViewById(R.id.title_xialabutton).performClick();
        type(a, R.id.duiwaiwt_edittext, "宁波");
        Run.click(a.findViewById(R.id.duiwaiwt_okbtn), "people/getentrust");
        assertTrue(listTexts(l).contains("测试资产评估公司") && !listTexts(l).contains("测试司法鉴定所"));
        // A term with no match shows a toast instead of changing the list.
        type(a, R.id.duiwaiwt_edittext, "无此机构");
        Run.click(a.findViewById(R.id.duiwaiwt_okbtn), "people/getentrust");
        assertEquals("无内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lawyerSeesHisExecutionApplicationsAndTheirMaterials() {
        prefs("lawyerinfo").edit().putString("zyzh", "LS330001").commit();
        // With falg lawyersqzx plus id and ahdm, the same screen lists one case's execution
        // applications for the lawyer instead of agencies.
        Externalagency_Activity a = open(Externalagency_Activity.class, "lawyer/getlsfwpt_sqzxbyahdm", "falg", "lawyersqzx",
                "id", "1", "ahdm", "2024zj0102000052");
        ListView l = list(a, R.id.Externalagency_listview);
        assertTrue(listTexts(l).containsAll(List.of("（2024）浙0102民初52号", "被告未履行判决")));
        tap(l, 0);
        // The material link combines the id extra as sqzxid with the same ahdm.
        assertEquals("http://203.0.113.10/Api/index.php/Home/lawyer/getLsfwpt_sqzx_zxclBysqzxid?sqzxid=1&ahdm=2024zj0102000052",
                started(a).getStringExtra("linkurl"));
    }

    @Test
    public void phoneBookIsSearchedByNameOrDepartment() {
        SearchUsernameActivity a = Run.launch(SearchUsernameActivity.class);
        // DocumentsTest.search is given the query field, the term and the endpoint the search
        // should hit.
        DocumentsTest.search(a, R.id.query, "测试法官", "common/phonesearch");
        ListView l = list(a, R.id.searchusername_listview);
        assertTrue(listTexts(l).containsAll(List.of("浙江省高级人民法院-测试法官一", "杭州市中级人民法院-测试法官二")));
        tap(l, 0);
        Intent person = started(a);
        assertEquals(Judge_tongxinlu_three.class.getName(), person.getComponent().getClassName());
        assertEquals("FgTest01", person.getStringExtra("zybm"));
        // Department mode changes both the rows shown and what a tap opens: a department row opens
        // AddressBookclassification with its bm code.
        a.findViewById(R.id.search_bumen).performClick();
        DocumentsTest.search(a, R.id.query, "立案", "common/phonesearch");
        assertEquals(List.of("浙江省高级人民法院---立案庭"), listTexts(l));
        tap(l, 0);
        Intent department = started(a);
        assertEquals(AddressBookclassification.class.getName(), department.getComponent().getClassName());
        assertEquals("LAT", department.getStringExtra("bm"));
        DocumentsTest.search(a, R.id.query, "无此部门", "common/phonesearch");
        // A search with no results shows the placeholder view instead of rows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.nulltextview).getVisibility());
    }

    @Test
    public void phoneBookResultOpensAfterTheModeIsSwitched() {
        SearchUsernameActivity a = Run.launch(SearchUsernameActivity.class);
        DocumentsTest.search(a, R.id.query, "测试法官", "common/phonesearch");
        // The mode is switched after the person results are in; tapping must still open the person
        // from those results, not treat the row as a department.
        a.findViewById(R.id.search_bumen).performClick();
        tap(list(a, R.id.searchusername_listview), 0);
        assertEquals("FgTest01", started(a).getStringExtra("zybm"));
    }

    @Test
    public void emptyPhoneBookSearchIsRefused() {
        SearchUsernameActivity a = Run.launch(SearchUsernameActivity.class);
        // The query field must hold focus for the editor action; left empty, the search is refused
        // with a toast.
        shadowOf(a).setCurrentFocus(a.findViewById(R.id.query));
        ((android.widget.EditText) a.findViewById(R.id.query)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入框为空，请输入", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShowTheUserKeepTheSwitchesAndClearTheCache() {
        prefs("gaoyuan").edit().putString("name", "测试法官一").commit();
        General_SettingsActivity a = Run.launch(General_SettingsActivity.class);
        assertEquals("测试法官一", text(a, R.id.setting_name));
        ((CheckBox) a.findViewById(R.id.setting_checkbox)).setChecked(true);
        // A second, fresh launch reads the checkbox back, so the checked state must outlive the
        // first instance.
        assertTrue(((CheckBox) Run.launch(General_SettingsActivity.class).findViewById(R.id.setting_checkbox)).isChecked());
        a.findViewById(R.id.version_linear).performClick();
        // Cache clearing finishes asynchronously, so the toast is polled for up to 15000 ms before
        // the size label is read.
        assertTrue(waitFor(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertEquals("0MB", text(a, R.id.setting_sizeproject));
    }

    @Test
    public void deputysSettingsShowTheNameHandedOver() {
        // With falg npc the name comes from the intent extra instead of preferences, and the
        // personal section is hidden.
        General_SettingsActivity a = Run.launch(General_SettingsActivity.class, new Intent().putExtra("falg", "npc").putExtra("name", "测试代表一"));
        assertEquals("测试代表一", text(a, R.id.setting_name));
        assertEquals(View.GONE, a.findViewById(R.id.personhear).getVisibility());
    }

    @Test
    public void executionCaseDetailShowsTheCaseAndItsParties() {
        // The info extra is the case number looked up; this one exists in the backend, while the
        // 999 case in the next test does not.
        Executecase_information a = open(Executecase_information.class, "people/getcaseforexecutebyah", "info", "(2026)浙01执100号");
        assertEquals("(2026)浙01执100号", text(a, R.id.info_AH));
        assertEquals("执行中", text(a, R.id.info_state));
        assertEquals("120000（元）", text(a, R.id.info_biaodi));
        assertTrue(listTexts(list(a, R.id.dangshiren_listview_info)).containsAll(List.of("测试申请人", "测试被执行公司")));
        // The reload placeholder is hidden once the case has loaded.
        assertEquals(View.GONE, a.findViewById(R.id.fragment_refulsh).getVisibility());
    }

    @Test
    public void executionCaseDetailOfACaseNotFoundSaysSo() {
        Executecase_information a = open(Executecase_information.class, "people/getcaseforexecutebyah", "info", "(2026)浙01执999号");
        assertEquals("加载失败！", text(a, R.id.execute_state_refulsh));
    }

    @Test
    public void caseInquirySearchGoesToTheShownTab() {
        Caseinquiry_Activity a = open(Caseinquiry_Activity.class, "people/getlitigationlist");
        a.findViewById(R.id.title_xialabutton).performClick();
        type(a, R.id.exposure_anhao_edit, "2026");
        Run.click(a.findViewById(R.id.exposure_ok_button), "people/getlitigationlist");
        // A submitted search leaves the case number field empty.
        assertEquals("", text(a, R.id.exposure_anhao_edit));
        a.findViewById(R.id.tabrightstring).performClick();
        // The condition never holds, so this is a fixed pause of about 300 ms for the tab switch
        // to settle.
        waitFor(() -> false, 300);
        a.findViewById(R.id.title_xialabutton).performClick();
        // After the right tab is shown, the same button is expected to query the execution list
        // endpoint instead of the litigation list.
        Run.click(a.findViewById(R.id.exposure_ok_button), "people/getexecutelist");
    }

    @Test
    public void tabTitlesSwitchThePages() {
        // All five screens use the same two-tab header ids, so one loop covers them.
        Class<?>[] screens = {Judicialdocuments_Activity.class, Sunshinejindex_Activity.class, PracticeDirections_Activity.class,
                SeeCaseFragmentActivity.class, Caseinquiry_Activity.class};
        for (Class<?> c : screens) {
            Activity a = Run.launch(c.asSubclass(Activity.class));
            a.findViewById(R.id.tabrightstring).performClick();
            assertEquals(c.getSimpleName(), 1, ((ViewPager) a.findViewById(R.id.tabviewPager)).getCurrentItem());
            a.findViewById(R.id.tableftstring).performClick();
            assertEquals(0, ((ViewPager) a.findViewById(R.id.tabviewPager)).getCurrentItem());
        }
        Commutationparole_Activity c = Run.launch(Commutationparole_Activity.class);
        int[] tabs = {R.id.title_lian, R.id.title_kaiting, R.id.title_tignshen, R.id.title_caipanbook};
        // Clicks the four tabs from last to first, so every click moves the pager, including the
        // final click back to page 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            c.findViewById(tabs[i]).performClick();
            assertEquals(i, ((ViewPager) c.findViewById(R.id.commut_tabviewPager)).getCurrentItem());
        }
        Feedback_Fragmentactivity f = Run.launch(Feedback_Fragmentactivity.class);
        // The mail tab is expected to select pager page 2.
        f.findViewById(R.id.feedback_yuanzhangmail).performClick();
        assertEquals(2, ((ViewPager) f.findViewById(R.id.feedback_tabviewPager)).getCurrentItem());
    }

    @Test
    public void litigationGuideSearchAsksForTheWord() {
        PracticeDirections_Activity a = open(PracticeDirections_Activity.class, "people/getguide");
        a.findViewById(R.id.title_xialabutton).performClick();
        ((EditText) last(a, R.id.hearing_edittext)).setText("立案");
        Run.click(last(a, R.id.hearing_button), "people/getguide");
        assertEquals(View.GONE, last(a, R.id.hearing_linear_dialog).getVisibility());
    }

    @Test
    public void scannerReturnsTheDecodedText() throws Exception {
        CaptureActivity a = Run.launch(CaptureActivity.class);
        BitMatrix qr = new QRCodeWriter().encode("http://203.0.113.10/app", BarcodeFormat.QR_CODE, 200, 200);
        // A 200x200 frame in YUV 4:2:0 size: 200*200*3/2 = 60000 bytes, of which the first 40000
        // are luma. Only the luma plane is filled, with 0 for dark modules and 255 for light ones.
        byte[] frame = new byte[200 * 200 * 3 / 2];
        for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) frame[y * 200 + x] = (byte) (qr.get(x, y) ? 0 : 255);
        Camera camera = Camera.open();
        // The frame goes straight to the preview callback; the test then waits for the activity to
        // finish and return the decoded text as its result.
        a.onPreviewFrame(frame, camera.new Size(200, 200));
        assertTrue(waitFor(a::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("http://203.0.113.10/app", shadowOf(a).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void guideEndsOnTheMainScreen() {
        GuidepageActivity a = Run.launch(GuidepageActivity.class);
        // The enter button is hidden until pager page 2 is shown.
        assertEquals(View.GONE, a.findViewById(R.id.guidepage_enter).getVisibility());
        ((ViewPager) a.findViewById(R.id.guidepage_viewpager)).setCurrentItem(2);
        a.findViewById(R.id.guidepage_enter).performClick();
        assertEquals(MainActivityProject.class.getName(), started(a).getComponent().getClassName());
        // Entering also records firstinto = into in the gaoyuan preferences.
        assertEquals("into", prefs("gaoyuan").getString("firstinto", null));
    }

    @Test
    public void newsTabScansAndShowsTheResult() {
        MainActivityProject main = Run.launch(MainActivityProject.class);
        main.findViewById(R.id.course_btn).performClick();
        // The news fragment is attached after the tab click, so its tag is polled until it
        // appears.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("news") != null);
        View news = main.getSupportFragmentManager().findFragmentByTag("news").getView();
        assertEquals("法院新闻", ((android.widget.TextView) news.findViewById(R.id.titlebar_textview)).getText().toString());
        news.findViewById(R.id.titlebar_seclent).performClick();
        assertEquals(View.VISIBLE, news.findViewById(R.id.phcdialog_news).getVisibility());
        news.findViewById(R.id.saoyisaos1).performClick();
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Delivers a scan result as CaptureActivity would; the news page is expected to show the
        // decoded text as a toast.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "http://203.0.113.10/app"));
        assertEquals("http://203.0.113.10/app", ShadowToast.getTextOfLatestToast());
        news.findViewById(R.id.titlebar_login).performClick();
        assertEquals(JudgeLogin_Activity.class.getName(), started(main).getComponent().getClassName());
    }

    /** The last view with this id in the screen (the activity's own one when a pager's pages reuse the id). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T last(Activity a, int id) {
        // A one-element array lets the recursive helper record a match.
        View[] found = new View[1];
        last(a.getWindow().getDecorView(), id, found);
        return (T) found[0];
    }

    /**
     * Pre-order depth-first walk in which each match overwrites found[0], so the last match in
     * traversal order wins and null remains when none matches.
     */
    private static void last(View v, int id, View[] found) {
        if (v.getId() == id) found[0] = v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) last(((ViewGroup) v).getChildAt(i), id, found);
    }
}
