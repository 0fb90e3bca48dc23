/*
 * Lists law firms fetched page by page from a remote endpoint, with a collapsible filter panel for
 * a name and a city. searchInfodata starts a fresh query at page 1 and replaces the contents of
 * the shared list. The load-more listener set up in Moreinfo appends further pages to that same
 * list, using the name captured at the last search. Both paths post through Helper and report back
 * to the pull-to-refresh layout with SUCCEED or FAIL, and the adapter renders the shared list
 * after notifyDataSetChanged.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.LawFirmAdapter;
import com.soltenia.android.provincialhighcourt.bean.LawfirmDatabean;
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

public class Lawfirm_Activity extends Activity implements View.OnClickListener {

	@ViewInject(R.id.title_xialabutton)
	private Button mButton;

	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;

	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;

	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRight;

	@ViewInject(R.id.lawfirm_linearlayout)
	private LinearLayout mLayout;

	@ViewInject(R.id.zyzhs_edittext)
	private EditText zyzhEditText;

	@ViewInject(R.id.zgdws_edittext)
	private TextView zyzgEditText;

	@ViewInject(R.id.lawfirmButton)
	private Button tijiaoButton;

	@ViewInject(R.id.lawfirmdiss_btn)
	private Button disButton;

	@ViewInject(R.id.Lawfirm_listview)
	private ListView mListView;

	@ViewInject(R.id.lawfirm_refresh_view)
	private PullToRefreshLayout pullToRefreshLayout;

	/**
	 * Tracks whether the filter panel is hidden; each click case that shows or hides mLayout also
	 * updates this flag, so the title button toggle stays in step.
	 */
	private boolean layoutHidden = true;

	/**
	 * Shared by the adapter and both request callbacks; it is changed in place and never
	 * reassigned, so the adapter keeps seeing the same list.
	 */
	private List<LawfirmDatabean.LawfirmData> list = new LinkedList<LawfirmDatabean.LawfirmData>();

	private LawFirmAdapter adapter;

	/**
	 * City code chosen in cityDialog and sent as zgdw; it stays null until the user taps a city.
	 */
	private String zyzg;

	private String zzjg;

	/**
	 * Trimmed name captured by the last search and reused by load-more, so later pages belong to
	 * the same query.
	 */
	private String zyzh;

	/**
	 * 1-based number of the most recently requested page.
	 */
	private int pager = 1;

	/**
	 * Result codes passed to refreshFinish and loadmoreFinish.
	 */
	public static int SUCCEED = 0;

	public static int FAIL = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lawfirm_layout);
		ViewUtils.inject(this);
		initView();
		// Fetches the first page using whatever the filter fields hold at startup; Moreinfo then
		// installs the paging listener.
		searchInfodata();
		Moreinfo();
		adapter = new LawFirmAdapter(Lawfirm_Activity.this, list,
				R.layout.lawfirm_listview_item);
		mListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 初始化VIew
	 */
	private void initView() {
		ScreenUtils.setTransparentStatusBar(Lawfirm_Activity.this);
		mTitleTextView.setText("律师事务所");
		finishButton.setImageResource(R.drawable.phcfinish);
		mRight.setVisibility(View.GONE);
		mButton.setVisibility(View.VISIBLE);
		mButton.setOnClickListener(this);
		finishButton.setOnClickListener(this);
		tijiaoButton.setOnClickListener(this);
		zyzgEditText.setOnClickListener(this);

		disButton.setOnClickListener(this);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_xialabutton:
			if (layoutHidden) {
				mLayout.setVisibility(View.VISIBLE);
				layoutHidden = false;
			} else {
				mLayout.setVisibility(View.GONE);
				layoutHidden = true;
			}
			break;
		case R.id.titlebar_finish:
			finish();
			break;
		// Tapping the city field opens the picker rather than taking typed input.
		case R.id.zgdws_edittext:
			cityDialog();
			break;
		// Submitting runs a fresh search and collapses the panel, keeping layoutHidden in step.
		case R.id.lawfirmButton:
			searchInfodata();
			mLayout.setVisibility(View.GONE);
			layoutHidden = true;
			break;
		case R.id.lawfirmdiss_btn:
			mLayout.setVisibility(View.GONE);
			layoutHidden = true;
			break;
		}
	}

	/**
	 * 筛选条件查询
	 */
	private void searchInfodata() {
		zyzh = zyzhEditText.getText().toString().trim();
		// 新的查询从第一页开始
		pager = 1;
		// Pages hold ten rows; load-more sends the same size, so its page numbers line up with
		// this query.
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("name", zyzhEditText.getText().toString());
		params.addBodyParameter("zgdw", zyzg);
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", String.valueOf(pager));
		Helper.Post(HttpUtil.getLs_office, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				pullToRefreshLayout.refreshFinish(SUCCEED);
				LawfirmDatabean dataBean = Helper.jsonToBean(json, LawfirmDatabean.class);
				// Clearing before adding makes a new search replace earlier results instead of
				// appending to them.
				list.clear();
				list.addAll(dataBean.data);
				adapter.notifyDataSetChanged();
			}
			@Override
			public void onFailure(String json) {
				pullToRefreshLayout.refreshFinish(FAIL);
				Toast.makeText(Lawfirm_Activity.this, "数据加载失败……", Toast.LENGTH_SHORT)
						.show();
			}
		});
	}

	/**
	 * 创建 dailog
	 */
	private void cityDialog() {
		// The two arrays are parallel: cityName[i] is displayed and cityCode[i] is stored, so both
		// must keep the same order and length.
		final String[] cityCode = { "1330100", "1330200", "1330300", "1330400",
				"1330500", "1330600", "1330700", "1330800", "1330900",
				"1331000", "1331100" };
		final String[] cityName = { "浙江省杭州市", "浙江省宁波市", "浙江省温州市", "浙江省嘉兴市",
				"浙江省湖州市", "浙江省绍兴市", "浙江省金华市", "浙江省衢州市", "浙江省舟山市",
				"浙江省台州市", "浙江省丽水市" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("城市选择：");
		// Item 0 is shown checked, but zyzg and the field text change only when an item is
		// actually tapped.
		builder.setSingleChoiceItems(cityName, 0,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						zyzgEditText.setText(cityName[which]);
						zyzg = cityCode[which];
					}
				});
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/**
	 * 下拉刷新，上拉加载更多
	 */
	private void Moreinfo() {
		pullToRefreshLayout
				.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
						// Pulling down only ends the refresh indicator; it does not reload any
						// data.
						pullToRefreshLayout.refreshFinish(SUCCEED);
					}

					@Override
					public void onLoadMore(
							final PullToRefreshLayout pullToRefreshLayout) {
						// Advances before sending, for example from 1 to 2 after the first search.
						// The failure path steps back again, so the same page is requested on the
						// next pull.
						pager++;
						RequestParams params = new RequestParams();
						params.addBodyParameter("sign", HttpUtil.sign);
						params.addBodyParameter("name", zyzh);
						params.addBodyParameter("zgdw", zyzg);
						params.addBodyParameter("zzxs", zzjg);
						params.addBodyParameter("pageSize", "10");
						params.addBodyParameter("curPage", String.valueOf(pager));
						Helper.Post(HttpUtil.getLs_office, params,
								new OnHandleCallback() {
									@Override
									public void onSuccess(String json) {
										LawfirmDatabean dataBean = Helper.jsonToBean(
												json, LawfirmDatabean.class);
										list.addAll(dataBean.data);
										// An empty page ends loading with code 2 and leaves the
										// list as it was. A non-empty page ends with SUCCEED and
										// redraws.
										if (dataBean.data.size() == 0) {
											pullToRefreshLayout.loadmoreFinish(2);
										} else {
											pullToRefreshLayout.loadmoreFinish(SUCCEED);
											adapter.notifyDataSetChanged();
										}
									}

									@Override
									public void onFailure(String json) {
										pager--;
										pullToRefreshLayout.loadmoreFinish(FAIL);
										Toast.makeText(Lawfirm_Activity.this,
												"数据加载失败……", Toast.LENGTH_SHORT)
												.show();
									}
								});
					}
				});
	}

}
