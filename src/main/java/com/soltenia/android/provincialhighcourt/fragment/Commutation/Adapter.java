/*
 * Binds a list of courts to expandable rows, each with a title, an arrow icon and a nested list
 * view. A parallel list of maps, one "flag" entry per row and shared with the caller, decides
 * whether a row is expanded. Binding an expanded row posts a request with the court's name. The
 * response fills the nested list through LiAnPublicity_Adapter and is kept in the row's holder, so
 * a nested item click can open SeeCaseinfo_Activity with that record's id and court name.
 */
package com.soltenia.android.provincialhighcourt.fragment.Commutation;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.SeeCaseinfo_Activity;
import com.soltenia.android.provincialhighcourt.adapter.LiAnPublicity_Adapter;
import com.soltenia.android.provincialhighcourt.bean.GetNoticebean;
import com.soltenia.android.provincialhighcourt.bean.LiAnGongsDatabean;
import com.soltenia.android.provincialhighcourt.canvasview.ScrollviewListview;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.ToastUtils;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Adapter extends BaseAdapter {

	private List<LiAnGongsDatabean.LiAnGongsData> lists = new LinkedList<LiAnGongsDatabean.LiAnGongsData>();
	private Context context;
	private ArrayList<HashMap<String, String>> arrayList;
	private LiAnPublicity_Adapter adapter;
	private List<GetNoticebean.GetNotice> list;

	/**
	 * Appends one "flag" = "false" map to the given arrayList for each current item, so index i of
	 * the flags matches index i of list; with an empty list nothing is added. Both lists are kept
	 * by reference, so later changes the caller makes to them are what getCount and getView read.
	 */
	public Adapter(Context context, List<GetNoticebean.GetNotice> list, ArrayList<HashMap<String, String>> arrayList) {
		super();
		this.context = context;
		this.list = list;
		for (int i = 0; i < list.size(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("flag", "false");
			arrayList.add(map);
		}
		this.arrayList = arrayList;
	}

	@Override
	public int getCount() {
		// An empty list gives 0, the same as size(). The count follows the shared list, so the
		// caller must notify after changing it.
		return list.isEmpty() ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position itself, boxed as an Integer, not the GetNotice at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder is final so the network and click callbacks below can reach the views and
		// request token of the row they were created for.
		final ViewHoudlea houdle;
		if (convertView == null) {
			houdle = new ViewHoudlea();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.treeadapter_layout, parent,false);
			houdle.titleTextView = (TextView) convertView
					.findViewById(R.id.textview_children);
			houdle.mImageView = (ImageView) convertView
					.findViewById(R.id.group_imageview);
			houdle.listviewa = (ScrollviewListview) convertView
					.findViewById(R.id.adapter_item_listview);
			
			
			
			// Keeps the nested list from taking focus, so the outer list's item click, which
			// toggles the flag, still reaches the row.
			houdle.listviewa.setFocusable(false);
			convertView.setTag(houdle);
		}else{
			houdle = (ViewHoudlea) convertView.getTag();
		}
		houdle.titleTextView.setText(list.get(position).fy_name);
		// arrayList must hold at least position + 1 entries, or get throws. Only the exact string
		// "true" expands the row.
		final String flag = arrayList.get(position).get("flag");
		if (flag.equals("true")) {
			houdle.mImageView.setSelected(true);
			houdle.mImageView.setPressed(true);
			houdle.mImageView.setImageResource(R.drawable.expan_up);
			houdle.listviewa.setVisibility(View.VISIBLE);
			// Each bind of an expanded row posts a new request. Each response fills its own list,
			// and only the latest request of the bound row is applied.
			final RequestParams params = new RequestParams();
			// Stamping the holder with this request makes any earlier request still in flight for
			// the same holder stale. This includes a request from a different row if the view was
			// recycled.
			houdle.request = params;
			params.addBodyParameter("sign", HttpUtil.sign);
			params.addBodyParameter("courtName", list.get(position).fy_name);
			Helper.Post(HttpUtil.GetCommuteGSList, params, new OnHandleCallback() {
				@Override
				public void onSuccess(String result) {
					// A response whose request is no longer the holder's current one, because the
					// row was rebound or collapsed, is dropped.
					if (houdle.request != params) {
						return;
					}
					try {
						JSONObject jsonObject = new JSONObject(result);
						String state = jsonObject.getString("state");
						// State "0" means the server refused the request. Its "info" text is shown
						// and the nested list is left as it was.
						if ("0".equals(state)) {
							ToastUtils.TextToast(context, jsonObject.getString("info"),
									ToastUtils.LENGTH_LONG);
						} else {
							LiAnGongsDatabean bean = Helper.jsonToBean(result, LiAnGongsDatabean.class);
							List<LiAnGongsDatabean.LiAnGongsData> lists = new LinkedList<LiAnGongsDatabean.LiAnGongsData>();
							lists.clear();
							lists.addAll(bean.objectdata);
							// With no records, a toast is shown, and the nested list's adapter and
							// rowLists keep whatever they held before.
							if (lists.size() == 0) {
								lists.clear();
								ToastUtils.TextToast(context, "暂无列表数据", ToastUtils.LENGTH_LONG);
							} else {
								adapter = new LiAnPublicity_Adapter(
										context, lists,
										R.layout.rightlistview_courtname);
								houdle.listviewa.setAdapter(adapter);
								// rowLists is updated together with the adapter so a nested click
								// indexes the same data that is on screen.
								houdle.rowLists = lists;
								adapter.notifyDataSetChanged();
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				@Override
				public void onFailure(String result) {
				}
			});
		} else {
			houdle.mImageView.setSelected(false);
			houdle.mImageView.setPressed(false);
			houdle.mImageView.setImageResource(R.drawable.expan_down);
			houdle.listviewa.setVisibility(View.GONE);
			// Clearing the token makes any response still pending for this holder fail the check
			// above and be dropped.
			houdle.request = null;
		}
		// A new listener is set on every bind, and it reads the holder's rowLists at the moment of
		// the click.
		houdle.listviewa.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent();
				intent.setClass(context, SeeCaseinfo_Activity.class);
				// Indexes the list shown in this row's nested list.
				intent.putExtra("id", houdle.rowLists.get(arg2).ParoleId);
				intent.putExtra("url", HttpUtil.GetCommuteGSInfo);
				intent.putExtra("title", "立案公示详情");
				intent.putExtra("soure", houdle.rowLists.get(arg2).CourtName);
				intent.putExtra("falg", "888");
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Per-row view holder stored in the convertView's tag. request is an identity token for the
	 * latest request, and rowLists holds the records shown in the nested list.
	 */
	public  class ViewHoudlea {
		private TextView titleTextView;
		private ImageView mImageView;
		private ScrollviewListview listviewa;
		private Object request;
		private List<LiAnGongsDatabean.LiAnGongsData> rowLists;
	}
}
