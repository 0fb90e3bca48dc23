package com.soltenia.android.membernpc;

import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** What the deputies' tests share: the state a deputy's login stores (LOGIN-NOTES.md), list rows, a finger's pull, a view by its text. */
final class Deputy {
    private Deputy() {
    }

    /** Stores, as mpeople/login does, the seeded npc_user row (0: 代表 type 1, 1: 委员 type 2) and gives it back. */
    static Map<String, Object> login(int row) {
        Map<String, Object> u = Backend.table("npc_user").get(row);
        LawyerInfoLogin info = new LawyerInfoLogin(RuntimeEnvironment.getApplication());
        info.setSjhm((String) u.get("phone"));
        info.setloginNum((String) u.get("status"));
        info.setId((String) u.get("type"));
        info.setZylx_mc((String) u.get("yhlx"));
        info.setSfzh((String) u.get("name"));
        return u;
    }

    /** The texts of a list's rows as laid out now. */
    static List<String> rows(ListView list) {
        shadowOf(list).populateItems();
        return Run.texts(list);
    }

    /** Drags the pull layout as a finger would: up at the list's end (next page) or down at its top (reload). */
    static void pull(ViewGroup layout, ListView list, boolean up) {
        list.setSelection(up ? list.getAdapter().getCount() - 1 : 0);
        shadowOf(list).populateItems();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = up ? layout.getHeight() - 20 : 20, step = up ? -40 : 40;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 8; i++)
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + 8 * step, 0));
    }

    /** The visible TextView (or Button) showing exactly this text. */
    static TextView withText(View v, String text) {
        if (v == null || !v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }
}
