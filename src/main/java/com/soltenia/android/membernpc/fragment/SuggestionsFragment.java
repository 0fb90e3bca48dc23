/*
 * Activity listing entries fetched for the user's phone number, twenty per page, with
 * pull-to-refresh and load-more. onCreate sets the layout, initViews injects views and binds an
 * adapter to the shared list, and loadData shows a spinning overlay and fetches page 1. After
 * that, the refresh listener refetches page 1 or appends the next page. Both requests mutate the
 * list the adapter holds and then notify it, while pager tracks the last page requested.
 */
package com.soltenia.android.membernpc.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.judge.activity.Judge_NewMessage_info;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.membernpc.adapter.SuggestionAdapter;
import com.soltenia.android.membernpc.bean.SuggestDatabean;
import com.soltenia.android.membernpc.view.SuggestActivity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SuggestionsFragment extends Activity implements
        AdapterView.OnItemClickListener {
    @ViewInject(R.id.titlebar_finish)
    private ImageButton leftButton;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton rightButton;
    @ViewInject(R.id.titlebar_textview)
    private TextView title;
    @ViewInject(R.id.titlebar_layout)
    private LinearLayout mLayout;
    @ViewInject(R.id.judg_listview)
    private ListView mListView;
    @ViewInject(R.id.judges_refresh_view)
    private PullToRefreshLayout pullToRefreshLayout;
    @ViewInject(R.id.judg_beingload)
    private LinearLayout beingloadedLayout;
    @ViewInject(R.id.beingloaded_icon_imageview)
    private ImageView refreshingView;
    @ViewInject(R.id.beingloaded_icon_textview)
    private TextView statetTextView;
    private RotateAnimation refreshingAnimation;
    /**
     * The adapter is built over this very list: initData replaces its contents in place, load-more
     * appends, and onItemClick indexes it by row position.
     */
    private List<SuggestDatabean.SuggestData> list = new LinkedList<>();
    public SuggestionAdapter adapter;
    private LawyerInfoLogin user;
    /**
     * Passed to refreshFinish and loadmoreFinish as the result code.
     */
    private int SUCCEED = 0;
    /**
     * Number of the last page requested; starts at 1 because initData always fetches curPage 1.
     */
    private int pager = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, whose injection looks views up in the content
        // view.
        setContentView(R.layout.judgmentdoc_listview);
        initViews();
        loadData();
        moreData();
    }

    public void initViews() {
        ViewUtils.inject(this);
        user = new LawyerInfoLogin(this);
        Intent intent = getIntent();
        mLayout.setVisibility(View.VISIBLE);
        // The title comes from the launching intent; NPCServiceFragment supplies it.
        title.setText(intent.getStringExtra("title"));
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        rightButton.setImageResource(R.drawable.jiahao);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SuggestionsFragment.this, SuggestActivity.class);
                // The new-entry screen gets the same phone number the list requests send.
                intent.putExtra("phone", user.getSjhm());
                startActivity(intent);
            }
        });
        moreData();
        // Created over a still-empty list; rows appear only after a request fills it and notifies
        // the adapter.
        adapter = new SuggestionAdapter(this, list, R.layout.jianxing_caipanbooks);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mListView.setOnItemClickListener(this);
    }

    public void loadData() {
        // The overlay appears before the request starts, so it shows while page 1 loads; the
        // callbacks either hide it or leave a failure message on it.
        ainimal();
        initData();
    }

    private void moreData() {
        pullToRefreshLayout
                .setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                        // The refresh header closes at once with SUCCEED, before the reload below
                        // has answered.
                        pullToRefreshLayout.refreshFinish(SUCCEED);
                        // Reset so the next load-more asks for page 2 again.
                        pager = 1;
                        initData();
                    }

                    @Override
                    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                        // Incremented before sending: after the first page, pager goes from 1 to 2
                        // and curPage is sent as "2".
                        pager = pager + 1;
                        RequestParams params = new RequestParams();
                        params.addBodyParameter("sign", HttpUtil.sign);
                        params.addBodyParameter("phone", user.getSjhm());
                        params.addBodyParameter("pageSize", "20");
                        params.addBodyParameter("curPage", String.valueOf(pager));
                        Helper.Post("http://203.0.113.10/Api/index.php/home/mpeople/npcMsg", params, new OnHandleCallback() {

                            @Override
                            public void onSuccess(String json) {
                                SuggestDatabean bean = Helper.jsonToBean(json,
                                        SuggestDatabean.class);
                                // Appends rather than replaces, so earlier pages stay above.
                                list.addAll(bean.data);
                                adapter.notifyDataSetChanged();
                                // An empty page finishes with code 2 and a non-empty one with
                                // SUCCEED; a failure below uses 1.
                                if (bean.data.size() == 0) {
                                    pullToRefreshLayout.loadmoreFinish(2);
                                } else {
                                    pullToRefreshLayout.loadmoreFinish(SUCCEED);
                                }
                            }

                            @Override
                            public void onFailure(String json) {
                                // Rolled back so the next pull retries the same page: a failed
                                // request for page 3 leaves pager at 2, and the next attempt asks
                                // for 3 again.
                                pager = pager - 1;
                                pullToRefreshLayout.loadmoreFinish(1);
                            }
                        });
                    }

                });
    }

    private void initData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("phone", user.getSjhm());
        params.addBodyParameter("pageSize", "20");
        // Always page 1; onRefresh, not this method, resets pager.
        params.addBodyParameter("curPage", "1");
        Helper.Post("http://203.0.113.10/Api/index.php/home/mpeople/npcMsg", params, new OnHandleCallback() {

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    System.out.println(json + "---resout-----");
                    // A state of "0" stops the spinner and leaves the failure icon and a no-data
                    // message on the overlay, without touching the current list.
                    if ("0".equals(object.getString("state"))) {
                        refreshingView.clearAnimation();
                        refreshingView.setImageResource(R.drawable.refresh_failed);
                        statetTextView.setText("列表暂无数据");
                    } else {
                        SuggestDatabean bean = Helper.jsonToBean(json,
                                SuggestDatabean.class);
                        // Clearing and refilling keeps the adapter's reference to the same list
                        // object.
                        list.clear();
                        list.addAll(bean.data);
                        refreshingView.clearAnimation();
                        refreshingView.setVisibility(View.GONE);
                        beingloadedLayout.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // A malformed body or a missing state key lands here and shows the same
                    // failure text as a network failure.
                    e.printStackTrace();
                    refreshingView.clearAnimation();
                    refreshingView.setImageResource(R.drawable.refresh_failed);
                    statetTextView.setText("加载失败！！！");
                }
            }

            @Override
            public void onFailure(String json) {
                refreshingView.clearAnimation();
                refreshingView.setImageResource(R.drawable.refresh_failed);
                statetTextView.setText("加载失败！！！");
            }
        });
    }

    private void ainimal() {
        beingloadedLayout.setVisibility(View.VISIBLE);
        beingloadedLayout.setBackgroundColor(getResources().getColor(
                R.color.sectextcolor));
        refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.rotating);
        // A linear interpolator makes the spinner turn at constant speed.
        LinearInterpolator lir = new LinearInterpolator();
        refreshingAnimation.setInterpolator(lir);
        refreshingView.startAnimation(refreshingAnimation);
        refreshingView.setImageResource(R.drawable.refreshing);
        statetTextView.setText("正在加载……");
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {
        // position indexes list directly, which matches the rows because the adapter reads the
        // same list.
        Intent intent = new Intent(this, Judge_NewMessage_info.class);
        intent.putExtra("title", list.get(position).title);
        intent.putExtra("content", list.get(position).content);
        intent.putExtra("time", list.get(position).time);
        intent.putExtra("falg", "11");
        startActivity(intent);
    }
}
