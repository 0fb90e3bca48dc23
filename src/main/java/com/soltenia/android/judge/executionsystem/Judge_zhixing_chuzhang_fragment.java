/*
 * Fragment that fetches one list of up to 50 records for a case named in its arguments and shows
 * them, or shows a prompt dialog when the result is empty or cannot be parsed. onActivityCreated
 * reads the identifiers from the arguments bundle and then sends a single POST. The success
 * callback replaces listOne, builds a new adapter over it and sets that adapter on the list view.
 */
package com.soltenia.android.judge.executionsystem;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.soltenia.android.judge.adapter.Judge_chuzhang_adapter;
import com.soltenia.android.judge.entity.Judge_zhixing_chuzhang_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Judge_zhixing_chuzhang_fragment extends Fragment {

    @ViewInject(R.id.judge_zhixing_jinchuzhang_one_fragment_listview)
    private ListView listView;

    private Judge_chuzhang_adapter adapterOne;

    private List<Judge_zhixing_chuzhang_entity.Judge_zhixing_chuzhang_entity_bean> listOne = new ArrayList();

    private UserSharedPreferences user;

    private String ah;
    private String sanh;
    private String dsr_mc;
    private String sabh;

    private PromptDialog promptDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.judge_zhixing_jinchuzhang_one_fragment, container, false);
        // Injects the fields from the fragment's own inflated view rather than from an activity.
        ViewUtils.inject(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        user = new UserSharedPreferences(getActivity());
        // Arguments must have been set when the fragment was created. A missing key yields a null
        // value for that field.
        Bundle bundle = getArguments();
        ah = bundle.getString("ah");
        sabh = bundle.getString("sabh");
        sanh = bundle.getString("sanh");
        dsr_mc = bundle.getString("dsr_mc");
        initData();
    }

    /**
     * Requests page 1 of 50 rows using the oa user id and court code from preferences, the four
     * case values from the arguments, and empty strings for the other filters.
     */
    private void initData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("oa_userid",user.getOauid());
        params.addBodyParameter("fybm",user.getfybm());
        params.addBodyParameter("sabh",sabh);
        params.addBodyParameter("sanh",sanh);
        params.addBodyParameter("ah",ah);
        params.addBodyParameter("ajbh","");
        params.addBodyParameter("dsr_mc",dsr_mc);
        params.addBodyParameter("fkzh","");
        params.addBodyParameter("skzh","");
        params.addBodyParameter("pageSize","50");
        params.addBodyParameter("curPage","1");
        params.addBodyParameter("sign","gaoyuan");
        Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_czxx", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                // Stops when the fragment is no longer attached, because the adapter and the
                // prompt both need getActivity.
                if (getActivity() == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(json);
                    Judge_zhixing_chuzhang_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_zhixing_chuzhang_entity.class);
                    listOne.clear();
                    listOne.addAll(jsonToBean.data);

                    // An empty result shows the prompt, but the empty adapter below is still
                    // installed.
                    if (listOne.size() == 0){
                        showPrompt();
                    }

                    adapterOne = new Judge_chuzhang_adapter(getActivity(), listOne, R.layout.judge_zhixing_chuzhang_item);
                    listView.setAdapter(adapterOne);
                } catch (JSONException e) {
                    e.printStackTrace();
                    showPrompt();
                }
            }

            // A failed request leaves the list unchanged and shows no prompt.
            @Override
            public void onFailure(String json) {

            }
        });
    }

    /**
     * 无数据或数据有误时的提示框
     */
    private void showPrompt() {
        // Each call creates a new dialog, and its button only dismisses it.
        promptDialog = new PromptDialog(getActivity());
        promptDialog.setCanceledOnTouchOutside(false);
        promptDialog.show();
        promptDialog.setButtonOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
            }
        });
    }
}
