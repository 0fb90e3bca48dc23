package com.soltenia.android.judge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.soltenia.android.Run;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What the judge-list tests share: the stored state of the judge fg_test02 (LOGIN-NOTES.md), and reading lists, pop-ups, dialogs. */
public final class JudgeListsLogin {
    private JudgeListsLogin() {
    }

    /** As JudgeLogin_Activity leaves it after fg_test02 (执行局 of 杭州市中级人民法院) logs in; qxz "006" is a high-court user. */
    public static void judge(String qxz) {
        RuntimeEnvironment.getApplication().getSharedPreferences("gaoyuan", 0).edit()
                .putString("zybm", "FgTest02").putString("Username", "fg_test02").putString("name", "测试法官二")
                .putString("oid", "9002").putString("fybm", "1301").putString("court", "杭州市中级人民法院")
                .putString("bm", "ZXJ").putString("bmmc", "执行局").putString("sjhm", "13900000002")
                .putString("loginquanxian", qxz).putString("uuid", "uuid-fg-0002").putString("sfz", "330000199202020022")
                .putInt("falg", 0).commit();
        MyApplication.fybm = "1301";
        MyApplication.faguan_ouid = "9002";
        MyApplication.mphoneString = "13900000002";
        MyApplication.loginFlag = 1;
    }

    /** The texts of each row the list's adapter gives (row views made as the list makes them). */
    public static List<List<String>> rows(ListView list) {
        List<List<String>> out = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) out.add(Run.texts(row(list, i)));
        return out;
    }

    public static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** Waits until the list shows n rows. */
    public static List<List<String>> rows(ListView list, int n) {
        Run.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == n);
        return rows(list);
    }

    /** Scrolls the list to its end, drags the pull layout up past its load-more view and lets go: asks for the next page. */
    public static void pullUp(PullToRefreshLayout layout) {
        AbsListView list = (AbsListView) layout.getChildAt(1);
        for (int i = 0; i < 100 && list.canScrollVertically(1); i++) {
            list.scrollListBy(list.getHeight() / 2);
            Run.waitFor(() -> false, 0);
        }
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {layout.getHeight() - 10, 10, 10};
        for (int i = 0; i < 3; i++) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 50, ys[i], 0));
    }

    public static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null ? null : p.getContentView();
    }

    public static List<String> dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? new ArrayList<>() : Run.texts(d.getWindow().getDecorView());
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
