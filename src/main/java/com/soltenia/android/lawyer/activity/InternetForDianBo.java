/*
 * Shows two swipeable fragment pages, plus a filter panel that buttons show and hide. onCreate
 * injects the annotated views, fills the fragment list, hooks up the filter buttons and then binds
 * the pager. The page listener and the two tab labels keep the highlighted label matched to the
 * visible page, whether the user swipes or taps a label. Whether the filter panel is shown is
 * tracked in flag, and only onClick changes it.
 */
package com.soltenia.android.lawyer.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltenia.android.lawyer.fragment.InternetForDianBoFragment_one;
import com.soltenia.android.lawyer.fragment.InternetForDianBoFragment_two;
import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

//庭审点播
public class InternetForDianBo extends FragmentActivity implements
        View.OnClickListener{
    @ViewInject(R.id.titlebar_textview)private TextView titlebar;
    @ViewInject(R.id.internetforyuyue_shaixuan)private Button shaixuan;
    @ViewInject(R.id.internetforyuyue_xiaoshi)private Button xiaoshi;
    /**
     * Filter panel: the shaixuan button toggles its visibility and the xiaoshi button always sets
     * it to INVISIBLE.
     */
    @ViewInject(R.id.internetforyuyue_shaixuan_popupwindow)private RelativeLayout layout;

    @ViewInject(R.id.internetforyuyue_tabline)private View tabline;
    private ViewPager viewPager;
    private TextView shenqing;
    private TextView yishenqing;
    /**
     * Fixed list of pages, filled once in onCreate before the adapter reads it. Indexes 0 and 1
     * are the page numbers that the tab labels and initView use.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private int width;
    /**
     * Records whether the panel was last made visible, so the first shaixuan tap shows it.
     */
    private Boolean flag=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internetforyuyue);
        // Must run before init() or any use of the @ViewInject fields, because it is what fills
        // them.
        ViewUtils.inject(this);
        titlebar.setText("庭审点播");

        fragments.add(new InternetForDianBoFragment_one());
        fragments.add(new InternetForDianBoFragment_two());

        init();

        viewPager = (ViewPager) findViewById(R.id.internetforyuyue_viewpager);
        shenqing = (TextView) findViewById(R.id.internetforyuyue_shenqing);
        yishenqing= (TextView) findViewById(R.id.internetforyuyue_yishenqing);
        // Highlights the first label directly, because the pager's page listener is not called for
        // the page shown at start.
        shenqing.setTextColor(getResources().getColor(R.color.maintextcolor));

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int arg0) {
                return fragments.get(arg0);
            }
        });
        // Every page change, whether from a swipe or from setCurrentItem after a label tap, ends
        // in initView, so the label colours follow the page.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                initView(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        shenqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //ViewPager切换事件
                viewPager.setCurrentItem(0);
            }
        });
        yishenqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
    }

    public void init(){
        shaixuan.setOnClickListener(this);
        xiaoshi.setOnClickListener(this);
    }

    /**
     * Gives the selected page's label the main text colour and the other label the secondary
     * colour. Any position other than 0 or 1 leaves both labels unchanged.
     */
    public void initView(int position) {
        if( position == 0) {
            shenqing.setTextColor(getResources().getColor(R.color.maintextcolor));
            yishenqing.setTextColor(getResources().getColor(R.color.sectextcolor));
        }

        if (position == 1) {
            yishenqing.setTextColor(getResources().getColor(R.color.maintextcolor));
            shenqing.setTextColor(getResources().getColor(R.color.sectextcolor));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.internetforyuyue_shaixuan:
                // Toggle: a tap while hidden shows the panel and sets flag, and the next tap hides
                // it and clears flag.
                if (!flag) {
                    layout.setVisibility(View.VISIBLE);
                    flag=true;
                }else{
                    layout.setVisibility(View.INVISIBLE);
                    flag=false;
                }
                break;
            // Hides the panel and clears flag, so the next shaixuan tap shows it again.
            case R.id.internetforyuyue_xiaoshi:
                layout.setVisibility(View.INVISIBLE);
                flag=false;
                break;
            default:
                break;
        }
    }
}
