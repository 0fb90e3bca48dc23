// Stand-in for the Baidu map SDK's SDKInitializer (not served by any registry here): only records the call.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext;
    }
}
