/*
 * Shows one of two control lists fetched from a server, chosen by the integer "temp" intent extra.
 * A temp of 1 loads person records through initDataUtil and initDataUtilone into listThree, and a
 * temp of 2 loads vehicle records through initUtil and initUtilOne into listTwo. onCreate reads
 * the intent and sets the title first, then sends the first-page request behind a loading dialog
 * and wires pull-to-refresh: refresh reloads page 1 and load-more appends the next page. The court
 * code fybm, the name filters bbkrxm and clsyz, and the page counter are fields, so a value set by
 * the court picker or the search popup is carried into every later refresh and load-more.
 */
package com.soltenia.android.judge.executionsystem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltenia.android.judge.adapter.Judge_zhixing_bukong_adapter;
import com.soltenia.android.judge.adapter.Judge_zhixing_bukong_che_adapter;
import com.soltenia.android.judge.entity.Judge_zhixing_Bukong_entity;
import com.soltenia.android.judge.entity.Judge_zhixing_bukong_che_entity;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.CourtNamebean;
import com.soltenia.android.provincialhighcourt.helper.CourtNameListPopWin;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that is its own click listener for the search button and the court filter label; both
 * clicks reach onClick and are told apart by view id.
 */
public class Judge_executionsystem_bukonginfo extends Activity implements View.OnClickListener {

    /**
     * The annotated fields below are assigned by ViewUtils.inject in onCreate, so they are null
     * until that call, and initTitle must run after it.
     */
    @ViewInject(R.id.titlebar_finish)
    private ImageButton back;
    @ViewInject(R.id.judge_executionsystem_bukonginfo_listview)
    private ListView listView;
    @ViewInject(R.id.titlebar_textview)
    private TextView text;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton sousuo;
    @ViewInject(R.id.titlebar_layout)
    private LinearLayout layout;
    @ViewInject(R.id.judge_executionsystem_bukonginfo_refreshlayout)
    private PullToRefreshLayoutOne refreshLayout;
    @ViewInject(R.id.exe_bukongshaixuantv)
    private TextView shaixuanTv;
    /**
     * Preferences wrapper that supplies the starting court code, the user id sent as oa_userid,
     * the login value that decides whether the court filter is shown, and the initial court label.
     */
    private UserSharedPreferences usp;
    /**
     * list/adapter and listone/adapterone are filled only by initData and initDataOne; the
     * pull-to-refresh and search paths use listTwo and listThree instead.
     */
    private List<Judge_system_bukongrenyuan_entity.Judge_system_bukongrenyuan_bean> list = new ArrayList<Judge_system_bukongrenyuan_entity.Judge_system_bukongrenyuan_bean>();
    private Judge_system_bukongrenyuan_adapter adapter;
    /**
     * Endpoint read from the intent; only initData and initDataOne post to it, while the other
     * loaders post to fixed endpoints.
     */
    private String url;
    private List<Judge_system_bukongcheliang_entity.Judge_system_bukongcheliang_bean> listone = new ArrayList<Judge_system_bukongcheliang_entity.Judge_system_bukongcheliang_bean>();
    private Judge_system_bukongcheliang_adapter adapterone;
    /**
     * Vehicle rows for temp 2: cleared and refilled by initUtil, appended to by initUtilOne, and
     * held by adapterTwo by reference, so notifyDataSetChanged is enough to show appended rows.
     */
    private List<Judge_zhixing_bukong_che_entity.Judge_zhixing_bukong_che_entity_bean> listTwo = new ArrayList<Judge_zhixing_bukong_che_entity.Judge_zhixing_bukong_che_entity_bean>();
    private Judge_zhixing_bukong_che_adapter adapterTwo;

    private Judge_zhixing_bukong_adapter adapterThree;
    /**
     * Person rows for temp 1, handled the same way by initDataUtil, initDataUtilone and
     * adapterThree.
     */
    private List<Judge_zhixing_Bukong_entity.Judge_zhixing_Bukong_entity_bean> listThree = new ArrayList<Judge_zhixing_Bukong_entity.Judge_zhixing_Bukong_entity_bean>();
    /**
     * temp picks the list kind and defaults to 1; page is the last page loaded, set to 1 by each
     * first-page reply and moved up or back by load-more.
     */
    private int temp = 1, page = 1;
    /**
     * The court picker replaces this dialog, and the callbacks dismiss whichever instance the
     * field holds when their reply arrives.
     */
    private LoadingDialog loadingDialog;
    private PromptDialog promptDialog;
    /**
     * fybm starts as the stored court code and is replaced by the court picker; bbkrxm and clsyz
     * hold the trimmed search text and stay null until the search popup is confirmed.
     */
    private String fybm, bbkrxm, clsyz;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_executionsystem_bukonginfo);
        // Must come before initIntent, which calls initTitle, and before any use of the annotated
        // views, since this call assigns them.
        ViewUtils.inject(this);
        ScreenUtils.setTransparentStatusBar(this);
        usp = new UserSharedPreferences(this);
        // The dialog is shown before the request starts and is closed by the request callbacks;
        // setCanceledOnTouchOutside(false) keeps a stray tap from hiding it while the first page
        // loads.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        loadingDialog.setMessage("数据加载中…");
        // Read before the first request so the opening list is for the user's stored court.
        fybm = usp.getfybm();
        // Sets temp, which decides both the title and which loader runs next; moving this below
        // the if would make the first load use the default temp of 1.
        initIntent();
        if (temp == 1) {
            initDataUtil(null);
        } else if (temp == 2) {
            initUtil(null);
        }
        // The listener is attached after the first request is sent, so a pull made before that
        // reply arrives starts a second first-page request for the same temp.
        initFreshLayout();
    }

    /**
     * Called from initIntent after temp is read, so the title text matches the list kind; it also
     * wires the back, search and filter clicks.
     */
    private void initTitle() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (temp == 1) {
            text.setText("人员布控");
        } else if (temp == 2) {
            text.setText("车辆布控");
        }

        // Only a stored login value equal to "006" shows the court filter label, starting from the
        // stored court address; for any other value the label is gone and gets no listener.
        if ("006".equals(usp.getloginQuan())) {
            shaixuanTv.setVisibility(View.VISIBLE);
            shaixuanTv.setText("已选：" + usp.getCourtAddress());
            shaixuanTv.setOnClickListener(this);
        } else {
            shaixuanTv.setVisibility(View.GONE);
        }
        sousuo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_seclent:
                this.showPopupWindowFor_anjian();
                break;
            case R.id.exe_bukongshaixuantv:
                // This list is handed to the court popup and later indexed by the clicked position
                // i, so it must hold the same entries, in the same order, as the popup's
                // right-hand list.
                List<CourtNamebean.CourtName> beanlists = new LinkedList<CourtNamebean.CourtName>();
                final CourtNameListPopWin cou = new CourtNameListPopWin(this, beanlists);
                cou.showPopupWindow(layout);
                cou.setDismissPop(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cou.dismiss();
                    }
                });
                cou.setmRightListViewOnItem(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                        // Storing the chosen code in fybm, not in a single request, makes the
                        // court stick for later refreshes, load-more and searches.
                        fybm = beanlists.get(i).fybm;
                        // The label joins the first two characters of jc, a dash and fymc;
                        // substring(0, 2) needs jc to have at least two characters.
                        shaixuanTv.setText("已选：" + beanlists.get(i).jc.substring(0, 2) + "—" + beanlists.get(i).fymc);
                        // A new dialog replaces the field, and the loader's callbacks dismiss this
                        // one once the reload answers.
                        loadingDialog = new LoadingDialog(Judge_executionsystem_bukonginfo.this);
                        loadingDialog.setCanceledOnTouchOutside(false);
                        loadingDialog.show();
                        loadingDialog.setMessage("数据加载中…");
                        // Reloads page 1 with the current name filter for the active list kind; on
                        // success the list is replaced, not appended.
                        if (temp == 1) {
                            initDataUtil(null);
                        } else if (temp == 2) {
                            initUtil(null);
                        }
                        cou.dismiss();
                    }
                });
                break;
        }
    }

    // 按案件查询的弹窗 的相关
    public void showPopupWindowFor_anjian() {
        // Builds a search popup from a shared filter layout, hides the rows this screen does not
        // use, and keeps the first input, whose label is set from temp.
        View contentView = LayoutInflater.from(this).inflate(R.layout.judge_executionsystem_popupwindow_shaixuan, null);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // The popup spans the full display width and wraps its content height; the true flag makes
        // it focusable so the EditText can take typed input.
        final PopupWindow popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final EditText ah_pop = (EditText) contentView.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_sanh);
        EditText ajzh_pop = (EditText) contentView.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_ajzh);
        EditText ajbh_pop = (EditText) contentView.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_ajbh);
        EditText bzxr_pop = (EditText) contentView.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_bzxr);
        EditText sqr_pop = (EditText) contentView.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_sqr);
        Button yes = (Button) contentView.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_yes);
        LinearLayout layoutOne = (LinearLayout) contentView.findViewById(R.id.judge_wangshangyuejuan_zhixing_two);
        layoutOne.setVisibility(View.GONE);
        LinearLayout layoutOneOne = (LinearLayout) contentView.findViewById(R.id.judge_wangshangyuejuan_zhixing_one);
        layoutOne.setVisibility(View.GONE);
        layoutOneOne.setVisibility(View.GONE);
        LinearLayout lawyouttwo = (LinearLayout) contentView.findViewById(R.id.judge_executionsystem_popupwindow_bukonginfo_layouttwo);
        LinearLayout lawyoutthree = (LinearLayout) contentView.findViewById(R.id.judge_executionsystem_popupwindow_bukonginfo_layoutone);
        lawyouttwo.setVisibility(View.GONE);
        lawyoutthree.setVisibility(View.GONE);
        TextView sanhtext = (TextView) contentView.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_sanhtext);
        // One input serves both list kinds: on confirm its text becomes bbkrxm for temp 1 or clsyz
        // for temp 2.
        if (temp == 1) {
            sanhtext.setText("被布控人:");
        } else if (temp == 2) {
            sanhtext.setText("车主姓名:");
        }
        // Confirm stores the trimmed text in the field for the active kind, shows the current
        // loading dialog again and reloads page 1; the filter stays in the field, so later
        // refreshes and load-more keep it until it is changed, and an empty input sends an empty
        // string.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (temp == 1) {
                    bbkrxm = ah_pop.getText().toString().trim();
                    loadingDialog.show();
                    initDataUtil(null);
                } else if (temp == 2) {
                    clsyz = ah_pop.getText().toString().trim();
                    loadingDialog.show();
                    initUtil(null);
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        // Returning false passes every touch on to the popup's normal handling instead of
        // consuming it.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法将PopupWindow dismiss掉
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置好参数之后再show
        popupWindow.showAsDropDown(layout);

    }


    /**
     * Reads the endpoint url and temp from the launching intent; a missing "temp" extra gives 1,
     * and initTitle runs here so the title matches temp before any data arrives.
     */
    private void initIntent() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        temp = intent.getIntExtra("temp", 1);
        initTitle();
    }

    /**
     * 下拉刷新
     */
    private void initFreshLayout() {
        // Refresh and load-more are both routed by temp; each passes the layout on so the request
        // can end the animation with 0 on success or 1 on failure.
        refreshLayout.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayoutOne pullToRefreshLayout) {
                if (temp == 1) {
                    initDataUtil(pullToRefreshLayout);
                } else if (temp == 2) {
                    initUtil(pullToRefreshLayout);
                }
            }

            @Override
            public void onLoadMore(PullToRefreshLayoutOne pullToRefreshLayout) {
                if (temp == 1) {
                    initDataUtilone(pullToRefreshLayout);
                } else if (temp == 2) {
                    initUtilOne(pullToRefreshLayout);
                }
            }
        });
    }


    /**
     * First-page load for persons: posts fybm as fydm, the user id, the bbkrxm filter and empty
     * values for the other filters, then replaces listThree and binds a new adapterThree.
     * pullToRefresh is null when called from onCreate, the court picker or the search popup, so
     * the layout is finished only when a refresh started it.
     */
    private void initDataUtil(final PullToRefreshLayoutOne pullToRefresh) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("fydm", fybm);
        params.addBodyParameter("oa_userid", usp.getOauid());
        params.addBodyParameter("bbkrzjhm", "");
        params.addBodyParameter("bkjgjsrxm", "");
        params.addBodyParameter("ztdm", "");
        params.addBodyParameter("sfcx", "");
        params.addBodyParameter("ajnh", "");
        params.addBodyParameter("sqsj_ks", "");
        params.addBodyParameter("sqsj_js", "");
        params.addBodyParameter("czcsyq", "");
        params.addBodyParameter("bbkrxm", bbkrxm);
        params.addBodyParameter("sign", "gaoyuan");
        // Page size 10 matches the step taken by initDataUtilone; curPage is fixed at 1 because
        // this always loads the first page.
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("curPage", "1");
        Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_bkry", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    // Set before parsing, so even a reply that fails to parse leaves page at 1 and
                    // the next load-more asks for page 2.
                    page = 1;
                    JSONObject object = new JSONObject(json);
                    // A state of "0" shows a prompt dialog, but the parsing below still runs and
                    // the list is rebuilt from the reply.
                    if ("0".equals(object.getString("state"))) {
                        promptDialog = new PromptDialog(Judge_executionsystem_bukonginfo.this);
                        promptDialog.setCanceledOnTouchOutside(false);
                        promptDialog.show();
                        promptDialog.setContent("无布控信息");
                        promptDialog.setButtonOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                promptDialog.dismiss();
                            }
                        });

                    }
                    Judge_zhixing_Bukong_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_zhixing_Bukong_entity.class);
                    // Clearing before addAll makes refresh a replace, not an append; a fresh
                    // adapter is bound over the same list each time.
                    listThree.clear();
                    listThree.addAll(jsonToBean.data);
                    adapterThree = new Judge_zhixing_bukong_adapter(Judge_executionsystem_bukonginfo.this, listThree, R.layout.judge_zhixing_bukong_item_one);
                    listView.setAdapter(adapterThree);
                    // refreshFinish(0) reports success; the catch branch and onFailure report 1.
                    if (pullToRefresh != null) {
                        pullToRefresh.refreshFinish(0);
                    }
                    // The dialog is dismissed on both the success and parse-error paths, so a
                    // malformed reply does not leave the screen blocked.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (pullToRefresh != null) {
                        pullToRefresh.refreshFinish(1);
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

            }

            @Override
            public void onFailure(String json) {
                // A failed request leaves listThree and page as they were; only the dialog and the
                // refresh animation are closed.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (pullToRefresh != null) {
                    pullToRefresh.refreshFinish(1);
                }
            }
        });
    }


    /**
     * Next page for persons: page is raised first and sent as curPage, and the reply is appended
     * to listThree. After a first-page load page is 1, so this sends curPage "2"; if that fails
     * page goes back to 1 and the retry asks for 2 again instead of skipping to 3. Only onLoadMore
     * calls this, so pullToRefresh is non-null.
     */
    private void initDataUtilone(final PullToRefreshLayoutOne pullToRefresh) {
        page++;
        RequestParams params = new RequestParams();
        params.addBodyParameter("fydm", fybm);
        params.addBodyParameter("oa_userid", usp.getOauid());
        params.addBodyParameter("bbkrzjhm", "");
        params.addBodyParameter("bkjgjsrxm", "");
        params.addBodyParameter("ztdm", "");
        params.addBodyParameter("sfcx", "");
        params.addBodyParameter("ajnh", "");
        params.addBodyParameter("sqsj_ks", "");
        params.addBodyParameter("sqsj_js", "");
        params.addBodyParameter("czcsyq", "");
        params.addBodyParameter("bbkrxm", bbkrxm);
        params.addBodyParameter("sign", "gaoyuan");
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("curPage", String.valueOf(page));

        Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_bkry", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    Judge_zhixing_Bukong_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_zhixing_Bukong_entity.class);
                    listThree.addAll(jsonToBean.data);
                    // If no first-page load has bound adapterThree yet, one is built here over the
                    // same listThree so the appended rows still show.
                    if (adapterThree == null) {
                        adapterThree = new Judge_zhixing_bukong_adapter(Judge_executionsystem_bukonginfo.this, listThree, R.layout.judge_zhixing_bukong_item_one);
                        listView.setAdapter(adapterThree);
                    }
                    adapterThree.notifyDataSetChanged();
                    pullToRefresh.loadmoreFinish(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    pullToRefresh.loadmoreFinish(1);
                    // Undoing the increment keeps page equal to the last page that actually
                    // loaded.
                    page = page - 1;
                }

            }

            @Override
            public void onFailure(String json) {

                pullToRefresh.loadmoreFinish(1);
                page = page - 1;
            }
        });
    }


    /**
     * Vehicle counterpart of initDataUtil: posts to the vehicle endpoint with the clsyz filter and
     * its own empty filter fields, replaces listTwo and binds a new adapterTwo with the vehicle
     * item layout.
     */
    private void initUtil(final PullToRefreshLayoutOne pullToRefresh) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("fydm", fybm);
        params.addBodyParameter("oa_userid", usp.getOauid());
        params.addBodyParameter("clsyzzjhm", "");
        params.addBodyParameter("cphm", "");
        params.addBodyParameter("bkjgjsrxm", "");
        params.addBodyParameter("ztdm", "");
        params.addBodyParameter("sfcx", "");
        params.addBodyParameter("ajnh", "");
        params.addBodyParameter("sqsj_ks", "");
        params.addBodyParameter("sqsj_js", "");
        params.addBodyParameter("czcsyq", "");
        params.addBodyParameter("clsyz", clsyz);
        params.addBodyParameter("sign", "gaoyuan");
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("curPage", "1");
        Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_bkcl", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    // As for persons, page is reset before parsing, so the next load-more asks for
                    // page 2 whatever the parse outcome.
                    page = 1;
                    JSONObject object = new JSONObject(json);
                    // Same empty-state prompt as the person list; the list is still rebuilt from
                    // the reply afterwards.
                    if ("0".equals(object.getString("state"))) {
                        promptDialog = new PromptDialog(Judge_executionsystem_bukonginfo.this);
                        promptDialog.setCanceledOnTouchOutside(false);
                        promptDialog.show();
                        promptDialog.setContent("无布控信息");
                        promptDialog.setButtonOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                promptDialog.dismiss();
                            }
                        });

                    }
                    Judge_zhixing_bukong_che_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_zhixing_bukong_che_entity.class);
                    listTwo.clear();
                    listTwo.addAll(jsonToBean.data);
                    adapterTwo = new Judge_zhixing_bukong_che_adapter(Judge_executionsystem_bukonginfo.this, listTwo, R.layout.judge_zhixing_bukong_itemtwo);
                    listView.setAdapter(adapterTwo);
                    if (pullToRefresh != null) {
                        pullToRefresh.refreshFinish(0);
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (pullToRefresh != null) {
                        pullToRefresh.refreshFinish(1);
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

            }

            @Override
            public void onFailure(String json) {
                // On failure listTwo and page stay unchanged; the dialog and any refresh animation
                // are closed.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (pullToRefresh != null) {
                    pullToRefresh.refreshFinish(1);
                }
            }
        });
    }

    /**
     * Vehicle counterpart of initDataUtilone: raises page, sends it as curPage with the clsyz
     * filter, appends the reply to listTwo and notifies adapterTwo, rolling page back by one on a
     * parse error or a failed request.
     */
    private void initUtilOne(final PullToRefreshLayoutOne pullToRefresh) {
        page++;
        RequestParams params = new RequestParams();
        params.addBodyParameter("fydm", fybm);
        params.addBodyParameter("oa_userid", usp.getOauid());
        params.addBodyParameter("clsyzzjhm", "");
        params.addBodyParameter("cphm", "");
        params.addBodyParameter("bkjgjsrxm", "");
        params.addBodyParameter("ztdm", "");
        params.addBodyParameter("sfcx", "");
        params.addBodyParameter("ajnh", "");
        params.addBodyParameter("sqsj_ks", "");
        params.addBodyParameter("sqsj_js", "");
        params.addBodyParameter("czcsyq", "");
        params.addBodyParameter("clsyz", clsyz);
        params.addBodyParameter("sign", "gaoyuan");
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("curPage", String.valueOf(page));

        Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getSzzx_bkcl", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    Judge_zhixing_bukong_che_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_zhixing_bukong_che_entity.class);
                    listTwo.addAll(jsonToBean.data);
                    // Creates adapterTwo over listTwo if no first-page load has bound one, so
                    // appended rows are still displayed.
                    if (adapterTwo == null) {
                        adapterTwo = new Judge_zhixing_bukong_che_adapter(Judge_executionsystem_bukonginfo.this, listTwo, R.layout.judge_zhixing_bukong_itemtwo);
                        listView.setAdapter(adapterTwo);
                    }
                    adapterTwo.notifyDataSetChanged();
                    pullToRefresh.loadmoreFinish(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    pullToRefresh.loadmoreFinish(1);
                    page = page - 1;
                }
            }

            @Override
            public void onFailure(String json) {
                pullToRefresh.loadmoreFinish(1);
                // Restores page so the next load-more asks for the same page again.
                page = page - 1;
            }
        });
    }


    /**
     * Loads a first page from the intent's url with fixed request values and a page size of 20,
     * then, by temp, replaces list and binds adapter, or replaces listone and binds adapterone;
     * the loading dialog is cancelled on both success and failure.
     */
    private void initData(final PullToRefreshLayoutOne pullToRefresh) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("fybm", "1343B44");
        params.addBodyParameter("oa_userid", "1300-demo");
        params.addBodyParameter("ajzh", "");
        params.addBodyParameter("sanh", "2013");
        params.addBodyParameter("ajbh", "1464");
        params.addBodyParameter("pageSize", "20");
        params.addBodyParameter("curPage", "1");
        params.addBodyParameter("sign", "gaoyuan");

        Helper.Post(url, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                // Reset before parsing, so the next initDataOne call sends curPage "2".
                page = 1;
                try {
                    JSONObject object = new JSONObject(json);
                    if (temp == 1) {
                        Judge_system_bukongrenyuan_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_system_bukongrenyuan_entity.class);
                        list.clear();
                        list.addAll(jsonToBean.data);
                        adapter = new Judge_system_bukongrenyuan_adapter(Judge_executionsystem_bukonginfo.this, list, R.layout.judge_executionsystem_bukongrenyuan_item);
                        listView.setAdapter(adapter);
                    } else if (temp == 2) {
                        Judge_system_bukongcheliang_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_system_bukongcheliang_entity.class);
                        listone.clear();
                        listone.addAll(jsonToBean.data);
                        adapterone = new Judge_system_bukongcheliang_adapter(Judge_executionsystem_bukonginfo.this, listone, R.layout.judge_executionsystem_bukongcheliang_item);
                        listView.setAdapter(adapterone);
                    }
                    if (pullToRefresh != null) {
                        pullToRefresh.refreshFinish(0);
                    }
                    // cancel is used here where the other loaders call dismiss; both close the
                    // dialog.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.cancel();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String json) {
                if (pullToRefresh != null) {
                    pullToRefresh.refreshFinish(1);
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.cancel();
                }


            }
        });
    }

    /**
     * Next page for the url-based lists: raises page and appends to list or listone, then notifies
     * adapter or adapterone, which only initData creates, so initData must have run for the same
     * temp first. On failure page is lowered again so the same page is asked for next time.
     */
    private void initDataOne(final PullToRefreshLayoutOne pullToRefresh) {
        page++;
        RequestParams params = new RequestParams();
        params.addBodyParameter("fybm", "1343B44");
        params.addBodyParameter("oa_userid", "1300-demo");
        params.addBodyParameter("ajzh", "");
        params.addBodyParameter("sanh", "2013");
        params.addBodyParameter("ajbh", "1464");
        params.addBodyParameter("pageSize", "20");
        // curPage follows page while pageSize is 20, so each step of page moves 20 rows further.
        params.addBodyParameter("curPage", String.valueOf(page));
        params.addBodyParameter("sign", "gaoyuan");

        Helper.Post(url, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                JSONObject object = null;
                try {
                    object = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (temp == 1) {
                    Judge_system_bukongrenyuan_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_system_bukongrenyuan_entity.class);
                    list.addAll(jsonToBean.data);
                    adapter.notifyDataSetChanged();
                } else if (temp == 2) {
                    Judge_system_bukongcheliang_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_system_bukongcheliang_entity.class);
                    listone.addAll(jsonToBean.data);
                    adapterone.notifyDataSetChanged();
                }
                pullToRefresh.loadmoreFinish(0);
            }

            @Override
            public void onFailure(String json) {
                // Rolls back the increment made at the start, keeping page equal to the last
                // loaded page.
                page = page - 1;
                pullToRefresh.loadmoreFinish(1);
            }
        });
    }

}
