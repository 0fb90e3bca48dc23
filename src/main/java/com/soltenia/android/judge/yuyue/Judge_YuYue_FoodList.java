/*
 * Loads menu items from the server for the fybm stored in UserSharedPreferences and the value of
 * ScreenUtils.getTime. Each item is shown as a list row with its name, its type label, two prices
 * and a Base64-decoded picture, and the row's button opens Judge_yuyue_order_one. The activity and
 * its inner adapter share the one listTwo object, so filling that list and calling
 * notifyDataSetChanged is how rows reach the screen. The title button opens
 * Judge_YuYue_Order_MyInfo.
 */
package com.soltenia.android.judge.yuyue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.judge.yuyue.Judge_YuYue_foodlist_entity.Judge_YuYue_foodlist_entity_bean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Judge_YuYue_FoodList extends Activity implements View.OnClickListener{

	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView title;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton rightButton;
	@ViewInject(R.id.judge_yuyue_foodlist_listview)
	private ListView contentView;
	@ViewInject(R.id.judge_yuyue_foodlist_refreshlayout)
	private PullToRefreshLayoutOne refreshLayout;
	@ViewInject(R.id.title_paizhao)
	private Button myinfo;

	/**
	 * The adapter holds this same list object, so this must stay the instance handed to the
	 * adapter in onCreate. If the list were reassigned instead of cleared and refilled, the screen
	 * would stop following it.
	 */
	private List<Judge_YuYue_foodlist_entity.Judge_YuYue_foodlist_entity_bean> listTwo = new LinkedList<Judge_YuYue_foodlist_entity.Judge_YuYue_foodlist_entity_bean>();
	
	private Judge_YuYue_Foodlist_adapter adapterTwo;
	private LoadingDialog loadingDialog;
	/**
	 * Last page number requested. initDataOne raises it before sending and lowers it again on
	 * failure, so a failed page is asked for again on the next try.
	 */
	private int page = 1;
	private PromptDialog promptDialog;
	private UserSharedPreferences user;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_yuyue_foodlist);
		ViewUtils.inject(this);
				
		// user must be set before initData runs, because initData reads getfybm from it.
		user = new UserSharedPreferences(Judge_YuYue_FoodList.this);
		
		ScreenUtils.setTransparentStatusBar(this);
		
		initTitle();
		initData();
		// initData's success callback calls methods on adapterTwo, which stays null until this
		// line runs.
		adapterTwo = new Judge_YuYue_Foodlist_adapter(Judge_YuYue_FoodList.this, listTwo);
		contentView.setAdapter(adapterTwo);
		adapterTwo.notifyDataSetChanged();
		
		initRefresh();
	}
	
	private void initTitle() {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		title.setText("净菜系统");
		// GONE removes the right-hand title button from the layout entirely. The title_paizhao
		// button is relabelled and sent to this activity's onClick.
		rightButton.setVisibility(android.view.View.GONE);
		myinfo.setText("记录");
		myinfo.setOnClickListener(this);
	}

	/**
	 * Both pull gestures end straight away, passing 0 and 2 to refreshFinish, and no request is
	 * sent.
	 */
	private void initRefresh() {
		refreshLayout.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {

			@Override
			public void onRefresh(PullToRefreshLayoutOne pullToRefreshLayout) {
				pullToRefreshLayout.refreshFinish(0);
			}

			@Override
			public void onLoadMore(PullToRefreshLayoutOne pullToRefreshLayout) {
				pullToRefreshLayout.refreshFinish(2);
			}
		});
	}

	/**
	 * Shows a loading dialog that cannot be cancelled, then posts CourtNum, DoDate and the shared
	 * HttpUtil.sign. Both callbacks dismiss the dialog, so it stays up only until a reply or a
	 * failure arrives.
	 */
	private void initData() {
		loadingDialog = new LoadingDialog(Judge_YuYue_FoodList.this);
		loadingDialog.setCancelable(false);
		loadingDialog.show();
		loadingDialog.setMessage("正在加载…");
		
		RequestParams params = new RequestParams();
		params.addBodyParameter("CourtNum", user.getfybm());
		params.addBodyParameter("DoDate", ScreenUtils.getTime());
		params.addBodyParameter("sign", HttpUtil.sign);
		Log.i("TAG", ScreenUtils.getTime()+"--data--"+user.getfybm());
		Helper.Post("http://203.0.113.10/Api/index.php/Home/demo/getTodayMenu", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				// Clearing first means a repeated load replaces the rows instead of adding to
				// them.
				listTwo.clear();
				if(loadingDialog != null){
					loadingDialog.dismiss();
				}
				// The reply has to carry a data array, because both addAll and size dereference
				// bean.data.
				Judge_YuYue_foodlist_entity bean = Helper.jsonToBean(json,Judge_YuYue_foodlist_entity.class);
				listTwo.addAll(bean.data);
				adapterTwo.notifyDataSetChanged();
				
				// An empty reply still refreshes the adapter, down to zero rows, and then shows a
				// prompt. setCanceledOnTouchOutside(false) means only the prompt's button closes
				// it.
				if(bean.data.size() == 0){
					promptDialog = new PromptDialog(Judge_YuYue_FoodList.this);
					promptDialog.setCanceledOnTouchOutside(false);
					promptDialog.show();
					promptDialog.setContent("今日暂无菜单目录");
					promptDialog.setButtonOnClick(new View.OnClickListener() {
						
						@Override
						public void onClick(View view) {
							promptDialog.dismiss();
						}
					});
				}
				Log.i("TAG", json);
			}

			@Override
			public void onFailure(String json) {
				Log.i("error", json);
				if(loadingDialog != null){
					loadingDialog.dismiss();
				}
			}
		});
	}

	/**
	 * Asks for page + 1 with ten rows per page and adds the results to the end of listTwo instead
	 * of replacing them. It reports 0 to loadmoreFinish on success and 1 on failure.
	 */
	private void initDataOne(final PullToRefreshLayoutOne pullToRefresh) {
		page++;
		RequestParams params = new RequestParams();
		params.addBodyParameter("CourtNum", user.getfybm());
		params.addBodyParameter("DoDate", ScreenUtils.getTime());
		params.addBodyParameter("sign", HttpUtil.sign);
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", String.valueOf(page));
		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/demo/getTodayMenu", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				try {
					// Parsing into a JSONObject first makes malformed text throw JSONException,
					// which is caught and printed. In that case the list is not extended and
					// loadmoreFinish is not called.
					JSONObject object = new JSONObject(json);
					Judge_YuYue_foodlist_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_YuYue_foodlist_entity.class);
					listTwo.addAll(jsonToBean.data);
					adapterTwo.notifyDataSetChanged();
					if (pullToRefresh != null)
						pullToRefresh.loadmoreFinish(0);
				} catch (JSONException e) {
					
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String json) {
				// Undoes the increment so the next call asks for the same page number again.
				page--;
				if (pullToRefresh != null)
					pullToRefresh.loadmoreFinish(1);
			}
		});
	}

	/**
	 * base64转为bitmap
	 */
	public static Bitmap base64ToBitmap(String base64Data) {
		// Base64.DEFAULT decodes the standard alphabet and ignores line breaks. decodeByteArray
		// returns null when the bytes are not an image format it supports.
		byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
	
	/**
	 * Passes the tapped item's MultFlag, MenuName, MessBillNo, MenuBillNo, Price and CookedPrice
	 * under the keys status, title, mess, menu, moneyone and moneytwo.
	 */
	private void startInfo(Judge_YuYue_foodlist_entity_bean judge_YuYue_foodlist_entity_bean) {
		Intent intent = new Intent(Judge_YuYue_FoodList.this,Judge_yuyue_order_one.class);
		intent.putExtra("status", judge_YuYue_foodlist_entity_bean.MultFlag);
		intent.putExtra("title", judge_YuYue_foodlist_entity_bean.MenuName);
		intent.putExtra("mess", judge_YuYue_foodlist_entity_bean.MessBillNo);
		intent.putExtra("menu", judge_YuYue_foodlist_entity_bean.MenuBillNo);
		intent.putExtra("moneyone", judge_YuYue_foodlist_entity_bean.Price);
		intent.putExtra("moneytwo", judge_YuYue_foodlist_entity_bean.CookedPrice);
		startActivity(intent);
	}
	
	/**
	 * Sets the alpha of the whole window, where 1 is opaque and 0 is fully transparent. For
	 * example, 0.5 shows the window at half opacity.
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}
	
	public class Judge_YuYue_Foodlist_adapter extends BaseAdapter{

		private Context context;
		private List<Judge_YuYue_foodlist_entity_bean> list;
		
		public Judge_YuYue_Foodlist_adapter(Context context,List<Judge_YuYue_foodlist_entity_bean> list) {
			this.context = context;
			this.list = list;
		}
		
		@Override
		public int getCount() {
			// Reads the shared list each time, so the count always matches the activity's current
			// rows.
			return list.size();
		}

		@Override
		public Object getItem(int arg0) {
			return list.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			
			return arg0;
		}

		@Override
		public View getView(final int position, View contentview, ViewGroup parent) {
			ViewHolder viewHolder;
			// A null contentview means a new row: it is inflated without being attached to parent,
			// and its views are cached in a ViewHolder tag. A recycled row reuses that tag, so
			// every view below must be set on each call, or the previous item's values would show.
			if (contentview == null) {
				viewHolder = new ViewHolder();
				contentview = LayoutInflater.from(context).inflate(R.layout.judge_yuyue_listview_item_two, parent,false);
				viewHolder.text1 = (TextView) contentview.findViewById(R.id.judge_yuyue_item_two_name);
				viewHolder.text2 = (TextView) contentview.findViewById(R.id.judge_yuyue_item_two_numone);
				viewHolder.text4 = (TextView) contentview.findViewById(R.id.judge_yuyue_item_two_priceone);
				viewHolder.text5 = (TextView) contentview.findViewById(R.id.judge_yuyue_item_two_pricetwo);
				viewHolder.image = (ImageView) contentview.findViewById(R.id.judge_yuyue_item_two_image);
				viewHolder.button = (ImageButton) contentview.findViewById(R.id.judge_yuyue_item_two_imagebutton);
				contentview.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) contentview.getTag();
			}
			viewHolder.text1.setText(list.get(position).MenuName);
			// MenuType "1" gets the first label. Any other value, including null, gets the second.
			if("1".equals(list.get(position).MenuType)){
				viewHolder.text2.setText("食堂菜肴");
			}else{
				viewHolder.text2.setText("预定菜肴");
			}
			// Prices are shown as the server's text with a ¥ prefix and no number formatting.
			viewHolder.text4.setText("¥"+list.get(position).Price);
			viewHolder.text5.setText("¥"+list.get(position).CookedPrice);
			viewHolder.image.setImageBitmap(Judge_YuYue_FoodList.base64ToBitmap(list.get(position).base64));
			// A new listener is set on every bind, so a recycled row's button opens the item at
			// its current position rather than the one it first showed.
			viewHolder.button.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startInfo(list.get(position));
				}
			});
			return contentview;
		}
		
		public class ViewHolder{
			private TextView text1;
			private TextView text2;
			private TextView text4;
			private TextView text5;
			private ImageView image;
			private ImageButton button;
		}
	}

	@Override
	public void onClick(View v) {
		// Only the title_paizhao button is sent here, because the back button has its own
		// listener.
		switch (v.getId()) {
		case R.id.title_paizhao:
			startActivity(new Intent(Judge_YuYue_FoodList.this,Judge_YuYue_Order_MyInfo.class));
			break;
		}
	}
	
}
