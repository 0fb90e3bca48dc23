package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;

import com.soltenia.android.Run;

import org.junit.Before;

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

    /** A judge of 立案庭 of 浙江省高级人民法院 (fg_test01's department) logged in. */
    static void judge(String mail, String zybm, String name, String oid, String fybm, String quan) {
        Run.judge(mail, zybm, name, oid, fybm, "浙江省高级人民法院", "LAT", "立案庭", "13900000001", quan, null, null);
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

    /** The first stored row of a table whose field holds the value. */
    static Map<String, Object> row(String table, String field, String value) {
        for (Map<String, Object> r : Backend.table(table)) if (value.equals(r.get(field))) return r;
        return null;
    }
}
