/*
 * Loads one page of account records for the case named in its arguments and shows them in a list.
 * onCreateView inflates the layout and injects the list view. onActivityCreated then reads the
 * stored user preferences and the four case identifiers, and calls initData to post the request.
 * The success callback parses the response into an entity, replaces the contents of the shared
 * list, and binds a new adapter to the list view.
 */
package com.soltenia.android.judge.executionsystem;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.Judge_jinzhang_adapter;
import com.soltenia.android.judge.entity.Judge_zhixing_jinzhang_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行查询--进出账1：进出帐页面：进账碎片
 *
 */

public class Judge_zhixing_jinzhang_fragment extends Fragment {


    @ViewInject(R.id.judge_zhixing_jinchuzhang_one_fragment_listview)
    private ListView listView;
    private Judge_jinzhang_adapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled on each successful response
     * rather than replaced.
     */
    private List<Judge_zhixing_jinzhang_entity.Judge_zhixing_jinzhang_entity_bean> list = new ArrayList<Judge_zhixing_jinzhang_entity.Judge_zhixing_jinzhang_entity_bean>();
    private UserSharedPreferences user;
    private String ah, sabh, sanh, dsr_mc;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.judge_zhixing_jinchuzhang_one_fragment, container, false);
        ViewUtils.inject(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        user = new UserSharedPreferences(getActivity());
        // Expects the arguments bundle set by the host activity's pager adapter; a key missing
        // from the bundle reads as null.
        Bundle bundle = getArguments();
        ah = bundle.getString("ah");
        sabh = bundle.getString("sabh");
        sanh = bundle.getString("sanh");
        dsr_mc = bundle.getString("dsr_mc");
        // Called here rather than in onCreateView so the activity exists for the preferences and
        // the injected list view is ready when the callback arrives.
        initData();
    }

    private void initData() {
        // Sends the user and court codes from preferences, the case identifiers, two fields left
        // empty, and a request for the first page of at most 50 rows.
        RequestParams params = new RequestParams();
        params.addBodyParameter("oa_userid", user.getOauid());
        params.addBodyParameter("fybm", user.getfybm());

        params.addBodyParameter("sabh", sabh);
        params.addBodyParameter("sanh", sanh);
        params.addBodyParameter("ah", ah);
        params.addBodyParameter("ajbh", "");
        params.addBodyParameter("dsr_mc", dsr_mc);
        params.addBodyParameter("fkzh", "");

        params.addBodyParameter("pageSize", "50");
        params.addBodyParameter("curPage", "1");
        params.addBodyParameter("sign", "YOUR_SIGN");
        Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_jzxx", params, new OnHandleCallback() {

            @Override
            public void onSuccess(String successJson) {
                try {
                    // Parsing into a JSONObject first makes malformed text raise JSONException,
                    // which the catch turns into a parse-failure toast.
                    JSONObject object = new JSONObject(successJson);
                    Judge_zhixing_jinzhang_entity judge_zhixing_jinzhang_entity = Helper.jsonToBean(object.toString(), Judge_zhixing_jinzhang_entity.class);
                    // The list is refilled before the activity check, so the data is kept even
                    // when the views are not updated.
                    list.clear();
                    list.addAll(judge_zhixing_jinzhang_entity.data);

                    // Stops before touching views or showing toasts once the fragment is no longer
                    // attached to an activity.
                    if (getActivity() == null) {
                        return;
                    }
                    // An empty result still gets an adapter after the toast, so the list view ends
                    // up showing no rows.
                    if (list.size() == 0) {
                        Toast.makeText(getActivity(), "暂无数据！", Toast.LENGTH_SHORT).show();
                    }
                    adapter = new Judge_jinzhang_adapter(getActivity(), list, R.layout.judge_zhixing_jinzhang_item);
                    listView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "数据解析失败！", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(String errorJson) {
            }
        });
    }
}
