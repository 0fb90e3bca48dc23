package com.soltenia.android.membernpc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltenia.android.lawyer.util.LawyerInfoLogin;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.Backend;

/** What the deputies' tests share: the state a deputy's login stores, a view by its text. */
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
