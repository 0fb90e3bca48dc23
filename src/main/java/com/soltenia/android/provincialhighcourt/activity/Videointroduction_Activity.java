/*
 * Shows a grid of court videos fetched from the server and opens a player screen when one is
 * tapped. onCreate injects the annotated views, sets up the title bar, starts the spinning loading
 * indicator and posts the list request, then binds a Courttrial_Adapter to the shared list field.
 * The request callback either swaps the indicator for a failure icon and message, or refills that
 * same list, notifies the adapter and hides the loading layout. Item clicks read the tapped entry
 * from the list by position, so the grid and the list stay in the same order.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.Courttrial_Adapter;
import com.soltenia.android.provincialhighcourt.bean.VideoListbean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频介绍界面
 *
 */
public class Videointroduction_Activity extends Activity implements
        AdapterView.OnItemClickListener {

    /**
     * Wraps the list field itself, so changes the request callback makes to list appear after
     * notifyDataSetChanged.
     */
    private Courttrial_Adapter adapter;
    /**
     * 加载rotateView
     */
    private RotateAnimation refreshingAnimation;
    @ViewInject(R.id.couttrial_linearlayout)
    private LinearLayout mLinearLayout;
    /**
     * 数据list集合
     */
    private List<VideoListbean.VideoList> list = new LinkedList<VideoListbean.VideoList>();
    @ViewInject(R.id.courtt_gridView)
    private GridView mGridView;
    /**
     * 刷新数据提示信息
     */
    @ViewInject(R.id.beingloading_gridview)
    private LinearLayout beingloadedLayout;

    @ViewInject(R.id.titlebar_textview)
    private TextView titleTextView;
    @ViewInject(R.id.titlebar_finish)
    private ImageButton finiButton;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRightimageButton;


    @ViewInject(R.id.beingloaded_icon_imageview)
    private ImageView refreshingView;
    @ViewInject(R.id.beingloaded_icon_textview)
    private TextView statetTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.courttrial_fragmentactivity);
        // Must run before initView and ainimal, since every @ViewInject field stays null until
        // this injection fills it.
        ViewUtils.inject(this);

        initView();
        ainimal();
        initvideoData();
        adapter = new Courttrial_Adapter(this, list,
                R.layout.courttrial_fragment_item);
        mGridView.setAdapter(adapter);
        // A transparent selector hides the default highlight drawn on the touched cell.
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mGridView.setOnItemClickListener(this);

    }

    /**
     * 初始化布局
     */
    private void initView() {
        mLinearLayout.setVisibility(View.VISIBLE);
        titleTextView.setText("视频介绍");

        mRightimageButton.setVisibility(View.INVISIBLE);
        finiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    /**
     * 网络加载gridview数据
     */
    private void initvideoData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        // Asks for the range starting at index 0 and ending at 10; only this first range is
        // requested here.
        params.addBodyParameter("startIndex", "0");
        params.addBodyParameter("endIndex", "10");
        Helper.Post(HttpUtil.VideosList, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // A state of "0" means the server refused the request: the spinner stops, the
                    // failed icon appears and the server's info text is shown, while list is left
                    // untouched.
                    if ("0".equals(obj.getString("state"))) {
                        refreshingView.clearAnimation();
                        refreshingView.setImageResource(R.drawable.refresh_failed);
                        statetTextView.setText(obj.getString("info"));
                    } else {
                        VideoListbean bean = Helper.jsonToBean(result,
                                VideoListbean.class);
                        // Clearing before addAll makes the list mirror exactly the returned
                        // objectdata instead of appending to earlier results.
                        list.clear();
                        list.addAll(bean.objectdata);
                        adapter.notifyDataSetChanged();
                        // Stops the rotation started in ainimal before the indicator and its
                        // layout are hidden.
                        refreshingView.clearAnimation();
                        refreshingView.setVisibility(View.GONE);
                        beingloadedLayout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // On malformed JSON the exception is printed and the loading view shows the
                    // failure state.
                    e.printStackTrace();
                    refreshingView.clearAnimation();
                    refreshingView.setImageResource(R.drawable.refresh_failed);
                    statetTextView.setText("加载失败！！！");
                }
            }

            @Override
            public void onFailure(String result) {
                refreshingView.clearAnimation();
                refreshingView.setImageResource(R.drawable.refresh_failed);
                statetTextView.setText("加载失败！！！");
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Intent intent = new Intent();
        intent.setClass(this, Livebroadcast_Activity.class);
        // Sends an empty link URL with the title, the "falg" marker "xing" and the video id, all
        // taken from the entry at the clicked position arg2.
        intent.putExtra("linkurl", "");
        intent.putExtra("title", list.get(arg2).VideoTitle);
        intent.putExtra("falg", "xing");
        intent.putExtra("id", list.get(arg2).CourtHearingVideoId);
        startActivity(intent);
    }

    /**
     * 数据刷新时的加载动画效果
     */
    private void ainimal() {
        beingloadedLayout.setBackgroundColor(getResources().getColor(
                R.color.sectextcolor));
        // The loaded animation is cast to RotateAnimation, so R.anim.rotating has to define a
        // rotate animation or this cast throws a ClassCastException.
        refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(
                this, R.anim.rotating);
        // A linear interpolator keeps the rotation at constant speed instead of the default
        // easing.
        LinearInterpolator lir = new LinearInterpolator();
        refreshingAnimation.setInterpolator(lir);
        refreshingView.startAnimation(refreshingAnimation);
        refreshingView.setImageResource(R.drawable.refreshing);
        statetTextView.setText("正在加载……");
    }
}
