/*
 * Shows a list of entries fetched from the server for the source id passed in the starting intent,
 * and opens a chosen entry's link in Livebroadcast_Activity. onCreate reads the "title" and "sid"
 * extras and posts a signed request to HttpUtil.getWeiInfo. The success callback appends the
 * parsed data items to the list the adapter displays, then refreshes the adapter. Item taps read
 * from that same list by position, so the list order must match the adapter's rows.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.FoundSocialAdapter;
import com.soltenia.android.provincialhighcourt.bean.FoundWeixinDatabean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

/**
 *
 * @Description: 发现朋友圈
 */

public class FoundSocialActivity extends Activity implements
        android.widget.AdapterView.OnItemClickListener {
    @ViewInject(R.id.titlebar_finish)
    private ImageButton finishButton;
    @ViewInject(R.id.titlebar_textview)
    private TextView mtitleTextView;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRightButton;
    @ViewInject(R.id.foundlayout_listview)
    private ListView mListView;

    /**
     * Backing list shared by the adapter, the request callback and onItemClick; it starts empty
     * and is only appended to here.
     */
    private List<FoundWeixinDatabean.FoundWeixinData> list = new LinkedList<FoundWeixinDatabean.FoundWeixinData>();

    private FoundSocialAdapter adapter;
    /**
     * Kept from the intent so onItemClick can decide whether items open a detail page.
     */
    private String sid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foundsocial_layout);
        ViewUtils.inject(this);

        Intent intent = getIntent();
        mtitleTextView.setText(intent.getStringExtra("title"));
        sid = intent.getStringExtra("sid");
        mRightButton.setVisibility(View.INVISIBLE);
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("sid", intent.getStringExtra("sid"));
        Helper.Post(HttpUtil.getWeiInfo, params, new OnHandleCallback() {

            @Override
            public void onSuccess(String json) {
                FoundWeixinDatabean foundWeixinDatabean = Helper.jsonToBean(
                        json, FoundWeixinDatabean.class);
                // Adds to the list rather than replacing it; if the request fails, the list stays
                // empty and the screen shows no rows.
                list.addAll(foundWeixinDatabean.data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String json) {

            }
        });
        adapter = new FoundSocialAdapter(this, list, R.layout.foundlistview_item);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mListView.setOnItemClickListener(this);
        finishButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FoundSocialActivity.this.finish();
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // When the source id is "1", taps do nothing. Any other id, including null, opens the
        // tapped item's link with its title as the page title.
        if (!"1".equals(sid)) {
            Intent intents = new Intent();
            intents.setClass(FoundSocialActivity.this,
                    Livebroadcast_Activity.class);

            intents.putExtra("linkurl", list.get(position).link);
            intents.putExtra("title", list.get(position).title);

            startActivity(intents);
        }
    }
}
