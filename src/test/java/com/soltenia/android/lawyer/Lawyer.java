package com.soltenia.android.lawyer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.soltenia.android.Run;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


/** What the lawyer tests share: the stored login of the test lawyer (seed rows in data-w2lawyer.json), reading lists, toasts, pop-ups and results. */
final class Lawyer {
    static final String ZYZH = "LS330001";

    private Lawyer() {
    }

    /** The state the login of lawyer LS330001 (data-w2puba.json) leaves: LawyerInfoLogin and Logionand (see LOGIN-NOTES.md). */
    static void loggedIn() {
        Run.backend();
        LawyerInfoLogin u = new LawyerInfoLogin(RuntimeEnvironment.getApplication());
        u.setId("501");
        u.setName("测试律师一");
        u.setZyzh(ZYZH);
        u.setSfzh("330000198505050055");
        u.setSjhm("13900000005");
        u.setMail("ls330001@lawfirm.test");
        MyApplication.Logionand = "lawyer";
    }

    /** The texts of each row the list's adapter shows, one string a row. */
    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) out.add(String.join(" ", Run.texts(a.getView(i, null, list))));
        return out;
    }

    /** A row's view as the adapter makes it, to click its buttons. */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** Scrolls the list to its end and pulls the refresh layout up, as a person asks for the next page. */
    static void pullUp(View layout, ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        Run.waitFor(() -> !list.canScrollVertically(1), 2000);
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}})
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no pop-up shown", p);
        return p.getContentView();
    }

    /** Clicks row i of a list inside a pop-up. */
    static void pick(View popup, int listId, int i) {
        ListView l = popup.findViewById(listId);
        l.performItemClick(null, i, i);
    }

    /** Hands the result the child set back to the parent that started it, as Android does after finish(). */
    static void back(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
