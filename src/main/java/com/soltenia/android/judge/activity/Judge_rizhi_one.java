/*
 * Builds a fixed set of form body parameters when the screen is created and posts them through
 * Helper.Post, whether or not the button is ever pressed. The confirm button opens the weekly log
 * screen Judge_rizhi_two. No state is kept between the request and the button.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

public class Judge_rizhi_one extends Activity implements View.OnClickListener {

	@ViewInject(R.id.judge_rizhi_one_queding)
	private Button queding;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_rizhi_one);
        // The button field is null until injection runs, so init must come after it.
        ViewUtils.inject(this);
        init();
	}
    
    /**
     * Each call both registers the listener and posts the request again.
     */
    public void init(){
    	queding.setOnClickListener(this);
    	initData();
    }
    private void initData(){
    	//提交信访查询参数，返回结果不做处理
    	RequestParams params=new RequestParams();
    	//个人信息（名字、联系电话和证件号码）
    	params.addBodyParameter("xm", "测试用户");
    	params.addBodyParameter("xfah", "(2000)浙民信字第00000号");
    	params.addBodyParameter("lxdh", "13800000000");
    	params.addBodyParameter("zjhm", "000000000000000000");
    	//法院
    	params.addBodyParameter("jbfy", "嘉兴市中级人民法院");
    	params.addBodyParameter("saah", "（2000）浙嘉民终字第00000号");
    	params.addBodyParameter("sign", "YOUR_SIGN");
    	Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getXF_fy", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {

			}
			@Override
			public void onFailure(String json) {

			}
    	});
    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.judge_rizhi_one_queding:
			// finish() is not called, so this screen stays on the back stack and Back from the log
			// screen returns here.
			startActivity(new Intent(Judge_rizhi_one.this,Judge_rizhi_two.class));
			break;

		default:
			break;
		}		
	}
}
