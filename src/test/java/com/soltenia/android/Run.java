package com.soltenia.android;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** What the tests share: the backend stand-in, waiting for answers, starting screens as Android does, reading them. */
public final class Run {
    private Run() {
    }

    /** The backend stand-in up, with its seed rows. */
    public static void backend() {
        Backend.start();
        Backend.reset();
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

    /** Waits until the backend has been asked for a path ending so since the last reset, then lets the answer show. */
    public static void waitForRequest(String pathEnd) {
        waitFor(() -> {
            List<String> r = Backend.requests();
            for (int i = 0; i < r.size(); i++) if (r.get(i).endsWith(pathEnd.toLowerCase())) return true;
            return false;
        });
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
