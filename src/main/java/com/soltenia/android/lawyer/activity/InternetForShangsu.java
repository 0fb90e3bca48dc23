/*
 * Displays a single list whose rows come wholly from InternetForShangsu_one_adapter, built with
 * only this activity as its context; nothing is fetched or stored here.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.soltenia.android.lawyer.adapter.InternetForShangsu_one_adapter;
import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class InternetForShangsu extends Activity implements View.OnClickListener {

    @ViewInject(R.id.internetforshangsu_one_listview) private ListView listView;

    @Override protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internetforshangsu_one);
        ViewUtils.inject(this);
        init();
    }

    /**
     * Must run after ViewUtils.inject, which sets listView.
     */
    public void init(){
        listView.setAdapter(new InternetForShangsu_one_adapter(this));
    }
    @Override public void onClick ( View view ) {
    }
}
