/*
 * Lists family members for the person code passed in the "zybm" extra. onCreate reads the extra,
 * init sets up the title bar, and initGetinfo posts the code to the server. On success the reply
 * is mapped to an entity and its data list is bound to the ListView through an adapter. The list
 * stays empty until a request succeeds.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.Judge_yejidangan_jiashu_adapter;
import com.soltenia.android.judge.entity.JudgeYejidangan_jiashu_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 家属信息界面
 */
public class Judge_Yejidangan_jiashu_list extends Activity {
	@ViewInject(R.id.judge_yejidangan_jiashu_listview)
	private ListView listView;// listView的对象
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;

	/**
	 * Person code from the launching screen; it is the only identifying request parameter and is
	 * null when the extra is missing.
	 */
	private String zybm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_yejidangan_jiashu_list);
		ViewUtils.inject(this);

		Intent i = getIntent();
		// Must be read before initGetinfo, since the request body uses it.
		zybm = i.getStringExtra("zybm");
		init();
		initGetinfo();
	}

	private void init() {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Judge_Yejidangan_jiashu_list.this.finish();
			}
		});
		text.setText("家属信息");
		sousuo.setVisibility(View.INVISIBLE);
	}

	private void initGetinfo() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("zybm", zybm);
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		Helper.Post("http://203.0.113.10/Api/index.php/home/judge/getJsxx", params,
				new OnHandleCallback() {
					@Override
					public void onSuccess(String result) {
						try {
							JSONObject json = new JSONObject(result);
							// The whole reply object is mapped onto the entity, and its data field
							// becomes the adapter's backing list.
							JudgeYejidangan_jiashu_entity entity = Helper
									.jsonToBean(json.toString(),
											JudgeYejidangan_jiashu_entity.class);
							Judge_yejidangan_jiashu_adapter adapter = new Judge_yejidangan_jiashu_adapter(
									Judge_Yejidangan_jiashu_list.this,
									entity.data,
									R.layout.judge_yejidangan_jiashu_item);
							// The adapter is set even when the list is empty, so the view is reset
							// before the toast below.
							listView.setAdapter(adapter);
							if(entity.data.size()==0){
								Toast.makeText(Judge_Yejidangan_jiashu_list.this, "无家属信息！", Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							// Malformed JSON is only logged; no adapter is set and the user sees
							// no message.
							e.printStackTrace();
						}

					}

					@Override
					public void onFailure(String result) {

					}
				});
	}
}
