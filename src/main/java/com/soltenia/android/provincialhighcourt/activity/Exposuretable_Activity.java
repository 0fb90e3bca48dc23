/*
 * An enforcement-exposure menu that routes each image button to another screen. Three restriction
 * tiles all open Restrictedexit_Activity and tell it apart only by the "titlename" and "type"
 * string extras. The dishonest-list tile opens Livebroadcast_Activity with a web page and a title.
 * The exposure-board button starts ExposuretableFragment with no extras, and the back button
 * finishes this screen.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.fragment.ExposuretableFragment;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 执行曝光
 */

public class Exposuretable_Activity extends Activity implements View.OnClickListener {


    @ViewInject(R.id.titlebar_finish)private ImageButton mFinishButton;
    @ViewInject(R.id.baoguangtai_btn)private ImageButton  mButton;//曝光台
    @ViewInject(R.id.titlebar_textview)private TextView  titleTextView;//标题
    @ViewInject(R.id.titlebar_seclent)private ImageButton mRigthButton;//右边按钮
    @ViewInject(R.id.xianzhichujing)private ImageButton xianzhiButton;//限制出境
    @ViewInject(R.id.dishonestye_imagebutton)private ImageButton Dishoneystyle;//失信被执行人名单
    @ViewInject(R.id.xianzhizhaobiao) private ImageButton xianzhizhaotoubiao;//限制招投标
    @ViewInject(R.id.xianzhigaoxiaofei)private ImageButton xiangzgaoxiaofei;//限制高消费
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exposuretable_layout);
        // Injection must still follow setContentView, because the @ViewInject ids are looked up in
        // exposuretable_layout.
        ScreenUtils.setTransparentStatusBar(this);
        ViewUtils.inject(this);
        initView();
    }

    private void initView() {
        titleTextView.setText("执行曝光");
        // Replaces the default back icon with phcfinish, and does so only on this screen.
        mFinishButton.setImageResource(R.drawable.phcfinish);
        mRigthButton.setVisibility(View.INVISIBLE);
        mFinishButton.setOnClickListener(this);
        mButton.setOnClickListener(this);
        xianzhiButton.setOnClickListener(this);
        Dishoneystyle.setOnClickListener(this);
        xianzhizhaotoubiao.setOnClickListener(this);
        xiangzgaoxiaofei.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.titlebar_finish:
                Exposuretable_Activity.this.finish();
                break;
            case R.id.baoguangtai_btn:
                // This is started like an activity, with no extras, so it receives nothing from
                // this menu.
                Intent intent=new Intent(Exposuretable_Activity.this, ExposuretableFragment.class);
                startActivity(intent);
                break;
            case R.id.xianzhichujing:
                Intent intent1=new Intent();
                intent1.setClass(Exposuretable_Activity.this,Restrictedexit_Activity.class);
                intent1.putExtra("titlename","限制出境");
                // The type codes are passed as strings ("1", "2" and "3"), so the receiver has to
                // read them with getStringExtra. getIntExtra would return its default value
                // instead.
                intent1.putExtra("type","2");
                startActivity(intent1);
                break;
            case R.id.dishonestye_imagebutton:
                Intent intents = new Intent();
                // This tile opens the web list in Livebroadcast_Activity, not
                // Dishonestyexecutedlist_Activity, and uses the same "linkurl" and "title" keys as
                // the credit-search menu.
                intents.setClass(Exposuretable_Activity.this,Livebroadcast_Activity.class);
                intents.putExtra("linkurl","http://shixin.court.gov.cn/");
                intents.putExtra("title","失信被执行人名单");
                startActivity(intents);
                break;
            case R.id.xianzhizhaobiao:
                Intent intent2=new Intent();
                intent2.setClass(Exposuretable_Activity.this,Restrictedexit_Activity.class);
                // Each restriction tile sends the same title it shows, so the target screen's
                // title always matches the tile that was tapped.
                intent2.putExtra("titlename","限制招投标");
                intent2.putExtra("type","3");
                startActivity(intent2);
                break;
            case R.id.xianzhigaoxiaofei:
                Intent intent3=new Intent();
                intent3.setClass(Exposuretable_Activity.this,Restrictedexit_Activity.class);
                intent3.putExtra("titlename","限制高消费");
                intent3.putExtra("type","1");
                startActivity(intent3);
                break;
        }
    }
}
