/*
 * Shows the details of one leave record that the starting Intent passes as a serialized
 * QingJiaEntity under the key "entity". onCreate inflates the layout, lets xUtils fill the
 * @ViewInject fields, then init sets up the title bar and initData copies the entity's values into
 * the TextViews. The two date values are cut to the part before the first space, and the two
 * period values turn the codes "1" and "2" into morning and afternoon labels.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.judge.entity.QingJiaEntity;
import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class Judge_qingjiaxiangqing extends Activity implements View.OnClickListener {
    @ViewInject(R.id.titlebar_finish)
    private ImageButton back;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton sousuo;
    @ViewInject(R.id.titlebar_textview)
    private TextView text;

    @ViewInject(R.id.judge_qingjiaxiangqing_bsc010)
    private TextView bsc010;
    @ViewInject(R.id.judge_qingjiaxiangqing_aad024)
    private TextView aad024;
    @ViewInject(R.id.judge_qingjiaxiangqing_aad025)
    private TextView aad025;
    @ViewInject(R.id.judge_qingjiaxiangqing_aad026)
    private TextView aad026;
    @ViewInject(R.id.judge_qingjiaxiangqing_aad029)
    private TextView mTextView;
    @ViewInject(R.id.judge_qingjiaxiangqing_aad030)
    private TextView aad030;
    @ViewInject(R.id.judge_qingjiaxiangqing_aad031)
    private TextView aad031;
    @ViewInject(R.id.judge_qingjiaxiangqing_aad032)
    private TextView aad032;
    @ViewInject(R.id.judge_qingjiaxiangqing_aad033)
    private TextView aad033;
    @ViewInject(R.id.judge_qingjiaxiangqing_aad034)
    private TextView aad034;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_qingjiaxiangqing);
        // Injection must follow setContentView, because xUtils looks the annotated ids up in the
        // inflated layout; until it runs every @ViewInject field is null.
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        back.setOnClickListener(this);
        text.setText("请假详情");
        // INVISIBLE rather than GONE, so the hidden search button still keeps its space in the
        // title bar.
        sousuo.setVisibility(View.INVISIBLE);
        initData();
    }
    private void initData() {
        // The cast assumes the caller put a QingJiaEntity under "entity".
        QingJiaEntity entity = (QingJiaEntity) getIntent().getSerializableExtra("entity");
        bsc010.setText(entity.getBsc010());
        String aad024Text=entity.getAad024();
        String aad025Text=entity.getAad025();
        entity.getAae036();
        entity.getAae136();
        //只显示空格前的日期部分
        if(aad024Text!=null){
            // A value like "yyyy-MM-dd HH:mm:ss" splits into two parts and only the first is
            // shown; a value with no space yields one part and is shown whole.
            String[] ts=aad024Text.split(" ");
        	aad024.setText(ts[0]);
        }
        //只显示空格前的日期部分
        if(aad025Text!=null){
        	String[] tss=aad025Text.split(" ");
            aad025.setText(tss[0]);
        }
        //处理时间点
        String aad031Text=entity.getAad031();
        if(aad031Text!=null){
        	// "1" shows 上午 and "2" shows 下午, any other value is shown as it is, and null leaves
        	// the layout's own text in place.
        	if("1".equals(aad031Text)){
        		aad031.setText("上午");
        	}else if("2".equals(aad031Text)){
        		aad031.setText("下午");
        	}else{
        		aad031.setText(aad031Text);
        	}
        }
        //处理时间点
        String aad032Text=entity.getAad032();
        if(aad032Text!=null){
        	if("1".equals(aad032Text)){
        		aad032.setText("上午");
        	}else if("2".equals(aad032Text)){
        		aad032.setText("下午");
        	}else{
        		aad032.setText(aad032Text);
        	}
        }
        aad026.setText(entity.getAad026());
        aad030.setText(entity.getAad030());
        aad033.setText(entity.getAad033());
        aad034.setText(entity.getAad034());
        mTextView.setText(entity.getAad029());
    }
    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so it is the only id handled.
        switch (v.getId()) {
            case R.id.titlebar_finish:
                finish();
                break;
            default:
                break;
        }
    }
}
