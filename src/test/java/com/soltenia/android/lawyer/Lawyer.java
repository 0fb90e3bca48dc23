package com.soltenia.android.lawyer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.soltenia.android.Run;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;

import org.robolectric.RuntimeEnvironment;

/** What the lawyer tests share: the stored login of the test lawyer (seed rows in data-w2lawyer.json), handing results back. */
final class Lawyer {
    static final String ZYZH = "LS330001";

    private Lawyer() {
    }

    /** The state the login of lawyer LS330001 (data-w2puba.json) leaves: LawyerInfoLogin and Logionand. */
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

    /** Hands the result the child set back to the parent that started it, as Android does after finish(). */
    static void back(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
