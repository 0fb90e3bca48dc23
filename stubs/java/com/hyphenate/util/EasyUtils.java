// Stand-in for Hyphenate's EasyUtils (not served by any registry here): tells whether an activity is alone in its task.
package com.hyphenate.util;

import android.app.Activity;

public class EasyUtils {

    /** Called from the top activity, so being the task's root means being its only activity. */
    public static boolean isSingleActivity(Activity activity) {
        return activity.isTaskRoot();
    }
}
