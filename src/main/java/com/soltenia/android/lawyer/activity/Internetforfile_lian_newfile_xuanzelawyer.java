/*
 * Shows a paged list of lawyers fetched from the server so the user can pick one, and hands the
 * pick back to the calling screen. Creation shows a loading dialog and requests page 1. Pull-down
 * reloads page 1 and pull-up appends the next page. Both requests read the shared filter fields,
 * which the filter popup fills from its text boxes and from a region picker opened inside it. A
 * row's confirm button returns that lawyer's name and zyzh with result code 7 and closes the
 * activity.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne.OnRefreshListener;
import com.soltenia.android.lawyer.entity.Internetforfile_lian_newfile_xuanzelawyer_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Internetforfile_lian_newfile_xuanzelawyer extends Activity implements OnClickListener {
	@ViewInject(R.id.internetforfile_lian_newfile_xuan_lawyer_listview)
	private ListView listView;
	@ViewInject(R.id.internetforfile_lian_newfile_xuan_lawyer_exe_below_popup)
	private LinearLayout mlayout;
	@ViewInject(R.id.internetforfile_lian_newfile_xuan_lawyer_refreshlayout)
	private PullToRefreshLayoutOne refreshLayout;
	@ViewInject(R.id.internetforfile_lian_newfile_xuan_lawyer_titlebar_shaixuan)
	private Button sousuo;
	@ViewInject(R.id.internetforfile_lian_newfile_xuan_lawyer_bar_finish)
	private ImageButton back;
	/**
	 * Backing list shared with the adapter: initUtil empties and refills it, and initUtilOne
	 * appends to it, so notifyDataSetChanged shows the new rows without a new adapter.
	 */
	private List<Internetforfile_lian_newfile_xuanzelawyer_entity.Internetforfile_lian_newfile_xuanzelawyer_bean> list = new ArrayList<>();
	/**
	 * Set true only by a pick in the region popup, and reset to false each time the filter popup
	 * opens, so a confirm without a new pick clears is_sz.
	 */
	private boolean is_diqu = false;
	private LoadingDialog loadingDialog;
	private internetforfile_lian_newfile_xuanlawyer_adapter adapter;
	/**
	 * These three filters stay null until the filter popup's confirm button assigns them, and they
	 * are sent as they are with every list request.
	 */
	private String szls_mc;// 律所
	private String name;// 律师
	private String is_sz;// 地区
	/**
	 * Last page shown. Load-more raises it before sending and lowers it again on failure: after
	 * page 1 a pull-up sends curPage 2, and if that fails page drops back to 1 so the next pull-up
	 * asks for 2 again.
	 */
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internetforfile_lian_newfile_xuanzelawyer);
		ViewUtils.inject(Internetforfile_lian_newfile_xuanzelawyer.this);

		initData();
	}

	private void initData() {
		back.setOnClickListener(this);
		sousuo.setOnClickListener(this);
		initRefresh();
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		// The dialog is shown before the first request and is dismissed by either initUtil
		// callback, so it never outlives the request.
		loadingDialog.show();
		loadingDialog.setMessage("数据加载中…");
		// Null means no pull gesture is waiting to be finished.
		initUtil(null);
	}

	private void initRefresh() {
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayoutOne pullToRefreshLayout) {
				initUtil(pullToRefreshLayout);
			}

			@Override
			public void onLoadMore(PullToRefreshLayoutOne pullToRefreshLayout) {
				initUtilOne(pullToRefreshLayout);
			}
		});
	}

	/**
	 * Requests page 1 of 15 rows with the current filters. pullToRefresh is null when the call
	 * comes from startup or from the filter confirm.
	 */
	private void initUtil(final PullToRefreshLayoutOne pullToRefresh) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("szls_mc", szls_mc);
		params.addBodyParameter("name", name);
		params.addBodyParameter("zgdw", "");
		params.addBodyParameter("szls_zyzh", "");
		params.addBodyParameter("is_sz", is_sz);
		params.addBodyParameter("zyzh", "");
		params.addBodyParameter("pageSize", "15");
		params.addBodyParameter("curPage", "1");
		params.addBodyParameter("sign", "YOUR_SIGN");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/lawyer/getLsfwpt_user_ls", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String data) {
				// Resetting here, only on success, means a failed refresh leaves the load-more
				// counter unchanged.
				page = 1;
				JSONObject js = null;
				try {
					js = new JSONObject(data);
					Internetforfile_lian_newfile_xuanzelawyer_entity jsontobean = Helper
							.jsonToBean(js.toString(), Internetforfile_lian_newfile_xuanzelawyer_entity.class);
					// Replaces the old results instead of adding to them, then binds a fresh
					// adapter over the same list.
					list.clear();
					list.addAll(jsontobean.data);
					adapter = new internetforfile_lian_newfile_xuanlawyer_adapter(
							Internetforfile_lian_newfile_xuanzelawyer.this, list);
					listView.setAdapter(adapter);
					if (pullToRefresh != null)
						pullToRefresh.refreshFinish(0);
					if (loadingDialog != null)
						loadingDialog.dismiss();
				} catch (JSONException e) {
					e.printStackTrace();
					if (loadingDialog != null)
						loadingDialog.dismiss();
					if (pullToRefresh != null)
						pullToRefresh.refreshFinish(1);
				}
			}

			@Override
			public void onFailure(String data) {
				if (loadingDialog != null)
					loadingDialog.dismiss();
				if (pullToRefresh != null)
					pullToRefresh.refreshFinish(1);
			}
		});
	}

	/**
	 * Loads the next page of 15 and appends it, building the adapter if no first page has loaded.
	 */
	private void initUtilOne(final PullToRefreshLayoutOne pullToRefresh) {
		// Incremented before the request is built so that curPage carries the next page number.
		page++;
		RequestParams params = new RequestParams();
		params.addBodyParameter("szls_mc", szls_mc);
		params.addBodyParameter("name", name);
		params.addBodyParameter("zgdw", "");
		params.addBodyParameter("szls_zyzh", "");
		params.addBodyParameter("is_sz", is_sz);
		params.addBodyParameter("zyzh", "");
		params.addBodyParameter("pageSize", "15");
		params.addBodyParameter("curPage", page + "");
		params.addBodyParameter("sign", "YOUR_SIGN");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/lawyer/getLsfwpt_user_ls", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String data) {
				JSONObject js = null;
				try {
					js = new JSONObject(data);
					Internetforfile_lian_newfile_xuanzelawyer_entity jsontobean = Helper
							.jsonToBean(js.toString(), Internetforfile_lian_newfile_xuanzelawyer_entity.class);
					list.addAll(jsontobean.data);
					if (adapter == null) {
						adapter = new internetforfile_lian_newfile_xuanlawyer_adapter(
								Internetforfile_lian_newfile_xuanzelawyer.this, list);
						listView.setAdapter(adapter);
					}
					adapter.notifyDataSetChanged();
					// No null check is needed because only onLoadMore calls this method, and it
					// passes its own layout.
					pullToRefresh.loadmoreFinish(0);
				} catch (JSONException e) {
					e.printStackTrace();
					// Rolls the counter back so a later pull-up requests the same page again.
					page--;
					pullToRefresh.loadmoreFinish(1);
				}
			}

			@Override
			public void onFailure(String data) {
				page--;
				pullToRefresh.loadmoreFinish(1);
			}
		});
	}

	/*
	 * 选择弹框
	 */
	// 点击筛选按钮显示筛选框
	public void showPopupWindowFor_anjian(final View view) {
		// Opens the filter panel, a popup as wide as the screen and anchored under mlayout rather
		// than under the tapped button.
		View contentView = LayoutInflater.from(this)
				.inflate(R.layout.internetforfile_lian_newfile_xuanlawyer_shaixuan, null);
		int width = getWindowManager().getDefaultDisplay().getWidth();
		// The final true makes the popup focusable so its EditTexts can take keyboard input.
		final PopupWindow popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		final EditText lawyer = (EditText) contentView.findViewById(R.id.internetforfile_lian_newfile_xuanlawyer_shaixuan_lawyer);
		final EditText lvsuo = (EditText) contentView.findViewById(R.id.internetforfile_lian_newfile_xuanlawyer_shaixuan_lvsuo);
		final Button diqu = (Button) contentView.findViewById(R.id.internetforfile_lian_newfile_xuanlawyer_shaixuan_diqu);
		Button yes = (Button) contentView.findViewById(R.id.internetforfile_lian_newfile_xuanlawyer_shaixuan_queding);
		// Clears the region flag so that only a pick made during this popup session counts.
		is_diqu = false;
		diqu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showPopupWindow(view, diqu);
			}
		});
		yes.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both text filters are overwritten on every confirm, so an empty box removes that
				// filter.
				name = lawyer.getText().toString();
				szls_mc = lvsuo.getText().toString();
				// With no region picked in this session, is_sz is cleared and any earlier region
				// filter is dropped.
				if (!is_diqu) {
					is_sz = "";
				}
				// Reloads page 1 behind the loading dialog; page is reset to 1 only if the request
				// succeeds.
				loadingDialog.show();
				initUtil(null);
				popupWindow.dismiss();
			}
		});
		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Returning false lets every touch reach the popup's own views.
				return false;
				// 這裡如果返回true的話，touch事件將被攔截
				// 拿button的onTouch事件來說，按鈕彈起動作將不會觸發
				// 否则不会拦截,正常处理
			}
		});
		// A background drawable lets the popup close when the user touches outside it.
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		popupWindow.showAsDropDown(mlayout);

	}

	private void showPopupWindow(View v, final Button diqu) {
		View contentView = LayoutInflater.from(this).inflate(R.layout.judge_showpopupwindow_for_xuanze, null);
		int width = getWindowManager().getDefaultDisplay().getWidth();
		int height = getWindowManager().getDefaultDisplay().getHeight();
		ListView listViewOne = (ListView) contentView.findViewById(R.id.judge_showpopupwindow_listview);
		TextView text = (TextView) contentView.findViewById(R.id.judge_showpopupwindow_textView);
		// The width given here is replaced at once by setWidth. On a 1080 by 1920 screen the
		// constructor asks for 864 px, but the popup ends up 720 by 1280.
		final PopupWindow popupWindow = new PopupWindow(contentView, width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setWidth(width * 2 / 3);
		popupWindow.setHeight(height * 2 / 3);
		final String[] titleStr = { "杭州市", "宁波市", "温州市", "嘉兴市", "湖州市", "绍兴市", "金华市", "衢州市", "舟山市", "丽水市", "台州市" };
		text.setText("选择地区");
		text.setTextColor(Color.parseColor("#0085cf"));
		listViewOne.setAdapter(new ArrayAdapter<String>(Internetforfile_lian_newfile_xuanzelawyer.this,
				R.layout.judge_zhixing_anjianchaxun_shaixuan_item, R.id.judge_zhixing_anjianchaxun_item_text,
				titleStr));
		listViewOne.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A pick labels the region button, stores the region as is_sz and sets is_diqu so
				// the next confirm keeps it.
				diqu.setText(titleStr[position]);
				is_sz = titleStr[position];
				is_diqu = true;
				popupWindow.dismiss();
			}
		});
		popupWindow.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				return false;
				// 這裡如果返回true的話，touch事件將被攔截
				// 拿button的onTouch事件來說，按鈕彈起動作將不會觸發
				// 否则不会拦截,正常处理
			}
		});
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Restores full opacity however the popup is closed, undoing the 0.6 dimming
				// applied before it is shown.
				backgroundAlpha(1f); // 0.0-1.0
			}
		});
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		backgroundAlpha(0.6f);
		popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

	}

	/**
	 * 设置添加屏幕的背景透明度
	 * 
	 * @param bgAlpha
	 *            屏幕透明度0.0-1.0 1表示完全不透明
	 */
	public void backgroundAlpha(float bgAlpha) {
		// Changes the alpha of the activity's whole window, which dims everything behind the
		// centred popup.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		getWindow().setAttributes(lp);
	}

	@Override
	public void onClick(View v) {
		// Handles the two title-bar buttons: the back button closes the screen and the filter
		// button opens the filter popup.
		switch (v.getId()) {
		case R.id.internetforfile_lian_newfile_xuan_lawyer_bar_finish:
			finish();
			break;
		case R.id.internetforfile_lian_newfile_xuan_lawyer_titlebar_shaixuan:
			showPopupWindowFor_anjian(v);
			break;
		default:
			break;
		}

	}

	/**
	 * Binds lawyer beans to rows. It holds the activity's own list reference, so appended pages
	 * appear after notifyDataSetChanged.
	 */
	public class internetforfile_lian_newfile_xuanlawyer_adapter extends BaseAdapter {
		private Context context;
		private List<Internetforfile_lian_newfile_xuanzelawyer_entity.Internetforfile_lian_newfile_xuanzelawyer_bean> list;

		public internetforfile_lian_newfile_xuanlawyer_adapter(Context context,
				List<Internetforfile_lian_newfile_xuanzelawyer_entity.Internetforfile_lian_newfile_xuanzelawyer_bean> list) {
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than a bean; getView reads beans straight from list.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// Inflates and caches the row's views only when no recycled row is supplied; otherwise
			// it reuses the holder stored in the tag.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.internetforfile_lian_newfile_xuanlawyer_item,
						parent, false);
				viewHolder.dizhi = (TextView) convertView.findViewById(R.id.internetforfile_lian_newfile_xuanlawyer_item_dizhi);
				viewHolder.lawyer = (TextView) convertView.findViewById(R.id.internetforfile_lian_newfile_xuanlawyer_item_lawyer);
				viewHolder.lvsuo = (TextView) convertView.findViewById(R.id.internetforfile_lian_newfile_xuanlawyer_item_lvsuo);
				viewHolder.queren = (Button) convertView.findViewById(R.id.internetforfile_lian_newfile_xuanlawyer_item_queren);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.dizhi.setText(list.get(position).dz);
			viewHolder.lawyer.setText(list.get(position).name);
			viewHolder.lvsuo.setText(list.get(position).szls_mc);
			// The listener is set again on every bind so that a recycled row captures its current
			// position, not the one it was created for.
			viewHolder.queren.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.putExtra("name", list.get(position).name);
					intent.putExtra("zyzh", list.get(position).zyzh);
					// Result code 7, with extras name and zyzh, is what the calling activity
					// receives when this screen finishes.
					setResult(7, intent);
					finish();
				}
			});
			return convertView;
		}

		public class ViewHolder {
			private TextView dizhi;
			private TextView lawyer;
			private TextView lvsuo;
			private Button queren;
		}
	}
}
