/*
 * Shows a searchable, paged list of judgment documents fetched by POST, with a filter panel for
 * case type, court, case number, closing-date range and keyword. onCreate injects the views, shows
 * the loading overlay, requests the unfiltered first page (initData) and the court groups
 * (GetNotice), and binds adapters to three shared lists: listdata for results, list for court
 * groups on the left, and beanlist for the chosen group's courts on the right. Filter actions
 * store caseType and court in fields and reset the startIndex/endIndex window to 0..20 before
 * calling selectinfo, which replaces listdata. Load-more reuses those fields and appends the next
 * 20-row page, and tapping a result opens a web view for that row's DocumentId.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.soltenia.android.judge.pickerview.TimePickerViewString;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.CourtNameAdapter;
import com.soltenia.android.provincialhighcourt.adapter.CourtNamekaitingAdapter;
import com.soltenia.android.provincialhighcourt.adapter.JudgmentdocumentAdapter;
import com.soltenia.android.provincialhighcourt.bean.BookListbean;
import com.soltenia.android.provincialhighcourt.bean.CourtNamebean;
import com.soltenia.android.provincialhighcourt.bean.GetNoticebean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Verdictdocument_Activity extends FragmentActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * courtadapter draws the court groups in the left list. courtnameadapter draws the courts of
     * one group in the right list and is replaced each time a group is tapped.
     */
    private CourtNamekaitingAdapter courtadapter;
    private CourtNameAdapter courtnameadapter;
    /**
     * Codes passed to refreshFinish and loadmoreFinish of PullToRefreshLayout. They are public
     * static but not final, so reassigning them changes what every later finish call reports.
     */
    public static int SUCCEED = 0;
    public static int FAIL = 1;
    /**
     * The ViewInject fields below stay null until ViewUtils.inject runs in onCreate, so every
     * method that touches them has to run after that call.
     */
    @ViewInject(R.id.titlebar_textview)
    private TextView mTitleTextView;
    @ViewInject(R.id.csd_overtime_edit)
    private TextView overTimeEditText;
    @ViewInject(R.id.csd_starttime_edit)
    private TextView starTimeEditText;
    @ViewInject(R.id.anjian_type_button)
    private Button anjianType;
    @ViewInject(R.id.shenli_fayuan_button)
    private Button shenliFayuan;
    @ViewInject(R.id.csd_content_edittext)
    private EditText ContentEditText;
    @ViewInject(R.id.title_xialabutton)
    private Button titleButton;
    @ViewInject(R.id.search_linearlayout_two)
    private LinearLayout mLinearLayout;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRightButton;
    @ViewInject(R.id.titlebar_finish)
    private ImageButton finishButton;
    @ViewInject(R.id.anjian_type_listview)
    private ListView mListView;
    @ViewInject(R.id.caipan_fayuan_layout)
    private LinearLayout fayuanLayout;
    @ViewInject(R.id.caipan_search_btns)
    private Button mSearchOkButton;
    @ViewInject(R.id.rightlistview_caipan)
    private ListView fayuanrightListView;
    @ViewInject(R.id.leftlistview_caipan)
    private ListView fayuanleftListView;
    @ViewInject(R.id.caipan_books_layoutid)
    private LinearLayout layout;
    @ViewInject(R.id.csd_anhao_edittext)
    private EditText aHEditText;
    @ViewInject(R.id.caipan_book_gonebtn)
    private Button mGoneButton;
    @ViewInject(R.id.caopbooks_number)
    private TextView setNumber;
    @ViewInject(R.id.beingloading_layout)
    private LinearLayout beingloadedLayout;
    @ViewInject(R.id.beingloaded_icon_imageview)
    private ImageView refreshingView;
    @ViewInject(R.id.beingloaded_icon_textview)
    private TextView statetTextView;
    @ViewInject(R.id.execut_refresh_view)
    private PullToRefreshLayout pullToRefreshLayout;
    private RotateAnimation refreshingAnimation;
    public JudgmentdocumentAdapter adapter;
    @ViewInject(R.id.LawsuitFragment_listview)
    private ListView mListViews;
    /**
     * caseType and court stay null until the user picks a type or a court. selectinfo and
     * load-more send whatever they hold. number keeps the total count from the first successful
     * initData and is null before that.
     */
    private String caseType;
    private String court;
    private String number;
    /**
     * Backs the result list. initData and selectinfo clear and refill it, and load-more appends to
     * it. The item click handler indexes it by list position, so it must match what the adapter
     * shows.
     */
    public List<BookListbean.BookList> listdata = new LinkedList<BookListbean.BookList>();
    /**
     * Court groups from GetNotice. Each group carries its courts in fy_data, which are copied into
     * beanlist when the group is shown.
     */
    private List<GetNoticebean.GetNotice> list = new LinkedList<GetNoticebean.GetNotice>();
    private List<CourtNamebean.CourtName> beanlist = new LinkedList<CourtNamebean.CourtName>();
    /**
     * Case-type choices. typeItems is built from this array in the same order, so a tapped
     * position in mListView is also an index into it.
     */
    public String[] typestring = new String[]{"全部", "民事", "刑事", "行政", "执行", "赔偿", "商事", "海事海商", "申诉", "知识产权", "其他"};
    /**
     * One map per type with the single key "string", which SimpleAdapter binds to
     * court_name_itemtv.
     */
    private List<Map<String, String>> typeItems = new ArrayList<>();
    /**
     * Rebuilt by initTimeOne on each date-field tap, so it must be built before pvTime.show() is
     * called.
     */
    private TimePickerViewString pvTime;
    /**
     * This is the row window sent to the server. Filters reset it to 0..20, and each successful
     * load-more moves endIndex up by 20. For example, the first load-more asks for 21..40 and the
     * next one asks for 41..60.
     */
    private int startIndex = 0;
    private int endIndex = 20;
    /**
     * True while the filter panel (layout) is hidden. Every branch that hides or shows the panel
     * updates this flag with it.
     */
    private boolean layoutHidden = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caseinquiry_layouts);
        // This must come before initView and ainimal, which dereference the injected views.
        ViewUtils.inject(this);
        ScreenUtils.setTransparentStatusBar(this);
        initView();
        // The overlay and spinner are set up before the first request, so they are visible until a
        // reply hides them or marks them failed.
        ainimal();
        initData();
        initMoreData();
        adapter = new JudgmentdocumentAdapter(this, listdata);
        adapter.notifyDataSetChanged();
        mListViews.setAdapter(adapter);
        GetNotice();
        // The types are added in array order so that a list position maps straight back to
        // typestring.
        for (int i = 0; i < typestring.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("string", typestring[i]);
            typeItems.add(map);
        }
        ListAdapter listAdapter = new SimpleAdapter(this, typeItems, R.layout.courtlistview_item,
                new String[]{"string"}, new int[]{R.id.court_name_itemtv});
        mListView.setAdapter(listAdapter);
        // The left list starts empty and fills when GetNotice replies and notifies courtadapter.
        courtadapter = new CourtNamekaitingAdapter(this, list);
        fayuanleftListView.setAdapter(courtadapter);
        fayuanleftListView.setOnItemClickListener(this);
        courtadapter.notifyDataSetChanged();
        courtnameadapter = new CourtNameAdapter(this, beanlist);
        fayuanrightListView.setAdapter(courtnameadapter);
        courtnameadapter.notifyDataSetChanged();
        // A tapped row's position indexes listdata, and that row's DocumentId goes to the web view
        // as the "id" extra.
        mListViews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(Verdictdocument_Activity.this, LitigationInfo_WebView.class);
                intent.putExtra("id", listdata.get(position).DocumentId);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        // Sets the title, hides the right title-bar button and turns the title drop-down button
        // into the filter toggle. All plain buttons and both date fields are routed to onClick.
        mTitleTextView.setText("裁判文书");
        mRightButton.setVisibility(View.GONE);
        titleButton.setVisibility(View.VISIBLE);
        titleButton.setText("筛选");
        mLinearLayout.setVisibility(View.VISIBLE);
        titleButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        anjianType.setOnClickListener(this);
        shenliFayuan.setOnClickListener(this);
        mGoneButton.setOnClickListener(this);
        mSearchOkButton.setOnClickListener(this);
        starTimeEditText.setOnClickListener(this);
        overTimeEditText.setOnClickListener(this);
        // 选中右侧法院后，按案件类型和该法院重新筛选
        fayuanrightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter keeps the highlighted row. notifyDataSetInvalidated makes the list
                // redraw so the highlight moves.
                courtnameadapter.setSelectedPosition(position);
                courtnameadapter.notifyDataSetInvalidated();
                // fybm1 of the chosen court becomes the stored court. caseType keeps its earlier
                // value, which is null if no type was picked.
                court = beanlist.get(position).fybm1;
                startIndex = 0;
                endIndex = 20;
                // The typed case number, dates and keyword are not sent here. Load-more later
                // reads them from the fields anyway.
                selectinfo(caseType, court, "", "", "", "");
                layout.setVisibility(View.GONE);
                layoutHidden = true;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes typestring directly, so "全部" at position 0 is sent as a
                // type like any other. The request sends an empty court, and the court field is
                // cleared to match for later searches and load-more.
                caseType = typestring[position];
                court = "";
                startIndex = 0;
                endIndex = 20;
                selectinfo(caseType, "", "", "", "", "");
                // After a type is chosen, the panel switches to the court tab.
                shenlifayuan();
                layout.setVisibility(View.GONE);
                layoutHidden = true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.anjian_type_button:
                anjianType();
                break;
            case R.id.shenli_fayuan_button:
                shenlifayuan();
                break;
            case R.id.caipan_book_gonebtn:
                layout.setVisibility(View.GONE);
                layoutHidden = true;
                break;
            case R.id.csd_starttime_edit:
                // Each tap rebuilds the picker with the target field's flag before showing it.
                initTimeOne("start");
                pvTime.show();
                break;
            case R.id.csd_overtime_edit:
                initTimeOne("end");
                pvTime.show();
                break;
            case R.id.caipan_search_btns:
                layout.setVisibility(View.GONE);
                layoutHidden = true;
                startIndex = 0;
                endIndex = 20;
                // Sends the stored caseType and court along with the typed fields. The case number
                // and keyword are trimmed, and the dates go as shown in the fields: yyyy-MM-dd, or
                // empty if never picked.
                selectinfo(caseType, court, aHEditText.getText().toString().trim(), starTimeEditText.getText().toString(),
                        overTimeEditText.getText().toString(), ContentEditText.getText().toString().trim());
                break;
            case R.id.title_xialabutton:
                // layoutHidden is true while the filter panel is hidden; each branch flips the
                // panel and the flag together.
                if (layoutHidden) {
                    layout.setVisibility(View.VISIBLE);
                    layoutHidden = false;
                } else {
                    layout.setVisibility(View.GONE);
                    layoutHidden = true;
                }
                break;
            case R.id.titlebar_finish:
                finish();
                break;
        }
    }

    /**
     * Switches the panel to the type tab. The active tab gets a white background and the main text
     * color, and the other tab gets a grey background and the secondary color. shenlifayuan does
     * the mirror image.
     */
    private void anjianType() {
        mListView.setVisibility(View.VISIBLE);
        fayuanLayout.setVisibility(View.GONE);
        anjianType.setTextColor(this.getResources().getColor(R.color.maintextcolor));
        anjianType.setBackgroundColor(0xffffffff);
        shenliFayuan.setTextColor(this.getResources().getColor(R.color.sectextcolor));
        shenliFayuan.setBackgroundColor(0xfff9f9f9);
    }

    private void shenlifayuan() {
        shenliFayuan.setTextColor(this.getResources().getColor(R.color.maintextcolor));
        shenliFayuan.setBackgroundColor(0xffffffff);
        fayuanLayout.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        anjianType.setTextColor(this.getResources().getColor(R.color.sectextcolor));
        anjianType.setBackgroundColor(0xfff9f9f9);
    }

    /**
     * 设置部分文字颜色
     */
    private void SettextColore(String numString1, String numberString2) {
        // Each count is found by indexOf in the composed sentence, and a span from that index to
        // its end is colored. SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at a span's end take its
        // color.
        String text = "总共公开了" + numString1 + "条文书—— 符合搜索条件的共有" + numberString2 + "条文书";
        int fstart = text.indexOf(numString1);
        int fend = fstart + numString1.length();
        int fstart1 = text.indexOf(numberString2);
        int fend1 = fstart1 + numberString2.length();
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maintextcolor)), fstart, fend,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maintextcolor)), fstart1, fend1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        setNumber.setText(style);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tapped group's courts replace beanlist, and a new CourtNameAdapter is bound, so the
        // right list starts without a highlighted court. The court filter changes only when a
        // court is tapped on the right.
        beanlist.clear();
        beanlist.addAll(list.get(position).fy_data);
        courtnameadapter = new CourtNameAdapter(this, beanlist);
        fayuanrightListView.setAdapter(courtnameadapter);
        courtnameadapter.notifyDataSetChanged();
        courtadapter.setSelectedPosition(position);
        courtadapter.notifyDataSetInvalidated();
    }

    /**
     * Posts only the sign. On success, the groups are appended and the first group's courts are
     * preloaded, so the right list is not empty before any group is tapped. A failure is ignored
     * and both lists stay empty.
     */
    private void GetNotice() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        Helper.Post(HttpUtil.GetNotice, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                GetNoticebean bean = Helper.jsonToBean(json, GetNoticebean.class);
                list.addAll(bean.data);
                courtadapter.notifyDataSetChanged();
                if (!list.isEmpty()) {
                    beanlist.addAll(list.get(0).fy_data);
                }
                courtnameadapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String json) {
            }
        });
    }

    /**
     * startIndex and endIndex are taken from the paging fields, which callers reset before each filter.
     */
    private void selectinfo(String type, String court, String ah, String startTime, String endTime, String key) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("AJLB", type);
        params.addBodyParameter("CBFY", court);
        params.addBodyParameter("AH", ah);
        params.addBodyParameter("JARQStart", startTime);
        params.addBodyParameter("JARQEnd", endTime);
        params.addBodyParameter("Key", key);
        params.addBodyParameter("startIndex", String.valueOf(startIndex));
        params.addBodyParameter("endIndex", String.valueOf(endIndex));
        Helper.Post(HttpUtil.searchJudgmentBookList, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // "Data" holds a JSON string. It is parsed once into the bean and again below
                    // to read "remain".
                    BookListbean bean = Helper.jsonToBean(object.getString("Data"), BookListbean.class);
                    listdata.clear();
                    listdata.addAll(bean.objectdata);
                    // The filtered count from "remain" is shown as the second number. The first
                    // number is the total kept from initData, or "" if that never succeeded.
                    String number1 = new JSONObject(object.getString("Data")).getString("remain");
                    SettextColore(number != null ? number : "", number1);
                    // Unlike initData and load-more, the reply's state field is not checked here.
                    beingloadedLayout.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String json) {
                // The failure icon and message are shown over the list, and listdata keeps its
                // previous rows.
                refreshingView.clearAnimation();
                beingloadedLayout.setVisibility(View.VISIBLE);
                refreshingView.setVisibility(View.VISIBLE);
                refreshingView.setImageResource(R.drawable.load_failed);
                statetTextView.setText("筛选加载失败!!!");
            }
        });
    }

    /**
     * Requests the unfiltered first page, with every filter empty and the current window, which is
     * 0..20 when called from onCreate.
     */
    public void initData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("AJLB", "");
        params.addBodyParameter("CBFY", "");
        params.addBodyParameter("AH", "");
        params.addBodyParameter("JARQStart", "");
        params.addBodyParameter("JARQEnd", "");
        params.addBodyParameter("Key", "");
        params.addBodyParameter("startIndex", String.valueOf(startIndex));
        params.addBodyParameter("endIndex", String.valueOf(endIndex));
        Helper.Post(HttpUtil.searchJudgmentBookList, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // State "0" means the server refused. Its info text is shown and the overlay
                    // stays up.
                    if ("0".equals(object.getString("state"))) {
                        refreshingView.clearAnimation();
                        refreshingView.setImageResource(R.drawable.refresh_failed);
                        statetTextView.setText(object.getString("info"));
                    } else {
                        BookListbean bean = Helper.jsonToBean(object.getString("Data"), BookListbean.class);
                        listdata.clear();
                        listdata.addAll(bean.objectdata);
                        refreshingView.clearAnimation();
                        refreshingView.setVisibility(View.GONE);
                        beingloadedLayout.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        JSONObject oj = new JSONObject(object.getString("Data"));
                        // The unfiltered "remain" count is kept in number, so later filter results
                        // can show it as the total.
                        number = oj.getString("remain");
                        SettextColore(number, number);
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON, or lacks a field, is shown as a load
                    // failure.
                    e.printStackTrace();
                    refreshingView.clearAnimation();
                    refreshingView.setImageResource(R.drawable.load_failed);
                    statetTextView.setText("加载失败!!!");
                }
            }

            @Override
            public void onFailure(String json) {
                refreshingView.clearAnimation();
                refreshingView.setImageResource(R.drawable.load_failed);
                statetTextView.setText("加载失败!!!");
            }
        });
    }

    /**
     * Shows the loading overlay with a spinning icon. Only a successful load, filter or load-more
     * hides it; failures keep it up with a failure icon.
     */
    public void ainimal() {
        beingloadedLayout.setBackgroundColor(getResources().getColor(R.color.sectextcolor));
        beingloadedLayout.setVisibility(View.VISIBLE);
        // The rotating animation resource is cast to RotateAnimation. A linear interpolator keeps
        // the spin at a steady speed.
        refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.rotating);
        LinearInterpolator lir = new LinearInterpolator();
        refreshingAnimation.setInterpolator(lir);
        refreshingView.startAnimation(refreshingAnimation);
        refreshingView.setImageResource(R.drawable.refreshing);
        statetTextView.setText("正在加载…");
    }

    private void initMoreData() {
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down sends no request; it only ends the refresh state with SUCCEED.
                pullToRefreshLayout.refreshFinish(SUCCEED);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                RequestParams params = new RequestParams();
                params.addBodyParameter("sign", HttpUtil.sign);
                // The stored caseType and court are reused with the current text fields. Unlike
                // the search button, the case number and keyword are not trimmed here.
                params.addBodyParameter("AJLB", caseType);
                params.addBodyParameter("CBFY", court);
                params.addBodyParameter("AH", aHEditText.getText().toString());
                params.addBodyParameter("JARQStart", starTimeEditText.getText().toString());
                params.addBodyParameter("JARQEnd", overTimeEditText.getText().toString());
                params.addBodyParameter("Key", ContentEditText.getText().toString());
                // The page starts right after the last requested row. With endIndex 20, this asks
                // for 21..40.
                params.addBodyParameter("startIndex", String.valueOf(endIndex + 1));
                // Grows only when the reply succeeds, so a failed page is asked for again.
                final int nextEnd = endIndex + 20;
                params.addBodyParameter("endIndex", String.valueOf(nextEnd));
                Helper.Post(HttpUtil.searchJudgmentBookList, params, new OnHandleCallback() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            // On a refusal, the load-more spinner ends with FAIL and endIndex
                            // stays where it was.
                            if ("0".equals(object.getString("state"))) {
                                pullToRefreshLayout.loadmoreFinish(FAIL);
                                refreshingView.clearAnimation();
                                refreshingView.setImageResource(R.drawable.refresh_failed);
                                statetTextView.setText(object.getString("info"));
                            } else {
                                BookListbean bean = Helper.jsonToBean(object.getString("Data"), BookListbean.class);
                                // New rows are appended, not replaced, and only then is the window
                                // advanced to nextEnd.
                                listdata.addAll(bean.objectdata);
                                endIndex = nextEnd;
                                refreshingView.clearAnimation();
                                refreshingView.setVisibility(View.GONE);
                                beingloadedLayout.setVisibility(View.GONE);
                                adapter.notifyDataSetChanged();
                                pullToRefreshLayout.loadmoreFinish(SUCCEED);
                            }
                        } catch (JSONException e) {
                            // A parse error ends load-more with FAIL and leaves endIndex
                            // unchanged.
                            e.printStackTrace();
                            pullToRefreshLayout.loadmoreFinish(FAIL);
                        }
                    }

                    @Override
                    public void onFailure(String json) {
                        pullToRefreshLayout.loadmoreFinish(FAIL);
                        refreshingView.clearAnimation();
                        refreshingView.setImageResource(R.drawable.load_failed);
                        statetTextView.setText("加载失败!!!");
                    }
                });
            }
        });
    }

    /**
     * Builds a year-month-day picker that opens on today, does not wrap around and can be
     * cancelled. falgs picks the target field: "start" writes the start field, and any other value
     * writes the end field.
     */
    private void initTimeOne(final String falgs) {
        pvTime = new TimePickerViewString(this, TimePickerViewString.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerViewString.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, String shangxia) {
                if ("start".equals(falgs)) {
                    starTimeEditText.setText(getTimeOne(date));
                } else {
                    overTimeEditText.setText(getTimeOne(date));
                }
            }
        });
    }

    /**
     * Formats the date as yyyy-MM-dd using the device's default time zone. A new formatter is
     * created on each call.
     */
    public String getTimeOne(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
