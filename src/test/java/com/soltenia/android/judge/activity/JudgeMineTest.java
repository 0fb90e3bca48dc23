/*
 * Checks the judge's own screens. These are the mine tab, personal information, the password
 * change with a verification code, the monthly pay slip, logout, and the performance file with its
 * family and resume pages. The file screen also has a search that only an administrator may use.
 * Tests seed or remove Backend rows first, then read rows back through row() to prove what the app
 * stored, such as dlmm in judge_user before and after a password change. Every step that sends a
 * request waits for it by name before a toast or text is read.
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
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.MainActivityProject;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;


/** The judge's own things: personal information and password, the pay slip, the performance file with family and resume. */
@RunWith(RobolectricTestRunner.class)
public class JudgeMineTest extends LoggedInJudge {

    /**
     * Opens the main screen on its mine tab. The 200 ms pause on a never-true condition lets the
     * tab's fragment appear before callers click in it.
     */
    private Activity myTab() {
        JudgeMainActivity main = open(JudgeMainActivity.class);
        ((RadioButton) main.findViewById(R.id.lawyermine_btn)).setChecked(true);
        Run.waitFor(() -> false, 200);
        return main;
    }

    @Test
    public void myInformationShowsTheJudgeAndLeadsToThePassword() {
        Activity main = myTab();
        click(main, R.id.judge_myinfo_fragment_onclick_layout);
        Activity info = Run.next(main);
        assertEquals("测试法官一", text(info, R.id.judge_myinfo_name));
        assertEquals("浙江省高级人民法院", text(info, R.id.judge_myinfo_fymc));
        assertEquals("立案庭", text(info, R.id.judge_myinfo_bm));
        click(info, R.id.judge_myinfo_password);
        assertEquals(Judge_My_Info_edit_password.class.getName(), started(info).getComponent().getClassName());
    }

    @Test
    public void thePasswordChangesWithTheRightCodeOnly() {
        Activity a = open(Judge_My_Info_edit_password.class);
        // With both fields empty the submit is refused on the spot with a toast.
        click(a, R.id.judge_my_info_password_tijiao);
        assertEquals("验证码和密码不能为空！", toast());
        // Asking for a code sends getyzm. Only then are the new password and a code entered.
        click(a, R.id.judge_my_info_password_huoqu);
        Run.waitForRequest("getyzm");
        type(a, R.id.judge_my_info_password_newpass, "new-pass-1");
        // 1234 is refused by the backend, so after the request the stored password must still be
        // 123456.
        type(a, R.id.judge_my_info_password_yanzheng, "1234");
        click(a, R.id.judge_my_info_password_tijiao);
        Run.waitForRequest("updatedlmmbyfg");
        assertEquals("验证码错误！请重新输入！", toast());
        assertEquals("123456", row("judge_user", "mail", "fg_test01").get("dlmm"));
        // 6666 is the accepted code. On success the screen finishes, and the wait below ends on
        // that.
        type(a, R.id.judge_my_info_password_yanzheng, "6666");
        click(a, R.id.judge_my_info_password_tijiao);
        Run.waitFor(a::isFinishing);
        assertEquals("密码修改成功！", toast());
        // The new password is stored as typed, in the dlmm field of the judge's row.
        assertEquals("new-pass-1", row("judge_user", "mail", "fg_test01").get("dlmm"));
    }

    @Test
    public void aRefusedCodeRequestIsToldAndCanBeRepeated() {
        // Without the judge's user row the backend refuses the code request.
        Backend.table("judge_user").removeIf(r -> "fg_test01".equals(r.get("mail")));
        Activity a = open(Judge_My_Info_edit_password.class);
        click(a, R.id.judge_my_info_password_huoqu);
        Run.waitForRequest("getyzm");
        assertEquals("验证码获取失败，请稍后再试！", toast());
        // After a refusal the code button reads 重发, so the judge can ask again.
        assertEquals("重发", text(a, R.id.judge_my_info_password_huoqu));
    }

    @Test
    public void thePaySlipShowsThisMonthsItems() {
        // Builds a pay row for the current yyyy-MM, for example 2024-05 in May 2024. The slip
        // opens on that month with known totals.
        Map<String, Object> pay = new HashMap<>();
        pay.put("zybm", "FgTest01");
        pay.put("date", new SimpleDateFormat("yyyy-MM").format(new Date()));
        pay.put("all", "9900.00");
        pay.put("yearall", "29500.00");
        // Read before the new row is added, so the item list comes from the seeded judge_salary
        // row.
        pay.put("items", row("judge_salary", "zybm", "FgTest01").get("items"));
        Backend.table("judge_salary").add(pay);
        Activity main = myTab();
        click(main, R.id.judge_myinfo_fragment_mymoney);
        Activity slip = Run.next(main);
        Run.waitForRequest("getsalary");
        // Amounts are shown as given by the backend, behind a ¥ sign.
        assertEquals("¥9900.00", text(slip, R.id.judge_gongzitiao_numMoney));
        assertEquals("¥29500.00", text(slip, R.id.judge_gongzitiao_theyear_numMoney));
        assertTrue(listTexts(slip.findViewById(R.id.judge_gongzitiao_listView)).contains("基本工资"));
    }

    @Test
    public void aMonthWithoutPayShowsNothingAndAnotherMonthIsPicked() {
        // Opened directly, the slip asks for the current month, which has no seeded row. It shows
        // ¥0 and a dialog saying there is no detail.
        Activity slip = open(Judge_Gongzitiao.class);
        Run.waitForRequest("getsalary");
        assertEquals("¥0", text(slip, R.id.judge_gongzitiao_numMoney));
        assertTrue(dialog().contains("暂无工资明细记录"));
        click(slip, R.id.judge_gongzitiao_riqi);
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup columns = picker.findViewById(R.id.pickerview_columns);
        ((NumberPicker) columns.getChildAt(0)).setValue(2024);
        ((NumberPicker) columns.getChildAt(1)).setValue(2);
        picker.findViewById(R.id.pickerview_submit).performClick();
        Run.waitForRequest("getsalary");
        assertEquals("2月总工资:", text(slip, R.id.judge_gongzitiao_title));
        assertEquals("¥9800.00", text(slip, R.id.judge_gongzitiao_numMoney));
    }

    @Test
    public void loggingOutLeavesForThePublicSide() {
        Activity main = myTab();
        // Logout needs no confirmation: a single click finishes the main screen at once.
        click(main, R.id.judge_myinfo_fragment_tuichu);
        assertTrue(main.isFinishing());
        assertEquals(MainActivityProject.class.getName(), started(main).getComponent().getClassName());
        assertEquals(0, MyApplication.loginFlag);
    }

    @Test
    public void thePerformanceFileShowsTheJudgeWithFamilyAndResume() {
        // The file's data comes from getfgspzb, which gives both the education field and the
        // indicator list containing 结案率.
        Activity a = open(Judge_Yejidangan_one.class);
        Run.waitForRequest("getfgspzb");
        assertEquals("硕士研究生", text(a, R.id.judge_yejidangan_xl_mc));
        assertTrue(listTexts(a.findViewById(R.id.judge_yejidangan_listview)).contains("结案率"));
        // Both buttons sit on the file screen, so each click is made on a, and each opens its own
        // page through Run.next.
        click(a, R.id.judge_yejidangan_gerenjianli_button_one);
        Activity family = Run.next(a);
        Run.waitForRequest("getjsxx");
        assertTrue(listTexts(family.findViewById(R.id.judge_yejidangan_jiashu_listview)).contains("测试家属甲"));
        click(a, R.id.judge_yejidangan_gerenjianli_button);
        Activity resume = Run.next(a);
        Run.waitForRequest("getjlxx");
        assertTrue(listTexts(resume.findViewById(R.id.judge_yejidangan_jinali_listview)).contains("测试基层人民法院"));
    }

    /**
     * Searches the way the keyboard does. The field gets the query and the focus, then receives
     * the IME search action that the screen reacts to.
     */
    private static void search(Activity a, String words) {
        EditText query = a.findViewById(R.id.judge_yejidangan_query);
        query.setText(words);
        shadowOf(a).setCurrentFocus(query);
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void onlyAdministratorsLookUpAnotherJudgesFile() {
        Activity a = open(Judge_Yejidangan_one.class);
        // An empty query is refused before rights are checked.
        search(a, "");
        assertEquals("输入框为空，请输入", toast());
        // A plain judge searching another judge's file is refused with a toast and nothing opens.
        search(a, "法官二");
        assertEquals("抱歉，你没有权限查看！", toast());
        // Re-registers the logged-in judge with account values that allow the lookup. The screen
        // is opened again so it reads them.
        judge("fg_test01", "FgTest01", "测试法官一", "1300-admin1", "1300", "1");
        a = open(Judge_Yejidangan_one.class);
        search(a, "法官二");
        Activity found = Run.next(a);
        Run.waitForRequest("phonesearch");
        // Result rows read court, a dash, then the name. Tapping one requests getphonelistinfo and
        // starts a file screen for that judge with zybm and name extras.
        tap(found.findViewById(R.id.judge_yejidangan_query_list), "杭州市中级人民法院-测试法官二");
        Run.waitForRequest("getphonelistinfo");
        Intent other = started(found);
        assertEquals(Judge_Yejidangan_one.class.getName(), other.getComponent().getClassName());
        assertEquals("FgTest02", other.getStringExtra("zybm"));
        assertEquals("测试法官二", other.getStringExtra("name"));
        // Opened for another judge, the file gets no getfgspzb record, shows 无记录 and hides the
        // search field.
        Activity file = open(Judge_Yejidangan_one.class, other);
        Run.waitForRequest("getfgspzb");
        assertEquals("无记录！", toast());
        assertEquals(android.view.View.GONE, file.findViewById(R.id.judge_yejidangan_query).getVisibility());
    }
}
