/*
 * Shows one court's details and a map, and lets the user call the court or get a route to it.
 * onCreate injects the views, then initView reads the "url" and "id" extras and posts them.
 * onSuccess fills the text fields, the photo and the picture list, and stores the address, phone
 * and intro that the click handlers use later. setUpMap registers this activity as the map's
 * location source; activate starts a location client whose fixes update currentLat/currentLon, and
 * onPause tears it down. Tapping the address runs a POI search; its result opens a route-mode
 * dialog, and the chosen mode launches whichever navigation app is installed.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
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
import com.soltenia.android.judge.adapter.DisplayImageOptionsUtil;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.Courtimage_Adapter;
import com.soltenia.android.provincialhighcourt.bean.CourtImageviewbean;
import com.soltenia.android.provincialhighcourt.canvasview.ScrollviewListview;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LegalOthermapInfo extends Activity implements View.OnClickListener, LocationSource,AMapLocationListener, PoiSearch.OnPoiSearchListener {

	@ViewInject(R.id.titlebar_finish)private ImageButton finishButton;
	@ViewInject(R.id.gonewebview)private MapView mapView;
	@ViewInject(R.id.titlebar_seclent)private ImageButton mRightButton;
	@ViewInject(R.id.titlebar_textview)private TextView mtitleTextView;
	@ViewInject(R.id.oth_mapinif_courtpig)private ImageView photoimg;//法院图片
	@ViewInject(R.id.oth_mapinif_courtname)private TextView courtName;//法院名称
	@ViewInject(R.id.oth_mapinif_address)private TextView address;//法院地点
	@ViewInject(R.id.oth_mapinif_content)private TextView content;//法院简介
	@ViewInject(R.id.oth_mapinif_phone)private TextView phone;//联系电话
	@ViewInject(R.id.oth_mapother_listview)private ScrollviewListview listview;

	private Courtimage_Adapter adapter;
	/**
	 * Court pictures from the response; addAll appends, so each successful response adds entries
	 * to any already present.
	 */
	private List<CourtImageviewbean.CourtImageview>list=new LinkedList<>();
	private AMap aMap;
	private LocationSource.OnLocationChangedListener mListener;
	private AMapLocationClient mlocationClient;
	private AMapLocationClientOption mLocationOption;
	private String callphone;
	private String mAddresstr;
	/**
	 * Start latitude and longitude for the route URIs; these defaults are used until
	 * onLocationChanged stores a successful fix.
	 */
	private double currentLat=36;
	private double currentLon=112;
	private String contentString;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.legalother_layout);
		ViewUtils.inject(this);
		// Runs after ViewUtils.inject because mapView is only assigned by the injection.
		mapView.onCreate(savedInstanceState);// 此方法必须重写
		initView();
		initViews();
	}
	public void initViews(){
		// The null check makes map setup run once, however often initViews is called.
		if (aMap == null) {
			aMap = mapView.getMap();
			setUpMap();
		}
	}
	/**
	 * 设置一些amap的属性
	 */
	private void setUpMap() {
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.location_marker));// 设置小蓝点的图标
		myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
		myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
		myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
		aMap.setMyLocationStyle(myLocationStyle);
		// Registering this activity as the LocationSource means the map calls activate and
		// deactivate below, which start and stop the location client.
		aMap.setLocationSource(this);// 设置定位监听
		aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
		aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
		aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
	}
	private void initView() {
		ScreenUtils.setTransparentStatusBar(this);
		listview.setFocusable(false);
		finishButton.setOnClickListener(this);
		Intent intent=getIntent();
		mRightButton.setVisibility(View.INVISIBLE);
		// Missing extras are passed on as null straight into the request.
		initData(intent.getStringExtra("url"),intent.getStringExtra("id"));
		content.setOnClickListener(this);
		phone.setOnClickListener(this);
		address.setOnClickListener(this);
	}
	/**
	 * Posts the court id with the shared sign. The "data" string is parsed twice: once as a
	 * JSONObject for the text fields and once into CourtImageviewbean for the picture list. A
	 * missing key throws JSONException; fields set before it keep their values and later ones stay
	 * unset. onFailure is empty, so a failed request leaves the screen blank.
	 */
	private void initData(String url,String fyid) {
		RequestParams params=new RequestParams();
		params.addBodyParameter("id",fyid);
		params.addBodyParameter("sign", HttpUtil.sign);
		Helper.Post(url, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String res) {
				try {
					JSONObject obc=new JSONObject(res);
					JSONObject obj=new JSONObject(obc.getString("data"));
					courtName.setText(obj.getString("title"));
					mtitleTextView.setText(obj.getString("title"));
					// mAddresstr is the POI search keyword, the route destination name and the
					// guard for address taps.
					mAddresstr=obj.getString("address");
					address.setText(mAddresstr);
					callphone=obj.getString("phone");
					phone.setText(callphone);
					contentString= obj.getString("intro");
					// The intro is rendered as HTML here, while the raw string is kept in
					// contentString for the introduction screen.
					content.setText(Html.fromHtml(contentString));
					ImageLoader imageLoader=ImageLoader.getInstance();
					imageLoader.displayImage(obj.getString("svpic"),photoimg, DisplayImageOptionsUtil.getOptions());
					CourtImageviewbean beanentity2=Helper.jsonToBean(obc.getString("data"),CourtImageviewbean.class);
					list.addAll(beanentity2.fypic);
					// A new adapter is built on each success, wrapping the shared list.
					adapter=new Courtimage_Adapter(LegalOthermapInfo.this,list,R.layout.courtimage_listview_item,"map");
					listview.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(String info) {
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		// Stopping location here nulls mlocationClient, so the next activate call builds a fresh
		// client.
		deactivate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.titlebar_finish:
				finish();
				break;
			case R.id.oth_mapinif_address://导航
				// Address taps do nothing until the request has filled mAddresstr.
				if (TextUtils.isEmpty(mAddresstr)) {
					break;
				}
				// The city argument is the first two characters of the address. An address of
				// length 1 gets "" as the city.
				initSearch(mAddresstr,mAddresstr.length() >= 2 ? mAddresstr.substring(0,2) : "");
				break;
			case R.id.oth_mapinif_phone://打电话
				// Without CALL_PHONE the permission is requested with code 88, and no call dialog
				// appears on this tap.
				if(ContextCompat.checkSelfPermission(this,
						Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
					ActivityCompat.requestPermissions(this,new String[]{
							Manifest.permission.CALL_PHONE},88);
				}else{
					CallPhone();
				}
				break;
			case R.id.oth_mapinif_content:
				Intent intent=new Intent();
				intent.setClass(LegalOthermapInfo.this,CourtIntroduction_Activity.class);
				intent.putExtra("fybm","content");
				intent.putExtra("title","简介详情");
				// contentString is null if the details have not loaded yet.
				intent.putExtra("content",contentString);
				startActivity(intent);
				break;
			default:
				break;
		}
	}
	/**
	 * 开始进行poi搜索
	 */
	public void initSearch(String myaddress, String city) {
		// Keyword is the full address, the type is empty and the city narrows the search. Only the
		// first page of up to 10 items is requested, and the result arrives in onPoiSearched.
		PoiSearch.Query query = new PoiSearch.Query(myaddress, "", city);
		query.setPageSize(10);// 设置每页最多返回多少条poiitem
		query.setPageNum(0);// 设置查第一页
		PoiSearch poiSearch = new PoiSearch(this, query);
		poiSearch.setOnPoiSearchListener(this);
		poiSearch.searchPOIAsyn();
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// mListener is null after deactivate, so fixes that arrive after a pause are ignored.
		if (mListener != null&&amapLocation != null) {
			if (amapLocation != null
					&&amapLocation.getErrorCode() == 0) {
				mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
				amapLocation.getProvince();//省信息
				amapLocation.getCity();//城市信息
				amapLocation.getDistrict();//城区信息
				amapLocation.getStreet();//街道信息
				amapLocation.getAoiName();//获取当前定位点的AOI信息
				// A stored fix replaces the defaults and becomes the route start point.
				currentLat=amapLocation.getLatitude();
				currentLon=amapLocation.getLongitude();

			} else {
				// Failed fixes are only logged; the previous coordinates stay in use.
				String errText = "定位失败," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
				Log.e("AmapErr",errText);
			}
		}
	}

	@Override
	public void activate(OnLocationChangedListener onLocationChangedListener) {
		mListener = onLocationChangedListener;
		// The client is created only when none exists, so a repeated activate swaps the listener
		// but keeps the running client.
		if (mlocationClient == null) {
			mlocationClient = new AMapLocationClient(this);
			mLocationOption = new AMapLocationClientOption();
			//设置定位监听
			mlocationClient.setLocationListener(this);
			//设置为高精度定位模式
			mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			//设置定位参数
			mlocationClient.setLocationOption(mLocationOption);
			// 启动定位
			mlocationClient.startLocation();
		}
	}

	@Override
	public void deactivate() {
		mListener = null;
		if (mlocationClient != null) {
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
		}
		// Cleared so activate can tell it must build a new client.
		mlocationClient = null;
	}

	@Override
	public void onPoiSearched(PoiResult poiResult, int errCode) {
		List<PoiItem> locationlist = new ArrayList<>();
		// A null or empty result ends silently, with no dialog and no message.
		if (poiResult == null || poiResult.getPois() == null || poiResult.getPois().isEmpty()) {
			return;
		}
		locationlist = poiResult.getPois();
		double lat = 0;
		double lon = 0;
		// Every POI overwrites lat and lon, so the last result wins.
		for (int i=0;i<locationlist.size();i++){
			lat=locationlist.get(i).getLatLonPoint().getLatitude();
			lon=locationlist.get(i).getLatLonPoint().getLongitude();
		}
		// For example, a latitude of 36.5 becomes "36.5" and is placed into the route URI as is.
		String gaodelat=String.valueOf(lat);
		String gaodelon=String.valueOf(lon);
		xuanzeFangshi(gaodelat,gaodelon);
	}

	@Override
	public void onPoiItemSearched(PoiItem poiItem, int i) {

	}
	/**
	 * 导航方式选择
	 */
	public void xuanzeFangshi(final String gaodelat, final String gaodelon) {
		// Item index 0, 1 or 2 maps to flag "&t=1", "&t=2" or "&t=4". The index itself is also
		// passed on for the fallback app's mode; any other index does nothing.
		new AlertDialog.Builder(LegalOthermapInfo.this)
				.setTitle("请选择导航方式")
				.setItems(R.array.daohangxuanze, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which) {
						if (which == 0) {
							String flag = "&t=1";
							initString(which,flag,gaodelat,gaodelon);
						}
						if (which == 1) {
							String flag = "&t=2";
							initString(which, flag,gaodelat, gaodelon);
						}
						if (which == 2) {
							String flag = "&t=4";
							initString(which, flag,gaodelat, gaodelon);
						}
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which) {
						dialog.dismiss();
					}
				})
				.show();
	}
	/**
	 * 已安装高德地图时调起高德导航，否则已安装百度地图时调起百度导航，都没有则提示安装
	 */
	private void initString(int temp, String flag, String gaodelat, String gaodelon) {
		// The first package is checked first and, if present, gets the POI coordinates as
		// destination and the current fix as start. The flag is appended last, and the address is
		// URI-encoded as the destination name.
		if (isPkgInstalled("com.autonavi.minimap")) {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.addCategory("android.intent.category.DEFAULT");
			Uri uri = Uri.parse("androidamap://route?" +
					"sourceApplication=softname" +
					"&slat=" + currentLat +
					"&slon=" + currentLon +
					"&dlat=" + gaodelat +
					"&dlon=" + gaodelon +
					"&dname=" + Uri.encode(mAddresstr) +
					"&dev=0" +
					"&m=1" +flag);
			intent.setData(uri);
			startActivity(intent);
		} else if (isPkgInstalled("com.baidu.BaiduMap")) {
			// The fallback app gets the dialog index, not the flag, and routes to the address text
			// instead of the POI coordinates.
			DaoHang(temp, flag,gaodelat,gaodelon);
		} else {
			Toast.makeText(this, "请安装高德地图或百度地图后再次操作！", Toast.LENGTH_SHORT).show();
		}
	}
	private void DaoHang(int temp, String fla, String gaodelat, String gaodelon) {
		Intent intent = null;
		String strName = null;
		// Dialog index 0, 1 or 2 selects "transit", "driving" or "walking" for the mode parameter.
		if (temp == 0) {
			strName = "transit";
		} else if (temp == 1) {
			strName = "driving";
		} else if (temp == 2) {
			strName = "walking";
		}
		try {
			System.out.println("起点坐标" + currentLat + ":" + currentLon);
			// Intent.getIntent parses an intent: URI; the fragment after '#Intent;' supplies the
			// scheme and target package, and the origin is the current fix.
			intent = Intent.getIntent("intent://map/direction?" +
					"origin=latlng:" + currentLat + "," +
					currentLon + "|name:我家&destination=" +
					Uri.encode(mAddresstr) + "&mode=" + strName + "&src=fayuan#Intent;" +
					"scheme=bdapp;" +
					"package=com.baidu.BaiduMap;" +
					"end");
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		startActivity(intent); //启动调用
	}
	//判断设备应用情况
	private boolean isPkgInstalled(String pkgName) {
		PackageInfo packageInfo;
		try {
			packageInfo = getPackageManager().getPackageInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			packageInfo = null;
			e.printStackTrace();
		}
		return packageInfo != null;
	}
	//拨打电话
	private void CallPhone() {
		// Not cancelable, so the user must choose one of the two buttons.
		final PromptDialog promptDialog=new PromptDialog(this);
		promptDialog.setCancelable(false);
		promptDialog.show();
		promptDialog.setContent("是否拨打该法院联系电话:"+callphone);
		promptDialog.setVisishifou();
		promptDialog.fouButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				promptDialog.dismiss();
			}
		});
		promptDialog.shiButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_CALL);
				intent.setData(Uri.parse("tel:"+callphone));
				// The permission is checked again at confirm time; if it is missing, the dialog
				// stays open and no call is made.
				if (ActivityCompat.checkSelfPermission(LegalOthermapInfo.this, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED) {
					return;
				}
				startActivity(intent);
				promptDialog.dismiss();
			}
		});
	}
}
