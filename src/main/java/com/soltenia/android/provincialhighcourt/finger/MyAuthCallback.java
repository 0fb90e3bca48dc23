/*
 * Forwards fingerprint results to a Handler as messages: error and help codes travel in arg1 with
 * arg2 set to 0, the message strings are dropped, and success or failure are sent as empty
 * messages. The handler's thread does the processing.
 */
package com.soltenia.android.provincialhighcourt.finger;

import android.os.Handler;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import com.soltenia.android.provincialhighcourt.activity.FingerprintActivity;

/**
 * 指纹认证回调：把结果以消息发给登录界面的Handler（arg1为错误码/帮助码）
 */
public class MyAuthCallback extends FingerprintManagerCompat.AuthenticationCallback {

	private Handler handler;

	public MyAuthCallback(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onAuthenticationError(int errMsgId, CharSequence errString) {
		handler.obtainMessage(FingerprintActivity.MSG_AUTH_ERROR, errMsgId, 0).sendToTarget();
	}

	@Override
	public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
		handler.obtainMessage(FingerprintActivity.MSG_AUTH_HELP, helpMsgId, 0).sendToTarget();
	}

	@Override
	public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
		handler.sendEmptyMessage(FingerprintActivity.MSG_AUTH_SUCCESS);
	}

	@Override
	public void onAuthenticationFailed() {
		// Failure means a finger was read but not recognised; the sensor keeps listening, unlike
		// after an error.
		handler.sendEmptyMessage(FingerprintActivity.MSG_AUTH_FAILED);
	}
}
