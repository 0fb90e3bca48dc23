/*
 * Lets the user move news channels between two grids and saves the result. Both lists are copied
 * from ChannelManage on create. A tap removes the item from its grid's list and appends it to the
 * other list. Leaving through the back key or the title button wipes the channel table, writes
 * both lists back, records the current user name in the "channel" preferences and returns result
 * code 1.
 */
package com.soltenia.android.judge.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻栏目管理：点“我的栏目”中的一项移到“更多栏目”，反之亦然。
 * 返回时保存到栏目表，记下当前用户，并以结果码 1 通知主界面重建新闻页。
 */
public class ChannelActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.judge_channel_user_grid)
	private GridView userGrid;
	@ViewInject(R.id.judge_channel_other_grid)
	private GridView otherGrid;
	private ChannelManage manage;
	private List<ChannelItem> userList;
	private List<ChannelItem> otherList;
	private ArrayAdapter<ChannelItem> userAdapter;
	private ArrayAdapter<ChannelItem> otherAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_channel);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		text.setText("栏目管理");
		back.setOnClickListener(this);
		manage = ChannelManage.getManage(MyApplication.getInstance().getSQLHelper());
		// 复制一份，免得改到默认栏目表
		userList = new ArrayList<ChannelItem>(manage.getUserChannel());
		otherList = new ArrayList<ChannelItem>(manage.getOtherChannel());
		userAdapter = adapter(userList);
		otherAdapter = adapter(otherList);
		userGrid.setAdapter(userAdapter);
		otherGrid.setAdapter(otherAdapter);
		userGrid.setOnItemClickListener(this);
		otherGrid.setOnItemClickListener(this);
	}

	private ArrayAdapter<ChannelItem> adapter(List<ChannelItem> list) {
		// The adapter wraps the list itself, so changes made to userList or otherList show up
		// after notifyDataSetChanged.
		return new ArrayAdapter<ChannelItem>(this, R.layout.judge_channel_item, R.id.judge_channel_item_text, list) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// super.getView fills the text with the item's toString; the next line replaces it
				// with the channel name.
				View view = super.getView(position, convertView, parent);
				((TextView) view.findViewById(R.id.judge_channel_item_text)).setText(getItem(position).getName());
				return view;
			}
		};
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped grid picks the source list, and the moved item lands at the end of the other
		// list; for example, tapping the first of three user channels leaves two user channels.
		if (parent == userGrid) {
			otherList.add(userList.remove(position));
		} else {
			userList.add(otherList.remove(position));
		}
		// Both lists changed, so both grids must refresh.
		userAdapter.notifyDataSetChanged();
		otherAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Only the back button registers this listener, so it saves and closes exactly as the back
		// key does.
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		manage.deleteAllChannel();
		manage.saveUserChannel(userList);
		manage.saveOtherChannel(otherList);
		// 新闻页只对记下的这个用户套用已存的栏目
		getSharedPreferences("channel", MODE_PRIVATE).edit()
				.putString("channelid", new UserSharedPreferences(this).getUserName()).commit();
		// The result code is set before finish so the caller receives it.
		setResult(1);
		finish();
	}
}
