/*
 * Shows a paged list of petition records from one of two sources, chosen once in onCreate from the
 * "zjhm" intent extra: a prosecutorate query or a court query. Each mode posts the search extras
 * with a page number to its own endpoint, appends the parsed rows to its own list and refreshes
 * the matching adapter. Pulling up asks for the next page with the same extras. The page counter
 * curPag is shared by both request methods and only stays advanced when a request succeeds.
 * Tapping a row copies that row's fields into a Bundle and opens the detail screen for the current
 * mode, which falg selects.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.XinfangCourtResoutAdapter;
import com.soltenia.android.judge.adapter.XinfangResoutAdapter;
import com.soltenia.android.judge.entity.CourtXinfanDatabean;
import com.soltenia.android.judge.entity.XinfangResoutBean;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

/**
 * 信访数据列表
 *
 */
public class XinfangResoutList_Activity extends Activity implements AdapterView.OnItemClickListener {
    @ViewInject(R.id.titlebar_textview)
    private TextView title;                     //标题

    @ViewInject(R.id.titlebar_finish)
    private ImageButton back;                   //返回按钮

    @ViewInject(R.id.titlebar_seclent)
    private ImageButton rightButton;            //右边按钮，隐藏

    @ViewInject(R.id.judge_yuyue_foodlist_refreshlayout)
    private PullToRefreshLayoutOne pullToRefreshLayoutOne;  //自定义下上拉列表控件

    @ViewInject(R.id.judge_yuyue_foodlist_listview)
    private ListView mListView;                             //控制的列表控件

    /**
     * Created and bound only in court mode; it stays null in prosecutorate mode.
     */
    private XinfangResoutAdapter adapter;                   //法院列表适配器

    /**
     * Created and bound only in prosecutorate mode; it stays null in court mode.
     */
    private XinfangCourtResoutAdapter courtResoutAdapter;   //检察院列表适配器

    private int page = 1;                                   //数据请求页数

    /**
     * Last page number requested. It is incremented before each post and decremented on failure,
     * so the first request sends curPage 1 and a failed page is asked for again on the next pull.
     */
    private int curPag = 0;                                 //当前页

    /**
     * Grows by one response's rows on each successful court request; list view positions are used
     * directly as indexes into it.
     */
    private List<XinfangResoutBean.XinfangResout> list = new LinkedList<>();    //法院数据集合

    /**
     * Prosecutorate counterpart of list; it is only ever appended to, never cleared.
     */
    private List<CourtXinfanDatabean.CourtXinfanData> courtList = new LinkedList<>();   //检察院数据集合

    private LoadingDialog loadingDialog;                    //自定义加载提示框

    /**
     * Set once in onCreate and read in onItemClick to decide which list and which detail screen a
     * tapped position belongs to.
     */
    private int falg;                                       //区分跳转是检察院还是法院 666检察院   999法院


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_yuyue_foodlist);
        ViewUtils.inject(this);
        ScreenUtils.setTransparentStatusBar(this);
        rightButton.setVisibility(View.INVISIBLE);
        loadingDialog = new LoadingDialog(this);
        // Not cancelable, so the dialog stays up until a success or failure callback dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.setMessage("正在加载…");
        final Intent intent = getIntent();
        // Prosecutorate mode is chosen only when the "zjhm" extra equals this exact literal. Any
        // other value, including a missing extra, falls through to court mode.
        if ("sampleUser".equals(intent.getStringExtra("zjhm"))) {
            title.setText("检察院信访");
            falg = 666;


            /*进入listView 加载网络的数据----检察院*/
            jianchayuan(intent.getStringExtra("saah"), intent.getStringExtra("xm"), intent.getStringExtra("xfah"),
                    intent.getStringExtra("lxdh"));

            /*配置列表适配器*/
            courtResoutAdapter = new XinfangCourtResoutAdapter(XinfangResoutList_Activity.this, courtList,
                    R.layout.xinfang_resout_item);
            mListView.setAdapter(courtResoutAdapter);

            /*加载数据*/
            courtResoutAdapter.notifyDataSetChanged();

            /*加载更多*/
            pullToRefreshLayoutOne.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {
                @Override
                public void onRefresh(PullToRefreshLayoutOne pullToRefreshLayout) {
                    // Pull-down only closes the refresh indicator at once. The rows already loaded
                    // are kept and nothing is requested.
                    pullToRefreshLayout.refreshFinish(0);
                }

                @Override
                public void onLoadMore(PullToRefreshLayoutOne pullToRefreshLayout) {
                    // Each pull-up resends the original search extras; only curPag changes, so
                    // successive pulls fetch pages 2, 3 and so on.
                    jianchayuan(intent.getStringExtra("saah"), intent.getStringExtra("xm"), intent.getStringExtra("xfah"),
                            intent.getStringExtra("lxdh"));
                }
            });


        } else {

            title.setText("法院信访");
            // Court mode also forwards the "zjhm" and "jbfy" extras, which the prosecutorate query
            // does not send.
            falg = 999;

            /*进入listView 加载网络的数据----法院*/
            initData(intent.getStringExtra("saah"), intent.getStringExtra("xm"), intent.getStringExtra("xfah"),
                    intent.getStringExtra("lxdh"), intent.getStringExtra("zjhm"), intent.getStringExtra("jbfy"));

            /*加载更多*/
            pullToRefreshLayoutOne.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {
                @Override
                public void onRefresh(PullToRefreshLayoutOne pullToRefreshLayout) {
                    pullToRefreshLayout.refreshFinish(0);
                }

                @Override
                public void onLoadMore(PullToRefreshLayoutOne pullToRefreshLayout) {
                    // Same paging as the prosecutorate branch, but it goes through initData to the
                    // court query.
                    initData(intent.getStringExtra("saah"), intent.getStringExtra("xm"), intent.getStringExtra("xfah"),
                            intent.getStringExtra("lxdh"), intent.getStringExtra("zjhm"), intent.getStringExtra("jbfy"));
                }
            });

            /*配置列表适配器*/
            adapter = new XinfangResoutAdapter(XinfangResoutList_Activity.this, list, R.layout.xinfang_resout_item);
            mListView.setAdapter(adapter);
            /*加载数据*/
            adapter.notifyDataSetChanged();

        }
        /*注册子条目点击事件*/
        mListView.setOnItemClickListener(this);

        /*返回按钮*/
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

    }

    /*网络请求*/
    private void jianchayuan(String vname, String xfzh, String vxfhl, String vcasecode) {

        // The page advances before the request is built; for example, from 2 it becomes 3 and
        // curPage is sent as "3".
        curPag++;

        RequestParams params = new RequestParams();

        params.addBodyParameter("vname", vname); //姓名
        params.addBodyParameter("xfzh", xfzh);//信访编号
        params.addBodyParameter("vxfbh1", vxfhl);//信访明细号

        params.addBodyParameter("vcasecode", vcasecode);//立案号
        params.addBodyParameter("curPage", String.valueOf(curPag));//当前页
        // Page size is fixed at 10 rows per request in both modes.
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("sign", "YOUR_SIGN");

        // Posts to the prosecutorate endpoint. Rows are handled only in the callbacks below, which
        // also close the dialog and the pull-up footer.
        Helper.Post("http://203.0.113.1/Api/index.php/Home/judge/getXF_jc", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {


                /*加载完毕隐藏*/
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                /*刷新完毕隐藏*/
                pullToRefreshLayoutOne.loadmoreFinish(0);
                /*得到的数据*/
                CourtXinfanDatabean bean = Helper.jsonToBean(json, CourtXinfanDatabean.class);
                // Rows are appended, not replaced, so the list holds every page loaded so far, in
                // the order the responses arrived.
                courtList.addAll(bean.data);    //把刚获取到的集合数据加到集合中
                courtResoutAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(String json) {
                // Rolls the page back so the next pull-up retries the same page; for example, a
                // failed page 3 leaves curPag at 2.
                curPag--;
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                // Passes 1 instead of the 0 used on success, so the pull-up footer ends in its
                // failure state.
                pullToRefreshLayoutOne.loadmoreFinish(1);
                Toast.makeText(XinfangResoutList_Activity.this, "获取失败!", Toast.LENGTH_LONG).show();


            }
        });

    }

    /*网络请求*/
    private void initData(final String saah, String xm, String xfah, String lxdh, String zjhm, String jbfy) {

        curPag++;
        RequestParams params = new RequestParams();

        // The court query keys take their values straight from the intent extras, so any of them
        // may be null when the caller did not supply that extra.
        params.addBodyParameter("saah", saah);     //案件编号
        params.addBodyParameter("xm", xm);         //姓名
        params.addBodyParameter("xfah", xfah);
        params.addBodyParameter("lxdh", lxdh);     //联系电话
        params.addBodyParameter("zjhm", zjhm);     //证件号码
        params.addBodyParameter("jbfy", jbfy);

        /*另外三个参数*/
        params.addBodyParameter("curPage", String.valueOf(curPag));//当前页
        params.addBodyParameter("pageSize", "10");
        params.addBodyParameter("sign", "YOUR_SIGN");

        Helper.Post("http://203.0.113.1/Api/index.php/Home/judge/getXF_fy", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                /*加载完毕隐藏*/
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                /*刷新完毕隐藏*/
                pullToRefreshLayoutOne.loadmoreFinish(0);
                /*得到的数据*/
                XinfangResoutBean bean = Helper.jsonToBean(json, XinfangResoutBean.class);
                // Same append-only behaviour as the prosecutorate list, so positions of earlier
                // rows never shift.
                list.addAll(bean.data);    //把刚获取到的集合数据加到集合中
                adapter.notifyDataSetChanged();


            }

            @Override
            public void onFailure(String json) {
                // Same rollback as the prosecutorate failure path, so a retry asks for the page
                // that just failed.
                curPag--;
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                /*刷新完毕隐藏-失败状态*/
                pullToRefreshLayoutOne.loadmoreFinish(1);
                Toast.makeText(XinfangResoutList_Activity.this, "查询失败!", Toast.LENGTH_LONG).show();
            }
        });
    }

    //listview条目点击
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        /*传递*/
        if (666 == falg) {

            // position is used as an index into courtList, the list given to the adapter in this
            // mode.
            sendjianchayuan(position);

        } else {

            fayuan(position);

        }

    }

    /*传递*/
    private void sendjianchayuan(int position) {

        // Each field of the tapped row is copied under a key equal to its field name, so the
        // detail screen gets the row without a second request.
        Intent intent = new Intent(XinfangResoutList_Activity.this,
                Judge_xinfangxitong_jianchayuan.class);
        Bundle bundle = new Bundle();
        bundle.putString("flvpath", courtList.get(position).flvpath);
        bundle.putString("bfinallv", courtList.get(position).bfinallv);
        //3.来信次数
        bundle.putString("lxcs", courtList.get(position).lxcs);
        //4.来访次数
        bundle.putString("lfcs", courtList.get(position).lfcs);
        //5.案件类型
        bundle.putString("fsalb", courtList.get(position).fsalb);
        //6.信访人姓名
        bundle.putString("vname", courtList.get(position).vname);
        //7.办理状态
        bundle.putString("fstatus", courtList.get(position).fstatus);
        bundle.putString("bfyaj", courtList.get(position).bfyaj);
        bundle.putString("fsaay", courtList.get(position).fsaay);
        bundle.putString("flvpersonality", courtList.get(position).flvpersonality);
        bundle.putString("vjbfy", courtList.get(position).vjbfy);
        //12.证件类型
        bundle.putString("fidtype", courtList.get(position).fidtype);
        //13.信访人性质
        bundle.putString("fpartytype", courtList.get(position).fpartytype);
        //14.主要信访诉求
        bundle.putString("flvspecifiction", courtList.get(position).flvspecifiction);
        //15.联系电话
        bundle.putString("vphone", courtList.get(position).vphone);
        //16.投诉人住址
        bundle.putString("vaddress", courtList.get(position).vaddress);
        //17.信访编号
        bundle.putString("vxfbh1", courtList.get(position).vxfbh1);
        //18.学历
        bundle.putString("degree", courtList.get(position).degree);
        //19.身份证号
        bundle.putString("vidcode", courtList.get(position).vidcode);
        bundle.putString("irepeatlv", courtList.get(position).irepeatlv);
        bundle.putString("beffect", courtList.get(position).beffect);
        bundle.putString("xfzh", courtList.get(position).xfzh);
        //23.立案号
        bundle.putString("vcasecode", courtList.get(position).vcasecode);
        bundle.putString("flvsource", courtList.get(position).flvsource);


        // The bundle must be attached before startActivity, or none of the copied fields reach the
        // next screen.
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /*传递*/
    private void fayuan(int position) {

        // Court rows are forwarded the same way, with each field name used as its key, to the
        // court detail screen.
        Intent intent = new Intent(XinfangResoutList_Activity.this, Judge_xinfangxitong.class);
        Bundle bundle = new Bundle();
        bundle.putString("xfah", list.get(position).xfah);
        bundle.putString("dz", list.get(position).dz);
        bundle.putString("xm", list.get(position).xm);
        bundle.putString("ydsrgx", list.get(position).ydsrgx);
        bundle.putString("saah", list.get(position).saah);
        bundle.putString("zjzl", list.get(position).zjzl);
        bundle.putString("xfajzt", list.get(position).xfajzt);
        bundle.putString("xfrlx", list.get(position).xfrlx);
        bundle.putString("xb", list.get(position).xb);
        bundle.putString("spcx", list.get(position).spcx);
        bundle.putString("xfrsf", list.get(position).xfrsf);
        bundle.putString("bcxfrs", list.get(position).bcxfrs);
        bundle.putString("xflsh", list.get(position).xflsh);
        bundle.putString("lxdh", list.get(position).lxdh);
        bundle.putString("sfbfyaj", list.get(position).sfbfyaj);
        bundle.putString("zjhm", list.get(position).zjhm);
        bundle.putString("ajlb", list.get(position).ajlb);
        bundle.putString("jbfy", list.get(position).jbfy);
        bundle.putString("hjszd", list.get(position).hjszd);
        bundle.putString("jafs", list.get(position).jafs);
        bundle.putString("nl", list.get(position).nl);
        bundle.putString("xfah", list.get(position).xfah);
        intent.putExtras(bundle);
        startActivity(intent);

    }


}
