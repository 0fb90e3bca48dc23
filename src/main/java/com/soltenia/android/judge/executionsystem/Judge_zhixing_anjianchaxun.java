/*
 * Shows a paged list of case records fetched by POST, lets the user narrow it through a drop-down
 * filter panel, and opens a detail screen for a tapped row. onCreate shows a loading dialog and
 * runs initData for page 1, which replaces the shared list and rebuilds the adapter.
 * Pull-to-refresh repeats that load, while load-more raises the page counter and appends to the
 * same list. The filter panel and the selection popup write the sanh, ajbh, dsr_mc, ajzh and
 * userid fields, which both request builders read on every call. Picker choices are flagged so
 * that the confirm button keeps them only if they were made while the panel was open.
 */
package com.soltenia.android.judge.executionsystem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.Judge_zhixing_anjianchaxun_adapter;
import com.soltenia.android.judge.entity.Judge_zhixing_anjianchaxun_entity;
import com.soltenia.android.judge.entity.Judge_zhixing_anjianchaxun_shaixuan_entity;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Judge_zhixing_anjianchaxun extends Activity implements AdapterView.OnItemClickListener {

    @ViewInject(R.id.judge_zhixing_anjianchaxun_bar_finish)
    private ImageButton back;

    @ViewInject(R.id.judge_zhixing_anjianchaxun_textview)
    private TextView text;

    @ViewInject(R.id.judge_zhixing_anjianchaxun_listview)
    private ListView listView;

    private Judge_zhixing_anjianchaxun_adapter adapter;

    /**
     * Rows shown in the list view. initData clears and refills it, initDataOne appends to it, and
     * onItemClick reads a row by the tapped position, so it must stay in step with the adapter.
     */
    private List<Judge_zhixing_anjianchaxun_entity.Judge_zhixing_anjianchaxun_bean> list = new ArrayList();

    /**
     * Handler options, filled by initShaiXuan at start. While it is still empty, the handler
     * button requests the options afresh instead of using it.
     */
    private List<Judge_zhixing_anjianchaxun_shaixuan_entity.Judge_zhixing_anjianchaxun_shaixuan_bean> listOne = new ArrayList();

    @ViewInject(R.id.judge_zhixing_anjianchaxun_refreshlayout)
    private PullToRefreshLayoutOne refreshLayout;

    @ViewInject(R.id.judge_zhixing_anjianchaxun_shaixuan)
    private Button sousuo;

    @ViewInject(R.id.judge_zhixing_anjianchaxun_layout)
    private LinearLayout layout;

    private UserSharedPreferences user;

    /**
     * Last page loaded. initData sets it to 1 on success; initDataOne raises it before the request
     * and lowers it again on failure, so a failed load-more retries the same page.
     */
    private int page = 1;

    /**
     * Filter values sent with each list request. They start null and are set only when the filter
     * panel is confirmed, or, for userid and ajzh, when an option is picked in the selection
     * popup.
     */
    private String userid;
    private String sanh;
    private String ajzh;
    private String ajbh;
    private String dsr_mc;
    /**
     * Set when an ajzh option or a handler is picked, and cleared each time the filter panel
     * opens. If a flag is still false on confirm, the matching filter is reset to an empty string.
     */
    private boolean ajzh_boo = false;
    private boolean cbr_boo = false;

    private LoadingDialog loadingDialog;

    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_zhixing_anjianchaxun);
        // Fills the @ViewInject fields from the inflated layout, so it must come after
        // setContentView and before any use of those views.
        ViewUtils.inject(this);
        //设置状态栏透明
        ScreenUtils.setTransparentStatusBar(this);

        user = new UserSharedPreferences(this);

        //加载框
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Shown before the first request. The initData callbacks dismiss it only when they find it
        // showing.
        loadingDialog.show();
        loadingDialog.setMessage("数据加载中…");

        initRefreshLayout();

        initTitle();

        // Null means there is no refresh view to finish. The first load asks for page 1 with every
        // filter still null.
        initData(null);

        // Prefetches the handler options so the handler picker can open without waiting on a
        // request.
        initShaiXuan();
    }

    /**
     * 头部公用顶部
     */

    private void initTitle() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        text.setText("全院案件查询");

        // Opens the filter panel below the title layout.
        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindowFor_anjian(v);
            }
        });

        // The activity itself handles row taps and opens the detail screen.
        listView.setOnItemClickListener(this);
    }

    /**
     * 初始化承办人数据
     */
    private void initShaiXuan() {
        // Appends the handler options to listOne on success. A failure or a parse error leaves
        // listOne empty, which makes the handler button fetch the options itself later.
        RequestParams params = new RequestParams();
        params.addBodyParameter("fybm",user.getfybm());
        params.addBodyParameter("sign","gaoyuan");
        Helper.Post("http://203.0.113.10/Api/index.php/home/apizxxt/getZxCbr", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    Judge_zhixing_anjianchaxun_shaixuan_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_zhixing_anjianchaxun_shaixuan_entity.class);
                    listOne.addAll(jsonToBean.data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String json) {

            }
        });
    }

    /**
     * 当承办人  为空的时候 该访问网络
     */
    private void initShaixuan(final View v, final int temp, String url, final Button but){
        // Fetches picker options from the given url and opens the selection popup with them. temp
        // selects the mode (1 for handlers, 2 for ajzh) and also the key under which the court
        // code is sent.
        RequestParams params = new RequestParams();

        if (temp == 1){
            params.addBodyParameter("fybm",user.getfybm());
        }else{
            params.addBodyParameter("fydm",user.getfybm());
        }

        params.addBodyParameter("sign","gaoyuan");
        Helper.Post(url, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {

                try {
                    JSONObject object = new JSONObject(json);
                    Judge_zhixing_anjianchaxun_shaixuan_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_zhixing_anjianchaxun_shaixuan_entity.class);
                    // An empty result opens no popup, but the dialog is still dismissed.
                    if (jsonToBean.data.size() > 0){
                        showPopupWindow(v, jsonToBean.data, temp, but);
                    }
                    loadingDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(String json) {

                loadingDialog.dismiss();

            }
        });
    }

    private void initRefreshLayout() {
        // Pull-down reloads page 1 with the current filters; pull-up fetches the next page.
        refreshLayout.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayoutOne pullToRefreshLayout) {
                initData(pullToRefreshLayout);
            }

            @Override
            public void onLoadMore(PullToRefreshLayoutOne pullToRefreshLayout) {
                initDataOne(pullToRefreshLayout);
            }
        });
    }

    /**
     * Requests page 1 of up to 10 rows using the current filter fields, replaces the list on
     * success, and closes both the loading dialog and the refresh view, if one was passed.
     */
    private void initData(final PullToRefreshLayoutOne pullToRefresh) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("fg_userid",userid);
        params.addBodyParameter("fybm",user.getfybm());
        params.addBodyParameter("sabh","");
        params.addBodyParameter("dsr_mc",dsr_mc);
        params.addBodyParameter("sanh",sanh);
        params.addBodyParameter("ajzh",ajzh);
        params.addBodyParameter("ajbh",ajbh);
        params.addBodyParameter("ajztlx","");
        params.addBodyParameter("pageSize","10");
        params.addBodyParameter("curPage","1");
        params.addBodyParameter("sign","gaoyuan");

        Helper.Post("http://203.0.113.10/Api/index.php/home/apizxxt/getZxajxxByFgByajztlx", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                // Reset before parsing, so a later load-more asks for page 2 even if parsing then
                // fails.
                page = 1;
                try {
                    JSONObject object = new JSONObject(json);
                    Judge_zhixing_anjianchaxun_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_zhixing_anjianchaxun_entity.class);
                    list.clear();
                    list.addAll(jsonToBean.data);
                    // A new adapter is built on every reload. initDataOne later calls
                    // notifyDataSetChanged on whichever adapter was set here.
                    adapter = new Judge_zhixing_anjianchaxun_adapter(Judge_zhixing_anjianchaxun.this, list, R.layout.judge_zhixing_anjianchaxun_item);
                    listView.setAdapter(adapter);
                    if (list.size() == 0){
                        Toast.makeText(Judge_zhixing_anjianchaxun.this, "暂无数据！", Toast.LENGTH_SHORT).show();
                    }

                    if (loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }

                    if (pullToRefresh != null){
                        // refreshFinish and loadmoreFinish receive 0 on success and 1 on failure
                        // throughout this class.
                        pullToRefresh.refreshFinish(0);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    if (pullToRefresh != null){
                        pullToRefresh.refreshFinish(1);
                    }
                }
            }

            @Override
            public void onFailure(String json) {
                if (loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }

                if (pullToRefresh != null){
                    pullToRefresh.refreshFinish(1);
                }
            }
        });


    }

    /**
     * Loads the next page of the same query and appends it. Example: after a reload page is 1, so
     * the first pull-up sends curPage 2; if that fails, page falls back to 1 and the next pull-up
     * sends 2 again.
     */
    private void initDataOne(final PullToRefreshLayoutOne pullToRefresh){
        page = page + 1;
        RequestParams params = new RequestParams();
        params.addBodyParameter("fg_userid",userid);
        params.addBodyParameter("fybm",user.getfybm());
        params.addBodyParameter("sabh","");
        params.addBodyParameter("dsr_mc",dsr_mc);
        params.addBodyParameter("sanh",sanh);
        params.addBodyParameter("ajzh",ajzh);
        params.addBodyParameter("ajbh",ajbh);
        params.addBodyParameter("ajztlx","");
        params.addBodyParameter("pageSize","10");
        params.addBodyParameter("curPage",String.valueOf(page));
        params.addBodyParameter("sign","gaoyuan");

        Helper.Post("http://203.0.113.10/Api/index.php/home/apizxxt/getZxajxxByFgByajztlx", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    Judge_zhixing_anjianchaxun_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_zhixing_anjianchaxun_entity.class);
                    list.addAll(jsonToBean.data);
                    // The adapter already holds this list, so notifying it is enough to show the
                    // appended rows.
                    adapter.notifyDataSetChanged();
                    pullToRefresh.loadmoreFinish(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    pullToRefresh.loadmoreFinish(1);
                    page = page-1;
                }
            }

            @Override
            public void onFailure(String json) {
                pullToRefresh.loadmoreFinish(1);
                page = page-1;
            }
        });
    }


    /**
     * 弹出承办人或字号选择列表
     */
    private void showPopupWindow(View v, final List<Judge_zhixing_anjianchaxun_shaixuan_entity.Judge_zhixing_anjianchaxun_shaixuan_bean> list, final int temp, final Button but) {
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(Judge_zhixing_anjianchaxun.this).inflate(
                R.layout.judge_showpopupwindow_for_xuanze, null);
        // Screen size in pixels from the default display. The width sizes the popup and half the
        // height sets its height.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();
        //适配器
        ListView listViewOne = (ListView) contentView.findViewById(R.id.judge_showpopupwindow_listview);
        //标题
        TextView text = (TextView) contentView.findViewById(R.id.judge_showpopupwindow_textView);


        final PopupWindow popupWindow = new PopupWindow(contentView,
                width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Replaces the four-fifths width given to the constructor, so the popup spans the full
        // screen width.
        popupWindow.setWidth(width);
        popupWindow.setHeight(height / 2);

        //构建一个list 集合
        final List<String> liststr = new ArrayList();

        // Builds the label strings: mode 1 uses cbr_mc and any other mode uses name. Positions in
        // liststr match positions in list, which the click handler relies on.
        if (temp == 1){
            for (int i = 0 ; i < list.size() ; i++){
                liststr.add(list.get(i).cbr_mc);
            }
        }else{
            for (int i = 0 ; i < list.size() ; i++){
                liststr.add(list.get(i).name);
            }
        }

        if (temp == 1){
            text.setText("选择承办人");
        }else if (temp == 2){
            text.setText("选择字号");
        }
        text.setTextColor(Color.parseColor("#0085cf"));
        ArrayAdapter adapterOne = new ArrayAdapter(Judge_zhixing_anjianchaxun.this, R.layout.judge_zhixing_anjianchaxun_shaixuan_item, R.id.judge_zhixing_anjianchaxun_item_text, liststr);
        listViewOne.setAdapter(adapterOne);

        listViewOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Mode 1 stores the row's fg_userid as the userid filter, and mode 2 stores the
                // row's ajzh. Each sets its flag so that confirm keeps the choice, and the
                // caller's button shows the picked label.
                if (temp == 1){
                    cbr_boo = true;
                    name = liststr.get(position);
                    userid = list.get(position).fg_userid;
                    but.setText(name);
                }else if (temp == 2){
                    ajzh_boo = true;
                    ajzh = list.get(position).ajzh;
                    but.setText(liststr.get(position));
                }

                popupWindow.dismiss();
            }
        });

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });

        // Restores full opacity however the popup closes, undoing the dimming applied just before
        // it is shown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.6f);
        // 设置好参数之后再show
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        // Anchored at the bottom of the window that holds v.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 筛选案件
     * @param view
     */
    public void showPopupWindowFor_anjian(final View view){
        // Builds a full-width panel of text fields and picker buttons. Its values reach the filter
        // fields only when the confirm button is pressed.
        View contentView = LayoutInflater.from(Judge_zhixing_anjianchaxun.this).inflate(
                R.layout.judge_zhixing_quanyuananjian_shaixuan, null);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        final PopupWindow popupWindow = new PopupWindow(contentView,
                width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        final EditText ah_pop = (EditText) contentView.findViewById(R.id.judge_zhixing_quanyuananjian_shaixuan_sanh);
        final Button ajzh_pop = (Button) contentView.findViewById(R.id.judge_zhixing_quanyuananjian_shaixuan_ajzh);
        final EditText ajbh_pop = (EditText) contentView.findViewById(R.id.judge_zhixing_quanyuananjian_shaixuan_ajbh);
        final EditText dsr_pop = (EditText) contentView.findViewById(R.id.judge_zhixing_quanyuananjian_shaixuan_dsr);
        final Button cbr_pop = (Button) contentView.findViewById(R.id.judge_zhixing_quanyuananjian_shaixuan_cbr);
        final Button yes = (Button) contentView.findViewById(R.id.judge_zhixing_quanyuananjian_shaixuan_yes);

        // Reset on every opening, so a choice picked in an earlier panel is dropped on confirm
        // unless it is picked again.
        ajzh_boo = false;
        cbr_boo = false;

        ajzh_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ajzh options are requested on every click; nothing caches them.
                initShaixuan(view, 2, "http://203.0.113.10/Api/index.php/home/apizxxt/getzxajzh", ajzh_pop);
            }
        });

        cbr_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the prefetched handler options when there are any. Otherwise it shows the
                // loading dialog and requests them, and the callback opens the popup.
                if (listOne.size() == 0){
                    loadingDialog.show();
                    initShaixuan(view, 1, "http://203.0.113.10/Api/index.php/home/apizxxt/getZxCbr", cbr_pop);
                }else {
                    showPopupWindow(view, listOne, 1, cbr_pop);
                }
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                // Text fields are read as typed, so an empty field sends an empty string, the same
                // as a reset filter.
                sanh = ah_pop.getText().toString();
                ajbh = ajbh_pop.getText().toString();
                dsr_mc = dsr_pop.getText().toString();

                if (!ajzh_boo){
                    ajzh = "";
                }

                if (!cbr_boo){
                    userid = "";
                }

                // Reloads page 1 with the new filters. initData's callbacks dismiss the loading
                // dialog shown above.
                initData(null);
                popupWindow.dismiss();
            }
        });

        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });
        // 设置好参数之后再show
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Drops the panel just below the title layout.
        popupWindow.showAsDropDown(layout);
    }

    /**
     *设置背景阴影
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.6 dims it behind a popup and 1 restores
        // it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Passes the tapped row's fydm, sabh and sanh to the detail screen, together with a fixed
        // sanh_s value. position indexes list directly, matching the adapter's rows.
        Intent intent = new Intent();
        intent.setClass(this, Judge_zhixing_anjianxiangqing.class);
        intent.putExtra("sanh_s","quanyuan");
        intent.putExtra("qy_fybm",list.get(position).fydm);
        intent.putExtra("qy_sabh",list.get(position).sabh);
        intent.putExtra("qy_sanh",list.get(position).sanh);
        System.out.println(list.get(position).fydm+"---"+list.get(position).sabh+"---"+list.get(position).sanh);
        startActivity(intent);
    }
}
