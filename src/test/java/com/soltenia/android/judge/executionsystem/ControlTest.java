/*
 * Tests Judge_zhixing_bukong, whose temp extra picks the list: 1 for person controls, 2 for car
 * controls, 3 for account freezes, as the asserted titles show. control launches it with case
 * 101's two debtors and one of them chosen. The last two tests instead reach the court-wide
 * control lists from Judge_Executionsystem_main.
 */
package com.soltenia.android.judge.executionsystem;

import static com.soltenia.android.Run.popup;
import static com.soltenia.android.Run.row;
import static com.soltenia.android.Run.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.judge.JudgeListsLogin;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Freezing and seizing: the person and car controls and the account freezes of a case's debtors, and the court's controls. */
@RunWith(RobolectricTestRunner.class)
public class ControlTest {

    @Before
    public void setUp() {
        Run.backend();
        JudgeListsLogin.judge("2");
    }

    /** Judge_zhixing_bukong as case 101's details open it for the debtors 乙 (id card) and 丙 (company), one of them chosen. */
    private Activity control(int temp, boolean company) {
        // sfz, qybh and dsr are parallel. Index 0 is the person, with an id card and an empty
        // company number; index 1 is the company, the other way round. sfz_my, qybh_my and dsr_my
        // name the chosen debtor: company true sets qybh_my and leaves sfz_my empty.
        Intent i = new Intent().putExtra("temp", temp).putExtra("cbrmc", "测试法官二").putExtra("fg_userid", "9002")
                .putExtra("sfz", new String[] {"330000199404040044", ""}).putExtra("qybh", new String[] {"", "91330000TEST00003X"})
                .putExtra("dsr", new String[] {"测试被执行人乙", "测试公司丙"}).putExtra("num", 2)
                .putExtra("sfz_my", company ? "" : "330000199404040044").putExtra("qybh_my", company ? "91330000TEST00003X" : "")
                .putExtra("dsr_my", company ? "测试公司丙" : "测试被执行人乙")
                .putExtra("sabh", "101").putExtra("sanh", "2026").putExtra("fybm", "1301");
        return Run.launch(Judge_zhixing_bukong.class, i);
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.titlebar_textview)).getText().toString();
    }

    @Test
    public void personControlOfTheDebtor() {
        Activity a = control(1, false);
        // The row count makes rowTexts wait for the loaded row before the title is read.
        List<List<String>> rows = rowTexts(a.findViewById(R.id.judge_zhixing_bukong_listview), 1);
        assertEquals("人员布控", title(a));
        assertTrue(rows.get(0).containsAll(List.of("测试被执行人乙", "测试公安分局", "协助控制", "有反馈结果")));
    }

    @Test
    public void carControlOfTheDebtor() {
        Activity a = control(2, false);
        List<List<String>> rows = rowTexts(a.findViewById(R.id.judge_zhixing_bukong_listview), 1);
        assertEquals("车辆布控", title(a));
        assertTrue(rows.get(0).containsAll(List.of("浙A·T0001", "白色", "测试交警大队")));
    }

    @Test
    public void accountFreezeOfTheCompany() {
        Activity a = control(3, true);
        List<List<String>> rows = rowTexts(a.findViewById(R.id.judge_zhixing_bukong_listview), 1);
        assertEquals("账户冻结", title(a));
        // The amount appears as 35000.5, not padded to two decimals as the bank search's 15000.00
        // is.
        assertTrue(rows.get(0).containsAll(List.of("测试公司丙", "测试银行滨江支行", "35000.5", "冻结有结果")));
    }

    @Test
    public void choosingAnotherDebtorWithoutFreezesSaysSo() {
        Activity a = control(3, true);
        ListView list = a.findViewById(R.id.judge_zhixing_bukong_listview);
        // The company's freeze row is awaited first, so the later empty list can only come from
        // the new choice.
        rowTexts(list, 1);
        a.findViewById(R.id.judge_zhixing_bukong_xuanze).performClick();
        ListView names = popup().findViewById(R.id.judge_showpopupwindow_listview);
        // Pop-up position 0 is dsr index 0, the person; unlike the assistance search, there is no
        // leading empty entry here.
        names.performItemClick(row(names, 0), 0, 0);
        rowTexts(list, 0);
        assertEquals("测试被执行人乙", ((TextView) a.findViewById(R.id.judge_zhixing_bukong_xuanze)).getText().toString());
        assertEquals("无冻结信息！", Run.toast());
    }

    @Test
    public void noIdNumbersSaysSo() {
        // With no id arrays and num 0, the screen only toasts.
        Run.launch(Judge_zhixing_bukong.class, new Intent().putExtra("temp", 1).putExtra("num", 0));
        assertEquals("未发现身份证号！", Run.toast());
    }

    @Test
    public void theCourtsPersonControlsFromTheMainScreen() {
        Activity main = Run.launch(Judge_Executionsystem_main.class);
        main.findViewById(R.id.judge_executionsystem_peoplebukong).performClick();
        Activity a = Run.next(main);
        List<List<String>> rows = rowTexts(a.findViewById(R.id.judge_executionsystem_bukonginfo_listview), 1);
        assertEquals("人员布控", title(a));
        // The court-wide list shows the debtor's id number next to the name.
        assertTrue(rows.get(0).containsAll(List.of("测试被执行人乙", "330000199404040044")));
    }

    @Test
    public void theCourtsCarControlsSearchedByOwnerWithNoMatch() {
        Activity main = Run.launch(Judge_Executionsystem_main.class);
        main.findViewById(R.id.judge_executionsystem_carbukong).performClick();
        Activity a = Run.next(main);
        ListView list = a.findViewById(R.id.judge_executionsystem_bukonginfo_listview);
        assertTrue(rowTexts(list, 1).get(0).contains("浙A·T0001"));
        // The owner is typed into the field with the shaixuan_sanh id of the filter pop-up. With
        // no match, the list empties and a dialog reports it.
        a.findViewById(R.id.titlebar_seclent).performClick();
        ((EditText) popup().findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_sanh)).setText("无此人");
        popup().findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_yes).performClick();
        rowTexts(list, 0);
        assertTrue(Run.dialog().contains("无布控信息"));
    }
}
