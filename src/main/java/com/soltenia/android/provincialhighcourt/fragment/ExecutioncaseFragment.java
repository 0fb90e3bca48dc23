/*
 * Shows execution cases in a paged list fetched by POST, and opens a case's details after a
 * password check. initViews injects the views, starts the loading spinner and attaches the adapter
 * and pull listeners. loadData then runs initData, which replaces the list with page 1 for the
 * current year. Pull-up appends the next page, using the last search criteria if one was run. The
 * static info() runs a new search and resets paging. Tapping a row opens a password overlay, whose
 * OK button posts the case number and password. Paging, search criteria, the list, the adapter and
 * the loading views are static fields, so info() works only after initViews has set them.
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
import com.soltenia.android.provincialhighcourt.adapter.LawsuitAdapter;
import com.soltenia.android.provincialhighcourt.bean.ExecuteListbean;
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

public class ExecutioncaseFragment extends LazyFragments implements AdapterView.OnItemClickListener, View.OnClickListener
{
	/**
	 * The annotated fields are filled by ViewUtils.inject in initViews and are null until that
	 * call.
	 */
	@ViewInject(R.id.LawsuitFragment_listview)
	private ListView mListView;
	// 点击条目弹出的控件
	@ViewInject(R.id.law_framelayout)
	private FrameLayout mFrameLayout;
	// 密码框
	@ViewInject(R.id.law_dialog_edittext)
	private EditText mEditText;
	// 确定按钮
	@ViewInject(R.id.law_dialog_ok)
	private Button okButton;
	// 取消按钮
	@ViewInject(R.id.law_dialog_cancel)
	private Button cancelButton;
	// 下拉刷新布局
	@ViewInject(R.id.execut_refresh_view)
	private PullToRefreshLayout pullToRefreshLayout;

	/**
	 * Result codes passed to PullToRefreshLayout.refreshFinish and loadmoreFinish.
	 */
	public static int SUCCEED = 0;
	public static int FAIL = 1;
	// 页号
	private static int pager = 1;
	// 最近一次查询条件,为空时按年份加载
	private static String[] query;
	// 年份,初始化为当前年份
	private int year;
	// 案件号
	private String caseNumber;

	// 数据源
	private static List<ExecuteListbean.ExecuteList> list = new LinkedList<ExecuteListbean.ExecuteList>();
	// 适配器
	private static LawsuitAdapter adapter;

	// 网络加载动画
	@ViewInject(R.id.beingloading_layout)
	private static LinearLayout beingloadedLayout;
	/**
	 * info() is static and reaches the loading indicator only through these static fields.
	 */
	@ViewInject(R.id.beingloaded_icon_imageview)
	private static ImageView refreshingView;
	@ViewInject(R.id.beingloaded_icon_textview)
	private static TextView statetTextView;
	//旋转动画
	private static RotateAnimation refreshingAnimation;
	//上下文
	private static Context context;


	Caseinquiry_Activity activity;

	/**
	 * Total page count at 10 rows per page, set only by initData. For example, a total of 25 gives
	 * (25+9)/10 = 3.
	 */
	private int allpager ;
	/**
	 * Created anew on each OK tap in GetcaseInfo and dismissed by either callback. Because it is
	 * not cancelable, the back key cannot close it.
	 */
	private LoadingDialog loadingDialog;


	@Override
	public int getLayout()
	{
		return R.layout.lawsuit_fragment;
	}

	@Override
	public void initViews(View view)
	{
		// Injection must come first, because every later line here dereferences injected views.
		ViewUtils.inject(this, view);
		// Stored statically so that info(), which has no instance, can load the animation and show
		// toasts.
		context = getActivity();
		// These static fields outlive any one fragment instance. Resetting them stops a new
		// instance from continuing an old page number or search.
		pager = 1;
		query = null;

		refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.rotating);
		LinearInterpolator lir = new LinearInterpolator();
		refreshingAnimation.setInterpolator(lir);
		// The spinner runs until a load callback clears it.
		refreshingView.startAnimation(refreshingAnimation);

		// Defaults to the current year. It is sent as AH_NH by the first load, and by load-more
		// until a search is run.
		year  = Calendar.getInstance().get(Calendar.YEAR);
		initView();
		Moreinfo();
		// The adapter wraps the shared static list. clear/addAll followed by notifyDataSetChanged
		// refreshes the rows without building a new adapter.
		adapter = new LawsuitAdapter(getActivity(), list);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);
	}


	@Override
	public void loadData()
	{
		// Called by LazyFragments, so the first request starts here and not in initViews.
		initData();
	}

	/**
	 * 监听
	 */
	private void initView()
	{
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	/**
	 * 加载初始数据
	 */
	private void initData()
	{
		RequestParams params = new RequestParams();
		params.addBodyParameter("AH_NH",String.valueOf(year));
		params.addBodyParameter("AH_ZH","");
		params.addBodyParameter("AH_BH","");
		params.addBodyParameter("DSR","");
		params.addBodyParameter("PageNo",String.valueOf(pager));
		// Page size 10 matches the divisor used for allpager and the default page size in
		// load-more.
		params.addBodyParameter("PageSize","10");
		params.addBodyParameter("sign", HttpUtil.sign);
		Helper.Post(HttpUtil.getExecuteList, params, new OnHandleCallback()
		{

			@Override
			public void onSuccess(String json)
			{
				try
				{
					JSONObject object = new JSONObject(json);
					// A state of "0" stops the spinner, shows the failed icon and puts the
					// server's info text in the status line. The list is left unchanged.
					if ("0".equals(object.getString("state")))
					{
						refreshingView.clearAnimation();
						refreshingView.setImageResource(R.drawable.refresh_failed);
						statetTextView.setText(object.getString("info"));
					}
					else
					{
						// Data is parsed twice: into the bean for the rows and again as a
						// JSONObject to read total.
						ExecuteListbean data = Helper.jsonToBean(object.getString("Data"), ExecuteListbean.class);
						// Clearing before adding makes a repeated initial load replace the rows
						// instead of appending duplicates.
						list.clear();
						list.addAll(data.informationmodels);

						refreshingView.clearAnimation();
						refreshingView.setVisibility(View.GONE);
						beingloadedLayout.setVisibility(View.GONE);

						adapter.notifyDataSetChanged();

						//总条目
						int total = new JSONObject(object.getString("Data")).getInt("total");
						// 总页数,不足一页的条目也算一页
						allpager=(total+9)/10;
					}

				} catch (JSONException e)
				{
					// Any JSONException raised while reading the response shows the load-failed
					// icon and text.
					e.printStackTrace();
					refreshingView.clearAnimation();
					refreshingView.setImageResource(R.drawable.load_failed);
					statetTextView.setText("加载失败！！！");
				}
			}

			@Override
			public void onFailure(String json)
			{
				// On request failure the loading layout stays visible and shows the failed state.
				refreshingView.clearAnimation();
				refreshingView.setImageResource(R.drawable.load_failed);
				statetTextView.setText("加载失败！！！");
			}
		});
	}

	private void Moreinfo()
	{
		// 上下拉刷新监听
		pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener()
		{
			// 下拉刷新
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout)
			{
				// Pull-down does not reload anything. It only closes the refresh header as
				// successful.
				pullToRefreshLayout.refreshFinish(SUCCEED);
			}

			// 上拉加载更多
			@Override
			public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout)
			{

				// pager is incremented before the request so PageNo names the next page, and
				// onFailure decrements it back. Example: after page 1 the pull sends 2, and if it
				// fails pager returns to 1 so a retry asks for page 2 again.
				pager++;
				RequestParams params = new RequestParams();
				// When query is null, these repeat the year-only request of initData. After info()
				// they send its four criteria, indexes 0 to 3, in the order info() stores them.
				params.addBodyParameter("AH_NH",query == null ? String.valueOf(year) : query[0]);
				params.addBodyParameter("AH_ZH",query == null ? "" : query[1]);
				params.addBodyParameter("AH_BH",query == null ? "" : query[2]);
				params.addBodyParameter("DSR",query == null ? "" : query[3]);
				params.addBodyParameter("PageNo",String.valueOf(pager));
				// Page size follows the source of the criteria: 10 as in initData, 20 as in
				// info().
				params.addBodyParameter("PageSize",query == null ? "10" : "20");
				params.addBodyParameter("sign", HttpUtil.sign);
				Helper.Post(HttpUtil.getExecuteList, params, new OnHandleCallback()
				{

					@Override
					public void onSuccess(String json)
					{
						// The footer is closed as successful even if the parsing below then fails.
						pullToRefreshLayout.loadmoreFinish(SUCCEED);
						try
						{
							ExecuteListbean data = Helper.jsonToBean(new JSONObject(json).getString("Data"), ExecuteListbean.class);
							// Appends, unlike the clear-then-add in initData and info().
							list.addAll(data.informationmodels);
							adapter.notifyDataSetChanged();
							Toast.makeText(getActivity(),"当前加载第"+pager+"页，总共"+allpager,Toast.LENGTH_SHORT).show();
							// This is an exact equality check, so the toast appears only on the
							// pull that reaches the last counted page. For example, with allpager
							// 3 it shows when pager becomes 3.
							if(pager == allpager)
							{
								Toast.makeText(getActivity(),"已加载全部",Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e)
						{
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(String json)
					{
						pullToRefreshLayout.loadmoreFinish(FAIL);
						pager--;
						Toast.makeText(getActivity(),"数据加载失败，请连接网络……",Toast.LENGTH_SHORT).show();
					}
				});
			}
		});

	}

	/**
	 * 条目单击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{

		// 显示对话框
		mFrameLayout.setVisibility(View.VISIBLE);
		// 获取条目案件号
		caseNumber = list.get(position).AH;

	}

	/**
	 * Static entry point that runs a search with the four given criteria, resets paging to page 1
	 * and replaces the list. It requires initViews to have run, since it uses context,
	 * refreshingView, adapter and the other static fields set there.
	 */
	public static void  info(String anhao,String zi,String hao,String name)
	{
		refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.rotating);
		LinearInterpolator lir = new LinearInterpolator();
		refreshingAnimation.setInterpolator(lir);
		refreshingView.startAnimation(refreshingAnimation);
		// Saved so that load-more keeps paging this search instead of the year default.
		query = new String[]{anhao, zi, hao, name};
		pager = 1;
		RequestParams params = new RequestParams();
		params.addBodyParameter("AH_NH",anhao);
		params.addBodyParameter("AH_ZH",zi);
		params.addBodyParameter("AH_BH",hao);
		params.addBodyParameter("DSR",name);
		params.addBodyParameter("PageNo",String.valueOf(pager));
		params.addBodyParameter("PageSize","20");
		params.addBodyParameter("sign", HttpUtil.sign);
		Helper.Post(HttpUtil.getExecuteList, params, new OnHandleCallback()
		{

			@Override
			public void onSuccess(String json)
			{
				// The indicator is hidden before parsing. A parse failure then only shows a toast
				// and leaves the old rows visible.
				refreshingView.clearAnimation();
				refreshingView.setVisibility(View.GONE);
				beingloadedLayout.setVisibility(View.GONE);
				try
				{
					ExecuteListbean data = Helper.jsonToBean(new JSONObject(json).getString("Data"), ExecuteListbean.class);
					list.clear();
					list.addAll(data.informationmodels);
					adapter.notifyDataSetChanged();
				} catch (JSONException e)
				{
					e.printStackTrace();
					Toast.makeText(context,"加载失败！！！",Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(String json)
			{
				// Makes the indicator visible again, because an earlier successful load set it to
				// GONE.
				beingloadedLayout.setVisibility(View.VISIBLE);
				refreshingView.setVisibility(View.VISIBLE);
				refreshingView.clearAnimation();
				refreshingView.setImageResource(R.drawable.load_failed);
				statetTextView.setText("加载失败！！！");
			}
		});
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.law_dialog_ok:
				// The overlay hides right after the request starts. onSuccess shows it again if
				// the server rejects the password.
				GetcaseInfo();
				mFrameLayout.setVisibility(View.GONE);
				break;
			case R.id.law_dialog_cancel:
				mFrameLayout.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * 获取案件信息
	 */
	private void  GetcaseInfo()
	{
		loadingDialog = new LoadingDialog(getActivity());
		loadingDialog.setCancelable(false);
		loadingDialog.show();
		loadingDialog.setMessage("正在加载……");
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign",HttpUtil.sign);
		// caseNumber comes from the row tapped in onItemClick, and CXMM sends the typed password
		// as entered.
		params.addBodyParameter("AH",caseNumber);
		params.addBodyParameter("CXMM",mEditText.getText().toString());
		Helper.Post(HttpUtil.getExecuteCaseByAH,params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				try {
					if (loadingDialog != null) {
						loadingDialog.dismiss();
					}
				JSONObject obj=new JSONObject(json);
					// IsSuccess is compared as the string "false". Any other value opens the
					// details screen, with the case number in the extra "info".
					if ("false".equals(obj.getString("IsSuccess"))){
						Toast.makeText(getActivity(),obj.getString("Description"),Toast.LENGTH_LONG).show();
						mFrameLayout.setVisibility(View.VISIBLE);
						// Clears the rejected password so the reopened overlay starts empty.
						mEditText.setText("");
					}else{
						Intent intent = new Intent(getActivity(), Executecase_information.class);
						intent.putExtra("info",caseNumber);
						startActivity(intent);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(getActivity(),"加载失败！！！",Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(String json) {
				// 请求失败时关闭不可取消的加载框
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
			}
		});
	}
}
