/*
 * Shows the signed-in judge's profile tab: the name, an unread notification badge read from shared
 * preferences, and an avatar taken from a local PNG named after the user's oauid or, if that file
 * is absent, loaded from the stored picture address. Every clickable view is routed through one
 * onClick switch, which opens another screen, checks mail or logs out. A cropped avatar returned
 * through onActivityResult is shown, saved as that same PNG and announced by broadcast. The static
 * receiver registered in onActivityCreated then reloads the PNG into the static image field. usp
 * is created in onActivityCreated and must exist before any image or mail path runs, since each of
 * them reads it.
 */
package com.soltenia.android.judge.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.activity.JudgeMainActivity;
import com.soltenia.android.judge.activity.Judge_Gongzitiao;
import com.soltenia.android.judge.activity.Judge_MyInfo;
import com.soltenia.android.judge.activity.Judge_NewMessage;
import com.soltenia.android.judge.activity.Judge_Wangshangyuejuan_list;
import com.soltenia.android.judge.activity.Judge_email_Login;
import com.soltenia.android.judge.activity.Judge_email_one;
import com.soltenia.android.judge.adapter.DisplayImageOptionsUtil;
import com.soltenia.android.judge.base.Tools;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Aboutus_Activity;
import com.soltenia.android.provincialhighcourt.activity.Feedback_Activity;
import com.soltenia.android.provincialhighcourt.activity.General_SettingsActivity;
import com.soltenia.android.provincialhighcourt.activity.MainActivityProject;
import com.soltenia.android.provincialhighcourt.canvasview.CircleImageView;
import com.soltenia.android.provincialhighcourt.charting.help.DemoHelper;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.hyphenate.EMCallBack;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class JudgeMyInfoFragment extends Fragment implements View.OnClickListener{
	
	@ViewInject(R.id.judge_myinfo_fragment_wodeanjian)
	private Button wodeanjian;
	@ViewInject(R.id.judge_myinfo_fragment_myemail)
	private Button myEmail;
	@ViewInject(R.id.judge_myinfo_fragment_tuichu)
	private Button tuichu;
	@ViewInject(R.id.judge_myinfo_fragment_setting)
	private Button setting ;
	@ViewInject(R.id.aboutusButton)
	private Button aboutusButton;
	/**
	 * Static so that the static nested Myreceiver can reach it without a fragment instance; it
	 * holds whichever view was injected most recently.
	 */
	@ViewInject(R.id.judge_myinfo_fragment_my_circleimageview)
	private static CircleImageView touxaing;
	@ViewInject(R.id.judge_myinfo_fragment_mymessagenum)
	private TextView num;
	@ViewInject(R.id.judge_myinfo_fragment_mymoney)
	private Button mButtongongzi;
	@ViewInject(R.id.judge_myinfo_fragment_newmessage_layout)
	private LinearLayout layout;
	@ViewInject(R.id.judge_myinfo_fragment_name)
	private TextView name;
	@ViewInject(R.id.judge_myinfo_fragment_onclick_layout)
	private LinearLayout onclickLayout;
	@ViewInject(R.id.judge_mine_yijian)
	private Button button;
	
	/**
	 * Static for the same reason as touxaing; Myreceiver reads it, so a broadcast handled before
	 * any onActivityCreated would find it null.
	 */
	private static UserSharedPreferences usp;
	/**
	 * Stays non-null once registered; registerMyImage uses it to avoid a second registration by
	 * the same instance.
	 */
	private Myreceiver myReceiver;
	/**
	 * Root view cached for the fragment's lifetime, so the layout is inflated and the fields are
	 * injected only once per instance.
	 */
	private View view;
	//不销毁fragment
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Only the first call inflates and injects; later calls reuse the cached view, whose
		// fields are already bound.
		if(view == null){
			view = inflater.inflate(R.layout.judgemyinfofragment, container,false);
			ViewUtils.inject(this, view);
		}
		//缓存的rootView需要判断是否已经被加过parent
		//如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误
		ViewGroup parent = (ViewGroup)view.getParent();
		if(parent!=null){
			parent.removeView(view);
		}
		return view;
	}
	
	@Override  
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Must run before xuanzeImage, which builds the avatar path from usp, and before any
		// broadcast reaches Myreceiver, which reads the same static field.
		usp=new UserSharedPreferences(getActivity());
		tuichu.setText("退出登录（"+usp.getName()+"）");
		name.setText(usp.getName());
		
		initData();
		xuanzeImage();
		registerMyImage();
	}
	
	//初始化数据
	private void initData() {
		wodeanjian.setOnClickListener(this);
		myEmail.setOnClickListener(this);
		tuichu.setOnClickListener(this);
		setting.setOnClickListener(this);
		aboutusButton.setOnClickListener(this);
		touxaing.setOnClickListener(this);
		mButtongongzi.setOnClickListener(this);
		layout.setOnClickListener(this);
		onclickLayout.setOnClickListener(this);
		button.setOnClickListener(this);
		
		// Count comes from the "nitification" preferences file and defaults to 0: zero hides the
		// badge, and a stored 3 shows "(3)".
		int notinum = getActivity()
				.getSharedPreferences("nitification", Context.MODE_PRIVATE).getInt(
						"nitificationnum", 0);
		if (notinum == 0) {
			num.setVisibility(View.INVISIBLE);
		} else {
			num.setVisibility(View.VISIBLE);
			num.setText("(" + String.valueOf(notinum) + ")");
		}
		
	}
	@Override
	public void onResume() {
		super.onResume();
		// Re-read on every resume so that the badge shows any count stored while another screen
		// was in front.
		int notinum = getActivity()
				.getSharedPreferences("nitification", Context.MODE_PRIVATE).getInt(
						"nitificationnum", 0);
		if (notinum == 0) {
			num.setVisibility(View.INVISIBLE);
		} else {
			num.setVisibility(View.VISIBLE);
			num.setText("(" + String.valueOf(notinum) + ")");
		}
	}

	/**
	 * The local PNG takes priority, so an avatar saved by saveMyBitmap is shown instead of the
	 * network picture.
	 */
	private void xuanzeImage() {
		// 如果已下载偏好头像，这直接显示
		File f = new File("/sdcard/" + usp.getOauid() + ".png"); 
		if (f.exists()) {
			initImageBit();
		} else {// 否则网络加载
			ImageLoader loader = ImageLoader.getInstance();
			loader.displayImage(usp.getJudgePic(), touxaing, DisplayImageOptionsUtil
					.getOptions());
		}
	}

	/**
	 * Because the view is cached, onActivityCreated can run again on the same instance; the early
	 * return prevents a second registration.
	 */
	private void registerMyImage() {
		if (myReceiver != null) {
			return;
		}
		myReceiver = new Myreceiver();
		IntentFilter intentFilter = new IntentFilter();
		// Same action string that getImageToView broadcasts, so saving a new avatar triggers
		// Myreceiver.
		intentFilter.addAction("com.soltenia.android.provincialhighcourt");
		getActivity().registerReceiver(myReceiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the registration from registerMyImage when the fragment is destroyed.
		getActivity().unregisterReceiver(myReceiver);
	}

	/**
	 * BitmapFactory.decodeFile returns null when the file cannot be decoded, and in that case
	 * setImageBitmap(null) clears the avatar.
	 */
	private void initImageBit() {
		File f = new File("/sdcard/" + usp.getOauid() + ".png");
		if (f.exists()) {
			Bitmap decodeFile = null;
			try {
				decodeFile = BitmapFactory.decodeFile(f.getAbsolutePath());
			} catch (Exception e) {
				e.printStackTrace();
			}
			touxaing.setImageBitmap(decodeFile);
		}
	}

	@Override
	public void onClick(View v) {
		// Every view registered in initData comes here; the avatar and the info layout both open
		// the profile screen.
		switch (v.getId()) {
		
		case R.id.judge_myinfo_fragment_my_circleimageview:
			startActivity(new Intent(getActivity(),Judge_MyInfo.class));
			break;
         case R.id.judge_myinfo_fragment_onclick_layout:
			startActivity(new Intent(getActivity(),Judge_MyInfo.class));
			break;
		case R.id.judge_myinfo_fragment_wodeanjian:
			Intent intent = new Intent(getActivity(), Judge_Wangshangyuejuan_list.class);
			intent.putExtra("num", 5);
			intent.putExtra("temp", 2);
			startActivity(intent);
			break;
		case R.id.judge_myinfo_fragment_myemail:
			// Whether a mail password is saved decides the next step: a count request, or the mail
			// login screen.
			initDataTest();
			break;
		case R.id.judge_myinfo_fragment_mymoney:
			startActivity(new Intent(getActivity(),Judge_Gongzitiao.class));
			break;
		case R.id.judge_myinfo_fragment_newmessage_layout:
			startActivity(new Intent(getActivity(),Judge_NewMessage.class));
			break;
		case R.id.judge_mine_yijian:
			startActivity(new Intent(getActivity(),Feedback_Activity.class));
			break;
		case R.id.judge_myinfo_fragment_setting:
			startActivity(new Intent(getActivity(), General_SettingsActivity.class));
			break;
		case R.id.aboutusButton:
			startActivity(new Intent(getActivity(), Aboutus_Activity.class));
			break;
		case R.id.judge_myinfo_fragment_tuichu:
			// logout works asynchronously, so these two flags are set immediately, before its
			// callback has finished.
			logout();
			MyApplication.falg = "1";
			MyApplication.loginFlag = 0;
			break;
		default:
			break;
		}
		
	}
	
	
	
	
	//请求数据，判断邮箱是否绑定
		private void initDataTest() {
			// The key is "emailpassword" plus the user name, so each account has its own entry; a
			// missing or empty value leads to the login screen instead of a request.
			SharedPreferences sharedPreferences =getActivity().getSharedPreferences("email", Activity.MODE_PRIVATE);
			
			String emailpassword = sharedPreferences.getString("emailpassword"+usp.getUserName(), "");
			if(!TextUtils.isEmpty(emailpassword)){
				requestEmailNum(emailpassword);
			}else{
				startActivity(new Intent(getActivity(),Judge_email_Login.class));
			}
			
		}
	
	/**
	 * Posts the user name, the password and type "num". A non-empty "num" in the reply opens the
	 * mail screen with that value, an empty one shows a no-mail toast, and a missing field or
	 * invalid JSON throws JSONException, which shows a failure toast. Every onFailure is reported
	 * as a wrong password.
	 */
	private void requestEmailNum(String password){
		RequestParams params = new RequestParams();
		params.addBodyParameter("fremail",usp.getUserName());
		params.addBodyParameter("frpass",password);
		params.addBodyParameter("type","num");
		Helper.Post("http://203.0.113.10/mail_box/mail_box.php", params,
				new OnHandleCallback() {
					@Override
					public void onSuccess(String json) {
						try {
							JSONObject jsonobject = new JSONObject(json);
							String string = jsonobject.getString("num");
							
							if(!TextUtils.isEmpty(string)){
								Intent intent = new Intent(getActivity(),Judge_email_one.class);
								intent.putExtra("num", string);
								startActivity(intent);
							}else{
								Toast.makeText(getActivity(), "无邮件！", Toast.LENGTH_LONG).show();
							}
							
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(getActivity(), "获取邮件失败！", Toast.LENGTH_LONG).show();
						}
					}
					@Override
					public void onFailure(String json) {
						Toast.makeText(getActivity(), "密码错误！", Toast.LENGTH_LONG).show();
					}
				});
	}
	
	
      
	  void logout(){
	       // Captured once because getActivity returns null after the fragment detaches, while the
	       // callbacks may run later.
	       final Activity activity = getActivity();
	       final ProgressDialog pd = new ProgressDialog(getActivity());
	       String st = getResources().getString(com.hyphenate.easeui.R.string.Are_logged_out);
	       pd.setMessage(st);
	       // Touching outside cannot cancel the dialog, so it stays up until one of the callbacks
	       // dismisses it.
	       pd.setCanceledOnTouchOutside(false);
	       pd.show();
	       DemoHelper.getInstance().logout(false,new EMCallBack() {
	           
	           @Override
	           public void onSuccess() {
	               activity.runOnUiThread(new Runnable() {
	                   public void run() {
	                       pd.dismiss();
	                       // show login screen
	                       ((JudgeMainActivity) activity).finish();
	                       activity.startActivity(new Intent(activity, MainActivityProject.class));
	                   }
	              });
	           }
	              
	           @Override
	           public void onProgress(int progress, String status) {
	              
	           }
	           
	           @Override
	           public void onError(final int code, final String message) {
	               activity.runOnUiThread(new Runnable() {
	                   public void run() {
	                       pd.dismiss();
	                       Toast.makeText(activity, "unbind devicetokens failed", Toast.LENGTH_SHORT).show();
	                   }
	              });
	           }
	       });
	   }
      
	
	
	
	/**
	 * Images from request codes 1 and 2 go to startPhotoZoom, whose crop result comes back under
	 * request code 3.
	 */
	private static final int IMAGE_REQUEST_CODE = 1;
	private static final int CAMERA_REQUEST_CODE = 2;
	private static final int RESULT_REQUEST_CODE = 3;
	private static final String IMAGE_FILE_NAME = "faceImage.jpg";

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		getActivity();
		// 结果码不等于取消时候
		if (resultCode != Activity.RESULT_CANCELED) {

			// Every result code except RESULT_CANCELED enters the switch, not only RESULT_OK.
			switch (requestCode) {

			case IMAGE_REQUEST_CODE:
				if (data != null) {
					startPhotoZoom(data.getData());
				}
				break;
			case CAMERA_REQUEST_CODE:
				// 判断存储卡是否可以用，可用进行存储
				if (Tools.hasSdcard()) {
					// The camera image is read from /sdcard/ plus the oauid plus faceImage.jpg; if
					// that file is absent nothing is cropped.
					File tempFile = new File("/sdcard/" + usp.getOauid()
							+ IMAGE_FILE_NAME);
					if (!tempFile.exists()) {
						break;
					}
					startPhotoZoom(Uri.fromFile(tempFile));
				} else {
					Toast.makeText(getActivity(), "未找到存储卡，无法存储照片！",
							Toast.LENGTH_LONG).show();
				}
				break;
			case RESULT_REQUEST_CODE:
				if (data != null) {
					getImageToView(data);
				}
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void startPhotoZoom(Uri uri) {
		// 截取图片程序
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置截取裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, RESULT_REQUEST_CODE);
	}

	private void getImageToView(Intent data) {
		// When there are no extras nothing is shown, saved or broadcast.
		Bundle extras = data.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			// The image is shown before it is saved, so it appears even if saving fails; on
			// failure the early return skips the broadcast, so the receiver never reloads a file
			// that was not written.
			Drawable drawable = new BitmapDrawable(photo);
			touxaing.setImageDrawable(drawable);
			// 保存图片文件
			try {
				saveMyBitmap(usp.getOauid(), photo);
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(getActivity(), "头像保存失败！", Toast.LENGTH_LONG).show();
				return;
			}
			Intent intent = new Intent();
			// 同时修改我的图片样式
			intent.setAction("com.soltenia.android.provincialhighcourt");
			// "1" is the only value of "name" that Myreceiver acts on.
			intent.putExtra("name", "1");
			getActivity().sendBroadcast(intent);
		}
	}

	/**
	 * 保存图片文件到指定路径
	 */
	public void saveMyBitmap(String bitName, Bitmap mBitmap) throws IOException {
		// Writes /sdcard/<bitName>.png, the path that xuanzeImage, initImageBit and Myreceiver
		// read, and replaces any earlier file there. PNG is lossless, so the quality value of 100
		// has no effect.
		File f = new File("/sdcard/" + bitName + ".png");
		f.createNewFile();
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(f);
		} catch (FileNotFoundException e) {
			throw e;
		}
		mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
		try {
			fOut.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fOut.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 动态注册广播接受者
	public static class Myreceiver extends BroadcastReceiver {

		/**
		 * Opening the stream first acts as an existence check: for a missing file it throws
		 * FileNotFoundException, decodeFile stays null and the avatar is cleared. Otherwise the
		 * file is decoded by its path, and the stream is only closed.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("1".equals(intent.getStringExtra("name"))) {
				File f = new File("/sdcard/" + usp.getOauid() + ".png");
				FileInputStream input = null;
				Bitmap decodeFile = null;
				try {
					input = new FileInputStream(f);
					decodeFile = BitmapFactory.decodeFile(f.getAbsolutePath());
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				try {
					if (input != null) {
						input.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				touxaing.setImageBitmap(decodeFile);
			}
		}
	}
}
