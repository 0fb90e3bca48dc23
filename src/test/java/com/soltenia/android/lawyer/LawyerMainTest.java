/*
 * Drives LawyerMainActivity under Robolectric and checks its effects through the intents it
 * starts, the screens it opens and the backend tables read back through Backend.table. A lawyer is
 * logged in before each test. The main helper launches the activity and waits for its bind
 * request, so every test starts after the push binding has been written. Tests then switch tabs by
 * clicking the tab buttons and wait for the fragment views to appear. They click a shortcut and
 * check either the next started intent or the opened activity, waiting on the named backend
 * request before reading list rows.
 */
package com.soltenia.android.lawyer;

import static com.soltenia.android.Run.waitFor;
import static com.soltenia.android.Run.waitForRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.judge.activity.Judge_bananzhushou_two;
import com.soltenia.android.judge.activity.Judge_wangshangyuejuan_two;
import com.soltenia.android.lawyer.activity.InternetForDiaoChaling_one;
import com.soltenia.android.lawyer.activity.InternetForFile;
import com.soltenia.android.lawyer.activity.InternetForFile_myfile;
import com.soltenia.android.lawyer.activity.InternetForJiaofei;
import com.soltenia.android.lawyer.activity.InternetForShengxiao_new;
import com.soltenia.android.lawyer.activity.LawyerMainActivity;
import com.soltenia.android.lawyer.activity.OnlineadviceList;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.MainActivityProject;
import com.soltenia.android.provincialhighcourt.activity.OnLineBooking_Activity;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** LawyerMainActivity and its tabs: the push binding, 服务 (its case shortcuts and service pages), 我的. */
@RunWith(RobolectricTestRunner.class)
public class LawyerMainTest {

    @Before
    public void login() {
        // Runs before each test, so every screen sees a logged-in lawyer; a test that needs
        // another login kind changes that state afterwards, as aPartyLoginBindsAsType2 does.
        Lawyer.loggedIn();
    }

    private LawyerMainActivity main() {
        // Waiting for the bind request here lets callers read lawyer_bind or click tabs without
        // racing the startup request.
        LawyerMainActivity main = Run.launch(LawyerMainActivity.class);
        waitForRequest("home/lawyer/bind");
        return main;
    }

    @Test
    public void startBindsThePushIdOfTheLawyerAndMineShowsHisName() {
        LawyerMainActivity main = main();
        // Exactly one binding row is expected: the startup bind writes once, keyed by the lawyer's
        // ZYZH, with type 1 for a lawyer login.
        List<Map<String, Object>> bound = Backend.table("lawyer_bind");
        assertEquals(1, bound.size());
        assertEquals(Lawyer.ZYZH, bound.get(0).get("lszh"));
        assertEquals("1", bound.get(0).get("type"));

        main.findViewById(R.id.lawyermine_btn_one).performClick();
        // The fragment behind this tab is attached after the click, so the name view is polled for
        // rather than read at once.
        waitFor(() -> main.findViewById(R.id.lawyer_myinfo_name) != null);
        assertEquals("测试律师一", ((TextView) main.findViewById(R.id.lawyer_myinfo_name)).getText().toString());
        // Exiting must both start MainActivityProject and finish this activity; checking only one
        // would miss a screen left behind.
        main.findViewById(R.id.lawyer_minefragment_exit).performClick();
        assertEquals(MainActivityProject.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aPartyLoginBindsAsType2() {
        // The login kind is switched before launch, which is what makes the bind row carry type 2.
        MyApplication.Logionand = "zrr";
        main();
        assertEquals("2", Backend.table("lawyer_bind").get(0).get("type"));
    }

    @Test
    public void caseShortcutListsTheLawyersCasesInThatState() {
        LawyerMainActivity main = main();
        // Tab button one shows the service fragment that holds the case-state shortcuts.
        main.findViewById(R.id.lawyerservice_btn_one).performClick();
        waitFor(() -> main.findViewById(R.id.lawyerService_daijiaofei) != null);
        main.findViewById(R.id.lawyerService_daijiaofei).performClick();
        Activity cases = Run.next(main);
        assertTrue(cases instanceof InternetForFile_myfile);
        // The title comes from the shortcut, but the rows only exist after the lawyercase request
        // answers; one fixture case is in that state.
        waitForRequest("home/lawyer/lawyercase");
        assertEquals("待缴费", ((TextView) cases.findViewById(R.id.titlebar_textview)).getText().toString());
        List<String> rows = Run.rows((ListView) cases.findViewById(R.id.internetforfile_myfile_listview));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("（2024）浙0102民初11号") && rows.get(0).contains("待缴费"));
    }

    @Test
    public void servicePagesOpenTheirScreens() {
        LawyerMainActivity main = main();
        main.findViewById(R.id.lawyerservice_btn_one).performClick();
        waitFor(() -> main.findViewById(R.id.serviceonefragment_one_button) != null);
        // Each entry holds a button id, the expected activity class and optionally an extra key
        // with its expected string value; a null key means only the target class is checked.
        Object[][] buttons = {
                {R.id.serviceonefragment_one_button, InternetForFile.class, null, null},
                {R.id.serviceonefragment_two_button, InternetForJiaofei.class, null, null},
                {R.id.servicetwofragment_five_button, InternetForShengxiao_new.class, null, null},
                {R.id.servicetwofragment_four_button, InternetForDiaoChaling_one.class, null, null},
                {R.id.shenqingyanqi_imgbtn, OnlineadviceList.class, "url", "http://203.0.113.10/Api/index.php/Home/lawyer/getAjxx_yqktListByLs"},
                {R.id.sqzx_imgbutton, OnlineadviceList.class, "url", "http://203.0.113.1/Api/index.php/Home/lawyer/getAjxx_sqzxListByLs"},
                {R.id.servicetwofragment_one_button, InternetForFile_myfile.class, "ztlx", "6"},
                {R.id.serviceframent_yuyuefaguan, OnLineBooking_Activity.class, "zyzh", Lawyer.ZYZH},
                {R.id.serviceframent_jubaotousu, Judge_bananzhushou_two.class, "falg", "lawyer"}};
        for (Object[] b : buttons) {
            main.findViewById((Integer) b[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration sees exactly
            // the intent started by its own click.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) b[1]).getName(), started.getComponent().getClassName());
            if (b[2] != null) assertEquals(b[3], started.getStringExtra((String) b[2]));
        }
    }

    /**
     * Clicks the hotline button, confirms the dialog, then idles the main looper so work posted by
     * the positive button runs before the caller checks started intents or permission requests.
     */
    private static void confirmHotline(LawyerMainActivity main) {
        main.findViewById(R.id.serviceframent_rexian).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hotlineIsCalledOnceTheCallPermissionIsGranted() {
        LawyerMainActivity main = main();
        main.findViewById(R.id.lawyerservice_btn_one).performClick();
        waitFor(() -> main.findViewById(R.id.serviceframent_rexian) != null);
        confirmHotline(main);
        // Without CALL_PHONE granted, confirming must not start a call but request that permission
        // instead.
        assertNotEquals(Intent.ACTION_CALL, shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // After the grant, the same confirmation goes straight to ACTION_CALL with the hotline
        // number as a tel: URI.
        confirmHotline(main);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:12368", call.getDataString());
    }

    @Test
    public void fileReadingListsTheLawyersApplicationsAndTheVolumesOfAGrantedOne() {
        LawyerMainActivity main = main();
        main.findViewById(R.id.lawyerservice_btn_one).performClick();
        waitFor(() -> main.findViewById(R.id.serviceonefragment_four_button) != null);
        main.findViewById(R.id.serviceonefragment_four_button).performClick();
        Activity cases = Run.next(main);
        // Two fixture applications in different states: the first row offers to apply, the second,
        // already granted, offers to view its volumes.
        waitForRequest("home/lawyer/getwsyj_dzjzbyls");
        ListView lv = cases.findViewById(R.id.judge_wangshangyuejuan_listview);
        List<String> rows = Run.rows(lv);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("（2024）浙0102民初21号") && rows.get(0).contains("申请阅卷"));
        assertTrue(rows.get(1), rows.get(1).contains("（2024）浙0102民初22号") && rows.get(1).contains("查看卷宗"));
        // The button inside row 1, the granted one, opens the volume screen, which lists its
        // documents once the getdzjz request answers.
        Run.row(lv, 1).findViewById(R.id.judge_wangshangyuejuan_shenqing).performClick();
        Activity files = Run.next(cases);
        assertTrue(files instanceof Judge_wangshangyuejuan_two);
        waitForRequest("home/lawyer/getdzjz");
        List<List<String>> volumes = Run.rowTexts(files.findViewById(R.id.judge_wangshangyuejuan_two_listview));
        assertEquals(2, volumes.size());
        assertTrue(volumes.get(0).containsAll(Arrays.asList("起诉状", "杭州市上城区人民法院")));
        assertTrue(volumes.get(1).contains("证据材料"));
    }
}
