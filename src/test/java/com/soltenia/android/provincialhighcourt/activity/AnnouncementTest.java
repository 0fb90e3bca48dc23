/*
 * Exercises the public announcement, booking and exposure screens under Robolectric against the
 * Backend tables. open and list come from CourtInfoTest and give each screen and its lists, with
 * open also taking the request path the screen first loads. Run.after and Run.click pair an action
 * with the request path it should trigger, and started reads the last intent an activity launched.
 * Some tests copy seeded rows into ktgg or notice_sd before opening to test paging; others read
 * yuyue and sms_code afterwards to see what a form stored.
 */
package com.soltenia.android.provincialhighcourt.activity;

import static com.soltenia.android.Run.tap;
import static com.soltenia.android.Run.listTexts;
import static com.soltenia.android.Run.started;
import static com.soltenia.android.provincialhighcourt.activity.CourtInfoTest.list;
import static com.soltenia.android.provincialhighcourt.activity.CourtInfoTest.open;
import static com.soltenia.android.Run.text;
import static com.soltenia.android.Run.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.fragment.ExposuretableFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Announcements (开庭/送达/听证/综合公告, 网上预约) and the execution exposure lists (限制出境/高消费/招投标, 失信名单). */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {

    @Before
    public void backend() {
        // Run.backend() runs before each test, and the tests below rely on the tables it leaves:
        // two notices for the default court, and yuyue and sms_code empty.
        Run.backend();
    }


    /**
     * Compares class names because the started intent holds only its component's name.
     */
    static void startsWith(Activity a, Class<?> c) {
        assertEquals(c.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void hearingNoticesOfTheChosenCourtAreShown() {
        // The first list holds the default court's notices. Opening the dropdown and choosing
        // region 1 and then court 0 reloads the list with that court's notices, so the default
        // court's case disappears and the 已选 label names the new choice.
        Courtannouncement_Activity a = open(Courtannouncement_Activity.class, "common/getktgg");
        ListView l = list(a, R.id.courtan_listview);
        assertTrue(listTexts(l).toString(), listTexts(l).containsAll(List.of("(2026)浙民终101号", "(2026)浙民终102号")));
        assertEquals("已选：杭州--浙江省高级人民法院", text(a, R.id.shaixuan_content));
        a.findViewById(R.id.title_xialabutton).performClick();
        tap(list(a, R.id.leftlistview_diqu), 1);
        // The court tap is paired with common/getktgg so that the list is read after the reload it
        // triggers.
        Run.after(() -> tap(list(a, R.id.rightlistview_courtname), 0), "common/getktgg");
        assertEquals(List.of("(2026)浙01民初201号"), listTexts(l).subList(0, 1));
        assertTrue(listTexts(l).containsAll(List.of("杭州市中级人民法院", "劳动争议")) && !listTexts(l).contains("(2026)浙民终101号"));
        assertEquals("已选：杭州市中级人民法院--杭州市中级人民法院", text(a, R.id.shaixuan_content));
    }

    @Test
    public void pullingUpAddsTheNextHearingNoticesWithoutRepeatingShownOnes() {
        // Makes 25 copies of seeded row 1 with a new xh, case number and date. The court then has
        // 27 notices (2 seeded plus 25): a first page of 20, and one pull up that must add just
        // the remaining 7.
        List<Map<String, Object>> rows = Backend.table("ktgg");
        for (int i = 10; i < 35; i++) {
            Map<String, Object> r = new LinkedHashMap<>(rows.get(1));
            r.put("xh", String.valueOf(i));
            r.put("ah", "(2026)浙民终" + (200 + i) + "号");
            r.put("ktrq", "2026-11-" + i);
            rows.add(r);
        }
        Courtannouncement_Activity a = open(Courtannouncement_Activity.class, "common/getktgg");
        ListView l = list(a, R.id.courtan_listview);
        assertEquals(20, l.getAdapter().getCount());
        Run.after(() -> Run.pullUp(a.findViewById(R.id.courtan_refresh_view)), "common/getktgg");
        // A HashSet of the rows counts distinct ones, so a page appended twice would leave it
        // below the adapter's count of 27.
        assertEquals("the 27 notices of the court, each once", 27, new HashSet<>(Run.rows(l)).size());
        assertEquals(27, l.getAdapter().getCount());
    }

    @Test
    public void lawyersScheduleListsOnlyHisCases() {
        // Opening with falg set to lawyer and a zyzh value narrows the list to that lawyer's
        // cases: 101号 and 201号 show, 102号 does not.
        Courtannouncement_Activity a = open(Courtannouncement_Activity.class, "common/getktgg", "falg", "lawyer", "zyzh", "LS330001");
        assertEquals("排期情况", text(a, R.id.titlebar_textview));
        List<String> shown = listTexts(list(a, R.id.courtan_listview));
        assertTrue(shown.toString(), shown.containsAll(List.of("(2026)浙民终101号", "(2026)浙01民初201号")) && !shown.contains("(2026)浙民终102号"));
    }

    @Test
    public void bookingButtonOfAHearingOpensTheFormWithIt() {
        OnLineBooking_Activity a = open(OnLineBooking_Activity.class, "common/getktgg");
        ListView l = list(a, R.id.courtan_listview);
        // getView builds row 0 on its own, so its booking button can be clicked without laying out
        // the list. The form's extras must then carry that hearing's case number, court, courtroom
        // and date.
        l.getAdapter().getView(0, null, l).findViewById(R.id.onlinebook_button).performClick();
        Intent form = started(a);
        assertEquals(Onlinebookinginfo_Activity.class.getName(), form.getComponent().getClassName());
        assertEquals("(2026)浙民终101号", form.getStringExtra("ah"));
        assertEquals("浙江省高级人民法院", form.getStringExtra("fy"));
        assertEquals("第一法庭", form.getStringExtra("ft"));
        assertEquals("2026-10-10", form.getStringExtra("time"));
    }

    @Test
    public void bookingIsSubmittedWithItsCode() {
        // Fills name and phone, asks for a code through common/getmsgyzm, which must land in
        // sms_code under the typed phone, then submits through judge/orderfgyypt. The first yuyue
        // row must hold the case, the name and the fg_userid from the intent, and the form
        // finishes.
        Onlinebookinginfo_Activity a = Run.launch(Onlinebookinginfo_Activity.class, new Intent().putExtra("ah", "(2026)浙民终101号")
                .putExtra("fy", "浙江省高级人民法院").putExtra("ft", "第一法庭").putExtra("time", "2026-10-10").putExtra("fg_userid", "9001"));
        type(a, R.id.online_uesrname, "测试预约人");
        type(a, R.id.online_phone, "13900000020");
        Run.click(a.findViewById(R.id.getonline_messagebtn), "common/getmsgyzm");
        assertEquals("发送成功，请及时查收", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000020", Backend.table("sms_code").get(0).get("jssjhm"));
        type(a, R.id.online_zhengjh, "330000199505050055");
        type(a, R.id.online_content, "申请旁听");
        type(a, R.id.online_message, "6666");
        Run.click(a.findViewById(R.id.online_updata_button), "judge/orderfgyypt");
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> booked = Backend.table("yuyue").get(0);
        assertEquals("(2026)浙民终101号", booked.get("ah"));
        assertEquals("测试预约人", booked.get("name"));
        assertEquals("9001", booked.get("fg_userid"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void bookingNeedsCodePhoneAndName() {
        // The checks come in order: an empty submit asks for the code first, the code button asks
        // for the phone, and with a phone it asks for the name. So nothing reaches yuyue or
        // sms_code.
        Onlinebookinginfo_Activity a = Run.launch(Onlinebookinginfo_Activity.class, new Intent().putExtra("ah", "(2026)浙民终101号"));
        a.findViewById(R.id.online_updata_button).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.getonline_messagebtn).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.online_phone, "13900000020");
        a.findViewById(R.id.getonline_messagebtn).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.table("yuyue").isEmpty() && Backend.table("sms_code").isEmpty());
    }

    @Test
    public void serviceNoticesFollowTheChosenCourtAndOpen() {
        // Choosing left item 1 and right item 1 narrows the list to one notice, whose case number
        // and date are its two texts.
        Serviceannouncement_Activity a = open(Serviceannouncement_Activity.class, "people/getnoticesdlist");
        ListView l = list(a, R.id.courtan_listview);
        assertTrue(listTexts(l).containsAll(List.of("(2026)浙0106民初1号", "(2026)浙0106民初2号")));
        a.findViewById(R.id.title_xialabutton).performClick();
        tap(list(a, R.id.songda_leftlistview), 1);
        Run.after(() -> tap(list(a, R.id.songda_rightlistview), 1), "people/getnoticesdlist");
        assertEquals(List.of("(2026)浙01民初3号", "2026-08-03"), listTexts(l));
        assertEquals("已选：杭州市中级人民法院--测试区人民法院", text(a, R.id.shaixuan_content));
        // Re_selection_btn reopens the panel, and one tap on the title dropdown must then close
        // it, leaving songda_linearlayout GONE.
        a.findViewById(R.id.Re_selection_btn).performClick();
        a.findViewById(R.id.title_xialabutton).performClick();
        assertEquals("the panel reopened by 重新选择 closes with one tap", View.GONE, a.findViewById(R.id.songda_linearlayout).getVisibility());
        tap(l, 0);
        Intent detail = started(a);
        assertEquals(Serviceinfo_Activity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is opened with the extras the list row put into its intent, so the
        // title, time and court checked come from that row.
        Serviceinfo_Activity info = open(Serviceinfo_Activity.class, "people/getnoticesdinfo", "id", detail.getStringExtra("id"),
                "title", detail.getStringExtra("title"), "url", detail.getStringExtra("url"));
        assertEquals("(2026)浙01民初3号", text(info, R.id.service_title));
        assertEquals("发布时间：2026-08-03", text(info, R.id.service_time));
        assertEquals("测试区人民法院", text(info, R.id.service_courtName));
    }

    @Test
    public void pullingUpAddsTheNextServiceNoticesWithoutRepeatingShownOnes() {
        // Makes 13 copies of seeded row 0, which join the two seeded notices for 15: a first page
        // of 10, and one pull up that must add 5 rows without repeats.
        List<Map<String, Object>> rows = Backend.table("notice_sd");
        for (int i = 10; i < 23; i++) {
            Map<String, Object> r = new LinkedHashMap<>(rows.get(0));
            r.put("NoticeSDId", String.valueOf(i));
            r.put("CaseNo", "(2026)浙0106民初" + i + "号");
            r.put("Time", "2026-07-" + i);
            rows.add(r);
        }
        Serviceannouncement_Activity a = open(Serviceannouncement_Activity.class, "people/getnoticesdlist");
        ListView l = list(a, R.id.courtan_listview);
        assertEquals(10, l.getAdapter().getCount());
        Run.after(() -> Run.pullUp(a.findViewById(R.id.courtan_refresh_view)), "people/getnoticesdlist");
        assertEquals("the 15 notices of the court, each once", 15, new HashSet<>(Run.rows(l)).size());
        assertEquals(15, l.getAdapter().getCount());
    }

    @Test
    public void courtWithoutServiceNoticesSaysSo() {
        // Court 0 under region 1 has no service notices, so the empty text shows and the list is
        // hidden.
        Serviceannouncement_Activity a = open(Serviceannouncement_Activity.class, "people/getnoticesdlist");
        a.findViewById(R.id.title_xialabutton).performClick();
        tap(list(a, R.id.songda_leftlistview), 1);
        Run.after(() -> tap(list(a, R.id.songda_rightlistview), 0), "people/getnoticesdlist");
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_court_contenttv).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.courtan_listview).getVisibility());
    }

    @Test
    public void hearingAnnouncementsAreSearchedAndOpened() {
        // Searching 宁波 replaces the list with the one matching announcement. Its detail is opened
        // with the falg extra from the row, and the WebView's loaded HTML must contain the body
        // text.
        Hearing_Activity a = open(Hearing_Activity.class, "people/getnoticetzlist");
        ListView l = list(a, R.id.hearing_listview);
        assertEquals(List.of("杭州测试公司减刑听证公告", "2026-09-05"), listTexts(l));
        a.findViewById(R.id.title_xialabutton).performClick();
        type(a, R.id.hearing_edittext, "宁波");
        Run.click(a.findViewById(R.id.hearing_button), "people/getnoticetzlist");
        assertEquals(List.of("宁波测试某假释听证公告", "2026-09-06"), listTexts(l));
        tap(l, 0);
        Intent detail = started(a);
        assertEquals("888", detail.getStringExtra("falg"));
        SeeCaseinfo_Activity info = open(SeeCaseinfo_Activity.class, "people/getnoticetzinfo", "id", detail.getStringExtra("id"),
                "url", detail.getStringExtra("url"), "title", detail.getStringExtra("title"), "falg", "888");
        assertEquals("宁波测试某假释听证公告", text(info, R.id.seecaseinfo_tv));
        assertTrue(shadowOf((WebView) info.findViewById(R.id.seecase_webview)).getLastLoadDataWithBaseURL().data.contains("定于十月举行听证"));
    }

    @Test
    public void hearingSearchNeedsAKeywordAndTellsWhenNothingIsFound() {
        // An empty keyword is refused with a toast. A keyword with no match shows prompt_textview
        // and hides the list.
        Hearing_Activity a = open(Hearing_Activity.class, "people/getnoticetzlist");
        a.findViewById(R.id.hearing_button).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        type(a, R.id.hearing_edittext, "温州");
        Run.click(a.findViewById(R.id.hearing_button), "people/getnoticetzlist");
        assertEquals(View.VISIBLE, a.findViewById(R.id.prompt_textview).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.hearing_listview).getVisibility());
    }

    @Test
    public void generalAnnouncementsAreListedNewestFirstAndOpened() {
        // The two general announcements are listed newest first, 09-20 before 09-01, so tapping
        // position 1 opens the older one.
        Comprehensiveannouncement a = open(Comprehensiveannouncement.class, "people/getnoticezhlist");
        ListView l = list(a, R.id.comper_listview);
        assertEquals(List.of("测试综合公告：国庆假期安排", "2026-09-20", "测试综合公告：诉讼服务中心搬迁", "2026-09-01"), listTexts(l));
        tap(l, 1);
        Intent detail = started(a);
        SeeCaseinfo_Activity info = open(SeeCaseinfo_Activity.class, "people/getnoticezhinfo", "id", detail.getStringExtra("id"),
                "url", detail.getStringExtra("url"), "title", "综合公告", "falg", detail.getStringExtra("falg"));
        assertEquals("测试综合公告：诉讼服务中心搬迁", text(info, R.id.seecaseinfo_tv));
    }

    @Test
    public void restrictedExitListIsFiltered() {
        // Type 2 with the 限制出境 title lists only that list's people. A name with no match sets the
        // loading label to 未查询到相关信息, and a matching name hides the loading layout again.
        Restrictedexit_Activity a = open(Restrictedexit_Activity.class, "people/getlimitlist", "titlename", "限制出境", "type", "2");
        ListView l = list(a, R.id.restric_listview);
        assertTrue(listTexts(l).contains("测试限制出境人甲") && !listTexts(l).contains("测试限高人乙"));
        a.findViewById(R.id.title_xialabutton).performClick();
        type(a, R.id.exposur_name, "不存在的人");
        Run.click(a.findViewById(R.id.exposuretable_determine), "people/getlimitlist");
        assertEquals("未查询到相关信息", text(a, R.id.beingloaded_icon_textview));
        type(a, R.id.exposur_name, "甲");
        Run.click(a.findViewById(R.id.exposuretable_determine), "people/getlimitlist");
        assertEquals(View.GONE, a.findViewById(R.id.beingloading_layouts).getVisibility());
        assertTrue(listTexts(l).contains("测试限制出境人甲"));
    }

    @Test
    public void dishonestListIsFilteredByName() {
        // Filtering by 公司 keeps only the company. A name with no match is reported by a toast
        // rather than a label.
        Dishonestyexecutedlist_Activity a = open(Dishonestyexecutedlist_Activity.class, "lawyer/getbzxrxx");
        ListView l = list(a, R.id.restric_listview);
        assertTrue(listTexts(l).containsAll(List.of("被执行人姓名/名称：测试失信人甲", "被执行人姓名/名称：测试失信公司乙")));
        a.findViewById(R.id.title_xialabutton).performClick();
        type(a, R.id.exposur_name, "公司");
        Run.click(a.findViewById(R.id.exposuretable_determine), "lawyer/getbzxrxx");
        assertTrue(listTexts(l).contains("被执行人姓名/名称：测试失信公司乙") && !listTexts(l).contains("被执行人姓名/名称：测试失信人甲"));
        type(a, R.id.exposur_name, "无此人");
        Run.click(a.findViewById(R.id.exposuretable_determine), "lawyer/getbzxrxx");
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exposureMenuOpensEachList() {
        // The three buttons each start Restrictedexit_Activity with their own type extra, in the
        // order 2, 3, 1. The dishonest-list button passes a link instead, and the last button is
        // checked by class name only.
        Exposuretable_Activity a = Run.launch(Exposuretable_Activity.class);
        int[] buttons = {R.id.xianzhichujing, R.id.xianzhizhaobiao, R.id.xianzhigaoxiaofei};
        String[] types = {"2", "3", "1"};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            Intent next = started(a);
            assertEquals(Restrictedexit_Activity.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("type"));
        }
        a.findViewById(R.id.dishonestye_imagebutton).performClick();
        assertEquals("http://shixin.court.gov.cn/", started(a).getStringExtra("linkurl"));
        a.findViewById(R.id.baoguangtai_btn).performClick();
        startsWith(a, ExposuretableFragment.class);
    }

    @Test
    public void moreMenuOpensEachEntry() {
        // The five buttons map one to one onto the listed screens. mingce3 and mingce4 both open
        // Courtprofile_Activity but with different falg values, and the statistics button opens by
        // link.
        MoreButton_Activity a = Run.launch(MoreButton_Activity.class);
        int[] buttons = {R.id.kaitinggogng, R.id.Serviceannouncement_btn, R.id.hearing_btn, R.id.Comprehensive_imagebtn,
                R.id.more_paimai};
        Class<?>[] pages = {Courtannouncement_Activity.class, Serviceannouncement_Activity.class, Hearing_Activity.class,
                Comprehensiveannouncement.class, Auctionannouncement_Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            startsWith(a, pages[i]);
        }
        a.findViewById(R.id.mingce3).performClick();
        Intent roster = started(a);
        assertEquals(Courtprofile_Activity.class.getName(), roster.getComponent().getClassName());
        assertEquals("333", roster.getStringExtra("falg"));
        a.findViewById(R.id.mingce4).performClick();
        assertEquals("555", started(a).getStringExtra("falg"));
        a.findViewById(R.id.Judicialstatistics_imagebtn).performClick();
        assertEquals("http://www.zjsfgkw.cn/StatisticData/DataCount", started(a).getStringExtra("linkurl"));
    }
}
