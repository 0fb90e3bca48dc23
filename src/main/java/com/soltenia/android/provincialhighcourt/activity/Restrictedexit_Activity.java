/*
 * Lists restricted-exit records. On opening it shows a spinning overlay and requests records 1 to
 * 10 with every filter empty, passing the list type from the Intent. The title button toggles a
 * filter panel for name, ID number, case number, court and a filing-date range, and its confirm
 * button reruns the query with those values. Every successful reply replaces the contents of the
 * shared list behind the adapter. The overlay spins while loading, disappears on success, and
 * shows a failure icon with a message otherwise. Pull-to-refresh reruns the unfiltered query.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.PersonalexposureAdapter;
import com.soltenia.android.provincialhighcourt.bean.Exposureinfobean;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 限制出境查询
 */
public class Restrictedexit_Activity extends Activity implements
		View.OnClickListener {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton mLeftButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRight;
	/**
	 * 请求成功或者失败的状态码
	 */
	public static int SUCCEED = 0, FAIL = 1;
	private int allpager;
	/**
	 * 点击筛选
	 */
	@ViewInject(R.id.title_xialabutton)
	private Button xialaButton;

	/**
	 * listview
	 */
	@ViewInject(R.id.restric_listview)
	private ListView mListView;
	@ViewInject(R.id.restric_refresh_view)
	private PullToRefreshLayout pullToRefreshLayout;

	@ViewInject(R.id.exposureincludeid)
	// 页面绑定控件
	private LinearLayout mLinearLayout;
	@ViewInject(R.id.exposuretable_buttongone)
	private Button mButtongone;
	@ViewInject(R.id.exposuretable_determine)
	private Button okButton;
	@ViewInject(R.id.exposur_name)
	private EditText mnameEditText;
	@ViewInject(R.id.exposur_number)
	private EditText mNumber;
	@ViewInject(R.id.exposur_anhao)
	private EditText anhaoEditText;
	@ViewInject(R.id.exposur_fayuanname)
	private EditText fayuannameEditText;
	@ViewInject(R.id.exposur_starttime)
	private EditText starttimeEditText;
	@ViewInject(R.id.exposur_overtime)
	private EditText overtimeEditText;
//	旋转视图控件
	/**
	 * 点击确定或者是首次进入，界面加载转圈
	 */
	@ViewInject(R.id.beingloading_layouts)
	private LinearLayout beingloadedLayout;
	@ViewInject(R.id.beingloaded_icon_imageview)
	private ImageView refreshingView;
	@ViewInject(R.id.beingloaded_icon_textview)
	private TextView statetTextView;
	/**
	 * Loaded again on every ainimal call, so each load starts a fresh rotation.
	 */
	private RotateAnimation refreshingAnimation;

	/**
	 * Taken from the "type" extra and sent with every query, filtered or not, so one screen can
	 * serve different list kinds.
	 */
	private String typeString;
	/**
	 * 数据适配器
	 */
	private PersonalexposureAdapter adapter;
	/**
	 * 数据源
	 */
	private List<Exposureinfobean.Exposureinfo> list = new LinkedList<Exposureinfobean.Exposureinfo>();
	/**
	 * Intent传过来的title
	 */
	private String titleName;
	/**
	 * 当前的页面
	 */
	private int pager = 1;
	/**
	 * Mirrors the filter panel's visibility (true means hidden); the title button, cancel and
	 * confirm all keep it in step with mLinearLayout.
	 */
	private boolean layoutHidden = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.restrictedexit_layout);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		
		// The overlay must start spinning before the first request, so that the request's
		// callbacks have an animation to stop.
		ainimal();//加载动画
		Intent intent = getIntent();
		titleName = intent.getStringExtra("titlename");
		typeString = intent.getStringExtra("type");
		initView();
		// Both success paths call adapter.notifyDataSetChanged, so adapter must be assigned, as it
		// is two lines below, before any reply is handled.
		initDatainfo();
		// Only registers the pull listeners; it sends no request.
		MoreDatainfo();
		adapter = new PersonalexposureAdapter(Restrictedexit_Activity.this,
				list);
		mListView.setAdapter(adapter);

	}

	private void initView() {
		mTitleTextView.setText(titleName);// 根据传过来的值设置不同的title
		mRight.setVisibility(View.GONE);

		xialaButton.setVisibility(View.VISIBLE);
		xialaButton.setOnClickListener(this);

		mLeftButton.setOnClickListener(this);
		mButtongone.setOnClickListener(this);
		okButton.setOnClickListener(this);

	}

	/**
	 * Sends the same request as initData with every filter blank. Unlike initData, it also toasts
	 * when a successful reply holds no records.
	 */
	private void initDatainfo() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("reallyName", "");// 当事人姓名
		params.addBodyParameter("credentialsNumber", "");// 证件号
		params.addBodyParameter("AH", "");// 案号
		params.addBodyParameter("ZXFY", "");// 执行法院
		params.addBodyParameter("StartLARQ", "");// 立案时间
		params.addBodyParameter("EndLARQ", "");// 结束立案时间
		// Only the fixed window of records 1 to 10 is requested; no later page is ever asked for.
		params.addBodyParameter("startIndex", "1");
		params.addBodyParameter("endIndex", "10");
		params.addBodyParameter("type", typeString);
		Helper.Post(HttpUtil.GetLimitList, params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				// 解析JSON数据
				try {
					JSONObject object = new JSONObject(json);
					// A state of "0" counts as no result: the overlay stays up with the failure
					// icon and the server's "info" text, and the list keeps its previous rows.
					if ("0".equals(object.getString("state"))) {
						refreshingView.clearAnimation();
						refreshingView.setImageResource(R.drawable.refresh_failed);
						statetTextView.setText(object.getString("info"));
					} else {
						Exposureinfobean bean = Helper.jsonToBean(json,
								Exposureinfobean.class);
						// Clearing first makes each reply replace the rows rather than append to
						// them.
						list.clear();
						list.addAll(bean.objectdata);
						adapter.notifyDataSetChanged();
						refreshingView.clearAnimation();
						refreshingView.setVisibility(View.GONE);
						beingloadedLayout.setVisibility(View.GONE);
						// Reached only when state is not "0"; an empty objectdata hides the
						// overlay and then shows a short no-data toast.
						if (list.size() == 0) {
							Toast.makeText(Restrictedexit_Activity.this,
									"暂无数据", Toast.LENGTH_LONG).show();
						}
					}
				} catch (JSONException e) {
					// Covers a reply that is not JSON or lacks "state" or "info"; the list is left
					// unchanged.
					e.printStackTrace();
					refreshingView.clearAnimation();
					refreshingView.setImageResource(R.drawable.refresh_failed);
					statetTextView.setText("加载失败！！！");
				}
			}

			@Override
			public void onFailure(String json) {
				refreshingView.clearAnimation();
				refreshingView.setImageResource(R.drawable.refresh_failed);
				statetTextView.setText("加载失败！！！");
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.title_xialabutton:
			if (layoutHidden) {
				// 删选
				mLinearLayout.setVisibility(View.VISIBLE);
				layoutHidden = false;
			}else{
				mLinearLayout.setVisibility(View.GONE);
				layoutHidden = true;
			}
			break;
		// The panel is closed and layoutHidden reset before the request, so the filter starts hidden again.
		// ainimal restarts the spinner text and icon.
		case R.id.exposuretable_determine:
			// 发送数据，刷新listview
			mLinearLayout.setVisibility(View.GONE);
			layoutHidden = true;
			ainimal();
			initData(mnameEditText.getText().toString().trim(), mNumber
					.getText().toString().trim(), anhaoEditText.getText()
					.toString().trim(), fayuannameEditText.getText().toString()
					.trim(), starttimeEditText.getText().toString().trim(),
					overtimeEditText.getText().toString().trim());
			break;
		case R.id.exposuretable_buttongone:
			mLinearLayout.setVisibility(View.GONE);
			layoutHidden = true;
			break;
		case R.id.titlebar_finish:
			finish();
			break;

		default:
			break;
		}

	}

	/**
	 * 加载动画
	 */
	private void ainimal() {
		// The background is set again here because the overlay is reused after a previous load has
		// hidden it.
		beingloadedLayout.setBackgroundColor(getResources().getColor(R.color.sectextcolor));
		refreshingAnimation = (RotateAnimation) AnimationUtils
				.loadAnimation(this, R.anim.rotating);
		LinearInterpolator lir = new LinearInterpolator();
		refreshingAnimation.setInterpolator(lir);
		refreshingView.startAnimation(refreshingAnimation);
		refreshingView.setImageResource(R.drawable.refreshing);
		statetTextView.setText("正在加载……");
		// Showing both the layout and the icon is needed because a successful load hides both of
		// them.
		beingloadedLayout.setVisibility(View.VISIBLE);
		refreshingView.setVisibility(View.VISIBLE);
	}
	

	/**
	 * 数据
	 */
	private void initData(String Name, String Number, String AH,
			String zxfy, String startTime, String overTime) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("reallyName", Name);// 当事人姓名
		params.addBodyParameter("credentialsNumber", Number);// 证件号
		params.addBodyParameter("AH", AH);// 案号
		params.addBodyParameter("ZXFY", zxfy);// 执行法院
		params.addBodyParameter("StartLARQ", startTime);// 立案时间
		params.addBodyParameter("EndLARQ", overTime);// 结束立案时间
		params.addBodyParameter("startIndex", "1");
		params.addBodyParameter("endIndex", "10");
		params.addBodyParameter("type", typeString);

		Helper.Post(HttpUtil.GetLimitList, params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				// 解析JSON数据
				try {
					JSONObject object = new JSONObject(json);
					// Same handling as in initDatainfo, except that an empty result gives no
					// toast.
					if ("0".equals(object.getString("state"))) {// 当返回没有数据，提示没有数据，相反，刷新适配器
						refreshingView.clearAnimation();
						refreshingView.setImageResource(R.drawable.refresh_failed);
						statetTextView.setText(object.getString("info"));
						
					} else {
						Exposureinfobean bean = Helper.jsonToBean(json,
								Exposureinfobean.class);
						list.clear();
						list.addAll(bean.objectdata);
						adapter.notifyDataSetChanged();
						refreshingView.clearAnimation();
						refreshingView.setVisibility(View.GONE);
						beingloadedLayout.setVisibility(View.GONE);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					refreshingView.clearAnimation();
					refreshingView.setImageResource(R.drawable.refresh_failed);
					statetTextView.setText("加载失败！！！");
				}
			}

			@Override
			public void onFailure(String json) {
				refreshingView.clearAnimation();
				refreshingView.setImageResource(R.drawable.refresh_failed);
				statetTextView.setText("加载失败！！！");
			}
		});

	}

	/**
	 * 刷新数据
	 */
	private void MoreDatainfo() {
		pullToRefreshLayout
				.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

					@Override
					public void onRefresh(
							PullToRefreshLayout pullToRefreshLayout) {
						ainimal();
						initDatainfo();
						// The pull header closes right away with SUCCEED instead of waiting for
						// the reply; progress is shown only by the overlay. Any filters entered
						// earlier are dropped, because initDatainfo sends blanks.
						pullToRefreshLayout.refreshFinish(SUCCEED);
					}
					
					@Override
					public void onLoadMore(
							PullToRefreshLayout pullToRefreshLayout) {
						// Load-more sends no request and just closes the footer, so the list never
						// grows past the first ten records.
						pullToRefreshLayout.refreshFinish(SUCCEED);
					}

				});

	}

}
