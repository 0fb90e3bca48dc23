/*
 * Shows a paged list of query results for the cxbh passed in the launching Intent. The Intent's
 * temp extra picks the title and endpoint, and the temp value also decides which entity type, list
 * and adapter are used. onCreate injects the views, wires the title bar and pull-to-refresh
 * listener, then loads page one. Pulling down reloads page one and replaces the rows; pulling up
 * requests the next page and appends to them. The page counter is shared by both loads: a
 * successful refresh resets it to 1, and a load-more raises it first and lowers it again on any
 * failure.
 */
package com.soltenia.android.judge.executionsystem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.Judge_xiechajieguo_adapter;
import com.soltenia.android.judge.adapter.Judge_zhixing_xiecha_cunkuan_chakaninfo;
import com.soltenia.android.judge.entity.Judge_Xiecha_Jieguo;
import com.soltenia.android.judge.entity.Judge_zhixing_xiecha_chakaninfo_entity;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行协查查看详情
 */

public class Judge_zhixing_xiecha_yinhang_chakaninfo extends Activity {

    /**
     * Filled by ViewUtils.inject in onCreate, so these views are null until that call has run.
     */
    @ViewInject(R.id.titlebar_finish)
    private ImageButton back;

    @ViewInject(R.id.titlebar_seclent)
    private ImageButton sousuo;

    @ViewInject(R.id.titlebar_textview)
    private TextView text;

    @ViewInject(R.id.judge_xiecha_yinhang_info_listview)
    private ListView listView;

    @ViewInject(R.id.judge_xiecha_yinhang_info_refreshlayout)
    private PullToRefreshLayoutOne refreshLayout;

    /**
     * Rows used when temp == 1; a refresh clears them and a load-more appends to them.
     */
    private List<Judge_Xiecha_Jieguo.Judge_Xiecha_Jieguo_bean> list = new ArrayList<>();
    /**
     * Rows used for every other temp value, kept the same way as list.
     */
    private List<Judge_zhixing_xiecha_chakaninfo_entity.Judge_zhixing_xiecha_chakaninfo_bean> listOne
            = new ArrayList<>();

    /**
     * A new adapter is made on each successful refresh, while a load-more only notifies it, so
     * load-more expects a refresh to have set it first.
     */
    private Judge_xiechajieguo_adapter adapter;
    private Judge_zhixing_xiecha_cunkuan_chakaninfo adapterOne;

    private String cxbh;
    /**
     * The last page loaded, counting from 1; after two successful pull-ups it is 3 and the request
     * sent curPage "3".
     */
    private int page = 1;
    /**
     * Starts at 1 and is overwritten from the Intent in initTitle; both loads branch on it.
     */
    private int temp = 1;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_zhixing_xiecha_yinhang_info);
        // Must run before initRefreshLayout, which sets listeners on the injected views.
        ViewUtils.inject(this);

        initRefreshLayout();
        // A null layout means there is no spinner to stop, so the callbacks skip refreshFinish for
        // this first load.
        initData(null);
    }

    /**
     * 加载刷新
     */
    private void initRefreshLayout() {
        // Runs before the first initData in onCreate, because it sets temp, url and cxbh, which
        // the request needs.
        initTitle();
        refreshLayout.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayoutOne pullToRefreshLayout) {
                initData(pullToRefreshLayout);
            }

            @Override
            public void onLoadMore(PullToRefreshLayoutOne pullToRefreshLayout) {
                initUtilOne(pullToRefreshLayout);
            }
        });
    }

    /**
     * 设置标题
     */
    private void initTitle() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sousuo.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        // A missing extra gives 1, which leads to the else branch's title and endpoint.
        temp = intent.getIntExtra("temp", 1);
        if (temp == 2) {
            text.setText("协查存款详情");
            url = "http://203.0.113.1/Api/index.php/Home/Apizxxt/getSzzx_xc_cxck";
        } else {
            text.setText("银行协查详情");
            url = "http://203.0.113.1/Api/index.php/Home/Apizxxt/getSzzx_xc_zfbdz";
        }
        cxbh = intent.getStringExtra("cxbh");
    }

    /**
     * 银行协查加载数据
     */
    private void initData(final PullToRefreshLayoutOne pullToRefresh) {

        RequestParams params = new RequestParams();
        // Only the temp == 2 endpoint is sent these three extra fields, each with an empty value.
        if (temp == 2) {
            params.addBodyParameter("fg_userid", "");
            params.addBodyParameter("sabh", "");
            params.addBodyParameter("sanh", "");
        }
        params.addBodyParameter("cxbh", cxbh);
        params.addBodyParameter("pageSize", "10");
        // A refresh always asks for page 1, whatever the page counter holds.
        params.addBodyParameter("curPage", "1");
        params.addBodyParameter("sign", "SIGN_PLACEHOLDER");

        Helper.Post(url, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The counter is reset only on success, so a failed refresh keeps the position
                    // of the last load-more.
                    page = 1;
                    JSONObject jsonObject = new JSONObject(result);
                    if (temp == 1) {
                        Judge_Xiecha_Jieguo xiecha_jieguo_jieguo = Helper.jsonToBean(jsonObject.toString(), Judge_Xiecha_Jieguo.class);
                        list.clear();
                        list.addAll(xiecha_jieguo_jieguo.data);
                        // An empty result still installs a new adapter over the empty list, so old
                        // rows do not stay on screen.
                        if (list.size() == 0) {
                            Toast.makeText(Judge_zhixing_xiecha_yinhang_chakaninfo.this, "无数据！", Toast.LENGTH_SHORT).show();
                        }
                        adapter = new Judge_xiechajieguo_adapter(Judge_zhixing_xiecha_yinhang_chakaninfo.this, list, R.layout.judge_xiecha_jieguo_item);
                        listView.setAdapter(adapter);
                    } else {
                        Judge_zhixing_xiecha_chakaninfo_entity chakaninfo_entity = Helper.jsonToBean(jsonObject.toString(),
                                Judge_zhixing_xiecha_chakaninfo_entity.class);
                        listOne.clear();
                        listOne.addAll(chakaninfo_entity.data);
                        if (listOne.size() == 0) {
                            Toast.makeText(Judge_zhixing_xiecha_yinhang_chakaninfo.this, "无数据！", Toast.LENGTH_SHORT).show();
                        }
                        adapterOne = new Judge_zhixing_xiecha_cunkuan_chakaninfo(Judge_zhixing_xiecha_yinhang_chakaninfo.this, listOne);
                        listView.setAdapter(adapterOne);
                    }
                    if (pullToRefresh != null) {
                        // The layout is given 0 on success here, and 1 on both failure paths
                        // below.
                        pullToRefresh.refreshFinish(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (pullToRefresh != null) {
                        pullToRefresh.refreshFinish(1);
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                if (pullToRefresh != null) {
                    pullToRefresh.refreshFinish(1);
                }
            }
        });
    }

    /**
     * 上拉加载
     */
    private void initUtilOne(final PullToRefreshLayoutOne pullToRefresh) {
        // The counter is raised before the request so that curPage names the next page; both
        // failure paths lower it again, so a retry asks for the same page.
        page++;

        RequestParams params = new RequestParams();
        if (temp == 2) {
            params.addBodyParameter("fg_userid", "");
            params.addBodyParameter("sabh", "");
            params.addBodyParameter("sanh", "");
        }
        params.addBodyParameter("cxbh", cxbh);
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("curPage", String.valueOf(page));
        params.addBodyParameter("sign", "SIGN_PLACEHOLDER");

        Helper.Post(url, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (temp == 1) {
                        Judge_Xiecha_Jieguo xiecha_jieguo_jieguo = Helper.jsonToBean(jsonObject.toString(), Judge_Xiecha_Jieguo.class);
                        // Rows are appended without clearing, so pages build up until the next
                        // refresh replaces them.
                        list.addAll(xiecha_jieguo_jieguo.data);
                        adapter.notifyDataSetChanged();
                    } else {
                        Judge_zhixing_xiecha_chakaninfo_entity chakaninfo_entity = Helper.jsonToBean(jsonObject.toString(),
                                Judge_zhixing_xiecha_chakaninfo_entity.class);
                        listOne.addAll(chakaninfo_entity.data);
                        adapterOne.notifyDataSetChanged();
                    }

                    if (pullToRefresh != null) {
                        pullToRefresh.loadmoreFinish(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    page--;
                    if (pullToRefresh != null) {
                        pullToRefresh.loadmoreFinish(1);
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                page--;
                if (pullToRefresh != null) {
                    pullToRefresh.loadmoreFinish(1);
                }
            }
        });
    }
}
