/*
 * Covers canteen booking: today's menu, the order form with its portion buttons, price total and
 * booking-hours check, and the my-orders list over a picked date range with deleting an order.
 * clockAt moves the JVM default time zone so that local time reads a chosen hour, then resets the
 * backend so seed rows are dated on that local day. restoreZone puts the saved zone back after
 * each test, so later tests do not inherit the shift. Orders are checked both on screen and in the
 * backend's jc_order table, which starts with three rows.
 */
package com.soltenia.android.judge.yuyue;

import static com.soltenia.android.Run.row;
import static com.soltenia.android.Run.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.judge.JudgeListsLogin;
import com.soltenia.android.judge.activity.JudgeMainActivity;
import com.soltenia.android.provincialhighcourt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import backend.Backend;

/** 净菜系统 (canteen booking): today's menu, ordering a dish within the booking hours, and my orders with deleting one. */
@RunWith(RobolectricTestRunner.class)
public class CanteenTest {
    /**
     * Captured when the test instance is built, before any clockAt call changes the default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        Run.backend();
        JudgeListsLogin.judge("2");
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Makes it hh:mm of the local day now (the booking hours are checked against the clock), with the seed rows dated that day. */
    private static void clockAt(int hh, int mm) {
        // want is the target time in milliseconds past midnight; the current millisecond of the
        // UTC day is now % dayMs. Example: at UTC 10:00 (36,000,000) with 09:00 wanted
        // (32,400,000), floorMod(-3,600,000, 86,400,000) gives 82,800,000.
        long dayMs = 24 * 3600_000L, want = (hh * 60L + mm) * 60_000L;
        long offset = Math.floorMod(want - System.currentTimeMillis() % dayMs, dayMs);
        // Keeps the offset within half a day of zero; in the example 82,800,000 becomes
        // -3,600,000, a UTC-1 zone, so local time reads 09:00.
        if (offset > dayMs / 2) offset -= dayMs;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
        Backend.reset(); // the menu's "$date" is stamped on the local day, which the new zone may have moved
    }

    /**
     * dishes is the expected row count, and the menu activity itself is returned.
     */
    private static Activity menu(int dishes) {
        Activity a = Run.launch(Judge_YuYue_FoodList.class);
        rowTexts(a.findViewById(R.id.judge_yuyue_foodlist_listview), dishes);
        return a;
    }

    /**
     * Always from the three-dish menu; dish is the row whose order button is pressed, and the
     * result is the form that press starts.
     */
    private static Activity orderForm(int dish) {
        Activity menu = menu(3);
        ListView list = menu.findViewById(R.id.judge_yuyue_foodlist_listview);
        row(list, dish).findViewById(R.id.judge_yuyue_item_two_imagebutton).performClick();
        return Run.next(menu);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks a date in the open TimePickerView and confirms it. */
    private static void pick(int y, int m, int d) {
        // Requires the picker to be the latest dialog, with its columns ordered year, month, day;
        // values are set straight on the NumberPickers before submitting.
        Dialog picker = ShadowDialog.getLatestDialog();
        LinearLayout columns = picker.findViewById(R.id.pickerview_columns);
        ((NumberPicker) columns.getChildAt(0)).setValue(y);
        ((NumberPicker) columns.getChildAt(1)).setValue(m);
        ((NumberPicker) columns.getChildAt(2)).setValue(d);
        picker.findViewById(R.id.pickerview_submit).performClick();
    }

    private static ListView myOrders(int from, int to, int rows) {
        Activity a = Run.launch(Judge_YuYue_Order_MyInfo.class);
        ListView list = a.findViewById(R.id.judge_yuyue_order_myinfo_listview);
        a.findViewById(R.id.judge_yuyue_order_myinfo_date).performClick();
        pick(2026, 3, from);
        // Picking the start date alone already loads a list, so that adapter is remembered, and
        // the wait after the end date ends only when a new adapter replaces it.
        Run.waitFor(() -> list.getAdapter() != null);
        Object fromOnly = list.getAdapter();
        a.findViewById(R.id.judge_yuyue_order_myinfo_over).performClick();
        pick(2026, 3, to);
        Run.waitFor(() -> list.getAdapter() != fromOnly);
        assertEquals(rows, list.getAdapter().getCount());
        return list;
    }

    @Test
    public void todaysMenuOfTheCourt() {
        JudgeMainActivity main = Run.launch(JudgeMainActivity.class);
        ((RadioButton) main.findViewById(R.id.lawyerservice_btn)).setChecked(true);
        // waitFor with an always-false condition serves as a fixed wait (200) for the service page
        // to appear after switching tabs.
        Run.waitFor(() -> false, 200);
        Run.click(main, R.id.judge_servicefragment_jingcaixitong);
        List<List<String>> rows = rowTexts(Run.next(main).findViewById(R.id.judge_yuyue_foodlist_listview), 3);
        assertTrue(rows.get(0).containsAll(List.of("测试青菜", "食堂菜肴", "¥3.5", "¥6")));
        assertTrue(rows.get(1).containsAll(List.of("测试红烧肉", "预定菜肴")));
    }

    @Test
    public void noMenuTodaySaysSo() {
        // With the menu table emptied, the list has zero rows and a dialog says there is no menu
        // today.
        Backend.table("jc_menu").clear();
        menu(0);
        assertTrue(Run.dialog().contains("今日暂无菜单目录"));
    }

    @Test
    public void recordsButtonOpensMyOrders() {
        Activity menu = menu(3);
        menu.findViewById(R.id.title_paizhao).performClick();
        assertTrue(Run.next(menu) instanceof Judge_YuYue_Order_MyInfo);
    }

    @Test
    public void orderingInTheMorningIsStored() {
        // 09:00 falls inside the 6:00 to 12:50 window that the refusal message names.
        clockAt(9, 0);
        Activity form = orderForm(0);
        assertEquals("测试青菜", text(form, R.id.judge_yuyue_order_one_name));
        // Two taps on one button and one on the other give 2 × 3.5 + 1 × 6 = 13.00, matching the
        // stored Num 2 at 3.5 and Num 1 at 6.0.
        form.findViewById(R.id.judge_yuyue_order_one_imagebuttwo).performClick();
        form.findViewById(R.id.judge_yuyue_order_one_imagebuttwo).performClick();
        form.findViewById(R.id.judge_yuyue_order_one_imagebutfour).performClick();
        assertEquals("13.00", text(form, R.id.judge_yuyue_order_one_nummoney));
        form.findViewById(R.id.judge_yuyue_order_one_tijiao).performClick();
        Run.waitFor(() -> "订单预定成功！".equals(Run.toast()));
        assertEquals("订单预定成功！", Run.toast());
        assertTrue(form.isFinishing());
        // Index 3 is the first row after the three seed orders, the one this submission added.
        Map<String, Object> stored = Backend.table("jc_order").get(3);
        assertEquals("1301", stored.get("fybmurl"));
        // Order lines are stored as JSON text in the clear and cooked columns; one substring match
        // checks bill number, flag, price and count together.
        assertTrue(String.valueOf(stored.get("clear")).contains("\"MenuBillNo\":\"C001\",\"MenuFlag\":\"1\",\"Price\":\"3.5\",\"Num\":\"2\""));
        assertTrue(String.valueOf(stored.get("cooked")).contains("\"Price\":\"6.0\",\"Num\":\"1\""));
    }

    @Test
    public void aDishWithoutCookedPortionNeedsSomeFreshOnes() {
        clockAt(9, 0);
        // Dish 2 submitted with no portions chosen is refused, and the table still holds only its
        // three seed rows.
        Activity form = orderForm(2);
        form.findViewById(R.id.judge_yuyue_order_one_tijiao).performClick();
        assertEquals("净菜数量不能为0！", Run.toast());
        assertEquals(3, Backend.table("jc_order").size());
    }

    @Test
    public void atMostTenPortionsOfADish() {
        Activity form = orderForm(0);
        ((EditText) form.findViewById(R.id.judge_yuyue_order_one_editone)).setText("10");
        form.findViewById(R.id.judge_yuyue_order_one_imagebuttwo).performClick();
        assertEquals("单个菜品最多选择10份", Run.toast());
        assertEquals("10", text(form, R.id.judge_yuyue_order_one_editone));
    }

    @Test
    public void outsideBookingHoursIsRefused() {
        // 20:00 is past the booking window, so the submission ends in a refusal dialog and nothing
        // is stored.
        clockAt(20, 0);
        Activity form = orderForm(0);
        form.findViewById(R.id.judge_yuyue_order_one_imagebuttwo).performClick();
        form.findViewById(R.id.judge_yuyue_order_one_tijiao).performClick();
        assertTrue(Run.dialog().contains("当前时间不可预约，请在6：00~12：50时间段内预约！"));
        assertEquals(3, Backend.table("jc_order").size());
    }

    @Test
    public void myOrdersInAChosenPeriod() {
        // All of March 2026 holds two orders; the first row is the cooked dish, one portion at 18.
        List<List<String>> rows = rowTexts(myOrders(1, 31, 2));
        assertTrue(rows.get(0).containsAll(List.of("菜肴名称：测试红烧肉", "数量：1", "菜肴类型：熟菜", "价钱：18")));
        assertTrue(rows.get(1).contains("菜肴名称：测试青菜"));
    }

    @Test
    public void noOrdersInThePeriodSaysSo() {
        // From the 20th on there are no orders, so the list has zero rows and the no-record toast
        // shows.
        myOrders(20, 31, 0);
        assertEquals("无记录！", Run.toast());
    }

    @Test
    public void deletingAnOrder() {
        ListView list = myOrders(1, 31, 2);
        // Deleting row 1 goes through a yes/no prompt and then a success prompt whose OK closes
        // it; after that one row remains and no stored order has ReserveBillNo "1001".
        row(list, 1).findViewById(R.id.cai_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_shi).performClick();
        Run.waitFor(() -> Run.dialog().contains("删除成功！"));
        assertTrue(Run.dialog().contains("删除成功！"));
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_ok).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(Backend.table("jc_order").stream().anyMatch(r -> "1001".equals(r.get("ReserveBillNo"))));
    }
}
