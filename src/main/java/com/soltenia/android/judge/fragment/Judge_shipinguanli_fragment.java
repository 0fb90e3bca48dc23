/*
 * Shows a grid of video entries loaded by one POST when the fragment's activity is created. While
 * the request runs, a loading layout with a rotating icon and a text covers the content. A "0"
 * state in the response, a JSON error or a failed request stops the rotation and shows a failure
 * image with a message. Any other state parses the whole response into VideoListbean, fills the
 * shared list, notifies the adapter and hides the loading layout. Tapping a cell opens
 * Livebroadcast_Activity with that entry's title and id.
 */
package com.soltenia.android.judge.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.soltenia.android.provincialhighcourt.activity.Livebroadcast_Activity;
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

public class Judge_shipinguanli_fragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * The adapter keeps this list object, so the success path clears and refills it instead of
     * replacing it.
     */
    private List<VideoListbean.VideoList> list =new LinkedList<>();
    private Courttrial_Adapter adapter;

    @ViewInject(R.id.courtt_gridView)
    private GridView mGridView;
    @ViewInject(R.id.couttrial_linearlayout)
    private LinearLayout mLinearLayout;
    @ViewInject(R.id.beingloaded_icon_imageview)
    private ImageView refreshingView;
    @ViewInject(R.id.beingloading_gridview)
    private LinearLayout beingloadedLayout;
    @ViewInject(R.id.beingloaded_icon_textview)
    private TextView statetTextView;
    private RotateAnimation refreshingAnimation;
    @ViewInject(R.id.titlebar_textview)
    private TextView titleTextView;
    @ViewInject(R.id.titlebar_finish)
    private ImageButton finiButton;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRightimageButton;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.courttrial_fragmentactivity, container,false);
        ViewUtils.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView shows the loading layout and ainimal starts its rotation before the request is
        // sent. The success path calls adapter.notifyDataSetChanged, so the adapter must already
        // be assigned below when a response is handled.
        initView();
        ainimal();
        initvideoData();


        adapter = new Courttrial_Adapter(getActivity(),list,R.layout.courttrial_fragment_item);
        mGridView.setAdapter(adapter);
        // A ColorDrawable with color 0 is fully transparent, so a touched cell shows no highlight.
        mGridView.setSelector(new ColorDrawable(0));
        mGridView.setOnItemClickListener(this);
    }

    private void initView(){
        beingloadedLayout.setVisibility(View.VISIBLE);
        mLinearLayout.setVisibility(View.GONE);
    }


    private void initvideoData(){
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        // The request asks for the window from index 0 to 10 and is not repeated or paged in this
        // fragment.
        params.addBodyParameter("startIndex","0");
        params.addBodyParameter("endIndex","10");
        Helper.Post(HttpUtil.VideosList, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // A "0" state counts as a failure and shows the server's info text. A missing
                    // state or info key makes getString throw, which takes the catch path with the
                    // fixed failure message.
                    if ("0".equals(object.getString("state"))) {
                        refreshingView.clearAnimation();
                        refreshingView.setImageResource(R.drawable.refresh_failed);
                        statetTextView.setText(object.getString("info"));
                    } else {
                        // The full response is parsed again into VideoListbean, and only its
                        // objectdata entries reach the grid.
                        VideoListbean bean = Helper.jsonToBean(json, VideoListbean.class);
                        list.clear();
                        list.addAll(bean.objectdata);
                        adapter.notifyDataSetChanged();
                        refreshingView.clearAnimation();
                        // Clearing the animation before hiding the icon stops the rotation as well
                        // as removing the icon from view.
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
            public void onFailure(String json) {
                refreshingView.clearAnimation();
                refreshingView.setImageResource(R.drawable.refresh_failed);
                statetTextView.setText("加载失败！！！");
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), Livebroadcast_Activity.class);
        // The extras go out exactly as written: an empty linkurl, a falg of "xing", and the
        // entry's title and id.
        intent.putExtra("linkurl", "");
        intent.putExtra("title", list.get(position).VideoTitle);
        intent.putExtra("falg", "xing");
        intent.putExtra("id", list.get(position).CourtHearingVideoId);
        startActivity(intent);
    }

    /**
     * Gives the loading layout its background and loads the rotating animation. A
     * LinearInterpolator turns it at a steady speed, and the icon and text are set to the
     * in-progress state.
     */
    private void ainimal(){
        beingloadedLayout.setBackgroundColor(getResources().getColor(R.color.sectextcolor));
        refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.rotating);
        LinearInterpolator lir = new LinearInterpolator();
        refreshingAnimation.setInterpolator(lir);
        refreshingView.startAnimation(refreshingAnimation);
        refreshingView.setImageResource(R.drawable.refreshing);
        statetTextView.setText("正在加载……");
    }
}
