/*
 * Lists member contacts page by page, twenty per request, and dials a tapped contact after a
 * confirm dialog. onViewCreated builds the adapter and search button, creates the user helper,
 * requests page 1 and then registers pull-to-refresh. Every request goes through initData, which
 * shares pager and accent with the load-more listener and the search popup. An empty more argument
 * replaces mailList and "more" appends to it. Picking a filter in the popup resets pager to 1 and
 * stores the filter in accent so later pages keep using it.
 */
package com.soltenia.android.membernpc.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.membernpc.adapter.MailListAdapter;
import com.soltenia.android.membernpc.bean.MailListDatabean;
import com.soltenia.android.provincialhighcourt.R;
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

public class MailListFragment extends Fragment implements AdapterView.OnItemClickListener{
	
	@ViewInject(R.id.member_titlelayout)
	private LinearLayout titleLayout;//标题栏
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton rightButton;//右按钮
	@ViewInject(R.id.titlebar_finish)
	private ImageButton leftButton;//左按钮
	@ViewInject(R.id.titlebar_textview)
	private TextView title;//标题
	
	@ViewInject(R.id.questionFragment_listview)
	private ListView mListView;//列表
	@ViewInject(R.id.title_xialabutton)
	private Button shaixuanButton;//筛选按钮
	private LawyerInfoLogin user;
	private MailListAdapter adapter;
	/**
	 * Shown by the adapter and indexed by row position on tap; replaced on a first-page load and
	 * appended to on later pages.
	 */
	private List<MailListDatabean.MailListData> mailList = new LinkedList<>();
	/**
	 * One-based page number sent as curPage: raised by load-more, put back by a failed load-more
	 * and reset to 1 by the search popup.
	 */
	private int pager = 1;
	/**
	 * Null until a filter is picked in the popup, then "0" or "1"; once set, load-more sends it in
	 * place of the user's own account.
	 */
	private String accent;
	@ViewInject(R.id.questionloading_layouts)
	private LinearLayout beingloadedLayout;
	@ViewInject(R.id.question_refresh_view)
	private PullToRefreshLayout pullToRefreshLayout;
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.questionfragment_layout, container,false);
		ViewUtils.inject(this, view);
		return view;
	}
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initView runs before user exists, which works because user is read only when a popup
		// button or load-more fires, and load-more is registered after user is set.
		initView();
		user = new LawyerInfoLogin(getActivity());
		initData(user.getId(),user.getloginNum(),user.getSjhm(),"");
		initMoreData();
	}
	private void initMoreData() {
		pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// Pull-down only closes the gesture and does not reload, so after the first load
				// the list changes only through load-more or the search popup.
				pullToRefreshLayout.refreshFinish(0);
			}
			
			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				pullToRefreshLayout.loadmoreFinish(0);
				// Raising pager before the call makes the request ask for the next page; for
				// example, after page 1, curPage 2 is sent with the "more" flag so the results are
				// appended.
				pager++;
				initData(user.getId(), user.getloginNum(), accent == null ? user.getSjhm() : accent, "more");
			}
		});
	}
	private void initView() {
		beingloadedLayout.setVisibility(View.GONE);
		titleLayout.setVisibility(View.VISIBLE);
		title.setText("通讯录");
		rightButton.setVisibility(View.GONE);
		shaixuanButton.setVisibility(View.VISIBLE);
		shaixuanButton.setText("检索");
		leftButton.setVisibility(View.INVISIBLE);
		adapter = new MailListAdapter(getActivity(), mailList);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);
		shaixuanButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			new popupWin(getActivity(), shaixuanButton, "");
			}
		});
	}
	private void initData(String type,String status,String account,final String more) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("type", type);
		params.addBodyParameter("status", status);
		params.addBodyParameter("account", account);
		params.addBodyParameter("pageSize", "20");
		params.addBodyParameter("curPage", pager+"");
		params.addBodyParameter("sign", HttpUtil.sign);
		System.out.println(type+"----"+status+"----"+account+"--------"+pager);
		Helper.Post("http://203.0.113.1/Api/index.php/home/mpeople/phonelist", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				System.out.println(json);
				MailListDatabean bean=Helper.jsonToBean(json, MailListDatabean.class);
				// Any non-empty more value appends; an empty one clears first, so a first load or
				// a filter change shows only the new page.
				if(TextUtils.isEmpty(more)) mailList.clear();
				mailList.addAll(bean.data);
				adapter.notifyDataSetChanged();
			}
			
			@Override
			public void onFailure(String error) {
				// Undoes the increment made by load-more so the same page is requested next time;
				// for example, a failed page 3 puts pager back to 2, and the next pull asks for 3
				// again.
				if(!TextUtils.isEmpty(more)) pager--;
			}
		});
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		 CallPhone(mailList.get(position).name,mailList.get(position).phone);
	}
	private void CallPhone(String nameString,final String phone) {

		AlertDialog.Builder mDialog = new AlertDialog.Builder(getActivity());
		mDialog.setTitle("是否拨打" + nameString + "电话：" + phone);
		mDialog.setIcon(R.drawable.dadianhua);
		mDialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// The number is checked when the user confirms; if the check fails, a toast is
				// shown and no call starts.
				if (ScreenUtils.checkPhone(phone)) {
					Intent intent = new Intent();
					// ACTION_CALL dials without showing the dialer, which on Android needs the
					// CALL_PHONE permission.
					intent.setAction(Intent.ACTION_CALL);// 直接拨号
					intent.setData(Uri.parse("tel:" + phone));
					startActivity(intent);
				} else {
					Toast.makeText(getActivity(), "未发现手机号，无法拨打！",Toast.LENGTH_LONG).show();
				}
			}
		});
		mDialog.setNegativeButton("否", null);
		mDialog.show();
	}
	/**
	 * 选择是否全省代表或者全国代表
	 */
	private class popupWin extends PopupWindow implements View.OnClickListener {
		private Button mButton, mButton2;
		private Button disButton;
		/**
		 * 当弹出的时候，初始化数据，
		 * 
		 * @param mContext
		 * @param parent
		 * @param status
		 *            为"0"时显示全部按钮
		 */
		@SuppressWarnings("deprecation")
		public popupWin(Context mContext, View parent, String status) {
			View view = LayoutInflater.from(mContext).inflate(R.layout.dsr_shaixuan_layout, null);
			int h = MailListFragment.this.getActivity().getWindowManager().getDefaultDisplay().getHeight();
			int w = MailListFragment.this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
			// The popup takes the full display height and width, is not focusable, closes on an
			// outside touch and is shown below the search button as soon as it is built.
			this.setHeight(h);
			this.setFocusable(false);
			this.setOutsideTouchable(true);
			this.setContentView(view);

			this.setWidth(w);
			mButton = (Button) view.findViewById(R.id.quanguodaibiao);
			mButton2 = (Button) view.findViewById(R.id.quanshengdaibiao);
			disButton = (Button) view.findViewById(R.id.dsr_dismiss);

			// The fragment always passes an empty status, so only the quanshengdaibiao button and
			// the dismiss button appear; "0" would show both filter buttons.
			if("0".equals(status)){
				mButton.setVisibility(View.VISIBLE);
				mButton2.setVisibility(View.VISIBLE);
			}else{
				mButton.setVisibility(View.GONE);
				mButton2.setVisibility(View.VISIBLE);
			}

			// 设置按钮监听
			mButton.setOnClickListener(this);
			mButton2.setOnClickListener(this);
			disButton.setOnClickListener(this);
			// 刷新状态
			this.update();
			showAsDropDown(shaixuanButton);
		}

		@Override
		public void onClick(View view) {

			switch (view.getId()) {
			case R.id.quanguodaibiao:
				// Resetting pager before the request makes the filtered list start at page 1, and
				// the empty more argument then replaces the old rows.
				pager=1;
				initData(user.getId(), user.getloginNum(), "0","");
				// Stored so later load-more requests keep this filter; the filter value travels in
				// the account field.
				accent="0";
				dismiss();
				break;
			case R.id.quanshengdaibiao:
				pager=1;
				accent="1";
				initData(user.getId(), user.getloginNum(),"1","");
				dismiss();
				break;
			case R.id.dsr_dismiss:
				dismiss();
				break;
			}
		}
	}
}
