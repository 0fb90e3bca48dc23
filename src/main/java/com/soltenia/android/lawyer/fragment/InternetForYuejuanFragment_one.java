/*
 * Shows a list screen. onCreateView inflates the layout and lets xUtils bind listView through its
 * @ViewInject id. onActivityCreated then builds the login helper, sends a POST through Helper, and
 * attaches an adapter to the list. The request carries fixed ahdm, page size 20, page 1 and sign
 * values plus the ls_zyzh taken from LawyerInfoLogin. On success the response is printed to
 * standard output.
 */
package com.soltenia.android.lawyer.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.soltenia.android.lawyer.adapter.InternetForYuejuanFragment_one_adapter;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

public class InternetForYuejuanFragment_one extends Fragment {

    @ViewInject(R.id.internetforyuejuan_one_listview)
    private ListView listView;

    private LawyerInfoLogin uspInfoLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.internetforyuejuanfragment_one, container, false);
        // Fills the @ViewInject fields from this inflated view; listView stays null if this call
        // is skipped.
        ViewUtils.inject(this,view);
        return view;

    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This must come before initData, which reads getZyzh from this object and would otherwise
        // hit a null field.
        uspInfoLogin = new LawyerInfoLogin(getActivity());
        initData();

        listView.setAdapter(new InternetForYuejuanFragment_one_adapter(getActivity()));

    }

    public void initData(){
        RequestParams params = new RequestParams();
        params.addBodyParameter("ahdm","138900000009624");
        params.addBodyParameter("ls_zyzh", uspInfoLogin.getZyzh());
        params.addBodyParameter("pageSize","20");
        params.addBodyParameter("curPage", "1");
        params.addBodyParameter("sign", "gaoyuan");

        Helper.Post("http://203.0.113.10/Api/index.php/home/lawyer/getDzjz", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String resultInfo) {
                System.out.println(resultInfo+"阅卷");
            }

            @Override
            public void onFailure(String resultInfo) {

            }
        });
    }



}
