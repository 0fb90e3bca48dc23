/*
 * Shows a paged list of litigation cases from the getLitigationList endpoint and lets the user
 * open one case after typing a value into an overlay dialog. initViews injects the views, starts
 * the loading spinner, wires the dialog buttons and pull-to-refresh, and binds the adapter to the
 * shared static list; loadData then fetches page 1 for the current year. The static info method
 * replaces the list with a filtered page 1, and load-more appends further pages using the last
 * query that succeeded. Tapping a row or calling Viewvisi stores the case number in anhao and
 * shows the dialog, whose OK button posts it with the typed text to getLitigationCaseByAH and
 * opens Executecase_information on success.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Caseinquiry_Activity;
import com.soltenia.android.provincialhighcourt.activity.Executecase_information;
import com.soltenia.android.provincialhighcourt.adapter.SuSongCase_Adapter;
import com.soltenia.android.provincialhighcourt.bean.SusongCaseDatabean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
诉讼案件列表及按案号查询界面
 */
public class LawsuitFragment extends LazyFragments implements AdapterView.OnItemClickListener,View.OnClickListener
{
	@ViewInject(R.id.LawsuitFragments_listviews)
	private ListView mListView;
	@ViewInject(R.id.law_refresh_view)
	private PullToRefreshLayout pullToRefreshLayout;
	/**
	 * Result codes passed to the pull-to-refresh layout's refreshFinish and loadmoreFinish to end
	 * its indicator as succeeded or failed.
	 */
	public static int SUCCEED=0;
	public static int FAIL=1;
	private static SuSongCase_Adapter adapter;

	private LoadingDialog loadingDialog;
	@ViewInject(R.id.beingloaded_icon_imageview)
	private static ImageView refreshingView;
	private static RotateAnimation refreshingAnimation;
	@ViewInject(R.id.beingloading_layoutinclude)
	private static LinearLayout beingloadedLayout;
	@ViewInject(R.id.law_framelayout)
	private static FrameLayout mFrameLayout;
	@ViewInject(R.id.law_dialog_edittext)
	private EditText mEditText;
	@ViewInject(R.id.law_dialog_ok)
	private Button okButton;
	@ViewInject(R.id.law_dialog_cancel)
	private Button cancelButton;
	@ViewInject(R.id.beingloaded_icon_textview)
	private static TextView statetTextView;
	/**
	 * Page number of the last page shown. The first load and the filter set it back to 1, and
	 * load-more advances it once a page arrives; with PageSize 20, page 3 holds items 41 to 60.
	 */
	private static int pager=1;
	/**
	 * Query values of the list shown, reused by load-more for the following pages.
	 */
	private static String filterNH=String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), filterZH="", filterBH="", filterDSR="";
	/**
	 * Single backing list of the adapter: every load clears or appends to it in place and then
	 * calls notifyDataSetChanged, so it must not be swapped for a new object.
	 */
	private static List<SusongCaseDatabean.SusongCaseData> list=new LinkedList<>();
	/**
	 * Set in initViews; the static info method needs it to load the spinner animation, so info
	 * must not be called before initViews has run.
	 */
	private static Context context;
	/**
	 * Case number chosen by onItemClick or Viewvisi; GetcaseInfo sends it as AH and hands it to
	 * the next screen.
	 */
	private static String anhao;
	Caseinquiry_Activity activity;
	/**
	 * Current year, captured in initViews; initData sends it as AH_NH and, on success, restores
	 * filterNH to it so load-more pages the unfiltered list.
	 */
	private int year;
	@Override
	public int getLayout()
	{
		return R.layout.susonglawsuit_layout;
	}
	@Override
	public void initViews(View v)
	{
		// Fills the @ViewInject fields from v; every later step here reads those views, so this
		// must come first.
		ViewUtils.inject(this,v);
		context=getActivity();

		//开始加载的动画并显示
		refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.rotating);
		LinearInterpolator lir = new LinearInterpolator();
		refreshingAnimation.setInterpolator(lir);
		refreshingView.startAnimation(refreshingAnimation);

		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		initView();
		Moreinfo();
		// The adapter wraps the shared list, so responses that refill list show up once
		// notifyDataSetChanged is called.
		adapter=new SuSongCase_Adapter(getActivity(),list);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);
	}
	@Override
	public void loadData()
	{
		initData();
	}
	private void initView()
	{
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}
	//联网获取所有数据
	private void initData()
	{
		RequestParams params=new RequestParams();
		params.addBodyParameter("AH_NH",String.valueOf(year));
		params.addBodyParameter("AH_ZH","");
		params.addBodyParameter("AH_BH","");
		params.addBodyParameter("DSR","");
		params.addBodyParameter("PageNo","1");
		params.addBodyParameter("PageSize","20");
		params.addBodyParameter("sign", HttpUtil.sign);

		Helper.Post(HttpUtil.getLitigationList, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String content) {
				//加载完毕，隐藏进度条
				refreshingView.clearAnimation();
				refreshingView.setVisibility(View.GONE);
				beingloadedLayout.setVisibility(View.GONE);

				try {
					JSONObject jsonObjects = new JSONObject(content);
					String data=jsonObjects.getString("Data");
					SusongCaseDatabean bean= Helper.jsonToBean(data, SusongCaseDatabean.class);
					// Clearing the list, resetting pager to 1 and restoring the default filters
					// together keep the shown page 1 and the query that load-more continues in
					// step.
					list.clear();
					pager=1;
					filterNH=String.valueOf(year);
					filterZH="";
					filterBH="";
					filterDSR="";
					list.addAll(bean.informationmodels);
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					// A malformed response leaves the old list, page and filters untouched,
					// although the spinner is already hidden.
					e.printStackTrace();
				}
			}
			//加载失败
			@Override
			public void onFailure(String content) {
				// On network failure the spinner stops and shows the failed icon; the list and
				// paging state stay as they were.
				refreshingView.clearAnimation();
				refreshingView.setImageResource(R.drawable.load_failed);
				statetTextView.setText("加载失败！！！");
			}
		});
	}
	/**
	 * Static entry that opens the dialog overlay for a given case number, the same as tapping a
	 * row; mFrameLayout must already be injected.
	 */
	public static void Viewvisi(String beihao)
	{
		mFrameLayout.setVisibility(View.VISIBLE);
		anhao=beihao;
	}
	//下拉刷新和上拉加载更多
	private void Moreinfo()
	{
		pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// Pull-down only ends the refresh indicator as succeeded; no request is sent and
				// the list is unchanged.
				pullToRefreshLayout.refreshFinish(SUCCEED);

			}
			@Override
			public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
				// The next page is only counted once it has arrived.
				final int page=pager+1;
				RequestParams params=new RequestParams();
				params.addBodyParameter("AH_NH",filterNH);
				params.addBodyParameter("AH_ZH",filterZH);
				params.addBodyParameter("AH_BH",filterBH);
				params.addBodyParameter("DSR",filterDSR);
				params.addBodyParameter("PageNo",String.valueOf(page));
				params.addBodyParameter("PageSize","20");
				params.addBodyParameter("sign", HttpUtil.sign);
				Helper.Post(HttpUtil.getLitigationList, params, new OnHandleCallback() {
					@Override
					public void onSuccess(String content) {
						refreshingView.clearAnimation();
						refreshingView.setVisibility(View.GONE);
						beingloadedLayout.setVisibility(View.GONE);
						try {
							JSONObject jsonObjects = new JSONObject(content);
							String data=jsonObjects.getString("Data");
							SusongCaseDatabean bean= Helper.jsonToBean(data, SusongCaseDatabean.class);
							list.addAll(bean.informationmodels);
							// Example: with pager at 2 the request asked for page 3, and only here
							// does pager become 3; a failed request leaves it at 2, so the next
							// pull asks for page 3 again.
							pager=page;
							adapter.notifyDataSetChanged();
							pullToRefreshLayout.loadmoreFinish(SUCCEED);
						} catch (JSONException e) {
							e.printStackTrace();
							// A parse error ends the load-more indicator as failed without
							// touching list or pager.
							pullToRefreshLayout.loadmoreFinish(FAIL);
						}
					}

					@Override
					public void onFailure(String content) {
						refreshingView.clearAnimation();
						pullToRefreshLayout.loadmoreFinish(FAIL);
						refreshingView.setImageResource(R.drawable.load_failed);
						statetTextView.setText("加载失败！！！");
					}
				});
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		mFrameLayout.setVisibility(View.VISIBLE);
		// position indexes the shared list directly, which matches the tapped row because the
		// adapter shows that same list.
		anhao=list.get(position).AH;

	}
//按传入的年号、字号、编号和当事人筛选数据
	public static void info(String NH,String ZH,String BH,String DSR)
	{
		//开始加载的动画并显示
		refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.rotating);
		LinearInterpolator lir = new LinearInterpolator();
		refreshingAnimation.setInterpolator(lir);
		refreshingView.startAnimation(refreshingAnimation);

		// Always asks for page 1 with 20 rows; the filters are stored only once the response
		// parses, so after a failure load-more keeps paging the previous query.
		RequestParams params=new RequestParams();
		params.addBodyParameter("AH_NH",NH);
		params.addBodyParameter("AH_ZH",ZH);
		params.addBodyParameter("AH_BH",BH);
		params.addBodyParameter("DSR",DSR);
		params.addBodyParameter("PageNo","1");
		params.addBodyParameter("PageSize","20");
		params.addBodyParameter("sign", HttpUtil.sign);

		Helper.Post(HttpUtil.getLitigationList, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String content) {
				refreshingView.clearAnimation();
				refreshingView.setVisibility(View.GONE);
				beingloadedLayout.setVisibility(View.GONE);

				try {
					JSONObject jsonObjects = new JSONObject(content);
					String data=jsonObjects.getString("Data");
					SusongCaseDatabean bean= Helper.jsonToBean(data, SusongCaseDatabean.class);
					list.clear();
					pager=1;
					filterNH=NH;
					filterZH=ZH;
					filterBH=BH;
					filterDSR=DSR;
					list.addAll(bean.informationmodels);
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String content) {
				refreshingView.clearAnimation();
				refreshingView.setImageResource(R.drawable.load_failed);
				statetTextView.setText("加载失败！！！");
			}
		});
	}

	//点击对话框上面的确定和取消的选项
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.law_dialog_ok:
				GetcaseInfo();
				// The overlay hides as soon as the request starts; GetcaseInfo shows it again if
				// the server rejects the entry.
				mFrameLayout.setVisibility(View.GONE);
				break;
			case R.id.law_dialog_cancel:
				mFrameLayout.setVisibility(View.GONE);
				break;
		}
	}
	//获取点击item选项后的查询结果
	private void GetcaseInfo()
	{
		loadingDialog = new LoadingDialog(getActivity());
		// A non-cancelable dialog blocks input until the response or the failure dismisses it.
		loadingDialog.setCancelable(false);
		loadingDialog.show();
		loadingDialog.setMessage("正在加载……");
		RequestParams params=new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		// anhao comes from the last tapped row or Viewvisi call; CXMM is whatever is typed in
		// mEditText, possibly empty.
		params.addBodyParameter("AH",anhao);
		params.addBodyParameter("CXMM",mEditText.getText().toString());
		Helper.Post(HttpUtil.getLitigationCaseByAH, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String content) {
				try {
					//取消进度条
					if (loadingDialog != null) {
						// Dismissed before parsing, so the dialog closes even when the JSON cannot
						// be read.
						loadingDialog.dismiss();
					}
					//解析json数据，取出IsSuccess的value值并判断，如果为false弹出提示信息，否则跳入下一个界面
					JSONObject jsonObjects = new JSONObject(content);
					// Only the exact text false counts as rejected: the Description is shown, the
					// overlay reopens and the input is cleared for another try; any other value
					// opens Executecase_information with the case number as the info extra. A
					// missing IsSuccess or Description key throws JSONException, which is only
					// printed.
					if ("false".equals(jsonObjects.getString("IsSuccess"))) {
						Toast.makeText(getActivity(),jsonObjects.getString("Description"),Toast.LENGTH_LONG).show();
						mFrameLayout.setVisibility(View.VISIBLE);
						mEditText.setText("");
					} else {
						Intent intent = new Intent(getActivity(), Executecase_information.class);
						intent.putExtra("info", anhao);
						startActivity(intent);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String content) {
				// On failure the dialog closes with no message and the overlay stays hidden.
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}

			}
		});
	}

}
