/*
 * Lists courts grouped by city. A drop-down button in the title bar toggles a city list, and
 * choosing a city fills the main list with that city's courts. GetNotice posts the signed request,
 * and its success callback appends the city groups to list and shows the first group's courts in
 * beanlist. Both lists are shared with their adapters and changed in place before the adapters are
 * notified. Tapping a court opens a screen chosen by the "falg" extra that initView reads. Two
 * values open a jurors or mediators page in CourtIntroduction_Activity, and any other value opens
 * Courtinformation_Activity for that court.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.CourtNameAdapter;
import com.soltenia.android.provincialhighcourt.adapter.CourtNamekaitingAdapter;
import com.soltenia.android.provincialhighcourt.bean.CourtNamebean;
import com.soltenia.android.provincialhighcourt.bean.GetNoticebean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

/**
 * 省市法院概况
 */
public class Courtprofile_Activity extends Activity implements AdapterView.OnItemClickListener,
		View.OnClickListener {
	@ViewInject(R.id.title_xialabutton)
	private Button xialaButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mtitleTextView;
	@ViewInject(R.id.case_refreshview)
	private PullToRefreshLayout pullToRefreshLayout;
	@ViewInject(R.id.Documenttemplate_listview)
	private ListView mListView;
	@ViewInject(R.id.citylist)
	private ListView cityListView;
	@ViewInject(R.id.city_linearlayout)
	private LinearLayout cityLayout;

	/**
	 * Adapter for the city drop-down, backed by list. setSelectedPosition records the city last
	 * chosen.
	 */
	private CourtNamekaitingAdapter courtadapter;
	private CourtNameAdapter courtnameadapter;
	/**
	 * City groups from the server. Each entry carries a name, fy_name, and its courts, fy_data.
	 */
	private List<GetNoticebean.GetNotice> list = new LinkedList<GetNoticebean.GetNotice>();
	/**
	 * Courts of the chosen city. onItemClick indexes it by list position, so it must match what
	 * the main list shows.
	 */
	private List<CourtNamebean.CourtName> beanlist = new LinkedList<CourtNamebean.CourtName>();
	
	/**
	 * Value of the launching intent's "falg" extra, compared with "333" and "555" in onItemClick.
	 * A null value falls through to the default branch.
	 */
	private String number;
	/**
	 * True while the city drop-down is hidden. The drop-down button flips it, and choosing a city
	 * resets it to true.
	 */
	private boolean falg = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.documenttemplate_layout);
		ScreenUtils.setTransparentStatusBar(this);//设置状态栏
		ViewUtils.inject(this);
		
		initView();
		// The request's callback notifies courtadapter and courtnameadapter, both of which are
		// assigned further down in onCreate.
		GetNotice();
		mListView.setOnItemClickListener(this);
		courtadapter = new CourtNamekaitingAdapter(
				Courtprofile_Activity.this, list);
		cityListView.setAdapter(courtadapter);
		cityListView
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						falg = true;
						xialaButton.setText(list.get(position).fy_name);
						cityLayout.setVisibility(View.GONE);
						// beanlist is cleared and refilled in place rather than replaced, because
						// onItemClick and both court-name adapters use this same list instance.
						beanlist.clear();
						beanlist.addAll(list.get(position).fy_data);
						courtnameadapter = new CourtNameAdapter(Courtprofile_Activity.this, beanlist);
						mListView.setAdapter(courtnameadapter);
						courtnameadapter.notifyDataSetChanged();
						courtadapter.setSelectedPosition(position);
						// Makes the city list redraw all of its rows after the selected position
						// changes.
						courtadapter.notifyDataSetInvalidated();
					}
				});
		// The main list starts empty. GetNotice's success callback later fills beanlist and
		// notifies this adapter.
		courtnameadapter = new CourtNameAdapter(this, beanlist);
		mListView.setAdapter(courtnameadapter);
		courtnameadapter.notifyDataSetChanged();
		initMore();
	}

	private void initMore() {
		pullToRefreshLayout
				.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh(
							PullToRefreshLayout pullToRefreshLayout) {
						pullToRefreshLayout
								.refreshFinish(0);
					}

					@Override
					public void onLoadMore(
							PullToRefreshLayout pullToRefreshLayout) {
						pullToRefreshLayout
								.loadmoreFinish(2);
					}
				});
	}

	private void initView() {
		finishButton.setOnClickListener(this);
		mRightButton.setVisibility(View.GONE);
		xialaButton.setVisibility(View.VISIBLE);
		// Initial drop-down label. It does not come from the loaded data and changes only when a
		// city is picked.
		xialaButton.setText("杭州");
		xialaButton.setOnClickListener(this);
		Intent intent = getIntent();
		mtitleTextView.setText(intent.getStringExtra("title"));
		number = intent.getStringExtra("falg");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// Putting the constant first in equals means a null number does not throw; it simply
		// selects no match.
		if ("333".equals(number)) {
			intent.setClass(Courtprofile_Activity.this,
					CourtIntroduction_Activity.class);
			intent.putExtra("fybm", beanlist.get(position).fybm);
			intent.putExtra("title", "人民陪审员");
			intent.putExtra("falg", "121");
			startActivity(intent);
		} else if ("555".equals(number)) {
			intent = new Intent();
			intent.setClass(Courtprofile_Activity.this,
					CourtIntroduction_Activity.class);
			intent.putExtra("fybm", beanlist.get(position).fybm);
			intent.putExtra("title", "特约调解员");
			intent.putExtra("falg", "122");
			startActivity(intent);
		} else {
			intent.setClass(Courtprofile_Activity.this,
					Courtinformation_Activity.class);
			// The default branch forwards fybm1 and fymc, not the fybm field that the other two
			// branches use.
			intent.putExtra("fybm", beanlist.get(position).fybm1);
			intent.putExtra("title", beanlist.get(position).fymc);
			startActivity(intent);
		}
	}

	// 获取法院名称
	private void GetNotice() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		Helper.Post(HttpUtil.GetNotice, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				GetNoticebean bean = Helper.jsonToBean(json,
						GetNoticebean.class);
				list.addAll(bean.data);
				courtadapter.notifyDataSetChanged();
				// Shows the first city's courts until the user picks another city from the
				// drop-down.
				beanlist.addAll(list.get(0).fy_data); 
				courtnameadapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(String reason) {
				// On failure nothing is added, so both the city list and the court list stay
				// empty.
				Toast.makeText(Courtprofile_Activity.this, "获取法院名称失败",
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_xialabutton:
			if (falg) {
				cityLayout.setVisibility(View.VISIBLE);
				falg = false;
			} else {
				cityLayout.setVisibility(View.GONE);
				falg = true;
			}
			break;
		case R.id.titlebar_finish:
			finish();
			break;
		default:
			break;
		}
	}
}
