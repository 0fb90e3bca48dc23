package com.soltenia.android.provincialhighcourt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.soltenia.android.Run;

import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the tests of the public part's lists and forms share: reading rows, tapping, pulling, typing. */
public final class Screens {
    private Screens() {
    }

    /** Turns the screen's pager to page i and answers the view of the first fragment of class c there, once it is made. */
    public static View page(FragmentActivity a, int pagerId, int i, Class<? extends Fragment> c) {
        ((ViewPager) a.findViewById(pagerId)).setCurrentItem(i);
        View[] v = new View[1];
        Run.waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (c.isInstance(f) && f.getView() != null) return (v[0] = f.getView()) != null;
            return false;
        });
        return v[0];
    }

    /** The texts of each row the list's adapter shows, one string per row. */
    public static List<String> rows(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            out.add(String.join(" ", Run.texts(list.getAdapter().getView(i, null, list))));
        return out;
    }

    /** The list (or grid) of that id under v, once its adapter shows that many rows. */
    public static <T extends AdapterView<?>> T filled(View v, int id, int rows) {
        T list = v.findViewById(id);
        Run.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    /** Taps row i as a person would. */
    public static void tap(AdapterView<?> list, int i) {
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /** Pulls the pull-to-refresh layout up to load more, as a person would. */
    public static void pullUp(View layout) {
        pull(layout, Math.max(layout.getHeight() - 1, 1), -40);
    }

    /** Pulls the pull-to-refresh layout down to refresh. */
    public static void pullDown(View layout) {
        pull(layout, 1, 40);
    }

    private static void pull(View layout, int y, int step) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the last pull's result has gone
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 40; i++) // the list scrolls to its end first, then the layout is pulled
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y += step, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /** Does the action, then waits until the backend is asked once more for the path (lower case end) and lets the answer show. */
    public static void answered(String pathEnd, Runnable action) {
        int before = asked(pathEnd);
        action.run();
        Run.waitFor(() -> asked(pathEnd) > before);
        Run.waitFor(() -> false, 300);
    }

    private static int asked(String pathEnd) {
        int n = 0;
        for (String r : new ArrayList<>(Backend.requests())) if (r.endsWith(pathEnd.toLowerCase())) n++;
        return n;
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The activity this one asked for last (null if none). */
    public static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }
}
