/*
 * Robolectric tests for the court profile, court information and legal map screens, run against
 * the backend that Run.backend() sets up before each test. Each test either launches a screen
 * directly or calls open, which launches it through Run.after with the backend path the screen
 * should request. It then taps rows or buttons and checks which activity started and with which
 * extras. Some tests relaunch a started intent to check the next screen's content. DocumentsTest
 * reuses the package-visible helpers open, list and loadedData.
 */
package com.soltenia.android.provincialhighcourt.activity;

import static com.soltenia.android.Run.listTexts;
import static com.soltenia.android.Run.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Court profiles (省市法院概况, court information pages) and the legal map (法制地图). */
@RunWith(RobolectricTestRunner.class)
public class CourtInfoTest {

    @Before
    public void backend() {
        Run.backend();
    }

    /**
     * Launches activity c with the given extras, pairing the launch with the backend path so the
     * returned screen has its first answer. The extras alternate key and value: ("title", "法院",
     * "falg", "11") puts two string extras. An odd count makes extras[k + 1] throw
     * ArrayIndexOutOfBoundsException.
     */
    static <T extends Activity> T open(Class<T> c, String path, String... extras) {
        Intent i = new Intent();
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        // A one-element array lets the lambda hand the launched activity back, since a lambda
        // cannot assign to a local variable of the enclosing method.
        Object[] a = new Object[1];
        Run.after(() -> a[0] = Run.launch(c, i), path);
        // c.cast throws ClassCastException if the launched object is not of type c, instead of
        // failing later at the call site.
        return c.cast(a[0]);
    }

    static ListView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Returns the HTML that the screen last passed to loadDataWithBaseURL on its liti_webview.
     * Callers check content that was loaded as a string, not from a URL.
     */
    static String loadedData(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.liti_webview)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void courtProfileListsTheCourtsOfTheChosenRegion() {
        Courtprofile_Activity a = open(Courtprofile_Activity.class, "people/getnotice", "title", "省市法院概况");
        ListView courts = list(a, R.id.Documenttemplate_listview);
        // Before any city is chosen, the list holds only the provincial high court.
        assertEquals(List.of("浙江省高级人民法院"), listTexts(courts));
        // The title drop-down shows the city list; tapping its second row (index 1) reloads the
        // court list for that city.
        a.findViewById(R.id.title_xialabutton).performClick();
        Run.tap(list(a, R.id.citylist), 1);
        assertEquals(List.of("杭州市中级人民法院", "测试区人民法院"), listTexts(list(a, R.id.Documenttemplate_listview)));
        Run.tap(list(a, R.id.Documenttemplate_listview), 0);
        Intent next = started(a);
        assertEquals(Courtinformation_Activity.class.getName(), next.getComponent().getClassName());
        // The first court of the chosen city carries court code 1301, so the code comes from the
        // tapped row, not from the region.
        assertEquals("1301", next.getStringExtra("fybm"));
        assertEquals("杭州市中级人民法院", next.getStringExtra("title"));
    }

    @Test
    public void rosterModeOpensTheCourtsJurorRoster() {
        // With falg "333" the screen works as the juror-roster entry point. Tapping a court opens
        // CourtIntroduction_Activity with falg "121" instead of the court information menu.
        Courtprofile_Activity a = open(Courtprofile_Activity.class, "people/getnotice", "title", "人民陪审员名册", "falg", "333");
        Run.tap(list(a, R.id.Documenttemplate_listview), 0);
        Intent next = started(a);
        assertEquals(CourtIntroduction_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("121", next.getStringExtra("falg"));
        assertEquals("1300", next.getStringExtra("fybm"));
    }

    @Test
    public void courtInformationMenuOpensEachPageForTheCourt() {
        Courtinformation_Activity a = Run.launch(Courtinformation_Activity.class,
                new Intent().putExtra("fybm", "1300").putExtra("title", "浙江省高级人民法院"));
        ListView menu = list(a, R.id.Documenttemplate_listview);
        // The menu has nine rows. The pages and falgs arrays below are indexed in step with them,
        // so adding or moving a row means editing both arrays.
        assertEquals(9, listTexts(menu).size());
        Class<?>[] pages = {CourtIntroduction_Activity.class, Courtimage_Activity.class, CourtIntroduction_Activity.class,
                FaguanInfo_Layout.class, CourtIntroduction_Activity.class, CourtIntroduction_Activity.class,
                CourtIntroduction_Activity.class, CourtIntroduction_Activity.class, Contactinformation.class};
        // A null entry means the started intent carries no "falg" extra, because getStringExtra
        // returns null for a missing key. Pages such as the picture list and contact card need
        // only the court code.
        String[] falgs = {"521", null, "520", null, "522", "121", "122", "123", null};
        for (int i = 0; i < pages.length; i++) {
            Run.tap(menu, i);
            Intent next = started(a);
            // The row's own text is the assertion message, so a failure names the menu entry that
            // opened the wrong screen.
            assertEquals(listTexts(menu).get(i), pages[i].getName(), next.getComponent().getClassName());
            assertEquals("1300", next.getStringExtra("fybm"));
            assertEquals(falgs[i], next.getStringExtra("falg"));
        }
    }

    @Test
    public void courtIntroductionShowsTheChosenText() {
        CourtIntroduction_Activity a = open(CourtIntroduction_Activity.class, "people/getfyprofile",
                "fybm", "1300", "title", "管辖范围", "falg", "520");
        assertTrue(loadedData(a).contains("管辖全省重大一审案件"));
    }

    @Test
    public void courtWithoutTheTextSaysSoAndCloses() {
        // Court 1301 has no roster text in the backend, so the screen should show the no-data
        // prompt instead of an empty page.
        CourtIntroduction_Activity a = open(CourtIntroduction_Activity.class, "people/getfyprofile",
                "fybm", "1301", "title", "人民陪审员", "falg", "121");
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("该法院暂无数据", ((TextView) d.findViewById(R.id.prompt_content)).getText().toString());
        // Confirming the prompt is what finishes the activity; without the click, isFinishing
        // would stay false.
        d.findViewById(R.id.prompt_ok).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void courtPicturesAreListed() {
        Courtimage_Activity a = open(Courtimage_Activity.class, "people/getfyprofile", "fybm", "1300");
        // The backend holds two pictures for court 1300, and the adapter count checks that exactly
        // those rows are built.
        assertEquals(2, list(a, R.id.courtimage_listview).getAdapter().getCount());
    }

    @Test
    public void judgesOfTheCourtAreListed() {
        FaguanInfo_Layout a = open(FaguanInfo_Layout.class, "people/getfyprofile", "fybm", "1300", "title", "法官信息");
        List<String> shown = listTexts(list(a, R.id.faguaninfo_listview));
        // The judge rows end in a full-width colon, so the assertion matches names with the "："
        // suffix.
        assertTrue(shown.toString(), shown.contains("测试法官甲：") && shown.contains("测试法官乙："));
    }

    @Test
    public void contactInformationShowsAddressAndPhones() {
        // The court name comes in as the "courtName" extra. The address and phone numbers come
        // from the getfyprofile answer for 1301.
        Contactinformation a = open(Contactinformation.class, "people/getfyprofile", "fybm", "1301", "courtName", "杭州市中级人民法院");
        List<String> shown = Run.texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("单位名称：杭州市中级人民法院", "地址：杭州市测试路2号",
                "邮编：310001", "投诉电话：0571-80000011", "信访电话：0571-80000012")));
    }

    @Test
    public void legalMapButtonsOpenTheirCategory() {
        LegalmapActivity a = Run.launch(LegalmapActivity.class);
        int[] buttons = {R.id.legamap_1, R.id.legamap_2, R.id.legamap_3, R.id.legamap_4, R.id.legamap_5, R.id.legamap_6};
        String[] titles = {"法院", "律师事务所", "法律援助", "法律服务所", "协助单位", "看守所"};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            Intent next = started(a);
            assertEquals(LegalmapListActivity.class.getName(), next.getComponent().getClassName());
            // The falg is the button's 1-based position written twice: i = 0 gives "11", i = 5
            // gives "66". The list tests below open each category with these same values.
            assertEquals((i + 1) + "" + (i + 1), next.getStringExtra("falg"));
            assertEquals(titles[i], next.getStringExtra("title"));
        }
    }

    @Test
    public void legalMapListsCourtsAndOpensOne() {
        LegalmapListActivity a = open(LegalmapListActivity.class, "people/getfylist", "falg", "11", "title", "法院");
        ListView l = list(a, R.id.Documenttemplate_listview);
        // Rows are flattened into one text list, so name, address and phone of the first court
        // appear next to the second court's name.
        assertTrue(listTexts(l).toString(), listTexts(l).containsAll(List.of("浙江省高级人民法院", "杭州市测试路1号", "0571-80000002", "测试区人民法院")));
        Run.tap(l, 0);
        Intent next = started(a);
        assertEquals(LegalmapListInfo.class.getName(), next.getComponent().getClassName());
        assertEquals("1300", next.getStringExtra("fybm"));
        assertEquals("浙江省高级人民法院", next.getStringExtra("name"));
    }

    /** With the Amap app installed, opens the legal map's category of that button, once the path has answered. */
    private static Activity legalMapCategory(int button, String path) {
        // Registering a package named com.autonavi.minimap in the shadow package manager makes the
        // map screens see that navigation app as installed. Otherwise the route chooser under test
        // would not appear.
        PackageInfo amapApp = new PackageInfo();
        amapApp.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amapApp);
        LegalmapActivity map = Run.launch(LegalmapActivity.class);
        map.findViewById(button).performClick();
        Activity[] category = new Activity[1];
        // The category activity is only taken once its list request has been answered, so callers
        // can tap rows by text right away.
        Run.after(() -> category[0] = Run.next(map), path);
        return category[0];
    }

    /** Picks 驾车 in the route chooser and checks the place that the Amap route gets (its place in the place search stand-in's places.json). */
    private static void drivesTo(Activity from, String lat, String lon) {
        // The route comes back as the data Uri of the next started intent. dlat and dlon are
        // compared as strings, so "30.280" would not match "30.28".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Uri route = started(from).getData();
        assertEquals(lat, route.getQueryParameter("dlat"));
        assertEquals(lon, route.getQueryParameter("dlon"));
    }

    @Test
    public void navigatingToACourtOfTheLegalMapHandsOverItsPlace() {
        Activity courts = legalMapCategory(R.id.legamap_1, "people/getfylist");
        // Tapping by row text instead of by index keeps the test independent of the order in which
        // the backend returns the courts.
        Run.tap(list(courts, R.id.Documenttemplate_listview), "浙江省高级人民法院");
        Activity court = Run.next(courts);
        // For a court, navigation starts from the address on its detail screen, one step deeper
        // than for a law firm, which starts the route chooser straight from the list.
        Run.click(court, R.id.mapinif_address);
        drivesTo(court, "30.28", "120.15");
    }

    @Test
    public void navigatingToALawFirmOrADetentionHouseOfTheLegalMapHandsOverItsPlace() {
        Activity firms = legalMapCategory(R.id.legamap_2, "people/getls_office");
        Run.tap(list(firms, R.id.Documenttemplate_listview), "测试律师事务所");
        drivesTo(firms, "30.275", "120.155");
        // A second call installs the package again and launches a fresh map screen, so the prison
        // part does not depend on the law-firm screens.
        Activity prisons = legalMapCategory(R.id.legamap_6, "people/prison");
        Run.tap(list(prisons, R.id.Documenttemplate_listview), "杭州市测试看守所");
        Activity[] prison = new Activity[1];
        // The prison detail screen needs the prisondetail answer before its address can be
        // clicked, so Run.next waits for that path.
        Run.after(() -> prison[0] = Run.next(prisons), "people/prisondetail");
        Run.click(prison[0], R.id.oth_mapinif_address);
        drivesTo(prison[0], "30.31", "120.12");
    }

    @Test
    public void legalMapListsLawFirms() {
        LegalmapListActivity a = open(LegalmapListActivity.class, "people/getls_office", "falg", "22", "title", "律师事务所");
        assertTrue(listTexts(list(a, R.id.Documenttemplate_listview)).containsAll(List.of("测试律师事务所", "宁波测试律师事务所")));
    }

    @Test
    public void legalAidIsSearchedAndOpened() {
        LegalmapListActivity a = open(LegalmapListActivity.class, "people/help", "falg", "33", "title", "法律援助");
        ListView l = list(a, R.id.Documenttemplate_listview);
        assertTrue(listTexts(l).containsAll(List.of("杭州市测试法律援助中心", "宁波市测试法律援助中心")));
        a.findViewById(R.id.title_xialabutton).performClick();
        ((EditText) a.findViewById(R.id.hearing_edittext)).setText("宁波");
        Run.click(a.findViewById(R.id.hearing_button), "people/help");
        // After the search the list holds only the Ningbo centre, flattened to its name, address
        // and phone.
        assertEquals(List.of("宁波市测试法律援助中心", "宁波市测试路11号", "0574-12348"), listTexts(l));
        Run.tap(l, 0);
        Intent next = started(a);
        assertEquals(LegalOthermapInfo.class.getName(), next.getComponent().getClassName());
        // Only the path end is checked, so the server address in front of /Home/people/helpDetail
        // can change without breaking the test.
        assertTrue(next.getStringExtra("url").endsWith("/Home/people/helpDetail"));
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void legalAidKeepsItsRowsWhenMoreAreAskedFor() {
        LegalmapListActivity a = open(LegalmapListActivity.class, "people/help", "falg", "33", "title", "法律援助");
        ListView l = list(a, R.id.Documenttemplate_listview);
        // Pulling up asks the same path for more rows. The assertion checks that rows already
        // shown are still there afterwards.
        Run.after(() -> Run.pullUp(a.findViewById(R.id.case_refreshview)), "people/help");
        assertTrue(listTexts(l).toString(), listTexts(l).containsAll(List.of("杭州市测试法律援助中心", "宁波市测试法律援助中心")));
    }

    @Test
    public void prisonsAreListedAndOpened() {
        LegalmapListActivity a = open(LegalmapListActivity.class, "people/prison", "falg", "66", "title", "看守所");
        ListView l = list(a, R.id.Documenttemplate_listview);
        assertTrue(listTexts(l).containsAll(List.of("杭州市测试看守所", "温州市测试看守所")));
        // Index 1 is the second prison, so its id is "2", not the first row's id.
        Run.tap(l, 1);
        Intent next = started(a);
        assertTrue(next.getStringExtra("url").endsWith("/Home/people/prisonDetail"));
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void assistingOfficesOfTheFirstCategoryAreListed() {
        LegalmapListActivity a = open(LegalmapListActivity.class, "common/assist", "falg", "55", "title", "协助单位");
        // For falg "55" the list shows exactly one assisting office, flattened to name, address
        // and phone.
        assertEquals(List.of("杭州测试不动产登记中心", "杭州市测试路15号", "0571-80000401"), listTexts(list(a, R.id.Documenttemplate_listview)));
    }

    @Test
    public void courtOnTheMapOpensItsPagesWithItsCode() {
        // All details arrive as extras, so the screen is launched without waiting for any backend
        // path.
        LegalmapListInfo a = Run.launch(LegalmapListInfo.class, new Intent().putExtra("fybm", "1301").putExtra("name", "杭州市中级人民法院")
                .putExtra("address", "杭州市测试路2号").putExtra("phone", "0571-80000012").putExtra("info", "<p>简介</p>"));
        assertTrue(Run.texts(a.getWindow().getDecorView()).containsAll(List.of("杭州市中级人民法院", "杭州市测试路2号", "0571-80000012")));
        // buttons and pages are parallel arrays: the content, range and department buttons all
        // open CourtIntroduction_Activity, and each page gets the court code 1301 handed over.
        int[] buttons = {R.id.mapinif_content, R.id.mapinif_photo, R.id.mapinif_fanwei, R.id.mapinif_faguan, R.id.mapinif_bumen};
        Class<?>[] pages = {CourtIntroduction_Activity.class, Courtimage_Activity.class, CourtIntroduction_Activity.class,
                FaguanInfo_Layout.class, CourtIntroduction_Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            Intent next = started(a);
            assertEquals(pages[i].getName(), next.getComponent().getClassName());
            assertEquals("1301", next.getStringExtra("fybm"));
        }
    }

    @Test
    public void placeOnTheMapShowsItsDetailAndIntroduction() {
        LegalOthermapInfo a = open(LegalOthermapInfo.class, "people/prisondetail",
                "url", "http://203.0.113.10/Api/index.php/Home/people/prisonDetail", "id", "1");
        assertTrue(Run.texts(a.getWindow().getDecorView()).containsAll(List.of("杭州市测试看守所", "杭州市测试路13号", "0571-80000301")));
        a.findViewById(R.id.oth_mapinif_content).performClick();
        Intent next = started(a);
        // The content button passes the literal "content" as fybm instead of a court code. The
        // intent is then relaunched as CourtIntroduction_Activity to check that this still shows
        // the place's introduction.
        assertEquals("content", next.getStringExtra("fybm"));
        CourtIntroduction_Activity intro = Run.launch(CourtIntroduction_Activity.class, next);
        assertTrue(loadedData(intro).contains("杭州市测试看守所简介"));
    }
}
