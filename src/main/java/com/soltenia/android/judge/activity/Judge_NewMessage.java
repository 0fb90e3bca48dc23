/*
 * Shows the notification center as two swipeable pages, received and sent notices, each with a tab
 * label and an underline that follows the pager. The page list is built in onCreate, and the
 * underline's width and position are both derived from the screen width divided by the number of
 * pages. Selecting a page, by swiping or by tapping its label, restyles the labels through
 * changeState. The title bar's right button opens the send screen only for certain stored
 * login-permission values.
 */
package com.soltenia.android.judge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.fragment.ReceivednoticeFragment;
import com.soltenia.android.judge.fragment.SendNotificationFragment;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;

/**
 * 通知中心
 */

public class Judge_NewMessage extends FragmentActivity implements View.OnClickListener {
    @ViewInject(R.id.tabviewPager)
    private ViewPager viewPager;

    @ViewInject(R.id.titlebar_finish)
    private ImageButton finishButton;

    @ViewInject(R.id.titlebar_textview)
    private TextView mTitleTextView;

    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRightbuttonButton;

    @ViewInject(R.id.tabline)
    private View line;

    @ViewInject(R.id.tableftstring)
    private TextView LitigationGuide;

    @ViewInject(R.id.tabrightstring)
    private TextView Commonproblem;

    /**
     * Order matters: index 0 is received notices and index 1 is sent notices, matching the left
     * and right labels and the two cases in changeState.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Width in pixels of one tab slot: the display width divided by the number of pages.
     */
    private int line_width;

    private UserSharedPreferences user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practicedirections_layout);
        ViewUtils.inject(this);
        ScreenUtils.setTransparentStatusBar(this);
        initView();
        user = new UserSharedPreferences(this);

        fragments = new ArrayList<Fragment>();
        fragments.add(new ReceivednoticeFragment());
        fragments.add(new SendNotificationFragment());

        // Example: a 1080-pixel display with two pages gives line_width 540, and the underline is
        // then set to 270 pixels, half a slot.
        line_width = getWindowManager().getDefaultDisplay().getWidth() / fragments.size();
        LayoutParams layoutParams = line.getLayoutParams();
        layoutParams.width = line_width / 2;
        line.requestLayout();

        // getItem returns the instances already built in the list rather than creating new
        // fragments.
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
            public void onPageSelected(int arg0) {
                changeState(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // With line_width 540, resting on page 0 gives 0 + 135 + 0 = 135, which centers
                // the 270-pixel line in the first slot; resting on page 1 gives 675. During a
                // drag, arg2 is the pixel offset divided by the page count, so a full 1080-pixel
                // swipe moves the line by exactly one slot.
                float targetX = line_width * arg0 + line_width / 4 + (arg2 / fragments.size());
                // A duration of 0 moves the line immediately on every scroll callback.
                ViewPropertyAnimator.animate(line).translationX(targetX).setDuration(0);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        LitigationGuide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                viewPager.setCurrentItem(0);
            }
        });

        Commonproblem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                viewPager.setCurrentItem(1);
            }
        });
    }

    private void initView() {
        mRightbuttonButton.setImageResource(R.drawable.jiahao);
        mTitleTextView.setText("通知中心");
        LitigationGuide.setText("收到的通知");
        Commonproblem.setText("发出的通知");

        finishButton.setOnClickListener(this);
        mRightbuttonButton.setOnClickListener(this);
    }

    /**
     * Only indices 0 and 1 are handled. The active label gets the main color and grows to 1.2x
     * over 200 ms, and the other returns to 1.0 with the secondary color. This runs only from
     * onPageSelected, so the labels keep their layout styling until the first page change.
     */
    private void changeState(int i) {
        if (i == 0) {
            LitigationGuide.setTextColor(getResources().getColor(R.color.maintextcolor));
            Commonproblem.setTextColor(getResources().getColor(R.color.sectextcolor));
            ViewPropertyAnimator.animate(LitigationGuide).scaleX(1.2f).setDuration(200);
            ViewPropertyAnimator.animate(LitigationGuide).scaleY(1.2f).setDuration(200);
            ViewPropertyAnimator.animate(Commonproblem).scaleX(1.0f).setDuration(200);
            ViewPropertyAnimator.animate(Commonproblem).scaleY(1.0f).setDuration(200);
        }

        if (i == 1) {
            Commonproblem.setTextColor(getResources().getColor(R.color.maintextcolor));
            LitigationGuide.setTextColor(getResources().getColor(R.color.sectextcolor));
            ViewPropertyAnimator.animate(LitigationGuide).scaleX(1.0f).setDuration(200);
            ViewPropertyAnimator.animate(LitigationGuide).scaleY(1.0f).setDuration(200);
            ViewPropertyAnimator.animate(Commonproblem).scaleX(1.2f).setDuration(200);
            ViewPropertyAnimator.animate(Commonproblem).scaleY(1.2f).setDuration(200);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_finish:
                finish();
                break;

            case R.id.titlebar_seclent:
                // Only the stored values "002", "004", "005" and "006" open
                // SendNotificationActivity. Any other value, including null, shows the
                // no-permission toast.
                if ("002".equals(user.getloginQuan()) || "004".equals(user.getloginQuan())
                        || "005".equals(user.getloginQuan()) || "006".equals(user.getloginQuan())) {
                    startActivity(new Intent(this, SendNotificationActivity.class));
                } else {
                    Toast.makeText(this, "抱歉！您没有发送通知权限", Toast.LENGTH_LONG).show();
                }
                break;
        }

    }
}
