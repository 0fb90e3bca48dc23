/*
 * Shows a fixed list of three court-level labels under the title bar and opens
 * Documenttemplate_Activity for the tapped row. onCreate builds one map per label and binds the
 * maps to the list through a SimpleAdapter. onItemClick turns the row position into the "type"
 * extra and always sends "dis" as "npc". The title bar's back button closes the screen, and the
 * pull-to-refresh callbacks end at once without changing the list.
 */
package com.soltenia.android.membernpc.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Documenttemplate_Activity;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkBaogaoType extends Activity implements View.OnClickListener , AdapterView.OnItemClickListener {
	
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mtitleTextView;
	@ViewInject(R.id.Documenttemplate_listview)
	private ListView mListView;
	/**
	 * Rows for the adapter, each a single-entry map under the key "string", filled in array order
	 * from netStrings.
	 */
	private List<Map<String, String>> typeItems = new ArrayList<Map<String,String>>();
	/**
	 * Array order fixes the row positions 0 to 2, which onItemClick maps to the "type" extra.
	 */
	private String[]  netStrings = {"高级法院","中级法院","基层法院"};
	@ViewInject(R.id.case_refreshview)
	private PullToRefreshLayout pullToRefreshLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.documenttemplate_layout);
		// Injection must follow setContentView, since the annotated fields are looked up in the
		// inflated layout.
		ViewUtils.inject(this);
		finishButton.setOnClickListener(this);
		mListView.setOnItemClickListener(this);
		mRightButton.setVisibility(View.INVISIBLE);;
		mtitleTextView.setText("工作报告");
		for (int i = 0; i < netStrings.length; i++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("string", netStrings[i]);
			typeItems.add(map);
		}
		ListAdapter listAdapter = new SimpleAdapter(this, typeItems, R.layout.documenttemplate_item, new String[]{"string"},new int[]{R.id.lawsuitbook_title});
		mListView.setAdapter(listAdapter);
		initMore();
	}

	@Override
	public void onClick(View v) {
	   finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
      // The position becomes the "type" extra as text: tapping the third row (position 2) starts
      // the template screen with type "2", and any other position opens nothing.
      switch (position) {
		case 0:
			Intent intent = new Intent();
			intent.setClass(this, Documenttemplate_Activity.class);
			intent.putExtra("type", "0");
			intent.putExtra("dis", "npc");
			startActivity(intent);
			break;
         case 1:
			Intent intent1 = new Intent();
			intent1.setClass(this, Documenttemplate_Activity.class);
			intent1.putExtra("type", "1");
			intent1.putExtra("dis", "npc");
			startActivity(intent1);
			break;
         case 2:
			Intent intent2 = new Intent();
			intent2.setClass(this, Documenttemplate_Activity.class);
			intent2.putExtra("type", "2");
			intent2.putExtra("dis", "npc");
			startActivity(intent2);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Both callbacks end the gesture at once, refresh with code 0 and load-more with code 2,
	 * without fetching data or changing rows.
	 */
	private void initMore() {
		pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				pullToRefreshLayout.refreshFinish(0);
			}
			
			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				
				pullToRefreshLayout.loadmoreFinish(2);
					
			}
		});
	}

}
