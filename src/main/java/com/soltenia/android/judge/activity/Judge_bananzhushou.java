/*
 * Hosts two fragment pages in a ViewPager under a pair of tab labels; the integer extra "temp" in
 * the launching Intent picks the pages and titles, and defaults to 1. onCreate injects the
 * annotated views. It then calls initView, which calls init to fill fragments and set the labels
 * before it sizes the tab indicator from that list's size. Swiping moves the indicator through
 * onPageScrolled and recolours the labels through onPageSelected. Tapping a label jumps the pager
 * to page 0 or 1, which fires the same listeners.
 */
package com.soltenia.android.judge.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.judge.fragment.Judge_WangshangYuejuan_fragment;
import com.soltenia.android.judge.fragment.Judge_fayuandiaoyan_fragment;
import com.soltenia.android.judge.fragment.Judge_shipinguanli_fragment;
import com.soltenia.android.judge.fragment.Judge_zaixianjiaoyu_fragment;
import com.soltenia.android.judge.fragment.Judge_zhejiangshenpan_fragment;
import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

public class Judge_bananzhushou extends FragmentActivity implements View.OnClickListener {
    @ViewInject(R.id.judge_bananzhushou_gongju)
    private TextView shenqing;
    @ViewInject(R.id.judge_bananzhushou_tabline)
    private View tabline;
    @ViewInject(R.id.judge_bananzhushou_viewpager)
    private ViewPager viewPager;
    @ViewInject(R.id.judge_bananzhushou_shouce)
    private TextView yishenqing;
    /**
     * Pages in display order, filled once by init and read by the adapter and by the indicator
     * arithmetic, so its size sets both the page count and the tab width.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Screen width divided by the page count, in pixels; the indicator line itself is half of this
     * wide.
     */
    private int tabline_width;
    @ViewInject(R.id.titlebar_finish)
    private ImageButton back;
    @ViewInject(R.id.titlebar_textview)
    private TextView text;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton sousuo;
    public  static ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_bananzhushou);
        // Must run before initView, which reads the injected views.
        ViewUtils.inject(this);
        initView();
    }

    public void initView() {
        // init has to run first, because the width division below needs fragments non-empty; each
        // of the three recognised temp values adds two pages.
        init();
        // Example: a 1080 px wide display with two pages gives 540, so the indicator is set to 270
        // px wide.
        tabline_width = getWindowManager().getDefaultDisplay().getWidth() / fragments.size();
        tabline.getLayoutParams().width = tabline_width / 2;
        tabline.requestLayout();
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // The position plus a quarter tab centres the half-width line in its tab, and the
                // pixel offset divided by the page count moves it one tab per screen scrolled.
                // Example with 540 px tabs on a 1080 px screen: resting on page 0 gives 135,
                // halfway to page 1 (offset 540) gives 135 + 270 = 405, and page 1 gives 675. The
                // offset division is integer division.
                float tagerX = tabline_width * arg0 +
                        tabline_width / 4 + arg2 / fragments.size();
                // Zero duration makes the move immediate, so the line tracks the finger.
                ViewPropertyAnimator.animate(tabline).translationX(tagerX).setDuration(0);
            }

            @Override
            public void onPageSelected(int arg0) {
                initTextColor(arg0);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    public void init() {
        Intent intent = getIntent();
        // Page 0 is shown first, so its label starts highlighted; the other label keeps its layout
        // colour until a page change.
        shenqing.setTextColor(getResources().getColor(R.color.maintextcolor));
        shenqing.setOnClickListener(this);
        yishenqing.setOnClickListener(this);
        back.setOnClickListener(this);
        sousuo.setVisibility(View.INVISIBLE);
        Bundle bundle = new Bundle();
        Bundle bundleOne = new Bundle();
        // With temp 1 or no extra, the tab labels keep the text from the layout.
        if (intent.getIntExtra("temp", 1) == 1) {
            text.setText("浙江审判");
            fragments.add(new Judge_zhejiangshenpan_fragment());
            fragments.add(new Judge_fayuandiaoyan_fragment());
        }else if (intent.getIntExtra("temp",1) == 2){
            text.setText("视频管理");
            shenqing.setText("在线教育");
            yishenqing.setText("视频管理");
            fragments.add(new Judge_zaixianjiaoyu_fragment());
            fragments.add(new Judge_shipinguanli_fragment());
        }else if (intent.getIntExtra("temp",1) == 3){
            text.setText("网上阅卷");
            shenqing.setText("申请阅卷");
            yishenqing.setText("查看卷宗");
            // Both pages are the same fragment class, told apart only by the "arg" value of 1 or 2
            // in their arguments.
            bundle.putInt("arg",1);
            bundleOne.putInt("arg",2);
            Judge_WangshangYuejuan_fragment fragment = new Judge_WangshangYuejuan_fragment();
            Judge_WangshangYuejuan_fragment fragmentOne = new Judge_WangshangYuejuan_fragment();
            fragment.setArguments(bundle);
            fragmentOne.setArguments(bundleOne);
            fragments.add(fragment);
            fragments.add(fragmentOne);
        }
    }

    /**
     * Highlights the label for the selected page and dims the other; any index other than 0 counts
     * as the second page.
     */
    public void initTextColor(int index) {
        if (index == 0) {
            shenqing.setTextColor(getResources().getColor(R.color.maintextcolor));
            yishenqing.setTextColor(getResources().getColor(R.color.sectextcolor));
        } else {
            yishenqing.setTextColor(getResources().getColor(R.color.maintextcolor));
            shenqing.setTextColor(getResources().getColor(R.color.sectextcolor));
        }
    }

    @Override
    public void onClick(View v) {
        // Setting the current item here makes the pager call onPageSelected when the page actually
        // changes, which recolours the labels.
        switch (v.getId()) {
            case R.id.judge_bananzhushou_gongju:
                viewPager.setCurrentItem(0);
                break;
            case R.id.judge_bananzhushou_shouce:
                viewPager.setCurrentItem(1);
                break;
            case R.id.titlebar_finish:
                finish();
                break;
        }
    }

}
