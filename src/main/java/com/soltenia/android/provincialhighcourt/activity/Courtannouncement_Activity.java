/*
 * Shows a paged list of court hearing notices from the server, in one of two modes picked by the
 * intent's "falg" extra. In "lawyer" mode the list is fetched by the "zyzh" extra and the court
 * picker is hidden. Otherwise it starts from courtNumber, and a two-level picker lets the user
 * choose another court: regions in the left list, that region's courts in the right list. The
 * first page and each refiltered page replace listgg, while pull-up load-more appends to it, and
 * one CourtannouncementAdapter shows the result. curPage, courtNumber and listgg are shared by the
 * initial fetch, the filter path and the load-more listener, so picking a court resets curPage to
 * 1 before refetching.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.CourtNameAdapter;
import com.soltenia.android.provincialhighcourt.adapter.CourtNamekaitingAdapter;
import com.soltenia.android.provincialhighcourt.adapter.CourtannouncementAdapter;
import com.soltenia.android.provincialhighcourt.bean.CourtNamebean;
import com.soltenia.android.provincialhighcourt.bean.GetNoticebean;
import com.soltenia.android.provincialhighcourt.bean.KaitingGonggbean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Courtannouncement_Activity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * 成功加载
     */
    public static int SUCCEED = 0;
    /**
     * 加载失败
     */
    public static int FAIL = 1;
    @ViewInject(R.id.titlebar_finish)
    private ImageButton finishButton;// 左上角返回按钮
    @ViewInject(R.id.titlebar_textview)
    private TextView mTitleTextView;// 标题的TextView
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRightButton;// 设置最右的一个按钮
    @ViewInject(R.id.title_xialabutton)
    private Button titleButton;// 标题右下拉的按钮
    @ViewInject(R.id.frame_select_btn)
    private Button leftSelectButton;// 单个主界面的左边筛选按钮
    @ViewInject(R.id.frame_fayuan_btn)
    private Button leftfayuanbtn;// 主界面左边选中法院
    @ViewInject(R.id.Re_selection_btn)
    private Button Re_selection_btn; // 单个界面的重新筛选按钮
    @ViewInject(R.id.fragmer_select_layout)
    private LinearLayout selectLayout;// 单个主界面的选择布局
    @ViewInject(R.id.fragmer_select_ok_btn)
    private Button selectOkButton;// 确定按钮
    @ViewInject(R.id.courtan_listview)
    private ListView mListView;
    @ViewInject(R.id.shaixuan_content)
    private TextView shaixuancontent;
    @ViewInject(R.id.rightlistview_courtname)
    private ListView mRightListView;// 右边法院名称的ListView
    @ViewInject(R.id.leftlistview_diqu)
    private ListView mLeftListView;// 左边地区ListView
    @ViewInject(R.id.kaiting_linearlayout)
    private LinearLayout mLinearLayout;//右上角筛选界面布局
    @ViewInject(R.id.court_linear)
    private LinearLayout mLayout;
    /**
     * Regions, each with its nested court list, filled by GetNotice and shown in the left list;
     * its indices match the rows of courtadapter, so onItemClick reads it by the tapped position.
     */
    private List<GetNoticebean.GetNotice> list = new LinkedList<>();
    /**
     * Courts of the region now shown in the right list; onItemClick refills it in place, and the
     * right-list click reads fybm1 and fymc from it by position.
     */
    private List<CourtNamebean.CourtName> beanlist = new LinkedList<>();
    private CourtNamekaitingAdapter courtadapter;
    private CourtNameAdapter courtnameadapter;
    @ViewInject(R.id.cou_sousu_btn)
    private Button okbtnButton;
    /**
     * Tracks whether the filter panel mLinearLayout is hidden so the title button can toggle it;
     * it starts true and must be updated wherever the panel's visibility is changed.
     */
    private boolean layoutHidden = true;
    /**
     * Court code sent as fybm1 by every request that has no zyzh, including load-more pages; it
     * changes only when a court is picked in the right list.
     */
    private String courtNumber = "1300";
    private CourtannouncementAdapter adapter;
    private List<KaitingGonggbean.KaitingGongg> listgg = new LinkedList<>();
    /**
     * Region name shown in the shaixuancontent summary; onItemClick updates it so the summary
     * pairs it with the next court picked.
     */
    private String cityString = "杭州";
    private String courtnameString = "浙江省高级人民法院";
    @ViewInject(R.id.courtan_refresh_view)
    private PullToRefreshLayout pullToRefreshLayout;
    /**
     * Replaced by each initial or filtered fetch; the callbacks dismiss whichever dialog the field
     * holds when they run.
     */
    private LoadingDialog loadingDialog;
    /**
     * One-based page number sent as curPage. Load-more raises it before requesting and lowers it
     * again if the request fails, so if page 3 fails it drops back to 2 and the next pull asks for
     * 3 again.
     */
    private int curPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.courtannouncement_layout);
        ScreenUtils.setTransparentStatusBar(Courtannouncement_Activity.this);
        // Injection must run before initView, or the @ViewInject fields are still null when
        // listeners are attached.
        ViewUtils.inject(Courtannouncement_Activity.this);
        initView();

        Intent intent = getIntent();
        // Only the exact value "lawyer" takes this branch, and a missing extra takes the
        // court-filter branch below.
        if ("lawyer".equals(intent.getStringExtra("falg"))) {
            mTitleTextView.setText("排期情况");
            titleButton.setVisibility(View.INVISIBLE);
            mLayout.setVisibility(View.GONE);
            initDataCourtinfo(intent.getStringExtra("zyzh"));
        } else {
            mTitleTextView.setText("开庭公告");
            titleButton.setVisibility(View.VISIBLE);
            titleButton.setText("筛选");

            shaixuancontent.setText("已选："+cityString +"--"+courtnameString);
            initDataCourtinfo("");
            // The callback of this request uses courtadapter and courtnameadapter, so both are
            // created right after the request is started.
            GetNotice();
            courtadapter = new CourtNamekaitingAdapter(Courtannouncement_Activity.this, list);
            mLeftListView.setAdapter(courtadapter);
            mLeftListView.setOnItemClickListener(Courtannouncement_Activity.this);
            courtnameadapter = new CourtNameAdapter(Courtannouncement_Activity.this, beanlist);
            mRightListView.setAdapter(courtnameadapter);
            courtnameadapter.notifyDataSetChanged();
        }

        // Load-more captures the same zyzh extra, so it pages by that value when it is non-empty
        // and by courtNumber otherwise.
        initMore(intent.getStringExtra("zyzh"));

        // The adapter wraps listgg itself, so the fetch callbacks only change listgg and call
        // notifyDataSetChanged.
        adapter = new CourtannouncementAdapter(Courtannouncement_Activity.this, listgg);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 开庭公告
     */
    private void initDataCourtinfo(String zyzh) {
        // Requests page curPage, 20 rows, of notices and replaces listgg with it. A non-empty zyzh
        // sends only ls_zyzh, and otherwise the court filter fields are sent with courtNumber.
        loadingDialog = new LoadingDialog(Courtannouncement_Activity.this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.setMessage("正在加载……");

        RequestParams params = new RequestParams();
        if (TextUtils.isEmpty(zyzh)) {
            params.addBodyParameter("fybm1", courtNumber);
            params.addBodyParameter("ahdm", "");
            params.addBodyParameter("xfbglx", "");
            params.addBodyParameter("fg_userid", "");
            params.addBodyParameter("ls_zyzh", "");
        } else {
            params.addBodyParameter("ls_zyzh", zyzh);
        }
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("pageSize", "20");
        params.addBodyParameter("curPage", String.valueOf(curPage));
        Helper.Post(HttpUtil.GetNoticeKTList, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    JSONObject object = new JSONObject(json);
                    // A state of "0" is an error reply: its info text is shown and listgg is left
                    // as it was. Any other state is parsed as a KaitingGonggbean.
                    if ("0".equals(object.getString("state"))) {
                        Toast.makeText(Courtannouncement_Activity.this, object.getString("info"), Toast.LENGTH_LONG).show();
                    } else {
                        KaitingGonggbean bean = Helper.jsonToBean(json, KaitingGonggbean.class);
                        // Clearing first makes this a replacement of the shown list, unlike
                        // load-more, which appends.
                        listgg.clear();
                        listgg.addAll(bean.data);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged; the dialog was already
                    // dismissed above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String json) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 开庭公告法院名称
     */
    private void GetNotice() {
        // Loads the regions for the picker. It appends them to list and seeds beanlist with the
        // first region's courts, so the right list shows courts before any region is tapped.
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        Helper.Post(HttpUtil.GetNotice, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                GetNoticebean bean = Helper.jsonToBean(json, GetNoticebean.class);
                list.addAll(bean.data);
                courtadapter.notifyDataSetChanged();
                beanlist.addAll(list.get(0).fy_data);
                courtnameadapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String json) {

            }
        });
    }

    private void initView() {
        // Hides the unused title-bar and reselect buttons and sends back, title and tab clicks to
        // onClick.
        mRightButton.setVisibility(View.GONE);
        Re_selection_btn.setVisibility(View.GONE);
        finishButton.setOnClickListener(Courtannouncement_Activity.this);
        titleButton.setOnClickListener(Courtannouncement_Activity.this);
        leftSelectButton.setOnClickListener(Courtannouncement_Activity.this);
        leftfayuanbtn.setOnClickListener(Courtannouncement_Activity.this);
        okbtnButton.setOnClickListener(Courtannouncement_Activity.this);
        mRightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a court resets paging to page 1 and empties the list at once, so old
                // notices disappear before the filtered fetch fills it again.
                curPage = 1;
                listgg.clear();
                adapter.notifyDataSetChanged();
                    courtnameadapter.setSelectedPosition(position);
                    courtnameadapter.notifyDataSetInvalidated();
                    // The code is read from beanlist at the tapped position, so beanlist must
                    // still hold the region shown in the right list.
                    courtNumber = beanlist.get(position).fybm1;
                shaixuancontent.setText("已选："+cityString + "--" + beanlist.get(position).fymc);
                // Runs after courtNumber is set, so the request uses the newly picked court.
                initDataCourtinfos();
                layoutHidden=true;
                // Closes the filter panel and keeps layoutHidden in step with its visibility.
                mLinearLayout.setVisibility(View.GONE);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // frame_fayuan_btn and frame_select_btn act as two tabs. The tapped one gets the main text
        // color on white and the other gets the secondary colors; selectLayout is visible only
        // after frame_select_btn.
        switch (v.getId()) {
            case R.id.frame_fayuan_btn:
                leftfayuanbtn.setTextColor(getResources().getColor(R.color.maintextcolor));
                leftfayuanbtn.setBackgroundColor(getResources().getColor(R.color.white));
                leftSelectButton.setTextColor(getResources().getColor(R.color.sectextcolor));
                leftSelectButton.setBackgroundColor(getResources().getColor(R.color.threecolore));
                selectLayout.setVisibility(View.GONE);
                break;
            case R.id.frame_select_btn:
                leftSelectButton.setTextColor(getResources().getColor(R.color.maintextcolor));
                leftSelectButton.setBackgroundColor(getResources().getColor(R.color.white));
                leftfayuanbtn.setTextColor(getResources().getColor(R.color.sectextcolor));
                leftfayuanbtn.setBackgroundColor(getResources().getColor(R.color.threecolore));
                selectLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.titlebar_finish:
                Courtannouncement_Activity.this.finish();
                break;
            case R.id.title_xialabutton:
                // Toggles the filter panel and flips layoutHidden to match its new visibility.
                if (layoutHidden) {
                    mLinearLayout.setVisibility(View.VISIBLE);
                    layoutHidden = false;
                } else {
                    mLinearLayout.setVisibility(View.GONE);
                    layoutHidden = true;
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Handles a tap in the left region list. It copies that region's courts into beanlist,
        // keeps its name for the summary, and marks the row as selected.
        beanlist.clear();
        beanlist.addAll(list.get(position).fy_data);
        cityString = list.get(position).fy_name;

        // Setting a fresh adapter leaves behind the court highlight set on the previous one, and
        // the field now points to the new adapter, which the right-list click uses.
        courtnameadapter = new CourtNameAdapter(Courtannouncement_Activity.this, beanlist);
        mRightListView.setAdapter(courtnameadapter);
        courtnameadapter.notifyDataSetChanged();
        courtadapter.setSelectedPosition(position);
        courtadapter.notifyDataSetInvalidated();
    }

    /**
     * 筛选查询
     */
    private void initDataCourtinfos() {

        // Sends the same request as initDataCourtinfo with no zyzh, always filtered by
        // courtNumber. The right-list click calls it after resetting curPage to 1, so it loads the
        // new court's first page and replaces listgg.
        loadingDialog = new LoadingDialog(Courtannouncement_Activity.this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.setMessage("正在加载……");

        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("fybm1", courtNumber);
        params.addBodyParameter("ahdm", "");
        params.addBodyParameter("xfbglx", "");
        params.addBodyParameter("ls_zyzh", "");
        params.addBodyParameter("fg_userid", "");
        params.addBodyParameter("pageSize", "20");
        params.addBodyParameter("curPage", String.valueOf(curPage));
        Helper.Post(HttpUtil.GetNoticeKTList, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    if (loadingDialog != null){
                        loadingDialog.dismiss();
                    }
                    JSONObject object = new JSONObject(json);
                    if ("0".equals(object.getString("state"))){
                        Toast.makeText(Courtannouncement_Activity.this,object.getString("info"),Toast.LENGTH_LONG).show();
                    }else {
                        KaitingGonggbean bean = Helper.jsonToBean(json,KaitingGonggbean.class);
                        listgg.clear();
                        listgg.addAll(bean.data);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String json) {
                if (loadingDialog != null){
                    loadingDialog.dismiss();
                }
            }
        });
    }
    private void initMore(final String zyzh) {
        // Registers pull-up paging with zyzh captured once, so every later page uses the mode
        // chosen in onCreate. Pull-down refresh does nothing.
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // Raised before the request so curPage names the page being asked for; after the
                // first page it becomes 2.
                curPage++;
                RequestParams params = new RequestParams();
                params.addBodyParameter("sign", HttpUtil.sign);
                if (TextUtils.isEmpty(zyzh)){
                    params.addBodyParameter("fybm1", courtNumber);
                    params.addBodyParameter("ahdm", "");
                    params.addBodyParameter("xfbglx", "");
                    params.addBodyParameter("fg_userid", "");
                    params.addBodyParameter("ls_zyzh", "");
                }else {
                    params.addBodyParameter("ls_zyzh", zyzh);
                }
                params.addBodyParameter("pageSize", "20");
                params.addBodyParameter("curPage", String.valueOf(curPage));
                Helper.Post(HttpUtil.GetNoticeKTList, params, new OnHandleCallback() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            if ("0".equals(object.getString("state"))){
                                Toast.makeText(Courtannouncement_Activity.this,object.getString("info"),Toast.LENGTH_LONG).show();
                                pullToRefreshLayout.loadmoreFinish(Courtannouncement_Activity.FAIL);
                            }else {
                                KaitingGonggbean bean = Helper.jsonToBean(json,KaitingGonggbean.class);
                                // Appends instead of replacing, so earlier pages stay in the list.
                                listgg.addAll(bean.data);
                                adapter.notifyDataSetChanged();
                                // Picks the loadmoreFinish status by whether this page brought any
                                // rows.
                                if (bean.data.size() == 0) {
                                    // 没有更多数据
                                    pullToRefreshLayout.loadmoreFinish(2);
                                } else {
                                    pullToRefreshLayout.loadmoreFinish(Courtannouncement_Activity.SUCCEED);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            pullToRefreshLayout.loadmoreFinish(Courtannouncement_Activity.FAIL);
                        }

                    }

                    @Override
                    public void onFailure(String json) {
                        if (loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                        // Rolls the page number back so the next pull asks for the same page
                        // again.
                        curPage--;
                        pullToRefreshLayout.loadmoreFinish(Courtannouncement_Activity.FAIL);
                    }
                });
            }
        });
    }
}
