/*
 * Fragment that inflates internetfordianbofragment_two and links its list to the empty view. No
 * adapter is set here, so the empty view shows while the list has no adapter, and later whenever
 * the adapter has no items.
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
 * 庭审点播的第二页（已申请）列表
 */
public class InternetForDianBoFragment_two extends Fragment {

    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.internetfordianbofragment_two, container, false);
        listView = (ListView) v.findViewById(R.id.internetfordianbo_two_listview);
        listView.setEmptyView(v.findViewById(R.id.internetfordianbo_two_empty));
        return v;
    }
}
