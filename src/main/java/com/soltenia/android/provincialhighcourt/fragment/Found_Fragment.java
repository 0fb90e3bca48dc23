/*
 * Builds a discovery screen with a title bar, three icon buttons and a list whose rows are fetched
 * from the server once the host activity exists. onCreateView inflates and injects the layout only
 * on its first call. onActivityCreated wires the listeners, starts the fetch and attaches an
 * adapter over the shared list field, and the fetch callback refills that same list. Taps lead to
 * other activities. The popup's scan entry starts CaptureActivity with request code 0, and its
 * result comes back through onActivityResult as a toast.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.FoundContentActivity;
import com.soltenia.android.provincialhighcourt.activity.FoundSocialActivity;
import com.soltenia.android.provincialhighcourt.activity.JudgeLogin_Activity;
import com.soltenia.android.provincialhighcourt.activity.MorePopWindow;
import com.soltenia.android.provincialhighcourt.activity.Searchfunction_Activity;
import com.soltenia.android.provincialhighcourt.adapter.Found_Adapter;
import com.soltenia.android.provincialhighcourt.bean.FoundDatabean;
import com.soltenia.android.provincialhighcourt.canvasview.ScrollviewListview;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.zxing.CaptureActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

public class Found_Fragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton mLeftButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRight;
	@ViewInject(R.id.titlebar_login)
	private Button mLogin;
	@ViewInject(R.id.found_weixing)
	private ImageButton Weixing;
	@ViewInject(R.id.found_weibo) 
	private ImageButton Weibo;
	@ViewInject(R.id.found_intel)
	private ImageButton Intel;

	/**
	 * Kept across onCreateView calls so the layout is inflated and injected once; later calls
	 * return this same view.
	 */
	private View contentView;
	@ViewInject(R.id.found_listview)
	private ScrollviewListview mListView;
	/**
	 * Backing data shared by the adapter and the network callback; it starts empty and is refilled
	 * in place, never reassigned, so the adapter keeps seeing the current rows.
	 */
	private List<FoundDatabean.FoundData> list = new LinkedList<FoundDatabean.FoundData>();
	private Found_Adapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// On a repeat call the cached view is returned as it is, so the @ViewInject fields still
		// point at the views from the first inflation.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.found_layout, container,
					false);
			ViewUtils.inject(this, contentView);
		}
		return contentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mListView.setFocusable(false);
		initView();
		initData();
		// The adapter gets the list reference itself, which is why onSuccess only has to clear,
		// add and notify.
		adapter = new Found_Adapter(getActivity(), list,
				R.layout.courtimage_listview_item);
		mListView.setAdapter(adapter);
		// Color 0 is fully transparent, so pressed rows show no selector highlight.
		mListView.setSelector(new ColorDrawable(0));

	}

	private void initData() {
		RequestParams params = new RequestParams();
		// The request's only body parameter is the shared sign value from HttpUtil.
		params.addBodyParameter("sign", HttpUtil.sign);
		Helper.Post(HttpUtil.getNav, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				FoundDatabean bean = Helper.jsonToBean(json,
						FoundDatabean.class);
				// Clearing first keeps a repeated fetch from appending duplicate rows.
				list.clear();
				list.addAll(bean.data);
				adapter.notifyDataSetChanged();
			}

			// A failed request leaves the list as it was, which is empty on first load.
			@Override
			public void onFailure(String json) {
			}
		});
	}

	private void initView() {
		mLeftButton.setVisibility(View.GONE);
		mLogin.setVisibility(View.VISIBLE);
		mLogin.setOnClickListener(this);
		mTitleTextView.setText("发现");
		mLogin.setVisibility(View.INVISIBLE);

		mRight.setImageResource(R.drawable.jiahao);
		mRight.setOnClickListener(this);

		mListView.setOnItemClickListener(this);
		Intel.setOnClickListener(this);
		Weibo.setOnClickListener(this);
		Weixing.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_login:
			Intent intent = new Intent(getActivity(), JudgeLogin_Activity.class);
			startActivity(intent);
			break;
		case R.id.titlebar_seclent:

			// A new popup is built on each tap and anchored to the right title button; both of its
			// listeners dismiss it after starting their activity.
			final MorePopWindow morePopWindow = new MorePopWindow(getActivity());
			morePopWindow.showPopupWindow(mRight);
			morePopWindow.setSaoyisaoListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Request code 0 is the value onActivityResult checks to recognise a scan
					// result.
					startActivityForResult(new Intent(getActivity(),
							CaptureActivity.class), 0);
					morePopWindow.dismiss();

				}
			});
			morePopWindow.setSearchListenter(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(),
							Searchfunction_Activity.class);
					startActivity(intent);
					morePopWindow.dismiss();
				}
			});
			break;
		case R.id.found_weixing:
			// The three social buttons open the same activity and differ only in the sid extra (1,
			// 2 or 3) and the title text.
			Intent intent3 =new Intent();
			intent3.setClass(getActivity(), FoundSocialActivity.class);
			intent3.putExtra("sid", "1");
			intent3.putExtra("title", "微信");
			startActivity(intent3);
			break;
		case R.id.found_weibo:
			Intent intent4 =new Intent();
			intent4.setClass(getActivity(), FoundSocialActivity.class);
			intent4.putExtra("sid", "2");
			intent4.putExtra("title", "微博");
			startActivity(intent4);
			break;
		case R.id.found_intel:
			Intent intent5 =new Intent();
			intent5.setClass(getActivity(), FoundSocialActivity.class);
			intent5.putExtra("sid", "3");
			intent5.putExtra("title", "网站");
			startActivity(intent5);
			break;
			
		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), FoundContentActivity.class);
		// arg2 is the tapped position and is used directly as an index into list, so rows map
		// one-to-one onto list entries.
		intent.putExtra("id", list.get(arg2).id);
		intent.putExtra("title", list.get(arg2).name);
		// Position 0 sends titleid 1560 and every other position sends 1561; for example, tapping
		// the third row (arg2 = 2) passes 1561.
		if (arg2==0) {
			intent.putExtra("titleid", "1560");
		}else {
			intent.putExtra("titleid", "1561");
		}
		startActivity(intent);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK reply to request 0 shows the scanned text; a cancelled scan or any
		// other request code falls through to the no-result toast.
		if (requestCode == 0) {
			// 处理扫描结果（在界面上显示）
			if (Activity.RESULT_OK == resultCode) {
				Toast.makeText(getActivity(), data.getStringExtra("result"),
						Toast.LENGTH_LONG).show();
				return;
			}

		}
		Toast.makeText(getActivity(), "无扫描结果", Toast.LENGTH_LONG).show();
	}
}
