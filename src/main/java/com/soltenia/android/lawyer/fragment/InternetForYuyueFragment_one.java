/*
 * Shows a list whose adapter receives the measured height of a layout that sits in the host
 * activity, not in this fragment's view. onCreateView inflates the view and finds listView;
 * onActivityCreated then reads the height and attaches the adapter.
 */
package com.soltenia.android.lawyer.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.soltenia.android.lawyer.adapter.InternetForYuyueFragment_one_adapter;
import com.soltenia.android.provincialhighcourt.R;

public class InternetForYuyueFragment_one extends Fragment {

    private InternetForYuyueFragment_one_adapter adapter;
    private ListView listView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.internetforyuyuefragment_one,container,false);
        listView = (ListView) v.findViewById(R.id.internetforyuyue_one_listview);
        return v;

    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayout linearLayoutonline = (LinearLayout) getActivity().findViewById(R.id.internetforyuyue_linearlayout_height);

        // getMeasuredHeight returns 0 if the activity layout has not been measured yet, and the
        // adapter then receives that 0.
        int height = linearLayoutonline.getMeasuredHeight();

        System.out.println(height+"1111");

        adapter = new InternetForYuyueFragment_one_adapter(getActivity(),height);
        listView.setAdapter(adapter);
    }



}
