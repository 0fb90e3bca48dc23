/*
 * Shows the details of one related case, received whole as a Serializable "entity" extra, with no
 * network request. initData sets up the title bar, reads the entity and hands it to initDataEnd.
 * That method calls addView once for each of fourteen fields. Each call inflates a label/value row
 * and appends it to the injected vertical LinearLayout, so the order of the calls is the order on
 * screen.
 */
package com.soltenia.android.judge.executionsystem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltenia.android.judge.entity.Judge_zhixing_guanlian_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 类名：Judge_zhixing_guanlian_info.java
 * 功能：关联案件详情
 */
public class Judge_zhixing_guanlian_info extends Activity {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.judge_zhixing_guanlian_info_layout)
	private LinearLayout layout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_zhixing_guanlian_info);
		ViewUtils.inject(this);
		// initData also runs initTitle, so the title bar is set before the rows are added.
		initData();
	}
	private void initData() {
		initTitle();
		Intent intent = getIntent();
		// Precondition: the launching code must put a bean under "entity", because initDataEnd
		// reads its fields directly.
		Judge_zhixing_guanlian_entity.Judge_zhixing_guanlian_entity_bean entity = (Judge_zhixing_guanlian_entity.Judge_zhixing_guanlian_entity_bean) intent.getSerializableExtra("entity");
		initDataEnd(layout, entity);
	}
	/*
	 * 标题栏设置
	 * */
	private void initTitle() {
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		text.setText("案件详情");
		sousuo.setVisibility(View.INVISIBLE);
	}
	/*
	 * 动态添加View
	 * */
	private void addView(LinearLayout linearLayout,String name,String data){
		// Full width and content height, so each row spans the container and sizes to its text.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
	    // Inflating with a null root drops the row's XML layout params, which is why params are
	    // set explicitly before adding.
	    View view = LayoutInflater.from(this).inflate(R.layout.judge_zhixing_layout, null);
		TextView textView = (TextView)view.findViewById(R.id.judge_zhixing_layout_textone);
		TextView textOne = (TextView)view.findViewById(R.id.judge_zhixing_layout_texttwo);
		// The label gets a colon appended, e.g. a label "X" shows as "X:". The value is shown as
		// is.
		textView.setText(name+":");
		textOne.setText(data);
		view.setLayoutParams(params);
		linearLayout.addView(view);
	}
	/*
	 * 初始化数据加载
	 * */
	private void initDataEnd(LinearLayout layout,Judge_zhixing_guanlian_entity.Judge_zhixing_guanlian_entity_bean entity){
		// Labels come from string resources. The fourteen calls fix the display order, from xh
		// through s_sqr.
		addView(layout, getResources().getString(R.string.xh),entity.xh);
		addView(layout, getResources().getString(R.string.fymc),entity.fymc);
		addView(layout, getResources().getString(R.string.sanh),entity.sanh);
		addView(layout, getResources().getString(R.string.sabh),entity.sabh);
		addView(layout, getResources().getString(R.string.ah),entity.ah);
		addView(layout, getResources().getString(R.string.ajzt),entity.ajzt);
		addView(layout, getResources().getString(R.string.ajzt_mc),entity.ajzt_mc);
		addView(layout, getResources().getString(R.string.cbbm),entity.cbbm);
		addView(layout, getResources().getString(R.string.cbbm_mc),entity.cbbm_mc);
		addView(layout, getResources().getString(R.string.cbr_mc),entity.cbr_mc);
		addView(layout, getResources().getString(R.string.cbrdm),entity.cbrdm);
		addView(layout, getResources().getString(R.string.fydm),entity.fydm);
		addView(layout, getResources().getString(R.string.s_bzxr),entity.s_bzxr);
		addView(layout, getResources().getString(R.string.s_sqr),entity.s_sqr);
	}
}
