/*
 * Runs Judge_zhixing_xiecha_caozuo under Robolectric for case 101, after setUp has called
 * Run.backend() and logged in as judge "2". Each test calls open with the search kind in the
 * "temp" extra. It then checks the rows read as text, the toast, or the detail screen a row opens.
 * Every open overwrites screen and list, so choose and detailOfRow0 act on the screen opened last
 * and must follow an open.
 */
package com.soltenia.android.judge.executionsystem;

import static com.soltenia.android.Run.popup;
import static com.soltenia.android.Run.row;
import static com.soltenia.android.Run.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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
import java.util.Map;

import backend.Backend;

/** 协查结果: searches for a debtor's assets (property, bank, deposits, social security) and for the person (police, marriage). */
@RunWith(RobolectricTestRunner.class)
public class AssistanceSearchTest {
    private Activity screen;
    private ListView list;

    @Before
    public void setUp() {
        Run.backend();
        JudgeListsLogin.judge("2");
    }

    /** Opened as the case list's 办理 pop-up opens it for case 101 (debtors 乙 by id card, 丙 by company number); rows < 0: no wait. */
    private List<List<String>> open(int temp, int rows) {
        // The two arrays are parallel and both start with an empty entry, just as the case list
        // passes them. The debtor pop-up lists only two names, so pop-up position 1 is array index
        // 2, the company.
        screen = Run.launch(Judge_zhixing_xiecha_caozuo.class, new Intent().putExtra("temp", temp).putExtra("flag", 1)
                .putExtra("sabh", "101").putExtra("sanh", "2026").putExtra("fybm", "1301").putExtra("ah", "(2026)浙01执101号")
                .putExtra("oldzjhm", new String[] {"", "330000199404040044", "91330000TEST00003X"})
                .putExtra("bzxrmc", new String[] {"", "测试被执行人乙", "测试公司丙"}));
        list = screen.findViewById(R.id.judge_xiecha_cauzuo_listview);
        return rows < 0 ? null : rowTexts(list, rows);
    }

    /** Picks the i-th debtor in the 选择被执行人 pop-up and waits for the search it makes. */
    private void choose(int i, String pathEnd) {
        screen.findViewById(R.id.judge_xiecha_cauzuo_xuanze).performClick();
        ListView names = popup().findViewById(R.id.judge_showpopupwindow_listview);
        // Run.after is handed the end of the request path, so this returns only once that search
        // has been made; the row's position also serves as its id.
        Run.after(() -> names.performItemClick(row(names, i), i, i), pathEnd);
    }

    /**
     * Clicks the 查看 button of the first row and returns the activity it starts; that row must
     * already be loaded, which open's row count ensures.
     */
    private Activity detailOfRow0() {
        row(list, 0).findViewById(R.id.judge_zhixing_xiecha_yinhang_item_chakan).performClick();
        return Run.next(screen);
    }

    @Test
    public void propertyOfTheFirstDebtor() {
        List<List<String>> rows = open(10, 1);
        // With no choice made, the chooser shows the first non-empty name.
        assertEquals("测试被执行人乙", ((TextView) screen.findViewById(R.id.judge_xiecha_cauzuo_xuanze)).getText().toString());
        assertTrue(rows.get(0).containsAll(List.of("测试不动产登记中心", "名下房产一处", "房产")));
    }

    @Test
    public void loadingMoreAfterAFailedFirstPageShowsWhatComes() {
        System.setProperty("http.proxyPort", "1"); // no network
        try {
            open(10, -1);
            // The condition is never true, so this only lets the 1500 timeout run out while the
            // first page's request fails.
            Run.waitFor(() -> false, 1500);
        } finally {
            // Restored in finally so that the pull-up below, and later tests, reach the backend
            // even if open throws.
            System.setProperty("http.proxyPort", System.getProperty("backend.port"));
        }
        assertEquals(null, list.getAdapter());
        // Waits for the getSzzx_xc_zfbdz request that the pull-up makes before the count is read.
        Run.after(() -> Run.pullUp(screen.findViewById(R.id.judge_xiecha_cauzuo_refreshlayout)), "getSzzx_xc_zfbdz");
        assertEquals(0, list.getAdapter().getCount()); // the second page of one row
    }

    @Test
    public void anotherKindReloadsForTheSamePerson() {
        open(10, 1);
        // The old adapter is kept so the wait can tell, by identity, when the new kind's rows have
        // replaced the property rows.
        Object property = list.getAdapter();
        screen.findViewById(R.id.judge_xiecha_cauzuo_buttonseven).performClick();
        Run.waitFor(() -> list.getAdapter() != property);
        List<List<String>> rows = rowTexts(list, 1);
        assertTrue(rows.get(0).toString(), rows.get(0).containsAll(List.of("E00000044", "普通护照", "测试出入境管理局")));
    }

    @Test
    public void bankSearchAndItsFeedback() {
        assertTrue(open(11, 1).get(0).containsAll(List.of("银行存款查询", "15000.00", "已反馈")));
        Activity detail = detailOfRow0();
        assertEquals("银行协查详情", ((TextView) detail.findViewById(R.id.titlebar_textview)).getText().toString());
        assertTrue(rowTexts(detail.findViewById(R.id.judge_xiecha_yinhang_info_listview), 1).get(0).contains("账户余额已反馈"));
    }

    @Test
    public void depositSearchAndItsAccounts() {
        assertTrue(open(12, 1).get(0).contains("2200.00"));
        Activity detail = detailOfRow0();
        assertEquals("协查存款详情", ((TextView) detail.findViewById(R.id.titlebar_textview)).getText().toString());
        // The deposit detail reuses the bank detail's list view id.
        assertTrue(rowTexts(detail.findViewById(R.id.judge_xiecha_yinhang_info_listview), 1).get(0)
                .containsAll(List.of("6200000000000444", "测试银行城东支行", "2100.00", "活期")));
    }

    @Test
    public void socialSecurityOfThePerson() {
        // Kind 13 gives two rows: the person's own details first, then one insurance record.
        List<List<String>> rows = open(13, 2);
        assertTrue(rows.get(0).containsAll(List.of("测试被执行人乙", "13900000044", "测试市测试区")));
        assertTrue(rows.get(1).containsAll(List.of("杭州", "测试科技有限公司", "养老保险")));
    }

    @Test
    public void marriageRegistration() {
        assertTrue(open(4, 1).get(0).contains("对象姓名：测试配偶庚"));
    }

    @Test
    public void choosingTheCompanyWithoutSocialSecuritySaysSo() {
        open(13, 2);
        screen.findViewById(R.id.judge_xiecha_cauzuo_xuanze).performClick();
        ListView names = popup().findViewById(R.id.judge_showpopupwindow_listview);
        assertEquals(2, names.getAdapter().getCount());
        names.performItemClick(row(names, 1), 1, 1);
        // The toast marks that the company's search has returned; only then are the label and the
        // empty list checked.
        Run.waitFor(() -> "无数据！".equals(Run.toast()));
        assertEquals("测试公司丙", ((TextView) screen.findViewById(R.id.judge_xiecha_cauzuo_xuanze)).getText().toString());
        assertEquals("无数据！", Run.toast());
        assertTrue(rowTexts(list).isEmpty());
    }

    @Test
    public void aPersonWithoutInsuranceGetsNoneOfThePreviousOnes() {
        // Gives the company a social-security record with zero insurance entries. The list then
        // holds the person row alone, with its own toast, and none of the previous debtor's two
        // rows.
        Backend.table("sbxx").add(Map.of("sfzhm", "91330000TEST00003X", "xm", "测试公司丙", "lxdh", "", "hjszd", "", "cbxxts", "0"));
        open(13, 2);
        choose(1, "getSbxx");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("无社保信息！", Run.toast());
    }

    @Test
    public void aPersonWithoutMarriageOrPoliceRecordsGetsNoneOfThePreviousOnes() {
        open(4, 1);
        choose(1, "getMzhydjqk");
        assertTrue(rowTexts(list).isEmpty());
        // The second open replaces screen and list, so choose acts on the kind-7 screen.
        open(7, 1);
        choose(1, "getZfwxx");
        assertTrue(rowTexts(list).isEmpty());
    }

    @Test
    public void policeCheckWithNoRecordsSaysSo() {
        // With zero rows expected, the toast alone carries the empty answer.
        open(14, 0);
        assertEquals("暂无数据！", Run.toast());
    }
}
