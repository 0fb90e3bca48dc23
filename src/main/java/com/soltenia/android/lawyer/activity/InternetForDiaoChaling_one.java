/*
 * Lists cases for the ls_zyzh value from LawyerInfoLogin, fetched from a paged POST endpoint into
 * a pull-to-refresh list, and lets the user apply for an order or view an existing application.
 * onCreate loads page 1. Pulling down reloads page 1 and replaces the rows, while load-more
 * fetches the next page and appends it. Both paths share list, adapter and page, and the inner
 * adapter holds the same list object, so notifyDataSetChanged shows appended rows. A row with
 * status "0" opens a popup that collects a reason and posts an application, after which page 1 is
 * reloaded; a row with status "1" opens the detail activity with that case's ahdm.
 */
package com.soltenia.android.lawyer.activity;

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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.lawyer.entity.Lawyer_diaochaling_entity;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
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

public class InternetForDiaoChaling_one extends Activity {
    @ViewInject(R.id.internetfordiaochaling_one_refreshlayout)private PullToRefreshLayoutOne refreshlayout;
    @ViewInject(R.id.internetfordiaochaling_one_listview)private ListView listView;
    @ViewInject(R.id.titlebar_finish)private ImageButton back;
    @ViewInject(R.id.titlebar_seclent)private ImageButton sousuo;
    @ViewInject(R.id.titlebar_textview)private TextView text;
    private InternetForDiaoChaLing_adapter adapter;
    private LawyerInfoLogin law;
    /**
     * Shared row list. The adapter keeps this same object, so refresh clears and refills it and
     * load-more appends to it; neither replaces it.
     */
    private List<Lawyer_diaochaling_entity.Lawyer_diaochaling_bean> list;
    /**
     * Last page number loaded. Load-more increments it before requesting and decrements it on
     * failure, and any response to a refresh resets it to 1. Example: after a refresh page is 1,
     * so load-more asks for curPage 2, and if that request fails page goes back to 1.
     */
    private int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internetfordiaochaling_one);
        ViewUtils.inject(this);
        list=new ArrayList<>();
        law=new LawyerInfoLogin(this);
        // Listeners are set before the first load. initData(null) skips the refresh-finish calls
        // because no pull gesture started it.
        initRefresh();
        initData(null);
    }
    private void initRefresh() {
        initTitle();
        refreshlayout.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayoutOne pullToRefreshLayout) {
                //下拉刷新操作
                initData(pullToRefreshLayout);
            }

            @Override
            public void onLoadMore(PullToRefreshLayoutOne pullToRefreshLayout) {
                //加载操作
                initDataOne(pullToRefreshLayout);
            }
        });
    }

    private void initTitle() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        text.setText("调查令");
        sousuo.setVisibility(View.INVISIBLE);
    }

    /**
     * Fetches page 1 with pageSize 10 and replaces the rows. pullToRefresh is null for the first
     * load and after a submitted application, so each refreshFinish call is guarded. It receives 0
     * after a parsed response and 1 after a parse error or a failed request.
     */
    private void initData(final PullToRefreshLayoutOne pullToRefresh) {
        RequestParams params=new RequestParams();
        params.addBodyParameter("ls_zyzh",law.getZyzh());
        // zt and ahdm are sent empty on every list request made here.
        params.addBodyParameter("zt","");
        params.addBodyParameter("ahdm","");
        params.addBodyParameter("sign","gaoyuan");
        params.addBodyParameter("pageSize","10");
        params.addBodyParameter("curPage","1");
        //使用Helper里提供的网络请求工具进行网络请求
        Helper.Post("http://203.0.113.10/Api/index.php/home/lawyer/getSqdcl", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                // Reset as soon as any response arrives, even if parsing then fails, so the next
                // load-more asks for page 2.
                page=1;
                try {
                    JSONObject object=new JSONObject(json);
                    Lawyer_diaochaling_entity entity= Helper.jsonToBean(object.toString(),Lawyer_diaochaling_entity.class);
                    // Clears and refills the same list, then installs a new adapter over it on
                    // every refresh.
                    list.clear();
                    list.addAll(entity.data);
                    adapter=new InternetForDiaoChaLing_adapter(InternetForDiaoChaling_one.this,list);
                    listView.setAdapter(adapter);
                    // An empty page 1 still installs the adapter, so the list shows no rows, and a
                    // toast reports that there is no data.
                    if (list.size()==0)
                    {
                        Toast.makeText(InternetForDiaoChaling_one.this, "暂无数据！", Toast.LENGTH_SHORT).show();
                    }
                    if (pullToRefresh!=null) {
                        pullToRefresh.refreshFinish(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (pullToRefresh!=null) {
                        pullToRefresh.refreshFinish(1);
                    }
                }
            }

            @Override
            public void onFailure(String json) {
                if (pullToRefresh!=null) {
                    pullToRefresh.refreshFinish(1);
                }
            }
        });
    }
    /**
     * Requests the next page and appends it. pullToRefresh is used without a null check, so it
     * must be non-null; it comes only from onLoadMore.
     */
    private void initDataOne(final PullToRefreshLayoutOne pullToRefresh) {
        // Incremented before the request so that curPage names the page being requested; both
        // failure paths below undo it.
        page++;
        RequestParams params=new RequestParams();
        params.addBodyParameter("ls_zyzh",law.getZyzh());
        params.addBodyParameter("zt","");
        params.addBodyParameter("ahdm","");
        params.addBodyParameter("sign","gaoyuan");
        params.addBodyParameter("pageSize","10");
        params.addBodyParameter("curPage",page+"");
        //使用Helper里提供的网络请求工具进行网络请求
        Helper.Post("http://203.0.113.10/Api/index.php/home/lawyer/getSqdcl", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object=new JSONObject(json);
                    Lawyer_diaochaling_entity entity= Helper.jsonToBean(object.toString(),Lawyer_diaochaling_entity.class);
                    // Appends to the shared list. An empty page adds nothing but still reports
                    // success through loadmoreFinish(0).
                    list.addAll(entity.data);
                    // adapter is null only if no refresh has installed one yet. In that case it is
                    // created here; otherwise the existing adapter is told the list grew.
                    if (adapter==null) {
                        adapter=new InternetForDiaoChaLing_adapter(InternetForDiaoChaling_one.this,list);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    pullToRefresh.loadmoreFinish(0);
                } catch (JSONException e) {
                    page--;
                    e.printStackTrace();
                    pullToRefresh.loadmoreFinish(1);
                }
            }

            @Override
            public void onFailure(String json) {
                page--;
                pullToRefresh.loadmoreFinish(1);
            }
        });
    }

    /**
     * Binds the shared row list to lawyer_diaochaling_item rows, keeping a ViewHolder in each row
     * view's tag. As an inner class it calls the activity's startActivity, getWindow and initData
     * directly.
     */
    public class InternetForDiaoChaLing_adapter extends BaseAdapter{
        private Context context;
        private List<Lawyer_diaochaling_entity.Lawyer_diaochaling_bean> list;
        public InternetForDiaoChaLing_adapter(Context context, List<Lawyer_diaochaling_entity.Lawyer_diaochaling_bean> list) {
            super();
            this.context=context;
            this.list=list;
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // Child views are inflated and looked up only for a new row; a recycled row reuses the
            // holder stored in its tag.
            if(convertView==null)
            {
                viewHolder=new ViewHolder();
                convertView= LayoutInflater.from(context).inflate(R.layout.lawyer_diaochaling_item,parent,false);
                viewHolder.ah= (TextView) convertView.findViewById(R.id.lawyer_diaochaling_item_ah);
                viewHolder.fymc=(TextView) convertView.findViewById(R.id.lawyer_diaochaling_item_fymc);
                viewHolder.status=(TextView)convertView.findViewById(R.id.lawyer_diaochaling_item_status);
                viewHolder.chakan=(Button)convertView.findViewById(R.id.lawyer_diaochaling_item_button_one);
                viewHolder.xinxi=(Button)convertView.findViewById(R.id.lawyer_diaochaling_item_button_two);
                convertView.setTag(viewHolder);
            }
            else
            {
                viewHolder=(ViewHolder)convertView.getTag();
            }
            viewHolder.ah.setText(list.get(position).ah);
            viewHolder.fymc.setText(list.get(position).fymc);
            // Status "0": chakan is hidden, and xinxi opens the application popup for this row's
            // bean.
            if ("0".equals(list.get(position).status)) {
                viewHolder.status.setText("未申请");
                viewHolder.chakan.setVisibility(View.INVISIBLE);
                viewHolder.xinxi.setText("申请调查令");
                viewHolder.xinxi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupWindow(v, list.get(position));
                    }
                });
            }else if ("1".equals(list.get(position).status)){
                // Status "1": xinxi opens the detail screen and passes the row's ahdm as the
                // "ahdm" extra that InternetForDiaoChaling_one_chakaninfo reads.
                viewHolder.status.setText("已申请");
                viewHolder.chakan.setVisibility(View.INVISIBLE);
                viewHolder.xinxi.setText("查看申请信息");
                viewHolder.xinxi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context,InternetForDiaoChaling_one_chakaninfo.class);
                        intent.putExtra("ahdm",list.get(position).ahdm);
                        startActivity(intent);
                    }
                });
            }
            return convertView;
        }

        /**
         * Posts an application for one case. It sends the case fields from bean, the lawyer's
         * fields from a new LawyerInfoLogin, and str as the reason. Success means the response's
         * res field is the string "true"; a toast then confirms and initData(null) reloads page 1,
         * so the row's status can change. A different res value or a failed request shows the
         * failure toast, and a parse error only prints the stack trace.
         */
        private void initShenqingDiao(Lawyer_diaochaling_entity.Lawyer_diaochaling_bean bean,String str){
            LawyerInfoLogin info=new LawyerInfoLogin(InternetForDiaoChaling_one.this);
            RequestParams params=new RequestParams();
            params.addBodyParameter("fybm1",bean.fybm1);
            params.addBodyParameter("fymc",bean.fymc);
            params.addBodyParameter("ah",bean.ah);
            params.addBodyParameter("ahdm",bean.ahdm);
            params.addBodyParameter("ls_zyzh",info.getZyzh());
            params.addBodyParameter("ls_name",info.getName());
            params.addBodyParameter("ls_lxdh",info.getSjhm());
            params.addBodyParameter("ls_mail",info.getMail());
            params.addBodyParameter("sqly",str);
            params.addBodyParameter("sign","gaoyuan");
            Helper.Post("http://203.0.113.10/Api/index.php/home/lawyer/insertSqdcl", params, new OnHandleCallback() {
                @Override
                public void onSuccess(String json) {
                    try {
                        JSONObject object=new JSONObject(json);
                        if ("true".equals(object.getString("res"))) {
                            Toast.makeText(InternetForDiaoChaling_one.this, "调查令申请已提交！", Toast.LENGTH_SHORT).show();
                            initData(null);
                        }
                        else {
                            Toast.makeText(InternetForDiaoChaling_one.this, "调查令申请提交失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String json) {
                    Toast.makeText(InternetForDiaoChaling_one.this, "调查令申请提交失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * Shows a modal reason popup that is 4/5 of the screen width. Example: on a
         * 1080-pixel-wide display it is 1080*4/5 = 864 pixels wide. The window behind it is dimmed
         * to alpha 0.6 while it is open and set back to 1 in the dismiss listener, so any way of
         * closing it removes the dimming.
         */
        private void showPopupWindow(View view, final Lawyer_diaochaling_entity.Lawyer_diaochaling_bean bean) {
            View contentView = LayoutInflater.from(InternetForDiaoChaling_one.this).inflate(R.layout.judge_popupwindow_for_judge_yujuan, null);
            int width = getWindowManager().getDefaultDisplay().getWidth();
            final EditText edit=(EditText)contentView.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_edit);
            Button no = (Button)contentView.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_no);
            Button yes = (Button)contentView.findViewById(R.id.judge_popupwindow_for_judge_yuejuan_yes);
            //PopupWindow(View contentView, int width, int height, boolean focusable)
            final PopupWindow popupWindow = new PopupWindow(contentView, width*4/5, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    popupWindow.dismiss();
                }
            });
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    String str=edit.getText().toString();
                    // An empty reason keeps the popup open and shows a toast. A non-empty reason
                    // is posted, and the popup closes without waiting for the response.
                    if (!TextUtils.isEmpty(str)) {
                        initShenqingDiao(bean,str);
                        popupWindow.dismiss();
                    }
                    else {
                        Toast.makeText(InternetForDiaoChaling_one.this, "申请理由不能为空！", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            popupWindow.setTouchable(true);
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false leaves touch handling to the popup itself.
                    return false;
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            // 设置好参数之后再show
            backgroundAlpha(0.6f);
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }

        /**
         * Sets the alpha of the whole activity window: 1f is fully opaque and lower values dim it.
         */
        public void backgroundAlpha(float bgAlpha) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = bgAlpha;
            getWindow().setAttributes(lp);
        }
        /**
         * Cached child views of one row, stored as the row view's tag.
         */
        public class ViewHolder
        {
            private TextView ah;
            private TextView fymc;
            private TextView status;
            private Button chakan;
            private Button xinxi;
        }
    }
}
