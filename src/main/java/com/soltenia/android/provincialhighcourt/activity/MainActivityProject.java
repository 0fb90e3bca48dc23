/*
 * Hosts the main screen as a bottom radio group whose tabs swap fragments inside R.id.content,
 * reusing each fragment found under its Module tag by hiding and showing it. The last tab instead
 * leaves for a judge, member or login activity, depending on MyApplication.falg and a stored
 * preference. On creation it posts a version check and starts the VersionUpdate service when the
 * server reports a higher version. On each resume it warns if no network is active. Back presses
 * are consumed, and two presses within two seconds send the task to the background.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.soltenia.android.judge.activity.JudgeMainActivity;
import com.soltenia.android.membernpc.view.MemberNPC;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.fragment.Found_Fragment;
import com.soltenia.android.provincialhighcourt.fragment.Home_Fragment;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.VersionUpdate;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivityProject extends FragmentActivity implements
		RadioGroup.OnCheckedChangeListener {
	/**
	 * Time in milliseconds of the last press that showed the exit hint; 0 means the next press
	 * only shows the hint.
	 */
	private long exitTime = 0;
	/**
	 * Static handle to the most recently created instance, set in onCreate.
	 */
	public static MainActivityProject mianProject = null;

	@ViewInject(R.id.radio_group)
	private RadioGroup radioGroup;
	@ViewInject(R.id.home_btn)
	private RadioButton homeBtn;
	@ViewInject(R.id.course_btn)
	private RadioButton courseBtn;
	@ViewInject(R.id.space_btn)
	private RadioButton spaceBtn;
	@ViewInject(R.id.my_btn)
	private RadioButton myBtn;
	/**
	 * Tab whose selected state is currently set; onCheckedChanged clears it before switching.
	 */
	private RadioButton currentBtn;
	private Fragment currentFragment = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ViewUtils.inject(this);// 注解
		mianProject = this;
		ScreenUtils.setTransparentStatusBar(this);
		// The group's first child starts selected to match the home fragment shown next.
		currentBtn = (RadioButton) radioGroup.getChildAt(0);
		currentBtn.setSelected(true);
		radioGroup.setOnCheckedChangeListener(this);
		setFragment(Module.home);
		getLocalIpAddress(this);
		checkversion();

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isNetworkConnected()) {
			final PromptDialog promptDialog = new PromptDialog(this);
			promptDialog.setCancelable(false);
			promptDialog.show();
			promptDialog.setContent("您当前的网络不可用，请连接网络！");
			promptDialog.setButtonOnClick(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					promptDialog.dismiss();
				}
			});
		}
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// For the last tab currentBtn is not reassigned, so the previous tab is marked selected
		// again while this activity finishes.
		currentBtn.setSelected(false);

		if (checkedId == R.id.home_btn) {
			currentBtn = homeBtn;
			setFragment(Module.home);
		} else if (checkedId == R.id.course_btn) {

			currentBtn = courseBtn;
			setFragment(Module.news);

		} else if (checkedId == R.id.space_btn) {
			currentBtn = spaceBtn;
			setFragment(Module.found);
		} else if (checkedId == R.id.my_btn) {

			// A falg of "222" opens JudgeMainActivity and "333" opens MemberNPC; any other value
			// picks a login screen from the FirstEntrance preference.
			if ("222".equals(MyApplication.falg)) {
				Intent intent = new Intent(this, JudgeMainActivity.class);
				startActivity(intent);
				finish();
			}

			else if ("333".equals(MyApplication.falg)) {
				Intent intent = new Intent(this, MemberNPC.class);
				startActivity(intent);
				finish();
			} else {

				SharedPreferences pref = getSharedPreferences("First", Context.MODE_PRIVATE);
				String user = pref.getString("FirstEntrance", null);

				// An absent or empty FirstEntrance value leads to JudgeLogin_Activity, and any
				// stored value leads to UserLoginActivity.
				if (TextUtils.isEmpty(user)) {
					Intent intent = new Intent(MainActivityProject.this,
							JudgeLogin_Activity.class);
					startActivity(intent);
					finish();
				} else {
					Intent intent = new Intent(MainActivityProject.this,
							UserLoginActivity.class);
					startActivity(intent);
					finish();

				}
			}
		}
		currentBtn.setSelected(true);
	}

	/**
	 * 检查版本
	 * 
	 */
	private void checkversion() {
		RequestParams param = new RequestParams();
		param.addBodyParameter("sign", HttpUtil.sign);
		Helper.Post("http://203.0.113.10/Api/index.php/home/common/checkversion", param, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jsob = new JSONObject(result);
					// Only a state of "1" is acted on; any other state, like onFailure, leaves the
					// app as it is.
					if ("1".equals(jsob.getString("state"))) {
						JSONObject jsob1 = new JSONObject(jsob.optString("data"));
						String version = jsob1.optString("version");
						// Both versions are parsed as decimals and scaled by 10000 before
						// comparing, e.g. server "1.2" gives 12000 against local "1.15" at 11500,
						// so the update starts.
						double version_new=(Double.parseDouble(version)) * 10000;
						double version_old=Double.parseDouble(MyApplication.versionName) * 10000;
						if (version_new> version_old) {
							// The service reads its context from the static
							// VersionUpdate.mContext, so that field is set to this activity before
							// startService.
							VersionUpdate.mContext = null;
							VersionUpdate.mContext = MainActivityProject.this;
							VersionUpdate.isShowMsg = false;
							startService(new Intent(MainActivityProject.this, VersionUpdate.class));
							MyApplication.downloaded=true;
						} 
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(String result) {}
		});
		
	}

	private void setFragment(Module modlue) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// Hiding rather than removing keeps each fragment's state for when the user switches back.
		if (null != currentFragment) {
			transaction.hide(currentFragment);
		}
		switch (modlue) {
		case home:
			// Fragments are looked up by the enum name, e.g. "home", so one created earlier is
			// reused and only a missing one is added.
			currentFragment = fm.findFragmentByTag(Module.home.toString());
			if (null == currentFragment) {
				currentFragment = new Home_Fragment();
				transaction.add(R.id.content, currentFragment,
						Module.home.toString());
			}
			break;
		case news:
			currentFragment = fm.findFragmentByTag(Module.news.toString());
			if (null == currentFragment) {
				currentFragment = new Courtissued_Activity();
				transaction.add(R.id.content, currentFragment,
						Module.news.toString());
			}
			break;
		case found:
			currentFragment = fm.findFragmentByTag(Module.found.toString());
			if (null == currentFragment) {
				currentFragment = new Found_Fragment();
				transaction.add(R.id.content, currentFragment,
						Module.found.toString());
			}
			break;
		case my:
			currentFragment = fm.findFragmentByTag(Module.my.toString());
			if (null == currentFragment) {
				transaction.add(R.id.content, currentFragment,
						Module.my.toString());
			}
			break;
		}
		// Showing the chosen fragment in the same transaction that hid the previous one makes the
		// swap a single commit.
		transaction.show(currentFragment);
		transaction.commit();

	}

	/**
	 * 网络连接
	 * 
	 * @return true 可用 false 不可用
	 */
	public boolean isNetworkConnected() {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		// No active network yields false; otherwise the result is the active network's
		// availability.
		if (mNetworkInfo != null) {
			return mNetworkInfo.isAvailable();
		}
		return false;
	}

	/**
	 * 获取ip
	 */
	public String getLocalIpAddress(Context context) {
		String str = null;
		try {

			// 获取wifi服务
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			int ipAddress = wifiInfo.getIpAddress();
			// Wi-Fi info gives the address as one int; any exception turns the result into an
			// error message string instead of an address.
			str = int2ip(ipAddress);

		} catch (Exception ex) {
			str = " 获取IP出错!!请保证是WIFI,或者请重新打开网络!\n" + ex.getMessage();

		}
		// 返回IP地址
		return str;
	}

	public String int2ip(int ipInt) {
		StringBuilder sb = new StringBuilder();
		sb.append(ipInt & 0xFF).append(".");
		sb.append((ipInt >> 8) & 0xFF).append(".");
		sb.append((ipInt >> 16) & 0xFF).append(".");
		sb.append((ipInt >> 24) & 0xFF);
		return sb.toString();
	}

	/**
	 * Tab keys; each constant's toString is the tag its fragment is stored under.
	 */
	private enum Module {
		home, news, found, my
	}

	/**
	 * Every back event is consumed, so the default back handling never closes this screen. Only
	 * the first down event of a press reaches exitApp, ignoring key repeats and the release.
	 */
	public boolean dispatchKeyEvent(KeyEvent e) {
		int keycode = e.getKeyCode();
		if (keycode == KeyEvent.KEYCODE_BACK) {
			if (e.getAction() == KeyEvent.ACTION_DOWN
					&& e.getRepeatCount() == 0) {
				exitApp();
			}
			return true;
		}
		return super.dispatchKeyEvent(e);
	}

	private void exitApp() {
		// 判断2次点击事件时间
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			// More than 2000 ms since the last recorded press shows the hint and restarts the
			// window; a second press inside it takes the else branch.
			Toast.makeText(MainActivityProject.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else {
			MyApplication.falg = "123";
			// moveTaskToBack(true) sends the whole task to the background and leaves the activity
			// alive rather than finishing it.
			MainActivityProject.this.moveTaskToBack(true);
		}

	}

}
