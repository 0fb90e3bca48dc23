package com.soltenia.android.provincialhighcourt;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import com.soltenia.android.Run;

/** What the tests of the public part's paged screens share: turning to a page, a list once filled (the rest is in Run). */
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

    /** As page, then waits for the page's first request to the path: a static list may show the last test's rows until it answers. */
    public static View page(FragmentActivity a, int pagerId, int i, Class<? extends Fragment> c, String pathEnd) {
        View v = page(a, pagerId, i, c);
        Run.waitForRequest(pathEnd);
        return v;
    }

    /** The list (or grid) of that id under v, once its adapter shows that many rows. */
    public static <T extends AdapterView<?>> T filled(View v, int id, int rows) {
        T list = v.findViewById(id);
        Run.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }
}
