/*
 * Shows a paged list of cases fetched from one of twelve server endpoints, chosen by the "temp"
 * intent extra. From each row it launches follow-up screens. onCreate wires the views and
 * listeners, then initData, where initDataUtil picks urlOne and the base parameters,
 * initDataUtilOne appends the filter and paging fields, and init posts the request and replaces
 * the shown rows. Pull-to-refresh rebuilds the first-page request, while load-more raises page and
 * appends rows through initLoadMore. A row's action popup calls initPopupWindow with a code; it
 * re-fetches that row's page to read its identifiers, then either starts a screen directly or
 * chains initMan, or initView then initDataMan then initIntent. The list, page, fybm and the
 * filter strings are activity fields read by every request path and by the inner adapter.
 */
package com.soltenia.android.judge.executionsystem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.entity.Judge_Normal_entity;
import com.soltenia.android.judge.entity.Judge_zhixing_Dangshiren;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the back button, the filter button and the court label. The inner
 * adapter reads this activity's fields directly, so row actions always use the current court code
 * and filters.
 */
public class Judge_Executionsystem_zaibananjian extends Activity implements View.OnClickListener {
    /**
     * Endpoint selector read from the "temp" extra, defaulting to 1. The values 4, 8, 9 and 10
     * make every request path (first load, refresh, load-more, row lookup and court picker) also
     * send qx and bm. A value outside 1 to 12 leaves urlOne unset.
     */
    private int intExtra = 0;
    @ViewInject(R.id.judge_zhixing_bar_finish)
    private ImageButton bar_finish;
    @ViewInject(R.id.judge_zhixing_titlebar_shaixuan)
    private Button shaixuan;
    @ViewInject(R.id.judge_zhixing_titlebar_textview)
    private TextView textview;
    @ViewInject(R.id.judge_executionsystem_zaibananjian_listview)
    private ListView listView;
    /**
     * Replaced by a new instance on each successful init. initLoadMore only creates one when no
     * init has succeeded yet.
     */
    private Judge_zhixing_normal_adapter adapter;
    /**
     * Filled by initDataUtil from the stored user id. It is sent by pull-to-refresh and by
     * load-more in the 4/8/9/10 branch.
     */
    private String UserId;// 个人用户id

    private PromptDialog promptDialog;
    private LoadingDialog loadingDialog;
    private String mLeft;
    private String ah_one;

    /**
     * Court label chosen in the court picker. While it is null, init labels the list with the
     * first row's court, or with the stored court address when there is none.
     */
    private String tempYiXuan;// 临时已选法院名称

    @ViewInject(R.id.judge_executionsystem_zaibananjian_refreshlayout)
    private PullToRefreshLayoutOne refreshLayoutOne;
    @ViewInject(R.id.judge_executionsystem_zaibananjian_yijingxuanze)
    private TextView xuanze;
    /**
     * Court code sent with every list request. initDataUtil resets it to the stored code and then
     * lets tempFybm override it; the court picker also sets it directly.
     */
    private String fybm;// 法院编码
    /**
     * Court code taken from the "fybm" extra or from the picker. Because initFybm reapplies it
     * each time initDataUtil runs, a filter search keeps the chosen court.
     */
    private String tempFybm;// 传入或已选的法院编码
    /**
     * Base request for the first page. initDataUtil and the court picker replace it wholesale;
     * init and onRefresh do not keep their own copy.
     */
    private RequestParams paramsOne = new RequestParams();
    /**
     * List endpoint for this screen. It is fixed by intExtra in initDataUtil and reused by
     * refresh, load-more and the row lookup in initPopupWindow.
     */
    private String urlOne;
    /**
     * Rows shown by the adapter, which holds this same list object. init clears and refills it,
     * and initLoadMore appends to it, so with 20 rows per page, row position p always came from
     * page p / 20 + 1.
     */
    private List<Judge_Normal_entity.Judge_Normal_bean> list = new ArrayList<Judge_Normal_entity.Judge_Normal_bean>();// 显示列表
    /**
     * Parties of the case loaded by initMan; it is cleared before each fill.
     */
    private List<Judge_zhixing_Dangshiren.Judge_zhixing_Dangshiren_bean> listOne = new ArrayList<Judge_zhixing_Dangshiren.Judge_zhixing_Dangshiren_bean>();
    private List<Judge_zhixing_Dangshiren.Judge_zhixing_Dangshiren_bean> listXiangqing = new ArrayList<Judge_zhixing_Dangshiren.Judge_zhixing_Dangshiren_bean>();

    private UserSharedPreferences use;
    /**
     * Last page requested by load-more. It is reset to 1 after each successful init and stepped
     * back by one when a load-more fails, so the next pull asks for the same page again.
     */
    private int page = 1; // 改变的页数；

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_executionsystem_zaibananjian);
        // ViewUtils.inject resolves the @ViewInject fields from the layout just set, so it must
        // follow setContentView. Every later access to those views depends on it.
        ViewUtils.inject(this);
        ScreenUtils.setTransparentStatusBar(this);
        use = new UserSharedPreferences(Judge_Executionsystem_zaibananjian.this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The loading dialog is shown before the first request; init dismisses it on both success
        // and failure.
        loadingDialog.show(); // loading等待界面显示
        loadingDialog.setMessage("数据加载中…");
        // The refresh listener and the click listeners are installed before initData sends the
        // first request, so a fast response finds the list and label ready.
        initRefreshLayout();// 刷新控件
        initUtilOne();
        initData();

    }

    private void initUtilOne() {
        bar_finish.setOnClickListener(this);// 退出
        shaixuan.setOnClickListener(this);// 筛选
        xuanze.setOnClickListener(this);// 法院选则

    }

    // 刷新
    private void initRefreshLayout() {
        refreshLayoutOne.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayoutOne pullToRefreshLayout) {
                // A fresh parameter set is built here instead of reusing paramsOne, so the refresh
                // uses the court currently in fybm and the current filter fields. initDataUtilOne
                // then adds those filters with curPage 1.
                RequestParams params = new RequestParams();
                params.addBodyParameter("fybm", fybm);
                params.addBodyParameter("oa_userid", UserId);
                params.addBodyParameter("sign","gaoyuan");
                // Endpoints 4, 8, 9 and 10 also need the qx/bm pair, which matches what
                // initDataUtil sends for the first load.
                if(intExtra==4||intExtra==8||intExtra==9||intExtra==10){
                    params.addBodyParameter("qx","0");//根据部门筛选
                    params.addBodyParameter("bm",use.getbm());//部门，要是不为0，必须传
                }
                initDataUtilOne(params);
                init(params, urlOne, pullToRefreshLayout);
            }

            @Override
            public void onLoadMore(PullToRefreshLayoutOne pullToRefreshLayout) {
                // The page number rises before the request. initLoadMore undoes it on failure; for
                // example, page 1 asks for curPage 2, and if that fails page goes back to 1.
                page = page + 1;
                // The two branches differ only in the qx/bm pair and in the user id: the first
                // sends the UserId field, the second reads the id straight from the stored
                // preferences. Both send the same filters and a page size of 20, which
                // initPopupWindow relies on to locate rows.
                if(intExtra==4||intExtra==8||intExtra==9||intExtra==10){
                    RequestParams params1 = new RequestParams();
                    params1.addBodyParameter("fybm", fybm);
                    params1.addBodyParameter("oa_userid", UserId);
                    params1.addBodyParameter("sanh", sanh_s);
                    params1.addBodyParameter("ajzh", ajzh_s);
                    params1.addBodyParameter("ajbh", ajbh_s);
                    params1.addBodyParameter("sqr", sqr);
                    params1.addBodyParameter("bzxr", bzxr);
                    params1.addBodyParameter("qx","0");//根据部门筛选
                    params1.addBodyParameter("bm",use.getbm());//部门，要是不为0，必须传
                    params1.addBodyParameter("pageSize", "20");
                    params1.addBodyParameter("curPage", String.valueOf(page));
                    params1.addBodyParameter("sign","gaoyuan");
                    initLoadMore(params1, urlOne, pullToRefreshLayout);
                }else{
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("fybm", fybm);
                    params.addBodyParameter("oa_userid", use.getOauid());
                    params.addBodyParameter("sanh", sanh_s);
                    params.addBodyParameter("ajzh", ajzh_s);
                    params.addBodyParameter("ajbh", ajbh_s);
                    params.addBodyParameter("sqr", sqr);
                    params.addBodyParameter("bzxr", bzxr);
                    params.addBodyParameter("pageSize", "20");
                    params.addBodyParameter("curPage", String.valueOf(page));
                    params.addBodyParameter("sign","gaoyuan");
                    initLoadMore(params, urlOne, pullToRefreshLayout);
                }
            }

        });
    }

    // 获得请求的参数，以及title的显示数据
    private void initData() {
        Intent intent = getIntent();
        // A missing "temp" extra falls back to 1, the first endpoint in initDataUtil.
        intExtra = intent.getIntExtra("temp", 1);
        String title = intent.getStringExtra("title");
        // May be null; initFybm then keeps the stored court code.
        tempFybm = intent.getStringExtra("fybm");
        textview.setText(title);
        initDataUtil(intExtra);// 给URL与数据赋值

        // paramsOne has just been rebuilt by initDataUtil, so the filter and page fields are added
        // to a fresh set. A null refresh layout tells init to finish only the loading dialog.
        initDataUtilOne(paramsOne);
        init(paramsOne, urlOne, null);
    }

    /**
     * A non-empty passed or picked court code replaces the stored one; a null or empty code leaves
     * fybm as the stored value.
     */
    private void initFybm(){
        if(!TextUtils.isEmpty(tempFybm)) {
            fybm = tempFybm;
        }
    }
    // 根据传入的值的不同，获得不同的URL与参数列表
    private void initDataUtil(int intExtra) {
        if (intExtra == 1) {
            fybm = use.getfybm();
            initFybm();
            UserId = use.getOauid();
            RequestParams params = new RequestParams();
            params.addBodyParameter("fybm", fybm);
            params.addBodyParameter("oa_userid", UserId);
            params.addBodyParameter("sign","gaoyuan");
            paramsOne = params;
            urlOne = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getBrzbaj";
        } else if (intExtra == 2) {
            fybm = use.getfybm();
            initFybm();
            UserId = use.getOauid();
            RequestParams params = new RequestParams();
            params.addBodyParameter("fybm", fybm);
            params.addBodyParameter("oa_userid", UserId);
            params.addBodyParameter("sign","gaoyuan");
            paramsOne = params;
            urlOne = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getYladfs";
        } else if (intExtra == 3) {
            fybm = use.getfybm();
            initFybm();
            UserId = use.getOauid();
            RequestParams params = new RequestParams();
            params.addBodyParameter("fybm", fybm);
            params.addBodyParameter("oa_userid", UserId);
            params.addBodyParameter("sign","gaoyuan");
            paramsOne = params;
            urlOne = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getYlafsb";
        } else if (intExtra == 4) {
            fybm = use.getfybm();
            initFybm();
            UserId = use.getOauid();
            RequestParams params = new RequestParams();
            params.addBodyParameter("fybm", fybm);
            params.addBodyParameter("oa_userid", UserId);
            params.addBodyParameter("qx","0");//根据部门筛选
            params.addBodyParameter("bm",use.getbm());//部门，要是不为0，必须传
            params.addBodyParameter("sign","gaoyuan");
            paramsOne = params;
            urlOne = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getDscfapq";
        } else if (intExtra == 5) {
            fybm = use.getfybm();
            initFybm();
            UserId = use.getOauid();
            RequestParams params = new RequestParams();
            params.addBodyParameter("fybm", fybm);
            params.addBodyParameter("oa_userid", use.getOauid());
            params.addBodyParameter("sign","gaoyuan");
            paramsOne = params;
            urlOne = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getZbwt";
        } else if (intExtra == 6) {
            fybm = use.getfybm();
            initFybm();
            UserId = use.getOauid();
            RequestParams params = new RequestParams();
            params.addBodyParameter("fybm", fybm);
            params.addBodyParameter("oa_userid", UserId);
            params.addBodyParameter("sign","gaoyuan");
            paramsOne = params;
            urlOne = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getThclwtsx";
        } else if (intExtra == 7) {
            fybm = use.getfybm();
            initFybm();
            UserId = use.getOauid();
            RequestParams params = new RequestParams();
            params.addBodyParameter("fybm", fybm);
            params.addBodyParameter("oa_userid", UserId);
            params.addBodyParameter("sign","gaoyuan");
            paramsOne = params;
            urlOne = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getTdajz";
        } else if (intExtra == 8) {
            fybm = use.getfybm();
            initFybm();
            UserId = use.getOauid();
            RequestParams params = new RequestParams();
            params.addBodyParameter("fybm", fybm);
            params.addBodyParameter("oa_userid", use.getOauid());
            params.addBodyParameter("qx","0");//根据部门筛选
            params.addBodyParameter("bm",use.getbm());//部门，要是不为0，必须传
            params.addBodyParameter("sign","gaoyuan");
            paramsOne = params;
            urlOne = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getScfapq";
        } else if (intExtra == 9) {
            fybm = use.getfybm();
            initFybm();
            UserId = use.getOauid();
            RequestParams params = new RequestParams();
            params.addBodyParameter("fybm", fybm);
            params.addBodyParameter("oa_userid", use.getOauid());
            params.addBodyParameter("qx","0");//根据部门筛选
            params.addBodyParameter("bm",use.getbm());//部门，要是不为0，必须传
            params.addBodyParameter("sign","gaoyuan");
            paramsOne = params;
            urlOne = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getScfapqb";
        } else if (intExtra == 10) {
            fybm = use.getfybm();
            initFybm();
            UserId = use.getOauid();
            RequestParams params = new RequestParams();
            params.addBodyParameter("fybm", fybm);
            params.addBodyParameter("oa_userid", UserId);
            params.addBodyParameter("qx","0");//根据部门筛选
            params.addBodyParameter("bm",use.getbm());//部门，要是不为0，必须传
            params.addBodyParameter("sign","gaoyuan");
            paramsOne = params;
            urlOne = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getSxqx";
        }
        else if (intExtra == 11) {
            fybm = use.getfybm();
            initFybm();
            UserId = use.getOauid();
            RequestParams params = new RequestParams();
            params.addBodyParameter("fybm", fybm);
            params.addBodyParameter("oa_userid",UserId );
            params.addBodyParameter("sign","gaoyuan");
            paramsOne = params;
            urlOne = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getBjqd";
        } else if (intExtra == 12) {
            fybm = use.getfybm();
            initFybm();
            UserId = use.getOauid();
            RequestParams params = new RequestParams();
            params.addBodyParameter("fybm", fybm);
            params.addBodyParameter("oa_userid", UserId);
            params.addBodyParameter("sign","gaoyuan");
            paramsOne = params;
            urlOne = "http://203.0.113.10/Api/index.php/Home/Apizxxt/getBrygdajs";
        }
    }
    // 查询条件
    private String sanh = null; //案号
    private String ajzt = null;
    private String sqr = null;//查询条件 申请执行人
    private String bzxr = null;//查询条件  被执行人
    private String sanh_s = null;//查询条件 案号
    private String ajzh_s = null;//查询条件 案件正号
    private String ajbh_s = null;//查询条件 案件编号
    /**
     * fydm, sabh, sanh and ah hold the identifiers of the row last resolved by initPopupWindow;
     * initIntent sends fydm on as the "fybm" extra.
     */
    private String fydm;
    private String sabh;
    private String ah;
    /**
     * Appends the current filter fields and always asks for page 1 with 20 rows, so every caller
     * of this method fetches the first page. Filter fields that are still null are passed through
     * as they are.
     */
    private void initDataUtilOne(RequestParams params) {
        //指定条件
        params.addBodyParameter("sanh", sanh_s);
        params.addBodyParameter("ajzh", ajzh_s);
        params.addBodyParameter("ajbh", ajbh_s);
        params.addBodyParameter("sqr", sqr);
        params.addBodyParameter("bzxr", bzxr);
        params.addBodyParameter("pageSize", "20");
        params.addBodyParameter("curPage", "1"); //页码最小为1
    }

    // 查找被执行人的证件号码，找到后跳转协查界面
    private void initMan(String sabh, String sanh, String fydm, final String ah, final int temp) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sabh", sabh);
        params.addBodyParameter("sanh", sanh);
        params.addBodyParameter("fybm", fydm);
        params.addBodyParameter("sign","gaoyuan");
        // A page size of 100 fetches up to 100 parties in a single request, and only that page is
        // examined.
        params.addBodyParameter("pageSize", "100");
        params.addBodyParameter("curPage", "1");
        Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getZxajdsr", params, new OnHandleCallback() {

            @Override
            public void onSuccess(String pages) {
                try {
                    // The dialog shown by initPopupWindow is closed here, before parsing, so it
                    // also closes when parsing fails.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    JSONObject objectMy = new JSONObject(pages);
                    Judge_zhixing_Dangshiren eny = Helper.jsonToBean(objectMy.toString(), Judge_zhixing_Dangshiren.class);
                    listOne.clear();
                    listOne.addAll(eny.data);
                    // sfz and name are parallel to listOne. Rows that don't qualify get "" so the
                    // indexes stay aligned; for example, parties [applicant, "被执行人" with sfz X]
                    // give sfz ["", X] and name ["", that party's name].
                    String[] sfz = new String[listOne.size()];
                    String[] name = new String[listOne.size()];
                    for (int i = 0; i < name.length; i++) {
                        // An id number is preferred; the qybh value is used only when sfz is
                        // empty.
                        if ("被执行人".equals(listOne.get(i).ssdw_mc) && !TextUtils.isEmpty(listOne.get(i).sfz)) {
                            sfz[i] = listOne.get(i).sfz;
                            name[i] = listOne.get(i).dsr_mc;
                        } else if ("被执行人".equals(listOne.get(i).ssdw_mc) && !TextUtils.isEmpty(listOne.get(i).qybh)) {
                            sfz[i] = listOne.get(i).qybh;
                            name[i] = listOne.get(i).dsr_mc;
                        } else {
                            sfz[i] = "";
                            name[i] = "";
                        }
                    }
                    // The first non-empty entry triggers a single launch carrying the whole
                    // arrays. If the last index is reached with all entries empty, a toast is
                    // shown instead. An empty party list skips the loop, so there is neither a
                    // launch nor a toast.
                    for (int i = 0; i < sfz.length; i++) {
                        if (!TextUtils.isEmpty(sfz[i])) {
                            Intent intent = new Intent(Judge_Executionsystem_zaibananjian.this, Judge_zhixing_xiecha_caozuo.class);

                            intent.putExtra("temp", temp);
                            intent.putExtra("sabh", sabh);
                            intent.putExtra("sanh", sanh);
                            intent.putExtra("fybm", fydm);
                            intent.putExtra("oldzjhm", sfz); //求证件号
                            intent.putExtra("bzxrmc", name);
                            intent.putExtra("ah", ah);
                            intent.putExtra("flag", 1); // 被执行人
                            Judge_Executionsystem_zaibananjian.this.startActivity(intent);
                            break;
                        } else if (i == sfz.length - 1) {
                            Toast.makeText(Judge_Executionsystem_zaibananjian.this, "无证件号码，无法查询协查信息！", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String error) {
                loadFailed();
            }
        });

    }

    //popuwind点击 界面跳转，上一页面的按钮
    private void initPopupWindow(final int position, final int temp) { // 界面跳转

        // 根据position算出所在页码，重新请求该页数据
        int itemPage = position / 20 + 1;
        RequestParams params = new RequestParams();

        if(intExtra==4||intExtra==8||intExtra==9||intExtra==10){
            params.addBodyParameter("qx","0");//根据部门筛选
            params.addBodyParameter("bm",use.getbm());//部门，要是不为0，必须传
        }
        // Each branch of onSuccess either closes this dialog itself or passes it on to a chained
        // request, which closes it.
        loadingDialog.show();

        params.addBodyParameter("oa_userid", use.getOauid());
        params.addBodyParameter("fybm", fybm);
        params.addBodyParameter("sanh", sanh_s);
        params.addBodyParameter("ajzh", ajzh_s);
        params.addBodyParameter("ajbh", ajbh_s);
        params.addBodyParameter("sqr", sqr);
        params.addBodyParameter("bzxr", bzxr);
        params.addBodyParameter("pageSize", "20");
        params.addBodyParameter("sign","gaoyuan");
        //  页码最小为1
        params.addBodyParameter("curPage", String.valueOf(itemPage));
        Helper.Post(urlOne, params, new OnHandleCallback() {

            @Override
            public void onSuccess(String pages) {
                try {
                    JSONObject object1 = new JSONObject(pages);
                    JSONObject object = object1.getJSONObject("data");

                    // 解析需要用到的数据
                    JSONArray dataArray = object.getJSONArray("data");

                    // If the fetched page holds fewer rows than the index, getJSONObject throws,
                    // and the catch reports the load as failed.
                    JSONObject dateO2 = dataArray.getJSONObject(position % 20);
                    sabh = dateO2.getString("sabh");
                    sanh = dateO2.getString("sanh");
                    fydm = dateO2.getString("fydm");
                    ah= dateO2.getString("ah");
                    // Codes below 100 come from the assistance-query buttons and go through
                    // initMan. Codes 100 and 110 open the same screen, with temp 1 or 2 and 110
                    // also passing ah. Codes 101 to 103 go through initView, and 104 opens the log
                    // upload screen.
                    if (temp < 100) //找被执行人
                    {
                        // 先找人，第二步跳转界面
                        initMan(sabh, sanh, fydm, ah, temp);
                    } else if (temp == 100) //关联当事人
                    {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        Intent intent = new Intent(Judge_Executionsystem_zaibananjian.this, Judge_zhixing_guanlian_dangshiren.class);
                        intent.putExtra("sabh", sabh);
                        intent.putExtra("sanh", sanh);
                        intent.putExtra("fybm", fydm);
                        intent.putExtra("temp", 1);
                        Judge_Executionsystem_zaibananjian.this.startActivity(intent);

                    } else if (temp == 110)
                    {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        Intent intent = new Intent(Judge_Executionsystem_zaibananjian.this, Judge_zhixing_guanlian_dangshiren.class);
                        intent.putExtra("sabh", sabh);
                        intent.putExtra("sanh", sanh);
                        intent.putExtra("fybm", fydm);
                        intent.putExtra("ah", ah);
                        intent.putExtra("temp", 2);
                        Judge_Executionsystem_zaibananjian.this.startActivity(intent);
                    } else if (temp == 101)
                    {
                        // The codes 101, 102 and 103 are passed on as 1, 2 and 3, the values
                        // initIntent uses to choose its filtering.
                        initView(sabh, sanh, fydm, 1);
                    }
                    else if (temp == 102)
                    {
                        initView(sabh, sanh, fydm, 2);
                    } else if (temp == 103)
                    {
                        initView(sabh, sanh, fydm, 3);
                    } else if (temp == 104) //执行日志
                    {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        Intent intent = new Intent(Judge_Executionsystem_zaibananjian.this, Judge_zhixing_rizhi_upload.class);
                        intent.putExtra("ah", ah);
                        intent.putExtra("sabh", sabh);
                        intent.putExtra("sanh", sanh);
                        intent.putExtra("fybm", fydm);
                        Judge_Executionsystem_zaibananjian.this.startActivity(intent);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadFailed();
                }

            }

            @Override
            public void onFailure(String pages) {
                loadFailed();
            }
        });
    }

    // 获取案件当事人列表，然后跳转布控界面
    private void initDataMan(String sabh, String sanh, String fybm, final JSONObject jsonobject, final int temp) {

        RequestParams params = new RequestParams();
        params.addBodyParameter("sabh", sabh);
        params.addBodyParameter("sanh", sanh);
        params.addBodyParameter("fybm", fybm);
        params.addBodyParameter("sign","gaoyuan");
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("curPage", "1");
        Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/getZxajdsr", params, new OnHandleCallback() {

            @Override
            public void onSuccess(String pages) {
                try {
                    JSONObject objectList = new JSONObject(pages);

                    Judge_zhixing_Dangshiren eny = Helper.jsonToBean(objectList.toString(), Judge_zhixing_Dangshiren.class);
                    // Clearing first keeps parties of an earlier lookup from mixing with this
                    // case's parties.
                    list_dsr.clear();
                    list_dsr.addAll(eny.data);
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // 选择跳转到哪一个界面，然后将数据传递
                    initIntent(jsonobject, temp);

                } catch (JSONException e) {
                    e.printStackTrace();
                    loadFailed();
                }

            }

            @Override
            public void onFailure(String error) {
                loadFailed();
            }
        });
    }

    /**
     * list_dsr keeps the parties exactly as loaded, and list_dsr_One is the copy that initIntent
     * filters, so the loaded data stays intact.
     */
    private List<Judge_zhixing_Dangshiren.Judge_zhixing_Dangshiren_bean> list_dsr = new ArrayList<Judge_zhixing_Dangshiren.Judge_zhixing_Dangshiren_bean>();
    private List<Judge_zhixing_Dangshiren.Judge_zhixing_Dangshiren_bean> list_dsr_One = new ArrayList<Judge_zhixing_Dangshiren.Judge_zhixing_Dangshiren_bean>();

    /**
     * Filters the parties and opens the control screen with parallel arrays of sfz, qybh and
     * names, plus the first remaining party as the default. temp 1 or 2 keeps only parties that
     * are not applicants and that have an sfz; any other value drops only applicants.
     */
    public void initIntent(JSONObject jsonobject, int temp) { //temp代表选取哪个界面
        // 去掉申请执行人，然后跳转界面
        list_dsr_One.clear();
        list_dsr_One.addAll(list_dsr);
        String sfz_my;
        String dsr_my;
        String qybh_my;
        // 依据temp判断
        if (temp == 1 || temp == 2) {
            // 同时移除没有身份证号码的当事人
            for (int i = 0; i < list_dsr_One.size(); i++) {
                if ("申请执行人".equals(list_dsr_One.get(i).ssdw_mc) || TextUtils.isEmpty(list_dsr_One.get(i).sfz)) {
                    list_dsr_One.remove(i);
                    // Stepping i back after a removal keeps the element that shifted into slot i
                    // from being skipped. For example, with [applicant A, applicant B, C], A is
                    // removed at i = 0, i becomes -1 and then 0, so B is checked next.
                    i = i - 1;
                }

            }
        } else {
            // 只是为了移除“申请执行人”
            for (int i = 0; i < list_dsr_One.size(); i++) {
                if ("申请执行人".equals(list_dsr_One.get(i).ssdw_mc)) {
                    list_dsr_One.remove(i);
                    i = i - 1;
                }

            }
        }
        // When no party is left, only a toast is shown and no screen is opened.
        if (list_dsr_One.size() == 0) {
            Toast.makeText(Judge_Executionsystem_zaibananjian.this, "无身份证号！", Toast.LENGTH_SHORT).show();

        } else {
            sfz_my = list_dsr_One.get(0).sfz;
            dsr_my = list_dsr_One.get(0).dsr_mc;
            qybh_my = list_dsr_One.get(0).qybh;

            String[] sfz = new String[list_dsr_One.size()];
            String[] qybh = new String[list_dsr_One.size()];
            String[] dsr = new String[list_dsr_One.size()];
            for (int i = 0; i < dsr.length; i++) {
                sfz[i] = list_dsr_One.get(i).sfz;
                qybh[i] = list_dsr_One.get(i).qybh;
                dsr[i] = list_dsr_One.get(i).dsr_mc;
            }
            Intent intent_bukong = new Intent(Judge_Executionsystem_zaibananjian.this, Judge_zhixing_bukong.class);
            intent_bukong.putExtra("temp", temp);// 判断是点击了哪个按钮

            // Values from the case detail come through initObject, so a missing field arrives as a
            // null extra instead of throwing.
            intent_bukong.putExtra("cbrmc", initObject("cbr_mc", jsonobject));
            intent_bukong.putExtra("fg_userid", initObject("fg_userid", jsonobject));
            intent_bukong.putExtra("sfz", sfz);
            intent_bukong.putExtra("qybh", qybh);
            intent_bukong.putExtra("dsr", dsr);
            intent_bukong.putExtra("sfz_my", sfz_my);
            intent_bukong.putExtra("dsr_my", dsr_my);
            intent_bukong.putExtra("qybh_my", qybh_my);
            intent_bukong.putExtra("num", list_dsr_One.size());

            intent_bukong.putExtra("sabh", initObject("sabh", jsonobject));
            intent_bukong.putExtra("sanh", initObject("sanh", jsonobject));
            // Uses the fydm field set by initPopupWindow from the same row, which equals the court
            // code initView was called with.
            intent_bukong.putExtra("fybm", fydm);
            Judge_Executionsystem_zaibananjian.this.startActivity(intent_bukong);

        }

    }

    // 从json中取字段，没有则返回null
    private String initObject(String tag, JSONObject jsonobject) {
        if (!jsonobject.isNull(tag)) {
            try {
                return jsonobject.getString(tag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;

    }

    // 获取案件详情，然后查当事人
    private void initView(final String sabh, final String sanh, final String fydm, final int temp) {

        RequestParams params = new RequestParams();
        params.addBodyParameter("sabh", sabh);
        params.addBodyParameter("sanh", sanh);
        params.addBodyParameter("fybm", fydm);
        params.addBodyParameter("sign","gaoyuan");
        Helper.Post("http://203.0.113.10/Api/index.php/Home/Apizxxt/viewZxajxx", params, new OnHandleCallback() {

            @Override
            public void onSuccess(String pages) {
                try {

                    JSONObject objectItem = new JSONObject(pages);
                    JSONObject jsonobject = objectItem.getJSONArray("data").getJSONObject(0);

                    initDataMan(sabh, sanh, fydm, jsonobject, temp);

                } catch (JSONException e) {
                    e.printStackTrace();
                    loadFailed();
                }

            }

            @Override
            public void onFailure(String pages) {
                loadFailed();
            }
        });
    }

    // 初始化刷新,根据参数与URL，
    private void init(RequestParams paramsOne, String Url, final PullToRefreshLayoutOne refresh) {

        Helper.Post(Url, paramsOne, new OnHandleCallback() {

            @Override
            public void onSuccess(String pages) {
                try {
                    // 如若回退时重新加载，需要将页数置为1；
                    page = 1;
                    JSONObject objectMy = new JSONObject(pages);
                    // A response without data is parsed from an empty object instead of throwing.
                    JSONObject obj = new JSONObject();
                    if (!objectMy.isNull("data")) {
                        obj = objectMy.getJSONObject("data");
                    }
                    Judge_Normal_entity eny = Helper.jsonToBean(obj.toString(), Judge_Normal_entity.class);
                    list.clear();
                    list.addAll(eny.data);
                    adapter = new Judge_zhixing_normal_adapter(list, Judge_Executionsystem_zaibananjian.this, intExtra, fybm);

                    if (refresh != null) {
                        refresh.refreshFinish(0);
                    }
                    // A new adapter is set, rather than notifying the old one, so that it captures
                    // the current fybm, which may have changed through the court picker.
                    listView.setAdapter(adapter);

                    adapter.notifyDataSetChanged();
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();

                    }

                    // A court picked in the picker wins; otherwise the label uses the first row's
                    // court, falling back to the stored address for an empty list or a null court.
                    if (tempYiXuan == null) {
                        if (list.isEmpty() || list.get(0).court == null) {
                            xuanze.setText("已选：" + use.getCourtAddress());
                        } else {
                            xuanze.setText("已选：" + list.get(0).court);
                        }
                    } else {
                        xuanze.setText("已选：" + tempYiXuan);
                    }

                } catch (JSONException e) {
                    // A parse failure clears all filter fields, so the next refresh or load-more
                    // runs unfiltered. paramsOne itself keeps whatever values it was built with.
                    sanh_s = null;
                    ajbh_s = null;
                    ajzh_s = null;
                    sqr = null;
                    bzxr = null;
                    e.printStackTrace();
                    if (refresh != null) {
                        refresh.refreshFinish(1);
                    }

                    // The prompt appears when the loading dialog was up or the request came from
                    // pull-to-refresh, and the label falls back to the stored court address.
                    if (loadingDialog.isShowing() || refresh != null) {
                        loadingDialog.dismiss();
                        xuanze.setText("已选：" + use.getCourtAddress());
                        promptDialog = new PromptDialog(Judge_Executionsystem_zaibananjian.this);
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

            }

            @Override
            public void onFailure(String pages) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (refresh != null) {
                    refresh.refreshFinish(1);
                }
            }
        });

    }


    //上拉加载更多
    private void initLoadMore(RequestParams params, String url, final PullToRefreshLayoutOne refresh) {
        Helper.Post(url, params, new OnHandleCallback() {

            @Override
            public void onSuccess(String pages) {
                try {
                    JSONObject object1 = new JSONObject(pages);


                    JSONObject obj = object1.getJSONObject("data");
                    Judge_Normal_entity eny = Helper.jsonToBean(obj.toString(), Judge_Normal_entity.class);

                    list.addAll(eny.data);
                    if (refresh != null) {
                        refresh.loadmoreFinish(0);
                    }
                    // adapter is null only when no init has succeeded yet; otherwise the existing
                    // adapter already holds this list, and a notify is enough.
                    if (adapter == null) {
                        adapter = new Judge_zhixing_normal_adapter(list, Judge_Executionsystem_zaibananjian.this, intExtra, fybm);
                        listView.setAdapter(adapter);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // The page rollback keeps the next attempt on the same page. A response that
                    // parses as a JSON object but has no usable data ends loading normally with an
                    // "all loaded" toast; anything else ends with status 1.
                    page = page - 1;
                    if (refresh != null) {
                        if (isJsonObject(pages)) {
                            refresh.loadmoreFinish(0);
                            Toast.makeText(Judge_Executionsystem_zaibananjian.this, "已加载全部数据！", Toast.LENGTH_SHORT).show();
                        } else {
                            refresh.loadmoreFinish(1);
                        }
                    }

                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String pages) {
                // For example, if the request for page 3 fails, page drops back to 2 so the next
                // pull asks for 3 again.
                page = page - 1;
                if (refresh != null) {
                    refresh.loadmoreFinish(1);
                }
            }
        });
    }

    /**
     * Shared failure path for the row lookups and the chained requests: it closes the dialog if it
     * is showing and shows a short toast.
     */
    private void loadFailed() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Toast.makeText(Judge_Executionsystem_zaibananjian.this, "数据加载失败！", Toast.LENGTH_SHORT).show();
    }

    /**
     * True only when the whole string parses as a JSON object; null or any parse error gives
     * false.
     */
    private boolean isJsonObject(String s) {
        if (s == null) {
            return false;
        }
        try {
            new JSONObject(s);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.judge_zhixing_bar_finish:
                finish();
                break;
            case R.id.judge_zhixing_titlebar_shaixuan:
                showPopupWindowFor_anjian();
                break;
            case R.id.judge_executionsystem_zaibananjian_yijingxuanze:
                // The court picker opens only when the stored value from getloginQuan equals
                // "006"; any other value shows a no-permission prompt.
                String cx = use.getloginQuan();

                if ("006".equals(cx)) {
                    // The item listener reads beanlists by the clicked position, so this list must
                    // hold the entries the popup's right-hand list shows.
                    List<CourtNamebean.CourtName> beanlists = new LinkedList<CourtNamebean.CourtName>();
                    final CourtNameListPopWin cou = new CourtNameListPopWin(Judge_Executionsystem_zaibananjian.this, beanlists);
                    cou.showPopupWindow(xuanze);
                    cou.setDismissPop(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cou.dismiss();
                        }
                    });
                    cou.setmRightListViewOnItem(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {

                            //点击进去，加载数据
                            fybm = beanlists.get(position).fybm;// 法院编码部分
                            // Setting tempFybm as well makes a later filter search, which runs
                            // initDataUtil, keep the picked court.
                            tempFybm = fybm;
                            // The label is the first two characters of jc, a dash and fymc;
                            // substring throws if jc is shorter than two characters.
                            tempYiXuan = beanlists.get(position).jc.substring(0, 2) + "—" + beanlists.get(position).fymc;
                            RequestParams params = new RequestParams();
                            if(intExtra==4||intExtra==8||intExtra==9||intExtra==10){
                                params.addBodyParameter("qx","0");//根据部门筛选
                                params.addBodyParameter("bm",use.getbm());//部门，要是不为0，必须传
                            }
                            params.addBodyParameter("fybm",fybm);
                            params.addBodyParameter("oa_userid", use.getOauid());
                            // The filters are sent empty here, but the filter fields are not
                            // cleared, so a later refresh or load-more still sends the earlier
                            // filter values.
                            params.addBodyParameter("sanh", "");
                            params.addBodyParameter("ajzh", "");
                            params.addBodyParameter("ajbh", "");
                            params.addBodyParameter("sqr", "");
                            params.addBodyParameter("bzxr", "");
                            params.addBodyParameter("pageSize", "20");
                            params.addBodyParameter("curPage", "1");
                            params.addBodyParameter("sign","gaoyuan");
                            paramsOne = params;
                            loadingDialog.show();
                            init(paramsOne, urlOne, null);
                            cou.dismiss();

                        }
                    });

                } else {
                    final PromptDialog promptDialog = new PromptDialog(Judge_Executionsystem_zaibananjian.this);
                    promptDialog.setCancelable(false);
                    promptDialog.show();
                    promptDialog.setContent("抱歉！您没有筛选权限");
                    promptDialog.setButtonOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                        }
                    });
                }

                break;
            default:
                break;
        }
    }


    // 弹出筛选界面
    public void showPopupWindowFor_anjian() {

        View contentView = LayoutInflater.from(
                Judge_Executionsystem_zaibananjian.this).inflate(
                R.layout.judge_executionsystem_popupwindow_shaixuan, null);
        // 演示宽度默认是手机的宽度
        int width = getWindowManager().getDefaultDisplay().getWidth();
        final PopupWindow popupWindow = new PopupWindow(contentView, width,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        EditText ah_pop = (EditText) contentView
                .findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_sanh);

        EditText ajzh_pop = (EditText) contentView
                .findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_ajzh);

        EditText ajbh_pop = (EditText) contentView
                .findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_ajbh);

        EditText bzxr_pop = (EditText) contentView
                .findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_bzxr);
        EditText sqr_pop = (EditText) contentView
                .findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_sqr);


        Button yes = (Button) contentView
                .findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                sanh_s = ah_pop.getText().toString().trim();
                ajzh_s = ajzh_pop.getText().toString().trim();
                ajbh_s = ajbh_pop.getText().toString().trim();
                bzxr = bzxr_pop.getText().toString().trim();
                sqr = sqr_pop.getText().toString().trim();

                // initDataUtil rebuilds paramsOne from the stored court code and then applies
                // tempFybm, so a court chosen earlier survives the search.
                initDataUtil(intExtra);// 给URL与数据赋值
                initDataUtilOne(paramsOne);
                init(paramsOne, urlOne, null);
                popupWindow.dismiss();
            }
        });

        popupWindow.setTouchable(true);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        // Setting a background drawable is what lets a touch outside the popup or the back key
        // dismiss it, as the adapter's popup also notes.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置好参数之后再show
        popupWindow.showAsDropDown(mLinearLayout);

    }

    @ViewInject(R.id.exe_below_popup)
    private LinearLayout mLinearLayout;

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Binds the activity's row list to item views. It holds the same list object that init and
     * initLoadMore change. temp and fybm are copied at construction, which is why init builds a
     * new adapter each time.
     */
    public class Judge_zhixing_normal_adapter extends BaseAdapter {
        private Context context;

        private int temp;

        private List<Judge_Normal_entity.Judge_Normal_bean> list;

        private String fybm;

        public Judge_zhixing_normal_adapter(
                List<Judge_Normal_entity.Judge_Normal_bean> list, Context context, int temp, String fybm) {
            this.context = context;
            this.list = list;
            this.temp = temp;
            this.fybm = fybm;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, matching the position-based lookup in initPopupWindow.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.judge_executionsystem_normal_listview_item, parent, false);
                holder.text1 = (TextView) convertView.findViewById(R.id.judge_executionsystem_normal_item_ah); // 案号
                holder.text2 = (TextView) convertView.findViewById(R.id.judge_executionsystem_normal_item_court);  // 法院
                holder.text3 = (TextView) convertView.findViewById(R.id.judge_executionsystem_normal_item_sqr);  // 申请人
                holder.text4 = (TextView) convertView.findViewById(R.id.judge_executionsystem_normal_item_bzxr);  // 被执行人
                holder.text5 = (TextView) convertView.findViewById(R.id.judge_executionsystem_normal_item_status);  // 状态
                holder.button1 = (Button) convertView.findViewById(R.id.judge_executionsystem_normal_item_button_one);// 操作
                holder.button2 = (Button) convertView.findViewById(R.id.judge_executionsystem_normal_item_button_two);// 详情
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            holder.text1.setText(list.get(position).ah);

            holder.text2.setText(list.get(position).court);
            holder.text3.setText(list.get(position).sqr);
            holder.text4.setText(list.get(position).bzxr);
            holder.text5.setText(list.get(position).status);

            holder.button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupWindow(v, position);

                }
            });
            holder.button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInfo(temp, position);
                }
            });

            return convertView;
        }

        // 界面部分
        private void showInfo(int temp, int position) {
            Intent intent = new Intent(context,
                    Judge_zhixing_anjianxiangqing.class);
            intent.putExtra("temp", temp); // 判断是点击了哪个按钮
            intent.putExtra("fybm", fybm);
            intent.putExtra("position", position);
            // 用于查询条件
            intent.putExtra("sanh_s", sanh_s);
            intent.putExtra("ajzh_s", ajzh_s);
            intent.putExtra("ajbh_s", ajbh_s);
            intent.putExtra("sqr", sqr);
            intent.putExtra("bzxr", bzxr);
            Judge_Executionsystem_zaibananjian.this.startActivity(intent);

        }

        // 弹窗
        private void showPopupWindow(View view, final int position) {
            // 一个自定义的布局，作为显示的内容
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = inflater.inflate(
                    R.layout.judge_executionsystem_banli_popupwindow, null);
            // 演示宽度默认是手机的宽度
            int width = getWindowManager().getDefaultDisplay().getWidth();
            // 演示设置高度默认是手机的高度
            int height = getWindowManager().getDefaultDisplay().getHeight();

            Button closeButton = (Button) contentView
                    .findViewById(R.id.judge_executionsystem_chakong_one);// 关闭界面

            Button buttonone = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlixiecha_buttonone);
            Button buttontwo = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlixiecha_buttontwo);
            Button buttonthree = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlixiecha_buttonthree);
            Button buttonfour = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlixiecha_buttonfour);
            Button buttonfive= (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlixiecha_buttonfive);
            Button buttonsix = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlixiecha_buttonsix);
            Button buttonseven = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlixiecha_buttonseven);
            Button buttoneight = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlixiecha_buttoneight);
            Button buttonnine = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlixiecha_buttonnine);
            Button buttonten = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlixiecha_buttonten);
            Button buttontwlve = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlixiecha_buttontwlve);
            Button buttonelven = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlixiecha_buttonelven);
            Button buttoneshebao = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlixiecha_buttononeshebao);
            Button buttoneshisi = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlixiecha_buttononezanzhurenkou);
            Button buttoneshiwu = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlixiecha_buttononeweifafanzui);
            Button buttoneshiliu = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlixiecha_buttononezaitaorenyuan);
            Button buttoneshiqi = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlixiecha_buttononexidurenyuan);
            Button buttoneshiba = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlixiecha_buttononesheduzaitao);
            Button buttoneshijiu = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlixiecha_buttononejiaotongweifa);
            Button buttoneershi = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlixiecha_buttononesheanrenyuan);
            // 其他部分
            Button zhixingrizhi = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banliqita_zhixingrizhi);
            Button jichuzhang = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banliqita_jinchuzhang);
            Button guanlian = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banliqita_guanlian);
            Button renyuan = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlibukong_buttonone);
            Button cheliang = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlibukong_buttontwo);
            Button dongjie = (Button) contentView
                    .findViewById(R.id.judge_zhixing_banlibukong_buttonthree);
            final PopupWindow popupWindow = new PopupWindow(contentView, width * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            buttonone.setOnClickListener(new MyClickListener(position));
            //查询
            buttontwo.setOnClickListener(new MyClickListener(position));
            buttonthree.setOnClickListener(new MyClickListener(position));
            buttonfour.setOnClickListener(new MyClickListener(position));
            buttonfive.setOnClickListener(new MyClickListener(position));
            buttonsix.setOnClickListener(new MyClickListener(position));
            buttonseven.setOnClickListener(new MyClickListener(position));
            buttoneight.setOnClickListener(new MyClickListener(position));
            buttonnine.setOnClickListener(new MyClickListener(position));
            buttonten.setOnClickListener(new MyClickListener(position));
            buttontwlve.setOnClickListener(new MyClickListener(position));
            buttonelven.setOnClickListener(new MyClickListener(position));
            buttoneshebao.setOnClickListener(new MyClickListener(position));
            buttoneshisi.setOnClickListener(new MyClickListener(position));
            buttoneshiwu.setOnClickListener(new MyClickListener(position));
            buttoneshiliu.setOnClickListener(new MyClickListener(position));
            buttoneshiqi.setOnClickListener(new MyClickListener(position));
            buttoneshiba.setOnClickListener(new MyClickListener(position));
            buttoneshijiu.setOnClickListener(new MyClickListener(position));
            buttoneershi.setOnClickListener(new MyClickListener(position));
            //其他
            guanlian.setOnClickListener(new MyClickListener(position));
            zhixingrizhi.setOnClickListener(new MyClickListener(position));
            jichuzhang.setOnClickListener(new MyClickListener(position));

            renyuan.setOnClickListener(new MyClickListener(position));
            cheliang.setOnClickListener(new MyClickListener(position));
            dongjie.setOnClickListener(new MyClickListener(position));

            popupWindow.setTouchable(true);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    return false;
                    // 这里如果返回true的话，touch事件将被拦截
                    // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                }
            });
            // 如果不设置PopupWindow的背景，有些版本就会出现一个问题：无论是点击外部区域还是Back键都无法dismiss弹框
            popupWindow.update();
            // A fully transparent background keeps the popup looking unchanged while allowing it
            // to be dismissed from outside.
            ColorDrawable dw = new ColorDrawable(0x00000000);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.showAtLocation(
                    view, Gravity.CENTER, 0, 0);
        }

        /**
         * Caches the five text views and the two buttons of an inflated row so getView doesn't
         * search the views on reuse.
         */
        public class ViewHolder {
            private TextView text1, text2, text3, text4, text5;
            private Button button1, button2;
        }

        /**
         * 设置添加屏幕的背景透明度
         *
         * @param bgAlpha
         */
        public void backgroundAlpha(float bgAlpha) {
            WindowManager.LayoutParams lp = Judge_Executionsystem_zaibananjian.this.getWindow().getAttributes();
            lp.alpha = bgAlpha; // 0.0-1.0
            Judge_Executionsystem_zaibananjian.this.getWindow().setAttributes(lp);
        }

        /**
         * Turns a clicked button id into a numeric code for initPopupWindow, keeping the row
         * position it was created with.
         */
        private class MyClickListener implements View.OnClickListener {
            private int OnPosition;

            public MyClickListener(int i) {
                this.OnPosition = i;
            }

            @Override
            public void onClick(View view) {
                // Codes 1 to 20 are the assistance-query buttons and go through initMan because
                // they are below 100. The ids map as written, so buttontwlve gives 11 and
                // buttonelven gives 12. Codes 100, 104 and 110 are the other actions, and 101 to
                // 103 are the control buttons, which load case details first.
                switch (view.getId()) {
                    case R.id.judge_zhixing_banlibukong_buttonone:
                        initPopupWindow(OnPosition, 101);
                        break;
                    case R.id.judge_zhixing_banlibukong_buttontwo:
                        initPopupWindow(OnPosition, 102);
                        break;
                    case R.id.judge_zhixing_banlibukong_buttonthree:
                        initPopupWindow(OnPosition, 103);
                        break;
                    case R.id.judge_zhixing_banliqita_zhixingrizhi:// 执行日志
                        initPopupWindow(OnPosition, 104);
                        break;
                    case R.id.judge_zhixing_banliqita_jinchuzhang:
                        initPopupWindow(OnPosition, 110);
                        break;
                    case R.id.judge_zhixing_banliqita_guanlian:// 关联当事人
                        initPopupWindow(OnPosition, 100);
                        break;
                    //----------协查操作
                    case R.id.judge_zhixing_banlixiecha_buttonone:
                        initPopupWindow(OnPosition, 1);
                        break;
                    case R.id.judge_zhixing_banlixiecha_buttontwo:
                        initPopupWindow(OnPosition, 2);
                        break;
                    case R.id.judge_zhixing_banlixiecha_buttonthree:
                        initPopupWindow(OnPosition, 3);
                        break;
                    case R.id.judge_zhixing_banlixiecha_buttonfour:
                        initPopupWindow(OnPosition, 4);
                        break;
                    case R.id.judge_zhixing_banlixiecha_buttonfive:
                        initPopupWindow(OnPosition, 5);
                        break;
                    case R.id.judge_zhixing_banlixiecha_buttonsix:
                        initPopupWindow(OnPosition, 6);
                        break;
                    case R.id.judge_zhixing_banlixiecha_buttonseven:
                        initPopupWindow(OnPosition, 7);
                        break;
                    case R.id.judge_zhixing_banlixiecha_buttoneight:
                        initPopupWindow(OnPosition, 8);
                        break;
                    case R.id.judge_zhixing_banlixiecha_buttonnine:
                        initPopupWindow(OnPosition, 9);
                        break;
                    case R.id.judge_zhixing_banlixiecha_buttonten:
                        initPopupWindow(OnPosition, 10);
                        break;
                    case R.id.judge_zhixing_banlixiecha_buttontwlve:
                        initPopupWindow(OnPosition, 11);
                        break;
                    case R.id.judge_zhixing_banlixiecha_buttonelven:
                        initPopupWindow(OnPosition, 12);
                        break;
                    case R.id.judge_zhixing_banlixiecha_buttononeshebao: // 社保
                        initPopupWindow(OnPosition, 13);
                        break;
                    case R.id.judge_zhixing_banlixiecha_buttononezanzhurenkou: // 暂住人口
                        initPopupWindow(OnPosition, 14);
                        break;
                    case R.id.judge_zhixing_banlixiecha_buttononeweifafanzui://违法犯罪
                        initPopupWindow(OnPosition, 15);
                        break;
                    case R.id.judge_zhixing_banlixiecha_buttononezaitaorenyuan:// 在逃人员
                        initPopupWindow(OnPosition, 16);
                        break;
                    case R.id.judge_zhixing_banlixiecha_buttononexidurenyuan:// 吸毒人员
                        initPopupWindow(OnPosition, 17);
                        break;
                    case R.id.judge_zhixing_banlixiecha_buttononesheduzaitao://涉毒在逃
                        initPopupWindow(OnPosition, 18);
                        break;
                    case R.id.judge_zhixing_banlixiecha_buttononejiaotongweifa:// 交通违法
                        initPopupWindow(OnPosition, 19);
                        break;
                    case R.id.judge_zhixing_banlixiecha_buttononesheanrenyuan:// 涉案人员
                        initPopupWindow(OnPosition, 20);
                        break;
                    default:
                        break;
                }

            }
        }
    }

}
