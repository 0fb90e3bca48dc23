/*
 * Shows one of four text menus in a single list, chosen by the "falg" string extra. The values
 * "public", "lawyer" and "lawyerhelp" select their own menus, and anything else, including a
 * missing extra, selects the default. Each builder sets the title, appends one map per label under
 * the key "string" to menuItems, binds them with a SimpleAdapter and installs a click listener.
 * That listener maps the list position to an Intent for another screen. The default menu uses this
 * activity's onItemClick, and the others use anonymous listeners. initMore then makes the
 * pull-to-refresh wrapper close its refresh and load-more states at once.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.soltenia.android.lawyer.activity.OnlineadviceList;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Lawfirm_Activity;
import com.soltenia.android.provincialhighcourt.activity.LayerHelp;
import com.soltenia.android.provincialhighcourt.activity.Livebroadcast_Activity;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Judge_bananzhushou_two extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @ViewInject(R.id.Documenttemplate_listview)
    private ListView mListView;
    @ViewInject(R.id.case_refreshview)
    private PullToRefreshLayout pullToRefreshLayout;
    @ViewInject(R.id.titlebar_finish)
    private ImageButton finishButton;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRightButton;
    @ViewInject(R.id.titlebar_textview)
    private TextView mtitleTextView;
    /**
     * Labels for the default menu; their order must match the cases in onItemClick.
     */
    private String[] typestring = new String[]{"技能手册", "疑难解答",
            "诉讼费计算器", "延迟利息计算器", "残疾赔偿计算器",
            "财产保全案件计算器"};
    /**
     * The same calculator labels as the last four of typestring, so each calculator sits two
     * positions earlier in the public menu than in the default one.
     */
    private String[] typestrings = new String[]{"诉讼费计算器",
            "延迟利息计算器", "残疾赔偿计算器", "财产保全案件计算器"};
    /**
     * Labels for the lawyer menu; positions 0 to 2 match the cases in the netJianyi listener.
     */
    private String[] netStrings = new String[]{"投诉", "评价", "建议"};
    /**
     * Labels for the lawyerhelp menu, read in LaywerHelp by a loop bounded by netStrings.length;
     * both arrays hold three entries.
     */
    private String[] laywerString = new String[]{"法律援助", "律师事务所", "律师服务所"};
    /**
     * Shared row data for whichever builder runs; onCreate calls exactly one builder, so the list
     * holds only that menu's rows.
     */
    private List<Map<String, String>> menuItems = new ArrayList<Map<String, String>>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.documenttemplate_layout);
        ViewUtils.inject(this);
        ScreenUtils.setTransparentStatusBar(this);
        // The back button is the only view wired to onClick, which finishes unconditionally.
        finishButton.setOnClickListener(this);
        // INVISIBLE rather than GONE, so the hidden button still takes its space in the title bar.
        mRightButton.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        // Calling equals on the constant keeps a missing (null) extra from throwing and sends it
        // on to the default menu.
        if ("public".equals(intent.getStringExtra("falg"))) {
            publicTool();
        } else if ("lawyer".equals(intent.getStringExtra("falg"))) {
            netJianyi();
        } else if("lawyerhelp".equals(intent.getStringExtra("falg"))){
            LaywerHelp();
        }else{
            initData();
        }
        // Runs for every menu, so a pull gesture never leaves the list stuck in a refreshing
        // state.
        initMore();
    }

    private void initData() {
        mtitleTextView.setText("办案助手");
        for (int i = 0; i < typestring.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("string", typestring[i]);
            menuItems.add(map);
        }
        // Each map's "string" value fills the lawsuitbook_title view of one documenttemplate_item
        // row.
        ListAdapter listAdapter = new SimpleAdapter(this, menuItems, R.layout.documenttemplate_item,
                new String[]{"string"}, new int[]{R.id.lawsuitbook_title});
        mListView.setAdapter(listAdapter);
        // This activity's onItemClick handles this menu only; the other builders install their own
        // listeners.
        mListView.setOnItemClickListener(this);
    }

    private void netJianyi() {
        mtitleTextView.setText("网上建议");
        for (int i = 0; i < netStrings.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("string", netStrings[i]);
            menuItems.add(map);
        }
        ListAdapter listAdapter = new SimpleAdapter(this, menuItems, R.layout.documenttemplate_item,
                new String[]{"string"}, new int[]{R.id.lawsuitbook_title});
        mListView.setAdapter(listAdapter);
        // All three entries open OnlineadviceList with the same "url"; only the "type" extra
        // differs, "1", "2" or "3" by position.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                switch (arg2) {

                    case 0:
                        // 投诉
                        Intent intent = new Intent();
                        intent.setClass(Judge_bananzhushou_two.this, OnlineadviceList.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("url", "http://203.0.113.1/Api/index.php/Home/lawyer/getAjxx_wsjyListByLs");
                        startActivity(intent);
                        break;

                    case 1:
                        // 评价
                        Intent intent1 = new Intent();
                        intent1.setClass(Judge_bananzhushou_two.this, OnlineadviceList.class);
                        intent1.putExtra("type", "2");
                        intent1.putExtra("url", "http://203.0.113.1/Api/index.php/Home/lawyer/getAjxx_wsjyListByLs");
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent();
                        intent2.setClass(Judge_bananzhushou_two.this, OnlineadviceList.class);
                        intent2.putExtra("type", "3");
                        intent2.putExtra("url", "http://203.0.113.1/Api/index.php/Home/lawyer/getAjxx_wsjyListByLs");
                        startActivity(intent2);
                        break;

                    default:
                        break;
                }


            }
        });

    }

    private void LaywerHelp() {
        mtitleTextView.setText("法律服务");
        for (int i = 0; i < netStrings.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("string", laywerString[i]);
            menuItems.add(map);
        }
        ListAdapter listAdapter = new SimpleAdapter(this, menuItems, R.layout.documenttemplate_item,
                new String[]{"string"}, new int[]{R.id.lawsuitbook_title});
        mListView.setAdapter(listAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Position 1 starts Lawfirm_Activity without extras. Positions 0 and 2 both open
                // LayerHelp, told apart by the "url" taken from HttpUtil and an "id" of 1 or 2.
                Intent intentOne = null;
                switch (arg2) {

                    case 0:
                        // 法律援助
                        intentOne = new Intent(Judge_bananzhushou_two.this, LayerHelp.class);
                        intentOne.putExtra("url", HttpUtil.lawyerhelp);
                        intentOne.putExtra("id",1);
                        startActivity(intentOne);
                        break;

                    case 1:
                        // 律师事务所
                        startActivity(new Intent(Judge_bananzhushou_two.this,
                                Lawfirm_Activity.class));
                        break;

                    case 2:
                        // 律师服务所
                        intentOne = new Intent(Judge_bananzhushou_two.this, LayerHelp.class);
                        intentOne.putExtra("url", HttpUtil.lawyerfuwu);
                        intentOne.putExtra("id",2);
                        startActivity(intentOne);
                        break;

                    default:
                        break;
                }


            }
        });
    }


    private void publicTool() {
        mtitleTextView.setText("计算工具");
        for (int i = 0; i < typestrings.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("string", typestrings[i]);
            menuItems.add(map);
        }
        ListAdapter listAdapter = new SimpleAdapter(this, menuItems, R.layout.documenttemplate_item,
                new String[]{"string"}, new int[]{R.id.lawsuitbook_title});
        mListView.setAdapter(listAdapter);
        // Positions here run 0 to 3 because typestrings leaves out the first two default entries.
        // Each case starts Livebroadcast_Activity with a "linkurl" page and a "title" equal to the
        // tapped label.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                switch (arg2) {
                    case 0:
                        //诉讼费计算器
                        Intent intent = new Intent();
                        intent.setClass(Judge_bananzhushou_two.this, Livebroadcast_Activity.class);
                        intent.putExtra("linkurl", "http://203.0.113.1/court/ssjf/");
                        intent.putExtra("title", "诉讼费计算器");
                        startActivity(intent);
                        break;
                    case 1:
                        //延迟利息计算器
                        Intent intent2 = new Intent();
                        intent2.setClass(Judge_bananzhushou_two.this, Livebroadcast_Activity.class);
                        intent2.putExtra("linkurl", "http://203.0.113.1/court/threejsq/yc.html");
                        intent2.putExtra("title", "延迟利息计算器");
                        startActivity(intent2);
                        break;
                    case 2:
                        //残疾赔偿计算器
                        Intent intent1 = new Intent();
                        intent1.setClass(Judge_bananzhushou_two.this, Livebroadcast_Activity.class);
                        intent1.putExtra("linkurl", "http://203.0.113.1/court/threejsq/cj.html");
                        intent1.putExtra("title", "残疾赔偿计算器");
                        startActivity(intent1);
                        break;
                    case 3:
                        //财产保全案件计算器
                        Intent intent3 = new Intent();
                        intent3.setClass(Judge_bananzhushou_two.this, Livebroadcast_Activity.class);
                        intent3.putExtra("linkurl", "http://203.0.113.1/court/threejsq/cc.html");
                        intent3.putExtra("title", "财产保全案件计算器");
                        startActivity(intent3);
                        break;
                }

            }
        });
    }

    /**
     * Registered only on the title-bar back button, so any call closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow typestring. Positions 0 and 1 open Judge_bananzhushou_jinengshouce with
        // an API address in "flag" and 1 or 2 in "flagone". Positions 2 to 5 send the same linkurl
        // and title as publicTool's cases 0 to 3. Example: 延迟利息计算器 is position 3 here and position
        // 1 in the public menu, and both open the same page.
        switch (position) {
            case 0:
                //跳转到技能手册
                Intent intent = new Intent(Judge_bananzhushou_two.this,
                        Judge_bananzhushou_jinengshouce.class);
                intent.putExtra("flag", "http://203.0.113.1/Api/index.php/Home/judge/handbook");
                intent.putExtra("flagone", 1);
                startActivity(intent);
                break;
            case 1:
                //跳转到疑难解答
                Intent intentOne = new Intent(Judge_bananzhushou_two.this,
                        Judge_bananzhushou_jinengshouce.class);
                intentOne.putExtra("flag", "http://203.0.113.1/Api/index.php/Home/judge/answer");
                intentOne.putExtra("flagone", 2);
                startActivity(intentOne);
                break;
            case 2:
                //诉讼费计算器
                Intent intentTwo = new Intent();
                intentTwo.setClass(Judge_bananzhushou_two.this, Livebroadcast_Activity.class);
                intentTwo.putExtra("linkurl", "http://203.0.113.1/court/ssjf/");
                intentTwo.putExtra("title", "诉讼费计算器");
                startActivity(intentTwo);
                break;
            case 3:
                //延迟利息计算器
                Intent intentThree = new Intent();
                intentThree.setClass(Judge_bananzhushou_two.this, Livebroadcast_Activity.class);
                intentThree.putExtra("linkurl", "http://203.0.113.1/court/threejsq/yc.html");
                intentThree.putExtra("title", "延迟利息计算器");
                startActivity(intentThree);
                break;
            case 4:
                //残疾赔偿计算器
                Intent intentFour = new Intent();
                intentFour.setClass(Judge_bananzhushou_two.this, Livebroadcast_Activity.class);
                intentFour.putExtra("linkurl", "http://203.0.113.1/court/threejsq/cj.html");
                intentFour.putExtra("title", "残疾赔偿计算器");
                startActivity(intentFour);
                break;
            case 5:
                //财产保全案件计算器
                Intent intentFive = new Intent();
                intentFive.setClass(Judge_bananzhushou_two.this, Livebroadcast_Activity.class);
                intentFive.putExtra("linkurl", "http://203.0.113.1/court/threejsq/cc.html");
                intentFive.putExtra("title", "财产保全案件计算器");
                startActivity(intentFive);
                break;
        }
    }
    private void initMore() {
        // No data is fetched; each callback ends its pull state immediately, passing a fixed code
        // that PullToRefreshLayout interprets.
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                pullToRefreshLayout.refreshFinish(0);

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                pullToRefreshLayout.loadmoreFinish(2);
            }
        });
    }
}
