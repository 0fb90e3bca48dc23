/*
 * Shows a page of service buttons inside ServiceFragment's pager, each opening another activity.
 * onCreateView inflates and injects a fresh layout on every call. onActivityCreated registers this
 * fragment as the listener for all nine buttons and then loads LawyerInfoLogin. onClick maps each
 * view id to an Intent carrying whatever extras that screen is given.
 */
package com.soltenia.android.lawyer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.soltenia.android.judge.activity.Judge_wangshangyuejuan;
import com.soltenia.android.judge.helper.mWebview;
import com.soltenia.android.lawyer.activity.InternetForDiaoChaling_one;
import com.soltenia.android.lawyer.activity.InternetForFile;
import com.soltenia.android.lawyer.activity.InternetForJiaofei;
import com.soltenia.android.lawyer.activity.InternetForShengxiao_new;
import com.soltenia.android.lawyer.activity.OnlineadviceList;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Courtannouncement_Activity;
import com.soltenia.android.provincialhighcourt.activity.Indevelopment_Activity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ServiceOneFragment extends Fragment implements View.OnClickListener {


    @ViewInject(R.id.serviceonefragment_one_button)
    private ImageButton lian;
    @ViewInject(R.id.serviceonefragment_two_button)
    private ImageButton jiaofei;// 互联网法院诉讼缴费

    @ViewInject(R.id.serviceonefragment_three_button)
    private ImageButton dijiao;
    @ViewInject(R.id.serviceonefragment_four_button)
    private ImageButton yuejuan;

    @ViewInject(R.id.servicefragment_five_button)
    private ImageButton songda;// 电子送达
    /**
     * shengxiao is bound to servicetwofragment_five_button and diaochaling below to
     * servicetwofragment_four_button; onClick matches on those ids, not on the field names.
     */
    @ViewInject(R.id.servicetwofragment_five_button)
    private ImageButton shengxiao;

    @ViewInject(R.id.servicetwofragment_four_button)
    private ImageButton diaochaling;// 调解、调查令申请

    @ViewInject(R.id.paiqiqk)
    private ImageButton pqqkImageButton;
    @ViewInject(R.id.shenqingyanqi_imgbtn)
    private ImageButton sqyqImageButton;

    /**
     * Created in onActivityCreated after init; only the paiqiqk case reads it, for zyzh.
     */
    private LawyerInfoLogin uspinfo;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike ServiceFragment, the layout is inflated again on every call and the fields are
        // injected anew.
        View view = inflater.inflate(R.layout.serviceonefragment_layer, container, false);
        ViewUtils.inject(this, view);

        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init only sets listeners, and clicks are handled on the main thread after this method
        // returns, so uspinfo is set before onClick can read it.
        init();
        uspinfo = new LawyerInfoLogin(getActivity());

    }

    public void init() {

        dijiao.setOnClickListener(this);
        songda.setOnClickListener(this);
        lian.setOnClickListener(this);
        yuejuan.setOnClickListener(this);
        jiaofei.setOnClickListener(this);
        diaochaling.setOnClickListener(this);
        shengxiao.setOnClickListener(this);
        pqqkImageButton.setOnClickListener(this);
        sqyqImageButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // There is no default branch, so an id that is not listed does nothing.
        switch (v.getId()) {
            case R.id.serviceonefragment_one_button:
                intent = new Intent(getActivity(), InternetForFile.class);
                startActivity(intent);
                break;
            case R.id.servicetwofragment_four_button:
                intent = new Intent(getActivity(), InternetForDiaoChaling_one.class);
                startActivity(intent);
                break;
            case R.id.paiqiqk:
                intent = new Intent(getActivity(), Courtannouncement_Activity.class);
                intent.putExtra("falg", "lawyer");
                intent.putExtra("zyzh", uspinfo.getZyzh());
                // Writes zyzh to standard output before the activity starts.
                System.out.println(uspinfo.getZyzh() + "--------");
                startActivity(intent);
                break;
            case R.id.serviceonefragment_three_button:
                intent = new Intent(getActivity(), Indevelopment_Activity.class);
                startActivity(intent);
                break;
            case R.id.servicetwofragment_five_button:
                intent = new Intent(getActivity(), InternetForShengxiao_new.class);
                startActivity(intent);
                break;
            case R.id.serviceonefragment_four_button:
                Intent intent2 = new Intent(getActivity(), Judge_wangshangyuejuan.class);
                // Judge_wangshangyuejuan is started with num 3 from this screen.
                intent2.putExtra("num", 3);
                startActivity(intent2);
                break;
            case R.id.serviceonefragment_two_button:
                intent = new Intent(getActivity(), InternetForJiaofei.class);
                intent.putExtra("temp", 1);
                startActivity(intent);
                break;
            case R.id.servicefragment_five_button:
                Intent intent_yun = new Intent();
                // mWebview receives only a title here; no address is passed with it.
                intent_yun.setClass(getActivity(), mWebview.class);
                intent_yun.putExtra("title", "电子送达");
                startActivity(intent_yun);
                break;
            case R.id.shenqingyanqi_imgbtn:
                intent = new Intent();
                intent.setClass(getActivity(), OnlineadviceList.class);
                // OnlineadviceList receives a type of sqyq and an endpoint string under url.
                intent.putExtra("type", "sqyq");
                intent.putExtra("url", "http://203.0.113.10/Api/index.php/Home/lawyer/getAjxx_yqktListByLs");
                startActivity(intent);
                break;
        }
    }

}
