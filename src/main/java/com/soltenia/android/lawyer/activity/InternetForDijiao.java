/*
 * Shows the internetfordijiao_one layout, injects its list view and binds it to an
 * InternetForDijiao_one adapter built from this activity. No data is passed in, so the rows come
 * from whatever that adapter supplies itself.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.soltenia.android.lawyer.adapter.InternetForDijiao_one;
import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class InternetForDijiao extends Activity {
    @ViewInject(R.id.internetfordijiao_listview)private ListView listView;
    private InternetForDijiao_one adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internetfordijiao_one);
        ViewUtils.inject(this);
        initData();
    }
    public void initData() {
        adapter=new InternetForDijiao_one(this);
        listView.setAdapter(adapter);
    }


}
