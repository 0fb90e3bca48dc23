/*
 * Inflates a page that holds a ListView and links the list to an empty-state view from the same
 * layout, so that placeholder shows whenever the list has no rows.
 */
package com.soltenia.android.lawyer.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.soltenia.android.provincialhighcourt.R;

/**
 * 生效证明的第一页（申请）列表
 */
public class InternetForShengxiaoFragment_one extends Fragment {

    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.internetforshengxiaofragment_one, container, false);
        listView = (ListView) v.findViewById(R.id.internetforshengxiao_one_listview);
        // The empty view is looked up in the freshly inflated v, not the activity, because the
        // fragment's views are not attached yet while onCreateView runs.
        listView.setEmptyView(v.findViewById(R.id.internetforshengxiao_one_empty));
        return v;
    }
}
