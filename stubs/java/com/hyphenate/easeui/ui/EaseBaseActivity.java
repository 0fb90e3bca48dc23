// Stand-in for EaseUI's EaseBaseActivity (not served by any registry here): the chat screens' base, a plain FragmentActivity.
package com.hyphenate.easeui.ui;

import android.support.v4.app.FragmentActivity;

public class EaseBaseActivity extends FragmentActivity {
}
