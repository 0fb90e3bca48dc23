/*
 * Lists courts from the GetNotice endpoint as expandable rows rendered by Adapter. The list and
 * the flag list arrayList are shared with Adapter by reference. A load refills list and appends
 * collapsed flags. A row click toggles that row's flag and notifies the adapter, whose rebind then
 * fetches and shows the expanded row's records. Pull to refresh and load more only end the gesture
 * at once.
 */
package com.soltenia.android.provincialhighcourt.fragment.Commutation;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.GetNoticebean;
import com.soltenia.android.provincialhighcourt.fragment.LazyFragments;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CaipanBooks_Fragment extends LazyFragments implements
		AdapterView.OnItemClickListener {

	@ViewInject(R.id.judg_listview)
	public ListView mListView;
	@ViewInject(R.id.judg_beingload)
	private LinearLayout layout;
	@ViewInject(R.id.judges_refresh_view)
	private PullToRefreshLayout pullToRefreshLayout;
	private List<GetNoticebean.GetNotice> list = new ArrayList<>();
	public Adapter.ViewHoudlea houdle;
	private Adapter adapter;
	private ArrayList<HashMap<String, String>> arrayList;

	@Override
	public int getLayout() {
		return R.layout.judgmentdoc_listview;
	}

	@Override
	public void initViews(View view) {
		ViewUtils.inject(this, view);
		layout.setVisibility(View.GONE);
		arrayList = new ArrayList<>();
		// list is still empty here, so the Adapter constructor adds no flags; they are added once
		// data arrives.
		adapter = new Adapter(getActivity(), list, arrayList);
		mListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		mListView.setOnItemClickListener(this);
		pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// No reload is made: the refresh ends at once with 0, while load more ends with 2.
				pullToRefreshLayout.refreshFinish(0);
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				pullToRefreshLayout.loadmoreFinish(2);
			}
		});
	}

	@Override
	public void loadData() {
		GetNotice();
	}

	private void GetNotice() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		Helper.Post(HttpUtil.GetNotice, params, new OnHandleCallback() {

			@Override
			public void onSuccess(String result) {
				// The body is mapped straight into GetNoticebean with no state check. list is
				// refilled in place so the adapter sees the new rows.
				GetNoticebean bean = Helper.jsonToBean(result, GetNoticebean.class);
				list.clear();
				list.addAll(bean.data);
				adapter.notifyDataSetChanged();
				// arrayList is never cleared, so each load appends one "false" flag per row after
				// any flags already stored.
				for (int i = 0; i < list.size(); i++) {
					HashMap<String, String> map = new HashMap<>();
					map.put("flag", "false");
					arrayList.add(map);
				}

			}

			@Override
			public void onFailure(String result) {

			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Any flag that is not "false" is reset to "false". Notifying rebinds the row, which then
		// either expands and posts its request or collapses.
		if (arrayList.get(arg2).get("flag").equals("false")) {
			arrayList.get(arg2).put("flag", "true");
		} else {
			arrayList.get(arg2).put("flag", "false");
		}
		adapter.notifyDataSetChanged();

	}

}
