/*
 * Lets the user clock in or out from a map screen. onCreate sets up the map and calls init, which
 * shows the date and time, fetches today's clock-in and clock-out times, starts the location layer
 * and asks the server whether the user name is on a whitelist. Location fixes fill in the current
 * coordinates and city. A tap on the sign-in image then either posts at once (whitelisted) or
 * first runs a place search for the court address and posts only if the first result is within 350
 * meters. The fetched clock-in time decides whether a successful post is shown as clock-in or
 * clock-out.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Judge_qiandao_one extends Activity implements View.OnClickListener, LocationSource,AMapLocationListener, PoiSearch.OnPoiSearchListener {
	@ViewInject(R.id.judge_qiandao_one_titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.judge_qiandao_one_title_xialabutton)
	private ImageButton qiandao_jilu;
	@ViewInject(R.id.judge_imageview_qiandao)
	private ImageView qiandao;
	@ViewInject(R.id.judge_qiandao_one_riqi)
	private TextView riqi;
	@ViewInject(R.id.judge_qiandao_one_shijian)
	private TextView shijian;
	@ViewInject(R.id.qdshangban_time)
	private TextView qdTimes;
	@ViewInject(R.id.qdxiaban_time)
	private TextView qtTime;
	/**
	 * timeStr holds the H:mm time shown after a successful post; getHour refreshes it just before
	 * each sign-in attempt.
	 */
	private String riqiStr = null;
	private String timeStr = null;
	private String locationAddress = null;
	private String city = null;
	private String titletime = null;
	/**
	 * Coordinates of the last good fix; 0 means no fix has arrived yet, and onPoiSearched treats
	 * that as missing location.
	 */
	private double dangqianlatitude = 0;
	private double dangqianLongitude = 0;
	/**
	 * Set to true by the whitelist reply in panduan when the user name is listed, which lets a tap
	 * skip the distance check; it stays false until that reply arrives.
	 */
	private boolean baimingdan = false;

	private MapView mapView;
	private AMap aMap;
	private LocationSource.OnLocationChangedListener mListener;
	private AMapLocationClient mlocationClient;
	private AMapLocationClientOption mLocationOption;
	/**
	 * Equatorial earth radius in meters, used by getDistance to turn an angle into meters.
	 */
	private static final double EARTH_RADIUS = 6378137.0;
	private PromptDialog promptDialog;
	private UserSharedPreferences user;
	/**
	 * Clock-in time from the server, or the time of the first local success; null or empty means
	 * the next successful post counts as clock-in.
	 */
	private String qiandaoString = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_qiandao_one);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this); // 透明状态栏
		mapView = (MapView) findViewById(R.id.judge_qiandao_amap);
		mapView.onCreate(savedInstanceState);// 此方法必须重写
		init();
	}

	/**
	 * Starts an asynchronous place search where the first argument is the keyword and the second
	 * limits it to a city; results arrive in onPoiSearched.
	 */
	public void initSearch(String city, String city2) {
		PoiSearch.Query query = new PoiSearch.Query(city, "", city2);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
		query.setPageSize(10);// 设置每页最多返回多少条poiitem
		query.setPageNum(0);// 设置查第一页

		PoiSearch poiSearch = new PoiSearch(this, query);
		poiSearch.setOnPoiSearchListener(this);
		poiSearch.searchPOIAsyn();
	}

	public void init() {
		qiandao_jilu.setOnClickListener(this);
		qiandao.setOnClickListener(this);
		back.setOnClickListener(this);
		Calendar c = Calendar.getInstance();
		long time = System.currentTimeMillis();
		c.setTimeInMillis(time);
		Time t = new Time();
		t.setToNow();
		String mYear = String.valueOf(c.get(Calendar.YEAR));
		String mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
		String mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and the chain below maps it to the
		// weekday character, e.g. 3 becomes 二 for Tuesday.
		String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
		int hour = t.hour;
		int minte = t.minute;
		String mHour = String.valueOf(hour);
		String Minute = String.valueOf(minte);
		String mMinute = String.valueOf(minte);
		// Only minutes are zero-padded: 9 hours and 5 minutes gives 9:05.
		if (minte < 10) {
			mMinute = "0" + Minute;
		}

		if ("1".equals(mWay)) {
			mWay = "天";
		} else if ("2".equals(mWay)) {
			mWay = "一";
		} else if ("3".equals(mWay)) {
			mWay = "二";
		} else if ("4".equals(mWay)) {
			mWay = "三";
		} else if ("5".equals(mWay)) {
			mWay = "四";
		} else if ("6".equals(mWay)) {
			mWay = "五";
		} else if ("7".equals(mWay)) {
			mWay = "六";
		}
		riqi.setText("星期" + mWay + ":" + " " + mYear + "." + mMonth + "."
				+ mDay);
		shijian.setText("当前时间: " + mHour + ":" + mMinute);
		timeStr = mHour + ":" + mMinute;
		riqiStr = mYear + "." + mMonth + "." + mDay + "1";

		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		titletime = sDateFormat.format(new java.util.Date());
		user = new UserSharedPreferences(Judge_qiandao_one.this);

//		判断是否有签到数据
		RequestParams params = new RequestParams();
		// Asks for today's record, where sbtime and xbtime in the data object hold the clock-in
		// and clock-out times and are empty strings when not yet recorded.
		params.addBodyParameter("oa_userid", user.getOauid());
		params.addBodyParameter("sign", HttpUtil.sign);
		System.out.println(user.getOauid()+"----ss-----");
		Helper.Post("http://203.0.113.10/Api/index.php/home/Judge/getKaoqin", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				System.out.println(json + "----ss-----");
				try {
					JSONObject oj = new JSONObject(json);
					JSONObject ojj = new JSONObject(oj.getString("data"));
						// Kept so that initqiandao can tell whether the next success is a clock-in
						// or a clock-out.
						qiandaoString = ojj.getString("sbtime");
						if (ojj.getString("sbtime").length() == 0) {
							qdTimes.setText("今天暂未上班打卡");
						} else {
							qdTimes.setText("上班打卡时间" + ojj.getString("sbtime"));
						}
						if (ojj.getString("xbtime").length() == 0) {
							qtTime.setText("今天暂未下班打卡");
						} else {
							qtTime.setText("下班打卡时间" + ojj.getString("xbtime"));
						}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String json) {
			}
		});
		// Map setup starts location through setLocationSource, while the whitelist query runs at
		// the same time and only sets a flag.
		initView();
		panduan();
	}

	/**
	 * Refreshes timeStr and titletime to the current moment, so the label shown after a post
	 * matches the time of the tap, not the time the screen opened.
	 */
	public void getHour() {
		Time t = new Time();
		t.setToNow();
		int hour = t.hour;
		int minte = t.minute;
		String mHour = String.valueOf(hour);
		String Minute = String.valueOf(minte);
		String mMinute = String.valueOf(minte);
		if (minte < 10) {
			mMinute = "0" + Minute;
		}
		timeStr = mHour + ":" + mMinute;

		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		titletime = sDateFormat.format(new java.util.Date());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();// 此方法必须重写
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		// Stops and releases the location client while paused, so city and coordinates stop
		// updating.
		deactivate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();// 此方法必须重写
	}

	/**
	 * 初始化AMap对象
	 */
	public void initView() {
		// Guards against setting up the map twice.
		if (aMap == null) {
			aMap = mapView.getMap();
			setUpMap();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);// 此方法必须重写
	}

	// 定位结果回调
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// Fixes are used only while the map holds a listener, which is between activate and
		// deactivate; an error code of 0 means the fix succeeded.
		if (mListener != null && amapLocation != null) {
			if (amapLocation != null && amapLocation.getErrorCode() == 0) {
				mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
				String province = amapLocation.getProvince();
				city = amapLocation.getCity();
				String district = amapLocation.getDistrict();
				String street = amapLocation.getStreet();
				String aoiName = amapLocation.getAoiName();
				dangqianlatitude = amapLocation.getLatitude();
				dangqianLongitude = amapLocation.getLongitude();
				locationAddress = province + city + district + street + aoiName;
			} else {
				String errText = "定位失败," + amapLocation.getErrorCode() + ": "
						+ amapLocation.getErrorInfo();
				Log.e("AmapErr", errText);
			}
		}
	}

	/**
	 * 激活定位
	 */
	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		mListener = listener;
		// The client is built once per activation; deactivate sets it back to null, so the next
		// activate builds a fresh one.
		if (mlocationClient == null) {
			mlocationClient = new AMapLocationClient(this);
			mLocationOption = new AMapLocationClientOption();
			mlocationClient.setLocationListener(this);
			mLocationOption
					.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			mlocationClient.setLocationOption(mLocationOption);
			mlocationClient.startLocation();
		}
	}

	/**
	 * 停止定位
	 */
	@Override
	public void deactivate() {
		mListener = null;
		if (mlocationClient != null) {
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
		}
		mlocationClient = null;

	}


	private void setUpMap() {
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.location_marker));// 设置小蓝点的图标
		myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
		myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
		myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
		aMap.setMyLocationStyle(myLocationStyle);
		aMap.setLocationSource(this);// 设置定位监听
		aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
		aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
		aMap.moveCamera(CameraUpdateFactory.zoomTo(17));// 定位缩放大小
	}

	/**
	 * Returns false at once, and the real answer comes later in the callback, which sets
	 * baimingdan; a tap before the reply arrives is handled as not whitelisted.
	 */
	public boolean panduan() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/whitelist", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				try {
					JSONObject jo = new JSONObject(json);
					JSONArray jsonArray = jo.getJSONArray("data");
					user = new UserSharedPreferences(Judge_qiandao_one.this);
					String email = user.getUserName();
					// Compares each entry with the stored user name; any match sets the flag, and
					// later matches change nothing.
					for (int i = 0; i < jsonArray.length(); i++) {
						if (((String) jsonArray.get(i)).equals(email)) {
							baimingdan = true;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String json) {
			}
		});
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.judge_qiandao_one_titlebar_finish:
			finish();
			break;
		case R.id.judge_qiandao_one_title_xialabutton:
			startActivity(new Intent(Judge_qiandao_one.this,
					Judge_qiandao_jilu.class));
			break;
		case R.id.judge_imageview_qiandao:// 点击签到按钮的回调
			if (baimingdan) { // 如果在白名单，直接做签到的操作
				getHour();
				initqiandao();
			} else {// 不是白名单，正常逻辑执行
				// Without a city no fix has arrived yet, so the tap does nothing.
				if (city != null) {
					getHour();
					// Searches for the stored court address inside the current city, and the flow
					// continues in onPoiSearched.
					initSearch(user.getCourtAddress(), city);
				}
			}
			break;
		}
	}

	@Override
	public void onPoiItemSearched(PoiItem arg0, int arg1) {
	}

	@Override
	public void onPoiSearched(PoiResult poiResult, int i) {
		ArrayList<PoiItem> poiItems;

		if (poiResult == null || poiResult.getPois() == null || poiResult.getPois().isEmpty()) {
			Toast.makeText(Judge_qiandao_one.this, "未找到签到地点", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		poiItems = poiResult.getPois();

		// Distance in meters from the current fix to the first search result.
		int chajulv = 0;
		final double lat = poiItems.get(0).getLatLonPoint().getLatitude();
		final double lon = poiItems.get(0).getLatLonPoint().getLongitude();
		int juli2 = poiItems.get(0).getDistance();
		System.out.println("输出距离" +juli2);
		// Either coordinate being exactly 0 is read as having no fix yet.
		if (dangqianlatitude != 0 && dangqianLongitude != 0) {
			chajulv = (int) getDistance(lon, lat, dangqianLongitude,
					dangqianlatitude);
		} else {
			Toast.makeText(Judge_qiandao_one.this, "未获得定位数据", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// Within 350 meters the user confirms and the post runs; beyond that, a prompt that cannot
		// be dismissed by touching outside closes the screen when its button is pressed.
		if (chajulv <= 350) {
			new AlertDialog.Builder(Judge_qiandao_one.this)
					.setTitle("确认签到或签退吗？")
					.setNeutralButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									initqiandao();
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
		} else {
			promptDialog = new PromptDialog(Judge_qiandao_one.this);
			promptDialog.setCanceledOnTouchOutside(false);
			promptDialog.show();
			promptDialog.setContent("签到失败！超出签到范围，请稍后重试！");
			promptDialog.setButtonOnClick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}


	/**
	 * 根据两点间经纬度坐标（double值），计算两点间距离，单位为米
	 */
	public double getDistance(double longitude1, double latitude1,
			double longitude2, double latitude2) {
		// Haversine formula: a and b are the latitude and longitude differences in radians, and
		// the asin term is the central angle, which is scaled by EARTH_RADIUS. Example: points
		// 0.001 degree apart in latitude give 1.745e-5 radians, and times 6378137 that is about
		// 111.3 meters.
		double Lat1 = rad(latitude1);
		double Lat2 = rad(latitude2);
		double a = Lat1 - Lat2;
		double b = rad(longitude1) - rad(longitude2);
		longitude2 = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(Lat1) * Math.cos(Lat2)
				* Math.pow(Math.sin(b / 2), 2)));
		longitude2 = longitude2 * EARTH_RADIUS;
		// Math.round gives a long and the division is integer division, so the result is whole
		// meters, e.g. 111.32 becomes 1113200 and then 111.
		longitude2 = Math.round(longitude2 * 10000) / 10000;
		return longitude2;
	}

	private double rad(double d) {
		return d * Math.PI / 180.0;
	}

	// 插入签到数据
	public void initqiandao() {

		// Timestamp's toString gives the form yyyy-mm-dd hh:mm:ss.fffffffff, which is sent as
		// cdatetime.
		Timestamp now = new Timestamp(System.currentTimeMillis());// 获取系统当前时间

		RequestParams params = new RequestParams();
		params.addBodyParameter("oa_userid", user.getOauid());
		// Only the first four characters of fybm are sent, so the stored value must have at least
		// four or substring throws.
		params.addBodyParameter("fybm", user.getfybm().substring(0, 4));
		params.addBodyParameter("bm", user.getbm());
		params.addBodyParameter("bm_mc", user.getbm_mc());
		params.addBodyParameter("fg_name", user.getName());
		params.addBodyParameter("fg_zybm", user.getZYBM());
		params.addBodyParameter("cdatetime", now + "");
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		Helper.Post("http://203.0.113.10/Api/index.php/home/Judge/newinsertKaoqin", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				try {
					JSONObject jo = new JSONObject(json);
					String state = jo.getString("state");
					// A state of 1 means the record was saved; any other value, a parse error or a
					// network failure goes to signFailed.
					if ("1".equals(state)) {
						// The first success of the day fills the clock-in line and records
						// timeStr, so later successes fill the clock-out line instead.
						if (qiandaoString == null || qiandaoString.length() == 0) {
							qdTimes.setText("上班打卡时间" + timeStr);
							qiandaoString = timeStr;
						} else {
							qtTime.setText("下班打卡时间" + timeStr);
						}
						qiandao.setImageResource(R.drawable.judge_qiandao);
						promptDialog = new PromptDialog(Judge_qiandao_one.this);
						promptDialog.show();
						promptDialog.setContent("签到成功！");
						promptDialog.setButtonOnClick(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								promptDialog.dismiss();
							}
						});
					} else {
						signFailed();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					signFailed();
				}
			}

			@Override
			public void onFailure(String json) {
				signFailed();
			}
		});
	}

	/**
	 * 签到失败：提示后关闭页面
	 */
	private void signFailed() {
		// Touching outside is turned off, so the user must press the button, which closes the
		// screen.
		promptDialog = new PromptDialog(Judge_qiandao_one.this);
		promptDialog.setCanceledOnTouchOutside(false);
		promptDialog.show();
		promptDialog.setContent("签到失败！请稍后重试！");
		promptDialog.setButtonOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
