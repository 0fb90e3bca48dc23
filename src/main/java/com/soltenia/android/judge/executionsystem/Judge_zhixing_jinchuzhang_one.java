/*
 * Hosts a two-page swipe view for one case under the title 进出帐管理, with two tab labels and a
 * sliding underline. onCreate injects the annotated views. initView then reads the case
 * identifiers from the launching intent, builds both fragments, sizes the underline, and installs
 * the pager adapter and page listener. The four identifiers are kept in fields and copied into a
 * fragment's arguments whenever the pager asks for a page. Tapping a tab label moves the pager,
 * and each page change recolours the labels.
 */
package com.soltenia.android.judge.executionsystem;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * 执行查询--进出账1：进出帐页面
 *
 */

public class Judge_zhixing_jinchuzhang_one extends FragmentActivity implements View.OnClickListener {

    @ViewInject(R.id.titlebar_finish)
    private ImageButton back;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton sousuo;
    @ViewInject(R.id.titlebar_textview)
    private TextView text;

    @ViewInject(R.id.judge_jinchuzhang_one_jinzhang)
    private TextView shenqing;
    @ViewInject(R.id.judge_jinchuzhang_one_chuzhang)
    private TextView yishenqing;
    @ViewInject(R.id.judge_jinchuzhang_one_tabline)
    private View tabline;
    @ViewInject(R.id.judge_jinchuzhang_one_viewpager)
    private ViewPager viewPager;

    /**
     * Page order matters: index 0 is paired with the shenqing label and index 1 with yishenqing in
     * onClick and initTextColor.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Width of one tab in pixels, which is the display width divided by the page count; the
     * underline itself is half this wide.
     */
    private int tabline_width;
    public Dialog dialog;
    /**
     * Case identifiers read from the launching intent; any extra missing from the intent stays
     * null and is passed on as null.
     */
    private String ah, sabh, sanh, dsr_mc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_zhixing_jinchuzhang_one);
        ViewUtils.inject(this);
        initView();
    }


    public void initView() {
        //初始化标题
        initTitle();

        //初始化碎片
        fragments.add(new Judge_zhixing_jinzhang_fragment());
        fragments.add(new Judge_zhixing_chuzhang_fragment());


        //设置适配器,绑定数据
        tabline_width = getWindowManager().getDefaultDisplay().getWidth() / fragments.size();//总宽的一半
        // The underline spans half a tab: with a 1080-pixel display and two pages, tabline_width
        // is 540 and the line is 270 wide.
        tabline.getLayoutParams().width = tabline_width / 2;
        tabline.requestLayout();

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(final int arg0) {
                // Arguments are rebuilt from the current fields on every call, so the page
                // receives whatever identifiers the activity holds when the pager creates it.
                Fragment fragment = fragments.get(arg0);
                Bundle args = new Bundle();
                args.putString("ah", ah);
                args.putString("sabh", sabh);
                args.putString("sanh", sanh);
                args.putString("dsr_mc", dsr_mc);
                fragment.setArguments(args);
                return fragment;
            }
        });


        //viewPager监听事件
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                initTextColor(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // Adding tabline_width/4 centres the half-width line in its tab: with
                // tabline_width 540, the line starts at 135 on page 0 and at 675 on page 1, plus
                // the scroll offset in pixels divided by the page count (200 pixels adds 100).
                float tagerX = tabline_width * arg0 + tabline_width / 4 + (arg2 / fragments.size());  //容器下的tabline动画
                // Zero duration moves the line at once, so it follows the scroll position frame by
                // frame.
                ViewPropertyAnimator.animate(tabline).translationX(tagerX).setDuration(0);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    private void initTitle() {
        // Page 0 starts selected, so its label gets the main colour before any page change fires.
        shenqing.setTextColor(getResources().getColor(R.color.maintextcolor));
        shenqing.setOnClickListener(this);
        yishenqing.setOnClickListener(this);
        back.setOnClickListener(this);
        text.setText("进出帐管理");
        sousuo.setVisibility(View.INVISIBLE);
        // Runs before initView creates the adapter, so the identifier fields are already filled
        // when pages are first requested.
        initIntent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        ah = intent.getStringExtra("ah");
        sabh = intent.getStringExtra("sabh");
        sanh = intent.getStringExtra("sanh");
        dsr_mc = intent.getStringExtra("dsr_mc");
    }

    /**
     * Only positions 0 and 1 change colours; any other position leaves both labels as they are.
     */
    public void initTextColor(int position) {
        if (position == 0) {
            shenqing.setTextColor(getResources().getColor(R.color.maintextcolor));
            yishenqing.setTextColor(getResources().getColor(R.color.sectextcolor));
        }
        if (position == 1) {
            yishenqing.setTextColor(getResources().getColor(R.color.maintextcolor));
            shenqing.setTextColor(getResources().getColor(R.color.sectextcolor));
        }
    }

    /**
     * A tap on the other tab goes through the pager, whose onPageSelected then recolours the
     * labels; the search button is hidden and gets no listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_finish:
                this.finish();
                break;
            case R.id.judge_jinchuzhang_one_jinzhang:
                viewPager.setCurrentItem(0);
                break;
            case R.id.judge_jinchuzhang_one_chuzhang:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
