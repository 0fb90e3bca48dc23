/*
 * Lets the user search causes of action by keyword and hand the chosen one back to the calling
 * screen. The search button posts the trimmed keyword with the sign. The response is mapped to
 * Lawyer_Anyou_Two; its entries replace the shared list, and their aymc names fill the ListView.
 * Tapping a row returns result code 10 with that entry's name and code, then finishes.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.lawyer.entity.Lawyer_Anyou_Two;
import com.soltenia.android.lawyer.entity.Lawyer_Anyou_Two.Lawyer_Anyou_Son;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//新增立案选择案由
public class InternetForfile_lian_newfile_xuanzeanyou extends Activity implements OnClickListener {
	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRight;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.internetforfile_lian_newfile_xuanzeanyou_edit)
	private EditText anyou;
	@ViewInject(R.id.internetforfile_lian_newfile_xuanzeanyou_sousuo)
	private Button sousuo;
	@ViewInject(R.id.internetforfile_lian_newfile_xuanzeanyou_listview)
	private ListView listView;
	/**
	 * Backs the visible rows; each successful search replaces its contents, and an item position
	 * indexes directly into it.
	 */
	private List<Lawyer_Anyou_Son> list=new ArrayList<Lawyer_Anyou_Son>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internetforfile_lian_newfile_xuanzeanyou);
		ViewUtils.inject(this);
		initData();
	}

	private void initData() {
		mTitleTextView.setText("案由搜索");
		finishButton.setOnClickListener(this);
		// INVISIBLE hides the right title button but keeps its space, so the title stays in place.
		mRight.setVisibility(View.INVISIBLE);
		sousuo.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks from any other view fall through without action.
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		case R.id.internetforfile_lian_newfile_xuanzeanyou_sousuo:
			getAnyou();
			break;
		}
	}

	private void getAnyou() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		// Trimmed so surrounding spaces are not sent as part of the keyword.
		params.addBodyParameter("wd", anyou.getText().toString().trim());
		Helper.Post("http://203.0.113.10/Api/index.php/home/lawyer/lsay",
				params, new OnHandleCallback() {

					@Override
					public void onSuccess(String json) {
						final List<String> liststr=new ArrayList<String>();
						try {
							JSONObject object=new JSONObject(json);
							// Parsing into a JSONObject first means a non-object response throws
							// JSONException before bean mapping is tried.
							Lawyer_Anyou_Two jsonToBean = Helper.jsonToBean(object.toString(), Lawyer_Anyou_Two.class);
							// Clearing before addAll drops the previous search's results, so list
							// and liststr are built index for index.
							list.clear();
							list.addAll(jsonToBean.data);
							for (int i = 0; i < list.size(); i++) {
								liststr.add(jsonToBean.data.get(i).aymc);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(InternetForfile_lian_newfile_xuanzeanyou.this, "案由数据解析失败", Toast.LENGTH_SHORT).show();
							// Returns before a new adapter is set, so the earlier results stay on
							// screen.
							return;
						}
						ArrayAdapter<String> adapter = new ArrayAdapter<String>(
								InternetForfile_lian_newfile_xuanzeanyou.this,
								R.layout.judge_zhixing_anjianchaxun_shaixuan_item,
								R.id.judge_zhixing_anjianchaxun_item_text,
								liststr);
						// Each search installs a fresh adapter and listener, and the listener
						// reads the list as it stands at tap time.
						listView.setAdapter(adapter);
						listView.setOnItemClickListener(new OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								Intent intent = new Intent();
								intent.putExtra("ay_mc",list.get(position).aymc);
								intent.putExtra("aydm",list.get(position).aydm);
								// Result code 10 carries ay_mc and aydm, which the caller reads in
								// onActivityResult.
								setResult(10, intent);
								finish();
							}
						});
					}

					@Override
					public void onFailure(String json) {
						
					}
				});
	}
}
