/*
 * Runs fingerprint login and routes the user to a role-specific main screen. initView reads the
 * stored login flag, then onCreate checks for a sensor and enrolled fingerprints and, only when
 * both exist, builds a MyAuthCallback around the message handler. Tapping the fingerprint logo
 * starts authentication; results reach handleMessage as the four MSG_AUTH codes. The logo's
 * enabled state doubles as an in-progress marker, shared by the tap handler, the message handler
 * and onDestroy.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import com.soltenia.android.judge.activity.JudgeMainActivity;
import com.soltenia.android.lawyer.activity.LawyerMainActivity;
import com.soltenia.android.membernpc.view.MemberNPC;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.finger.CryptoObjectHelper;
import com.soltenia.android.provincialhighcourt.finger.MyAuthCallback;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 指纹界面
 *
 */
public class FingerprintActivity extends Activity implements OnClickListener {
	// 指纹界面
	@ViewInject(R.id.finger_logos)
	private ImageView FingerLogo;
	private FingerprintManagerCompat fingerprintManager = null;
	private MyAuthCallback myAuthCallback = null;
	/**
	 * Created on the first scan tap and set back to null after a success or an error, so a later
	 * tap builds a fresh signal.
	 */
	private CancellationSignal cancellationSignal = null;
	// 自定义Handler
	public static final int MSG_AUTH_SUCCESS = 100;
	/**
	 * These are the msg.what values that handleMessage switches on; any other value is ignored.
	 */
	public static final int MSG_AUTH_FAILED = 101;
	public static final int MSG_AUTH_ERROR = 102;
	public static final int MSG_AUTH_HELP = 103;
	private Handler handler = null;
	private UserSharedPreferences usp;
	/**
	 * Login flag from UserSharedPreferences; it picks the success destination and decides whether
	 * face login is offered (only for 0).
	 */
	private int falg;
	private PromptDialog promptDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fingerprint_layout);
		ViewUtils.inject(this);
		// initView has to run before the fingerprint checks below, because their dialog button
		// handlers read falg.
		initView();
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
					case MSG_AUTH_SUCCESS:
						System.out.println("-----指纹验证成功-----");
						FingerLogo.setEnabled(true);
						Toast.makeText(FingerprintActivity.this, "指纹验证成功", Toast.LENGTH_LONG)
								.show();
						// Flag 0 opens JudgeMainActivity, 1 and 2 both open LawyerMainActivity but
						// set MyApplication.Logionand to "lawyer" or "zrr", and 4 opens MemberNPC;
						// any other flag shows the success toast and stays on this screen.
						if (falg == 0) {
							Intent intent = new Intent(
									FingerprintActivity.this,
									JudgeMainActivity.class);
							startActivity(intent);
							FingerprintActivity.this.finish();
						} else if (falg == 1) {
							MyApplication.Logionand = "lawyer";
							Intent intent = new Intent(
									FingerprintActivity.this,
									 LawyerMainActivity.class);
							startActivity(intent);
							FingerprintActivity.this.finish();
						} else if (falg == 2) {
							MyApplication.Logionand = "zrr";
							Intent intent = new Intent(
									FingerprintActivity.this,
									LawyerMainActivity.class);
							startActivity(intent);
							FingerprintActivity.this.finish();
						}else if (falg == 4) {
							Intent intent = new Intent(
									FingerprintActivity.this,
									MemberNPC.class);
							startActivity(intent);
							FingerprintActivity.this.finish();
						}

						// 指纹验证成功后释放资源
						cancellationSignal = null;
						break;
					case MSG_AUTH_FAILED:
						Toast.makeText(FingerprintActivity.this, "指纹不匹配，请重试",
								Toast.LENGTH_LONG).show();
						// The logo is not re-enabled on a mismatch, so onDestroy still sees the
						// scan as in progress.
						FingerLogo.setFocusable(true);
						break;
					case MSG_AUTH_ERROR:
						handleErrorCode(msg.arg1);
						// Clearing the signal and re-enabling the logo lets the user start a new
						// scan with a fresh signal.
						cancellationSignal = null;
						FingerLogo.setEnabled(true);
						break;
					case MSG_AUTH_HELP:
						handleHelpCode(msg.arg1);
						break;
				}
			}
		};
		fingerprintManager = FingerprintManagerCompat
				.from(FingerprintActivity.this);
		// Three outcomes: no sensor shows a two-button dialog, no enrolled fingerprints shows an
		// information dialog, and otherwise the callback is created.
		if (!fingerprintManager.isHardwareDetected()) {
			FingerLogo.setFocusable(false);
			promptDialog = new PromptDialog(this);
			promptDialog.setCancelable(false);
			promptDialog.show();
			promptDialog.setContent("该设备上无指纹传感器，不支持指纹登录。请单击“否”返回上一页，单击“是”跳转人脸识别登录。");
			promptDialog.setVisishifou();
			promptDialog.fouButton(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(FingerprintActivity.this,UserLoginActivity.class));
					FingerprintActivity.this.finish();
				}
			});
			// Face login is only offered when falg is 0; every other role is sent back to
			// UserLoginActivity with a toast.
			promptDialog.shiButton(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if(falg==0) {
								startActivity(new Intent(FingerprintActivity.this,FaceLoginActivity.class));
								FingerprintActivity.this.finish();
							}else{
								Toast.makeText(FingerprintActivity.this,"您不支持人脸识别登录",Toast.LENGTH_LONG).show();
								startActivity(new Intent(FingerprintActivity.this,UserLoginActivity.class));
								FingerprintActivity.this.finish();
							}
						}
					});
			} else if (!fingerprintManager.hasEnrolledFingerprints()) {
			// myAuthCallback stays null in this branch, so tapping the logo later only shows the
			// unsupported toast.
			promptDialog = new PromptDialog(this);
			promptDialog.setCancelable(false);
			promptDialog.show();
			promptDialog.setContent("该设备没有指纹登记，请在设置->指纹->指纹管理，并允许访问应用锁即可指纹登录。");
			promptDialog.setButtonOnClick(new OnClickListener() {
				@Override
				public void onClick(View v) {
					promptDialog.dismiss();
				}
			});
	} else {
			// This is the only place myAuthCallback is created; if the constructor throws, it
			// stays null with the same effect as above.
			try {
				myAuthCallback = new MyAuthCallback(handler);
			} catch (Exception e) {
			e.printStackTrace();
			}}}

	private void initView() {
			ScreenUtils.setTransparentStatusBar(this);
			usp = new UserSharedPreferences(this);
			falg = usp.getLoginfalg();
			FingerLogo.setEnabled(true);
			FingerLogo.setOnClickListener(this);
			findViewById(R.id.titlebar_finish).setOnClickListener(this);
			findViewById(R.id.finger_switchlogin).setOnClickListener(this);
			findViewById(R.id.finger_switchuser).setOnClickListener(this);}

	@Override
	public void onClick(View v) {
			switch (v.getId()) {
			case R.id.titlebar_finish:
				finish();
				break;
			case R.id.finger_logos:
				// A null callback means one of the checks in onCreate failed or construction
				// threw, so no scan is started.
				if (myAuthCallback == null) {
					Toast.makeText(FingerprintActivity.this, "该设备不支持指纹登录",
							Toast.LENGTH_SHORT).show();
					break;
				}
				try {
					PromptDialog promptDialog=new PromptDialog(FingerprintActivity.this);
					promptDialog.show();
					promptDialog.setContent("指纹登录功能已开启，请触摸指纹感应器");
					promptDialog.setButtonOnClick(new OnClickListener() {
						@Override
						public void onClick(View v) {
							promptDialog.dismiss();
						}
					});
					CryptoObjectHelper cryptoObjectHelper = new CryptoObjectHelper();
					// An existing signal is reused while one is pending; a success or an error
					// clears it.
					if (cancellationSignal == null) {
						cancellationSignal = new CancellationSignal();
					}
					// Starts the scan with a crypto object from CryptoObjectHelper, flags 0 and
					// the shared callback.
					fingerprintManager.authenticate(
							cryptoObjectHelper.buildCryptoObject(), 0,
							cancellationSignal, myAuthCallback, null);
					// Disabling the logo blocks repeat taps while a scan is pending and tells
					// onDestroy to cancel it.
					FingerLogo.setEnabled(false);
				} catch (Exception e) {
					e.printStackTrace();
					// If building the crypto object or starting the scan throws, the logo is
					// re-enabled so the user can retry.
					FingerLogo.setEnabled(true);
					Toast.makeText(FingerprintActivity.this, "初始化指纹失败！请再试一次！",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.finger_switchlogin:
				// Uses the same rule as the no-sensor dialog: face login for flag 0, the user
				// login screen for everyone else.
				if(falg==0) {
					startActivity(new Intent(FingerprintActivity.this,FaceLoginActivity.class));
					FingerprintActivity.this.finish();
				}else{
					startActivity(new Intent(FingerprintActivity.this,UserLoginActivity.class));
					FingerprintActivity.this.finish();
				}
				break;
			case R.id.finger_switchuser:
				startActivity(new Intent(FingerprintActivity.this,JudgeLogin_Activity.class));
					FingerprintActivity.this.finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
			// Cancels only while a scan is pending, meaning the logo is disabled and a signal
			// exists.
			super.onDestroy();
			// 释放指纹传感器
			if (!FingerLogo.isEnabled() && cancellationSignal != null)
				cancellationSignal.cancel();
	}

	/**
	 * 根据指纹管理器返回的错误码来处理错误信息
	 */
	private void handleErrorCode(int errMsgId) {
		// Only these three codes produce messages; any other code is ignored here, although the
		// caller still clears the signal and re-enables the logo.
		switch (errMsgId) {
			case FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE:
				Toast.makeText(FingerprintActivity.this, "硬件不可用，稍后再试",
						Toast.LENGTH_LONG).show();
				System.out.println("-----硬件不可用，稍后再试-----");
				break;
			case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:
				Toast.makeText(FingerprintActivity.this, "指纹已禁用，请30秒后重试",
						Toast.LENGTH_LONG).show();
				System.out.println("-----指纹已禁用，请30秒后重试------");
				break;
			case FingerprintManager.FINGERPRINT_ERROR_CANCELED:
				Toast.makeText(FingerprintActivity.this, "指纹传感器不可用，操作被取消。",
						Toast.LENGTH_LONG).show();
				System.out.println("-----指纹传感器不可用，操作被取消。-----");
				break;
		}
	}

	/**
	 * 根据指纹管理器返回的帮助码显示帮助信息
	 */
	private void handleHelpCode(int helpMsgId) {
		// TOO_FAST is only logged with no toast; any other help code is ignored.
		switch (helpMsgId) {
			case FingerprintManager.FINGERPRINT_ACQUIRED_PARTIAL:
				Toast.makeText(FingerprintActivity.this, "只检测到部分指纹图像",
						Toast.LENGTH_LONG).show();
				System.out.println("-----只检测到部分指纹图像-----");
				break;
			case FingerprintManager.FINGERPRINT_ACQUIRED_TOO_FAST:
				System.out.println("-----由于快速移动，指纹图像不完整-----");
				break;
			case FingerprintManager.FINGERPRINT_ACQUIRED_INSUFFICIENT:
				Toast.makeText(FingerprintActivity.this, "无法识别指纹图像",
						Toast.LENGTH_LONG).show();
				System.out.println("-----无法识别指纹图像-----");
				break;
		}
	}
}
