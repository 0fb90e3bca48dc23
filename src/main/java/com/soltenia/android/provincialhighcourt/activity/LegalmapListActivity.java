/*
 * Shows one of several lists, chosen by the falg intent extra, on top of an AMap map view, and
 * turns a tapped address into a navigation request. Per the branch labels, the lists are courts,
 * law firms, help requests, legal services and assistance items. onCreate reads the flag and
 * starts the matching POST request through Helper.Post. Each response handler fills its own list,
 * installs a fresh adapter on the shared ListView and replaces the item click listener. Address
 * taps run an asynchronous POI search whose result opens a route-mode dialog and then an external
 * map app. curPage, the search bar state and the current coordinates are shared by all modes.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.LawFirmMapAdapter;
import com.soltenia.android.provincialhighcourt.adapter.LawyerHelpMapadapter;
import com.soltenia.android.provincialhighcourt.adapter.LegalmapAdapter;
import com.soltenia.android.provincialhighcourt.adapter.MapXiechaAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.MapRightListAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.MapStringListAdapter;
import com.soltenia.android.provincialhighcourt.bean.CourtNamebean;
import com.soltenia.android.provincialhighcourt.bean.LawfirmDatabean;
import com.soltenia.android.provincialhighcourt.bean.LaywyerHelpEntity;
import com.soltenia.android.provincialhighcourt.bean.LegalmapBean;
import com.soltenia.android.provincialhighcourt.bean.MapxiechaBean;
import com.soltenia.android.provincialhighcourt.helper.CourtNameListPopWin;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图列表
 */

public class LegalmapListActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener {
    @ViewInject(R.id.titlebar_finish)
    private ImageButton finishButton;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRightButton;
    @ViewInject(R.id.title_xialabutton)
    private Button mButton;
    @ViewInject(R.id.titlebar_textview)
    private TextView mtitleTextView;
    /**
     * Shared by every mode. Each mode's response handler swaps in its own adapter and item click
     * listener, so the listener set in initView only applies until one of those handlers runs.
     */
    @ViewInject(R.id.Documenttemplate_listview)
    private ListView mListView;
    /**
     * Mode selector read from the intent in onCreate. It is compared as the strings "11" to "66"
     * throughout to pick endpoints, adapters and popup behavior.
     */
    private String falg;
    /**
     * Court code filter. It is null until a filter or refresh sets it, and both court requests
     * send it as fybm, so load-more pages keep the chosen filter.
     */
    private String fybm;
    /**
     * One-based page counter shared by all modes. Load-more increments it before the request and
     * failure handlers decrement it back. New searches, refreshes and filters reset it to 1.
     */
    private int curPage = 1;
    private boolean layoutHidden = true;


    private LoadingDialog loadingDialog;
    /**
     * Court list. The activity-level onItemClick also reads it, so positions there index into this
     * list.
     */
    private List<LegalmapBean.Legalmap> list = new LinkedList<>();
    private LegalmapAdapter adapter;

    private LawyerHelpMapadapter kssadapter;
    /**
     * Backing list for the help and service lists and for the flag 66 list. kanshousuoData
     * replaces the reference instead of refilling it.
     */
    private List<LaywyerHelpEntity.LaywyerHelpBean> ksslist = new ArrayList<>();

    private LawFirmMapAdapter lawyeradapter;
    private List<LawfirmDatabean.LawfirmData> Lawyerlist = new LinkedList<>();

    private MapXiechaAdapter xiechaAdapter;
    private List<MapxiechaBean.Mapxiecha> mapxiechas = new LinkedList<>();
    //搜索
    @ViewInject(R.id.hearing_linear_dialog)
    private LinearLayout Searchlayout;
    @ViewInject(R.id.hearing_button)
    private Button select_btn;
    @ViewInject(R.id.hearing_edittext)
    private EditText mEditText;
    @ViewInject(R.id.search_dismiss)
    private Button Dismiss;
    //刷新
    @ViewInject(R.id.case_refreshview)
    private PullToRefreshLayout pullToRefreshLayout;

    //*****************高德地图相关属性*********************//
    @ViewInject(R.id.gzgonewebview)
    private MapView mapView;

    private AMap aMap;
    private AMapLocationClient mlocationClient;
    private OnLocationChangedListener mListener;
    private AMapLocationClientOption mLocationOption;
    /**
     * Address of the last tapped item. It is set before the POI search and read later as the
     * destination name when the route intent is built.
     */
    private String mAddresstr;
    /**
     * Route start coordinates sent to the map apps. These initial values stay in use until
     * onLocationChanged receives a fix with error code 0.
     */
    private double currentLatitude = 36.00;
    private double currentLongitude = 112.00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.documenttemplate_layout);
        ViewUtils.inject(this);

        // Must run after ViewUtils.inject, since initView dereferences the injected views.
        initView();
        Intent intent = getIntent();
        falg = intent.getStringExtra("falg");
        mtitleTextView.setText(intent.getStringExtra("title"));
        // Flag 11 and any unrecognized flag fall through to the final branch and load courts.
        if ("66".equals(falg)) {
            kanshousuoData("");
        } else if ("22".equals(falg)) {
            // The dropdown button is hidden for flag 22, so the search bar toggle in onClick
            // cannot be reached in this mode.
            mButton.setVisibility(View.INVISIBLE);
            initLawyer(HttpUtil.getLs_office, "");
        } else if ("33".equals(falg)) {
            initData("", HttpUtil.lawyerhelp,"");
        } else if ("44".equals(falg)) {
            initData("", HttpUtil.lawyerfuwu,"");
        } else if ("55".equals(falg)) {
            getXiecha(0, 0);
        } else { // 法院
            // This request's success handler calls adapter.notifyDataSetChanged; the adapter it
            // uses is created on the next line.
            initData(fybm);
            adapter = new LegalmapAdapter(this, list, R.layout.lage_listview_item);
            mListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }
        // initMore captures the flag once, so load-more and refresh behavior stays fixed for the
        // activity's lifetime.
        initMore(falg);
        // mapView.onCreate runs before initViews calls getMap. The lifecycle overrides below
        // forward each callback to the MapView.
        mapView.onCreate(savedInstanceState);
        initViews();
    }

    //***************************界面加载****************************//
    public void initViews() {
        // Guarded so the map is fetched and styled only once, even if initViews is called again.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }

    }

    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker)); //设置自定义定位蓝点图标
        myLocationStyle.strokeColor(Color.BLACK);  //设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));  //设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);  //设置圆形的边框粗细

        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        // Registering this activity as LocationSource makes the map call activate and deactivate,
        // and those two methods own the location client.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));//设置放大缩小

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the map view is released here. The location client is already stopped and destroyed
        // by deactivate, which onPause calls.
        mapView.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops and destroys the location client on every pause. onLocationChanged then ignores
        // updates because mListener is null.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Fetches one page of law firms, page size 10, at curPage. An empty pull replaces the list.
     * Any non-empty pull appends the page and reports the load-more result to the refresh layout.
     */
    private void initLawyer(String url, final String pull) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("zyzh", "");
        params.addBodyParameter("zgdw", "");
        params.addBodyParameter("zzxs", "");
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("curPage", curPage + "");

        Helper.Post(url, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                LawfirmDatabean bean = Helper.jsonToBean(json, LawfirmDatabean.class);
                // A fresh adapter is installed in both branches, so the list view always shows
                // Lawyerlist as it stands after this response.
                if (TextUtils.isEmpty(pull)) {
                    Lawyerlist.clear();
                    Lawyerlist.addAll(bean.data);
                    lawyeradapter = new LawFirmMapAdapter(LegalmapListActivity.this, Lawyerlist, R.layout.lage_listview_item);
                    mListView.setAdapter(lawyeradapter);
                    lawyeradapter.notifyDataSetChanged();

                } else {
                    Lawyerlist.addAll(bean.data);
                    lawyeradapter = new LawFirmMapAdapter(LegalmapListActivity.this, Lawyerlist, R.layout.lage_listview_item);
                    mListView.setAdapter(lawyeradapter);
                    if (bean.data.size() == 0) {
                        // 2 is sent when a page comes back empty, 0 when a page arrives, and 1 on
                        // request failure.
                        pullToRefreshLayout.loadmoreFinish(2);
                    } else {
                        pullToRefreshLayout.loadmoreFinish(0);
                        lawyeradapter.notifyDataSetChanged();
                    }
                }
                // Replaces the activity's own item listener. Taps now look up a law firm address
                // by position instead of reading the court list.
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        mAddresstr = Lawyerlist.get(position).dz;
                        // The first two characters of the address, when present, are used as the
                        // POI search city.
                        if (TextUtils.isEmpty(mAddresstr)) {
                            return;
                        }
                        initSearch(mAddresstr, mAddresstr.length() >= 2 ? mAddresstr.substring(0, 2) : "");
                    }
                });

            }


            @Override
            public void onFailure(String json) {
                // Only a load-more call gives back the page it advanced; a failed first load
                // leaves curPage at 1.
                if (!TextUtils.isEmpty(pull)) {
                    curPage--;
                    pullToRefreshLayout.loadmoreFinish(1);
                }
            }
        });

    }

    /**
     * Installs the pull handlers for the given flag. Load-more advances curPage and dispatches per
     * flag. Refresh only reloads for courts.
     */
    private void initMore(final String falg) {
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Incremented for every flag, including flags whose branch only reports that there
                // is no more data.
                curPage++;
                if ("11".equals(falg)) {//法院
                    moreCourtname();
                } else if ("22".equals(falg)) {  //律所
                    initLawyer(HttpUtil.getLs_office, "pulltore");

                } else if ("33".equals(falg)) {//申请帮助
                    initData("", HttpUtil.lawyerhelp,"pull");
                    // Reported as finished right away, before the response arrives. The response
                    // handler for this request never calls loadmoreFinish itself.
                    pullToRefreshLayout.loadmoreFinish(0);

                } else if ("44".equals(falg)) {//法律服务
                    initData("", HttpUtil.lawyerfuwu,"pull");
                    pullToRefreshLayout.loadmoreFinish(0);

                } else {
                    // Any other flag, including 55 and 66 whose requests always ask for page 1,
                    // reports state 2 at once.
                    pullToRefreshLayout.loadmoreFinish(2);
                }
            }

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The refresh indicator is closed first. For flag 11 the page is then reset and
                // the court filter cleared before page 1 is reloaded.
                pullToRefreshLayout.refreshFinish(0);
                if ("11".equals(falg)) {//法院
                    curPage = 1;
                    fybm = "";
                    initData(fybm);
                }
            }
        });

    }

    /**
     * Loads the first court page behind a modal loading dialog and replaces the court list with
     * it. The page is always 1 and the size 10, whatever curPage holds. Later pages come from
     * moreCourtname, which uses curPage.
     */
    private void initData(String fybm) {
        // A new dialog is made on each call and dismissed in both outcomes, so a failed request
        // does not leave it blocking the screen.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("fybm", fybm);
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("curPage", "1");
        params.addBodyParameter("sign", HttpUtil.sign);
        Helper.Post("http://203.0.113.10/Api/index.php/home/people/getfylist", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                System.out.println(json);
                Log.d("TAG-----", json);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                // Clearing before adding means a filter or refresh shows only the new first page.
                list.clear();
                LegalmapBean bean = Helper.jsonToBean(json, LegalmapBean.class);
                list.addAll(bean.data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String json) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    //*************************高德地图**************************//
    //分页搜索
    public void initSearch(String name, String city) {
        PoiSearch.Query query = new PoiSearch.Query(name, "", city);
        query.setPageSize(10);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();

    }


    //********************定位********************//
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Updates are ignored while no map listener is attached, that is, before activate or after
        // deactivate.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点

                amapLocation.getProvince();//获取省信息
                amapLocation.getCity();//获取城市信息
                amapLocation.getDistrict();//获取城区信息
                amapLocation.getStreet();//获取街道信息
                amapLocation.getAoiName();//获取当前定位点的AOI信息

                // Only successful fixes move the route start. A failed fix is logged and the
                // previous coordinates stay.
                currentLatitude = amapLocation.getLatitude();
                currentLongitude = amapLocation.getLongitude();

            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is replaced on every call, but a client is built and started only when none
        // exists. That keeps repeated activations from starting a second client.
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 开始定位，在deactivate()中调用stopLocation()和onDestroy()结束定位
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Nulling the client afterwards lets the next activate build and start a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    //************************获取坐标***********************//
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // The loop leaves lat and lng at the last POI's position. A failed search or one with no
        // POIs is reported and nothing goes to the route chooser.
        List<PoiItem> list = poiResult == null ? null : poiResult.getPois();
        if (i != AMapException.CODE_AMAP_SUCCESS || list == null || list.isEmpty()) {
            Toast.makeText(this, "未找到该地址", Toast.LENGTH_SHORT).show();
            return;
        }
        double lat = 0;
        double lng = 0;

        for (int j = 0; j < list.size(); j++) {
            lat = list.get(j).getLatLonPoint().getLatitude();
            lng = list.get(j).getLatLonPoint().getLongitude();
        }
        xuanzeFangshi(String.valueOf(lat), String.valueOf(lng));
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {


    }

    /**
     * Shows a chooser of three travel modes from R.array.daohangxuanze. The tapped index selects
     * the suffix for the AMap route URI (0 gives &t=1, 1 gives &t=2, 2 gives &t=4). The same index
     * is also passed on for the fallback app. Cancel starts nothing.
     */
    public void xuanzeFangshi(final String lat, final String Lon) {
        new AlertDialog.Builder(this).setTitle("请选择导航方式").setItems(R.array.daohangxuanze, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                if (i == 0) { //公交
                    String routeSuffix = "&t=1";
                    initString(0, routeSuffix, lat, Lon);
                }
                if (i == 1) { //驾车
                    String routeSuffix = "&t=2";
                    initString(1, routeSuffix, lat, Lon);
                }
                if (i == 2) { //步行
                    String routeSuffix = "&t=4";
                    initString(2, routeSuffix, lat, Lon);
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Prefers the AMap app. It builds a route URI from the current coordinates to the given point,
     * with the tapped address as destination name. If that app is missing it tries the second map
     * package, and it shows a toast when neither is installed.
     */
    private void initString(int i, String mode, String lat, String lng) {
        if (isPkgInstalled("com.autonavi.minimap")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            // The mode suffix is appended last. For driving, for example, the URI ends with
            // &dev=0&m=1&t=2. mAddresstr is encoded so spaces and separators in the address cannot
            // break the query.
            Uri uri = Uri.parse("androidamap://route?sourceApplication=softname" + "&slat=" + currentLatitude +
                    "&slon=" + currentLongitude + "&dlat=" + lat + "&dlon=" + lng +
                    "&dname=" + Uri.encode(mAddresstr) + "&dev=0&m=1" + mode);

            intent.setData(uri);
            startActivity(intent);
        } else if (isPkgInstalled("com.baidu.BaiduMap")) {
            DaoHang(i, mode, lat, lng);
        } else {
            Toast.makeText(this, "请安装高德地图或百度地图后再次操作！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds an intent URI for the fallback map app. The origin is the current coordinates and the
     * destination is the encoded text of the tapped address. The mode name comes from the dialog
     * index: 0 transit, 1 driving, 2 walking; any other value leaves it null.
     */
    private void DaoHang(int i, String mode, String lat, String lng) {
        Intent intent = null;
        String strName = null;
        if (i == 0) {
            strName = "transit";
        } else if (i == 1) {
            strName = "driving";
        } else if (i == 2) {
            strName = "walking";
        }
        try {
            System.out.println("起点坐标" + currentLatitude + ":" + currentLongitude);
            intent = Intent.getIntent("intent://map/direction?" +
                    "origin=latlng:" + currentLatitude + "," + currentLongitude +  //起点
                    "|name:我家" +  //起点名称
                    "&destination=" + Uri.encode(mAddresstr) +  //终点
                    "&mode=" + strName +//导航路线方式
                    "&src=fayuan" +
                    "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        startActivity(intent); //启动调用
    }

    /**
     * A NameNotFoundException from the lookup counts as not installed; any returned package info
     * counts as installed.
     */
    private boolean isPkgInstalled(String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }


    //获取列表
    private void moreCourtname() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("fybm", fybm);
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("curPage", curPage + "");
        params.addBodyParameter("sign", HttpUtil.sign);
        Helper.Post("http://203.0.113.10/Api/index.php/home/people/getfylist", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {

                LegalmapBean bean = Helper.jsonToBean(json, LegalmapBean.class);
                list.addAll(bean.data);
                if (bean.data.size() == 0) {
                    pullToRefreshLayout.loadmoreFinish(2);
                } else {
                    pullToRefreshLayout.loadmoreFinish(0);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String json) {
                curPage--;
                pullToRefreshLayout.loadmoreFinish(1);
            }
        });
    }


    /*
     * 获取列表
     */

    private void initData(String name,String url,final String pull) {

        RequestParams params = new RequestParams();
        params.addBodyParameter("wd", name);
        params.addBodyParameter("curPage", curPage + "");//第几页
        params.addBodyParameter("pageSize", "15");
        params.addBodyParameter("sign", "YOUR_SIGN");
        Helper.Post(url, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    System.out.println(json+"-----dd-----");
                    // The response is parsed as a JSONObject and turned back into text before bean
                    // mapping. Text that is not a JSON object ends in the JSONException catch and
                    // leaves the list unchanged.
                    JSONObject object = new JSONObject(json);
                    LaywyerHelpEntity jsonToBean = Helper.jsonToBean(object.toString(), LaywyerHelpEntity.class);

                    if (TextUtils.isEmpty(pull)){
                        ksslist.clear();
                    }
                    ksslist.addAll(jsonToBean.data);

                    kssadapter = new LawyerHelpMapadapter(LegalmapListActivity.this, ksslist, R.layout.lage_listview_item);
                    mListView.setAdapter(kssadapter);
                    kssadapter.notifyDataSetChanged();

                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Flag 33 items open a detail screen by id. Items in other modes that
                            // use this list, such as flag 44, search the item's address on the map
                            // instead.
                            if ("33".equals(falg)) {
                                Intent intent = new Intent(LegalmapListActivity.this, LegalOthermapInfo.class);
                                intent.putExtra("url", "http://203.0.113.10/Api/index.php/Home/people/helpDetail");
                                intent.putExtra("id", ksslist.get(i).id);
                                startActivity(intent);
                            } else {
                                mAddresstr = ksslist.get(i).address;
                                // As in the law firm list, the first two characters, when present,
                                // are the POI search city.
                                if (TextUtils.isEmpty(mAddresstr)) {
                                    return;
                                }
                                initSearch(mAddresstr, mAddresstr.length() >= 2 ? mAddresstr.substring(0, 2) : "");
                            }
                        }

                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String json) {
                // A failed first page leaves curPage alone; a failed append gives back the page it
                // advanced.
                if (!TextUtils.isEmpty(pull)) {
                    curPage--;
                }
            }
        });
    }


    /**
     * Loads a single page of 20 for keyword name, always page 1. It shows the page with the same
     * adapter type as the help list, and taps open a detail screen by the item's id.
     */
    private void kanshousuoData(String name) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("wd", name);
        params.addBodyParameter("num", "");
        params.addBodyParameter("pageSize", "20");
        params.addBodyParameter("curPage", "1");
        params.addBodyParameter("sign", HttpUtil.sign);

        Helper.Post("http://203.0.113.10/Api/index.php/Home/people/prison", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                System.out.println(json + "---kss----");
                try {
                    JSONObject object = new JSONObject(json);
                    LaywyerHelpEntity jsonToBean = Helper.jsonToBean(object.toString(), LaywyerHelpEntity.class);
                    ksslist.clear();
                    // ksslist is pointed at the response's own list after the old one is cleared.
                    // The adapter and the click listener below therefore both read the new list.
                    ksslist = jsonToBean.data;

                    kssadapter = new LawyerHelpMapadapter(LegalmapListActivity.this, ksslist, R.layout.lage_listview_item);
                    mListView.setAdapter(kssadapter);
                    kssadapter.notifyDataSetChanged();

                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Intent intent = new Intent(LegalmapListActivity.this, LegalOthermapInfo.class);
                            intent.putExtra("url", "http://203.0.113.10/Api/index.php/Home/people/prisonDetail");
                            intent.putExtra("id", ksslist.get(i).id);
                            startActivity(intent);
                        }

                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String json) {
            }
        });
    }

    /**
     * Wires the title bar, search bar and list taps to this activity, hides the right title button
     * and shows the dropdown button. onCreate hides the dropdown again for flag 22.
     */
    private void initView() {
        ScreenUtils.setTransparentStatusBar(this);
        finishButton.setOnClickListener(this);
        mButton.setOnClickListener(this);
        mRightButton.setVisibility(View.GONE);
        mButton.setVisibility(View.VISIBLE);
        // Default list handler used in court mode. Other modes replace it once their data arrives.
        mListView.setOnItemClickListener(this);
        select_btn.setOnClickListener(this);
        Dismiss.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //下拉筛选
            case R.id.title_xialabutton:
                // The dropdown opens the assistance filter popup for 55 and the court filter popup
                // for 11. For every other flag it toggles the keyword search bar.
                if ("55".equals(falg)) {
                    xiechaPopup();
                } else if ("11".equals(falg)) {
                    shaixuanCourt();
                } else {
                    // layoutHidden is true while the search bar is hidden. Each branch that hides the bar
                    // resets it to true.
                    if (layoutHidden) {
                        Searchlayout.setVisibility(View.VISIBLE);
                        layoutHidden = false;
                    } else {
                        Searchlayout.setVisibility(View.GONE);
                        layoutHidden = true;
                    }
                }
                break;

            //finish
            case R.id.titlebar_finish:
                finish();
                break;

            //搜索
            case R.id.hearing_button:
                // A new search starts at page 1 and replaces the list. Flag 44 uses the service
                // endpoint and 66 the single-page list. Every other flag uses the help endpoint.
                curPage = 1;
                if ("44".equals(falg)) {
                    initData(mEditText.getText().toString(), HttpUtil.lawyerfuwu,"");
                } else if ("66".equals(falg)) {
                    kanshousuoData(mEditText.getText().toString());
                } else {
                    initData(mEditText.getText().toString(), HttpUtil.lawyerhelp,"");
                }
                // The query box is cleared after sending, so the bar opens empty next time.
                mEditText.setText("");
                Searchlayout.setVisibility(View.GONE);
                layoutHidden = true;
                break;

            //消失
            case R.id.search_dismiss:
                Searchlayout.setVisibility(View.GONE);
                layoutHidden = true;
                break;
        }

    }

    /**
     * Opens the court filter popup under the dropdown button, passing it beanlists. A tap in the
     * popup's right list resets paging and reloads the first court page for the beanlists item at
     * that position. It also keeps that item's code in fybm for later pages.
     */
    private void shaixuanCourt() {
        List<CourtNamebean.CourtName> beanlists = new LinkedList<>();
        final CourtNameListPopWin cou = new CourtNameListPopWin(this, beanlists);
        cou.showPopupWindow(mButton);
        cou.setDismissPop(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cou.dismiss();
            }
        });
        cou.setmRightListViewOnItem(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //法院类型
                curPage = 1;
                // The request is sent with the picked code before the field is updated.
                // moreCourtname reads the field for the pages that follow.
                initData(beanlists.get(i).fybm);
                fybm = beanlists.get(i).fybm;
                cou.dismiss();
            }
        });
    }

    private void xiechaPopup() {
        List<String> stringList = new LinkedList<>();
        // The popup appends its eleven right-column entries to stringList and uses that same list
        // as its right-side data.
        MapxiezhuPopup cou = new MapxiezhuPopup(this, stringList);
        cou.showPopupWindow(mButton);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(this, LegalmapListInfo.class);
        intent.putExtra("name", list.get(i).fymc);
        intent.putExtra("pig", list.get(i).svpic);
        intent.putExtra("phone", list.get(i).xfdh);
        intent.putExtra("address", list.get(i).address);
        intent.putExtra("info", list.get(i).fyjj);
        intent.putExtra("fybm", list.get(i).fybm);
        startActivity(intent);

    }

    /*
   * 获取协查列表数据
   */
    private void getXiecha(int tid, int aid) {

        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("wd", "");
        params.addBodyParameter("tid", tid+"");
        params.addBodyParameter("aid", aid+"");
        params.addBodyParameter("pageSize", "50");
        params.addBodyParameter("curPage", "1");

        Helper.Post("http://203.0.113.10/Api/index.php/home/common/assist", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    MapxiechaBean bean = Helper.jsonToBean(json, MapxiechaBean.class);
                    mapxiechas.clear();
                    mapxiechas.addAll(bean.data);
                    xiechaAdapter = new MapXiechaAdapter(LegalmapListActivity.this, mapxiechas, R.layout.lage_listview_item);
                    mListView.setAdapter(xiechaAdapter);
                    xiechaAdapter.notifyDataSetChanged();

                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Intent intent = new Intent(LegalmapListActivity.this, LegalOthermapInfo.class);
                            intent.putExtra("url", "http://203.0.113.10/Api/index.php/Home/common/assistDetail");
                            intent.putExtra("id", mapxiechas.get(i).id);
                            startActivity(intent);
                        }

                    });

                } catch (Exception e) {
                    // Any exception while mapping or showing the data is only printed; nothing
                    // else is done.
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(String json) {

            }
        });
    }


    /**
     * Two-column filter popup. The left column holds five fixed categories and the right column
     * eleven entries appended to the caller's list. A left tap only records and highlights the
     * category in posi. A right tap reloads assistance data for posi and the tapped index, then
     * closes the popup.
     */
    class MapxiezhuPopup extends PopupWindow implements AdapterView.OnItemClickListener {
        private View conentView;
        private ListView mLeftListView;
        private ListView mRightListView;
        private Context mContext;
        private MapStringListAdapter leftAdapter;
        private MapRightListAdapter mapRightListAdapter;
        private List<String> stringList = new LinkedList<>();     //右侧所有小分类
        private List<String> leftList = new LinkedList<>();     //总类分类

        private Button mButton;
        /**
         * Index of the chosen left category. It is 0 until a left item is tapped, so a right tap
         * on its own filters with category 0.
         */
        private int posi;

        public MapxiezhuPopup(Activity context, List<String> list) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.mContext = context;
            // The caller's list is kept by reference, so the entries added below also appear in
            // the list the caller holds.
            this.stringList = list;
            conentView = inflater.inflate(R.layout.courtname_popupwindow, null);
            mLeftListView = (ListView) conentView.findViewById(R.id.songda_leftlistview);
            mRightListView = (ListView) conentView.findViewById(R.id.songda_rightlistview);
            mButton = (Button) conentView.findViewById(R.id.court_pop_dismiss);
            leftList.add("房屋");
            leftList.add("土地");
            leftList.add("车辆");
            leftList.add("工商");
            leftList.add("其他");
            /**
             * 小分类List
             */

            stringList.add("杭州");
            stringList.add("湖州");
            stringList.add("嘉兴");
            stringList.add("金华");
            stringList.add("丽水");
            stringList.add("宁波");
            stringList.add("衢州");
            stringList.add("绍兴");
            stringList.add("台州");
            stringList.add("温州");
            stringList.add("舟山");
            //左侧列表
            leftAdapter = new MapStringListAdapter(context, leftList);
            mLeftListView.setAdapter(leftAdapter);
            leftAdapter.notifyDataSetChanged();
            mLeftListView.setOnItemClickListener(this);

            //右侧列表
            mapRightListAdapter = new MapRightListAdapter(context, stringList);
            mRightListView.setAdapter(mapRightListAdapter);
            mapRightListAdapter.notifyDataSetChanged();
            mRightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    getXiecha(posi, i);
                    dismiss();
                }
            });

            // The popup spans the full display width and eight ninths of its height, using integer
            // division. A height of 1920 gives 1920 / 9 = 213, times 8 = 1704 pixels.
            int h = context.getWindowManager().getDefaultDisplay().getHeight();
            int w = context.getWindowManager().getDefaultDisplay().getWidth();

            this.setContentView(conentView);
            this.setWidth(w);
            this.setHeight(h / 9 * 8);
            // Focusable and outside-touchable, with a transparent background drawable set just
            // below, so the popup takes input and reacts to touches outside its area.
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.update();
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            this.setBackgroundDrawable(dw);
            this.setAnimationStyle(R.style.AnimationPreview);
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Both notifications are sent after the selection changes, so the adapter redraws the
            // highlighted category.
            posi = i;
            leftAdapter.setSelectedPosition(i);
            leftAdapter.notifyDataSetInvalidated();
            leftAdapter.notifyDataSetChanged();
        }

        //显示弹框
        public void showPopupWindow(View parent) {
            if (!this.isShowing()) {
                this.showAsDropDown(parent, parent.getLayoutParams().width, parent.getLayoutParams().height);
            } else {
                this.dismiss();
            }
        }

    }
}
