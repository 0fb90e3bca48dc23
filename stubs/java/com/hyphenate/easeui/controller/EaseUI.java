// Stand-in for EaseUI's EaseUI (not served by any registry here): only records that it was initialised.
package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

public class EaseUI {

    private static final EaseUI INSTANCE = new EaseUI();
    private Context appContext;

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public synchronized boolean init(Context context, EMOptions options) {
        appContext = context.getApplicationContext();
        return true;
    }
}
