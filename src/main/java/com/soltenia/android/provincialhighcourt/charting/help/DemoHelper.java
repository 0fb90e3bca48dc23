/*
 * Lazily created singleton around the chat SDK. init sets up the chat UI library and local
 * preferences, isLoggedIn and logout pass straight through to EMClient, saveEaseMap records a
 * contact's nickname and avatar, and pushActivity and popActivity track the foreground screens.
 */
package com.soltenia.android.provincialhighcourt.charting.help;

import android.app.Activity;
import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 环信聊天的帮助类：初始化、登录状态、退出登录，记下联系人（职员编码）的昵称和头像，以及前台的聊天相关界面。
 */
public class DemoHelper {
	private static DemoHelper instance;
	/** 职员编码 -> {昵称, 头像地址} */
	private final Map<String, String[]> easeMap = new HashMap<String, String[]>();
	/** 当前在前台的界面，最新的在最前 */
	private final List<Activity> activityList = new ArrayList<Activity>();

	/**
	 * Synchronized so two threads can't each create an instance.
	 */
	public static synchronized DemoHelper getInstance() {
		if (instance == null) {
			instance = new DemoHelper();
		}
		return instance;
	}

	public void init(Context context, EMOptions options) {
		// Preferences are initialised only when EaseUI's init returns true.
		if (EaseUI.getInstance().init(context, options)) {
			PreferenceManager.init(context);
		}
	}

	public boolean isLoggedIn() {
		return EMClient.getInstance().isLoggedInBefore();
	}

	public void logout(boolean unbindDeviceToken, EMCallBack callback) {
		EMClient.getInstance().logout(unbindDeviceToken, callback);
	}

	public void saveEaseMap(String username, String nick, String avatar) {
		// A repeated user name replaces the earlier pair.
		easeMap.put(username, new String[] { nick, avatar });
	}

	public void pushActivity(Activity activity) {
		// An activity already in the list keeps its place instead of moving to the front.
		if (!activityList.contains(activity)) {
			activityList.add(0, activity);
		}
	}

	public void popActivity(Activity activity) {
		activityList.remove(activity);
	}
}
