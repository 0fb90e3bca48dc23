/*
 * A login screen for court staff, lawyers, natural persons and deputies. The selected type is held
 * in falg (0 court staff, 1 lawyer, 2 natural person, 3 organization, 4 deputy). It is restored
 * from saved preferences, changed by the dropdown popup, and decides which code-request and login
 * method the two buttons call. Each login posts form fields through Helper.Post and, when state is
 * "1", saves the returned profile, opens that type's main screen and finishes. Court-staff login
 * also signs into the Hyphenate chat client and records first entry, which lets later launches
 * show the face button; face login posts a Base64 PNG of a camera photo with the saved zybm.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.activity.JudgeMainActivity;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.lawyer.activity.LawyerMainActivity;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.membernpc.view.MemberNPC;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.charting.help.DemoHelper;
import com.soltenia.android.provincialhighcourt.facerecognition.CameraActivity;
import com.soltenia.android.provincialhighcourt.facerecognition.HelpUtil;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.ImageTools;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.soltenia.android.provincialhighcourt.utils.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 法官登录界面
 * 
 */

public class JudgeLogin_Activity extends Activity implements OnClickListener {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton mLeftImageButton;// 返回按钮
	@ViewInject(R.id.titlebar_textview)
	private TextView mTextView;
	@ViewInject(R.id.judge_register_button)
	private Button mLoginButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightImageButton;
	@ViewInject(R.id.judge_register_phones)
	private EditText mEditText;// 第一个
	@ViewInject(R.id.judge_register_message)
	private EditText passwordEditText;// 密码
	@ViewInject(R.id.judgelogin_message)
	private EditText mMessage;// 验证码
	@ViewInject(R.id.logintype)
	private TextView loginType;
	@ViewInject(R.id.judgelogin_huoqu)
	private Button mHuoquMessage;
	@ViewInject(R.id.faceButton)
	private Button faceButton;
	/**
	 * Created once in onCreate by settimeCount and started by every successful code request, so
	 * the code button stays locked for the full countdown.
	 */
	private TimeCount timeCounts;
	/**
	 * Login type selector shared by onClick, the login methods and the popup. It is persisted only
	 * through usp.setLoginfalg after a successful login, so a type picked in the popup is lost if
	 * login fails.
	 */
	private int falg;
	private UserSharedPreferences usp;
	/** 人脸识别返回 */
	private static final int CAMERA_CODE = 1;
	/**
	 * Receives lawyer, natural-person and deputy profiles; court-staff login mostly writes to usp
	 * instead.
	 */
	private LawyerInfoLogin user;
	/**
	 * Replaced on each login tap; every branch and callback must dismiss it, otherwise the
	 * non-cancelable dialog stays on screen.
	 */
	private LoadingDialog loadingDialog;

	/**
	 * init reads it but nothing in this class sets it true, so the stored FirstEntrance string
	 * alone decides whether the face button shows.
	 */
	boolean First = false;// 是否第一次运行

	/**
	 * A delay of zero still posts through the message queue, so the button change runs after
	 * onCreate returns.
	 */
	private static final long SPLASH_DELAY_MILLIS = 0;
	private static final int GO_HOME = 1000;
	/**
	 * mHandler has no case for GO_GUIDE, so this message falls to default and changes nothing.
	 */
	private static final int GO_GUIDE = 1001;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GO_HOME:
				secdent();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judgelogin_layout);
		// Must come before initView, which dereferences the injected view fields.
		ViewUtils.inject(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		// usp and user must exist before initView and the login callbacks read or write them.
		usp = new UserSharedPreferences(JudgeLogin_Activity.this);
		user = new LawyerInfoLogin(JudgeLogin_Activity.this);
		initView();
		// The timer must exist before any code request succeeds, because the callbacks call
		// timeCounts.start() without a null check.
		settimeCount();
		init();
	}
/**
 * 初始化页面
 */
	private void initView() {
		mTextView.setText("登录");
		mRightImageButton.setVisibility(View.INVISIBLE);
		// Pre-fills the account last saved on a successful login.
		mEditText.setText(usp.getUserName());
		mEditText.requestFocus();
		loginType.setText(usp.getLogintype());
		// Restores the type used at the last successful login, so the buttons act for that type
		// without opening the popup.
		falg = usp.getLoginfalg();
		mLeftImageButton.setOnClickListener(this);
		mLoginButton.setOnClickListener(this);
		faceButton.setOnClickListener(this);
		loginType.setOnClickListener(this);
		mHuoquMessage.setOnClickListener(this);
	}
/**
 * 设置点击事件
 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			// Back does not simply finish; it explicitly reopens MainActivityProject.
			startActivity(new Intent(JudgeLogin_Activity.this,
					MainActivityProject.class));
			finish();
			break;
		case R.id.logintype://登录类型
			// The popup shows itself from its constructor, so no reference is kept.
			new mPopupWindow(JudgeLogin_Activity.this, loginType);
			break;
		case R.id.judgelogin_huoqu://获取验证码
			// falg 3 has no branch here, so tapping the code button as an organization does
			// nothing.
			if (falg == 0) {
				getMessage();
			} else if (falg == 1) {
				// Lawyers send their account under the key zyzh, natural persons under sfzh.
				getMessageOne("zyzh",HttpUtil.huoquString_lawyer);
			} else if (falg == 2) {
				getMessageOne("sfzh","http://203.0.113.10/Api/index.php/Home/lawyer/dsrgetYzm");
			} else if (falg == 4) {
				NpcLoginGetMessage();// 代表委员判断是否是手机
			}
			break;
		case R.id.judge_register_button://登录
			// The dialog is shown before dispatch; each login method dismisses it on every
			// validation failure and in both callbacks.
			loadingDialog = new LoadingDialog(JudgeLogin_Activity.this);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.show();
			loadingDialog.setMessage("正在登录…");
			if (falg == 0) {
				judgeLogin();
			} else if (falg == 1) {
				lawyerLogin("zyzh","http://203.0.113.10/Api/index.php/home/lawyer/loginByLs");
				// Set after the call returns, not in its callback, so it is set even if the login
				// later fails.
				MyApplication.Logionand = "lawyer";

			} else if (falg == 2) {
				MyApplication.Logionand = "zrr";
				lawyerLogin("sfzh","http://203.0.113.10/Api/index.php/Home/lawyer/loginByDsr_zrr");
			} else if (falg == 4) {
				MenberNpcLogin();// 代表委员登录
			} else {
				loadingDialog.dismiss();
				ToastUtils.TextToast(JudgeLogin_Activity.this, "该功能暂未开放",
						ToastUtils.LENGTH_LONG);
			}

			break;
		case R.id.faceButton:
			// Only the camera grant is checked. When it is missing this just asks for camera and
			// storage with code 22, and no result handler is shown, so the user taps again after
			// granting to open the camera.
			if (ContextCompat.checkSelfPermission(JudgeLogin_Activity.this,
					Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(JudgeLogin_Activity.this,
						new String[] { Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE },
						22);
			}else {
				Intent intent = new Intent();

				/** 来调用照相机 */
				intent.setClass(JudgeLogin_Activity.this, CameraActivity.class);

				// The photo comes back in onActivityResult under CAMERA_CODE.
				startActivityForResult(intent, CAMERA_CODE);
			}


			break;
		default:
			break;
		}
	}

	/**
	 * Deputy login with no local checks; empty fields go to the server, which reports errors in
	 * info.
	 */
	private void MenberNpcLogin() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("yzm", mMessage.getText().toString());
		params.addBodyParameter("account", mEditText.getText().toString());
		params.addBodyParameter("pass", passwordEditText.getText().toString());
		params.addBodyParameter("sign", HttpUtil.sign);
		Helper.Post("http://203.0.113.10/Api/index.php/home/mpeople/login", params,
				new OnHandleCallback() {

					@Override
					public void onSuccess(String json) {
						JSONObject oj;
						try {
							// Dismissed before parsing, so a malformed reply still clears the
							// dialog and only prints the JSONException.
							if (loadingDialog != null) {
								loadingDialog.dismiss();
							}
							JSONObject object = new JSONObject(json);
							if ("1".equals(object.getString("state"))) {
								// data arrives as a JSON string and is parsed a second time.
								oj = new JSONObject(object.getString("data"));
								// Response fields are stored under differently named setters:
								// phone to Sjhm, status to loginNum, type to Id, yhlx to Zylx_mc
								// and name to Sfzh.
								user.setSjhm(oj.getString("phone"));
								user.setloginNum(oj.getString("status"));
								user.setId(oj.getString("type"));
								user.setZylx_mc(oj.getString("yhlx"));
								user.setSfzh(oj.getString("name"));
								usp.setUserName(mEditText.getText().toString());
								usp.setLogintype(loginType.getText().toString());
								usp.setLoginfalg(falg);
								Toast.makeText(JudgeLogin_Activity.this,
										object.getString("info"), Toast.LENGTH_LONG).show();
								startActivity(new Intent(JudgeLogin_Activity.this,
										MemberNPC.class));
								finish();
							} else {
								Toast.makeText(JudgeLogin_Activity.this,
										object.getString("info"), Toast.LENGTH_LONG).show();
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(String json) {
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
					}
				});
	}

	/**
	 * 律师及自然人账号登录
	 * @param key：区分是zyzh还是sfzh
     */
	private void lawyerLogin(String key,String url) {
		// Checks run in order: login type, then account and password, then the trimmed code. Each
		// failure dismisses the dialog and shows its own toast without sending anything.
		if (TextUtils.isEmpty(loginType.getText().toString())) {
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			Toast.makeText(JudgeLogin_Activity.this, "请选择登录类型", Toast.LENGTH_LONG)
					.show();
		} else if (!TextUtils.isEmpty(mEditText.getText().toString())
				&& !TextUtils
						.isEmpty(passwordEditText.getText().toString())) {
			if (TextUtils.isEmpty(mMessage.getText().toString().trim())) {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				Toast.makeText(
						JudgeLogin_Activity.this, "请输入验证码", Toast.LENGTH_LONG).show();
			} else {
				RequestParams params = new RequestParams();
				// Values are sent untrimmed, although the code was checked after trimming.
				params.addBodyParameter(key, mEditText
						.getText().toString());
				params.addBodyParameter("dlmm", passwordEditText
						.getText().toString());
				params.addBodyParameter("yzyzm", mMessage
						.getText().toString());
				params.addBodyParameter("sign", HttpUtil.sign);
				Helper.Post(url, params,
						new OnHandleCallback() {

							@Override
							public void onSuccess(String json) {
								try {
									if (null != loadingDialog) {
										loadingDialog.dismiss();
									}
									JSONObject object = new JSONObject(
											json);
									// Any state other than "1" shows a generic failure toast; the
									// server's info text is not shown.
									if ("1".equals(object
											.getString("state"))) {
										JSONObject jsonObject = object
												.getJSONObject("data");
										user.setId(jsonObject
												.getString("id"));
										user.setMail(jsonObject
												.getString("mail"));
										user.setName(jsonObject
												.getString("name"));
										user.setSfzh(jsonObject
												.getString("sfzh"));
										user.setSjhm(jsonObject
												.getString("sjhm"));
										user.setSzls_mc(jsonObject
												.getString("szls_mc"));
										user.setXb_mc(jsonObject
												.getString("xb_mc"));
										user.setZgdw_mc(jsonObject
												.getString("zgdw_mc"));
										user.setZylx_mc(jsonObject
												.getString("zylx_mc"));
										user.setZyzh(jsonObject
												.getString("zyzh"));
										usp.setUserName(mEditText
												.getText().toString());
										usp.setLogintype(loginType
												.getText().toString());
										// The type and falg are saved only here, after success, so
										// the next launch reopens with the same type.
										usp.setLoginfalg(falg);
										startActivity(new Intent(
												JudgeLogin_Activity.this,
												LawyerMainActivity.class));
										finish();
									} else {
										Toast.makeText(
												JudgeLogin_Activity.this, "登录失败", Toast.LENGTH_LONG)
												.show();
									}

								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onFailure(String json) {
								if (null != loadingDialog) {
									loadingDialog.dismiss();
								}
							}
						});
			}
		} else {
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			Toast.makeText(JudgeLogin_Activity.this, "请输入完整的登入信息", Toast.LENGTH_LONG)
					.show();

		}
	}

	/**
	 * 法官登录
	 */
	private void judgeLogin() {
		// Set before any validation, so it is updated even when login goes no further.
		MyApplication.falg="12345";
		// Court-staff login checks network first, unlike the other logins; the code-request
		// methods do the same.
		if (!isNetworkConnected()) {
			ToastUtils.ImageToast(this, R.drawable.load_failed,
					"您当前网络未连接!", ToastUtils.LENGTH_LONG);
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
		} else if (TextUtils.isEmpty(loginType.getText().toString())) {
			Toast.makeText(JudgeLogin_Activity.this, "请选择登录类型", Toast.LENGTH_LONG)
					.show();
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
		} else if (!TextUtils.isEmpty(mEditText.getText().toString())
				&& !TextUtils
						.isEmpty(passwordEditText.getText().toString())) {
			if (TextUtils.isEmpty(mMessage.getText().toString().trim())) {
				Toast.makeText(JudgeLogin_Activity.this, "请输入验证码",
						Toast.LENGTH_LONG).show();
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
			} else {
					RequestParams params = new RequestParams();
					params.addBodyParameter("mail", mEditText
							.getText().toString().trim());
					params.addBodyParameter("dlmm", passwordEditText
							.getText().toString().trim());
					params.addBodyParameter("sign", HttpUtil.sign);
					params.addBodyParameter("yzyzm", mMessage.getText()
							.toString().trim());
					// yhlx 5 marks this as a court-staff request, the same value getMessage sends
					// for falg 0.
					params.addBodyParameter("yhlx", 5 + "");
					Helper.Post(HttpUtil.judgeLogin, params,
							new OnHandleCallback() {

								@Override
								public void onSuccess(String json) {
									MyApplication.falg="12345";
									try {
										if (loadingDialog != null) {
											loadingDialog.dismiss();
										}
										JSONObject object = new JSONObject(
												json);
										if ("1".equals(object
												.getString("state"))) {
											JSONObject data = new JSONObject(
													object.getString("data"));
											// Profile fields go to preferences, so they survive
											// restarts; face login later reuses zybm and pass
											// saved here.
											usp.setZYBM(data
													.getString("zybm"));
											usp.setPass(data
													.getString("pass"));
											usp.setUserName(data
													.getString("mail"));
											usp.setUUId(data.getString("uuid"));
											usp.setJudgePic(data
													.getString("pic"));
											usp.setName(data
													.getString("name"));
											usp.setOauid(data
													.getString("oa_userid"));
											usp.setCourtAddress(data
													.getString("fymc"));
											usp.setbm_mc(data
													.getString("bm_mc"));
											usp.setqrcode(data
													.getString("qrcode"));
											usp.setfybm(data
													.getString("fybm1"));
											usp.setSfz(data
													.getString("sfz"));
											usp.setbm(data
													.getString("bm"));
											// The bz field is stored through setXb_mc on the
											// lawyer object, not in usp.
											user.setXb_mc(data
													.getString("bz"));
											usp.setSjhm(data
													.getString("sjhm"));

											usp.setloginQuan(data
													.getString("qxz"));
											MyApplication.fybm = data
													.getString("fybm1");
											MyApplication.faguan_ouid = data
													.getString("oa_userid");
											MyApplication.mphoneString = data
													.getString("sjhm");
											MyApplication.loginFlag = 1;
											//调用环信saveEaseMap
											DemoHelper.getInstance().saveEaseMap(swapCase(usp.getZYBM()),usp.getName(),usp.getJudgePic());
											//环信登陆
											if (!DemoHelper.getInstance().isLoggedIn()) {
												EMClient.getInstance().login(data.getString("zybm"), data.getString("pass"), new EMCallBack() {
													@Override
													public void onSuccess() {
														// EMCallBack may run off the main thread, so the
														// group and conversation loading and the second
														// saveEaseMap are posted to the UI thread.
														runOnUiThread(new Runnable() {
															@Override
															public void run() {
																EMClient.getInstance().groupManager().loadAllGroups();
																EMClient.getInstance().chatManager().loadAllConversations();
																Log.d("main","登录聊天服务器成功！");
																DemoHelper.getInstance().saveEaseMap(swapCase(usp.getZYBM()),usp.getName(),usp.getJudgePic());
															}
														});
													}

													@Override
													public void onProgress(int progress, String status) {
													}

													@Override
													public void onError(int code, String message) {
														Log.d("main", "登录聊天服务器失败！");
													}
												});
											}
											// falg is checked again because the popup can change
											// it while the request is in flight; only court staff
											// proceeds.
											if (falg == 0) {
												usp.setUserName(mEditText
														.getText().toString().trim());
												usp.setLoginfalg(falg);
												startActivity(new Intent(
														JudgeLogin_Activity.this,
														JudgeMainActivity.class));
												// Writing FirstEntrance here makes init show the
												// face button on later launches.
												firstinto();
												JudgeLogin_Activity.this
														.finish();
											} else {
												ToastUtils.TextToast(
														JudgeLogin_Activity.this,
														"该功能暂未开放",
														ToastUtils.LENGTH_LONG);
											}
										} else if ("0".equals(object
												.getString("state"))) {
											ToastUtils.TextToast(
													JudgeLogin_Activity.this,
													object.getString("info"),
													ToastUtils.LENGTH_LONG);
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}

								@Override
								public void onFailure(String json) {
									if (loadingDialog != null) {
										loadingDialog.dismiss();
									}
								}
							});
			}
		} else {
			Toast.makeText(JudgeLogin_Activity.this, "请输入完整的登入信息",
					Toast.LENGTH_LONG).show();
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
		}
	}

	/**
	 * Swaps the case of each letter and leaves other characters as they are: "ZyB1" gives "zYb1".
	 * Title-case characters are lowered. A null argument throws NullPointerException from
	 * toCharArray.
	 */
	public static String swapCase(String str){
		//将字符串转换为字符数组
		char[] buffer = str.toCharArray();
		for(int i=0;i<buffer.length;i++){
			//得到数组中的每一个字符
			char ch = buffer[i];
			if(Character.isUpperCase(ch))//判断字符是否是大写
				buffer[i] = Character.toLowerCase(ch);//转换成小写
			else if(Character.isTitleCase(ch))
				buffer[i] = Character.toLowerCase(ch);//转换成小写
			else if(Character.isLowerCase(ch))
				buffer[i] = Character.toUpperCase(ch);//转换成大写
		}
		return new String(buffer);//转换为字符串
	}

	/**
	 * 检查网络
	 */
	public boolean isNetworkConnected() {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null) {
			return mNetworkInfo.isAvailable();
		}
		return false;
	}

	/**
	 * 获取验证码（律师、自然人）,
	 * key：账号参数名，zyzh或sfzh
     */

	private void getMessageOne(String key,String url) {
		if (!isNetworkConnected()) {
			ToastUtils.ImageToast(JudgeLogin_Activity.this,
					R.drawable.load_failed, "对不起，当前网络未连接!",
					ToastUtils.LENGTH_LONG);
		} else if (!TextUtils.isEmpty(mEditText.getText().toString()
				.trim())) {
			RequestParams params = new RequestParams();
			params.addBodyParameter("sign", HttpUtil.sign);
			params.addBodyParameter(key, mEditText.getText()
					.toString().trim());
			Helper.Post(url, params,
					new OnHandleCallback() {

						@Override
						public void onSuccess(String json) {
							try {
								JSONObject object = new JSONObject(json);
								// On failure the button stays clickable because the countdown is
								// not started.
								if ("0".equals(object.getString("state"))) {
									Toast.makeText(JudgeLogin_Activity.this,
											object.getString("info"), Toast.LENGTH_LONG).show();
								} else {
									Toast.makeText(JudgeLogin_Activity.this,
											"验证码发送成功！", Toast.LENGTH_LONG).show();
									timeCounts.start();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(String json) {
						}
					});
		} else {
			Toast.makeText(JudgeLogin_Activity.this, "请输入登入账号", Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * 获取验证码
	 */
	private void getMessage() {
		if (!isNetworkConnected()) {
			ToastUtils.ImageToast(JudgeLogin_Activity.this,
					R.drawable.load_failed, "对不起，当前网络未连接!",
					ToastUtils.LENGTH_LONG);
		} else if (!TextUtils.isEmpty(mEditText.getText().toString()
				.trim())) {
			RequestParams params = new RequestParams();
			params.addBodyParameter("sign", HttpUtil.sign);
			params.addBodyParameter("mail", mEditText.getText()
					.toString().trim());
			// yhlx follows falg: 0 sends "5", 1 sends "6", and other values send no yhlx.
			if (falg == 0) {
				params.addBodyParameter("yhlx", 5 + "");
			} else if (falg == 1) {
				params.addBodyParameter("yhlx", 6 + "");
			}
			Helper.Post(HttpUtil.huoquString, params,
					new OnHandleCallback() {

						@Override
						public void onSuccess(String json) {
							try {
								JSONObject object = new JSONObject(json);
								if ("0".equals(object.getString("state"))) {
									Toast.makeText(JudgeLogin_Activity.this,
											object.getString("info"), Toast.LENGTH_LONG).show();
								} else {
									timeCounts.start();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(String json) {
						}
					});
		} else {
			Toast.makeText(JudgeLogin_Activity.this, "请输入登入账号", Toast.LENGTH_LONG)
					.show();
		}
	}
//代表委员获取验证码
	private void NpcLoginGetMessage() {
		if (ScreenUtils.checkPhone(mEditText.getText().toString())) {
			RequestParams params = new RequestParams();
			// A fixed sender value goes with every request.
			params.addBodyParameter("jsry", "hhhhh");
			params.addBodyParameter("jssjhm", mEditText.getText().toString());
			params.addBodyParameter("sign", HttpUtil.sign);
			Helper.Post("http://203.0.113.10/Api/index.php/home/mpeople/getMsgyzm", params,
					new OnHandleCallback() {

						@Override
						public void onSuccess(String json) {
							try {
								JSONObject object = new JSONObject(json);
								if ("0".equals(object.getString("state"))) {
									Toast.makeText(JudgeLogin_Activity.this,
											object.getString("info"), Toast.LENGTH_LONG).show();
								} else {
									// On success the server's info text is shown after the
									// countdown starts.
									timeCounts.start();
									Toast.makeText(JudgeLogin_Activity.this,
											object.getString("info"), Toast.LENGTH_LONG).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(String json) {
						}
					});
		}else{
			Toast.makeText(JudgeLogin_Activity.this,
					"请输入正确的手机号码", Toast.LENGTH_LONG).show();
		}
	}
/**
 * 验证码倒计时
 */
	protected void settimeCount() {
		// 120000 ms with 1000 ms ticks gives a two-minute lock, with the label updated each
		// second.
		timeCounts = new TimeCount(120000, 1000);
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops later onTick and onFinish calls from touching the button after the
		// activity is destroyed.
		if (timeCounts != null) {
			timeCounts.cancel();
		}
		super.onDestroy();
	}
    /**
     * Inner, not static, so its callbacks can reach mHuoquMessage.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Unlocks the button and relabels it so the user can ask for another code.
            mHuoquMessage.setClickable(true);
            mHuoquMessage.setText("重发");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mHuoquMessage.setClickable(false);
            // Integer division truncates; for example 45300 ms left shows "45秒".
            mHuoquMessage.setText(millisUntilFinished / 1000 + "秒");
        }
    }
/**
 * 设置登录窗口
 */
	private class mPopupWindow extends PopupWindow implements OnClickListener {
		private Button faguanButton, lawyerButton, dangshirenButton,
				ziranrenButton, jigouButton, daibiaoweiButton;

		private LinearLayout mLayout;
		/**
		 * Tracks mLayout's visibility and starts true, so the first tap on the party button shows
		 * the natural-person and organization choices.
		 */
		private boolean layoutHidden = true;

		public mPopupWindow(Context mContext, View parent) {
			View view = View.inflate(mContext, R.layout.loginpopupwindow, null);
			view.startAnimation(AnimationUtils.loadAnimation(mContext,
					R.anim.fade_ins));
			setHeight(LayoutParams.WRAP_CONTENT);
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			// Uses loginType's current measured width, so the popup matches the field it drops
			// from.
			setWidth(loginType.getWidth());
			showAsDropDown(loginType);
			update();
			faguanButton = (Button) view
					.findViewById(R.id.faguan_login_btn);
			lawyerButton = (Button) view
					.findViewById(R.id.lawyer_login_btn);
			dangshirenButton = (Button) view
					.findViewById(R.id.dangshiren_login_btn);
			ziranrenButton = (Button) view
					.findViewById(R.id.ziranren_login_btn);
			jigouButton = (Button) view
					.findViewById(R.id.jigou_login_btn);
			daibiaoweiButton = (Button) view
					.findViewById(R.id.daibiao_login_btn);
			mLayout = (LinearLayout) view.findViewById(R.id.popup_layout);
			faguanButton.setOnClickListener(this);
			lawyerButton.setOnClickListener(this);
			ziranrenButton.setOnClickListener(this);
			jigouButton.setOnClickListener(this);
			dangshirenButton.setOnClickListener(this);
			daibiaoweiButton.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.faguan_login_btn://法官
				// Court staff also saves the type and a loginNum of "1" to preferences at once.
				loginType.setText("法院工作人员");
				usp.setLogintype("法院工作人员");
				usp.setloginNum("1");
				falg = 0;
				dismiss();
				break;
			case R.id.lawyer_login_btn://律师
				loginType.setText("律师");
				// The lawyer choice writes loginNum to user, not usp, and saves no type text until
				// login succeeds.
				user.setloginNum("2");
				falg = 1;
				dismiss();
				break;
			case R.id.daibiao_login_btn://代表委员
				loginType.setText("代表委员");
				usp.setLogintype("代表委员");
				falg = 4;
				dismiss();
				break;
			case R.id.dangshiren_login_btn://当事人
				// The party button only toggles the sub-choices and never closes the popup or
				// changes falg.
				if (layoutHidden) {
					mLayout.setVisibility(View.VISIBLE);
					layoutHidden = false;
				} else {
					mLayout.setVisibility(View.GONE);
					layoutHidden = true;
				}
				break;
			case R.id.ziranren_login_btn:// 自然人
				loginType.setText("自然人");
				usp.setLogintype("自然人");
				mLayout.setVisibility(View.GONE);
				falg = 2;
				dismiss();
				break;
			case R.id.jigou_login_btn:// 组织机构
				loginType.setText("组织机构");
				usp.setLogintype("组织机构");
				mLayout.setVisibility(View.GONE);
				// Organization sets falg 3, which the login button answers with a not-yet-open
				// toast.
				falg = 3;
				dismiss();
				break;
			default:
				break;
			}
		}
	}
/**
 * init():根据首次进入标记决定是否显示人脸登录按钮
 */
	private void init() {
		SharedPreferences preferences = getSharedPreferences("First",
				Activity.MODE_PRIVATE);
		String str = preferences.getString("FirstEntrance", null);
		if (!First && TextUtils.isEmpty(str)) {
			faceButton.setVisibility(View.GONE);
			mHandler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
		} else {
			mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
		}

	}

	/**
	 * Reached through GO_HOME and shows the login and face buttons.
	 */
	private void secdent() {
		mLoginButton.setVisibility(View.VISIBLE);
		faceButton.setVisibility(View.VISIBLE);
	}

	private void firstinto() {
		SharedPreferences preference = getSharedPreferences("First",
				MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putString("FirstEntrance", "FirstEntrance");
		// commit writes synchronously, so the flag is stored before the activity finishes.
		editor.commit();
	}

	/**
	 * 获取拍照返回的图片，然后配对人脸
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 equals Activity.RESULT_OK, so cancelled captures and other request codes are ignored.
		super.onActivityResult(requestCode, resultCode, data);

		if (-1 == resultCode && CAMERA_CODE == requestCode) {
			// A local dialog shadows the field, so the callbacks below close this one.
			final LoadingDialog loadingDialog = new LoadingDialog(JudgeLogin_Activity.this);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.show();
			loadingDialog.setMessage("人脸识别中…");
			/** 来得到照片地址 */
			Uri uri = data.getData();
			String url = uri.toString().substring(
					uri.toString().indexOf("///") + 2);
			System.out.println(url+"--------url--------");
			Bitmap bitmaps=HelpUtil.getBitmapByUrl(url);
			Configuration config = getResources().getConfiguration();
			if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
				//竖屏
				Matrix matrix = new Matrix();
				matrix.reset();
				// In portrait the photo is rotated 270 degrees before sending.
				matrix.postRotate(270);
				bitmaps=Bitmap.createBitmap(bitmaps, 0, 0, bitmaps.getWidth(), bitmaps.getHeight(), matrix, true);
			}
			// Shrinks each side to a third, so a 1200x900 photo becomes 400x300 before encoding.
			bitmaps = ImageTools.zoomBitmap(bitmaps, bitmaps.getWidth()/3, bitmaps.getHeight()/3);
			if (url != null && !TextUtils.isEmpty(url)) {
				
				RequestParams params = new RequestParams();
				params.addBodyParameter("img", bitmaptoString(bitmaps));
				// The account is the zybm saved by an earlier court-staff login, so face login
				// depends on that earlier password login.
				params.addBodyParameter("account", usp.getZYBM());
				System.out.println(usp.getZYBM()+"---zybm---");
				// 方法：即人脸识别
				Helper.Post(HttpUtil.faceLoginString, params,
						new OnHandleCallback() {
							@Override
							public void onSuccess(String json) {
								System.out.println(json+"---suc---");
								try {
									JSONObject jsonObject=new JSONObject(json);
									if ("1".equals(jsonObject.getString("state"))) {
										loadingDialog.dismiss();
										Toast.makeText(
												JudgeLogin_Activity.this, "识别成功", Toast.LENGTH_LONG)
												.show();
										// Chat login uses the saved zybm and pass. Unlike password
										// login, it runs even when the client is already signed in
										// and does not call saveEaseMap.
										EMClient.getInstance().login(usp.getZYBM(), usp.getPass(), new EMCallBack() {
											@Override
											public void onSuccess() {
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														EMClient.getInstance().groupManager().loadAllGroups();
														EMClient.getInstance().chatManager().loadAllConversations();
														Log.d("main","登录聊天服务器成功！");
													}
												});
											}

											@Override
											public void onProgress(int progress, String status) {
											}

											@Override
											public void onError(int code, String message) {
												Log.d("main", "登录聊天服务器失败！");
											}
										});
										// Opens the main screen without waiting for the chat login
										// result.
										startActivity(new Intent(
												JudgeLogin_Activity.this,
												JudgeMainActivity.class));
										JudgeLogin_Activity.this.finish();
									} else {
										Toast.makeText(
												JudgeLogin_Activity.this, "配对失败", Toast.LENGTH_LONG)
												.show();
										loadingDialog.dismiss();

									}
								} catch (JSONException e) {
									e.printStackTrace();
								}

							}

							@Override
							public void onFailure(String json) {
								loadingDialog.dismiss();
							}
						});

			}
		}
			
	}
	
	/**
	 * Encodes the bitmap as PNG, whose quality value is ignored because PNG is lossless, and then
	 * as Base64. The DEFAULT flag inserts line breaks into the result.
	 */
	public String bitmaptoString(Bitmap bitmap){
	      //将Bitmap转换成字符串
	      ByteArrayOutputStream bStream=new ByteArrayOutputStream();
	      bitmap.compress(CompressFormat.PNG,100,bStream);
	      byte[]bytes=bStream.toByteArray();
	      return Base64.encodeToString(bytes,Base64.DEFAULT);
	}

}
