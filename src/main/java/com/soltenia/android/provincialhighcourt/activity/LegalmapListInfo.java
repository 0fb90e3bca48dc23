/*
 * Shows one court's details taken from the launching Intent, places the user's own position on an
 * AMap 2D map, and offers navigation, a phone call and links to further court pages. Tapping the
 * address starts an asynchronous POI search by that address text. onPoiSearched turns a result's
 * coordinates into a choice dialog, and initString hands the route to the AMap app or, failing
 * that, the Baidu Map app. Positioning runs through activate/deactivate, which the map calls once
 * setUpMap registers this activity as its location source. onLocationChanged keeps
 * currentLatitude/currentLongitude as the route start, and calling passes a runtime CALL_PHONE
 * check before CallPhone's confirmation dialog.
 */
package com.soltenia.android.provincialhighcourt.activity;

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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.soltenia.android.judge.adapter.DisplayImageOptionsUtil;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 *法院详情页
 * @ClassName: LegalmapListInfo
 *
 */
public class LegalmapListInfo extends Activity implements View.OnClickListener, LocationSource,
        AMapLocationListener,PoiSearch.OnPoiSearchListener {
    //地图
    @ViewInject(R.id.listgonewebview)
    private MapView mapView;
    /**
     * Taken once from mapView in initViews; the null check there keeps setUpMap from running a
     * second time.
     */
    private AMap aMap;
    /**
     * Listener the map hands to activate; onLocationChanged forwards fixes to it only while it is
     * non-null, and deactivate clears it.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Holds mListener across onPause so onResume can restart positioning with the same listener
     * the map gave.
     */
    private LocationSource.OnLocationChangedListener mPausedListener;
    //法院名称
    @ViewInject(R.id.mapinif_courtname)
    private TextView courtName;
    //法院地址
    @ViewInject(R.id.mapinif_address)
    private TextView address;
    //联系电话
    @ViewInject(R.id.mapinif_phone)
    private TextView phone;
    //法院图片
    @ViewInject(R.id.mapinif_photo)
    private TextView photo;
    //法院简介
    @ViewInject(R.id.mapinif_content)
    private TextView content;
    //法院管辖范围
    @ViewInject(R.id.mapinif_fanwei)
    private TextView fanwei;
    //法官信息
    @ViewInject(R.id.mapinif_faguan)
    private TextView faguan;
    //部门及职能
    @ViewInject(R.id.mapinif_bumen)
    private TextView bumen;
    //法院图
    @ViewInject(R.id.mapinif_courtpig)
    private ImageView photoimg;


    //标题栏
    @ViewInject(R.id.titlebar_finish)
    private ImageButton finishButton;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRightButton;
    @ViewInject(R.id.titlebar_textview)
    private TextView mtitleTextView;
    //当前经纬度
    private double currentLatitude = 36.0;
    /**
     * Together with currentLatitude, the route start for both navigation apps; these defaults are
     * used until a fix with error code 0 overwrites both.
     */
    private double currentLongitude = 112.0;
    //Intent传递的数据
    private String fayuanName;
    /**
     * Passed unchanged to every detail page opened from onClick.
     */
    private String fybm;
    private String callphone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legamapinfo_layout);
        // Must run after setContentView so the @ViewInject fields find their views; every later
        // step in onCreate uses them.
        ViewUtils.inject(this);
        // The MapView needs the saved state before initViews calls getMap on it.
        mapView.onCreate(savedInstanceState);
        //设置沉浸式状态栏
        ScreenUtils.setTransparentStatusBar(this);
        //界面处理
        initView();
        initViews();
    }
    /**
     * 初始化地图
     */
    public void initViews() {
        if(aMap==null){
            aMap = mapView.getMap();
            setUpMap();
        }

    }
    private void setUpMap() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));//设置定位图标
        myLocationStyle.strokeColor(Color.BLACK);
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(1.0f);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // Enabled after setLocationSource(this), so the location requests reach activate on this
        // activity.
        aMap.setMyLocationEnabled(true);
        //设置缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
    }
    /**
     * 初始化界面
     */
    private void initView() {
        finishButton.setOnClickListener(this);
        mtitleTextView.setText("法院详情");
        mRightButton.setVisibility(View.INVISIBLE);
        //获取Intent传递过来的数值
        Intent intent=getIntent();
        fybm=intent.getStringExtra("fybm");
        courtName.setText(intent.getStringExtra("name"));
        // fayuanName takes the "address" extra, not "name", so the POI search, the AMap dname and
        // the Baidu destination all use the address text.
        fayuanName=intent.getStringExtra("address");
        address.setText(intent.getStringExtra("address"));
        callphone=intent.getStringExtra("phone");
        phone.setText(callphone);
        // Renders the "info" extra's HTML markup as styled text.
        content.setText(Html.fromHtml(intent.getStringExtra("info")));
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Loads the image at the "pig" URL into photoimg asynchronously, with options from
        // DisplayImageOptionsUtil.
        imageLoader.displayImage(intent.getStringExtra("pig"),photoimg, DisplayImageOptionsUtil.getOptions());
        photo.setOnClickListener(this);
        fanwei.setOnClickListener(this);
        faguan.setOnClickListener(this);
        bumen.setOnClickListener(this);
        content.setOnClickListener(this);
        phone.setOnClickListener(this);
        address.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops and destroys the location client and clears the listener, so positioning does not
        // keep running in the background. onResume activates it again with the saved listener.
        mPausedListener = mListener;
        deactivate();
    }
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Null on a resume that follows no pause, so only a listener saved by onPause is handed
        // back; clearing it keeps a later resume from reusing a stale one.
        if (mPausedListener != null) {
            activate(mPausedListener);
            mPausedListener = null;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 88 must match the request code used in onClick; only the first result is checked because
        // one permission is requested, and a denial does nothing.
        if (requestCode == 88 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CallPhone();
        }
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.titlebar_finish:
                finish();
                break;
            case R.id.mapinif_address:
                //获取法院地址
                if (TextUtils.isEmpty(fayuanName)) {
                    break;
                }
                // The city argument is the first two characters of the address, e.g. a 9-character
                // address passes characters 0 and 1, while a 1-character address passes an empty
                // string.
                initSearch(fayuanName,fayuanName.length() >= 2 ? fayuanName.substring(0,2) : "");

                break;
            case R.id.mapinif_phone:
                //启动拨打电话界面
                if (ContextCompat.checkSelfPermission(LegalmapListInfo.this,
                        "android.permission.CALL_PHONE") !=0) {
                    // 0 equals PackageManager.PERMISSION_GRANTED, so any other result asks for the
                    // permission and the call continues in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(LegalmapListInfo.this ,
                            new String[]{"android.permission.CALL_PHONE"},88);
                }else{
                    CallPhone();
                }

                break;
            case R.id.mapinif_content:
                intent=new Intent();
                intent.setClass(LegalmapListInfo.this,CourtIntroduction_Activity.class);
                intent.putExtra("fybm",fybm);
                intent.putExtra("title","法院简介");
                // The "falg" code travels with the title to CourtIntroduction_Activity; 521 goes
                // with the introduction, 520 with jurisdiction and 522 with departments.
                intent.putExtra("falg","521");
                startActivity(intent);
                break;
            case R.id.mapinif_photo:
                intent=new Intent();
                intent.setClass(LegalmapListInfo.this,Courtimage_Activity.class);
                intent.putExtra("fybm",fybm);
                startActivity(intent);
                break;
            case R.id.mapinif_fanwei:
                intent=new Intent();
                intent.setClass(LegalmapListInfo.this,CourtIntroduction_Activity.class);
                intent.putExtra("fybm",fybm);
                intent.putExtra("title","管辖范围");
                intent.putExtra("falg","520");
                startActivity(intent);
                break;
            case R.id.mapinif_faguan:
                intent=new Intent();
                intent.setClass(LegalmapListInfo.this,FaguanInfo_Layout.class);
                intent.putExtra("fybm",fybm);
                intent.putExtra("title","法官信息");
                startActivity(intent);
                break;
            case R.id.mapinif_bumen:
                intent=new Intent();
                intent.setClass(LegalmapListInfo.this,CourtIntroduction_Activity.class);
                intent.putExtra("fybm",fybm);
                intent.putExtra("title","部门及职能");
                intent.putExtra("falg","522");
                startActivity(intent);
                break;

        }
    }
    // 搜索法院，获取法院坐标
    public void initSearch(String address,String sity){
        // Requests the first page (0) of at most 10 POIs; the answer arrives in onPoiSearched on
        // this activity.
        PoiSearch.Query query=new PoiSearch.Query(address,"",sity);
        query.setPageSize(10);
        query.setPageNum(0);
        PoiSearch poiSearch=new PoiSearch(this,query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null&&amapLocation != null) {
            // Only error code 0 moves the blue dot and the start coordinates; other codes are
            // logged under AmapErr and the previous coordinates stay.
            if (amapLocation != null
                    &&amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                amapLocation.getProvince();
                amapLocation.getCity();
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getAoiName();//获取当前定位点的AOI信息
                currentLatitude=amapLocation.getLatitude();
                currentLongitude=amapLocation.getLongitude();

            } else {
                String errText = "定位失败," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr",errText);
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        // A client is built only when none exists, so a repeated activate just swaps the listener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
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
        // Nulling the client makes the next activate build and start a new one.
        mlocationClient = null;
    }

    @Override
    public void onPoiItemSearched(PoiItem arg0, int arg1) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        List<PoiItem> listpoiitems = new ArrayList<PoiItem>();
        listpoiitems = result == null ? null : result.getPois();
        // A null result, a non-success code or an empty list all return quietly, so no navigation
        // dialog appears.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || listpoiitems == null || listpoiitems.isEmpty()) {
            return;
        }
        double desLatitude = 0.0;
        double desLongitude = 0.0;
        // Each pass overwrites the previous one, so the last POI in the list becomes the
        // destination. With no POIs, the method returns before the dialog opens.
        for(int i=0;i<listpoiitems.size();i++){
            desLatitude = listpoiitems.get(i).getLatLonPoint().getLatitude();
            desLongitude = listpoiitems.get(i).getLatLonPoint().getLongitude();
        }
        // Coordinates become strings because they are concatenated into the route URIs.
        xuanzeFangshi(String.valueOf(desLatitude),String.valueOf(desLongitude));
    }
    //导航
    public void xuanzeFangshi(final String destLatitude, final String destLongitude) {
        new AlertDialog.Builder(this)
                .setTitle("请选择导航方式")
                .setItems(R.array.daohangxuanze, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the item index in R.array.daohangxuanze; the same index (0, 1
                        // or 2) picks the AMap t value and the Baidu mode name.
                        if(which==0){
                            String t="&t=1";
                            initString(0,t,destLatitude,destLongitude);
                        }
                        if(which==1){
                            String t="&t=2";
                            initString(1,t,destLatitude,destLongitude);
                        }
                        if(which==2){
                            String t="&t=4";
                            initString(2,t,destLatitude,destLongitude);
                        }
                    }
                })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
    }
    private void initString(int f, String t,String destLatitude,String destLongitude) {
        //判断是否安装高德地图客户端
        if ( isPkgInstalled ( "com.autonavi.minimap" )) {
            Intent intent = new Intent ();
            intent.setAction ( "android.intent.action.VIEW" );
            intent.addCategory ( "android.intent.category.DEFAULT" );
            // Start is the current coordinates, destination the POI coordinates, dname the
            // URL-encoded address, and the dialog's t value is appended last.
            Uri uri = Uri.parse ( "androidamap" + "://route?" +"sourceApplication="+ "softname" +"&slat="+currentLatitude+"&slon="+currentLongitude+"&dlat=" + destLatitude+  "&dlon="+ destLongitude +"&dname="+Uri.encode(fayuanName)+ "&dev=" + "0" +"&m=1"+t );
            intent.setData ( uri );
            startActivity (intent );
        } else if(isPkgInstalled("com.baidu.BaiduMap")){
            DaoHang(f,t,destLatitude,destLongitude);
        }else{
            Toast.makeText(LegalmapListInfo.this, "请安装高德地图或百度地图后再次操作！", Toast.LENGTH_SHORT).show();
        }
    }
    private void DaoHang(int f, String t,String destLatitude,String destLongitude) {
        //使用百度地图导航
        Intent intent= null;

        String strName=null;
        // The dialog passes only 0, 1 or 2, giving transit, driving or walking.
        if(f==0){
            strName="transit";
        }else if(f==1){
            strName="driving";
        }else if(f==2){
            strName="walking";
        }
        try {
            System.out.println("起点坐标"+currentLatitude+":"+currentLongitude);
            // The Baidu route uses the current coordinates as origin but the encoded address text,
            // not the POI coordinates, as destination.
            intent = Intent.getIntent("intent://map/direction?origin=latlng:"+currentLatitude+","+currentLongitude+"|name:我家&destination="+Uri.encode(fayuanName)+ "&mode="+strName+"&src=fayuan#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        startActivity(intent);
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param pkgName 包名
     * @return 是否已安装
     */
    private boolean isPkgInstalled(String pkgName) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which leaves packageInfo null and the result false.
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
    private void CallPhone() {
        final PromptDialog promptDialog=new PromptDialog(LegalmapListInfo.this);
        // Not cancelable, so only the two buttons close the dialog.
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
                Uri data = Uri.parse("tel:" +callphone);
                intent.setData(data);
                // ACTION_CALL needs CALL_PHONE, so it is checked again on confirm; if it is
                // missing the method returns and the dialog stays open.
                if (ActivityCompat.checkSelfPermission(LegalmapListInfo.this,
                        "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
                promptDialog.dismiss();
            }
        });
    }
}
