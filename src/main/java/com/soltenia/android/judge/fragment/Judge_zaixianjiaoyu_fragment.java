/*
 * Shows a fixed list of thirteen video titles and opens a web page for whichever row is tapped.
 * onCreateView inflates the layout and injects the annotated views. onActivityCreated then runs
 * initData, which fills the list through initView before binding an ArrayAdapter to it. A row tap
 * passes its position to showInfo, which turns it into a URL with getUrl and starts
 * Advphoto_ActivityWeb with that URL.
 */
package com.soltenia.android.judge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.soltenia.android.judge.activity.Advphoto_ActivityWeb;
import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class Judge_zaixianjiaoyu_fragment extends Fragment implements
		View.OnClickListener {

	@ViewInject(R.id.judge_zaixianjiaoyu_listview)
	private ListView listView;
	/**
	 * Backing list for the ArrayAdapter; its order decides which id each row requests in getUrl.
	 */
	List<String> list = new ArrayList<>();
	@ViewInject(R.id.titlebar_layout)
	private LinearLayout layout;
	 
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.judge_zaixianjiaoyu, container,
				false);
		// Injection has to run here, before onActivityCreated touches listView and layout, or both
		// fields would still be null.
		ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
	}

	private void initData() {
		initView();
		listView.setAdapter(new ArrayAdapter<String>(getActivity(),
				R.layout.judge_fayuandiaoyan_listview_item,
				R.id.judge_fayuandiaoyan_text, list));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				showInfo(position);

			}
		});
		
	}

	private void initView() {

		 
		// Clearing first keeps the list at exactly thirteen entries if initView runs again for a
		// recreated view.
		list.clear();
		list.add("省高院新闻-单位边的铜板美食");
		list.add("郑义门第一集-以法齐家");
		list.add("省高院新闻-”匠心”法官 李文博");
		list.add("案款管理宣传片");
		list.add("贯彻实施新修改的行政诉讼法1");
		list.add("贯彻实施新修改的行政诉讼法2");
		list.add("贯彻实施新修改的行政诉讼法3");
		list.add("贯彻实施新修改的行政诉讼法4");
		list.add("行政诉讼的证据规则、判决和执行1");
		list.add("行政诉讼的证据规则、判决和执行2");
		list.add("行政诉讼的证据规则、判决和执行3");
		list.add("行政诉讼的证据规则、判决和执行4");
		list.add("浙江法院律师服务平台介绍视频");
		
		// The shared title bar is hidden on this screen.
		layout.setVisibility(View.GONE);
	}

	 
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}

	}

	/**
	 * @param position
	 */
	private void showInfo(int position) {

		String url = getUrl(position);
		Intent intent = new Intent(getActivity(), Advphoto_ActivityWeb.class);
		// The URL goes under "htmlurl" and a fixed "falg" value is added alongside it.
		intent.putExtra("falg", "1122");
		intent.putExtra("htmlurl", url);
		startActivity(intent);

	}

	/**
	 * @param position
	 * @return
	 */
	private String getUrl(int position) {
		// The id is position plus one, so the first row (position 0) asks for id=1 and the
		// thirteenth asks for id=13.
		return "http://203.0.113.10/videos/index.php?type=education&id="+(position+1);
	}

}
