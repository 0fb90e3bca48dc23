/*
 * Shows image news as an auto-advancing banner above a paged, pull-to-load list. initViews injects
 * the views, registers the page and pull listeners, requests the banner items and binds the list
 * adapter; loadData shows the loading frame and fetches the first list page, and each load-more
 * fetches the next. A single-thread scheduler runs ScrollTask every five seconds to step
 * currentItem, and mMyHandler applies that index to the ViewPager on the handler's thread. onStart
 * restarts that scheduler and onStop shuts it down. Tapping a row opens CourtLayoutWebview with
 * that item's fields.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.judge.entity.AdvPhotobean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.CourtLayoutWebview;
import com.soltenia.android.provincialhighcourt.adapter.PhotoNewsAdapter;
import com.soltenia.android.provincialhighcourt.adnewsphoto.ViewPagerAdapter;
import com.soltenia.android.provincialhighcourt.bean.NewsPhotonewsBean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotonewsFragment extends LazyFragments implements AdapterView.OnItemClickListener {
    @ViewInject(R.id.viewPager)
    private ViewPager mViewPager; // 广播形式展现的视图
    /**
     * Banner items; ScrollTask and updateIntroAndDot take indices modulo its size, and when it is
     * empty ScrollTask does nothing and updateIntroAndDot sets no title.
     */
    public List<AdvPhotobean.AdvPhoto> advlist = new ArrayList<>();
    @ViewInject(R.id.tv_intro)
    private TextView mIntroTv; // 滑动视图下面的标题
    @ViewInject(R.id.photonews_listview)
    private ListView mListView; // 列表形式的图片新闻
    @ViewInject(R.id.position_tv)
    private TextView positionTv; //位置
    @ViewInject(R.id.allposition_numtv)
    private TextView allPositioTextView;
    /**
     * Banner index written by onPageSelected and by the scheduler's worker thread, and read by the
     * handler when it moves the pager.
     */
    private int currentItem = 0; // 当前位置
    /**
     * Last list page requested; 0 means none yet, so the first initDatas asks for page 1.
     */
    private int pager = 0;
    private List<NewsPhotonewsBean.NewsPhotonews> list = new LinkedList<>();
    private PhotoNewsAdapter adapter;
    @ViewInject(R.id.news_loading_fragment)
    private FrameLayout loading_fragment; // 加载的进度条frameFragment
    @ViewInject(R.id.dialog_imageview)
    private ImageView loading;
    @ViewInject(R.id.news_refresh_view)
    private PullToRefreshLayout pullToRefreshLayout; // 刷新视图
    private ViewPagerAdapter mViewPagerAdapter;
    private ScrollTask mtask;
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * A Handler built without a Looper binds to the thread that creates the fragment, so the empty
     * messages posted from the worker thread run setCurrentItem there; the target page comes from
     * currentItem, not from the message.
     */
    @SuppressLint("HandlerLeak")
    private Handler mMyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mViewPager.setCurrentItem(currentItem); // 切换到当前页
        }
    };

    @Override
    public int getLayout() {
        return R.layout.photonews_layout;
    }

    @Override
    public void initViews(View view) {
        // The views must be injected before the listeners and adapter below use them.
        ViewUtils.inject(this, view);
        setLinstener(); // 滑动事件
        initRefreshLayout(); // 刷新控件
        // The banner request starts here, apart from loadData, so the banner and the list fill
        // independently.
        AdvData(); // 广播形式图片切换条
        // The schedulers set up in onStart and in the banner response both run this one task
        // object.
        mtask = new ScrollTask();
        adapter = new PhotoNewsAdapter(getActivity(), list);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * 广播形式图的数据切换
     */
    private void AdvData() {
        RequestParams params = new RequestParams();
        // Page 1 of the same endpoint and id that initDatas pages through; the banner reads the
        // roll field of its info, and the list reads the data field.
        params.addBodyParameter("p", "1");
        params.addBodyParameter("id", "4");
        Helper.Post(HttpUtil.newsContentString, params, new OnHandleCallback() {

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // Only state "1" counts as success; any other reply, and onFailure, leave the
                    // banner and the loading frame as they are.
                    if ("1".equals(object.getString("state"))) {
                        loading.clearAnimation();
                        loading_fragment.setVisibility(View.GONE);
                        AdvPhotobean bean = Helper.jsonToBean(object.getString("info"), AdvPhotobean.class);
                        advlist.clear();
                        advlist.addAll(bean.roll);
                        // The total is shown as "/N" next to positionTv's 1-based index, e.g. "3"
                        // and "/5" on the third of five banners.
                        allPositioTextView.setText("/" + advlist.size());
                        // A new adapter is built on each response, so a repeated banner load
                        // replaces the pages rather than adding to them.
                        mViewPagerAdapter = new ViewPagerAdapter(advlist, getActivity());
                        mViewPager.setAdapter(mViewPagerAdapter);
                        updateIntroAndDot();
                        mViewPagerAdapter.notifyDataSetChanged();
                        // An empty message makes the handler move the pager to currentItem, which
                        // earlier ticks or swipes may have moved past 0.
                        mMyHandler.obtainMessage().sendToTarget();
                        // 停掉之前的轮播线程，避免多个线程同时切换
                        if (scheduledExecutorService != null) {
                            scheduledExecutorService.shutdown();
                        }
                        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();// 线程
                        // First tick one second after the response, then one every five seconds.
                        scheduledExecutorService.scheduleAtFixedRate(mtask, 1, 5, TimeUnit.SECONDS);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    @Override
    public void loadData() {
        loading_fragment.setVisibility(View.VISIBLE); // 加载
        // The loading image's background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) loading.getBackground(); // 加载显示
        animationDrawable.start();
        initDatas(); // 数据
    }

    /**
     * 刷新加载数据
     */
    private void initRefreshLayout() {
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

                // Pull-down only closes the gesture with code 0; nothing is fetched again.
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more stays open until the response in initDatas closes it with code 0, 1 or
                // 2.
                initDatas();
            }
        });
    }

    /**
     * 设置滑动事件
     */
    private void setLinstener() {
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentItem follows swipes, so the next timed tick continues from the page the
                // user chose.
                currentItem = position;
                updateIntroAndDot();
            }
        });
    }

    /**
     * 改变圆点和大标题的变化
     */
    private void updateIntroAndDot() {
        int s = 0;
        if (advlist.size() != 0) {
            // The modulo keeps the index inside the list, e.g. pager item 7 with 5 banners gives
            // index 2, so the third banner's title and the number 3 are shown.
            int currentPage = mViewPager.getCurrentItem() % advlist.size();
            s = currentPage;
            mIntroTv.setText(advlist.get(currentPage).title); // 设置标题
        }
        // With no banners the position still reads 1 and the title keeps its previous text.
        positionTv.setText(String.valueOf(s + 1));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any earlier scheduler is shut down first, so only one ticker runs; after shutdown its
        // periodic task runs no further ticks.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        //当Fragment显示出来后，每五秒钟切换一次图片显示
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();// 线程
        // 延迟一秒后每五秒执行一次
        scheduledExecutorService.scheduleAtFixedRate(mtask, 1, 5, TimeUnit.SECONDS);
    }

    @Override
    public void onStop() {
        // 当Fragment不可见的时候停止切换
        scheduledExecutorService.shutdown();
        super.onStop();
    }

    private class ScrollTask implements Runnable {
        public void run() {
            synchronized (mViewPager) { // 锁定对象
                if (advlist.isEmpty()) {
                    return;
                }
                // Wraps from the last banner to the first, e.g. with 4 banners index 3 becomes 0;
                // the worker thread only posts a message and leaves the pager change to the
                // handler.
                currentItem = (currentItem + 1) % advlist.size(); // 下一页
                mMyHandler.obtainMessage().sendToTarget();
            }
        }
    }

    /**
     * 供刷新的listview的数据
     */
    private void initDatas() {
        // The page number advances before the request; onListLoadFailed steps it back, so a failed
        // page 3 is asked for again by the next load-more.
        pager++;
        RequestParams params = new RequestParams();
        params.addBodyParameter("p", String.valueOf(pager));
        params.addBodyParameter("id", "4");
        Helper.Post(HttpUtil.newsContentString, params, new OnHandleCallback() {

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    if ("1".equals(object.getString("state"))) { // 表示成功
                        loading.clearAnimation(); // 停止动画
                        ((AnimationDrawable) loading.getBackground()).stop();
                        loading_fragment.setVisibility(View.GONE); // 设置不可见
                        pullToRefreshLayout.loadmoreFinish(0); // 加载成功
                        NewsPhotonewsBean data = Helper.jsonToBean(object.getString("info"), NewsPhotonewsBean.class);
                        // Each page is appended, so the list grows by one page with every
                        // successful load.
                        list.addAll(data.data);
                        adapter.notifyDataSetChanged();
                    } else {
                        // A reply with any other state closes load-more with code 2, leaves the
                        // loading frame as it is and keeps pager on the page just requested.
                        pullToRefreshLayout.loadmoreFinish(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed takes the same path as a network failure.
                    onListLoadFailed();
                }

            }

            @Override
            public void onFailure(String error) {
                onListLoadFailed();
            }
        });
    }

    /**
     * Shared failure path of initDatas: it undoes the page step, stops the loading animation,
     * hides the frame and closes load-more with code 1.
     */
    private void onListLoadFailed() {
        pager--;
        ((AnimationDrawable) loading.getBackground()).stop();
        loading_fragment.setVisibility(View.GONE);
        pullToRefreshLayout.loadmoreFinish(1);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CourtLayoutWebview.class);
        // arg2 is the row position and indexes list directly; four fields of that item are passed
        // to the web view activity as extras.
        intent.putExtra("htmlurl", list.get(arg2).content);
        intent.putExtra("link", list.get(arg2).blink);
        intent.putExtra("title", list.get(arg2).title);
        intent.putExtra("photourl", list.get(arg2).pic);
        startActivity(intent);
    }

}
