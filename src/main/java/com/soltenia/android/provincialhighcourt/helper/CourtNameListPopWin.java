/*
 * A full-width popup for picking a court, with regions on the left and the chosen region's courts
 * on the right. The constructor builds both lists and starts one POST for the region data. The
 * first region's courts fill the right side when the response arrives, and each left tap swaps in
 * another region's courts. The right list is the caller's own list object, refilled in place, so
 * the caller reads the picked court from its own list using the position given to its item
 * listener.
 */
package com.soltenia.android.provincialhighcourt.helper;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lidroid.xutils.http.RequestParams;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.CourtNameAdapter;
import com.soltenia.android.provincialhighcourt.adapter.CourtNamekaitingAdapter;
import com.soltenia.android.provincialhighcourt.bean.CourtNamebean;
import com.soltenia.android.provincialhighcourt.bean.GetNoticebean;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * 选择法院的弹框：左边地区，右边该地区的法院。右边列表就是调用者传入的 list，
 * 点左边某地区时把它的法院填进这个 list，调用者按右边点中的下标从 list 取法院。
 */
public class CourtNameListPopWin extends PopupWindow implements AdapterView.OnItemClickListener {
	private ListView mRightListView;
	private View mDismissButton;
	private CourtNamekaitingAdapter leftAdapter;
	private CourtNameAdapter rightAdapter;
	private List<GetNoticebean.GetNotice> leftList = new LinkedList<GetNoticebean.GetNotice>();
	/**
	 * This is the caller's list. It is cleared and refilled here, never replaced, so the caller's
	 * reference stays in step with the right-hand list.
	 */
	private List<CourtNamebean.CourtName> courtList;

	public CourtNameListPopWin(Activity context, List<CourtNamebean.CourtName> list) {
		courtList = list;
		View conentView = LayoutInflater.from(context).inflate(R.layout.courtname_popupwindow, null);
		ListView mLeftListView = (ListView) conentView.findViewById(R.id.songda_leftlistview);
		mRightListView = (ListView) conentView.findViewById(R.id.songda_rightlistview);
		mDismissButton = conentView.findViewById(R.id.court_pop_dismiss);
		leftAdapter = new CourtNamekaitingAdapter(context, leftList);
		mLeftListView.setAdapter(leftAdapter);
		mLeftListView.setOnItemClickListener(this);
		rightAdapter = new CourtNameAdapter(context, courtList);
		mRightListView.setAdapter(rightAdapter);

		// Integer division runs first: a 1920 px screen gives 1920 / 9 = 213, and 213 * 8 = 1704
		// px of height.
		int h = context.getWindowManager().getDefaultDisplay().getHeight();
		int w = context.getWindowManager().getDefaultDisplay().getWidth();
		setContentView(conentView);
		setWidth(w);
		setHeight(h / 9 * 8);
		setFocusable(true);
		setOutsideTouchable(true);
		// Outside touches and the back key dismiss a PopupWindow only when it has a background. A
		// transparent drawable meets that need without showing anything.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setAnimationStyle(R.style.AnimationPreview);
		// The request is sent as the constructor finishes, so the region list may still be empty
		// on the first showPopupWindow.
		getCourts();
	}

	/** 取地区和法院列表，先显示第一个地区的法院 */
	private void getCourts() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", HttpUtil.sign);
		Helper.Post(HttpUtil.GetNotice, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				GetNoticebean bean;
				try {
					// Any exception, including a JSON syntax error, ends the callback quietly and
					// leaves both lists empty.
					bean = Helper.jsonToBean(json, GetNoticebean.class);
				} catch (Exception e) {
					return;
				}
				if (bean == null || bean.data == null) {
					return;
				}
				// Appending is enough because getCourts runs only once, from the constructor.
				leftList.addAll(bean.data);
				leftAdapter.notifyDataSetChanged();
				// An empty region list leaves the right side as the caller passed it.
				if (!leftList.isEmpty()) {
					showCourts(0);
				}
			}

			@Override
			public void onFailure(String json) {
			}
		});
	}

	private void showCourts(int position) {
		// If a region's fy_data is null, addAll throws after the clear, leaving the right list
		// empty.
		courtList.clear();
		courtList.addAll(leftList.get(position).fy_data);
		rightAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The left adapter is told which row to show as selected, then redrawn, before the right
		// side is refilled.
		leftAdapter.setSelectedPosition(position);
		leftAdapter.notifyDataSetChanged();
		showCourts(position);
	}

	/** 底部按钮的点击事件 */
	public void setDismissPop(View.OnClickListener listener) {
		mDismissButton.setOnClickListener(listener);
	}

	/** 右边法院列表的点击事件 */
	public void setmRightListViewOnItem(AdapterView.OnItemClickListener listener) {
		mRightListView.setOnItemClickListener(listener);
	}

	/** 在控件下方弹出，已弹出时再调用则关闭 */
	public void showPopupWindow(View parent) {
		if (!isShowing()) {
			showAsDropDown(parent);
		} else {
			dismiss();
		}
	}
}
