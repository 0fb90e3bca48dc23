/*
 * Shows the details of one enforcement case, chosen by the case number passed in the "info" extra.
 * A rotating icon overlay covers the screen while the POST request runs. On success, the header
 * fields are filled from the "Data" object of the response and the party list is filled from the
 * same JSON, and then the overlay is hidden. On a parse error or a network failure the overlay
 * stays up and shows the failure icon and a message instead.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.PartyinformationAdapter;
import com.soltenia.android.provincialhighcourt.bean.Partyinformationbean;
import com.soltenia.android.provincialhighcourt.canvasview.ScrollviewListview;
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
 * 执行案件详情
 */
public class Executecase_information extends Activity {

    @ViewInject(R.id.titlebar_finish)
    private ImageButton finishButton;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton  mRightButton;
    @ViewInject(R.id.titlebar_textview)
    private TextView  mTitleTextView;
    /**
     * Holds one row per party in the case. It shares the list field with PartyinformationAdapter,
     * which onCreate creates over that list.
     */
    @ViewInject(R.id.dangshiren_listview_info)
    private ScrollviewListview  mListView;
    /**
     * The loading overlay. It is hidden only on the success path, so after any failure it keeps
     * covering the details.
     */
    @ViewInject(R.id.fragment_refulsh)
    private FrameLayout fragment;
    @ViewInject(R.id.refreshing_icon_fragment)
    private ImageView refreshingView;
    @ViewInject(R.id.info_AH)
    private TextView aHTextView;
    @ViewInject(R.id.info_AY)
    private TextView anYouTextView;
    @ViewInject(R.id.info_time)
    private TextView timeTextView;
    @ViewInject(R.id.info_overtime)
    private TextView overtimeTextView;
    /**
     * The message line inside the overlay. Each of the two failure paths writes its own text here.
     */
    @ViewInject(R.id.execute_state_refulsh)
    private TextView    statetTextView;
    @ViewInject(R.id.info_state)

    private TextView  State;
    @ViewInject(R.id.info_biaodi)private TextView  lianbiaodi;
    private RotateAnimation refreshingAnimation;
    private PartyinformationAdapter adapter;
    private List<Partyinformationbean.Partyinformation> list=new LinkedList<Partyinformationbean.Partyinformation>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.executecase_information);
        ViewUtils.inject(this);
        // The cast only works if the rotating resource has a rotate element as its root. Any other
        // root throws ClassCastException here.
        refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this,R.anim.rotating);
        // A linear interpolator keeps the spin at one steady speed with no easing, so each turn
        // flows into the next.
        LinearInterpolator lir = new LinearInterpolator();
        refreshingAnimation.setInterpolator(lir);
        refreshingView.startAnimation(refreshingAnimation);
        initView();
        // The adapter is created after this call, and the success callback calls
        // notifyDataSetChanged on it, so the response has to arrive after onCreate returns.
        initData();
        adapter=new PartyinformationAdapter(Executecase_information.this,list,R.layout.dangshiren_listview_item);
        mListView.setAdapter(adapter);
    }


    private  void initData(){
        Intent intent=getIntent();
        RequestParams requestParams=new RequestParams();
        requestParams.addBodyParameter("AH",intent.getStringExtra("info"));
        requestParams.addBodyParameter("sign", HttpUtil.sign);
        Helper.Post(HttpUtil.getCaseForExecuteByAH, requestParams, new OnHandleCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString returns the nested Data object as JSON text. It is parsed again
                    // here for the header fields and passed whole to jsonToBean for the party list
                    // below.
                    JSONObject jsonObject1=new JSONObject(jsonObject.getString("Data"));
                    // A missing key, as in the answer for a case that is not found, throws
                    // JSONException before the overlay is hidden; the overlay then shows the failure.
                    aHTextView.setText(jsonObject1.getString("AH"));
                    timeTextView.setText(jsonObject1.getString("LARQ"));
                    State.setText(jsonObject1.getString("AJZT"));
                    // The filing amount is shown with a unit suffix appended. For example, a value
                    // of 5000 is shown as "5000（元）".
                    lianbiaodi.setText(jsonObject1.getString("LABDJE")+"（元）");
                    Partyinformationbean partyinformationbean = Helper.jsonToBean(jsonObject.getString("Data"), Partyinformationbean.class);
                    // Clearing before addAll keeps the party rows from being added twice if the
                    // callback runs again.
                    list.clear();
                    list.addAll(partyinformationbean.DSRS);
                    refreshingView.clearAnimation();
                    refreshingView.setVisibility(View.GONE);
                    fragment.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }catch (JSONException e){
                    e.printStackTrace();
                    refreshingView.clearAnimation();
                    refreshingView.setImageResource(R.drawable.load_failed);
                    statetTextView.setText("加载失败！");
                }
            }

            @Override
            public void onFailure(String result) {
                // Network failures get a different message from parse failures, which tells the
                // user to check the network.
                refreshingView.clearAnimation();
                refreshingView.setImageResource(R.drawable.load_failed);
                statetTextView.setText("加载失败！请检查网络-^_^-");
            }
        });
    }
    /**
     * Sets the title text, hides the right button while keeping its space, and makes the back
     * button finish the screen.
     */
    private void initView() {
        mTitleTextView.setText("案件详情");
        mRightButton.setVisibility(View.INVISIBLE);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
