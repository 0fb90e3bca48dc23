/*
 * Lets a user fill in and submit a leave request. Two time pickers set the start and end date,
 * each with a morning or afternoon half, and store them in shared fields. Each selection
 * recomputes the day count in aad033 once both ends are known. A dialog picks the leave type by
 * list position, and the title bar back button closes the screen. The submit button's submit
 * checks those fields, maps the type index to a server code and posts the form with Helper.Post,
 * closing the screen when the reply's res is "true".
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.pickerview.TimePickerViewString;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import org.json.JSONException;
import org.json.JSONObject;

public class Judge_shenqing_qingjia_activity extends Activity implements
		View.OnClickListener {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;

	@ViewInject(R.id.judge_shenqing_qingjia_bsc010)
	private EditText bsc010;
	@ViewInject(R.id.judge_shenqing_qingjia_aad024)
	private EditText aad024;
	@ViewInject(R.id.judge_shenqing_qingjia_aad025)
	private EditText aad025;
	@ViewInject(R.id.judge_shenqing_qingjia_aad026)
	private EditText aad026;
	@ViewInject(R.id.judge_shenqing_qingjia_aad030)
	private EditText aad030;
	@ViewInject(R.id.judge_shenqing_qingjia_aad033)
	private EditText aad033;
	@ViewInject(R.id.judge_shenqing_qingjia_aad034)
	private EditText aad034;

	@ViewInject(R.id.judge_shenqing_qingjia_tijiao)
	private Button tijiao;

	/**
	 * Picker for the start of the leave. It fills aad024, dateCountOne and shangxiaCountOne.
	 */
	private TimePickerViewString pvTime;
	/**
	 * Picker for the end of the leave. It fills aad025, dateCountTwo and shangxiaCountTwo.
	 */
	private TimePickerViewString pvTimeOne;

	/**
	 * Index into R.array.qingjialeixing. It stays -1 until a type is chosen, and indices above 6
	 * send no aad030 at all.
	 */
	private int qingjiaTemp = -1;

	/**
	 * Start date and its half-day label, both null until the start picker fires. Both pickers'
	 * listeners and submit read them.
	 */
	private Date dateCountOne = null;
	private String shangxiaCountOne = null;
	/**
	 * End date and its half-day label, both null until the end picker fires.
	 */
	private Date dateCountTwo = null;
	private String shangxiaCountTwo = null;
	private UserSharedPreferences user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_shenqing_qingjia_activity);
		// Fills every @ViewInject field from the layout, so it must run before init, which uses
		// those views.
		ViewUtils.inject(this);
		user = new UserSharedPreferences(this);
		init();
		initTimeOne();
		initTimeTwo();
	}

	private void init() {
		// Keeps the day-count field from taking focus, so its text comes from the pickers'
		// calculation.
		aad033.setFocusable(false);
		initData();
		initText();
		initDate();
		tijiao.setOnClickListener(this);
	}

	/**
	 * 格式化时间（输出类似 yyyy年MM月）
	 */
	public static String getTime(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
		return sdf.format(date);
	}

	/**
	 * 格式化时间（输出类似 yyyy-MM-dd）
	 */
	public static String getTimeOne(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}

	/**
	 * 第一个时间的对话框初始化
	 */
	private void initTimeOne() {
		// 时间选择器
		pvTime = new TimePickerViewString(this, TimePickerViewString.Type.ALL);

		pvTime.setTime(new Date());
		pvTime.setCyclic(false);
		pvTime.setCancelable(true);
		pvTime.setOnTimeSelectListener(new TimePickerViewString.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, String shangxia) {
				aad024.setText(getTimeOne(date) + " " + shangxia);
				dateCountOne = date;
				shangxiaCountOne = shangxia;
				// The count is only computed once the end has also been picked; picking the end
				// later runs the same calculation in the other listener.
				if (dateCountTwo != null && shangxiaCountTwo != null) {
					int dayNum = initDayCount(dateCountOne, dateCountTwo);
					// Starting in the morning and ending in the afternoon covers both halves, so
					// the count is whole days plus one: dayNum 2 gives "3.0".
					if ("上午".equals(shangxiaCountOne)
							&& "下午".equals(shangxiaCountTwo)) {
						double temp = Double
								.parseDouble(String.valueOf(dayNum)) + 0.5;
						temp = temp + 0.5;
						aad033.setText(String.valueOf(temp));
					} else if ("下午".equals(shangxiaCountOne)
							&& "上午".equals(shangxiaCountTwo)) {
						// Starting in the afternoon and ending in the morning nets out: dayNum 2
						// gives "2.0".
						double temp = Double
								.parseDouble(String.valueOf(dayNum)) - 0.5;
						temp = temp + 0.5;
						aad033.setText(String.valueOf(temp));
					} else {
						// Same half on both ends adds one half day: dayNum 2 gives "2.5".
						Double dou = Double.parseDouble(String.valueOf(dayNum));
						dou = dou + 0.5;
						aad033.setText(String.valueOf(dou));
					}
				}

			}
		});
	}

	/**
	 * 第二个时间的对话框初始化
	 */
	private void initTimeTwo() {
		// 时间选择器
		pvTimeOne = new TimePickerViewString(this,
				TimePickerViewString.Type.ALL);

		pvTimeOne.setTime(new Date());
		pvTimeOne.setCyclic(false);
		pvTimeOne.setCancelable(true);
		pvTimeOne.setOnTimeSelectListener(new TimePickerViewString.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, String shangxia) {
				aad025.setText(getTimeOne(date) + " " + shangxia);
				dateCountTwo = date;
				shangxiaCountTwo = shangxia;
				if (dateCountOne != null && shangxiaCountOne != null) {
					int dayNum = initDayCount(dateCountOne, dateCountTwo);
					if ("上午".equals(shangxiaCountOne)
							&& "下午".equals(shangxiaCountTwo)) {
						double temp = Double
								.parseDouble(String.valueOf(dayNum)) + 0.5;
						temp = temp + 0.5;
						aad033.setText(String.valueOf(temp));
					} else if ("下午".equals(shangxiaCountOne)
							&& "上午".equals(shangxiaCountTwo)) {
						double temp = Double
								.parseDouble(String.valueOf(dayNum)) - 0.5;
						temp = temp + 0.5;
						aad033.setText(String.valueOf(temp));
					} else {
						Double dou = Double.parseDouble(String.valueOf(dayNum));
						dou = dou + 0.5;
						aad033.setText(String.valueOf(dou));
					}
				}
			}
		});
	}

	/**
	 * 计算两个日期相差的天数
	 */
	private int initDayCount(Date date1, Date date2) {
		GregorianCalendar cal1 = new GregorianCalendar();
		GregorianCalendar cal2 = new GregorianCalendar();
		cal1.setTime(date1);
		cal2.setTime(date2);
		// The millisecond difference is divided as a long before widening, so partial days are
		// truncated toward zero. For example, 36 hours gives 1, and an end before the start gives
		// a negative or zero count.
		double dayCount = (cal2.getTimeInMillis() - cal1.getTimeInMillis()) / (1000 * 3600 * 24);
		return (int) dayCount;

	}

	/**
	 * 添加点击事件
	 */
	private void initDate() {
		aad024.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pvTime.show();
			}
		});
		aad025.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pvTimeOne.show();
			}
		});
		aad030.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Builds a fresh dialog on every tap, listing R.array.qingjialeixing with a cancel
				// button that only dismisses.
				new AlertDialog.Builder(Judge_shenqing_qingjia_activity.this)
						.setTitle("请假类型")
						.setItems(R.array.qingjialeixing,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										String[] aryShop = getResources()
												.getStringArray(
														R.array.qingjialeixing);
										// Keeps the list position; submit maps it to the server
										// code.
										qingjiaTemp = which;
										// Shows the chosen label, while qingjiaTemp holds the
										// index sent on submit.
										String temp = aryShop[which];
										aad030.setText(temp);
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).show();
			}
		});
	}

	/**
	 * 初始化标题栏
	 */
	private void initData() {
		back.setOnClickListener(this);
		text.setText("申请请假");
		sousuo.setVisibility(View.INVISIBLE);
	}

	/**
	 * 初始化默认数据
	 */
	private void initText() {
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		sDateFormat.format(new java.util.Date());
		// Prefills the person field with the name stored in UserSharedPreferences.
		bsc010.setText(user.getName());
	}

	/**
	 * 异步请求
	 */
	private void submit() {
		// 未选择开始或结束日期时不能提交
		if (dateCountOne == null || dateCountTwo == null || qingjiaTemp < 0) {
			Toast.makeText(this, "请假条件不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		RequestParams params = new RequestParams();
		// 人员姓名
		params.addBodyParameter("bsc010", bsc010.getText().toString());
		// 开始日期
		params.addBodyParameter("aad024", getTimeOne(dateCountOne));
		// 结束日期
		params.addBodyParameter("aad025", getTimeOne(dateCountTwo));
		// 请假原因
		params.addBodyParameter("aad026", aad026.getText().toString());
		// 请假类型：前五项为 1~5，第六项为 50，第七项为 51
		if (qingjiaTemp <= 4) {
			params.addBodyParameter("aad030", String.valueOf(qingjiaTemp + 1));
		} else if (qingjiaTemp == 5) {
			params.addBodyParameter("aad030", String.valueOf(50));
		} else if (qingjiaTemp == 6) {
			params.addBodyParameter("aad030", String.valueOf(51));
		}
		// 上下午
		if ("上午".equals(shangxiaCountOne)) {
			params.addBodyParameter("aad031", "1");
		} else {
			params.addBodyParameter("aad031", "2");
		}
		if ("上午".equals(shangxiaCountTwo)) {
			params.addBodyParameter("aad032", "1");
		} else {
			params.addBodyParameter("aad032", "2");
		}

		// An empty day count stops the request and shows the same toast as the first check, after
		// the other parameters were already added.
		if (TextUtils.isEmpty(aad033.getText().toString())) {
			Toast.makeText(this, "请假条件不能为空！", Toast.LENGTH_SHORT).show();
		} else {
			// 请假天数
			params.addBodyParameter("aad033", aad033.getText().toString());
			// aad034 is sent as typed, even when empty.
			params.addBodyParameter("aad034", aad034.getText().toString());
			// 申请人
			params.addBodyParameter("aae011", user.getName());

			SimpleDateFormat sDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			// One timestamp serves as both the creation time and the modification time.
			String titletime = sDateFormat.format(new java.util.Date());
			// 申请时间
			params.addBodyParameter("aae036", titletime);
			// 修改人员（同申请人）
			params.addBodyParameter("aae101", user.getName());
			// 修改时间
			params.addBodyParameter("aae136", titletime);
			// 签名
			params.addBodyParameter("sign", "YOUR_SIGN");

			// The outcome arrives only through the callback below; submit returns before it runs.
			Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/insertRzskh_qj", params,
					new OnHandleCallback() {

						// 请求失败
						@Override
						public void onFailure(String json) {
							// On failure the form stays open with its values, so the user can tap
							// submit again.
							Toast.makeText(
									Judge_shenqing_qingjia_activity.this,
									"请假申请提交失败!", Toast.LENGTH_SHORT)
									.show();
						}

						// 请求成功返回的json数据
						@Override
						public void onSuccess(String json) {
							try {
								// The reply must be a JSON object with a string res; a reply that
								// fails to parse only logs the exception, with no message to the
								// user.
								JSONObject jsonObject = new JSONObject(json);
								String re = jsonObject.getString("res");
								// Only res "true" shows success and closes the screen; any other
								// value leaves the screen open without feedback.
								if ("true".equals(re)) {
									Toast.makeText(
											Judge_shenqing_qingjia_activity.this,
											"请假申请提交成功!", Toast.LENGTH_SHORT)
											.show();
									finish();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					});
		}

	}

	@Override
	public void onClick(View arg0) {
		// Handles the back button and the submit button, the two views registered with this
		// activity as their listener.
		switch (arg0.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		case R.id.judge_shenqing_qingjia_tijiao:
			submit();
			break;

		default:
			break;
		}
	}
}
