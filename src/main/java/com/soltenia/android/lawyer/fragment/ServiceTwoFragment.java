/*
 * Shows the lawyer-side service screen as a set of image buttons and turns each tap into an
 * Activity launch. The seven button fields are filled by annotation injection in onCreateView.
 * onActivityCreated then calls init, which makes this fragment the click listener of every button
 * and sets the document-template button's visibility from the app-wide login role. onClick
 * switches on the tapped view's id and builds an Intent carrying the extras that the target screen
 * reads. Listeners can only be attached after injection has filled the fields, so init must not
 * run before onCreateView.
 */
package com.soltenia.android.lawyer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.soltenia.android.judge.activity.Judge_bananzhushou_two;
import com.soltenia.android.lawyer.activity.InternetForFile_myfile;
import com.soltenia.android.lawyer.activity.OnlineadviceList;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Documenttemplate_Activity;
import com.soltenia.android.provincialhighcourt.activity.Livebroadcast_Activity;
import com.soltenia.android.provincialhighcourt.activity.SeeCase_Activity;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ServiceTwoFragment extends Fragment implements View.OnClickListener {

    /**
     * Each annotated field is filled by ViewUtils.inject from the layout inflated in onCreateView,
     * and init dereferences all seven, so each of these ids must exist in that layout.
     */
    @ViewInject(R.id.lawyer_servicethreefragment_dianxinganjian)
    private ImageButton dianxing;
    @ViewInject(R.id.lawyer_servicethreefragment_jisuangongju)
    private ImageButton jisuan;
    @ViewInject(R.id.lawyer_servicethreefragment_wenshumuban)
    private ImageButton muban;
    @ViewInject(R.id.lawyer_servicethreefragment_tingshendianbo)
    private ImageButton dianbo;

    @ViewInject(R.id.servicetwofragment_one_button)//案件
    private ImageButton guanliananjian;
   @ViewInject(R.id.servicefragment_spfile) //审判文件
    private ImageButton SpFileImageButton;
    @ViewInject(R.id.sqzx_imgbutton)//申请在线咨询
    private ImageButton SqzxImageButton;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it twice.
        View view = inflater.inflate(R.layout.servicetwofragment, container, false);
        // Injection has to run on the freshly inflated view before any button field is used,
        // because the fields stay unset until then.
        ViewUtils.inject(this, view); // 这句话一定要添上。
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By the time onActivityCreated runs, onCreateView has already returned and injection is
        // done, so init can safely reach every button.
        init();
    }
    public void init() {
        muban.setOnClickListener(this);
        guanliananjian.setOnClickListener(this);
        dianxing.setOnClickListener(this);
        jisuan.setOnClickListener(this);
        dianbo.setOnClickListener(this);
        SpFileImageButton.setOnClickListener(this);
        SqzxImageButton.setOnClickListener(this);
        // Logionand is static state shared through MyApplication, and the constant is on the left
        // so a null role falls through to VISIBLE. INVISIBLE, unlike GONE, keeps the button's
        // space, so the other buttons do not shift.
        if("lawyer".equals(MyApplication.Logionand)) {
            muban.setVisibility(View.INVISIBLE);
        }else {
            muban.setVisibility(View.VISIBLE);
        }

    }

    //事件处理函数
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.servicetwofragment_one_button:    //案件列表
                Intent intent = new Intent(getActivity(),
                        InternetForFile_myfile.class);
                // The case list receives an int under temp, the type code "6" as a string under
                // ztlx, and a fixed string under dsr_zjh. The receiving screen has to read temp
                // with getIntExtra and the other two as strings.
                intent.putExtra("temp", 5);
                intent.putExtra("ztlx","6");
                intent.putExtra("dsr_zjh","145238650");
                startActivity(intent);
                break;
            case R.id.servicefragment_spfile:  //审判文件
                Intent intents= new Intent();
                // This case and the 庭审点播 case both open Livebroadcast_Activity and differ only in
                // the page address under linkurl and the title text.
                intents.setClass(getActivity(),Livebroadcast_Activity.class);
                intents.putExtra("linkurl","http://www.court.gov.cn/shenpan.html");
                intents.putExtra("title","审判文件");
                startActivity(intents);
                break;
            case R.id.sqzx_imgbutton://申请在线
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), OnlineadviceList.class);
                // OnlineadviceList receives both a type tag and the endpoint to load, so the same
                // list screen can be pointed at different server lists.
                intent1.putExtra("type", "sqzx");
                intent1.putExtra("url", "http://203.0.113.1/Api/index.php/Home/lawyer/getAjxx_sqzxListByLs");
                startActivity(intent1);
                break;

            case R.id.lawyer_servicethreefragment_dianxinganjian: // 典型案件
                startActivity(new Intent(getActivity(), SeeCase_Activity.class));
                break;
            case R.id.lawyer_servicethreefragment_tingshendianbo://庭审点播
                Intent intents1= new Intent();
                intents1.setClass(getActivity(),Livebroadcast_Activity.class);
                intents1.putExtra("linkurl","http://m.zj.sifayun.com");
                intents1.putExtra("title","庭审点播");
                startActivity(intents1);
                break;

            case R.id.lawyer_servicethreefragment_jisuangongju: // 计算工具
                Intent intent2 = new Intent();
                intent2.setClass(getActivity(), Judge_bananzhushou_two.class);
                // The extra key is spelled falg and must match the key Judge_bananzhushou_two
                // reads, or the value "public" is not seen.
                intent2.putExtra("falg", "public");
                startActivity(intent2);
                break;

            case R.id.lawyer_servicethreefragment_wenshumuban: // 文书模版
                startActivity(new Intent(getActivity(),  Documenttemplate_Activity.class));
                break;
            // Taps on any id not listed above do nothing.
            default:
                break;
        }
    }

}
