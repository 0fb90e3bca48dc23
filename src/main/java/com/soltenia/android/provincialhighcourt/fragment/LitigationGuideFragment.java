/*
 * Lists judgment documents from searchJudgmentBookList and opens a chosen one in
 * LitigationInfo_WebView by its DocumentId. onActivityCreated shows the loading layout with a
 * spinning icon, requests entries 1 to 20 with every filter empty, and binds the adapter to the
 * shared list. selectinfo repeats the query with filters supplied by the caller, again for entries
 * 1 to 20. Both responses refill list in place and then notify the adapter, and the loading layout
 * also serves as the status area for errors and empty results.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.LitigationInfo_WebView;
import com.soltenia.android.provincialhighcourt.adapter.JudgmentdocumentAdapter;
import com.soltenia.android.provincialhighcourt.bean.BookListbean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
*判决书列表界面
 */
public class LitigationGuideFragment extends Fragment implements AdapterView.OnItemClickListener
{
    @ViewInject(R.id.judg_listview)
    public ListView mListView;
    public JudgmentdocumentAdapter adapter;
    /**
     * Backing list of the adapter; it is cleared and refilled in place, and onItemClick indexes it
     * by row position.
     */
    public List<BookListbean.BookList> list=new LinkedList<>();
    @ViewInject(R.id.beingloaded_icon_imageview)
    public ImageView refreshingView;
    /**
     * Rebuilt on every ainimal call; clearAnimation on refreshingView is what stops it.
     */
    public RotateAnimation refreshingAnimation;
    @ViewInject(R.id.judg_beingload)
    public LinearLayout beingloadedLayout;
    @ViewInject(R.id.beingloaded_icon_textview)
    public TextView statetTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view=inflater.inflate(R.layout.judgmentdoc_listview,container,false);
        // Injection must happen here, before onActivityCreated reads any of the annotated views.
        ViewUtils.inject(this,view);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
       // Shows the loading state before the request is sent, so the spinner runs while it is
       // pending.
       ainimal();
        initData();
        // The adapter is given the same list object that the response callbacks fill.
        adapter=new JudgmentdocumentAdapter(getActivity(),list);
        adapter.notifyDataSetChanged();
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }

    public void initData()
    {
        RequestParams params=new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("AJLB","");
        params.addBodyParameter("CBFY","");
        params.addBodyParameter("AH","");
        params.addBodyParameter("JARQStart","");
        params.addBodyParameter("JARQEnd","");
        params.addBodyParameter("Key","");
        // Indexes 1 to 20 request the first 20 entries; neither query in this class asks for a
        // later range.
        params.addBodyParameter("startIndex","1");
        params.addBodyParameter("endIndex","20");

        Helper.Post(HttpUtil.searchJudgmentBookList, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String content) {
                try
                {
                    JSONObject obj=new JSONObject(content);
                    //state为0时显示接口返回的错误信息
                    if("0".equals(obj.getString("state")))
                    {
                        // On state 0 the layout stays visible with the failed icon and the
                        // server's info text, and the list is left as it was.
                        refreshingView.clearAnimation();
                        refreshingView.setImageResource(R.drawable.refresh_failed);
                        statetTextView.setText(obj.getString("info"));
                    }
                    else
                    {
                        // Any other state value parses Data; the loading layout is hidden even
                        // when objectdata is empty.
                        BookListbean bean=Helper.jsonToBean(obj.getString("Data"),BookListbean.class);
                        list.clear();
                        list.addAll(bean.objectdata);
                        refreshingView.clearAnimation();
                        refreshingView.setVisibility(View.GONE);
                        beingloadedLayout.setVisibility(View.GONE);

                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e)
                {
                    // A JSONException, such as a missing state, info or Data key, is only printed,
                    // and the views keep whatever state they had reached.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String content) {
                refreshingView.clearAnimation();
                refreshingView.setImageResource(R.drawable.load_failed);
                statetTextView.setText("加载失败!!!");
            }
        });

    }
    public void ainimal()
    {
        // Resets the loading layout to its visible, spinning state with the loading text, which
        // also undoes an earlier failed icon or message.
        beingloadedLayout.setVisibility(View.VISIBLE);
        //开始加载的动画并显示
        refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.rotating);
        LinearInterpolator lir = new LinearInterpolator();
        refreshingAnimation.setInterpolator(lir);
        refreshingView.startAnimation(refreshingAnimation);
        refreshingView.setImageResource(R.drawable.refreshing);
        statetTextView.setText("正在加载…");
    }

    //按筛选条件重新查询判决书列表
    public void selectinfo(String type,String court,String ah,String staTime,String endTime,String key)
    {
        // Clears the rows first so old results vanish while the filtered query runs.
        list.clear();
        adapter.notifyDataSetChanged();
        RequestParams params=new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("AJLB",type);
        params.addBodyParameter("CBFY",court);
        params.addBodyParameter("AH",ah);
        params.addBodyParameter("JARQStart",staTime);
        params.addBodyParameter("JARQEnd",endTime);
        params.addBodyParameter("Key",key);
        params.addBodyParameter("startIndex","1");
        params.addBodyParameter("endIndex","20");
        Helper.Post(HttpUtil.searchJudgmentBookList, params, new OnHandleCallback() {
            @Override
            public void onSuccess(String content) {
                try
                {
                    JSONObject obj=new JSONObject(content);
                    // Unlike initData, this response is not checked for state; Data is parsed
                    // directly.
                    BookListbean bean=Helper.jsonToBean(obj.getString("Data"),BookListbean.class);
                    list.clear();
                    list.addAll(bean.objectdata);
                    // An empty result reuses the loading layout to show a not-found message with
                    // the failed icon.
                    if(list.size()==0)
                    {
                        beingloadedLayout.setVisibility(View.VISIBLE);
                        refreshingView.clearAnimation();
                        refreshingView.setImageResource(R.drawable.load_failed);
                        statetTextView.setText("没有您查找的内容！！！");
                    }
                    else
                    {
                        beingloadedLayout.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse errors and network failures show the same filter-failed status; both
                    // make the layout and icon visible again, because an earlier successful load
                    // hid them.
                    refreshingView.clearAnimation();
                    beingloadedLayout.setVisibility(View.VISIBLE);
                    refreshingView.setVisibility(View.VISIBLE);
                    refreshingView.setImageResource(R.drawable.load_failed);
                    statetTextView.setText("筛选加载失败!!!");
                }
            }

            @Override
            public void onFailure(String content) {
                refreshingView.clearAnimation();
                beingloadedLayout.setVisibility(View.VISIBLE);
                refreshingView.setVisibility(View.VISIBLE);
                refreshingView.setImageResource(R.drawable.load_failed);
                statetTextView.setText("筛选加载失败!!!");
            }
        });
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent=new Intent();
        intent.setClass(getActivity(), LitigationInfo_WebView.class);
        // position indexes list directly; that entry's DocumentId goes to the web view as the id
        // extra.
        intent.putExtra("id",list.get(position).DocumentId);
        startActivity(intent);
    }
}
