/*
 * Shows a list of items for one category, fetched by a POST request. The title and category id
 * come from the launching intent, and the category id becomes the ncataid parameter. The adapter
 * wraps the same list that the success callback refills, so a notify after the refill updates the
 * view. Tapping a row opens Advphoto_ActivityWeb for that item.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.judge.activity.Advphoto_ActivityWeb;
import com.soltenia.android.judge.adapter.PhotoNewsAdapter;
import com.soltenia.android.judge.entity.AdvListviewdatabean;
import com.soltenia.android.judge.entity.AdvListviewdatabean.AdvListviewdata;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FoundContentActivity extends Activity implements
		OnItemClickListener {
	@ViewInject(R.id.titlebar_textview)
	private TextView mtitleTextView;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;

	@ViewInject(R.id.foundlayout_listview)
	private ListView mListView;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;
	/**
	 * Owned by this activity and handed to PhotoNewsAdapter, so it must be changed in place rather
	 * than replaced.
	 */
	private List<AdvListviewdata> list = new LinkedList<AdvListviewdata>();
	private PhotoNewsAdapter adapter;
	/**
	 * Category id from the intent extra "titleid"; it is sent as ncataid and passed on to the
	 * detail screen.
	 */
	private String titleid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foundsocial_layout);
		ViewUtils.inject(this);
		Intent intent = getIntent();
		mtitleTextView.setText(intent.getStringExtra("title"));
		titleid = intent.getStringExtra("titleid");
		mRightButton.setVisibility(View.INVISIBLE);
		// The request starts before the adapter exists; the success callback relies on adapter
		// being assigned by the time it runs.
		initDatasOne();
		adapter = new PhotoNewsAdapter(FoundContentActivity.this, list);
		mListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		mListView.setOnItemClickListener(this);
		finishButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				FoundContentActivity.this.finish();
			}
		});

	}

	/**
	 * Sends fixed body parameters, including nstart 1 and nend 30, with the category id; a null
	 * titleid is passed through as is.
	 */
	private void initDatasOne() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("basc", "0");
		params.addBodyParameter("type", "2");
		params.addBodyParameter("stype", "2");
		params.addBodyParameter("sign", "gaoyuan");
		params.addBodyParameter("nend", String.valueOf(30));
		params.addBodyParameter("nstart", String.valueOf(1));
		params.addBodyParameter("strstartctime", "");
		params.addBodyParameter("strendctime", "");
		params.addBodyParameter("ibase64", "0");
		params.addBodyParameter("bref", "1");
		params.addBodyParameter("ncataid", titleid);
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getNwwzlist",
				params, new OnHandleCallback() {
					@Override
					public void onSuccess(String json) {
						try {
							JSONObject object = new JSONObject(json);
							// Only state "1" replaces the list; any other state, or a
							// JSONException, leaves the previous contents shown.
							if ("1".equals(object.getString("state"))) {
								AdvListviewdatabean data = Helper.jsonToBean(
										object.getString("info"),
										AdvListviewdatabean.class);
								// Clearing and then adding to the same instance keeps the
								// adapter's reference valid before the notify.
								list.clear();
								list.addAll(data.data);
								adapter.notifyDataSetChanged();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					// A failed request leaves the list unchanged, with no message to the user.
					@Override
					public void onFailure(String json) {
					}
				});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(this, Advphoto_ActivityWeb.class);
		intent.putExtra("titleid", titleid);
		// Reads the id of the clicked row from the list the adapter shows, so positions match.
		intent.putExtra("aid", list.get(position).id);
		// The detail screen receives a 1-based index: position 0 is sent as "1".
		intent.putExtra("pagerid", String.valueOf(position + 1));
		intent.putExtra("falgs", "888888");
		startActivity(intent);
	}
}
