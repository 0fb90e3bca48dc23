/*
 * Shows two tab labels above a two-page `ViewPager`, with an underline view that follows the
 * swipe. Tab width is the screen width divided by the page count. The underline is half that width
 * and is moved on every scroll callback. When a page settles, `changeState` recolours and scales
 * the two labels, and tapping a label selects its page. Both pages are separate
 * `LitigationGuideFragment` instances.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.fragment.LitigationGuideFragment;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;

/**
 * 阳光司法指数
 */
public class Sunshinejindex_Activity extends FragmentActivity {

    @ViewInject(R.id.titlebar_textview)
    private TextView mTitleTextView;
    //标题左边
    @ViewInject(R.id.tableftstring)
    private TextView LitigationGuide;

    //标题右边
    @ViewInject(R.id.tabrightstring)
    private TextView Commonproblem;

    @ViewInject(R.id.tabline)
    private View line;

    @ViewInject(R.id.tabviewPager)
    private ViewPager viewPager;

    //每个标签的宽度
    private int line_width;

    /**
     * Page order here sets tab order: index 0 belongs to the left label and index 1 to the right.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caseinquiry_layout);
        ViewUtils.inject(this);

        mTitleTextView.setText("阳光司法指数");
        LitigationGuide.setText("评估体系");
        Commonproblem.setText("评估报告");

        fragments = new ArrayList<>();

        fragments.add(new LitigationGuideFragment());
        fragments.add(new LitigationGuideFragment());

        //计算每个标签的宽度并设置线条的宽度
        line_width = getWindowManager().getDefaultDisplay().getWidth() / fragments.size();
        // With a 1080 px screen and two pages, `line_width` is 540 and the underline is 270 px
        // wide.
        line.getLayoutParams().width = line_width / 2;
        line.requestLayout();


        // `getItem` hands out the instances already held in the list rather than building new
        // ones, so the count always equals the list size.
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
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // The last term uses integer division, so with 540 px tabs it is 540/2/2 = 135,
                // which centres the 270 px line in its tab. At position 0 with offset 0.5 the
                // target is 0 + 270 + 135 = 405.
                float tagerX = position * line_width + positionOffset * line_width + line_width / 2 / fragments.size();
                // A zero duration moves the line at once, so it tracks the finger without lag.
                ViewPropertyAnimator.animate(line).translationX(tagerX).setDuration(0);
            }

            @Override
            public void onPageSelected(int position) {
                changeState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Selecting a page by tap still triggers `onPageSelected`, so the label styling stays in
        // step with the pager.
        LitigationGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });

        Commonproblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
    }

    /**
     * Only positions 0 and 1 are handled; any other position leaves the labels unchanged. The
     * selected label gets the main colour at 1.2× scale, and the other gets the secondary colour
     * at normal size, over 200 ms.
     */
    private void changeState(int position) {
        if (position == 0) {
            LitigationGuide.setTextColor(getResources().getColor(R.color.maintextcolor));
            Commonproblem.setTextColor(getResources().getColor(R.color.sectextcolor));
            ViewPropertyAnimator.animate(LitigationGuide).scaleX(1.2f).setDuration(200);
            ViewPropertyAnimator.animate(LitigationGuide).scaleY(1.2f).setDuration(200);
            ViewPropertyAnimator.animate(Commonproblem).scaleX(1.0f).setDuration(200);
            ViewPropertyAnimator.animate(Commonproblem).scaleY(1.0f).setDuration(200);
        }
        if (position == 1) {
            Commonproblem.setTextColor(getResources().getColor(R.color.maintextcolor));
            LitigationGuide.setTextColor(getResources().getColor(R.color.sectextcolor));
            ViewPropertyAnimator.animate(LitigationGuide).scaleX(1.0f).setDuration(200);
            ViewPropertyAnimator.animate(LitigationGuide).scaleY(1.0f).setDuration(200);
            ViewPropertyAnimator.animate(Commonproblem).scaleX(1.2f).setDuration(200);
            ViewPropertyAnimator.animate(Commonproblem).scaleY(1.2f).setDuration(200);
        }
    }


}
