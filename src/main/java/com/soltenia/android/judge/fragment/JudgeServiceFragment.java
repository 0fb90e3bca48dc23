/*
 * Builds the judge service home screen. onCreateView inflates and injects the view once and then
 * reuses it. onActivityCreated wires the button clicks, loads the avatar, configures the shared
 * ImageLoader, fills the looping banner, registers a broadcast receiver and attaches a two-page
 * pager whose selected page drives two indicator dots. onClick sends each button to an activity, a
 * view intent, a camera or video capture, or an in-place audio recording toggle, asking for
 * runtime permissions first where needed. Recording state is kept in mRecorder, recording and
 * FileName, which luyin and onDestroy share.
 */
package com.soltenia.android.judge.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.activity.Judge_Yejidangan_one;
import com.soltenia.android.judge.activity.Judge_bananzhushou;
import com.soltenia.android.judge.activity.Judge_email_Login;
import com.soltenia.android.judge.activity.Judge_email_one;
import com.soltenia.android.judge.activity.Judge_jiucuo;
import com.soltenia.android.judge.activity.Judge_qiandao_one;
import com.soltenia.android.judge.activity.Judge_rizhi_two;
import com.soltenia.android.judge.activity.Judge_shenqingshenpi_one;
import com.soltenia.android.judge.activity.SendNotificationActivity;
import com.soltenia.android.judge.adapter.DisplayImageOptionsUtil;
import com.soltenia.android.judge.yuyue.Judge_YuYue_FoodList;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.CaseChartActivity;
import com.soltenia.android.provincialhighcourt.activity.Livebroadcast_Activity;
import com.soltenia.android.provincialhighcourt.activity.MainActivityProject;
import com.soltenia.android.provincialhighcourt.canvasview.CircleImageView;
import com.soltenia.android.provincialhighcourt.carouselfigure.ADInfo;
import com.soltenia.android.provincialhighcourt.carouselfigure.CycleViewPager;
import com.soltenia.android.provincialhighcourt.carouselfigure.ViewFactory;
import com.soltenia.android.provincialhighcourt.charting.ContactListActivity;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JudgeServiceFragment extends Fragment implements View.OnClickListener {
	@ViewInject(R.id.titlebar_textview)
	private TextView title;
	@ViewInject(R.id.judgeservicefragment_ViewGroup)
	private ViewGroup viewGroup;
	@ViewInject(R.id.judgeservice_viewpager)
	private ViewPager fragmentViewPager;
	@ViewInject(R.id.judgeserviceimageview_right)
	private ImageView right;
	@ViewInject(R.id.judgeserviceimageview_left)
	private ImageView left;
	@ViewInject(R.id.judge_servicefrgament_rizhi)
	private ImageButton rizhi;
	@ViewInject(R.id.judge_servicefrgament_tongxinlu)
	private ImageButton tongxunlu;
	@ViewInject(R.id.judge_servicefrgament_yunpan)
	private ImageButton yunpan;
	@ViewInject(R.id.judge_servicefrgament_qiandao)
	private ImageButton qiandao;
	@ViewInject(R.id.judge_servicefragment_tongjishuju)
	private ImageButton tongjishuju;
	@ViewInject(R.id.judge_servicefragment_zhejiangshenpan)
	private ImageButton zhejiangshenpan;
	@ViewInject(R.id.judge_servicefrgament_email)
	private ImageButton email;
	@ViewInject(R.id.judge_servicefrgament_jiucuo)
	private ImageButton jiucuo;
	@ViewInject(R.id.judge_servicefrgament_jiansuo)
	private ImageButton tongyijiansuo;
	@ViewInject(R.id.judge_servicefrgament_shenpi)
	private ImageButton shenpi;
	@ViewInject(R.id.judge_servicefrgament_yejidangan)
	private ImageButton yejidangan;
	@ViewInject(R.id.judgeservicetwofragment_sfgk_button)
	private ImageButton sifagongkai;
	@ViewInject(R.id.judgeservicefragment_titlebar_finish)
	private CircleImageView touxiang;
	@ViewInject(R.id.judge_service_phcdialog_found)
	private RelativeLayout layout;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton titleButton;
	@ViewInject(R.id.judge_servicefragment_jingcaixitong)
	private ImageButton jingcaixitong;
	/**
	 * Cached root view kept across onCreateView calls, so the inflated hierarchy and injected
	 * fields survive when the fragment's view is recreated.
	 */
	private View view;
	@ViewInject(R.id.judge_servicefragment_mores)
	private ImageButton moresImageButton;
	@ViewInject(R.id.judge_service_paizhao)
	private Button paizhao;
	@ViewInject(R.id.judge_service_luyin)
	private Button luyin;
	@ViewInject(R.id.judge_service_luxiang)
	private Button luxiang;
	@ViewInject(R.id.judgeservicetwofragment_three_button)
	private ImageButton kuaidi;
	/**
	 * Pages of the inner pager; onActivityCreated clears and refills this list, so running it
	 * again does not duplicate pages.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private CycleViewPager cycleViewPagertwo;
	/**
	 * Banner image views, including the two wraparound copies added in initialize; with three URLs
	 * this list ends up holding five views.
	 */
	private List<ImageView> views2 = new ArrayList<ImageView>();
	/**
	 * One ADInfo per entry of shortimageUrls, in the same order.
	 */
	private List<ADInfo> infos2 = new ArrayList<ADInfo>();
	/**
	 * Banner sources; initialize turns each entry into one ADInfo, so the length of this array
	 * sets how many distinct banner images there are.
	 */
	private String[] shortimageUrls = {
			"http://203.0.113.10/lunbotu/5.jpg",
			"http://203.0.113.10/lunbotu/6.jpg",
			"http://203.0.113.10/lunbotu/7.jpg" };
	private Myreceiver myReceiver;
	private UserSharedPreferences usp;
	@ViewInject(R.id.video_guanli)
	private ImageButton mVoideo;
	/**
	 * True between a successful start in luyin and the next tap that stops it; onDestroy also
	 * resets it when it releases a live recorder.
	 */
	private boolean recording=false;
	private MediaPlayer mPlayer = null;
	private MediaRecorder mRecorder = null;
	/**
	 * Output path of the current recording, set when recording starts, shown in the toast when it
	 * stops, then cleared.
	 */
	private String FileName;
	private boolean tempOne=false;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated and injected only on the first call; later calls return the same
		// view.
		if (view == null) {

			view = inflater.inflate(R.layout.judgeservicefragment, container,
					false);
			ViewUtils.inject(this, view);
		}
		// A reused view may still be attached to its old container, and a view that already has a
		// parent cannot be added to another one, so it is detached before it is returned.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		title.setText("浙江智慧法院");
		titleButton.setVisibility(View.VISIBLE);
		// usp must exist before xuanzeImage runs, since xuanzeImage reads the user id and picture
		// URL from it.
		usp = new UserSharedPreferences(getActivity());
		xuanzeImage();
		// Page 0 is shown first, so the left dot starts switched on.
		left.setBackgroundResource(R.drawable.tuoyuanon);
		right.setBackgroundResource(R.drawable.tuoyuanoff);
		init();
		configImageLoader();
		// initialize looks up the banner fragment in the activity's layout and fills it with the
		// URLs from shortimageUrls.
		initialize();
		
		// Guards against registering a second receiver if this instance runs onActivityCreated
		// again.
		if (myReceiver == null) {
			registerMyImage();
		}

		// Cleared before adding, so the pager always holds exactly two pages.
		fragments.clear();
		fragments.add(new JudgeServiceOneFragment());
		fragments.add(new JudgeServiceTwoFragment());

		// The adapter hands back the stored fragment instances by position, and getCount follows
		// the list size, which is 2 here.
		fragmentViewPager
				.setAdapter(new FragmentStatePagerAdapter(
						getChildFragmentManager()) {

					@Override
					public int getCount() {
						return fragments.size();
					}

					@Override
					public Fragment getItem(int position) {
						return fragments.get(position);
					}
				}

				);

		fragmentViewPager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					// The selected page index goes straight to changeState to update the dots.
					@Override
					public void onPageSelected(int arg0) {
						changeState(arg0);
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}

					@Override
					public void onPageScrollStateChanged(int arg0) {
					}
				});

	}

	/**
	 * Prefers a local avatar file named after the user's oauid; if it is absent, loads the stored
	 * picture URL through ImageLoader with the shared display options.
	 */
	private void xuanzeImage() {
		File f = new File("/sdcard/" + usp.getOauid() + ".png");
		if (f.exists()) {
			initImage();
		} else {
			ImageLoader ilo = ImageLoader.getInstance();
			ilo.displayImage(usp.getJudgePic(), touxiang,
					DisplayImageOptionsUtil.getOptions());
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the registration done in registerMyImage.
		getActivity().unregisterReceiver(myReceiver);
		// A recording still running when the fragment is destroyed is released here, which frees
		// the microphone and resets the toggle so no stale recorder is left behind.
		if (mRecorder != null) {
			mRecorder.release();
			mRecorder = null;
			recording = false;
		}
	}

	/**
	 * Listens for the given action; Myreceiver reloads the avatar when the broadcast carries the
	 * extra name with the value "1".
	 */
	public void registerMyImage() {
		myReceiver = new Myreceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.soltenia.android.provincialhighcourt");
		getActivity().registerReceiver(myReceiver, intentFilter);

	}

	/**
	 * BitmapFactory.decodeFile returns null when the file cannot be decoded, and that null is
	 * passed on to the view, which then shows no image.
	 */
	public void initImage() {
		File f = new File("/sdcard/" + usp.getOauid() + ".png");
		if (f.exists()) {
			Bitmap bitmap = null;
			try {
				bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
			} catch (Exception e) {
				e.printStackTrace();
			}
			touxiang.setImageBitmap(bitmap);
		}
	}

	public void initClick() {

	}

	/**
	 * Index 0 lights the left dot, 1 lights the right dot, and 2 turns both off; any other value
	 * leaves them as they are. With a two-page adapter only 0 and 1 arrive from the pager.
	 */
	public void changeState(int state) {
		if (state == 0) {
			left.setBackgroundResource(R.drawable.tuoyuanon);
			right.setBackgroundResource(R.drawable.tuoyuanoff);
		}
		if (state == 1) {
			left.setBackgroundResource(R.drawable.tuoyuanoff);
			right.setBackgroundResource(R.drawable.tuoyuanon);
		}
		if (state == 2) {
			left.setBackgroundResource(R.drawable.tuoyuanoff);
			right.setBackgroundResource(R.drawable.tuoyuanoff);
		}
	}

	/**
	 * Only views registered here reach onClick from this class; the panel held in layout is hidden
	 * by onClick but gets no listener of its own.
	 */
	public void init() {
		rizhi.setOnClickListener(this);
		tongxunlu.setOnClickListener(this);
		yunpan.setOnClickListener(this);
		qiandao.setOnClickListener(this);
		jiucuo.setOnClickListener(this);
		tongyijiansuo.setOnClickListener(this);
		email.setOnClickListener(this);
		shenpi.setOnClickListener(this);
		yejidangan.setOnClickListener(this);
		zhejiangshenpan.setOnClickListener(this);
		tongjishuju.setOnClickListener(this);
		kuaidi.setOnClickListener(this);
		paizhao.setOnClickListener(this);
		luyin.setOnClickListener(this);
		luxiang.setOnClickListener(this);
		titleButton.setOnClickListener(this);
		mVoideo.setOnClickListener(this);
		moresImageButton.setOnClickListener(this);
		jingcaixitong.setOnClickListener(this);
		sifagongkai.setOnClickListener(this);
	}

	/**
	 * The saved password key is "emailpassword" plus the user name, so each account on the device
	 * has its own entry. An empty or absent password opens the login screen; otherwise the "login"
	 * request starts.
	 */
	private void initData() {
		SharedPreferences sharedPreferences = getActivity()
				.getSharedPreferences("email", Context.MODE_PRIVATE);
		String emailpassword = sharedPreferences.getString("emailpassword"
				+ usp.getUserName(), "");
		if (!TextUtils.isEmpty(emailpassword)) {
			requestEmailNum("login", emailpassword);
		} else {
			startActivity(new Intent(getActivity(), Judge_email_Login.class));
		}
	}

	/**
	 * Writes with the same key scheme initData reads; commit writes synchronously before
	 * returning.
	 */
	public void setShared(String pass) {
		SharedPreferences sharedPreferences = getActivity()
				.getSharedPreferences("email", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("emailpassword" + usp.getUserName(), pass);
		editor.commit();

	}

	/**
	 * Runs in two steps: type "login" checks the password, and on state "1" the method calls
	 * itself with type "num" to fetch the count, which is passed to the mail activity as the extra
	 * num. Any other state shows the wrong-password toast and opens the login screen.
	 */
	private void requestEmailNum(final String type, final String password) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("fremail", usp.getUserName());
		params.addBodyParameter("frpass", password);
		params.addBodyParameter("type", type);
		Helper.Post("http://203.0.113.10/mail_box/mail_box.php", params,
				new OnHandleCallback() {

					@Override
					public void onSuccess(String json) {
						try {
							JSONObject object = new JSONObject(json);
							// type is fixed for each call, so at most one of the two branches runs
							// per response.
							if ("login".equals(type)) {

								String string = object.getString("state");
								if ("1".equals(string)) {
									requestEmailNum("num", password);
								} else {
									Toast.makeText(getActivity(), "密码错误！",
											Toast.LENGTH_LONG).show();
									startActivity(new Intent(getActivity(),
											Judge_email_Login.class));
								}

							}
							if ("num".equals(type)) {
								String string = object.getString("num");
								Intent intent = new Intent(getActivity(),
										Judge_email_one.class);
								intent.putExtra("num", string);
								startActivity(intent);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(getActivity(), "登录失败！",
									Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onFailure(String json) {
						Toast.makeText(getActivity(), "登录失败！",
								Toast.LENGTH_LONG).show();
					}
				});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_seclent:
			startActivity(new Intent(getActivity(), SendNotificationActivity.class));
			break;
		// 录音
		case R.id.judge_service_luyin:
			// Recording needs both storage read and microphone access. If either is missing, both
			// are requested with code 33 and this tap does not start recording.
			if (ContextCompat.checkSelfPermission(getActivity(),
					Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
					|| ContextCompat.checkSelfPermission(getActivity(),
					Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(getActivity(),
						new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
								Manifest.permission.RECORD_AUDIO },
						33);
			} else {
				luyin();
			}
			break;
		case R.id.judge_service_luxiang:
			// Only the camera grant is checked. When it is missing, camera and storage are
			// requested together with code 22 and no capture starts on this tap.
			if (ContextCompat.checkSelfPermission(getActivity(),
					Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(getActivity(), new String[] {
						Manifest.permission.CAMERA,
						Manifest.permission.READ_EXTERNAL_STORAGE }, 22);
			} else {
				luxiang();
			}
			// The panel is hidden whether or not the capture intent was started.
			layout.setVisibility(View.GONE);
			break;
		// 拍照
		case R.id.judge_service_paizhao:
			if (ContextCompat.checkSelfPermission(getActivity(),
					Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(getActivity(), new String[] {
						Manifest.permission.CAMERA,
						Manifest.permission.READ_EXTERNAL_STORAGE }, 22);
			} else {
				paizhao();
			}
			layout.setVisibility(View.GONE);
			break;
		// Opens the same activity as the zhejiangshenpan button; the two are told apart only by
		// the temp extra, 2 here and 1 there.
		case R.id.video_guanli:
			Intent intentTemp = new Intent(getActivity(),
					Judge_bananzhushou.class);
			intentTemp.putExtra("temp", 2);
			startActivity(intentTemp);
			break;
		case R.id.judge_servicefrgament_email:
			initData();
			break;
		case R.id.judge_servicefrgament_rizhi:
			startActivity(new Intent(getActivity(), Judge_rizhi_two.class));
			break;
		case R.id.judge_servicefrgament_shenpi:
			startActivity(new Intent(getActivity(),
					Judge_shenqingshenpi_one.class));
			break;
		case R.id.judge_servicefrgament_tongxinlu:
			startActivity(new Intent(getActivity(), ContactListActivity.class));
			break;
		case R.id.judge_servicefrgament_yejidangan:
			startActivity(new Intent(getActivity(), Judge_Yejidangan_one.class));
			break;
		case R.id.judge_servicefragment_jingcaixitong:
			startActivity(new Intent(getActivity(), Judge_YuYue_FoodList.class));
			break;
		// Hands the address to whichever app handles ACTION_VIEW for it.
		case R.id.judge_servicefrgament_yunpan:
			Intent intentYun = new Intent();
			Uri content_url = Uri.parse("http://203.0.113.20");
			intentYun.setData(content_url);
			intentYun.setAction(Intent.ACTION_VIEW);
			startActivity(intentYun);
			break;
		// Check-in needs coarse location; when it is missing, only that permission is requested,
		// with code 11, and the check-in screen is not opened.
		case R.id.judge_servicefrgament_qiandao:
			if (ContextCompat.checkSelfPermission(getActivity(),
					Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(getActivity(),
						new String[] { Manifest.permission.ACCESS_COARSE_LOCATION },
						11);
			} else {
				startActivity(new Intent(getActivity(), Judge_qiandao_one.class));
			}
			break;
		case R.id.judge_servicefragment_zhejiangshenpan:
			Intent intentTem = new Intent(getActivity(),
					Judge_bananzhushou.class);
			intentTem.putExtra("temp", 1);
			startActivity(intentTem);
			break;
		case R.id.judge_servicefragment_tongjishuju:
			Intent intents = new Intent();
			intents.setClass(getActivity(), CaseChartActivity.class);
			startActivity(intents);
			break;
		case R.id.judgeservicetwofragment_three_button:
			Intent intent1 = new Intent();
			intent1.setClass(getActivity(), Livebroadcast_Activity.class);
			intent1.putExtra("linkurl", "http://m.kuaidi100.com");
			intent1.putExtra("title", "快递查询");
			startActivity(intent1);
			break;
		// Sets a global flag on MyApplication and finishes the hosting activity after starting
		// MainActivityProject, so going back does not return to this screen.
		case R.id.judgeservicetwofragment_sfgk_button:
			startActivity(new Intent(getActivity(), MainActivityProject.class));
			MyApplication.falg = "222";
			getActivity().finish();
			break;
		case R.id.judge_servicefrgament_jiansuo:
			Intent intentIntent = new Intent();
			intentIntent.setClass(getActivity(), Livebroadcast_Activity.class);
			intentIntent.putExtra("linkurl", "http://203.0.113.10/h5_search");
			intentIntent.putExtra("title", "统一检索");
			startActivity(intentIntent);
			break;
		case R.id.judge_servicefrgament_jiucuo:
			Intent intent11 = new Intent();
			intent11.setClass(getActivity(), Judge_jiucuo.class);
			intent11.putExtra("title", "我要纠错");
			startActivity(intent11);
			break;
		case R.id.judge_servicefragment_mores:
			startActivity(new Intent(getActivity(), JudgeServiceMore.class));
			break;
		default:
			break;

		}
	}

	/**
	 * Hours, minutes and seconds are joined with hyphens, for example 14-05-09 for 2:05:09 PM, so
	 * the string has no colon and can be used as a file name.
	 */
	private String getTime() {
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH-mm-ss");
		Date curDate = new Date();
		return formatter.format(curDate);
	}

	/**
	 * Used as the name of the per-day folder that holds captured media.
	 */
	private String getDate() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date();
		return formatter.format(curDate);
	}

	/**
	 * Makes sure the day folder exists, then puts a file Uri for a timestamped .jpg into
	 * EXTRA_OUTPUT so the camera app writes there. startActivity is used, so no result comes back
	 * to this fragment.
	 */
	private void getImage(Intent intent) {
		File file = new File("/sdcard/智慧法院多媒体文件/" + getDate() + "/");
		if (!file.exists()) {
			file.mkdirs();
		}
		File fileone = new File("/sdcard/智慧法院多媒体文件/" + getDate() + "/" + getTime()
				+ ".jpg");
		Uri uri = Uri.fromFile(fileone);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

		this.startActivity(intent);
	}

	/**
	 * Builds the image capture intent; getImage adds the output path and starts it.
	 */
	private void paizhao() {
		Intent intent = new Intent();
		intent.setAction("android.media.action.IMAGE_CAPTURE");
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		getImage(intent);
	}

	// Toggles recording: the first call starts it, the next one stops it.
	private void luyin(){
		if(!recording){
			recording=true;
			mRecorder = new MediaRecorder();
		    mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		    // MediaRecorder needs the audio source before the output format, and the output file
		    // and encoder after it, all before prepare; reordering these calls makes the recorder
		    // throw.
		    mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		    
			// The per-day folder has to exist before prepare, because prepare opens the output
			// file.
			File file = new File("/sdcard/智慧法院多媒体文件/" + getDate() + "/");
			if (!file.exists()) {
				file.mkdirs();
			}
			FileName="/sdcard/智慧法院多媒体文件/" + getDate() + "/";
			FileName +=getTime()+".mp3";
			mRecorder.setOutputFile(FileName);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			// If prepare or start throws, the recorder is released and the toggle reset, so the
			// next tap tries a fresh start rather than a stop on a dead recorder.
			try {
				mRecorder.prepare();
				mRecorder.start();
			} catch (Exception e) {
				mRecorder.release();
				mRecorder = null;
				recording = false;
				Toast.makeText(getActivity(), "录音失败！", Toast.LENGTH_SHORT).show();
				return;
			}
			luyin.setText("正在录音");
		}else{
			recording=false;
			// stop throws a RuntimeException when no valid data was captured, as with a very short
			// take; that exception is ignored, and finally still releases the recorder.
			try{
				mRecorder.stop();
			}catch(Exception e){
				
			}finally{
				mRecorder.release();
				mRecorder = null;
			}
			luyin.setText("录音");
			Toast.makeText(getActivity(), "录音已完成,存放在"+FileName+"路径下", Toast.LENGTH_SHORT).show();
			FileName=null;
		}
	}

	/**
	 * Uses the same day folder and timestamp naming as getImage, with an .mp4 name passed through
	 * EXTRA_OUTPUT.
	 */
	private void luxiang() {
		Intent intent = new Intent();
		intent.setAction("android.media.action.VIDEO_CAPTURE");
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		File file = new File("/sdcard/智慧法院多媒体文件/" + getDate() + "/");
		if (!file.exists()) {
			file.mkdirs();
		}
		File fileone = new File("/sdcard/智慧法院多媒体文件/" + getDate() + "/" + getTime()
				+ ".mp4");
		Uri uri = Uri.fromFile(fileone);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

		this.startActivity(intent);

	}

	/**
	 * Reacts only when the extra name equals "1"; other values leave the avatar unchanged.
	 */
	private class Myreceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String string = intent.getStringExtra("name");
			if ("1".equals(string)) {
				File f = new File("/sdcard/" + usp.getOauid() + ".png");
				FileInputStream in = null;
				Bitmap bitmap = null;
				try {
					in = new FileInputStream(f);
					bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				touxiang.setImageBitmap(bitmap);
			}
		}
	}

	@SuppressLint("NewApi")
	private void initialize() {
		// The banner fragment is looked up through the activity's framework FragmentManager, not
		// the support child manager that the pager uses.
		cycleViewPagertwo = (CycleViewPager) getActivity().getFragmentManager()
				.findFragmentById(R.id.fragment_cycle_viewpager_servicetwo);
		// Both lists are cleared first, so running this again rebuilds the banner instead of
		// appending to it.
		infos2.clear();
		views2.clear();
		for (int i = 0; i < shortimageUrls.length; i++) {
			ADInfo info = new ADInfo();
			info.setUrl(shortimageUrls[i]);
			info.setContent("图片-->" + i);
			infos2.add(info);
		}
		// The last image is put in front and the first at the end so the pager can cycle
		views2.add(ViewFactory.getImageView(getActivity(),
				infos2.get(infos2.size() - 1).getUrl()));
		for (int i = 0; i < infos2.size(); i++) {
			views2.add(ViewFactory.getImageView(getActivity(),
					infos2.get(i).getUrl()));
		}
		views2.add(ViewFactory.getImageView(getActivity(), infos2.get(0)
				.getUrl()));
		// The pager is given the padded views with cycling and automatic advance turned on, using
		// the interval passed to setTime.
		cycleViewPagertwo.setCycle(true);
		cycleViewPagertwo.setData(views2, infos2, mAdCycleViewListeners);
		cycleViewPagertwo.setWheel(true);
		cycleViewPagertwo.setTime(3000);
		cycleViewPagertwo.setIndicatorCenter();
	}

	/**
	 * With cycling on, 1 is subtracted from the position to offset the leading copy in views2, so
	 * the first real image maps to 0.
	 */
	private CycleViewPager.ImageCycleViewListener mAdCycleViewListeners = new CycleViewPager.ImageCycleViewListener() {
		public void onImageClick(ADInfo info, int position, View imageView) {
			if (cycleViewPagertwo.isCycle()) {
				position = position - 1;
			}
		}
	};

	/**
	 * Configures the process-wide ImageLoader singleton. Stub, empty-URI and failed loads all show
	 * load_failed, and images are cached in memory and on disk under MD5-derived file names. LIFO
	 * order loads the most recently requested images first, and worker threads run at
	 * NORM_PRIORITY minus 2, which is 3.
	 */
	private void configImageLoader() {

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.load_failed)
				.showImageForEmptyUri(R.drawable.load_failed)
				.showImageOnFail(R.drawable.load_failed).cacheInMemory(true)
				.cacheOnDisc(true).build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getActivity().getApplicationContext())
				.defaultDisplayImageOptions(options).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
	}
}
