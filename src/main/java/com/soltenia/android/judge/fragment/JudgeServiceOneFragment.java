/*
 * Shows a grid of image buttons, and each button opens another screen. onCreateView inflates the
 * layout and has xUtils fill the @ViewInject button fields from it. onActivityCreated then makes
 * this fragment the click listener of those buttons, so injection has to run first. onClick
 * switches on the clicked view's id and starts the matching activity. Some of these activities
 * also get extras, either a page address with a title or a "num" value.
 */
package com.soltenia.android.judge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.soltenia.android.judge.activity.Judge_Wangshangyuejuan_list;
import com.soltenia.android.judge.activity.Judge_sifachakong_one;
import com.soltenia.android.judge.activity.Judge_xinfangxitong_top;
import com.soltenia.android.judge.executionsystem.Judge_Executionsystem_main;
import com.soltenia.android.judge.trailsystem.Judge_trailsystem_main;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Creditinquiry_Activity;
import com.soltenia.android.provincialhighcourt.activity.Livebroadcast_Activity;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class JudgeServiceOneFragment extends Fragment implements View.OnClickListener{
    //三大系统
    @ViewInject(R.id.judge_serviceonefragment_one_button)
    private ImageButton shenpanxitong;
    @ViewInject(R.id.judge_serviceonefragment_two_button)
    private ImageButton zhixingxitong;
    @ViewInject(R.id.judge_serviceonefragment_four_button)
    private ImageButton sifachakong;

    //信访系统
    @ViewInject(R.id.judge_serviceonefragment_five_button)
    private ImageButton xinfangxitong;
    @ViewInject(R.id.Creditinquiry_image_judge)
    private ImageButton xinyongImageButton;
    @ViewInject(R.id.judge_serviceonefragment_six_button)
    private ImageButton guanlian;
    @ViewInject(R.id.shuzifating)
    private ImageButton shuziButton;
    @ViewInject(R.id.judgeservicetwofragment_four_button)
    private ImageButton fourbButton;

    private UserSharedPreferences userSharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.serviceonefragment,container,false);
        // Fills every @ViewInject field by finding its id inside the inflated view. If this did
        // not run before initView, the button fields would still be null and setOnClickListener
        // would throw.
        ViewUtils.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, once the fields are injected and the host activity exists, so
        // the buttons and getActivity() are both available.
        initView();
        userSharedPreferences = new UserSharedPreferences(getActivity());
    }
    
    public void initView(){
        shenpanxitong.setOnClickListener(this);
        zhixingxitong.setOnClickListener(this);
        xinfangxitong.setOnClickListener(this);
        sifachakong.setOnClickListener(this);
        guanlian.setOnClickListener(this);
        shuziButton.setOnClickListener(this);
        xinyongImageButton.setOnClickListener(this);
        fourbButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case builds an explicit Intent from the host activity to one target class. An id
        // that matches no case falls to default and does nothing.
        switch (v.getId()){
            case R.id.judge_serviceonefragment_one_button:
                //审判系统
                Intent intent = new Intent(getActivity(),Judge_trailsystem_main.class);
                startActivity(intent);
                break;
            case R.id.judge_serviceonefragment_two_button:
                //执行系统
                Intent intents = new Intent();
                intents.setClass(getActivity(),Judge_Executionsystem_main.class);
                startActivity(intents);
                break;
            case R.id.shuzifating:
                Intent intenta = new Intent();
                intenta.setClass(getActivity(), Livebroadcast_Activity.class);
                // Livebroadcast_Activity gets the page to show in "linkurl" and its heading in
                // "title". The other service fragment starts it with the same two keys.
                intenta.putExtra("linkurl","http://m.zj.sifayun.com");
                intenta.putExtra("title","数字法庭");
                startActivity(intenta);
                break;
            case R.id.judge_serviceonefragment_four_button:
                startActivity(new Intent(getActivity(), Judge_sifachakong_one.class));
                break;
            case R.id.judge_serviceonefragment_five_button:
                startActivity(new Intent(getActivity(),Judge_xinfangxitong_top.class));
                break;
            case R.id.judge_serviceonefragment_six_button:
                //网上阅卷
                Intent intent2 = new Intent();
                intent2.setClass(getActivity(), Judge_Wangshangyuejuan_list.class);
                // The other service fragment starts this same list screen with "num" set to 2, so
                // this value of 3 is the only difference between the two entries.
                intent2.putExtra("num",3);
                startActivity(intent2);
                break;
            case R.id.Creditinquiry_image_judge:
                    // Starts the credit inquiry screen with no extras.
                    startActivity(new Intent(getActivity(), Creditinquiry_Activity.class));
                break;
            default:
                break;
        }
    }


}
