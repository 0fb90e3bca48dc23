/*
 * Shows court hearing videos in a grid fed by CourttrialvideoAdapter, and opens
 * Livebroadcast_Activity for a tapped one. During loading, a rotating icon and a "loading" text
 * cover the grid while one request asks for page 0 of 10 videos with an empty title filter. On
 * success the shared list is replaced and the overlay hidden. On a refused state, unreadable JSON
 * or a network failure, the spinner stops and a failure icon and message stay on the overlay.
 * There is no paging or retry here.
 */
package com.soltenia.android.provincialhighcourt.fragment.Commutation;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Livebroadcast_Activity;
import com.soltenia.android.provincialhighcourt.adapter.CourttrialvideoAdapter;
import com.soltenia.android.provincialhighcourt.bean.VideoDatabean;
import com.soltenia.android.provincialhighcourt.fragment.LazyFragments;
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

public class Courttrialvideo_Fragment extends LazyFragments implements AdapterView.OnItemClickListener {
	@ViewInject(R.id.courtt_gridView)
	private GridView mGridView;
	private CourttrialvideoAdapter adapter;
	@ViewInject(R.id.beingloading_gridview)
	private LinearLayout beingloadedLayout;
	@ViewInject(R.id.beingloaded_icon_imageview)
	private ImageView refreshingView;// 刷新图片
	private RotateAnimation refreshingAnimation;
	@ViewInject(R.id.beingloaded_icon_textview)
	private TextView statetTextView;
	
	/**
	 * Shared by reference with the adapter. It is only ever cleared and refilled in place, so the
	 * adapter keeps seeing it.
	 */
	private List<VideoDatabean.VideoData> list = new LinkedList<VideoDatabean.VideoData>();
	@Override
	public int getLayout() {
		return R.layout.courttrial_fragmentactivity;
	}

	@Override
	public void initViews(View view) {
		ViewUtils.inject(this, view);
		adapter = new CourttrialvideoAdapter(getActivity(), list, R.layout.courttrial_fragment_item);
		mGridView.setAdapter(adapter);
		mGridView.setOnItemClickListener(this);
	}

	@Override
	public void loadData() {
		// The overlay and spinner start before the request so they are showing while it runs.
		ainimal();
		initvideoData();
	}

	private void initvideoData() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		// Fixed first page of 10; no later page is requested anywhere in this fragment.
		params.addBodyParameter("pageno", "0");
		params.addBodyParameter("pagesize", "10");
		params.addBodyParameter("videoTitle", "");
		Helper.Post(HttpUtil.getVideosString, params, new OnHandleCallback() {

			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					String resultstring = jsonObject.getString("state");
					// State "0" is treated as a server error: the spinner stops, but the overlay
					// stays visible with the failure text.
					if ("0".equals(resultstring)) {
						refreshingView.clearAnimation();
						refreshingView.setImageResource(R.drawable.refresh_failed);
						statetTextView.setText("连接服务器失败！");
					} else {
						VideoDatabean bean = Helper.jsonToBean(result, VideoDatabean.class);
							list.clear();
							list.addAll(bean.list);
							adapter.notifyDataSetChanged();
						// The spinner is stopped and the overlay hidden only after the grid has
						// been handed the new rows.
						refreshingView.clearAnimation();
						refreshingView.setVisibility(View.GONE);
						beingloadedLayout.setVisibility(View.GONE);
					}
				} catch (JSONException e) {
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

	private void ainimal() {
		beingloadedLayout.setVisibility(View.VISIBLE);
		beingloadedLayout.setBackgroundColor(getResources().getColor(R.color.sectextcolor));
		// A fresh animation is loaded on each call, with a linear interpolator so the icon turns
		// at a steady speed.
		refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.rotating);
		LinearInterpolator lir = new LinearInterpolator();
		refreshingAnimation.setInterpolator(lir);
		refreshingView.startAnimation(refreshingAnimation);
		refreshingView.setImageResource(R.drawable.refreshing);
		statetTextView.setText("正在加载……");
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), Livebroadcast_Activity.class);
		// The live link is passed empty; arg2 indexes list directly for the title, picture path
		// and video id.
		intent.putExtra("linkurl", "");
		intent.putExtra("title", list.get(arg2).VideoTitle);
		intent.putExtra("falg", "weixing");
		intent.putExtra("picurl", list.get(arg2).VideoPicPath);
		intent.putExtra("id", list.get(arg2).CourtHearingVideoId);
		startActivity(intent);
		
	}

}
