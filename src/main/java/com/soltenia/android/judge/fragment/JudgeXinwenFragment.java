/*
 * Shows court news as a row of tabs over a ViewPager, where each page is a PhotonewsFragment given
 * one channel code. Tab titles and codes sit in two parallel lists. These start from the built-in
 * defaults and are replaced by the user's saved channels when the "channel" preference matches the
 * current user or the "arg" argument is 1. The title bar avatar is loaded from a local file if one
 * exists, otherwise from the network. A static broadcast receiver reloads the avatar later, using
 * the static preference helper and image view. A server request also collects column names and ids
 * into two arrays for the title listener type.
 */
package com.soltenia.android.judge.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.judge.adapter.DisplayImageOptionsUtil;
import com.soltenia.android.judge.base.ChannelActivity;
import com.soltenia.android.judge.base.ChannelItem;
import com.soltenia.android.judge.base.ChannelManage;
import com.soltenia.android.judge.entity.XinwenLanmu;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.canvasview.CircleImageView;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.viewpagerindicator.TabPageIndicator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JudgeXinwenFragment extends Fragment implements View.OnClickListener{

    /**
     * Cached so onCreateView can hand back the same view each time instead of inflating and
     * injecting again.
     */
    private View view;
    @ViewInject(R.id.judge_indicator)
    private TabPageIndicator indicator;
    @ViewInject(R.id.countnews_viewPager)
    private ViewPager pager;
    private FragmentStatePagerAdapter adapter;
    /**
     * TITLE and COUNT_STRINGS are parallel, so entry i of each belongs to tab i. IndicatorAdapter
     * reads both by position.
     */
    private List<ChannelItem> userChannelList = new ArrayList<ChannelItem>();
    private List<String> TITLE = new ArrayList<String>();
    private List<String> COUNT_STRINGS = new ArrayList<String>();
    public List<Fragment> fragments = new ArrayList<Fragment>();
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton titleButton;
    @ViewInject(R.id.titlebar_textview)
    private TextView title;
    @ViewInject(R.id.judge_xinwen_lanmu_tianjia)
    private ImageButton tianjia;
    public PullToTitleListener pullToTitleListener;

    /**
     * Parallel to DEFAULT_CODES, with 20 entries each. initList indexes the codes using the length
     * of this array, so both arrays must keep the same length.
     */
    private static final String[] DEFAULT_TITLES = new String[] {
            "头条新闻", "推荐新闻", "今日高院", "领导讲话", "高院文件", "重要通知",
            "工作重点", "法院信息", "审判管理", "执行动态", "刑事审判", "破产动态",
            "立案信访", "对外委托", "政工建设", "机关党建", "青年天地", "廉政经纬",
            "新法速递","台州频道"
    };


    private static final String[] DEFAULT_CODES = new String[] {
            "402","1554","4","618","619","5",
            "6","16","177","621",
            "634","388","633","630",
            "161","39","38","11",
            "7","1567"
    };//最后一个是台州频道

    private static final String idText = "http://203.0.113.2/Api/index.php/Home/judge/getNwwz";
    /**
     * Filled by initData's success callback, one slot per column in the response. titleone[i] and
     * titleid[i] come from the same element.
     */
    private String[] titleone;
    private String[] titleid;
    /**
     * Static so the static Myreceiver can build the avatar path. It is set in onActivityCreated,
     * and each new fragment instance replaces the value.
     */
    private static UserSharedPreferences usp;
    @ViewInject(R.id.judge_xinwenfragment_titlebar_finish)
    private static CircleImageView touxiang;
    private BitmapUtils utils;
    private Myreceiver myReceiver;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflation and injection happen only the first time. On later calls the cached view is
        // detached from its old parent, because a view can have only one parent and adding it
        // again would throw IllegalStateException.
        if (view == null) {
            view = inflater.inflate(R.layout.courtnews_layout_one, container, false);

            ViewUtils.inject(this, view);
        }
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null){
            viewGroup.removeView(view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        title.setText("法院新闻");
        titleButton.setVisibility(View.INVISIBLE);
        // The helper must exist before initFisrt and xuanzeImage, which both read the current user
        // from it.
        usp = new UserSharedPreferences(getActivity());
        adapter = new IndicatorAdapter(getFragmentManager());
        initList();
        initFisrt();
        Bundle mBundle = getArguments();
        // With "arg" equal to 1 the user's saved channels replace the default tabs, whatever the
        // preference check in initFisrt decided.
        if (mBundle != null && mBundle.getInt("arg")==1){
            setChange();
            adapter.notifyDataSetChanged();
        }
        xuanzeImage();
        registerMyImage();
        initData();
        init();
        // The adapter is attached last, after the title and code lists have reached their final
        // contents.
        initAdapter();
    }

    /**
     * 选择性加载头像：本地有图片则读取本地，否则从网络加载
     */
    private void xuanzeImage(){
        // The avatar file is named after the user's id, so an id of 42 gives "/sdcard/42.png".
        File file  = new File("/sdcard/"+usp.getOauid()+".png");
        if (file.exists()){
            initImage();
        }else{
            ImageLoader imageLoader = ImageLoader.getInstance();
            // With no local file, ImageLoader fetches the picture address stored for the user and
            // sets it on the avatar view asynchronously.
            imageLoader.displayImage(usp.getJudgePic(),touxiang,DisplayImageOptionsUtil.getOptions());
        }
    }

    /**
     * 从自定义路径下读取图片并加载
     */
    public void initImage(){
        File file  = new File("/sdcard/"+usp.getOauid()+".png");
        if(file.exists()){
            Bitmap bt = null;
            try {
                // decodeFile returns null for an unreadable image. In that case
                // setImageBitmap(null) leaves the avatar empty.
                bt = BitmapFactory.decodeFile(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
            touxiang.setImageBitmap(bt);
        }
    }


    private void initFisrt(){
        SharedPreferences preferences =getActivity().getSharedPreferences("channel",Context.MODE_PRIVATE);
        // "channelid" holds a user name. Saved channels are used only when it equals the current
        // user name, and a missing entry keeps the defaults.
        String string = preferences.getString("channelid",null);
        if (string != null) {
            if (string.equals(usp.getUserName())) {
                setChange();
            }
        }
    }


    private void init(){
        tianjia.setOnClickListener(this);
    }

    /**
     * 初始化列表
     */
    public void initList(){
        // Both lists are cleared first so that calling this again does not append duplicate tabs.
        TITLE.clear();
        COUNT_STRINGS.clear();
        for (int i = 0; i < DEFAULT_TITLES.length; i++) {
            TITLE.add(DEFAULT_TITLES[i]);
            COUNT_STRINGS.add(DEFAULT_CODES[i]);
        }
    }


    public void initAdapter(){
        pager.setAdapter(adapter);
        // Binding the indicator to the pager makes the tab labels come from getPageTitle.
        indicator.setViewPager(pager);
        // The listener is set on the indicator because it installs itself as the pager's page
        // change listener and forwards the events. Setting a listener on the pager directly would
        // replace the indicator's own.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 获取栏目数据
     */
    private void initData(){
        RequestParams params = new RequestParams();
        // Posts two fixed form fields.
        params.addBodyParameter("type","3");
        params.addBodyParameter("sign","gaoyuan");
        Helper.Post(idText, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only a "state" of "1" is processed, and the column list is read from the
                    // "data" array nested inside the "data" object. Any other state is ignored. A
                    // missing key throws JSONException, which is logged and leaves the arrays as
                    // they were.
                    if("1".equals(jsonObject.getString("state"))){
                        JSONObject object = jsonObject.getJSONObject("data");
                        JSONArray array = object.getJSONArray("data");
                        XinwenLanmu[] xinwenLanmu = Helper.jsonToBean(array.toString(),XinwenLanmu[].class);
                        // Both arrays are sized to the response, so 5 columns give two arrays of
                        // length 5.
                        titleone = new String[xinwenLanmu.length];
                        titleid = new String[xinwenLanmu.length];
                        for (int i = 0;i<xinwenLanmu.length;i++){
                            titleone[i] = xinwenLanmu[i].getText();
                            titleid[i] = xinwenLanmu[i].getId();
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
    }


    public void setPullToTitleListener(PullToTitleListener pullToTitleListener){
        this.pullToTitleListener = pullToTitleListener;
    }

    private void setChange(){
        // Takes the user's channels from the channel database through ChannelManage and rebuilds
        // both lists in their stored order. Tab i then shows getName() and loads getIdtitle().
        userChannelList = (ArrayList<ChannelItem>) ChannelManage.getManage(MyApplication.getInstance().getSQLHelper()).getUserChannel();
        TITLE.clear();
        COUNT_STRINGS.clear();
        for (int i = 0; i < userChannelList.size() ; i++) {
            TITLE.add(userChannelList.get(i).getName());
            COUNT_STRINGS.add(userChannelList.get(i).getIdtitle());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.judge_xinwen_lanmu_tianjia:
                Intent intent = new Intent(getActivity(),ChannelActivity.class);
                // Started through the activity, so the result with request code 0 goes to the
                // activity's onActivityResult, not this fragment's.
                getActivity().startActivityForResult(intent,0);
                break;
            default:
                break;
        }
    }

    class IndicatorAdapter extends FragmentStatePagerAdapter {

        public IndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new page is built for each position, and its "arg" is the code at that index in
            // COUNT_STRINGS.
            Fragment fragment = new PhotonewsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("arg", COUNT_STRINGS.get(position));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position is always below getCount(), so the modulo returns it unchanged, for
            // example 3 % 20 = 3.
            return TITLE.get(position % TITLE.size());
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager discard every page on notifyDataSetChanged and rebuild
            // it, so the tabs pick up lists replaced by setChange.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            return TITLE.size();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the same activity that registerMyImage registered with.
        getActivity().unregisterReceiver(myReceiver);
        super.onDestroy();
    }

    public void registerMyImage(){
        // The early return keeps this to one registration per fragment instance.
        if (myReceiver != null) {
            return;
        }
        myReceiver = new Myreceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.soltenia.android.provincialhighcourt");
        getActivity().registerReceiver(myReceiver,intentFilter);
    }





    public static class Myreceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String string = intent.getStringExtra("name");
            // Only a "name" extra of "1" reloads the avatar, and any other value is ignored.
            if("1".equals(string)){
                File file  = new File("/sdcard/"+usp.getOauid()+".png");
                Bitmap bt = null;
                FileInputStream fis = null;
                try {
                    // The stream only checks that the file can be opened, and decoding is done by
                    // path. A missing file leaves bt null, which clears the avatar.
                    fis = new FileInputStream(file);
                    bt = BitmapFactory.decodeFile(file.getAbsolutePath());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                touxiang.setImageBitmap(bt);
            }
        }
    }


    /**
     * The callback receives two parallel arrays, texts and ids, matching the shape of titleone and
     * titleid. setPullToTitleListener stores it.
     */
    public interface PullToTitleListener{
        public void setString(String[] text,String[] id);
    }
}
