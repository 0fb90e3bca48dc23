/*
 * Hosts three fragment pages in a swipeable ViewPager, with a text tab for each page and an
 * underline that follows the swipe. initView builds the fragment list first, because the tab
 * width, the underline width and the adapter all depend on its size. Selecting a page recolors the
 * tabs, and tapping a tab jumps to its page. A header button toggles a dropdown layout whose two
 * entries open the car-application activity and the leave-application activity, hiding the
 * dropdown as they go.
 */
package com.soltenia.android.judge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltenia.android.judge.fragment.Judge_shenqing_qingjia;
import com.soltenia.android.judge.fragment.Judge_shenqing_wodeshenpi;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

public class Judge_shenqingshenpi_one extends FragmentActivity implements View.OnClickListener {
    @ViewInject(R.id.judge_shenqingshenpi_xiala_one)
    private TextView yongche;
    @ViewInject(R.id.judge_shenqingshenpi_qingjia)
    private TextView yishenqing;
    @ViewInject(R.id.judge_shenqingshenpi_viewpager)
    private ViewPager viewPager;
    @ViewInject(R.id.judge_shenqingshenpi_yongche)
    private TextView shenqing;
    @ViewInject(R.id.judge_shenqingshenpi_wodeshenpi)
    private TextView wodeshenpi;
    @ViewInject(R.id.judge_shenqingshenpi_titlebar_finish)
    private ImageButton back;
    @ViewInject(R.id.judge_shenqingshenpi_tianjia)
    private ImageButton sousuo;
    @ViewInject(R.id.judge_shenqingshenpi_xiala_two)
    private TextView qingjia;
    @ViewInject(R.id.judge_shenqingshenpi_tabline)
    private View tabline;
    @ViewInject(R.id.judge_shenqingshenpi_linearlayout)
    private LinearLayout layout;
    /**
     * Pages in order: car application, leave application, my approvals. The position numbers in
     * initTextColor and onClick follow this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Width of one tab slot: the screen width divided by the page count.
     */
    private int tabline_width;

    /**
     * Whether the dropdown layout is shown; it must change together with that layout's visibility.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_shenqingshenpi_one);
        ViewUtils.inject(this);
        initView();
    }

    /**
     * 显示页面，管理fragment和viewpager
     */

    public void initView() {
        ScreenUtils.setTransparentStatusBar(this);
        // Colors page 0's tab as selected, because onPageSelected does not fire for the first
        // page.
        init();
        // Fully qualified because an activity with the same simple name lives in this package.
        fragments.add(new com.soltenia.android.judge.fragment.Judge_shenqing_yongche());
        fragments.add(new Judge_shenqing_qingjia());
        fragments.add(new Judge_shenqing_wodeshenpi());

        // A 1080 px wide screen with three pages gives 360 px slots and a 180 px underline.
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

                // Returns the stored instances, so each page is always the same fragment object
                // held in the list.
                return fragments.get(position);
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                initTextColor(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Places the half-width underline in the middle of its slot and shifts it by a
                // third of the scrolled pixels. With 360 px slots, page 0 scrolled 540 px gives 0
                // + 90 + 180 = 270; settling on page 1 gives 450, where the second slot's centered
                // line starts. The integer divisions drop any fractions.
                float tagerX = tabline_width * position + tabline_width / 4 + positionOffsetPixels
                        / fragments.size();
                // Zero duration moves the underline at once, so it keeps up with the finger.
                ViewPropertyAnimator.animate(tabline).translationX(tagerX).setDuration(0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 实现点击的初始化
     */

    public void init() {
        shenqing.setTextColor(getResources().getColor(R.color.maintextcolor));
        shenqing.setOnClickListener(this);
        yishenqing.setOnClickListener(this);
        wodeshenpi.setOnClickListener(this);
        back.setOnClickListener(this);
        sousuo.setOnClickListener(this);
        yongche.setOnClickListener(this);
        qingjia.setOnClickListener(this);
    }

    /**
     * 设置滑动时的颜色
     *
     * @param position 当前页的位置
     */
    public void initTextColor(int position) {
        // Positions outside 0 to 2 leave the colors unchanged. The yishenqing view is page 1's
        // tab, and wodeshenpi is page 2's.
        if (position == 0) {
            shenqing.setTextColor(getResources().getColor(R.color.maintextcolor));
            yishenqing.setTextColor(getResources().getColor(R.color.sectextcolor));
            wodeshenpi.setTextColor(getResources().getColor(R.color.sectextcolor));
        }
        if (position == 1) {
            yishenqing.setTextColor(getResources().getColor(R.color.maintextcolor));
            shenqing.setTextColor(getResources().getColor(R.color.sectextcolor));
            wodeshenpi.setTextColor(getResources().getColor(R.color.sectextcolor));
        }
        if (position == 2) {
            yishenqing.setTextColor(getResources().getColor(R.color.sectextcolor));
            shenqing.setTextColor(getResources().getColor(R.color.sectextcolor));
            wodeshenpi.setTextColor(getResources().getColor(R.color.maintextcolor));
        }
    }

    /**
     * 按钮点击事件
     *
     * @param v 被点击的视图
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.judge_shenqingshenpi_titlebar_finish:
                finish();
                break;
            case R.id.judge_shenqingshenpi_tianjia:
                // Flips flag together with the dropdown's visibility, so each tap alternates
                // between showing and hiding it.
                if (flag == false) {
                    layout.setVisibility(View.VISIBLE);
                    flag = true;
                } else if (flag == true) {
                    layout.setVisibility(View.GONE);
                    flag = false;
                }
                break;
            case R.id.judge_shenqingshenpi_yongche:
                // Tab taps only move the pager; the recoloring then comes from onPageSelected.
                viewPager.setCurrentItem(0);
                break;
            case R.id.judge_shenqingshenpi_qingjia:
                viewPager.setCurrentItem(1);
                break;
            case R.id.judge_shenqingshenpi_wodeshenpi:
                viewPager.setCurrentItem(2);
                break;
            case R.id.judge_shenqingshenpi_xiala_one:
                // Hiding the dropdown and resetting flag keeps the next toggle in step with what
                // is on screen.
                layout.setVisibility(View.GONE);
                flag = false;
                Intent intent_one = new Intent(Judge_shenqingshenpi_one.this, Judge_shenqing_yongche.class);
                startActivity(intent_one);
                break;
            case R.id.judge_shenqingshenpi_xiala_two:
                layout.setVisibility(View.GONE);
                flag = false;
                Intent intent_two = new Intent(Judge_shenqingshenpi_one.this, Judge_shenqing_qingjia_activity.class);
                startActivity(intent_two);
                break;
        }
    }
}
