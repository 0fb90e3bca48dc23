/*
 * Hosts two fragments in a ViewPager with two tab labels above it. Tapping a label moves the
 * pager, and each page change recolours the labels so the current one uses maintextcolor. Two
 * buttons show or hide a filter panel, and flag records whether it is open. The fragments list
 * must be filled before the adapter is set, because getCount and getItem read it.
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

import com.soltenia.android.lawyer.fragment.InternetForShengxiaoFragment_one;
import com.soltenia.android.lawyer.fragment.InternetForShengxiaoFragment_two;
import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class InternetForShengxiaoZhengming extends FragmentActivity implements View.OnClickListener {

    /**
     * Index 0 pairs with the shenqing label and index 1 with yishenqing.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private TextView shenqing,yishenqing;
    @ViewInject(R.id.internetforyuyue_tabline) private View tabline ;
    private int width;
    @ViewInject(R.id.internetforyuyue_shaixuan) private Button shaixuan;
    @ViewInject(R.id.internetforyuyue_xiaoshi) private Button xiaoshi;
    @ViewInject(R.id.internetforyuyue_shaixuan_popupwindow) private RelativeLayout layout;
    private Boolean flag = false;

    @Override protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.internetforyuyue );
        ViewUtils.inject( this );
        TextView title = (TextView) findViewById( R.id.titlebar_textview );
        title.setText( "生效证明" );
        fragments.add( new InternetForShengxiaoFragment_one() );
        fragments.add( new InternetForShengxiaoFragment_two() );
        init();
        viewPager = (ViewPager) this.findViewById( R.id.internetforyuyue_viewpager );
        shenqing = (TextView) this.findViewById( R.id.internetforyuyue_shenqing );
        yishenqing = (TextView) this.findViewById( R.id.internetforyuyue_yishenqing );

        // The pager opens on page 0, and onPageSelected does not fire for that first page, so the
        // first label is coloured here directly.
        shenqing.setTextColor( this.getResources().getColor( R.color.maintextcolor ) );
        viewPager.setAdapter( new FragmentStatePagerAdapter( this.getSupportFragmentManager() ) {
            @Override public int getCount () {
                return fragments.size();
            }

            // Returns the instances created in onCreate rather than building new ones on each
            // call.
            @Override public Fragment getItem ( int i ) {
                return fragments.get( i );
            }
        } );

        viewPager.setOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled ( int i, float v, int i1 ) {

            }

            @Override public void onPageSelected ( int i ) {
                initView( i );
            }

            @Override public void onPageScrollStateChanged ( int i ) {

            }
        } );
        shenqing.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick ( View view ) {
                viewPager.setCurrentItem( 0 );
            }
        } );
        yishenqing.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick ( View view ) {
                viewPager.setCurrentItem( 1 );
            }
        } );
    }

    /**
     * Relies on ViewUtils.inject having set both buttons, so it must run after inject in onCreate.
     */
    public void init () {
        shaixuan.setOnClickListener( this );
        xiaoshi.setOnClickListener( this );
    }

    /**
     * Only indexes 0 and 1 change colours; with two fragments, these are the only pages the pager
     * can select.
     */
    public void initView ( int i ) {
        if (i == 0) {
            shenqing.setTextColor( this.getResources().getColor( R.color.maintextcolor ) );
            yishenqing.setTextColor( this.getResources().getColor( R.color.sectextcolor ) );
        }
        if (i == 1) {
            yishenqing.setTextColor( this.getResources().getColor( R.color.maintextcolor ) );
            shenqing.setTextColor( this.getResources().getColor( R.color.sectextcolor ) );
        }
    }

    @Override public void onClick ( View view ) {
        switch (view.getId()) {
            // xiaoshi always hides the panel and resets flag, while shaixuan toggles the panel.
            case R.id.internetforyuyue_xiaoshi:
                layout.setVisibility( View.INVISIBLE );
                flag = false;
                break;
            case R.id.internetforyuyue_shaixuan:
                if (flag == false) {
                    layout.setVisibility( View.VISIBLE );
                    flag = true;
                } else {
                    layout.setVisibility( View.INVISIBLE );
                    flag = false;
                }
                break;
        }
    }
}
