/*
 * Lawyer screen that, on creation, posts two server requests keyed by the signed-in lawyer's zyzh
 * from LawyerInfoLogin: a first page of 10 records with blank filters, and a second query with
 * ajztlx set to 1.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

public class LawyerForYuYue extends Activity {
	@ViewInject(R.id.lawyerfor_yuyue_refreshlayout)
	private PullToRefreshLayoutOne refreshLayout;
	@ViewInject(R.id.lawyerfor_yuyue_listview)
	private ListView listView;
	private LawyerInfoLogin user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lawyerforyuyue);
		// The user must be built before both requests, because each one reads getZyzh from it.
		user = new LawyerInfoLogin(this);
		initData();
		initDataOne();
	}
	
	private void initData() {
		// Only ls_zyzh narrows the results; the court, case and type filters are sent as empty
		// strings.
		RequestParams params = new RequestParams();
		params.addBodyParameter("fybm1", "");
		params.addBodyParameter("ahdm", "");
		params.addBodyParameter("xfbglx", "");
		params.addBodyParameter("ls_zyzh", user.getZyzh());
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", "1");
		params.addBodyParameter("sign", "YOUR_SIGN");
		Helper.Post("http://203.0.113.10/Api/index.php/home/Common/getKtgg", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String data) {
				
			}

			@Override
			public void onFailure(String data) {
				
			}
		});
	}
	
	private void initDataOne() {
		// This request sends no paging fields, only the lawyer's zyzh and the status value 1.
		RequestParams params = new RequestParams();
		params.addBodyParameter("ls_zyzh", user.getZyzh());
		params.addBodyParameter("ajztlx", "1");
		params.addBodyParameter("sign", "YOUR_SIGN");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/lawyer/getAjslByLs2", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String data) {
				
			}

			@Override
			public void onFailure(String data) {
				
			}
		});
		
	}
	
	
}
