package com.soltenia.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.helper.MyApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** What the tests share: the backend stand-in, waiting for answers, starting screens as Android does, reading them. */
public final class Run {
    private Run() {
    }

    /** The backend stand-in up, with its seed rows, and the application's posted set-up done (MyApplication.onCreate posts the image loader's). */
    public static void backend() {
        Backend.start();
        Backend.reset();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The stored login of a judge as JudgeLogin_Activity leaves it: the "gaoyuan" preferences and
     * MyApplication's statics. uuid and sfz are stored only when not null.
     */
    public static void judge(String username, String zybm, String name, String oid, String fybm, String court, String bm,
                             String bmmc, String sjhm, String quan, String uuid, String sfz) {
        android.content.SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("gaoyuan", 0).edit()
                .putString("zybm", zybm).putString("Username", username).putString("name", name).putString("oid", oid)
                .putString("fybm", fybm).putString("court", court).putString("bm", bm).putString("bmmc", bmmc)
                .putString("sjhm", sjhm).putString("loginquanxian", quan);
        if (uuid != null) e.putString("uuid", uuid);
        if (sfz != null) e.putString("sfz", sfz);
        e.putInt("falg", 0).commit();
        MyApplication.fybm = fybm;
        MyApplication.faguan_ouid = oid;
        MyApplication.mphoneString = sjhm;
        MyApplication.loginFlag = 1;
    }

    /** Runs the main looper until the condition holds (answers come from HttpUtils' background threads). */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 10000);
    }

    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** How often the backend was asked for a path ending so since the given request count. */
    public static int since(int before, String pathEnd) {
        List<String> r = Backend.requests();
        int n = 0;
        for (int i = before; i < r.size(); i++) if (r.get(i).endsWith(pathEnd.toLowerCase())) n++;
        return n;
    }

    /** Does the action, then waits for a request to the path made after it (not an earlier one of the JVM) and lets its answer show. */
    public static void after(Runnable action, String pathEnd) {
        int before = Backend.requests().size();
        action.run();
        assertTrue("no request " + pathEnd, waitFor(() -> since(before, pathEnd) > 0));
        waitFor(() -> false, 300);
    }

    /** Clicks the view, then waits for the request it makes to the path and its answer. */
    public static void click(View v, String pathEnd) {
        after(v::performClick, pathEnd);
    }

    /** Clicks the view of that id and lets the screen settle a moment. */
    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
        waitFor(() -> false, 100);
    }

    /** Waits until the backend has been asked for a path ending so since the last reset, then lets the answer show. */
    public static void waitForRequest(String pathEnd) {
        waitFor(() -> since(0, pathEnd) > 0);
        waitFor(() -> false, 300);
    }

    public static <T extends Activity> T launch(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> c) {
        return launch(c, new Intent());
    }

    /** Starts, as Android would, the activity that this one asked for last. */
    public static Activity next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
        try {
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity this one asked for last (its intent), or null if none. */
    public static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast (null if none). */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The content view of the latest pop-up window; fails if none was shown. */
    public static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no pop-up shown", p);
        return p.getContentView();
    }

    /** The texts of the latest dialog, if it still shows (else none). */
    public static List<String> dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? new ArrayList<>() : texts(d.getWindow().getDecorView());
    }

    /** Row i's view as the list's adapter makes it (to read it or click its buttons). */
    public static View row(AdapterView<?> list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** The texts of each row the list's adapter gives (laid out or not), a list per row. */
    public static List<List<String>> rowTexts(AdapterView<?> list) {
        List<List<String>> out = new ArrayList<>();
        Adapter a = list.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) out.add(texts(a.getView(i, null, list)));
        return out;
    }

    /** The same, once the list's adapter holds n rows. */
    public static List<List<String>> rowTexts(AdapterView<?> list, int n) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == n);
        return rowTexts(list);
    }

    /** The texts of each row, one string per row (its texts joined by a space). */
    public static List<String> rows(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        for (List<String> r : rowTexts(list)) out.add(String.join(" ", r));
        return out;
    }

    /** The texts of every row, all in one list. */
    public static List<String> listTexts(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        for (List<String> r : rowTexts(list)) out.addAll(r);
        return out;
    }

    /** Taps row i as a person would, and lets the screen settle a moment. */
    public static void tap(AdapterView<?> list, int i) {
        list.performItemClick(row(list, i), i, i);
        waitFor(() -> false, 100);
    }

    /** Taps the first row showing the text. */
    public static void tap(AdapterView<?> list, String text) {
        Adapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++)
            if (texts(a.getView(i, null, list)).contains(text)) {
                tap(list, i);
                return;
            }
        throw new AssertionError("no row " + text + " in " + listTexts(list));
    }

    /** Pulls a pull-to-refresh layout up, as a person asks for the next page: its list scrolled to the end, dragged past the load-more view, let go. */
    public static void pullUp(View layout) {
        pull((ViewGroup) layout, true);
    }

    /** Pulls a pull-to-refresh layout down from its list's top, to reload. */
    public static void pullDown(View layout) {
        pull((ViewGroup) layout, false);
    }

    private static void pull(ViewGroup layout, boolean up) {
        int dir = up ? 1 : -1;
        View content = layout.getChildCount() > 1 ? layout.getChildAt(1) : null; // refresh_head, the content, load_more
        if (content instanceof AbsListView && ((AbsListView) content).getAdapter() != null) {
            AbsListView list = (AbsListView) content;
            list.setSelection(up ? list.getAdapter().getCount() - 1 : 0);
            shadowOf(list).populateItems();
            waitFor(() -> !list.canScrollVertically(dir), 2000);
            for (int i = 0; i < 100 && list.canScrollVertically(dir); i++) {
                list.scrollListBy(dir * list.getHeight() / 2);
                waitFor(() -> false, 0);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the last pull's result has gone
        long t = SystemClock.uptimeMillis();
        float x = Math.max(layout.getWidth() / 2f, 10), y = up ? Math.max(layout.getHeight() - 1, 1) : 1, step = up ? -40 : 40;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 40; i++) // the list scrolls to its end first, then the layout is pulled
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y += step, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The texts a person sees in a view tree, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        texts(v, out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
}
