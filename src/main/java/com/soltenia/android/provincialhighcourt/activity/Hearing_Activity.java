/*
 * Lists hearing notices from HttpUtil.GetNoticeTZList and lets the user search them by keyword.
 * onCreate loads a first page with a fixed key. The title-bar button toggles a search panel whose
 * button sends the typed keyword. Both requests share one list and adapter, and a reply whose
 * "state" is "0" only shows its "info" text. Tapping a row opens SeeCaseinfo_Activity with that
 * notice's id and the detail URL.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.Hearing_Adapter;
import com.soltenia.android.provincialhighcourt.bean.HearingDatabean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 听证
 */
public class Hearing_Activity extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    @ViewInject(R.id.titlebar_finish)
    private ImageButton finishButton;
    @ViewInject(R.id.titlebar_textview)
    private TextView mtitleTextView;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRightButton;
    @ViewInject(R.id.title_xialabutton)
    private Button mButton;
    @ViewInject(R.id.hearing_edittext)
    private EditText mEditText;
    @ViewInject(R.id.hearing_button)
    private Button select_btn;
    @ViewInject(R.id.hearing_linear_dialog)
    private LinearLayout layout;
    @ViewInject(R.id.hearing_listview)
    private ListView mListView;
    @ViewInject(R.id.prompt_textview)
    private TextView protmpTextView;

    /**
     * Single data source for the adapter and onItemClick; each successful reply replaces its
     * contents.
     */
    private List<HearingDatabean.HearingData> list = new LinkedList<HearingDatabean.HearingData>();
    /**
     * Tracks the search panel: true means hidden, matching GONE being set whenever the panel is
     * closed.
     */
    private boolean layoutHidden = true;
    private Hearing_Adapter adapter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hearing_layout);
        ViewUtils.inject(this);
        ScreenUtils.setTransparentStatusBar(this);
        initView();
        SelectInfo();
        adapter = new Hearing_Adapter(this, list, R.layout.hearing_item);
        mListView.setAdapter(adapter);
    }

    private void initView() {
        mtitleTextView.setText("听证公告");
        mRightButton.setVisibility(View.GONE);
        mButton.setVisibility(View.VISIBLE);
        finishButton.setOnClickListener(this);
        mButton.setOnClickListener(this);
        select_btn.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_xialabutton:
                if (layoutHidden == true) {
                    layout.setVisibility(View.VISIBLE);
                    layoutHidden = false;
                } else if (layoutHidden == false) {
                    layout.setVisibility(View.GONE);
                    layoutHidden = true;
                }
                break;
            case R.id.titlebar_finish:
                finish();
                break;
            case R.id.hearing_button:
                // With a keyword, old results are cleared and the panel closed before the request.
                // With an empty box, the list is kept and SelectInfos reopens the panel with a
                // prompt.
                if (!TextUtils.isEmpty(mEditText.getText().toString().trim())) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    layout.setVisibility(View.GONE);
                    layoutHidden = true;
                }
                SelectInfos();
                break;

            default:
                break;
        }

    }

    /*
     * 听证公告列表
     */
    private void SelectInfo() {
        // Initial load, requesting indices 0 to 10 for the fixed key. The dialog blocks the screen
        // until either callback dismisses it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.setMessage("正在加载……");
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("key", "杭州");
        params.addBodyParameter("startIndex", "0");
        params.addBodyParameter("endIndex", "10");
        Helper.Post(HttpUtil.GetNoticeTZList, params, new OnHandleCallback() {

            @Override
            public void onSuccess(String json) {
                try {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // A "state" of "0" leaves the current list untouched and shows the server's
                    // "info". Any other state is parsed as HearingDatabean and replaces the list.
                    // A JSON parse error is only logged, so the list stays as it was.
                    JSONObject js = new JSONObject(json);
                    if ("0".equals(js.getString("state"))) {
                        Toast.makeText(Hearing_Activity.this,
                                js.getString("info"), Toast.LENGTH_LONG).show();
                    } else {
                        HearingDatabean hearingDatabean = Helper.jsonToBean(json,
                                HearingDatabean.class);
                        list.clear();
                        list.addAll(hearingDatabean.objectdata);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String json) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /*
     * 搜索听证公告
     */
    private void SelectInfos() {
        // The dialog is shown first even for an empty keyword, and that branch closes it again
        // right away.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.setMessage("正在加载……");
        if (TextUtils.isEmpty(mEditText.getText().toString().trim())) {
            layout.setVisibility(View.VISIBLE);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            Toast.makeText(Hearing_Activity.this, "请输入关键字", Toast.LENGTH_LONG).show();
        } else {
            RequestParams params = new RequestParams();
            params.addBodyParameter("sign", HttpUtil.sign);
            params.addBodyParameter("key", mEditText.getText().toString()
                    .trim());
            params.addBodyParameter("startIndex", "0");
            // Searches ask for indices 0 to 50, a wider range than the first load.
            params.addBodyParameter("endIndex", "50");
            Helper.Post(HttpUtil.GetNoticeTZList, params, new OnHandleCallback() {

                @Override
                public void onSuccess(String json) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // Only the "0" state returns early. If the reply is not valid JSON, the error
                    // is logged and parsing into HearingDatabean still runs.
                    try {
                        JSONObject js = new JSONObject(json);
                        if ("0".equals(js.getString("state"))) {
                            Toast.makeText(Hearing_Activity.this,
                                    js.getString("info"), Toast.LENGTH_LONG).show();
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HearingDatabean hearingDatabean = Helper.jsonToBean(json,
                            HearingDatabean.class);
                    list.clear();
                    list.addAll(hearingDatabean.objectdata);
                    // An empty result swaps the list for the prompt text and a non-empty one
                    // restores the list, so visibility follows the latest search.
                    if (list.size() == 0) {
                        protmpTextView.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    } else {
                        protmpTextView.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    // Clearing the box after success means pressing search again without typing
                    // hits the empty-keyword branch.
                    mEditText.setText("");
                }

                @Override
                public void onFailure(String json) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position indexes straight into list, which matches the adapter's rows since both use
        // the same list. "falg" is passed as "888" along with the notice id and the detail URL,
        // and the title is fixed.
        Intent intent = new Intent();
        intent.setClass(Hearing_Activity.this, SeeCaseinfo_Activity.class);
        intent.putExtra("id", list.get(position).NoticeTZId);
        intent.putExtra("url", HttpUtil.GetNoticeTZInfo);
        intent.putExtra("title", "听证公告详情");
        intent.putExtra("falg", "888");
        startActivity(intent);
    }
}
