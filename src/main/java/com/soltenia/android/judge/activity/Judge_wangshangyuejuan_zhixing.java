/*
 * Shows a paged list of enforcement cases fetched by HTTP POST, lets the user narrow it by court
 * or by case fields, and gives each row a button whose action depends on the launch extra and the
 * row's status. onCreate reads the court code from stored preferences, shows the loading dialog
 * and calls initData, which always fetches page 1 and replaces the list. Pull-to-refresh also goes
 * through initData, while load-more goes through initDataOne, which fetches the next page and
 * appends. Both request methods read the shared filter fields (fybm, sanh, ajzh, ajbh) and the
 * page counter. The activity's list is the same object the adapter reads, so any change to it
 * shows on the next redraw.
 */
package com.soltenia.android.judge.activity;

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

import com.soltenia.android.judge.entity.Judge_wangshangyuejuan_zhi_entity;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.CourtNamebean;
import com.soltenia.android.provincialhighcourt.helper.CourtNameListPopWin;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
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
 * 执行案件列表
 */
public class Judge_wangshangyuejuan_zhixing extends Activity {
    //标题栏返回按钮
    @ViewInject(R.id.judge_wangshangyuejuan_zhixing_bar_finish)
    private ImageButton back;
    //刷新窗体
    @ViewInject(R.id.judge_wangshangyuejuan_zhixing_refreshlayout)
    private PullToRefreshLayoutOne refreshLayout;
    //列表窗体
    @ViewInject(R.id.judge_wangshangyuejuan_zhixing_listview)
    private ListView listView;
    //标题
    @ViewInject(R.id.judge_wangshangyuejuan_zhixing_titlebar_textview)
    private TextView text;
    /**
     * Anchor view for the case-field filter popup, which drops down beneath it.
     */
    @ViewInject(R.id.judge_wangshangyuejuan_zhixing_exe_below_popup)
    private LinearLayout layout;
    //筛选
    @ViewInject(R.id.judge_wangshangyuejuan_zhixing_titlebar_shaixuan)
    private Button shaixuan;
    //分页查询用的页数，动态表示当前第几页
    private int page = 1;
    /**
     * Case filter value; null until the filter popup is confirmed, and sent with every list
     * request whether null or not.
     */
    private String ajbh;
    //案件字号
    private String ajzh;
    //受案号
    private String sanh;
    //法院编码
    private String fybm;
    //总list
    private List<Judge_wangshangyuejuan_zhi_entity.Judge_wangshangyuejuan_zhi_bean> list = new ArrayList<>();
    //总adapter
    private Judge_wangshangyuejuan_zhi_adapter_one adapter;
    //缓存用户信息
    private UserSharedPreferences usp;
    // 等待进度框
    private LoadingDialog loadingDialog;
    /**
     * Row-button mode, read from the launching intent (default 1) and handed to each new adapter:
     * 1 picks the button by row status, 22 opens a details screen, and any other value hides the
     * button.
     */
    private int temp = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.judge_wangshangyuejuan_zhixing);
        ViewUtils.inject(this);
        ScreenUtils.setTransparentStatusBar(this);
        usp = new UserSharedPreferences(this);
        // Starting court code; the court picker can replace it later, and both list requests send
        // whatever value it holds.
        fybm = usp.getfybm();//获取法院信息
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before the first request so that initData's callbacks have a visible
        // dialog to dismiss.
        loadingDialog.show();
        loadingDialog.setMessage("数据加载中…");
        // Read before initData runs, because the adapter built in the success callback copies this
        // field's value.
        temp = getIntent().getIntExtra("temp", 1);
        // A null refresh layout tells the callbacks that there is no pull gesture to finish, so
        // they only dismiss the dialog.
        initData(null);//第一次进入请求数据
        initRefreshLayout();
        initTitle();
    }


    // 初始化标题栏
    private void initTitle() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        text.setText("执行案件列表");
        shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 这些账号可按法院筛选，其余账号按案件筛选
                if ("1300-user-a".equals(usp.getOauid()) || "1300-user-b".equals(usp.getOauid()) || "1300-user-c".equals(usp.getOauid()) || "1300-user-d".equals(usp.getOauid()) || "1300-user-e".equals(usp.getOauid())) {
                    // The item click indexes this list by the tapped position, so the popup's
                    // right-hand list must show this list's entries in the same order.
                    final List<CourtNamebean.CourtName> beanlists = new LinkedList<CourtNamebean.CourtName>();
                    final CourtNameListPopWin cou = new CourtNameListPopWin(Judge_wangshangyuejuan_zhixing.this, beanlists);
                    cou.showPopupWindow(shaixuan);
                    cou.setDismissPop(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            cou.dismiss();
                        }
                    });
                    cou.setmRightListViewOnItem(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(
                                AdapterView<?> adapterView, View itemView,
                                int itemPosition, long itemId) {
                            // The field is pointed at a fresh dialog, so the callbacks of the next
                            // request dismiss this new one rather than the earlier instance.
                            loadingDialog = new LoadingDialog(Judge_wangshangyuejuan_zhixing.this);
                            loadingDialog.setCanceledOnTouchOutside(false);
                            loadingDialog.show();
                            loadingDialog.setMessage("数据加载中…");
                            // Picking a court replaces fybm and reloads page 1; any case-field
                            // filters entered earlier are still sent.
                            fybm = beanlists.get(itemPosition).fybm;
                            initData(null);
                            cou.dismiss();
                        }
                    });

                } else {
                    showPopupWindowFor_anjian();
                }
            }
        });
    }


    // 案件筛选PopupWindow
    public void showPopupWindowFor_anjian() {
        // 设置布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.judge_executionsystem_popupwindow_shaixuan, null);
        // 设置宽度
        int width = getWindowManager().getDefaultDisplay().getWidth();//获取屏幕宽度
        // Width is the full screen width, and the last argument makes the popup focusable so its
        // text fields can receive keyboard input.
        final PopupWindow popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        final EditText sanh_pop = (EditText) contentView.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_sanh);
        final EditText ajzh_pop = (EditText) contentView.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_ajzh);
        final EditText ajbh_pop = (EditText) contentView.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_ajbh);
        LinearLayout one = (LinearLayout) contentView.findViewById(R.id.judge_wangshangyuejuan_zhixing_one);
        LinearLayout two = (LinearLayout) contentView.findViewById(R.id.judge_wangshangyuejuan_zhixing_two);
        Button yes = (Button) contentView.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_yes);
        // Two sections of the shared filter layout are hidden, leaving only the three case fields
        // and the confirm button.
        one.setVisibility(View.GONE);
        two.setVisibility(View.GONE);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reuses the activity's current dialog, which the initData callbacks dismiss
                // when the reload ends.
                loadingDialog.show();
                // After a confirm, blank fields become empty strings rather than null, so leaving
                // a field blank sends an empty value for it.
                sanh = sanh_pop.getText().toString();
                ajzh = ajzh_pop.getText().toString();
                ajbh = ajbh_pop.getText().toString();
                // 初始化数据
                initData(null);
                popupWindow.dismiss();
            }
        });

        //设置弹出窗体可点击
        popupWindow.setTouchable(true);
        // Returning false lets touches reach the popup's own handling, which together with the
        // background set below allows a touch outside to close it.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable()); // 要为popupWindow设置一个背景才有效
        popupWindow.showAsDropDown(layout); // 设置弹出窗体显示的位置
    }


    /**
     * Always asks for curPage 1 with 20 rows and the current filters, whatever the page counter
     * holds. On success it resets page, refills the list and installs a new adapter. pullToRefresh
     * is null on first load and after a filter; otherwise it is told 0 on success and 1 on
     * failure.
     */
    private void initData(final PullToRefreshLayoutOne pullToRefresh) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("fg_userid", usp.getOauid());
        params.addBodyParameter("fybm", fybm);
        params.addBodyParameter("sanh", sanh);
        params.addBodyParameter("ajzh", ajzh);
        params.addBodyParameter("ajbh", ajbh);
        params.addBodyParameter("pageSize", "20");
        params.addBodyParameter("curPage", "1");
        params.addBodyParameter("sign", "gaoyuan");

        Helper.Post("http://203.0.113.10/Api/index.php/Home/apizxxt/getZxajxxByFgByajztlx", params, new OnHandleCallback() {

            @Override
            public void onSuccess(String json) {
                try {
                    // Resetting here means the next load-more requests page 2, even if earlier
                    // pages had been loaded before this refresh.
                    page = 1;
                    // Building a JSONObject first makes text that is not a JSON object end up in
                    // the JSONException branch; the object's toString is then mapped to the entity
                    // by Helper.jsonToBean.
                    JSONObject object = new JSONObject(json);
                    //解析JSON数据得到到Gson里面的实体，得到最外层
                    Judge_wangshangyuejuan_zhi_entity jsonToBean = Helper.jsonToBean(object.toString(), Judge_wangshangyuejuan_zhi_entity.class);
                    // The list is cleared in place, and the new adapter below is built over this
                    // same list object.
                    list.clear();
                    list.addAll(jsonToBean.data);
                    adapter = new Judge_wangshangyuejuan_zhi_adapter_one(list, Judge_wangshangyuejuan_zhixing.this, temp);
                    listView.setAdapter(adapter);
                    // An empty page still clears the list, so the user sees an empty list plus
                    // this toast.
                    if (jsonToBean.data.size() == 0) {
                        Toast.makeText(Judge_wangshangyuejuan_zhixing.this, "无数据！", Toast.LENGTH_SHORT).show();
                    }
                    if (pullToRefresh != null) {
                        pullToRefresh.refreshFinish(0);
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The isShowing check skips dismissing a dialog that is already closed.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    if (pullToRefresh != null) {
                        pullToRefresh.refreshFinish(1);
                    }
                }
            }

            @Override
            public void onFailure(String json) {
                // A failure leaves the list and the page counter unchanged, so rows shown before
                // stay on screen.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (pullToRefresh != null) {
                    pullToRefresh.refreshFinish(1);
                }

            }
        });

    }

    // 初始化分页加载数据
    private void initDataOne(final PullToRefreshLayoutOne pullToRefresh) {
        // page is raised before the request and lowered again on any failure, so it always equals
        // the last page that loaded. For example, after a refresh page is 1, load-more sends
        // curPage 2, and a failure puts page back to 1 so the next attempt asks for 2 again.
        page++;
        RequestParams params = new RequestParams();
        params.addBodyParameter("fg_userid", usp.getOauid());
        params.addBodyParameter("fybm", fybm);
        params.addBodyParameter("sanh", sanh);
        params.addBodyParameter("ajzh", ajzh);
        params.addBodyParameter("ajbh", ajbh);
        params.addBodyParameter("pageSize", "20");
        params.addBodyParameter("curPage", String.valueOf(page));
        params.addBodyParameter("sign", "gaoyuan");
        Helper.Post("http://203.0.113.10/Api/index.php/Home/apizxxt/getZxajxxByFgByajztlx", params, new OnHandleCallback() {

            @Override
            public void onSuccess(String json) {
                try {
                    Judge_wangshangyuejuan_zhi_entity jsonToBean = null;
                    JSONObject object = new JSONObject(json);
                    //解析JSON数据得到到Gson里面的实体，得到最外层
                    jsonToBean = Helper.jsonToBean(object.toString(), Judge_wangshangyuejuan_zhi_entity.class);
                    // Rows are appended with no duplicate check, so a page the server returns
                    // twice appears twice.
                    list.addAll(jsonToBean.data);
                    // The adapter is still null only when load-more succeeds before any initData
                    // success has created one.
                    if (adapter == null) {
                        adapter = new Judge_wangshangyuejuan_zhi_adapter_one(list, Judge_wangshangyuejuan_zhixing.this, temp);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // pullToRefresh is never null here, because this method is only called from
                    // onLoadMore with the layout that fired it.
                    pullToRefresh.loadmoreFinish(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    pullToRefresh.loadmoreFinish(1);
                    page--;
                }
            }

            @Override
            public void onFailure(String json) {
                pullToRefresh.loadmoreFinish(1);
                page--;
            }
        });

    }

    // PopupWindow
    private void showPopupWindow(View parent, final Judge_wangshangyuejuan_zhi_entity.Judge_wangshangyuejuan_zhi_bean bean) {
        // Builds the centered dialog where the user types a reason for the review application on
        // the given row.
        View contentView = LayoutInflater.from(this).inflate(R.layout.judge_popupwindow_for_judge_yujuan, null);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        //设置弹出框内容
        final EditText edit = (EditText) contentView.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_edit);
        Button no = (Button) contentView.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_no);
        Button yes = (Button) contentView.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_yes);

        // The popup is four fifths of the screen width; on a 1080-pixel-wide screen that is 864
        // pixels.
        final PopupWindow popupWindow = new PopupWindow(contentView, width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String string = edit.getText().toString();
                // An empty reason shows a toast and sends nothing; any non-empty text, even
                // spaces, goes to ShenQing.
                if (!TextUtils.isEmpty(string)) {
                    //申请请求
                    ShenQing(string, bean);
                } else {
                    Toast.makeText(Judge_wangshangyuejuan_zhixing.this, "申请理由不能为空！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //设置弹出窗体可点击
        popupWindow.setTouchable(true);
        // Returning false keeps the popup's own touch handling, so a touch outside can still
        // dismiss it.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }

        });

        //弹出窗体消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //PopupWindow消失后,恢复其为原来的颜色
                backgroundAlpha(1.0f);
            }
        });

        //设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // The whole activity window is dimmed to 0.6 alpha before showing, and the dismiss
        // listener set above restores it to 1.0 however the popup closes.
        backgroundAlpha(0.6f); //设置屏幕透明度
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0); //设置弹出窗体的位置
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's whole window; 1.0 is fully opaque and lower values
        // let what is behind show through.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * 申请 阅卷
     */
    private void ShenQing(String string, Judge_wangshangyuejuan_zhi_entity.Judge_wangshangyuejuan_zhi_bean bean) {
        // Applicant details are read through a new preferences object, which serves the same
        // stored user values as usp.
        UserSharedPreferences user = new UserSharedPreferences(this);
        RequestParams params = new RequestParams();

        // The case code, case number, court code and court name all come from the row that was
        // tapped.
        params.addBodyParameter("ahdm", bean.ysahdm);
        params.addBodyParameter("ah", bean.ah);
        params.addBodyParameter("fybm1", bean.fydm);
        params.addBodyParameter("fymc", bean.fymc);
        // The applicant type code and its text label are sent as a pair, so changing one means
        // changing the other to match.
        params.addBodyParameter("sqr_lx", "5");
        params.addBodyParameter("sqr_lx_mc", "法官");
        params.addBodyParameter("sqr_name", user.getName());
        // The user's account id is sent in the id-number field and the stored user name in the
        // mail field.
        params.addBodyParameter("sqr_zjhm", user.getOauid());
        params.addBodyParameter("sqr_lxdh", user.getSjhm());
        params.addBodyParameter("sqr_mail", user.getUserName());

        String url = "http://203.0.113.10/Api/index.php/Home/lawyer/insertWsyj_dzjz";
        params.addBodyParameter("sqly", string);
        params.addBodyParameter("sign", "gaoyuan");
        Helper.Post(url, params, new OnHandleCallback() {

            @Override
            public void onSuccess(String json) {
            }

            @Override
            public void onFailure(String json) {
            }
        });
    }

    //卷宗列表查看
    private void chaKanLieBiao(int position, int temp) {
        // Reads the case code and court name from the activity list at the given position, which
        // must be a valid index into it; temp is passed on as the caller gives it, and the only
        // caller passes 1.
        Intent intent = new Intent(this, Judge_wangshangyuejuan_two.class);
        intent.putExtra("ahdm", list.get(position).ysahdm);
        intent.putExtra("temp", temp);
        intent.putExtra("fymc", list.get(position).fymc);
        startActivity(intent);
    }

    //下拉刷新和加载更多所需要的配置
    private void initRefreshLayout() {
        // A pull-down reloads page 1 and replaces the rows, while a pull-up fetches the next page
        // and appends.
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

    //总的Adapter
    public class Judge_wangshangyuejuan_zhi_adapter_one extends BaseAdapter {
        /**
         * The adapter keeps the list reference it is given, which is the activity's list, so
         * getCount follows that list's current size.
         */
        public Context context;
        //适配器 数据集合
        public List<Judge_wangshangyuejuan_zhi_entity.Judge_wangshangyuejuan_zhi_bean> list;
        private int temp;

        public Judge_wangshangyuejuan_zhi_adapter_one(List<Judge_wangshangyuejuan_zhi_entity.Judge_wangshangyuejuan_zhi_bean> list, Context context, int temp) {
            this.context = context;
            this.list = list;
            this.temp = temp;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        //优化finViewById

        public class ViewHolder {
            //案号
            public TextView text1;
            //案件状态
            public TextView text2;
            //被执行人
            public TextView text3;
            //承办部门
            public TextView text4;
            //承办人
            public TextView text5;
            //法院名称
            public TextView text6;
            /**
             * Bound to the row's sabh value.
             */
            public TextView text7;
            //受案号
            public TextView text8;
            //申请人
            public TextView text9;
            //申请按钮
            public Button shenqing;

        }

        /**
         * Views are created only when convertView is null and otherwise reused through the holder
         * stored as the tag. Every call sets the text, visibility and click listener again,
         * because a reused row still carries the previous row's state.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.judge_wangshangyuejuan_zhixing_item, parent, false);

                viewHolder.text1 = (TextView) convertView.findViewById(R.id.judge_wangshangyuejuan_zhixing_Ah);
                viewHolder.text2 = (TextView) convertView.findViewById(R.id.judge_wangshangyuejuan_zhixing_ajzt_mc);
                viewHolder.text3 = (TextView) convertView.findViewById(R.id.judge_wangshangyuejuan_zhixing_bzxr);
                viewHolder.text4 = (TextView) convertView.findViewById(R.id.judge_wangshangyuejuan_zhixing_cbbm_mc);
                viewHolder.text5 = (TextView) convertView.findViewById(R.id.judge_wangshangyuejuan_zhixing_cbr_mc);
                viewHolder.text6 = (TextView) convertView.findViewById(R.id.judge_wangshangyuejuan_zhixing_fymc);
                viewHolder.text7 = (TextView) convertView.findViewById(R.id.judge_wangshangyuejuan_zhixing_sabh);
                viewHolder.text8 = (TextView) convertView.findViewById(R.id.judge_wangshangyuejuan_zhixing_sanh);
                viewHolder.text9 = (TextView) convertView.findViewById(R.id.judge_wangshangyuejuan_zhixing_sqr);
                viewHolder.shenqing = (Button) convertView.findViewById(R.id.judge_wangshangyuejuan_zhixing_shenqing);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.text1.setText(list.get(position).ah);
            viewHolder.text2.setText(list.get(position).ajzt_mc);
            viewHolder.text3.setText(list.get(position).s_bzxr);
            viewHolder.text4.setText(list.get(position).cbbm_mc);
            viewHolder.text5.setText(list.get(position).cbr_mc);
            viewHolder.text6.setText(list.get(position).fymc);
            viewHolder.text7.setText(list.get(position).sabh);
            viewHolder.text8.setText(list.get(position).sanh);
            viewHolder.text9.setText(list.get(position).s_sqr);
            // Visibility is reset to visible first, since a reused row may have been hidden by a
            // branch below.
            viewHolder.shenqing.setVisibility(View.VISIBLE);
            // In mode 1, status "0" offers the application dialog, "1" opens the file list, and
            // any other status, or null, hides the button.
            if (temp == 1) {
                if ("0".equals(list.get(position).status)) {
                    viewHolder.shenqing.setText("申请阅卷");
                    viewHolder.shenqing.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The tapped button is passed as the popup's parent, and
                            // showPopupWindow places the popup at the center of the window.
                            showPopupWindow(v, list.get(position));
                        }
                    });
                } else if ("1".equals(list.get(position).status)) {
                    viewHolder.shenqing.setText("查看卷宗");
                    viewHolder.shenqing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Mode 1 is passed on to the file list screen.
                            chaKanLieBiao(position, 1);
                        }
                    });
                } else {
                    viewHolder.shenqing.setVisibility(View.INVISIBLE);
                }

            } else if (temp == 22) {
                // In mode 22 every row shows the details button, whatever its status.
                viewHolder.shenqing.setText("查看详情");
                viewHolder.shenqing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The case code is read when the button is clicked, from the adapter's
                        // list at this row's position.
                        String ahdm = list.get(position).ysahdm;
                        Intent intent = new Intent(Judge_wangshangyuejuan_zhixing.this, Judge_Guanliananjian_two.class);
                        intent.putExtra("ahdm", ahdm);
                        startActivity(intent);
                    }
                });
            } else {
                // For any mode other than 1 or 22, the button is hidden but still takes up its
                // space in the row.
                viewHolder.shenqing.setVisibility(View.INVISIBLE);

            }

            return convertView;
        }
    }
}
