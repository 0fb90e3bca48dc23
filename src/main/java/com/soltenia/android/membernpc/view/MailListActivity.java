/*
 * Shows one of three contact lists, chosen by the "falg" extra. "exe" loads a duty phone list per
 * court. "txl" loads an enforcement directory per region, picked from a side panel. Any other
 * value loads a general phone list per court. Each list is fetched by a POST through Helper, and
 * its success callback refills a shared list field and refreshes the adapter on mListView; the
 * directory callback instead installs a fresh adapter. Court selection goes through
 * CourtNameListPopWin and updates courtNumber before reloading, while region selection uses the
 * parallel content and number arrays. A nested search popup, reached from the right title button
 * in the general mode, replaces the general list with name matches.
 */
package com.soltenia.android.membernpc.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.membernpc.adapter.ExeTelListAdapter;
import com.soltenia.android.membernpc.adapter.ExebeiqinPhoneAdapter;
import com.soltenia.android.membernpc.adapter.MailListAdapter;
import com.soltenia.android.membernpc.bean.EexbeiqinphoneBean;
import com.soltenia.android.membernpc.bean.ExezhixingTxlBean;
import com.soltenia.android.membernpc.bean.MailListDatabean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.CourtNamebean;
import com.soltenia.android.provincialhighcourt.helper.CourtNameListPopWin;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MailListActivity extends Activity implements View.OnClickListener {

    private PromptDialog promptDialog;
    @ViewInject(R.id.titlebar_finish)
    private ImageButton finishButton;
    @ViewInject(R.id.select_refresh_view)
    private PullToRefreshLayout mPullToRefreshLayout;
    @ViewInject(R.id.ContactListActivity_listview)
    private ListView mListView;
    @ViewInject(R.id.title_xialabutton)
    private Button shaixuanButton;
    @ViewInject(R.id.titlebar_textview)
    private TextView mtitleTextView;
    @ViewInject(R.id.settextcity_count)
    private TextView settextTextView;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRightButton;
    /**
     * Court code sent with the duty and general requests. It is overwritten when a court is picked
     * in the popup, so later reloads use the picked court.
     */
    private String courtNumber = "1300B00";
    private MailListAdapter listAdapter;
    /**
     * Backing list for MailListAdapter, shared by initData and the search popup. Both clear and
     * refill it in place, so the adapter keeps the same list instance.
     */
    private List<MailListDatabean.MailListData> phoneList = new LinkedList<MailListDatabean.MailListData>();
    private String cityString = "浙江";
    private String courtnameString = "浙江省高级人民法院";
    /**
     * Mode read from the intent in onCreate. onClick checks it again to choose between the region
     * panel and the court popup, and to choose which loader runs after a court pick.
     */
    private String falg;
    /**
     * Backing list for ExebeiqinPhoneAdapter, cleared and refilled in place by initExebeiqinPhone.
     */
    private List<EexbeiqinphoneBean.Eexbeiqinphone> beiqlist = new LinkedList<EexbeiqinphoneBean.Eexbeiqinphone>();
    private ExebeiqinPhoneAdapter beiqinadapter;

    @ViewInject(R.id.exe_linear_gone)
    private LinearLayout linearLayout;
    @ViewInject(R.id.gone_exe_linear)
    private Button goneBtn;
    /**
     * Region labels paired by index with number: content[i] is shown and number[i] is sent as the
     * region code. Both arrays must keep the same order and length (13 each).
     */
    private String[] content = {"省高院", "杭州地区", "宁波地区", "温州地区", "嘉兴地区", "湖州地区", "绍兴地区", "金华地区", "衢州地区", "舟山地区", "丽水地区", "台州地区", "宁波海事"};
    private String[] number = {"1300B00", "1301B10", "1315B20", "1327B30", "1339B40", "1347B60", "1352B70", "1359B80", "1370B90", "1377BA0", "1382BB0", "1392BC0", "1402BD0"};
    /**
     * One map per region label under the key "string", which is the key the SimpleAdapter binds to
     * court_name_itemtv.
     */
    private List<Map<String, String>> listItems = new ArrayList<Map<String, String>>();
    /**
     * Backing list for the directory. Each Exetongxunl success builds a new ExeTelListAdapter
     * around it.
     */
    private List<ExezhixingTxlBean.ExezhixingTxl> telList = new LinkedList<ExezhixingTxlBean.ExezhixingTxl>();
    private ExeTelListAdapter telAdapter;
    @ViewInject(R.id.exe_beiqintxl)
    private ListView listview;

    /**
     * Court code from the "fybm" extra, sent as fydm with every directory request. It is null if
     * the extra is absent.
     */
    private String getFybm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contactlistactivity_layout);
        ViewUtils.inject(this);
        ScreenUtils.setTransparentStatusBar(this);
        initView();

        // Each branch below sets the title, starts the first load and sets up the list. The "exe"
        // and "txl" branches hide the right button that opens the search popup.
        final Intent intent = getIntent();
        falg = intent.getStringExtra("falg");
        getFybm = intent.getStringExtra("fybm");
        if ("exe".equals(intent.getStringExtra("falg"))) {
            mtitleTextView.setText("备勤电话");

            // The success callback notifies beiqinadapter, so that field has to be assigned by the
            // time the response is handled. It is assigned on the next line.
            initExebeiqinPhone(courtNumber);
            beiqinadapter = new ExebeiqinPhoneAdapter(this, beiqlist);
            mListView.setAdapter(beiqinadapter);
            beiqinadapter.notifyDataSetChanged();
            mRightButton.setVisibility(View.INVISIBLE);
        } else if ("txl".equals(intent.getStringExtra("falg"))) {
            mtitleTextView.setText("执行通讯录");
            // Region index 1 is the initial selection: its label is shown and number[1] is loaded,
            // replacing the court text set in initView.
            settextTextView.setText("已选：" + content[1]);
            Exetongxunl("", number[1]);

            // Builds the panel rows from content in array order, so row position i matches
            // content[i] and number[i].
            for (int i = 0; i < content.length; i++) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("string", content[i]);
                listItems.add(map);
            }

            ListAdapter adapter = new SimpleAdapter(this, listItems, R.layout.courtlistview_item, new String[]{"string"}, new int[]{R.id.court_name_itemtv});
            listview.setAdapter(adapter);

            // Example: tapping row 0 shows "已选：省高院", requests the directory with region code
            // number[0] = "1300B00", and hides the panel.
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    settextTextView.setText("已选：" + content[i]);
                    Exetongxunl("", number[i]);
                    linearLayout.setVisibility(View.GONE);
                }
            });
            mRightButton.setVisibility(View.INVISIBLE);
        } else {
            mtitleTextView.setText("通讯录");
            initData(courtNumber);
            listAdapter = new MailListAdapter(this, phoneList);
            mListView.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();
        }

        // Both pull callbacks only end the gesture, with codes that PullToRefreshLayout
        // interprets. No data is reloaded here.
        mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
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

    /**
     * Requests the first page, up to 20 rows, of the directory for region code fybm, filtered by
     * name xm; the callers here pass an empty name. The fydm value comes from the getFybm field,
     * not from an argument.
     */
    private void Exetongxunl(String xm, String fybm) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("xm", xm);//姓名
        params.addBodyParameter("pageSize", "20");
        params.addBodyParameter("curPage", "1");
        params.addBodyParameter("szdqdm", fybm);//1300B00 省 不同地区
        params.addBodyParameter("fydm", getFybm);
        params.addBodyParameter("zw", "");//职务

        Helper.Post("http://203.0.113.10/Api/index.php/home/apizxxt/getZxGjtxl", params, new OnHandleCallback() {

            @Override
            public void onSuccess(String json) {
                Log.i("TAg", json);
                // Replaces the previous region's rows rather than appending to them.
                telList.clear();
                ExezhixingTxlBean txlBean = Helper.jsonToBean(json, ExezhixingTxlBean.class);
                telList.addAll(txlBean.data);
                // A new adapter is set on mListView on each success, which also swaps out any duty
                // or general adapter attached before.
                telAdapter = new ExeTelListAdapter(MailListActivity.this, telList);
                mListView.setAdapter(telAdapter);

                // An empty result opens a non-cancelable dialog whose own button dismisses it,
                // with the empty list behind it.
                if (txlBean.data.size() == 0) {
                    promptDialog = new PromptDialog(MailListActivity.this);
                    promptDialog.setCancelable(false);
                    promptDialog.show();
                    promptDialog.setContent("暂无数据");
                    promptDialog.setButtonOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                        }
                    });
                }

                telAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String json) {
                Toast.makeText(MailListActivity.this, "加载失败，请稍后重试", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads the first page, up to 100 entries, of duty phones for court code fybm into beiqlist
     * and refreshes beiqinadapter. It runs from onCreate in "exe" mode and after each court pick
     * in that mode.
     */
    private void initExebeiqinPhone(String fybm) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("pageSize", "100");
        params.addBodyParameter("curPage", "1");
        params.addBodyParameter("fydm", fybm);

        Helper.Post("http://203.0.113.10/Api/index.php/home/apizxxt/getZxbq", params, new OnHandleCallback() {

            @Override
            public void onSuccess(String json) {
                beiqlist.clear();
                EexbeiqinphoneBean phoneBean = Helper.jsonToBean(json, EexbeiqinphoneBean.class);
                beiqlist.addAll(phoneBean.data);

                if (phoneBean.data.size() == 0) {
                    promptDialog = new PromptDialog(MailListActivity.this);
                    promptDialog.setCancelable(false);
                    promptDialog.show();
                    promptDialog.setContent("暂无数据");
                    promptDialog.setButtonOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                        }
                    });
                }

                beiqinadapter.notifyDataSetChanged();
                Log.i("TAG", json + "---备勤---");
            }

            @Override
            public void onFailure(String json) {
                Toast.makeText(MailListActivity.this, "加载失败，请稍后重试", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Wires the title-bar and panel buttons to onClick. The filter button is hidden, and the
     * selected-court label doubles as the control that opens court or region selection.
     */
    private void initView() {
        finishButton.setOnClickListener(this);
        shaixuanButton.setVisibility(View.GONE);
        // Default label for the court modes. The "txl" branch of onCreate replaces it with the
        // region label.
        settextTextView.setText("已选法院：" + cityString + "--" + courtnameString);
        shaixuanButton.setOnClickListener(this);
        settextTextView.setOnClickListener(this);
        mRightButton.setOnClickListener(this);
        goneBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_finish:
                this.finish();
                break;
            case R.id.settextcity_count:

                // In "txl" mode the label only reveals the region panel. The region request is
                // sent from the panel's item click.
                if ("txl".equals(falg)) {
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    // The popup receives this list, and the item listener reads beanlists.get(i)
                    // from the same instance. The rows the popup shows must therefore come from
                    // this list for position i to match.
                    final List<CourtNamebean.CourtName> beanlists = new LinkedList<CourtNamebean.CourtName>();
                    final CourtNameListPopWin cou = new CourtNameListPopWin(MailListActivity.this, beanlists);
                    cou.showPopupWindow(settextTextView);
                    cou.setDismissPop(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            cou.dismiss();
                        }
                    });
                    cou.setmRightListViewOnItem(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                            // Stores the picked code first, so the reload below and any later
                            // reload use it.
                            courtNumber = beanlists.get(i).fybm;
                            // substring(0, 2) keeps the first two characters of jc and needs jc to
                            // be at least that long.
                            settextTextView.setText("已选：" + beanlists.get(i).jc.substring(0, 2) + "--" + beanlists.get(i).fymc);
                            // Reloads whichever list the current mode shows. "txl" does not reach
                            // here, since it takes the branch above.
                            if ("exe".equals(falg)) {
                                initExebeiqinPhone(courtNumber);
                            } else {
                                initData(courtNumber);
                            }

                            cou.dismiss();
                        }
                    });
                }

                break;
            case R.id.titlebar_seclent:
                // The constructor shows the popup itself, anchored below the selected-court label,
                // so no reference to it is kept.
                new PopWindow(this, settextTextView);
                break;
            case R.id.gone_exe_linear:
                // Closes the region panel without changing the selection.
                linearLayout.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Loads the general phone list for court code fybm into phoneList and refreshes listAdapter.
     * The response is parsed before the old rows are cleared.
     */
    private void initData(String fybm) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("fybm", fybm);
        Helper.Post("http://203.0.113.10/Api/index.php/home/mpeople/dbphoneList", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                MailListDatabean databean = Helper.jsonToBean(json, MailListDatabean.class);
                phoneList.clear();
                phoneList.addAll(databean.data);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String json) {
                Toast.makeText(MailListActivity.this, "加载失败，请稍后重试", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Search popup over the general list. Its results replace phoneList, so they show through the
     * activity's listAdapter.
     */
    public class PopWindow extends PopupWindow implements View.OnClickListener {
        private Button disButton;
        private Button mButton;//查找
        private EditText keys;
        private LinearLayout mLayout;

        public PopWindow(Context mContext, View view) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = inflater.inflate(R.layout.search_key, null);

            mLayout = (LinearLayout) contentView.findViewById(R.id.hearing_linear_dialog);
            keys = (EditText) contentView.findViewById(R.id.hearing_edittext);
            mButton = (Button) contentView.findViewById(R.id.hearing_button);
            disButton = (Button) contentView.findViewById(R.id.search_dismiss);

            mLayout.setVisibility(View.VISIBLE);
            mButton.setOnClickListener(this);
            disButton.setOnClickListener(this);


            // Height and width are the full display size from the activity's window manager.
            int h = getWindowManager().getDefaultDisplay().getHeight();
            int w = getWindowManager().getDefaultDisplay().getWidth();
            setHeight(h);//这里决定了弹出位置
            // Focusable so the EditText can receive keyboard input.
            setFocusable(true);
            setOutsideTouchable(false);
            setContentView(contentView);
            setWidth(w);
            //防止布局随着键盘改变
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            // Each setSoftInputMode call replaces the stored mode, so ADJUST_RESIZE is the one
            // that applies.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            update();
            showAsDropDown(view);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.hearing_button:
                    RequestParams params = new RequestParams();
                    // Searches by the trimmed keyword alone; the selected court does not narrow
                    // it. An empty keyword is still sent.
                    params.addBodyParameter("name", keys.getText().toString().trim());
                    params.addBodyParameter("sign", HttpUtil.sign);
                    Helper.Post("http://203.0.113.10/Api/index.php/home/mpeople/serchdbphoneList", params, new OnHandleCallback() {
                        @Override
                        public void onSuccess(String json) {
                            MailListDatabean databean = Helper.jsonToBean(json, MailListDatabean.class);
                            phoneList.clear();
                            phoneList.addAll(databean.data);

                            // An empty result leaves the general list empty, with only this toast
                            // to explain it.
                            if (databean.data.size() == 0) {
                                Toast.makeText(MailListActivity.this, "无查找数据，请换关键字", Toast.LENGTH_LONG).show();
                            }

                            listAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(String json) {
                            Toast.makeText(MailListActivity.this, "查找失败，请稍后重试", Toast.LENGTH_LONG).show();
                        }
                    });
                    // Dismisses right after sending, so the response updates the activity's list
                    // after the popup is gone.
                    dismiss();
                    break;
                case R.id.search_dismiss:
                    dismiss();
                    break;
            }
        }
    }
}
