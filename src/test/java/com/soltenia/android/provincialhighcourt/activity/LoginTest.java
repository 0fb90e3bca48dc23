/*
 * Robolectric tests of the login screens against the backend Run.backend() prepares before each
 * test. JudgeLogin_Activity needs a login type chosen in its pop-up, an account, a password and a
 * code. On success it stores account data in the "gaoyuan", "lawyerinfo" and "First" preferences
 * and starts the main screen of that role. UserLoginActivity and the face and fingerprint screens
 * build on what an earlier login stored, so several tests seed those preferences first. The
 * helpers chooseType, login and a local started, which returns a class name or null, keep each
 * test to the steps that differ.
 */
package com.soltenia.android.provincialhighcourt.activity;

import static com.soltenia.android.Run.type;
import static com.soltenia.android.Run.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.judge.activity.JudgeMainActivity;
import com.soltenia.android.lawyer.activity.LawyerMainActivity;
import com.soltenia.android.membernpc.view.MemberNPC;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.facerecognition.CameraActivity;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import java.io.File;
import java.io.FileOutputStream;

/** Logging in: JudgeLogin_Activity (type chosen in its pop-up), UserLoginActivity (the stored account), face and fingerprint. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void backend() {
        Run.backend();
    }

    static SharedPreferences prefs(String name) {
        // Mode 0 is MODE_PRIVATE. The same name always gives the same preferences file, so values
        // written by the app are visible here.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** Opens the type pop-up and clicks the given items in it. */
    static void chooseType(Activity a, int... items) {
        // The items are clicked in order inside the latest pop-up. Party logins need two clicks,
        // such as dangshiren then ziranren, the second picking the sub-type.
        a.findViewById(R.id.logintype).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (int item : items) pop.getContentView().findViewById(item).performClick();
    }


    /**
     * With a path, the click waits for that login request. With null, it is a plain click for
     * cases where the screen should refuse or answer without the backend.
     */
    static void login(Activity a, String account, String pass, String code, String path) {
        type(a, R.id.judge_register_phones, account);
        type(a, R.id.judge_register_message, pass);
        type(a, R.id.judgelogin_message, code);
        if (path != null) Run.click(a.findViewById(R.id.judge_register_button), path);
        else a.findViewById(R.id.judge_register_button).performClick();
    }

    /**
     * Returns the class name of the next started activity, or null when none started, so refusal
     * tests can assert that no screen opened.
     */
    static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void judgeLogsInAndStoresHisAccount() {
        JudgeLogin_Activity a = Run.launch(JudgeLogin_Activity.class);
        chooseType(a, R.id.faguan_login_btn);
        login(a, "fg_test01", "123456", "6666", "loginbyfg");
        assertEquals(JudgeMainActivity.class.getName(), started(a));
        SharedPreferences p = prefs("gaoyuan");
        assertEquals("FgTest01", p.getString("zybm", null));
        assertEquals("测试法官一", p.getString("name", null));
        assertEquals("1300", p.getString("fybm", null));
        // The judge's ouid is kept in a static field of MyApplication, not in preferences.
        assertEquals("9001", MyApplication.faguan_ouid);
        // The FirstEntrance marker written on a successful judge login later makes the My tab open
        // UserLoginActivity; see myTabOpensTheLoginThatFitsTheDevice.
        assertEquals("FirstEntrance", prefs("First").getString("FirstEntrance", null));
    }

    @Test
    public void organisationLoginSaysItIsNotOpenAndLeavesTheScreenUsable() {
        JudgeLogin_Activity a = Run.launch(JudgeLogin_Activity.class);
        chooseType(a, R.id.dangshiren_login_btn, R.id.jigou_login_btn);
        assertEquals("组织机构", ((TextView) a.findViewById(R.id.logintype)).getText().toString());
        login(a, "91330000TEST0001", "123456", "6666", null);
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
        // The loading dialog shown on click must be dismissed again, or the screen would stay
        // blocked after the toast.
        assertTrue("the loading dialog is gone", !ShadowDialog.getLatestDialog().isShowing());
        assertNull(started(a));
    }

    @Test
    public void lawyerLogsIn() {
        JudgeLogin_Activity a = Run.launch(JudgeLogin_Activity.class);
        chooseType(a, R.id.lawyer_login_btn);
        login(a, "LS330001", "123456", "6666", "loginbyls");
        assertEquals(LawyerMainActivity.class.getName(), started(a));
        assertEquals("lawyer", MyApplication.Logionand);
        assertEquals("测试律师一", prefs("lawyerinfo").getString("name", null));
        // A lawyer login stores role flag 1 as an int in "gaoyuan". UserLoginActivity reads it in
        // storedLawyerGetsACodeForHisAccount.
        assertEquals(1, prefs("gaoyuan").getInt("falg", -1));
    }

    @Test
    public void naturalPersonLogsIn() {
        JudgeLogin_Activity a = Run.launch(JudgeLogin_Activity.class);
        chooseType(a, R.id.dangshiren_login_btn, R.id.ziranren_login_btn);
        assertEquals("自然人", ((TextView) a.findViewById(R.id.logintype)).getText().toString());
        login(a, "330000199303030077", "123456", "6666", "loginbydsr_zrr");
        assertEquals(LawyerMainActivity.class.getName(), started(a));
        assertEquals("zrr", MyApplication.Logionand);
        assertEquals("701", prefs("lawyerinfo").getString("id", null));
    }

    @Test
    public void partyRegisteredOnTheHomePageLogsInAsNaturalPerson() {
        MainActivityProject main = Run.launch(MainActivityProject.class);
        // The Courtprofile_image entry opens the party registration form. The account registered
        // there is then used for the natural-person login.
        main.findViewById(R.id.Courtprofile_image).performClick();
        Activity form = Run.next(main);
        type(form, R.id.lawyer_dsr_zc_name, "郑测试");
        type(form, R.id.lawyer_dsr_zc_sfzh, "330102199505050066");
        type(form, R.id.lawyer_dsr_zc_sjhm, "13900000066");
        type(form, R.id.lawyer_dsr_zc_dlmm, "zc2026");
        Run.click(form.findViewById(R.id.lawyer_dsr_zc_button), "insertlsfwpt_user_dsr_zrr");
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.my_btn).performClick();
        Activity a = Run.next(main);
        chooseType(a, R.id.dangshiren_login_btn, R.id.ziranren_login_btn);
        type(a, R.id.judge_register_phones, "330102199505050066");
        // The party asks for a code for the ID number before logging in with the registered
        // password.
        Run.click(a.findViewById(R.id.judgelogin_huoqu), "dsrgetyzm");
        assertEquals("验证码发送成功！", ShadowToast.getTextOfLatestToast());
        login(a, "330102199505050066", "zc2026", "6666", "loginbydsr_zrr");
        assertEquals(LawyerMainActivity.class.getName(), started(a));
        assertEquals("郑测试", prefs("lawyerinfo").getString("name", null));
    }

    @Test
    public void deputyLogsIn() {
        JudgeLogin_Activity a = Run.launch(JudgeLogin_Activity.class);
        chooseType(a, R.id.daibiao_login_btn);
        login(a, "13900000008", "123456", "6666", "mpeople/login");
        assertEquals(MemberNPC.class.getName(), started(a));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", prefs("lawyerinfo").getString("id", null));
        assertEquals("测试代表一", prefs("lawyerinfo").getString("sfzh", null));
    }

    @Test
    public void wrongPasswordShowsTheServersAnswerAndStaysOnTheScreen() {
        JudgeLogin_Activity a = Run.launch(JudgeLogin_Activity.class);
        chooseType(a, R.id.faguan_login_btn);
        login(a, "fg_test01", "999999", "6666", "loginbyfg");
        assertEquals("账号、密码或验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(started(a));
        assertNull(prefs("gaoyuan").getString("zybm", null));
    }

    @Test
    public void incompleteInputIsRefusedBeforeAsking() {
        // Requests are counted before the screen opens, so Run.since counts only loginbyfg
        // requests made by this test.
        int before = Backend.requests().size();
        JudgeLogin_Activity a = Run.launch(JudgeLogin_Activity.class);
        login(a, "fg_test01", "123456", "6666", null);
        // Without a login type the screen refuses first, before checking the fields.
        assertEquals("请选择登录类型", ShadowToast.getTextOfLatestToast());
        chooseType(a, R.id.faguan_login_btn);
        login(a, "fg_test01", "123456", "", null);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        login(a, "fg_test01", "", "6666", null);
        assertEquals("请输入完整的登入信息", ShadowToast.getTextOfLatestToast());
        // The condition never holds, so this waits the full 300 and gives any late request time to
        // reach the backend before the count is checked.
        waitFor(() -> false, 300);
        assertEquals(0, Run.since(before, "loginbyfg"));
    }

    @Test
    public void askingForACodeStartsTheCountdownOrTellsWhatIsWrong() {
        JudgeLogin_Activity a = Run.launch(JudgeLogin_Activity.class);
        chooseType(a, R.id.faguan_login_btn);
        type(a, R.id.judge_register_phones, "nobody");
        Run.click(a.findViewById(R.id.judgelogin_huoqu), "judge/getyzm");
        assertEquals("该账号不存在", ShadowToast.getTextOfLatestToast());
        type(a, R.id.judge_register_phones, "fg_test01");
        a.findViewById(R.id.judgelogin_huoqu).performClick();
        Button code = a.findViewById(R.id.judgelogin_huoqu);
        // For a known account the code button starts a countdown, and its label then ends in 秒.
        assertTrue(waitFor(() -> code.getText().toString().endsWith("秒")));
        chooseType(a, R.id.daibiao_login_btn);
        type(a, R.id.judge_register_phones, "12345");
        a.findViewById(R.id.judgelogin_huoqu).performClick();
        // For deputies the account must be a phone number, and "12345" is refused locally with a
        // toast.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedAccountLogsInAgainOnUserLoginActivity() {
        JudgeLogin_Activity first = Run.launch(JudgeLogin_Activity.class);
        chooseType(first, R.id.faguan_login_btn);
        login(first, "fg_test01", "123456", "6666", "loginbyfg");
        // zybm is removed so the wait below only ends when the UserLoginActivity login writes it
        // again.
        prefs("gaoyuan").edit().remove("zybm").commit();
        UserLoginActivity a = Run.launch(UserLoginActivity.class);
        // The stored account is shown as its type label, three spaces and the account name.
        assertEquals("法院工作人员   fg_test01", ((TextView) a.findViewById(R.id.username_tv)).getText().toString());
        type(a, R.id.userlogin_pass, "123456");
        type(a, R.id.userlogin_code, "6666");
        a.findViewById(R.id.userlogin_button).performClick();
        waitFor(() -> prefs("gaoyuan").getString("zybm", null) != null);
        assertEquals(JudgeMainActivity.class.getName(), started(a));
        // title_paizhao leads back to the full login screen for changing the account.
        a.findViewById(R.id.title_paizhao).performClick();
        assertEquals(JudgeLogin_Activity.class.getName(), started(a));
    }

    @Test
    public void storedLawyerGetsACodeForHisAccount() {
        // These preferences stand for an earlier lawyer login: role flag 1, the account, its type
        // and the phone the code is sent to.
        prefs("gaoyuan").edit().putInt("falg", 1).putString("Username", "LS330001").putString("type", "律师").commit();
        prefs("lawyerinfo").edit().putString("sjhm", "13900000005").commit();
        UserLoginActivity a = Run.launch(UserLoginActivity.class);
        Run.click(a.findViewById(R.id.userlogin_codebtn), "lawyer/getyzm");
        assertEquals("验证码发送成功！", ShadowToast.getTextOfLatestToast());
    }

    /** Face login after a first judge login: the photo CameraActivity returns is matched for the stored account. */
    @Test
    public void faceLoginOpensTheJudgesScreen() throws Exception {
        // The FirstEntrance marker and a stored zybm make the face button usable for this account.
        prefs("First").edit().putString("FirstEntrance", "FirstEntrance").commit();
        prefs("gaoyuan").edit().putString("zybm", "FgTest01").commit();
        // Camera permission is granted up front so the face button starts CameraActivity without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        JudgeLogin_Activity a = Run.launch(JudgeLogin_Activity.class);
        a.findViewById(R.id.faceButton).performClick();
        // JudgeLogin_Activity starts the camera for a result. The returned intent is needed to
        // deliver that result back.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        File photo = new File(a.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 30×30 bitmap, written as PNG into face.jpg, is enough for the file the
            // result Uri points to.
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Run.after(() -> shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo))),
                "checkface/sample.php");
        assertEquals("识别成功", ShadowToast.getTextOfLatestToast());
        assertEquals(JudgeMainActivity.class.getName(), started(a));
    }

    @Test
    public void faceOfAnUnknownAccountIsRefused() throws Exception {
        // Only zybm is seeded here, with an account the face check does not know.
        prefs("gaoyuan").edit().putString("zybm", "Nobody").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FaceLoginActivity a = Run.launch(FaceLoginActivity.class);
        a.findViewById(R.id.facelogin_button).performClick();
        // FaceLoginActivity starts the camera with a plain start, so the intent is taken from
        // getNextStartedActivity.
        Intent camera = shadowOf(a).getNextStartedActivity();
        File photo = new File(a.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Run.after(() -> shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo))),
                "checkface/sample.php");
        assertEquals("配对失败", ShadowToast.getTextOfLatestToast());
        assertNull(started(a));
    }

    @Test
    public void withoutFingerprintSensorTheJudgeIsOfferedFaceLogin() {
        FingerprintActivity a = Run.launch(FingerprintActivity.class);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt text starts by saying the device has no fingerprint sensor. prompt_shi
        // accepts the offer of face login.
        assertTrue(((TextView) prompt.findViewById(R.id.prompt_content)).getText().toString().startsWith("该设备上无指纹传感器"));
        prompt.findViewById(R.id.prompt_shi).performClick();
        assertEquals(FaceLoginActivity.class.getName(), started(a));
    }

    @Test
    public void myTabOpensTheLoginThatFitsTheDevice() {
        MainActivityProject main = Run.launch(MainActivityProject.class);
        main.findViewById(R.id.my_btn).performClick();
        assertEquals(JudgeLogin_Activity.class.getName(), started(main));
        // After the marker is set, a freshly launched main screen sends the My tab to
        // UserLoginActivity instead of JudgeLogin_Activity.
        prefs("First").edit().putString("FirstEntrance", "FirstEntrance").commit();
        main = Run.launch(MainActivityProject.class);
        main.findViewById(R.id.my_btn).performClick();
        assertEquals(UserLoginActivity.class.getName(), started(main));
    }
}
