/*
 * Runs the execution-system home screen. On creation it reads the court code and login permission
 * from user preferences, shows a loading dialog, routes every dashboard button to one click
 * handler, and posts a count request whose response fills the small badges over the case buttons.
 * Taps open list, ledger, map, control or contact screens, and pass the current court code only
 * when the login permission is "006". Such users can pick another court from a popup, which
 * replaces the court code and re-runs the count request. A camera button opens a centered popup
 * for video, photo or audio capture into per-day folders on external storage, and the audio state
 * lives in recording, mRecorder and FileName until stopped or destroyed.
 */
package com.soltenia.android.judge.executionsystem;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.membernpc.view.MailListActivity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.LegalmapActivity;
import com.soltenia.android.provincialhighcourt.bean.CourtNamebean;
import com.soltenia.android.provincialhighcourt.helper.CourtNameListPopWin;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行系统---第一个界面
 * 
 */
public class Judge_Executionsystem_main extends Activity implements
		OnClickListener {
	@ViewInject(R.id.judge_executionsystem_paizhao)
	private ImageButton paizhao;// 照相机 录像 录音的popupWindow

	@ViewInject(R.id.judge_executionsystem_quananjianchaxun)
	private ImageButton anjianchaxun;// 全案件查询

	@ViewInject(R.id.judge_executionsystem_peoplebukong)
	private ImageButton peoplebukong;// 人员布控

	@ViewInject(R.id.judge_executionsystem_carbukong)
	private ImageButton carbukong;// 车辆布控

	@ViewInject(R.id.exebeiqingphone)
	private ImageButton beiqin;// 备勤

	@ViewInject(R.id.judge_zhixing_main_titlebar_shaixuan)
	private Button sousuo;// 筛选

	@ViewInject(R.id.judge_zhixing_main_exe_below_popup)
	private LinearLayout layout;// 遮罩层

	@ViewInject(R.id.judge_zhixing_main_bar_finish)
	private ImageButton back;// 返回

	@ViewInject(R.id.judge_zhixing_main_titlebar_textview)
	private TextView text;// 标题

	/**
	 * In onClick the nine in-progress buttons map in order to temp values 2 through 10.
	 */
	@ViewInject(R.id.judge_executionsystem_zaiban_button_one)
	private ImageButton button_one;// 在办案件标题
	@ViewInject(R.id.judge_executionsystem_zaiban_button_two)
	private ImageButton button_two;
	@ViewInject(R.id.judge_executionsystem_zaiban_button_three)
	private ImageButton button_three;
	@ViewInject(R.id.judge_executionsystem_zaiban_button_four)
	private ImageButton button_four;
	@ViewInject(R.id.judge_executionsystem_zaiban_button_five)
	private ImageButton button_five;
	@ViewInject(R.id.judge_executionsystem_zaiban_button_six)
	private ImageButton button_six;
	@ViewInject(R.id.judge_executionsystem_zaiban_button_seven)
	private ImageButton button_seven;
	@ViewInject(R.id.judge_executionsystem_zaiban_button_eight)
	private ImageButton button_eight;
	@ViewInject(R.id.judge_executionsystem_zaiban_button_nine)
	private ImageButton button_nine;
	/**
	 * The nine badges are not filled in button order: initView puts waiting on textone, notCheck
	 * on texttwo, toAssign on textthree, assigned on textfour and inProces on textfive, with the
	 * rest following on.
	 */
	@ViewInject(R.id.judge_executionsystem_zaiban_textone)
	private TextView textone;// 在办数字标示
	@ViewInject(R.id.judge_executionsystem_zaiban_texttwo)
	private TextView texttwo;
	@ViewInject(R.id.judge_executionsystem_zaiban_textthree)
	private TextView textthree;
	@ViewInject(R.id.judge_executionsystem_zaiban_textfour)
	private TextView textfour;
	@ViewInject(R.id.judge_executionsystem_zaiban_textfive)
	private TextView textfive;
	@ViewInject(R.id.judge_executionsystem_zaiban_textsix)
	private TextView textsix;
	@ViewInject(R.id.judge_executionsystem_zaiban_textseven)
	private TextView textseven;
	@ViewInject(R.id.judge_executionsystem_zaiban_texteghit)
	private TextView texteight;
	@ViewInject(R.id.judge_executionsystem_zaiban_textnine)
	private TextView textnine;
	@ViewInject(R.id.judge_executionsystem_zaiban_chakan)
	private TextView chakanquanbu;// 查看全部

	// 已办
	@ViewInject(R.id.judge_executionsystem_yiban_button_one)
	private ImageButton button_one_yiban;// 已办案件标题
	@ViewInject(R.id.judge_executionsystem_yiban_button_two)
	private ImageButton button_two_yiban;
	/**
	 * Archived badges: textone_yiban shows exceedArchive and texttwo_yiban shows finishArchive
	 * from the count response.
	 */
	@ViewInject(R.id.judge_executionsystem_yiban_textone)
	private TextView textone_yiban;// 已办数字标示
	@ViewInject(R.id.judge_executionsystem_yiban_texttwo)
	private TextView texttwo_yiban;

	@ViewInject(R.id.judge_executionsystem_jinchuzhang)
	private ImageButton jinchuzhang;// 进账
	@ViewInject(R.id.judge_executionsystem_chuzhang)
	private ImageButton chuzhang;// 出账
	@ViewInject(R.id.judge_executionsystem_zhixingditu)
	private ImageButton zhixingditu;// 执行地图
	@ViewInject(R.id.exetongxl)
	private ImageButton zhixingtxl;// 法官通讯录

	/**
	 * Shown in onCreate and again before a court switch, and closed by both the success and
	 * failure callbacks of the count request in initView.
	 */
	private LoadingDialog loadingDialog;

	private String fybm;// 法院编码，高院用户选择法院后更新，用于查看该法院的数据
	/**
	 * Preference wrapper; getloginQuan compared with "006" decides whether the filter button shows
	 * and whether fybm is added to the intents below.
	 */
	private UserSharedPreferences user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_executionsystem_main);
		// Must run after setContentView and before initData, because the @ViewInject fields stay
		// null until the views are injected.
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this); // 使状态栏透明
		// Created before initData because initTitle reads the login permission from it, and before
		// the requests, which read the user id and department.
		user = new UserSharedPreferences(this);
		fybm = user.getfybm();
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		// The dialog stays up until the count request started by initDataView answers, whether it
		// succeeds or fails.
		loadingDialog.show();
		loadingDialog.setMessage("数据加载中…");
		initData();
		// initDataView issues the count request on a new thread, while initDataOne posts the
		// first-page request from the UI thread.
		initDataView();
		initDataOne();
	}

	/**
	 * Registers the activity itself as listener for the dashboard buttons, so every tap reaches
	 * onClick and is dispatched there by view id.
	 */
	private void initData() {
		chakanquanbu.setOnClickListener(this);
		// 在办
		button_one.setOnClickListener(this);
		button_two.setOnClickListener(this);
		button_three.setOnClickListener(this);
		button_four.setOnClickListener(this);
		button_five.setOnClickListener(this);
		button_six.setOnClickListener(this);
		button_seven.setOnClickListener(this);
		button_eight.setOnClickListener(this);
		button_nine.setOnClickListener(this);
		// 已办
		button_one_yiban.setOnClickListener(this);
		button_two_yiban.setOnClickListener(this);

		jinchuzhang.setOnClickListener(this);
		chuzhang.setOnClickListener(this);
		zhixingditu.setOnClickListener(this);
		paizhao.setOnClickListener(this);
		anjianchaxun.setOnClickListener(this);
		peoplebukong.setOnClickListener(this);
		carbukong.setOnClickListener(this);
		beiqin.setOnClickListener(this);
		zhixingtxl.setOnClickListener(this);
		initTitle();
	}

	private void initTitle() {
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		text.setText("执行系统");
		// INVISIBLE rather than GONE hides the filter button but keeps its space in the title bar,
		// so the title layout does not shift for other users.
		if (!"006".equals(user.getloginQuan())) {// 高院用户才有
			sousuo.setVisibility(View.INVISIBLE);
		}
		sousuo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The permission is checked again at tap time, so the popup opens only for "006"
				// users.
				if ("006".equals(user.getloginQuan())) {
					// This one list object is handed to the popup and read by position in the item
					// listener below, so the chosen court's fybm comes from whatever the list
					// holds when the row is tapped.
					List<CourtNamebean.CourtName> beanlists = new LinkedList<CourtNamebean.CourtName>();
					final CourtNameListPopWin cou = new CourtNameListPopWin(
							Judge_Executionsystem_main.this, beanlists);
					cou.showPopupWindow(sousuo);
					cou.setDismissPop(new OnClickListener() {
						@Override
						public void onClick(View v) {
							cou.dismiss();
						}
					});
					cou.setmRightListViewOnItem(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
												View view, int position, long id) {
							// fybm must be replaced before initView runs so the new count request
							// carries the chosen court; the intents built later in onClick also
							// pick up this value.
							fybm = beanlists.get(position).fybm;
							loadingDialog.show();
							// Unlike the first load, this call runs on the thread that delivers
							// the item click, not on a new thread.
							initView();
							cou.dismiss();
						}
					});
				}
			}
		});
	}

	/**
	 * Posts the first page (curPage "1", pageSize "20") with the court code and user id; both
	 * callbacks are empty, so the response does not change the screen.
	 */
	private void initDataOne() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("fybm", fybm);//法院编码
		params.addBodyParameter("oa_userid", user.getOauid());//用户id
		params.addBodyParameter("pageSize", "20");
		params.addBodyParameter("curPage", "1");//初始化1
		params.addBodyParameter("sign", "YOUR_SIGN_KEY");//秘钥
		Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getBrzbaj", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {

			}

			@Override
			public void onFailure(String json) {

			}
		});
	}

	private void initDataView() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Runs initView on a background thread, so the first count request is issued off
				// the UI thread during onCreate.
				initView();
			}
		}).start();
	}

	private void initView() {
		// The body carries the court code, user id, department and sign; a court chosen in the
		// filter changes only fybm.
		RequestParams params = new RequestParams();
		params.addBodyParameter("fybm", fybm);//法院编码
		params.addBodyParameter("oa_userid", user.getOauid());//用户id
		params.addBodyParameter("bm", user.getbm());//部门
		params.addBodyParameter("sign", "YOUR_SIGN_KEY");//秘钥
		Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/ajcount", params,
				new OnHandleCallback() {
					@Override
					public void onSuccess(String json) {
						try {
							// Dismissed before parsing so the dialog closes even when a
							// JSONException is thrown below.
							if (loadingDialog != null) {
								loadingDialog.dismiss();
							}
							// Expects an object with a "data" member holding eleven string counts;
							// a missing key throws JSONException, which is caught and printed, so
							// the badges keep their earlier state.
							JSONObject jsonObject = new JSONObject(json);
							JSONObject data = jsonObject.getJSONObject("data");
							String waiting = data.getString("waiting");
							String toAssign = data.getString("toAssign");
							String inProces = data.getString("inProces");
							String assigned = data.getString("assigned");
							String toArchive = data.getString("toArchive");
							String toHandle = data.getString("toHandle");
							String warning = data.getString("warning");
							String exceed = data.getString("exceed");
							String notCheck = data.getString("notCheck");
							String finishArchive = data
									.getString("finishArchive");
							String exceedArchive = data
									.getString("exceedArchive");
							// Every badge is hidden first, so a badge left from the previous court
							// does not stay visible when the new count is "0".
							textone.setVisibility(View.INVISIBLE);
							texttwo.setVisibility(View.INVISIBLE);
							textthree.setVisibility(View.INVISIBLE);
							textfour.setVisibility(View.INVISIBLE);
							textfive.setVisibility(View.INVISIBLE);
							textsix.setVisibility(View.INVISIBLE);
							textseven.setVisibility(View.INVISIBLE);
							texteight.setVisibility(View.INVISIBLE);
							textnine.setVisibility(View.INVISIBLE);
							textone_yiban.setVisibility(View.INVISIBLE);
							texttwo_yiban.setVisibility(View.INVISIBLE);
							// Only the exact string "0" keeps a badge hidden; any other value goes
							// through initText and is shown, e.g. waiting "150" makes textone read
							// "99+".
							if(!"0".equals(waiting)) {
								initText(textone, waiting);
								textone.setVisibility(View.VISIBLE);
							}
							if(!"0".equals(toAssign)) {
								initText(textthree, toAssign);
								textthree.setVisibility(View.VISIBLE);
							}
							if(!"0".equals(assigned)) {
								initText(textfour, assigned);
								textfour.setVisibility(View.VISIBLE);
							}
							if(!"0".equals(inProces)) {
								initText(textfive, inProces);
								textfive.setVisibility(View.VISIBLE);
							}
							if(!"0".equals(toArchive)){
								initText(textsix, toArchive);
								textsix.setVisibility(View.VISIBLE);
							}
							if(!"0".equals(toHandle)) {
								initText(textseven, toHandle);
								textseven.setVisibility(View.VISIBLE);
							}
							if(!"0".equals(warning)){
								initText(texteight, warning);
								texteight.setVisibility(View.VISIBLE);
							}
							if(!"0".equals(exceed)) {
								initText(textnine, exceed);
								textnine.setVisibility(View.VISIBLE);
							}
							if(!"0".equals(notCheck)) {
								initText(texttwo, notCheck);
								texttwo.setVisibility(View.VISIBLE);
							}
							if(!"0".equals(exceedArchive)) {
								initText(textone_yiban, exceedArchive);
								textone_yiban.setVisibility(View.VISIBLE);
							}
							if(!"0".equals(finishArchive)) {
								initText(texttwo_yiban, finishArchive);
								texttwo_yiban.setVisibility(View.VISIBLE);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(String json) {
						// On failure only the dialog closes; the badges keep whatever state they
						// had.
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
					}
				});
	}

	/**
	 * Null or empty counts leave the TextView's text unchanged. Otherwise the string is parsed as
	 * a decimal integer and capped for display: "100" becomes "99+", while "99" and "7" are shown
	 * as they are.
	 */
	private void initText(TextView text, String intnum) {
		if (!TextUtils.isEmpty(intnum)) {
			if (Integer.parseInt(intnum) > 99) {
				text.setText("99+");
			} else {
				text.setText(intnum);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Each case starts one screen. The case list screen gets a "temp" code (1 for view all, 2
		// to 10 for the in-progress buttons, 11 and 12 for archived) plus a title, and gets fybm
		// only for "006" users.
		switch (v.getId()) {
		case R.id.judge_executionsystem_paizhao://照相功能
			// The popup opens only if CAMERA is already granted; otherwise camera, storage and
			// audio permissions are requested with code 22, and this tap returns without showing
			// anything.
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 22);
				return;
			}else{
				showPopupWindow(v);
			}
			break;
		case R.id.judge_executionsystem_zaiban_chakan:// 进入在办案件
			Intent intentOne = new Intent(this,
					Judge_Executionsystem_zaibananjian.class);
			intentOne.putExtra("temp", 1);
			intentOne.putExtra("title", "在办案件");
			// Other users start the list screen without a fybm extra.
			if ("006".equals(user.getloginQuan())) {
				intentOne.putExtra("fybm", fybm);
			}
			startActivity(intentOne);
			break;

		case R.id.judge_executionsystem_zaiban_button_one:// 立案待发
			Intent intentTwo = new Intent(this,
					Judge_Executionsystem_zaibananjian.class);
			intentTwo.putExtra("temp", 2);
			intentTwo.putExtra("title", "立案待发");
			if ("006".equals(user.getloginQuan())) {
				intentTwo.putExtra("fybm", fybm);
			}
			startActivity(intentTwo);
			break;
		case R.id.judge_executionsystem_zaiban_button_two:// 部门立案
			Intent intentThree = new Intent(this,
					Judge_Executionsystem_zaibananjian.class);
			intentThree.putExtra("temp", 3);
			intentThree.putExtra("title", "部门立案");
			if ("006".equals(user.getloginQuan())) {
				intentThree.putExtra("fybm", fybm);
			}
			startActivity(intentThree);
			break;
		case R.id.judge_executionsystem_zaiban_button_three:// 待分案
			Intent intentFour = new Intent(this,
					Judge_Executionsystem_zaibananjian.class);
			intentFour.putExtra("temp", 4);
			intentFour.putExtra("title", "待分案");
			if ("006".equals(user.getloginQuan())) {
				intentFour.putExtra("fybm", fybm);
			}
			startActivity(intentFour);
			break;

		case R.id.judge_executionsystem_zaiban_button_four:// 委托案件
			Intent intent = new Intent(this,
					Judge_Executionsystem_zaibananjian.class);
			intent.putExtra("temp", 5);
			intent.putExtra("title", "委托案件");
			if ("006".equals(user.getloginQuan())) {
				intent.putExtra("fybm", fybm);
			}
			startActivity(intent);
			break;
		case R.id.judge_executionsystem_zaiban_button_five:// 材料委托
			Intent intentFive = new Intent(this,
					Judge_Executionsystem_zaibananjian.class);
			intentFive.putExtra("temp", 6);
			intentFive.putExtra("title", "材料委托");
			if ("006".equals(user.getloginQuan())) {
				intentFive.putExtra("fybm", fybm);
			}
			startActivity(intentFive);
			break;
		case R.id.judge_executionsystem_zaiban_button_six:// 退卷案件
			Intent intentSix = new Intent(this,
					Judge_Executionsystem_zaibananjian.class);
			intentSix.putExtra("temp", 7);
			intentSix.putExtra("title", "退卷案件");
			if ("006".equals(user.getloginQuan())) {
				intentSix.putExtra("fybm", fybm);
			}
			startActivity(intentSix);
			break;
		case R.id.judge_executionsystem_zaiban_button_seven:// 分案预警
			Intent intentSeven = new Intent(this,
					Judge_Executionsystem_zaibananjian.class);
			intentSeven.putExtra("temp", 8);
			intentSeven.putExtra("title", "分案预警");
			if ("006".equals(user.getloginQuan())) {
				intentSeven.putExtra("fybm", fybm);
			}
			startActivity(intentSeven);
			break;
		case R.id.judge_executionsystem_zaiban_button_eight:// 分案报警
			Intent intentEight = new Intent(this,
					Judge_Executionsystem_zaibananjian.class);
			intentEight.putExtra("temp", 9);
			intentEight.putExtra("title", "分案报警");
			if ("006".equals(user.getloginQuan())) {
				intentEight.putExtra("fybm", fybm);
			}
			startActivity(intentEight);
			break;
		case R.id.judge_executionsystem_zaiban_button_nine:// 执限预警
			Intent intentNine = new Intent(this,
					Judge_Executionsystem_zaibananjian.class);
			intentNine.putExtra("temp", 10);
			intentNine.putExtra("title", "执限预警");
			if ("006".equals(user.getloginQuan())) {
				intentNine.putExtra("fybm", fybm);
			}
			startActivity(intentNine);
			break;
		// 已办
		case R.id.judge_executionsystem_yiban_button_one:// 归档信息
			Intent intenteleven = new Intent(this,
					Judge_Executionsystem_zaibananjian.class);
			intenteleven.putExtra("temp", 11);
			intenteleven.putExtra("title", "归档信息");
			if ("006".equals(user.getloginQuan())) {
				intenteleven.putExtra("fybm", fybm);
			}
			startActivity(intenteleven);
			break;
		case R.id.judge_executionsystem_yiban_button_two:// 归档结案数
			Intent intentTwlven = new Intent(this,
					Judge_Executionsystem_zaibananjian.class);
			intentTwlven.putExtra("temp", 12);
			intentTwlven.putExtra("title", "归档结案数");
			if ("006".equals(user.getloginQuan())) {
				intentTwlven.putExtra("fybm", fybm);
			}
			startActivity(intentTwlven);
			break;
		// One activity serves both ledger screens, told apart by temp 1 for incoming and 2 for
		// outgoing.
		case R.id.judge_executionsystem_jinchuzhang:// 进账
			Intent intentjinchuzhang = new Intent(this,
					Judge_zhixing_jinchuzhang.class);
			if ("006".equals(user.getloginQuan())) {
				intentjinchuzhang.putExtra("fybm", fybm);
			}
			intentjinchuzhang.putExtra("temp", 1);
			startActivity(intentjinchuzhang);
			break;
		case R.id.judge_executionsystem_chuzhang:// 出账
			Intent intentjinchuzhangone = new Intent(this,
					Judge_zhixing_jinchuzhang.class);
			if ("006".equals(user.getloginQuan())) {
				intentjinchuzhangone.putExtra("fybm", fybm);
			}
			intentjinchuzhangone.putExtra("temp", 2);
			startActivity(intentjinchuzhangone);
			break;
		case R.id.judge_executionsystem_zhixingditu://执行地图
			// The map opens only when coarse location is already granted; otherwise the permission
			// is requested with code 11 and nothing is started on this tap.
			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
						11);
			} else {
				Intent intentditu = new Intent(this,
						LegalmapActivity.class);
				startActivity(intentditu);
			}
			break;

		// Full case search gets no extras, so it does not receive the court chosen in the filter.
		case R.id.judge_executionsystem_quananjianchaxun:// 全案件查询
			Intent anjianchaxun = new Intent(this,
					Judge_zhixing_anjianchaxun.class);
			startActivity(anjianchaxun);
			break;
		case R.id.judge_executionsystem_peoplebukong://人员布控
			Intent renyuan = new Intent(this,
					Judge_executionsystem_bukonginfo.class);
			// People and vehicle control share one activity, told apart by temp 1 or 2 and by the
			// endpoint passed in the "url" extra.
			renyuan.putExtra("temp",1);
			renyuan.putExtra("url","http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_bkryaj");
			startActivity(renyuan);
			break;
		case R.id.judge_executionsystem_carbukong://车辆布控
			Intent renyuan1 = new Intent(this,
					Judge_executionsystem_bukonginfo.class);
			renyuan1.putExtra("temp",2);
			renyuan1.putExtra("url","http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_bkclaj");
			startActivity(renyuan1);
			break;
		case R.id.exebeiqingphone://备勤
			Intent intents = new Intent(Judge_Executionsystem_main.this, MailListActivity.class);
			// Standby and contacts both open MailListActivity, told apart by the "falg" extra,
			// "exe" here and "txl" below; the key is spelled as shown.
			intents.putExtra("falg", "exe");
			startActivity(intents);
			break;
		case R.id.exetongxl://通讯录
			Intent intents1 = new Intent(Judge_Executionsystem_main.this, MailListActivity.class);
			intents1.putExtra("falg", "txl");
			// Reads the court code from preferences rather than the fybm field, so a court picked
			// in the filter does not apply to the contact list.
			intents1.putExtra("fybm", user.getfybm());
			startActivity(intents1);
			break;
		default:
			break;
		}
	}

	/**
	 * true from a successful start until the next tap in luyin; mRecorder is non-null in that same
	 * span.
	 */
	private boolean recording = false;
	private MediaRecorder mRecorder = null;

	/**
	 * Builds file names; the pattern uses hyphens in the time part, so the name holds no colons,
	 * and two captures in the same second would get the same name.
	 */
	private String getTime() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
		Date curDate = new Date();
		return formatter.format(curDate);
	}

	/**
	 * Names the per-day folder under which the video, photo and audio files are grouped.
	 */
	private String getDate() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date();
		return formatter.format(curDate);
	}

	private void luxiang() {
		Intent intent = new Intent();
		intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// mkdirs creates the date folder and any missing parents before the camera app is told to
		// write into it.
		File f = new File("/sdcard/智慧法院多媒体文件/" + getDate() + "/");
		if (!f.exists()) {
			f.mkdirs();
		}
		File filemp4 = new File("/sdcard/智慧法院多媒体文件/" + getDate() + "/", getTime()
				+ ".mp4");
		// A file Uri passed as EXTRA_OUTPUT asks the capture app to write the video to that path;
		// startActivity is used, so no result comes back here.
		Uri uri = Uri.fromFile(filemp4);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivity(intent);
	}

	private void luyin(Button button) {
		// Toggles recording: the first tap starts a new recorder, the next tap stops and releases
		// it.
		if (recording == false) {
			recording = true;
			mRecorder = new MediaRecorder(); // 实例化
			try {
				// MediaRecorder needs this order: source, output format, output file, encoder,
				// then prepare and start. A call out of order throws, and the catch below takes
				// such an exception.
				mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				// 设置文件保存路径
				File f = new File("/sdcard/智慧法院多媒体文件/" + getDate() + "/");
				if (!f.exists()) {
					f.mkdirs();
				}
				FileName = "/sdcard/智慧法院多媒体文件/" + getDate() + "/";
				FileName += (getTime() + ".mp3");
				mRecorder.setOutputFile(FileName);
				mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				mRecorder.prepare();
				mRecorder.start();
			} catch (Exception e) {
				// The failure path releases the recorder and resets recording, mRecorder and
				// FileName, so the next tap starts again from a clean state.
				mRecorder.release();
				mRecorder = null;
				recording = false;
				FileName = null;
				Toast.makeText(this, "录音失败", Toast.LENGTH_SHORT).show();
				return;
			}
			// The label changes only after start succeeded, so a failed start leaves the button
			// text as it was.
			button.setText("正在录音......");
		} else {
			recording = false;
			try {
				// stop can throw at runtime; the exception is dropped and finally still releases
				// the recorder and clears the reference.
				mRecorder.stop();
			} catch (Exception e) {
			} finally {
				mRecorder.release();
				mRecorder = null;
			}
			button.setText("录音");
			// The path is shown before FileName is cleared on the next line.
			Toast.makeText(this, "录音已完成,存放在" + FileName + "路径下",
					Toast.LENGTH_SHORT).show();
			FileName = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases a recorder left running if the activity is destroyed mid-recording, freeing the
		// microphone.
		if (mRecorder != null) {
			mRecorder.release();
			mRecorder = null;
		}
	}

	/**
	 * Path of the current recording: set when recording starts, cleared after a stop or a failed
	 * start.
	 */
	private String FileName;

	/**
	 * Completes any capture intent the caller built: makes sure the date folder exists, names a
	 * timestamped .jpg in it, sets it as EXTRA_OUTPUT and starts the intent.
	 */
	private void getImage(Intent intent) {
		File f = new File("/sdcard/智慧法院多媒体文件/" + getDate() + "/");
		if (!f.exists()) {
			f.mkdirs();
		}
		File filemp4 = new File("/sdcard/智慧法院多媒体文件/" + getDate() + "/", getTime()
				+ ".jpg");
		Uri uri = Uri.fromFile(filemp4);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivity(intent);
	}

	private void paizhao() {
		// Builds the image-capture intent; getImage adds the output file and launches it.
		Intent intent = new Intent();
		intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		getImage(intent);
	}

	private void showPopupWindow(View parent) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.judge_executionsystem_for_paizhao, null);
		Button luxiang = (Button) view
				.findViewById(R.id.judge_executionsystem_luxiang);
		Button paizhao = (Button) view
				.findViewById(R.id.judge_executionsystem_paizhao);
		Button luyin = (Button) view
				.findViewById(R.id.judge_executionsystem_luyin);
		// The fourth argument makes the popup focusable, so it takes key events such as back while
		// it is shown.
		final PopupWindow popupWindow = new PopupWindow(view,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// 录像
		luxiang.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Video and photo close the popup after launching the camera app.
				luxiang();
				popupWindow.dismiss();
			}
		});
		// 拍照
		paizhao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				paizhao();
				popupWindow.dismiss();
			}
		});
		// 录音
		luyin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Audio keeps the popup open, so the same button can be tapped again to stop
				// recording, and its label shows the state.
				luyin(luyin);
			}
		});

		// Touches reach the popup; the interceptor below returns false, so PopupWindow still
		// handles outside touches itself.
		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
				// 这里如果返回true的话，touch事件将被拦截
				// 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
			}
		});
		// 监听弹窗的消失事件dismiss:
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1.0f); // 退出时屏幕恢复正常
			}
		});
		// 透明背景，使点击外部或返回键能关闭弹窗
		ColorDrawable dw = new ColorDrawable();
		popupWindow.setBackgroundDrawable(dw);
		// 屏幕背景半透明
		backgroundAlpha(0.8f);
		// 显示在屏幕的中央
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	/**
	 * 设置添加屏幕的背景透明度
	 * 
	 * @param bgAlpha
	 *            屏幕透明度0.0-1.0 1表示完全不透明
	 */
	public void backgroundAlpha(float bgAlpha) {
		// The alpha applies to the whole activity window; it takes effect only once the changed
		// attributes are passed back through setAttributes.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		getWindow().setAttributes(lp);
	}
}
