/*
 * Lists the names of the current chat user's groups and opens the chat screen for a tapped group.
 * onResume refills both the groups list and the adapter from the chat SDK's group manager in the
 * same order, so a row position indexes groups directly. The static instance is set in onCreate
 * and cleared in onDestroy so other code can reach a live screen.
 */
package com.soltenia.android.provincialhighcourt.charting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊列表：当前用户所在的群，点击进入群聊
 *
 */
public class GroupsActivity extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * 群组变化时JudgeMainActivity通过它刷新列表
	 */
	public static GroupsActivity instance;

	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mTitleTextView;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;
	@ViewInject(R.id.groups_listview)
	private ListView mListView;

	private List<EMGroup> groups = new ArrayList<EMGroup>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groups_layout);
		// Must run after setContentView so the @ViewInject fields find their views.
		ViewUtils.inject(this);
		instance = this;
		mTitleTextView.setText("群聊");
		mRightButton.setVisibility(View.GONE);
		finishButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The adapter starts empty; rows are added in onResume.
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);
	}

	/**
	 * 每次回到前台（或群组变化时）重新读取群列表
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Cleared first so a repeated resume does not duplicate rows.
		groups.clear();
		groups.addAll(EMClient.getInstance().groupManager().getAllGroups());
		adapter.clear();
		for (EMGroup group : groups) {
			adapter.add(group.getGroupName());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 与MyChatActivity建群后相同：chatType 2 为群聊
		Intent intent = new Intent(this, MyChatActivity.class);
		intent.putExtra("chatType", 2);
		// The group id serves as the chat target.
		intent.putExtra("userId", groups.get(position).getGroupId());
		startActivity(intent);
	}
}
