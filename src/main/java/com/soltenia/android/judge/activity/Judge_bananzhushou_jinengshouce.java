/*
 * Lists entries fetched from the URL passed in the "flag" extra and opens a tapped entry's content
 * in Judge_LoadingWeb. onCreate sets the title from "flagone" and calls initData. initData's
 * success callback builds both the adapter and the click listener from the same parsed array, so a
 * list position maps directly to an array index.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.Judge_jinengshouce_adapter;
import com.soltenia.android.judge.entity.Judge_jinengshouce;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 技能手册 / 疑难解答列表。"flag" 是列表地址，"flagone" 为 1 是技能手册、2 是疑难解答；
 * 点开一条用 Judge_LoadingWeb 显示它的内容。
 */
public class Judge_bananzhushou_jinengshouce extends Activity implements View.OnClickListener {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.judge_jinengshouce_listview)
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_bananzhushou_jinengshouce);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		back.setOnClickListener(this);
		// INVISIBLE rather than GONE hides the search button but keeps its space in the title bar
		// layout.
		sousuo.setVisibility(View.INVISIBLE);
		Intent intent = getIntent();
		// Any value other than 2, including a missing extra (default 1), shows the skill-manual
		// title.
		text.setText(intent.getIntExtra("flagone", 1) == 2 ? "疑难解答" : "技能手册");
		initData(intent.getStringExtra("flag"));
	}

	private void initData(String url) {
		RequestParams params = new RequestParams();
		// Only the sign parameter is posted, because the list address itself comes from the
		// caller.
		params.addBodyParameter("sign", HttpUtil.sign);
		Helper.Post(url, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				try {
					// Only the "data" array of the response is bound. It is turned back into a
					// string so Helper.jsonToBean can map it to the entity array.
					final Judge_jinengshouce[] data = Helper.jsonToBean(
							new JSONObject(json).getJSONArray("data").toString(), Judge_jinengshouce[].class);
					listView.setAdapter(new Judge_jinengshouce_adapter(Judge_bananzhushou_jinengshouce.this,
							Arrays.asList(data), R.layout.judge_jinengshouce_item));
					listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							Intent intent = new Intent(Judge_bananzhushou_jinengshouce.this, Judge_LoadingWeb.class);
							// temp is fixed at 2 for entries opened from this screen, and the
							// entry's h_content is passed as the url.
							intent.putExtra("temp", 2);
							intent.putExtra("url", data[position].getH_content());
							startActivity(intent);
						}
					});
				} catch (JSONException e) {
					// A malformed response leaves the list empty with no message, whereas a failed
					// request shows a toast.
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String json) {
				Toast.makeText(Judge_bananzhushou_jinengshouce.this, "加载失败！", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener, so any click here finishes the
		// screen.
		finish();
	}
}
