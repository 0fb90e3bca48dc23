/*
 * Shows a paged list of case records fetched from a judge endpoint, filtered by status, and lets
 * the user act on each row. onActivityCreated builds the preferences helper, wires
 * pull-to-refresh, shows a loading dialog and requests page 1. Pulling down reloads page 1 and
 * replaces the rows; pulling up fetches the next page and appends to them. The fragment and the
 * inner adapter share one list instance, so appended rows appear after notifyDataSetChanged.
 * Depending on the adapter's mode and the row's status, a row's button opens an application popup
 * that posts a reason, opens a file-view screen, or opens a fee screen.
 */
package com.soltenia.android.judge.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.activity.Judge_ankuanguanli_one;
import com.soltenia.android.judge.activity.Judge_wangshangyuejuan_two;
import com.soltenia.android.judge.entity.Judge_WangShangYueJuan_entity;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Judge_WangshangYuejuan_fragment extends Fragment implements
		OnClickListener {
	@ViewInject(R.id.judge_wangshangyuejuan_refreshlayout)
	private PullToRefreshLayoutOne refreshLayout;
	@ViewInject(R.id.judge_wangshangyuejuan_listview)
	private ListView listView;

	/**
	 * Backing rows for the list. The adapter holds this same reference, so the list is cleared and
	 * appended in place and never replaced.
	 */
	private List<Judge_WangShangYueJuan_entity> list = new ArrayList<Judge_WangShangYueJuan_entity>();
	private Judge_YueJuan_ListView_one_adapter adapter;
	
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;

	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;

	@ViewInject(R.id.titlebar_textview)
	private TextView text;

	/**
	 * Passed to the adapter as temp and also used for the title. Mode 1 gives status-driven
	 * application buttons, and mode 2 gives a fee-info button on every row.
	 */
	private int numTemp;

	// 页数
	private int num = 1;

	/**
	 * Status filter read from the fragment arguments. A value of 1 keeps rows whose status is not
	 * "1", a value of 2 keeps only rows with status "1", and any other value keeps no rows.
	 */
	private int arg;

	/**
	 * Created and shown by init, then dismissed by initData's callbacks, so it must exist before
	 * the first initData call.
	 */
	private LoadingDialog loadingDialog;

	private UserSharedPreferences usp;


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.judge_wangshangyuejuan,
				container, false);
		ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		usp = new UserSharedPreferences(getActivity());
		Bundle b = getArguments();
		// getArguments must have been set by the caller, because a null Bundle makes this call
		// throw. A missing key yields 0, which filters out every row.
		arg = b.getInt("arg");
		// Set before init, so the title check picks the first branch, and before any load, so
		// every adapter is built in mode 1.
		numTemp = 1;
		// This order matters: initData reads usp above for the user id, and init creates the
		// loading dialog that initData's callbacks dismiss.
		initRefreshLayout();
		init();
		initData(null);

	}

	private void init() {
		loadingDialog = new LoadingDialog(getActivity());
		loadingDialog.setCanceledOnTouchOutside(false); // 设置不能取消
		loadingDialog.show();
		loadingDialog.setMessage("正在加载中…");

		back.setOnClickListener(this);

		if (numTemp == 1) {
			text.setText("网上阅卷");
		} else if (numTemp == 2) {
			text.setText("案款管理");
		}

		sousuo.setVisibility(View.INVISIBLE);

	}


	/**
	 * Pulling down reloads from page 1 and replaces the rows. Pulling up requests the page after
	 * num and appends it.
	 */
	private void initRefreshLayout() {
		refreshLayout.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {

			@Override
			public void onRefresh(
					final PullToRefreshLayoutOne pullToRefreshLayout) {
				initData(pullToRefreshLayout);
			}

			@Override
			public void onLoadMore(
					final PullToRefreshLayoutOne pullToRefreshLayout) {
				initDataOne(pullToRefreshLayout);
			}
		});
	}

	/**
	 * num is incremented before the request, so curPage names the next page; for example, after
	 * page 1 it asks for page 2 with 10 rows per page. On a parse error or a failure, num is
	 * decremented back, so the next pull-up retries the same page.
	 */
	private void initDataOne(final PullToRefreshLayoutOne pullToRefresh) {
		num++;
		RequestParams params = new RequestParams();
		params.addBodyParameter("fg_userid", usp.getOauid());
		params.addBodyParameter("sign", "gaoyuan");
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", String.valueOf(num));

		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getWsyjdzjzByFg", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				try {
					JSONObject jsonObject = new JSONObject(json);
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					Judge_WangShangYueJuan_entity[] entity = Helper.jsonToBean(jsonArray.toString(), Judge_WangShangYueJuan_entity[].class);
					for (int i = 0; i < entity.length; i++) {
						
						// Applies the same status filter as initData. For arg 1, a page with
						// statuses "0", "1" and "2" adds only the "0" and "2" rows.
						if (arg == 1) {
							if (!"1".equals(entity[i].getStatus())) {
								list.add(entity[i]);
							}
						} else if (arg == 2) {
							if ("1".equals(entity[i].getStatus())) {
							list.add(entity[i]);
							}
						}
					}
					// The existing adapter already holds this list, so notifying it is enough. A
					// new adapter is needed only if no earlier load has created one.
					if (adapter == null) {
						adapter = new Judge_YueJuan_ListView_one_adapter(
								getActivity(), list, numTemp);
						listView.setAdapter(adapter);
					} else {
						adapter.notifyDataSetChanged();
					}
					// 0 reports a finished load-more, while the error paths pass 1.
					pullToRefresh.loadmoreFinish(0);
				} catch (JSONException e) {
					e.printStackTrace();
					pullToRefresh.loadmoreFinish(1);
					num = num - 1;
				}
			}

			@Override
			public void onFailure(String json) {
				pullToRefresh.loadmoreFinish(1);
				num = num - 1;
			}
		});
	}

	/**
	 * Always requests page 1. On success it resets num to 1, clears the shared list, refills it
	 * with filtered rows and installs a fresh adapter. pullToRefresh is null on the initial load
	 * from onActivityCreated, so the refresh indicator is updated only for a user pull. The
	 * loading dialog is dismissed on every outcome.
	 */
	private void initData(final PullToRefreshLayoutOne pullToRefresh) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("fg_userid", usp.getOauid());
		params.addBodyParameter("sign", "gaoyuan");
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", "1");

		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getWsyjdzjzByFg", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				try {
					// num is reset before parsing, so a later pull-up requests page 2 even if the
					// parsing below throws.
					num = 1;
					JSONObject jsonObject = new JSONObject(json);
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					Judge_WangShangYueJuan_entity[] entity = Helper.jsonToBean(jsonArray.toString(), Judge_WangShangYueJuan_entity[].class);
					// The list is cleared only after the array was read, so a JSONException while
					// reading it leaves the previous rows in place.
					list.clear();
					for (int i = 0; i < entity.length; i++) {
						if (arg == 1) {
							if (!"1".equals(entity[i].getStatus())) {
								list.add(entity[i]);
							}
						} else if (arg == 2) {
							if ("1".equals(entity[i].getStatus())) {
								list.add(entity[i]);
							}
						}
					}

					// The new adapter picks up the current numTemp as its mode.
					adapter = new Judge_YueJuan_ListView_one_adapter(
							getActivity(), list, numTemp);
					listView.setAdapter(adapter);
					if (pullToRefresh != null) {
						pullToRefresh
								.refreshFinish(0);
					}

					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}

				} catch (JSONException e) {
					e.printStackTrace();
					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
					if (pullToRefresh != null) {
						pullToRefresh
								.refreshFinish(1);
					}
				}
			}

			@Override
			public void onFailure(String json) {
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				if (pullToRefresh != null) {
					pullToRefresh
							.refreshFinish(1);
				}
			}
		});
	}


	/**
	 * Binds each row to the shared list and picks the row button from mode temp and the row's
	 * status. The class is inner (non-static), so it can reach the fragment's activity for the
	 * popup width and for dimming the window.
	 */
	public class Judge_YueJuan_ListView_one_adapter extends BaseAdapter {
		private Context mContext;
		private List<Judge_WangShangYueJuan_entity> list;
		private int temp;

		public Judge_YueJuan_ListView_one_adapter(Context mContext,
				List<Judge_WangShangYueJuan_entity> list, int temp) {
			this.mContext = mContext;
			this.list = list;
			this.temp = temp;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position serves as the id, so ids shift whenever the list is cleared and
			// refilled.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Inflates and looks up the row views once, then stores them in a ViewHolder tag so
			// recycled rows skip findViewById.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.judge_wangshangyuejuan_listview_item, parent,
						false);
				holder.text1 = (TextView) convertView
						.findViewById(R.id.judge_wangshangyuejuan_Ah);
				holder.text2 = (TextView) convertView
						.findViewById(R.id.judge_wangshangyuejuan_fymc);
				holder.text3 = (TextView) convertView
						.findViewById(R.id.judge_wangshangyuejuan_lasj);
				holder.text4 = (TextView) convertView
						.findViewById(R.id.judge_wangshangyuejuan_jasj);
				holder.text5 = (TextView) convertView
						.findViewById(R.id.judge_wangshangyuejuan_latjay_mc);
				holder.text6 = (TextView) convertView
						.findViewById(R.id.judge_wangshangyuejuan_slqx);
				holder.text7 = (TextView) convertView
						.findViewById(R.id.judge_wangshangyuejuan_spcx_mc);
				holder.text8 = (TextView) convertView
						.findViewById(R.id.judge_wangshangyuejuan_sxsj);
				holder.text9 = (TextView) convertView
						.findViewById(R.id.judge_wangshangyuejuan_ajzt_mc);
				holder.shenqing = (Button) convertView
						.findViewById(R.id.judge_wangshangyuejuan_shenqing);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// All nine fields are rewritten on every bind, because a recycled view still shows the
			// previous row's values.
			holder.text1.setText((list.get(position).getAh()));
			holder.text2.setText((list.get(position).getFymc()));
			holder.text3.setText((list.get(position).getLasj()));
			holder.text4.setText((list.get(position).getJasj()));
			holder.text5.setText((list.get(position).getLatjay_mc()));
			holder.text6.setText((list.get(position).getSlqx()));
			holder.text7.setText((list.get(position).getSpcx_mc()));
			holder.text8.setText((list.get(position).getSxsj()));
			holder.text9.setText((list.get(position).getAjzt_mc()));
			// In mode 1, status "0" opens the reason popup, "1" opens the file list for the case,
			// and "2" shows a failure label with the click listener removed.
			if (temp == 1) {
				if ("0".equals(list.get(position).getStatus())) {
					holder.shenqing.setText("申请阅卷");
					holder.shenqing.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							showPopupWindow(v, list.get(position));
						}
					});
				}

				if ("1".equals(list.get(position).getStatus())) {
					holder.shenqing.setText("查看卷宗");
					holder.shenqing.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							chaKanLieBiao(position);
						}
					});
				}

				if ("2".equals(list.get(position).getStatus())) {
					holder.shenqing.setText("申请失败");
					holder.shenqing.setOnClickListener(null);
				}
			}

			// In mode 2, every row gets the same label and its button opens the fee screen keyed
			// by that row's ahdm.
			if (temp == 2) {
				holder.shenqing.setText("费款信息");
				holder.shenqing.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext,
								Judge_ankuanguanli_one.class);
						intent.putExtra("ahdm", list.get(position).getAhdm());
						mContext.startActivity(intent);
					}
				});

			}

			return convertView;
		}

		/**
		 * Posts a file-access application for bean with the given reason and fills the applicant
		 * fields from the stored user profile. The applicant type is sent as the fixed pair 5 and
		 * 法官. Only a failure gives the user feedback, as a toast.
		 */
		private void ShenQing(String reason, Judge_WangShangYueJuan_entity bean) {
			UserSharedPreferences user = new UserSharedPreferences(mContext);
			RequestParams params = new RequestParams();
			params.addBodyParameter("ahdm", bean.getAhdm());
			params.addBodyParameter("ah", bean.getAh());
			params.addBodyParameter("fybm1", bean.getFybm1());
			params.addBodyParameter("fymc", bean.getFymc());
			params.addBodyParameter("sqr_lx", "5");
			params.addBodyParameter("sqr_lx_mc", "法官");
			params.addBodyParameter("sqr_name", user.getName());
			params.addBodyParameter("sqr_zjhm", user.getOauid());
			params.addBodyParameter("sqr_lxdh", user.getSjhm());
			params.addBodyParameter("sqr_mail", user.getUserName());
			params.addBodyParameter("sqly", reason);
			params.addBodyParameter("sign", "gaoyuan");

			Helper.Post("http://203.0.113.10/Api/index.php/Home/lawyer/insertWsyj_dzjz", params, new OnHandleCallback() {
				@Override
				public void onSuccess(String json) {
				}

				@Override
				public void onFailure(String json) {
					Toast.makeText(mContext, "申请提交失败，请重试",
							Toast.LENGTH_SHORT).show();
				}
			});
		}

		/**
		 * Shows a centered popup, four fifths of the screen width wide (864 px on a 1080 px
		 * display), with a reason field. Confirm submits only a non-empty reason and then closes
		 * the popup; an empty reason shows a toast and leaves it open. While the popup is up, the
		 * activity window is dimmed to 0.6, and it is restored to 1 on dismiss, whatever closed
		 * the popup.
		 */
		private void showPopupWindow(View view,
				final Judge_WangShangYueJuan_entity bean) {
			View contentView = LayoutInflater
					.from(mContext)
					.inflate(R.layout.judge_popupwindow_for_judge_yujuan, null);
			int width = getActivity().getWindowManager().getDefaultDisplay()
					.getWidth();
			
			EditText edit = (EditText) contentView.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_edit);
			Button no = (Button) contentView
					.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_no);
			Button yes = (Button) contentView
					.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_yes);

			final PopupWindow popupWindow = new PopupWindow(contentView,
					width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, true);

			no.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
				}
			});

			yes.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String reason = edit.getText().toString();
					if (!TextUtils.isEmpty(reason)) {
						ShenQing(reason, bean);
						popupWindow.dismiss();
					} else {
						Toast.makeText(mContext, "申请理由不能为空！",
								Toast.LENGTH_SHORT).show();
					}

				}
			});

			popupWindow.setTouchable(true);
			popupWindow.setTouchInterceptor(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Returning false lets every touch reach the popup's normal handling,
					// including dismissal on an outside touch.
					return false;
				}
			});

			popupWindow.setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss() {
					backgroundAlpha(1f);
				}
			});
			// 这里如果不设置 popupwindow的背景，这无论怎么点击 都不会消失
			popupWindow.setBackgroundDrawable(new ColorDrawable());
			backgroundAlpha(0.6f);

			// 设置PopupWindow弹出的位置
			popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

		}

		/**
		 * Sets the alpha of the whole hosting activity window, so it needs the fragment to be
		 * attached to an activity.
		 */
		public void backgroundAlpha(float bgAlpha) {
			WindowManager.LayoutParams lp = getActivity().getWindow()
					.getAttributes();
			lp.alpha = bgAlpha; // 0.0-1.0
			getActivity().getWindow().setAttributes(lp);

		}

		/**
		 * Holds a row's views so getView can rebind them without looking them up again.
		 */
		public class ViewHolder {
			private TextView text1;
			private TextView text2;
			private TextView text3;
			private TextView text4;
			private TextView text5;
			private TextView text6;
			private TextView text7;
			private TextView text8;
			private TextView text9;
			private Button shenqing;

		}

		/**
		 * Opens the file list screen for the row at position and passes it that row's ahdm.
		 */
		private void chaKanLieBiao(int position) {
			Intent intent = new Intent(mContext,
					Judge_wangshangyuejuan_two.class);
			intent.putExtra("ahdm", list.get(position).getAhdm());
			mContext.startActivity(intent);
		}

	}

	/**
	 * init registers this for the back button, but it handles no clicks.
	 */
	@Override
	public void onClick(View v) {
	}
}
