/*
 * Shows a second grid of image buttons, and each button opens another screen. Layout inflation and
 * xUtils field injection happen in onCreateView, then init() makes this fragment the click
 * listener of the buttons. onClick switches on the clicked view's id. Several cases open the same
 * web-page screen with a "linkurl" and "title" extra, and two cases pass a "num" value of 2 to the
 * reading screens.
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
import com.soltenia.android.judge.activity.Judge_bananzhushou_two;
import com.soltenia.android.judge.activity.Judge_wangshangyuejuan;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Indevelopment_Activity;
import com.soltenia.android.provincialhighcourt.activity.Livebroadcast_Activity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class JudgeServiceTwoFragment extends Fragment implements View.OnClickListener{

    @ViewInject(R.id.judgeservicetwofragment_two_button)
    private ImageButton songda;

    @ViewInject(R.id.judgeservicetwofragment_one_button)
    private ImageButton yuejuan;

    //公报案例
    @ViewInject(R.id.judgeservicetwofragment_sfgk_button)
    private ImageButton sfgkImageButton;

    @ViewInject(R.id.judgeservicetwofragment_five_button)
    private ImageButton ankuan;

    @ViewInject(R.id.judgeservicetwofragment_six_button)
    private ImageButton bananzhushou;

    @ViewInject(R.id.judgeservicetwofragment_seven_button)
    private ImageButton fivebButton;

    /**
     * The id carries the first service fragment's prefix but is looked up in this fragment's
     * layout. onClick matches it by that same id in its last case.
     */
    @ViewInject(R.id.judge_serviceonefragment_seven_button)
    private ImageButton serButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.judgeservicetwofragment, container, false);
        // Fills the annotated ImageButton fields from the inflated view. init() depends on this,
        // since it calls setOnClickListener on each of them.
        ViewUtils.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are set here, after onCreateView has injected the fields, so none of the
        // buttons are null yet.
        init();
    }

    public void init(){
        songda.setOnClickListener(this);
        yuejuan.setOnClickListener(this);
        sfgkImageButton.setOnClickListener(this);
        ankuan.setOnClickListener(this);
        bananzhushou.setOnClickListener(this);
        fivebButton.setOnClickListener(this);
        serButton.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Any id without a case goes to default and is
        // ignored.
        switch (v.getId()){
            case R.id.judgeservicetwofragment_sfgk_button:
                //公报案例
                Intent intent1 = new Intent();
                // Livebroadcast_Activity reads the page address from "linkurl" and its heading
                // from "title", the same two keys used by the other cases that open it.
                intent1.setClass(getActivity(), Livebroadcast_Activity.class);
                intent1.putExtra("linkurl","http://gongbao.court.gov.cn/");
                intent1.putExtra("title","公报案例");
                startActivity(intent1);
                break;
            case R.id.judgeservicetwofragment_one_button:
                //网上阅卷
                Intent intent2 = new Intent(getActivity(),Judge_Wangshangyuejuan_list.class);
                // "num" is 2 here, while the first service fragment opens this list screen with 3.
                intent2.putExtra("num",2);
                startActivity(intent2);
                break;
            case R.id.judgeservicetwofragment_two_button:
                //Web送达
                startActivity(new Intent(getActivity(), Indevelopment_Activity.class));
                break;
            case R.id.judgeservicetwofragment_six_button:
                startActivity(new Intent(getActivity(), Judge_bananzhushou_two.class));
                break;
            case R.id.judgeservicetwofragment_five_button:
                //跳转到网上阅卷并带上变量
                Intent intentan = new Intent(getActivity(),Judge_wangshangyuejuan.class);
                intentan.putExtra("num",2);
                startActivity(intentan);
                break;
            case R.id.judgeservicetwofragment_seven_button:
                Intent intentww = new Intent();
                intentww.setClass(getActivity(),Livebroadcast_Activity.class);
                // Opens a fixed address on a numeric host in the same web-page screen, titled for
                // the laws section.
                intentww.putExtra("linkurl","http://203.0.113.1/Msearch?Menu=LAW&Lib=CHL");
                intentww.putExtra("title","法律法规");
                startActivity(intentww);
                break;
            case R.id.judge_serviceonefragment_seven_button:
                //网上法庭
                Intent intent2x = new Intent();
                intent2x.setClass(getActivity(),Livebroadcast_Activity.class);
                // The last web entry uses the same screen and extra keys as the other pages.
                intent2x.putExtra("linkurl", "http://www.zjwsft.gov.cn/portal/main/domain/index.htm");
                intent2x.putExtra("title", "网上法庭");
                startActivity(intent2x);
                break;
            default:
                break;
        }
    }
}
