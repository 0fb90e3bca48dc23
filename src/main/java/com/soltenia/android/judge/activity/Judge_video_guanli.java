/*
 * Activity with no members; it only inherits Activity's default behavior.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;

public class Judge_video_guanli extends Activity{
}
