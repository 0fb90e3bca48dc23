/*
 * A menu screen for credit searches: a back button and six image tiles, each of which opens
 * Livebroadcast_Activity for a different search page. The activity is the click listener for all
 * seven buttons, and onClick chooses the action by view id. Every tile puts the same two extras on
 * its Intent, "linkurl" and "title", and only their values differ. onCreate must call
 * setContentView, then ViewUtils.inject, then initView, because the injected fields stay null
 * until the layout is inflated and injected.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 信用查询
 */

public class Creditinquiry_Activity extends Activity implements View.OnClickListener {


    @ViewInject(R.id.titlebar_finish)
    private ImageButton finishButton;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRightButton;
    @ViewInject(R.id.titlebar_textview)
    private TextView titleTextView;
    @ViewInject(R.id.crediti_shengnei ) private ImageButton    shengneImageButton;
    @ViewInject(R.id.crediti_shengwai) private ImageButton  shengwaiImageButton;
    @ViewInject(R.id.crediti_geren) private ImageButton gerenImageButton;
    @ViewInject(R.id.crediti_zhengfu) private ImageButton   zhengfuImageButton;
    @ViewInject(R.id.crediti_zuzhi) private ImageButton  zuzhiImageButton;
    @ViewInject(R.id.crediti_dangwei)private ImageButton  danweiImageButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creditinquiry_layout);
        // Injection looks the ids up in the content view, so it has to follow setContentView;
        // initView comes after it because it dereferences the injected buttons.
        ViewUtils.inject(this);
        initView();
    }

    private void initView() {
        ScreenUtils.setTransparentStatusBar(this);
        titleTextView.setText("信用查询");
        // INVISIBLE, unlike GONE, keeps the right button's space in the title bar, so the title's
        // placement does not change when the button is hidden.
        mRightButton.setVisibility(View.INVISIBLE);
        finishButton.setOnClickListener(this);
        shengneImageButton.setOnClickListener(this);
        shengwaiImageButton.setOnClickListener(this);
        gerenImageButton.setOnClickListener(this);
        zhengfuImageButton.setOnClickListener(this);
        zuzhiImageButton.setOnClickListener(this);
        // Each tile gets this activity as its listener, so a new tile needs both a line here and a
        // case in onClick, or tapping it does nothing.
        danweiImageButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids that match no case are ignored, so a view that registers this listener without
        // having a case here does nothing when tapped.
        switch (view.getId()) {

            case R.id.titlebar_finish:
                finish();
                break;
            case R.id.crediti_shengnei:
                // Each case builds a new explicit Intent aimed at Livebroadcast_Activity, and the
                // page to open and its title travel only as the two string extras.
                Intent intent=new Intent();
                intent.setClass(Creditinquiry_Activity.this,Livebroadcast_Activity.class);
                intent.putExtra("linkurl","http://xyzj.zjcredit.gov.cn/zjcreditzwfw/mobile/enterpriseSearch.jsp");
                intent.putExtra("title","省内企业");
                startActivity(intent);
                break;
            case R.id.crediti_shengwai:
                Intent intent1=new Intent();
                intent1.setClass(Creditinquiry_Activity.this,Livebroadcast_Activity.class);
                intent1.putExtra("linkurl","http://xyzj.zjcredit.gov.cn/zjcreditzwfw/mobile/otherSearch.jsp");
                intent1.putExtra("title","省外企业");
                startActivity(intent1);
                break;
            case R.id.crediti_geren:
                Intent intent2=new Intent();
                intent2.setClass(Creditinquiry_Activity.this,Livebroadcast_Activity.class);
                intent2.putExtra("linkurl","http://xyzj.zjcredit.gov.cn/zjcreditzwfw/mobile/personCreditTips.jsp");
                intent2.putExtra("title","个人查询");
                startActivity(intent2);
                break;
            case R.id.crediti_zhengfu:
                Intent intent3=new Intent();
                intent3.setClass(Creditinquiry_Activity.this,Livebroadcast_Activity.class);
                // The three organisation searches use the same page and differ only by the lb
                // query value, so these three cases vary only in that value and in the title.
                intent3.putExtra("linkurl","http://xyzj.zjcredit.gov.cn/zjcreditzwfw/mobile/noneSearch.jsp?lb=z");
                intent3.putExtra("title","政府机关");
                startActivity(intent3);
                break;
            // This id is the one bound to the danweiImageButton field, so it is the unit tile even
            // though the id is spelled differently.
            case R.id.crediti_dangwei:
                Intent intent4=new Intent();
                intent4.setClass(Creditinquiry_Activity.this,Livebroadcast_Activity.class);
                intent4.putExtra("linkurl","http://xyzj.zjcredit.gov.cn/zjcreditzwfw/mobile/noneSearch.jsp?lb=s");
                intent4.putExtra("title","事业单位");
                startActivity(intent4);
                break;
            case R.id.crediti_zuzhi:
                Intent intent5=new Intent();
                intent5.setClass(Creditinquiry_Activity.this,Livebroadcast_Activity.class);
                intent5.putExtra("linkurl","http://xyzj.zjcredit.gov.cn/zjcreditzwfw/mobile/noneSearch.jsp?lb=n");
                intent5.putExtra("title","社团组织");
                startActivity(intent5);
                break;

        }
    }
}
