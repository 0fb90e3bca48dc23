// Stand-in for EaseUI's resource class R (not served by any registry here): points at the app's own resources.
package com.hyphenate.easeui;

public final class R {

    public static final class string {
        public static final int Remove_the_notification =
                com.soltenia.android.provincialhighcourt.R.string.Remove_the_notification;
        public static final int Are_logged_out = com.soltenia.android.provincialhighcourt.R.string.Are_logged_out;
    }

    public static final class drawable {
        public static final int ic_launcher = com.soltenia.android.provincialhighcourt.R.drawable.ic_launcher;
    }
}
