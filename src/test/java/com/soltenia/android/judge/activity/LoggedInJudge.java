package com.soltenia.android.judge.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.soltenia.android.Run;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** What the judge's-office tests share: the backend stand-in and judge fg_test01 logged in as the login stores it. */
abstract class LoggedInJudge {

    @Before
    public void loggedIn() {
        Run.backend();
        judge("fg_test01", "FgTest01", "测试法官一", "9001", "1300", "1");
        Run.waitFor(() -> false, 200); // MyApplication.onCreate posts the image loader's set-up
    }

    /** The preferences and statics JudgeLogin_Activity stores (see LOGIN-NOTES.md). */
    static void judge(String mail, String zybm, String name, String oid, String fybm, String quan) {
        RuntimeEnvironment.getApplication().getSharedPreferences("gaoyuan", 0).edit()
                .putString("zybm", zybm).putString("Username", mail).putString("name", name).putString("oid", oid)
                .putString("fybm", fybm).putString("court", "浙江省高级人民法院").putString("bm", "LAT")
                .putString("bmmc", "立案庭").putString("sjhm", "13900000001").putString("loginquanxian", quan)
                .putInt("falg", 0).commit();
        MyApplication.fybm = fybm;
        MyApplication.faguan_ouid = oid;
        MyApplication.loginFlag = 1;
    }

    static <T extends Activity> T open(Class<T> c, Intent intent) {
        T a = Run.launch(c, intent);
        Run.waitFor(() -> false, 100);
        return a;
    }

    static <T extends Activity> T open(Class<T> c) {
        return open(c, new Intent());
    }

    static List<String> shown(Activity a) {
        return Run.texts(a.getWindow().getDecorView());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static List<String> dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? new ArrayList<>() : Run.texts(d.getWindow().getDecorView());
    }

    /** The texts of every row an adapter view's adapter makes. */
    static List<String> rows(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        Adapter a = list.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) out.addAll(Run.texts(a.getView(i, null, list)));
        return out;
    }

    /** Clicks the first row showing the text. */
    static void clickRow(AdapterView<?> list, String text) {
        Adapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++)
            if (Run.texts(a.getView(i, null, list)).contains(text)) {
                clickRow(list, i);
                return;
            }
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    static void clickRow(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Run.waitFor(() -> false, 100);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
        Run.waitFor(() -> false, 100);
    }

    static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The first stored row of a table whose field holds the value. */
    static Map<String, Object> row(String table, String field, String value) {
        for (Map<String, Object> r : Backend.table(table)) if (value.equals(r.get(field))) return r;
        return null;
    }
}
