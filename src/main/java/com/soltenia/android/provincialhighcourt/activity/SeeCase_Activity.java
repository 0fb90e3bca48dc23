/*
 * Lists cases page by page from the server, in one of two modes chosen by the "falgs" extra. With
 * "search", the title bar is swapped for a search bar and nothing loads until the keyboard's
 * search key is pressed. Otherwise the first page loads at once and a second search box is shown.
 * Every load first shows a spinning overlay through ainimal, which the reply either hides or turns
 * into a failure message, and results go into a shared list read by the adapter. Pulling up
 * fetches further pages by curPage, which a new search resets to 1.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.SeeCase_Adapter;
import com.soltenia.android.provincialhighcourt.bean.SeeCasebean;
import com.soltenia.android.provincialhighcourt.bean.SeeCasebean.SeeCase;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout.OnRefreshListener;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

public class SeeCase_Activity extends Activity implements OnItemClickListener, OnClickListener {
	@ViewInject(R.id.Documenttemplate_listview)
	private ListView mListView;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.finish_search)
	private ImageButton mFinishButton;
	@ViewInject(R.id.search_keyss)
	private EditText mEditText;
	@ViewInject(R.id.seecase_titlelayout)
	private LinearLayout mTitleLayout;
	@ViewInject(R.id.search_anlilayouts)
	private LinearLayout mLayout;
	@ViewInject(R.id.titlebar_textview)
	private TextView mtitleTextView;
	@ViewInject(R.id.case_refreshview)
	private PullToRefreshLayout pullToRefreshLayout;
	@ViewInject(R.id.search_case_edittexta)
	private EditText searchEditText;
	@ViewInject(R.id.beingloaded_icon_imageview)
	private ImageView refreshingView;//刷新图片的布局
	@ViewInject(R.id.beingloaded_icon_textview)
	private TextView statetTextView;//刷新图片的状态
	@ViewInject(R.id.casebeingloading_layouts)
	private LinearLayout beingloadedLayout;

	private RotateAnimation refreshingAnimation;

	private List<SeeCase> list = new LinkedList<>();
	private SeeCase_Adapter adapter;
	/**
	 * Page number last requested: it starts at 1 for initData, goes up with each load-more and
	 * goes back down when one fails.
	 */
	private int curPage = 1;
	private String falgsString;//区分是否从搜索功能进入
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.documenttemplate_layout);
		ViewUtils.inject(this);
		initView();
		// A missing extra gives null, which the constant-first equals treats as not "search", so
		// the plain listing mode is used.
		falgsString = getIntent().getStringExtra("falgs");
		// 获取从搜索功能传递过来的数据
		if ("search".equals(falgsString)) {
			mTitleLayout.setVisibility(View.GONE);
			mLayout.setVisibility(View.VISIBLE);
			//监听EditText输入键(键盘)
			mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					boolean handled = false;
					/** 判断是否是搜索键   **/
					if(actionId == EditorInfo.IME_ACTION_SEARCH){
						handled = true;
						/** 隐藏软键盘 **/
						InputMethodManager imm = (InputMethodManager)mEditText.getContext().
								getSystemService(Context.INPUT_METHOD_SERVICE);
						// The keyboard is hidden before the overlay starts, so the spinner and the
						// results are not covered.
						imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
						//加载动画
						ainimal();
						//搜索内容
						Searchinfo(mEditText.getText().toString().trim());
					}
					return handled;
				}
			});
		} else {
			// The overlay starts before initData posts, because both reply callbacks clear that
			// animation.
			ainimal();
			initData();
			searchEditText.setVisibility(View.VISIBLE);
		}
		adapter = new SeeCase_Adapter(this, list, R.layout.seecase_item);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);
		// This listener is attached in both modes, but searchEditText is made visible only in the
		// non-search branch above.
		searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				/** 判断是否是搜索键   **/
				if(actionId == EditorInfo.IME_ACTION_SEARCH){
					handled = true;
					/** 隐藏软键盘 **/
					InputMethodManager imm = (InputMethodManager)mEditText.getContext().
							getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
					//加载动画
					ainimal();
					//搜索内容
					Searchinfo(searchEditText.getText().toString().trim());
				}
				return handled;
			}
		});
		initMore();
	}

	private void initMore() {
		pullToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
				// Pull-down finishes at once with code 0 and reloads nothing.
				pullToRefreshLayout.refreshFinish(0);
			}

			@Override
			public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
				// The page advances before the request and is put back on failure, so the next
				// pull asks for the same page again.
				curPage = curPage + 1;
				RequestParams params = new RequestParams();
				params.addBodyParameter("sign", HttpUtil.sign);
				params.addBodyParameter("pageSize", "15");
				// The keyword comes from whichever box the current mode uses, so later pages
				// follow the box's current text; an empty box sends an empty word.
				if("search".equals(falgsString)){
					params.addBodyParameter("word",mEditText.getText().toString());
				}else{
					params.addBodyParameter("word",searchEditText.getText().toString());
				}
				params.addBodyParameter("curPage", String.valueOf(curPage));
				// Further pages are posted to the list endpoint with the word added, not to the
				// search endpoint that Searchinfo uses.
				Helper.Post(HttpUtil.GetTypicalCaseList, params, new OnHandleCallback() {
					@Override
					public void onSuccess(String result) {
						SeeCasebean bean = Helper.jsonToBean(result, SeeCasebean.class);
						// Pages are appended rather than replaced; the layout is then given code 2
						// for an empty page and 0 for a non-empty one.
						list.addAll(bean.data);
						adapter.notifyDataSetChanged();
						if (bean.data.size() == 0) {
							pullToRefreshLayout.loadmoreFinish(2);
						} else {
							pullToRefreshLayout.loadmoreFinish(0);
						}
					}

					@Override
					public void onFailure(String result) {
						curPage = curPage - 1;
						// A failed page reports code 1, and curPage was just put back, so the next
						// pull repeats that page.
						pullToRefreshLayout.loadmoreFinish(1);
					}
				});
			}
		});
	}
	private void initData() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("pageSize", "15");
		// No word is sent, and curPage is still 1 when onCreate calls this, so this requests the
		// unfiltered first page.
		params.addBodyParameter("curPage", String.valueOf(curPage));
		Helper.Post(HttpUtil.GetTypicalCaseList, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String result) {
				SeeCasebean bean = Helper.jsonToBean(result, SeeCasebean.class);
				// The first page replaces the list, and only then is the overlay stopped and
				// hidden.
				list.clear();
				list.addAll(bean.data);
				adapter.notifyDataSetChanged();
				//	清除动画
				refreshingView.clearAnimation();
				//将加载动画和加载布局隐藏
				refreshingView.setVisibility(View.GONE);
				beingloadedLayout.setVisibility(View.GONE);
			}

			@Override
			public void onFailure(String result) {
				//	清除动画
				refreshingView.clearAnimation();
				//	显示失败图片
				refreshingView.setImageResource(R.drawable.refresh_failed);
				statetTextView.setText("加载失败，请稍后重试");
			}
		});
	}

	/**
	 * 搜索方法：根据关键字请求网络数据
	 */
	private void Searchinfo(String Keys) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("pageSize", "15");
		// A search always fetches its first page and resets curPage, so later load-more
		// continues from the first page of the results.
		curPage = 1;
		params.addBodyParameter("curPage", "1");
		params.addBodyParameter("word", Keys);
		Helper.Post(HttpUtil.GetTypicalCaseSearch, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String result) {
				SeeCasebean bean = Helper.jsonToBean(result, SeeCasebean.class);
				list.clear();
				list.addAll(bean.data);
				adapter.notifyDataSetChanged();
				//	清除动画
				refreshingView.clearAnimation();
				//将加载动画和加载布局隐藏
				refreshingView.setVisibility(View.GONE);
				beingloadedLayout.setVisibility(View.GONE);
				// An empty result reuses the overlay as a no-results notice, showing it again
				// right after it was hidden above.
				if(list.size() == 0){
					refreshingView.setVisibility(View.VISIBLE);
					beingloadedLayout.setVisibility(View.VISIBLE);
					//	清除动画
					refreshingView.clearAnimation();
					//	显示失败图片
					refreshingView.setImageResource(R.drawable.refresh_failed);
					statetTextView.setText("搜索失败，请重新输入关键字");
				}
			}
			@Override
			public void onFailure(String result) {
				// A failed search leaves the previous list unchanged behind the overlay and its
				// failure message.
				refreshingView.setVisibility(View.VISIBLE);
				beingloadedLayout.setVisibility(View.VISIBLE);
				//	清除动画
				refreshingView.clearAnimation();
				//	显示失败图片
				refreshingView.setImageResource(R.drawable.refresh_failed);
				statetTextView.setText("搜索失败，请稍后重试");
			}
		});
	}

	/**
	 * 动态界面加载默认函数
	 */
	private void initView() {
		ScreenUtils.setTransparentStatusBar(this);
		mtitleTextView.setText("参阅案例");
		mRightButton.setVisibility(View.INVISIBLE);
		finishButton.setOnClickListener(this);
		mFinishButton.setOnClickListener(this);
	}

	/**
	 * listview的点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(this, SeeCaseinfo_Activity.class);
		// position indexes the shared list directly, because the adapter was built over that same
		// list.
		intent.putExtra("id", list.get(position).id);
		intent.putExtra("url", HttpUtil.GetTypicalCaseInfo);
		intent.putExtra("title", "典型案例");
		intent.putExtra("falg", "1");
		startActivity(intent);
	}

	/**
	 * Button的点击事件
	 */
	@Override
	public void onClick(View v) {
		// Both back buttons, the search bar's and the title bar's, close the screen.
		switch (v.getId()) {
		case R.id.finish_search:
			// 搜索界面的返回按钮
			finish();
			break;
		case R.id.titlebar_finish:
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * 设置动画
	 */
	private void ainimal() {
		refreshingView.setVisibility(View.VISIBLE);
		beingloadedLayout.setVisibility(View.VISIBLE);
		beingloadedLayout.setBackgroundColor(getResources().getColor(R.color.sectextcolor));
		// A fresh animation is loaded on every call and given a linear interpolator, so the
		// rotation turns at an even speed instead of easing.
		refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.rotating);
		LinearInterpolator lir = new LinearInterpolator();
		refreshingAnimation.setInterpolator(lir);
		refreshingView.startAnimation(refreshingAnimation);
		// The spinner image and loading text are set on every call, replacing any failure image or
		// message that an earlier reply left.
		refreshingView.setImageResource(R.drawable.refreshing);
		statetTextView.setText("正在加载，请稍后……");
	}
}
