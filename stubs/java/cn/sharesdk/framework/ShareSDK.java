// Stand-in for ShareSDK's ShareSDK (not served by any registry here): only records the call; nothing is shared.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private static boolean initialized;

    public static void initSDK(Context context) {
        initialized = true;
    }
}
