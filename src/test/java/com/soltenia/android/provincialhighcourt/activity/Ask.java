package com.soltenia.android.provincialhighcourt.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.soltenia.android.Run;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** What this part's tests share: asking the backend and waiting for THAT request's answer, reading and clicking lists. */
final class Ask {
    private Ask() {
    }

    /** The backend stand-in with its seed rows, and the application's posted set-up done. */
    static void backend() {
        Run.backend();
        Run.waitFor(() -> true); // MyApplication.onCreate posts the image loader's set-up
    }

    /** Does the action, then waits for a request to the path made after it (not an earlier one of the JVM) and its answer. */
    static void after(Runnable action, String pathEnd) {
        int before = Backend.requests().size();
        action.run();
        assertTrue("no request " + pathEnd, Run.waitFor(() -> {
            List<String> r = Backend.requests();
            for (int i = before; i < r.size(); i++) if (r.get(i).endsWith(pathEnd.toLowerCase())) return true;
            return false;
        }));
        Run.waitFor(() -> false, 300);
    }

    static void click(View v, String pathEnd) {
        after(v::performClick, pathEnd);
    }

    /** How often a path was asked for since the given request count. */
    static int since(int before, String pathEnd) {
        List<String> r = Backend.requests();
        int n = 0;
        for (int i = before; i < r.size(); i++) if (r.get(i).endsWith(pathEnd.toLowerCase())) n++;
        return n;
    }

    /** The texts of every row the list's adapter holds (laid out or not). */
    static List<String> rows(AbsListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) out.addAll(Run.texts(a.getView(i, null, list)));
        return out;
    }

    static void clickItem(AbsListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The activity this one asked for last (its intent), or fails. */
    static Intent started(Activity a) {
        Intent next = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertTrue(a.getClass().getSimpleName() + " started nothing", next != null);
        return next;
    }

    /** The last view with this id in the screen (the activity's own one when a pager's pages reuse the id). */
    @SuppressWarnings("unchecked")
    static <T extends View> T last(Activity a, int id) {
        View[] found = new View[1];
        last(a.getWindow().getDecorView(), id, found);
        return (T) found[0];
    }

    private static void last(View v, int id, View[] found) {
        if (v.getId() == id) found[0] = v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) last(((ViewGroup) v).getChildAt(i), id, found);
    }
}
