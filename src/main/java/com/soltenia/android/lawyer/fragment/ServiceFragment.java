/*
 * Builds a lawyer service screen with two paged areas and a grid of buttons that open other
 * activities. onCreateView inflates the layout once and keeps it. onActivityCreated then wires the
 * click listeners, starts a POST whose success fills a three-image carousel and its row of dots,
 * and sets up a second pager that holds ServiceOneFragment and ServiceTwoFragment with two
 * indicator dots. The carousel state (urlList, imageViews, currentImageItem) is shared by the
 * network callback, the handler and PageListener. onClick turns each button id into an Intent, and
 * checks the call or location permission first where one is needed.
 */
package com.soltenia.android.lawyer.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltenia.android.judge.activity.Judge_bananzhushou_two;
import com.soltenia.android.lawyer.activity.InternetForFile_myfile;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.LegalmapActivity;
import com.soltenia.android.provincialhighcourt.activity.Livebroadcast_Activity;
import com.soltenia.android.provincialhighcourt.activity.OnLineBooking_Activity;
import com.soltenia.android.provincialhighcourt.adapter.ViewPagerAdapter;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener itself, so one onClick handles every button registered in initClick.
 */
public class ServiceFragment extends Fragment implements View.OnClickListener {

    // 轮播图片
    @ViewInject(R.id.lawyerViewGroup)
    private LinearLayout viewGroup;
    /**
     * Pager for the two sub-fragments; its indicator dots are mLeftImageView and middleImageView,
     * which changeState repaints.
     */
    @ViewInject(R.id.lawyer_viewpager)
    private ViewPager viewPager;
    /**
     * Carousel pager; its adapter is built in handler from urlList, and its dots are the views
     * added to viewGroup.
     */
    @ViewInject(R.id.lawyerVp)
    private ViewPager urlPhotoViewPager;
    @ViewInject(R.id.titlebar_finish)
    private ImageButton titleleft;
    @ViewInject(R.id.titlebar_textview)
    private TextView titleTextView;

    @ViewInject(R.id.serimageview_left)
    private ImageView mLeftImageView;
    @ViewInject(R.id.serimageview_middle)
    private ImageView middleImageView;
    @ViewInject(R.id.lawyerService_daishengxiao)
    private ImageButton daishengxiao;
    @ViewInject(R.id.lawyerService_daikaiting)
    private ImageButton daikaiting;
    @ViewInject(R.id.lawyerService_daijiean)
    private ImageButton daijiean;
    @ViewInject(R.id.lawyerService_daijiaofei)
    private ImageButton daijiaofei;
    @ViewInject(R.id.lawyerService_dailian)
    private ImageButton dailian;
    @ViewInject(R.id.serviceframent_yuyuefaguan)
    private ImageButton yuyue;
    @ViewInject(R.id.serviceframent_ditudaohang)
    private ImageButton ditudaohang;
    @ViewInject(R.id.serviceframent_rexian)
    private ImageButton rexian;
    @ViewInject(R.id.serviceframent_wenda)
    private ImageButton wenda;
    @ViewInject(R.id.serviceframent_jubaotousu)
    private ImageButton jubaotousu;
    @ViewInject(R.id.serviceframent_gengduo)
    private ImageButton gengduo;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton sousuo;
    @ViewInject(R.id.lawyerService_myfile)
    private TextView chakanquanbu;
    /**
     * Injected from the same id as dailian, so both fields hold one view; initClick registers that
     * view twice with the same listener.
     */
    @ViewInject(R.id.lawyerService_dailian)
    private ImageButton mImageButton_dailian;
    private View contentView;
    private ArrayList<Fragment> fragments;
    private DisplayImageOptions options;
    /**
     * Carousel dots, one per urlList entry; the array stays null until onSuccess runs, and
     * PageListener reads it.
     */
    private ImageView[] imageViews;
    private ViewPagerAdapter adapter;
    /**
     * Fixed carousel image addresses; onSuccess copies all three into urlList whatever the
     * response contains.
     */
    private String[] photourl = {"http://court-portal.example/attachment/Video/VideoCover/xuanchuangshiping/3596f9a2-5d1b-4537-967d-f93495c14ba6.jpg"
            , "http://media-host.example/Uploads/roll/2015-12-08/5666876ee3f47.png"
            , "http://media-host.example/Uploads/roll/2015-12-08/566688e6e2f26.jpg"
    };
    private List<String> urlList = new ArrayList<String>();
    /**
     * Last carousel page selected; PageListener writes it and handler reapplies it at the start of
     * every message.
     */
    private int currentImageItem = 0;
    /**
     * Created in onActivityCreated; onClick reads its zyzh for the booking screen.
     */
    LawyerInfoLogin usp;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls return the stored view unchanged, so the injected fields keep pointing at
        // the same widgets.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.lawyerservice_fragment,
                    container, false);
            ViewUtils.inject(this, contentView);
        }

        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initClick and initData run before usp exists; neither reads it, and clicks are handled
        // on the main thread only after this method returns, so usp is set by the time onClick
        // needs it.
        initClick();
        initData();
        usp = new LawyerInfoLogin(getActivity());
		titleTextView.setText("律师服务");
        // The list is rebuilt on every call, so each new activity gets new sub-fragment instances.
        fragments = new ArrayList<>();
        fragments.add(new ServiceOneFragment());
        fragments.add(new ServiceTwoFragment());
        //移动的其中的一个圆点
        mLeftImageView.setBackgroundResource(R.drawable.tuoyuanon);
        //另一个圆点位置不变
        middleImageView.setBackgroundResource(R.drawable.tuoyuanoff);
        // 设置适配器
        viewPager.setAdapter(new FragmentStatePagerAdapter(
                getActivity().getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int arg0) {
                return fragments.get(arg0);
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Only the two-dot indicator is repainted here; the carousel dots are handled by
                // PageListener.
                changeState(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });
    }

    //初始化点击事件
    public void initClick() {
        chakanquanbu.setOnClickListener(this);
        mImageButton_dailian.setOnClickListener(this);
        yuyue.setOnClickListener(this);
        ditudaohang.setOnClickListener(this);
        rexian.setOnClickListener(this);
        wenda.setOnClickListener(this);
        jubaotousu.setOnClickListener(this);
        gengduo.setOnClickListener(this);
        dailian.setOnClickListener(this);
        daijiaofei.setOnClickListener(this);
        daijiean.setOnClickListener(this);
        daikaiting.setOnClickListener(this);
        daishengxiao.setOnClickListener(this);
        // The title bar's back and search buttons are also hidden here, alongside the listener
        // setup.
        titleleft.setVisibility(View.INVISIBLE);
        sousuo.setVisibility(View.INVISIBLE);
    }

    /**
     * Created while the fragment is constructed, so messages run on that thread's Looper. Each
     * message first moves the carousel to currentImageItem, and only what 273 also builds a
     * ViewPagerAdapter from urlList and options and installs it.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            urlPhotoViewPager.setCurrentItem(currentImageItem);
            switch (msg.what) {
                case 273:
                    adapter = new ViewPagerAdapter(getActivity(), urlList, options);
                    urlPhotoViewPager.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }

    };

    //初始化数据
    @SuppressLint("NewApi")
	private void initData() {
        // options must exist before the handler message arrives, because ViewPagerAdapter is given
        // it. Images are cached in memory and on disk and decoded with power-of-two downsampling
        // at ARGB_8888.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();

        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        // HttpUtil.sign is passed both as the first argument to Helper.Post and as the "sign" body
        // field.
        Helper.Post(HttpUtil.sign, params, new OnHandleCallback() {
            @SuppressLint("NewApi")
			@Override
            public void onSuccess(String json) {
                // The callback can arrive after the fragment has left its activity; new
                // ImageView(getActivity()) and getResources below need an attached fragment, so
                // the method stops here instead.
                if (getActivity() == null) {
                    return;
                }

                // contentView is kept when the view is made again, so its dots and this list are
                // refilled, not added to.
                urlList.clear();
                viewGroup.removeAllViews();
                // The json argument is not read, so the list is always the three photourl entries
                // in order.
                urlList.add(photourl[0]);
                urlList.add(photourl[1]);
                urlList.add(photourl[2]);

                // The adapter is installed through the handler, while the dots below are added
                // directly in this callback.
                handler.sendEmptyMessage(273);

                // 绘制小点
                imageViews = new ImageView[urlList.size()];
                for (int i = 0; i < urlList.size(); i++) {
                    ImageView imageView = new ImageView(getActivity());
                    // 设置imageView的样式，这里可以是图片
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(20, 20);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setPadding(10, 10, 10, 10);
                    imageViews[i] = imageView;
                    // 设置默认轮播图片最开始选中的点
                    if (i == 0) {
                        // View.setBackground needs API 16, which is why this callback suppresses
                        // the NewApi lint check.
                        imageViews[i].setBackground(getResources().getDrawable(R.drawable.tuoyuanon));
                    } else {
                        imageViews[i].setBackground(getResources().getDrawable(R.drawable.tuoyuanoff));
                    }
                    viewGroup.addView(imageViews[i]);

                }
            }

            @Override
            public void onFailure(String json) {

            }

        });
        // Registered at once rather than in onSuccess, so the listener is already in place when
        // the adapter arrives; it depends on imageViews having been filled by onSuccess.
        urlPhotoViewPager.setOnPageChangeListener(new PageListener());

    }

    //viewPager小点原色改变
    private void changeState(int position) {
        // Position 0 lights the left dot and 1 lights the middle dot; 2 turns both off, and any
        // other value leaves them as they were.
        if (position == 0) {
            mLeftImageView.setBackgroundResource(R.drawable.tuoyuanon);
            middleImageView.setBackgroundResource(R.drawable.tuoyuanoff);
        }
        if (position == 1) {
            mLeftImageView.setBackgroundResource(R.drawable.tuoyuanoff);
            middleImageView.setBackgroundResource(R.drawable.tuoyuanon);
        }
        if (position == 2) {
            mLeftImageView.setBackgroundResource(R.drawable.tuoyuanoff);
            middleImageView.setBackgroundResource(R.drawable.tuoyuanoff);
        }
    }

    //点击事件
    @Override
    public void onClick(View v) {

        Intent intents;

        // Six cases open InternetForFile_myfile with the same temp 4 and dsr_zjh and differ only
        // in the ztlx string: myfile sends 6, dailian 1, daijiaofei 2, daikaiting 3, daijiean 4
        // and daishengxiao 5.
        switch (v.getId()) {
            case R.id.lawyerService_myfile:
                intents = new Intent(getActivity(), InternetForFile_myfile.class);
                intents.putExtra("temp", 4);
                intents.putExtra("ztlx", "6");
                intents.putExtra("dsr_zjh", "145238650");
                startActivity(intents);
                break;

            case R.id.lawyerService_dailian:
                intents = new Intent(getActivity(), InternetForFile_myfile.class);
                intents.putExtra("temp", 4);
                intents.putExtra("ztlx", "1");
                intents.putExtra("dsr_zjh", "145238650");
                startActivity(intents);
                break;

            case R.id.lawyerService_daijiaofei:
                intents = new Intent(getActivity(), InternetForFile_myfile.class);
                intents.putExtra("temp", 4);
                intents.putExtra("ztlx", "2");
                intents.putExtra("dsr_zjh", "145238650");
                startActivity(intents);
                break;

            case R.id.lawyerService_daikaiting:
                intents = new Intent(getActivity(), InternetForFile_myfile.class);
                intents.putExtra("temp", 4);
                intents.putExtra("ztlx", "3");
                intents.putExtra("dsr_zjh", "145238650");
                startActivity(intents);
                break;

            case R.id.lawyerService_daijiean:
                intents = new Intent(getActivity(), InternetForFile_myfile.class);
                intents.putExtra("temp", 4);
                intents.putExtra("ztlx", "4");
                intents.putExtra("dsr_zjh", "145238650");
                startActivity(intents);
                break;

            case R.id.lawyerService_daishengxiao:
                intents = new Intent(getActivity(), InternetForFile_myfile.class);
                intents.putExtra("temp", 4);
                intents.putExtra("ztlx", "5");
                intents.putExtra("dsr_zjh", "145238650");
                startActivity(intents);
                break;

            // ACTION_CALL dials without going through the dialer and needs the CALL_PHONE
            // permission. This dialog is the only confirmation before the call starts; without the
            // permission it is requested through the activity, and the user confirms again.
            case R.id.serviceframent_rexian:
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("是否拨打12368电话");
                builder.setIcon(R.drawable.dadianhua);
                builder.setPositiveButton("是",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //跳转到拨号控件的代码
                                Intent intent = new Intent(
                                        Intent.ACTION_CALL);
                                intent.setData(Uri
                                        .parse("tel:12368"));
                                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    // The request goes through the activity with code 11, the same
                                    // code the location request below uses, so the code alone does
                                    // not tell the two requests apart.
                                    ActivityCompat.requestPermissions(getActivity(), new String[]
                                            {Manifest.permission.CALL_PHONE}, 11);
                                    return;
                                }
                                startActivity(intent);
                            }
                        });
                builder.setNegativeButton("否",
                        null);
                builder.show();
                break;
            case R.id.serviceframent_wenda:
                intents = new Intent();
                // Livebroadcast_Activity is given both the page address under linkurl and the
                // screen title.
                intents.setClass(getActivity(), Livebroadcast_Activity.class);
                intents.putExtra("linkurl", "http://203.0.113.10/question/");
                intents.putExtra("title", "智能问答");
                this.startActivity(intents);
                break;

            case R.id.serviceframent_yuyuefaguan:
                // Passes temp 1 and the zyzh stored by usp, which onActivityCreated set up.
                Intent intent = new Intent(getActivity(), OnLineBooking_Activity.class);
                intent.putExtra("temp", 1);
                intent.putExtra("zyzh", usp.getZyzh());
                startActivity(intent);
                break;
            case R.id.serviceframent_ditudaohang:
                // Without coarse location the map is not opened at all. The permission request
                // uses code 11, and the user has to tap again after granting.
                int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(getActivity(), LegalmapActivity.class));
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]
                            {Manifest.permission.ACCESS_COARSE_LOCATION}, 11);
                }
                break;
            case R.id.serviceframent_jubaotousu:
                intents = new Intent();
                intents.setClass(getActivity(), Judge_bananzhushou_two.class);
                // The same falg key with value lawyer is what ServiceOneFragment passes to
                // Courtannouncement_Activity.
                intents.putExtra("falg", "lawyer");
                startActivity(intents);
                break;
            default:
                break;
        }
    }


    // 当当前图片位置发生改变的时候调用
    @SuppressLint("NewApi")
    @TargetApi(16)
    public class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentImageItem = position;

            // Exactly one dot is lit, the one at position; for example, position 2 lights the
            // third dot and clears the first two.
            for (int i = 0; i < imageViews.length; i++) {
                //选中的点显示另一种颜色
                if (i == position) {
                    imageViews[i]
                            .setBackground(getResources().getDrawable(R.drawable.tuoyuanon));
                } else {
                    imageViews[i]
                            .setBackground(getResources().getDrawable(R.drawable.tuoyuanoff));
                }
            }
        }
    }
}
