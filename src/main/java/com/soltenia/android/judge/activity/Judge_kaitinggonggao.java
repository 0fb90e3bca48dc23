/*
 * Shows a list of Kaitinggonggao records fetched for the signed-in user. It reads the stored user
 * JSON from the "user" shared preferences and takes its oa_userid. It posts that id to a fixed
 * endpoint and parses the response's "data" array into objects. The list view gets its adapter
 * only after a successful parse, so the list stays empty on any failure.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.Kaitinggonggao_adapter;
import com.soltenia.android.judge.entity.Kaitinggonggao;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Judge_kaitinggonggao extends Activity{
	@ViewInject(R.id.judge_kaitinggonggao_listview)
	private ListView listView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_kaitinggonggao);
		ViewUtils.inject(this);
		initdata();
	}
	private void initdata() {
		// If the stored text is not a JSON object holding oa_userid, the exception is only logged.
		// userid then stays null, and the request is still sent.
		SharedPreferences sp=getSharedPreferences("user",Context.MODE_PRIVATE);
		String useerstring=sp.getString("userxinxi", "");
		String userid=null;
		try {
			JSONObject object=new JSONObject(useerstring);
			userid=object.getString("oa_userid");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("oa_userid", userid);
		params.addBodyParameter("sign", "YOUR_SIGN");
		HttpUtils utils = new HttpUtils();
		// The socket timeout is given in milliseconds, so 10,000,000 ms is roughly 2.8 hours.
		utils.configSoTimeout(10000000);
		try {
			utils.send(HttpRequest.HttpMethod.POST, "http://203.0.113.10/Api/index.php/home/Common/getKtgg",
					params, new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							// Shows the failure message text passed in by the library.
							Toast.makeText(Judge_kaitinggonggao.this, arg1, Toast.LENGTH_SHORT).show();
						}
						
						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							// A response without a "data" array throws here. The exception is
							// logged and no adapter is set.
							try {
								JSONObject object = new JSONObject(arg0.result);
								JSONArray array = object.getJSONArray("data");
								Kaitinggonggao[] notices=Helper.jsonToBean(array.toString(), Kaitinggonggao[].class);
								List<Kaitinggonggao> list = new ArrayList<Kaitinggonggao>();
								// Copies the parsed array into a List, because the adapter
								// constructor takes a List.
								for (int i = 0; i < notices.length; i++) {
									Kaitinggonggao kaitinggonggao = notices[i];
									list.add(kaitinggonggao);
								}
								// Each row is inflated from judge_kaitinggonggao_listview_item.
								listView.setAdapter(new Kaitinggonggao_adapter(Judge_kaitinggonggao.this, list,R.layout.judge_kaitinggonggao_listview_item));
							} catch (JSONException e) {
									e.printStackTrace();
								}
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
