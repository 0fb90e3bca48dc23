/*
 * Shows a period's score and a paged list of records for the signed-in user, where a period is a
 * year plus a quarter from 1 to 4. The period starts as the current quarter and changes through
 * the picker. Each change sends two requests: `initFenshu` fetches the score text, and
 * `initFenshu11` fetches page `curPage` of the records into `listone`. The pull layout's refresh
 * and load-more callbacks also move `curPage` and call `initFenshu11`. `year`, `jidus` and
 * `curPage` are shared by these paths, and tapping the score opens the detail screen for the same
 * period.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.Judge_kaoqinjilu_adapter;
import com.soltenia.android.judge.entity.KaoQinQueqinList;
import com.soltenia.android.judge.entity.Kaoqinjilu;
import com.soltenia.android.judge.pickerview.TimeJiduSelectView;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Judge_qiandao_jilu extends Activity implements View.OnClickListener {
    @ViewInject(R.id.titlebar_finish)
    private ImageButton back;
    @ViewInject(R.id.titlebar_textview)
    private TextView title;
    @ViewInject(R.id.judge_qiandao_jilu_xuanze)
    private TextView xuanze;
    @ViewInject(R.id.judge_qiandao_jilu_listview)
    private ListView listView;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton sousuo;
    private TimeJiduSelectView wxView;
    private List<KaoQinQueqinList> list = new ArrayList<KaoQinQueqinList>();
    /**
     * Backs the adapter. It is cleared only when a page-1 response arrives, and every successful
     * page is appended to it.
     */
    private List<Kaoqinjilu.Kaoqinjiludata> listone = new LinkedList<>();
    @ViewInject(R.id.judge_qiandao_jilu_jidufenshu)
    private TextView jidufenshu;

    private UserSharedPreferences user;
    private Judge_kaoqinjilu_adapter adapter;


    /**
     * `year` and `jidus` hold the selected period. The picker, the refresh and load-more callbacks
     * and the score click all read them, so they must be updated before any request for a new
     * period.
     */
    private int year;

    private String jidus;
    @ViewInject(R.id.kaoqin_pulllayout)
    private PullToRefreshLayoutOne pullToRefreshLayoutOne;
    /**
     * The 1-based page number sent with the record request. It must be reset to 1 before any
     * request that should replace the list rather than extend it.
     */
    private int curPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_qiandao_jilu);
        ViewUtils.inject(this);
        ScreenUtils.setTransparentStatusBar(this);
        user = new UserSharedPreferences(this);
        initView();
        initTime();
        //获取季度
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        // Integer division picks the quarter. Month 5 gives 5/3+1 = 2, and month 6 gives 6/3 = 2.
        // The floor leaves the value unchanged and only makes it a double.
        double currQuarter = Math.floor((month % 3 == 0 ? month / 3
                : month / 3 + 1));
        // `String.valueOf(2.0)` is "2.0", so the first character is the quarter digit "2".
        jidus = String.valueOf(currQuarter).substring(0, 1);
        xuanze.setText(year + "年" + setJidu(jidus));
        initFenshu(String.valueOf(year), jidus);
        initFenshu11(String.valueOf(year), jidus);
        initRefreshLayout();
        adapter = new Judge_kaoqinjilu_adapter(this, listone, R.layout.judge_fayuandiaoyan_listview_item);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Posts the period and user to the score endpoint. On success it writes the response's "data"
     * field into the tappable score text. A malformed response is only logged, and a failed
     * request leaves the text unchanged.
     */
    private void initFenshu(String year, String jidu) {
        RequestParams par = new RequestParams();
        par.addBodyParameter("fybmurl", user.getfybm());
        par.addBodyParameter("year", year);
        par.addBodyParameter("quarter", jidu);
        par.addBodyParameter("xm", user.getName());
        par.addBodyParameter("sign", HttpUtil.sign);
        Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/judgegetkqscore", par, new OnHandleCallback() {

            @Override
            public void onSuccess(String json) {

                try {
                    JSONObject object = new JSONObject(json);
                    jidufenshu.setText("考勤总计分数：" + object.getString("data") + "   查看");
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
     * Requests one page of 20 records for the current period and `curPage`. The callbacks then
     * update `listone` and report the load-more outcome to the pull layout.
     */
    private void initFenshu11(String year, String jidu) {
        RequestParams par = new RequestParams();
        // Sends only the first four characters of the stored value, so that value must be at least
        // four characters long or `substring` throws.
        par.addBodyParameter("fybm", user.getfybm().substring(0, 4));
        par.addBodyParameter("year", year);
        par.addBodyParameter("quarter", jidu);
        par.addBodyParameter("fg_name", user.getName());
        par.addBodyParameter("oa_userid", user.getOauid());
        par.addBodyParameter("bm", user.getbm());
        par.addBodyParameter("sign", HttpUtil.sign);
        par.addBodyParameter("pageSize", "20");
        par.addBodyParameter("curPage", curPage + "");
        Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/judgegetJykq", par, new OnHandleCallback() {

            @Override
            public void onSuccess(String json) {
                Kaoqinjilu bean = Helper.jsonToBean(json, Kaoqinjilu.class);
                // the first page replaces the records shown so far
                if (curPage == 1) {
                    listone.clear();
                    adapter.notifyDataSetChanged();
                }
                listone.addAll(bean.data);
                // An empty page finishes load-more with code 2. A non-empty page finishes with
                // code 0 and redraws the list.
                if (bean.data.size() == 0) {
                    pullToRefreshLayoutOne.loadmoreFinish(2);
                } else {
                    pullToRefreshLayoutOne.loadmoreFinish(0);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String json) {
                // Undoes the increment made by `onLoadMore`, so the next load-more asks for the
                // same page again. For example, if page 3 fails, `curPage` returns to 2 and the
                // next pull requests 3. Page 1 is never lowered to 0.
                if (curPage > 1) {
                    curPage -= 1;
                }
                pullToRefreshLayoutOne.loadmoreFinish(1);
                Toast.makeText(Judge_qiandao_jilu.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initRefreshLayout() {
        pullToRefreshLayoutOne.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayoutOne pullToRefreshLayout) {
                // Resetting to page 1 makes the success callback clear the old records before
                // adding the new ones.
                curPage = 1;
                initFenshu11(String.valueOf(year), jidus);

            }

            @Override
            public void onLoadMore(PullToRefreshLayoutOne pullToRefreshLayout) {
                // Advances the page before the request, and `onFailure` undoes this if the request
                // fails.
                curPage += 1;
                initFenshu11(String.valueOf(year), jidus);
            }
        });
    }

    public void initView() {
        title.setText("考勤记录");
        xuanze.setOnClickListener(this);
        back.setOnClickListener(this);
        sousuo.setVisibility(View.INVISIBLE);
        jidufenshu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_finish:
                finish();
                break;
            case R.id.judge_qiandao_jilu_xuanze:
                wxView.show();
                break;
            case R.id.judge_qiandao_jilu_jidufenshu:
                // The detail screen reads these two extras under the keys "year" and "jidu", both
                // as strings.
                Intent intent = new Intent(this, Judge_qiandao_jilu_xiangqing.class);
                intent.putExtra("year", year + "");
                intent.putExtra("jidu", jidus);
                startActivity(intent);
                break;
        }
    }

    private void initTime() {
        // The picker starts at today's date. Its callback supplies a date and a quarter string,
        // which are used as the new period.
        wxView = new TimeJiduSelectView(Judge_qiandao_jilu.this,TimeJiduSelectView.Type.ALL);
        wxView.setTime(new Date());
        wxView.setCyclic(false);
        wxView.setCancelable(true);
        //时间选择后回调
        wxView.setOnTimeSelectListener(new TimeJiduSelectView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, String shangxia) {
                // Only the year is taken from the picked date. It is parsed from its four-digit
                // formatted form.
                year = Integer.valueOf(getTime(date));
                jidus = shangxia;
                xuanze.setText(getTime(date) + "年" + setJidu(shangxia));
                initFenshu(getTime(date), shangxia);
                // Reset before the request, so the first page for the new period replaces the
                // previous period's records.
                curPage = 1;
                initFenshu11(getTime(date), shangxia);

            }

        });
    }

    /**
     * Formats only the year field, for example a date in 2021 gives "2021".
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    /**
     * Maps "1" to "4" to their quarter labels. Any other value, including null, falls back to the
     * first-quarter label.
     */
    private String setJidu(String jidu) {
        if ("1".equals(jidu)) {
            return "第一季度";
        } else if ("2".equals(jidu)) {
            return "第二季度";
        } else if ("3".equals(jidu)) {
            return "第三季度";
        } else if ("4".equals(jidu)) {
            return "第四季度";
        }
        return "第一季度";
    }

}
