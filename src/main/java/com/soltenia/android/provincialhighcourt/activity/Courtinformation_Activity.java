/*
 * Shows a fixed menu of nine information topics for one court and opens the matching screen when a
 * row is tapped. onCreate loads the layout, injects the annotated views and calls initView, which
 * reads the court code "fybm" and the title from the launching intent. Both values are kept in
 * fields so onItemClick can pass them on. The menu rows come from typestring, wrapped as
 * single-key maps for a SimpleAdapter. onItemClick depends on that array's order, because each
 * list position is tied to one target activity and its extras.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 法院信息
 */
public class Courtinformation_Activity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mtitleTextView;
	private String fybm,courtName;
	@ViewInject(R.id.case_refreshview)
	private PullToRefreshLayout pullToRefreshLayout;
	@ViewInject(R.id.Documenttemplate_listview)
	private ListView mListView;
	/**
	 * Row labels in display order. onItemClick switches on the position, so reordering or adding
	 * entries here needs the matching cases there to change too.
	 */
	public String[] typestring=new String[]{"法院介绍","法院图片","管辖范围","法官信息","部门及功能","人民陪审员","特约调解员","廉政监督员","联系方式"};
	/**
	 * Backing list for the SimpleAdapter. Each map holds one label under the key "string", which
	 * the adapter binds to R.id.lawsuitbook_title.
	 */
	private List<Map<String, String>> typeItems=new ArrayList<Map<String,String>>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.documenttemplate_layout);
		// Injection must run after setContentView, because it looks the annotated views up in the
		// inflated layout. It must also run before initView, which uses those views.
		ViewUtils.inject(this);
		initView();

		for (int i = 0; i < typestring.length; i++) {
			Map<String, String> map=new HashMap<String, String>();
			map.put("string", typestring[i]);
			typeItems.add(map);
		}
		ListAdapter listAdapter=new SimpleAdapter(this, typeItems, R.layout.documenttemplate_item, new String[]{"string"}, new int[]{R.id.lawsuitbook_title});
		mListView.setAdapter(listAdapter);
		mListView.setOnItemClickListener(this);
		// Replaces the list's default highlight for pressed or selected rows with a solid colour
		// taken from R.color.maintextcolor.
		mListView.setSelector(new ColorDrawable(getResources().getColor(R.color.maintextcolor)));
		initMore();
	}

	private void initView() {
		ScreenUtils.setTransparentStatusBar(this);
		mRightButton.setVisibility(View.INVISIBLE);
		Intent intent=getIntent();
		// If an extra is absent, getStringExtra returns null, and that null is passed on to every
		// screen opened from the menu.
		fybm=	intent.getStringExtra("fybm");
		mtitleTextView.setText(intent.getStringExtra("title"));
		// Holds the same title string as the title bar. Only case 8 forwards it, under the key
		// "courtName".
		courtName=intent.getStringExtra("title");
		finishButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		finish();
		
	}
	private void initMore() {
		pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// Ends each gesture at once with the fixed values 0 and 2, so neither pull
				// direction fetches new rows.
				pullToRefreshLayout.refreshFinish(0);
			}
			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				pullToRefreshLayout.loadmoreFinish(2);
			}
		});
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions 0, 2, 4, 5, 6 and 7 all open CourtIntroduction_Activity and differ only in
		// their "title" and "falg" extras. Positions 1, 3 and 8 open their own screens. With nine
		// rows every position has a case, so default is never reached.
		switch (position) {
		case 0:
			Intent intent=new Intent();
			intent.setClass(Courtinformation_Activity.this, CourtIntroduction_Activity.class);
			intent.putExtra("fybm",fybm);
			intent.putExtra("title","法院简介");
			intent.putExtra("falg","521");
			startActivity(intent);
			break;
		case 1:
			Intent intent1=new Intent();
			intent1.setClass(this, Courtimage_Activity.class);
			intent1.putExtra("fybm",fybm);
			startActivity(intent1);
			break;
		
		case 2:
			Intent intent12=new Intent();
			intent12.setClass(Courtinformation_Activity.this, CourtIntroduction_Activity.class);
			intent12.putExtra("fybm",fybm);
			intent12.putExtra("title","管辖范围");
			intent12.putExtra("falg","520");
			startActivity(intent12);
			break;
		case 3:
			Intent intent10=new Intent();
			intent10.setClass(this, FaguanInfo_Layout.class);
			intent10.putExtra("fybm",fybm);
			intent10.putExtra("title","法官信息");
			startActivity(intent10);
			break;
		case 4:
			Intent intent1000=new Intent();
			intent1000.setClass(Courtinformation_Activity.this, CourtIntroduction_Activity.class);
			intent1000.putExtra("fybm",fybm);
			intent1000.putExtra("title","部门及职能");
			intent1000.putExtra("falg","522");
			startActivity(intent1000);
			break;
		case 5:
			Intent intent100=new Intent();
			intent100.setClass(Courtinformation_Activity.this, CourtIntroduction_Activity.class);
			intent100.putExtra("fybm",fybm);
			intent100.putExtra("title","人民陪审员");
			intent100.putExtra("falg","121");
			startActivity(intent100);
			break;
		case 6:
			Intent intent1001=new Intent();
			intent1001.setClass(Courtinformation_Activity.this, CourtIntroduction_Activity.class);
			intent1001.putExtra("fybm",fybm);
			intent1001.putExtra("title","特约调解员");
			intent1001.putExtra("falg","122");
			startActivity(intent1001);
			break;
		case 7:
			Intent intent1003=new Intent();
			intent1003.setClass(Courtinformation_Activity.this, CourtIntroduction_Activity.class);
			intent1003.putExtra("fybm",fybm);
			intent1003.putExtra("title","廉政监督员");
			intent1003.putExtra("falg","123");
			startActivity(intent1003);
			break;
		case 8:
			Intent intent13=new Intent();
			intent13.setClass(Courtinformation_Activity.this, Contactinformation.class);
			intent13.putExtra("fybm",fybm);
			intent13.putExtra("courtName",courtName);
			startActivity(intent13);
			break;
		default:
			break;
		}
	}
}
