/*
 * Fetches an article list once the activity exists, posting only the sign to getUrl. The reply's
 * data array becomes Zhejiangshenpan objects shown with one row layout. A tap opens
 * Judge_fayuandiaoyan_one with that article's url and title. Subclasses change only getUrl.
 */
package com.soltenia.android.judge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.soltenia.android.judge.activity.Judge_fayuandiaoyan_one;
import com.soltenia.android.judge.adapter.Judge_zhejiangshenpan_adapter;
import com.soltenia.android.judge.entity.Zhejiangshenpan;
import com.soltenia.android.judge.helper.JudgeUtil;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 浙江审判：文章列表，点开一篇用 Judge_fayuandiaoyan_one 显示网页。
 */
public class Judge_zhejiangshenpan_fragment extends Fragment {
	@ViewInject(R.id.judge_zhejiangshenpan_listview)
	private ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.judge_zhejiangshenpan_fragment, container, false);
		ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		RequestParams params = new RequestParams();
		// The sign is the only body parameter, and this one comes from HttpUtil, not JudgeUtil.
		params.addBodyParameter("sign", HttpUtil.sign);
		Helper.Post(getUrl(), params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				try {
					// A reply without a data array throws JSONException, which is printed and
					// leaves the list without an adapter.
					final Zhejiangshenpan[] data = Helper.jsonToBean(
							new JSONObject(json).getJSONArray("data").toString(), Zhejiangshenpan[].class);
					// The adapter wraps the same array through Arrays.asList, so a row position
					// indexes data directly.
					listView.setAdapter(new Judge_zhejiangshenpan_adapter(getActivity(), Arrays.asList(data),
							R.layout.judge_jinengshouce_item));
					listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							Intent intent = new Intent(getActivity(), Judge_fayuandiaoyan_one.class);
							intent.putExtra("url", data[position].getUrl());
							intent.putExtra("title", data[position].getTitle());
							startActivity(intent);
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// A failed request is ignored, leaving the list empty with no message to the user.
			@Override
			public void onFailure(String json) {
			}
		});
	}

	// 列表地址
	protected String getUrl() {
		// Called once per onActivityCreated; Judge_fayuandiaoyan_fragment overrides it.
		return JudgeUtil.zhejiangshenpan;
	}
}
