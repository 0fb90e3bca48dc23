/*
 * Hosts a four-tab screen on a BottomTabBar whose selection calls onSelect. onSelect creates each
 * tab's fragment on first use, keeps it in a field for reuse, and hands it to the bar to display.
 * Tabs 0 and 2 hide the shared title bar, while tabs 1 and 3 show it with their own title. On
 * creation the activity also posts the logged-in account number with the device's JPush
 * registration ID, and ignores the result.
 */
package com.soltenia.android.membernpc.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.membernpc.fragment.NPCMineFragment;
import com.soltenia.android.membernpc.fragment.NPCServiceFragment;
import com.soltenia.android.membernpc.fragment.NpcNewsListFragment;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.fragment.Found_Fragment;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class MemberNPC extends FragmentActivity implements BottomTabBar.OnSelectListener, View.OnClickListener {
    private BottomTabBar tabBar;
    private List<BarEntity> bars;
    @ViewInject(R.id.titlebar_sss)
    private LinearLayout layout;
    @ViewInject(R.id.titlebar_finish)
    private ImageButton leftButton;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton rightButton;

    @ViewInject(R.id.titlebar_textview)
    private TextView title;
    private NpcNewsListFragment oneFragment;
    private NPCServiceFragment twoFragment;
    private Found_Fragment threeFragment;
    private NPCMineFragment fourFragment;
    /**
     * Last selected tab position, set on every onSelect call.
     */
    private int pager;
    private LawyerInfoLogin user;
    private FragmentManager manager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.membernpc_layout);
        ViewUtils.inject(this);
        initView();

        // LawyerInfoLogin supplies the account number, via getSjhm, that is sent with the bind
        // request.
        user = new LawyerInfoLogin(this);
        initRegisterId(user.getSjhm());

    }

    private void initView() {
        ScreenUtils.setTransparentStatusBar(this);
        manager = getSupportFragmentManager();
        tabBar = (BottomTabBar) findViewById(R.id.tb);
        tabBar.setManager(manager);
        tabBar.setOnSelectListener(this);
        //设置
        bars = new ArrayList<>();
        // The order of the bars fixes the tab positions: entries 0 to 3 added here match cases 0
        // to 3 in onSelect.
        bars.add(new BarEntity("信息通报", R.drawable.ones, R.drawable.un_one));
        bars.add(new BarEntity("服务", R.drawable.twos, R.drawable.un_two));
        bars.add(new BarEntity("发现", R.drawable.threes, R.drawable.un_three));
        bars.add(new BarEntity("我的", R.drawable.fours, R.drawable.un_four));
        tabBar.setBars(bars);

        leftButton.setVisibility(View.INVISIBLE);
        rightButton.setOnClickListener(this);
    }

    /**
     * Fragments are built lazily and kept in fields, so returning to a tab hands the same
     * instance, with whatever state it holds, back to switchContent.
     */
    @Override
    public void onSelect(int position) {
        pager = position;
        switch (position) {
            case 0://信息通报
                if (oneFragment == null) {
                    oneFragment = new NpcNewsListFragment();
                }
                layout.setVisibility(View.GONE);
                tabBar.switchContent(oneFragment);
                break;
            case 1://服务
                if (twoFragment == null) {
                    twoFragment = new NPCServiceFragment();
                }
                showTitleBar("服务");
                tabBar.switchContent(twoFragment);
                break;
            case 2://发现
                if (threeFragment == null) {
                    threeFragment = new Found_Fragment();
                }
                layout.setVisibility(View.GONE);
                tabBar.switchContent(threeFragment);
                break;
            case 3://我的
                if (fourFragment == null) {
                    fourFragment = new NPCMineFragment();
                }
                showTitleBar("我的");
                rightButton.setImageResource(R.drawable.jiahao);
                tabBar.switchContent(fourFragment);
                break;
        }
    }

    /**
     * Shared by tabs 1 and 3: shows the title bar with the given text and hides its right button.
     */
    private void showTitleBar(String text) {
        rightButton.setVisibility(View.INVISIBLE);
        layout.setVisibility(View.VISIBLE);
        title.setText(text);
    }

    @Override
    public void onClick(View v) {
        if (pager == 0 || pager != 3) {
        }
    }

    /**
     * Posts the account number with the JPush registration ID to the bind endpoint. Both callbacks
     * are empty, so neither success nor failure changes anything on screen, and nothing is
     * retried.
     */
    private void initRegisterId(String iphoneZh) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("account", iphoneZh);// 手机号
        // getRegistrationID is called once here and again for the log line below.
        params.addBodyParameter("appid", JPushInterface.getRegistrationID(getApplicationContext()));
        params.addBodyParameter("sign", "YOUR_SIGN");
        Log.d("Tag", JPushInterface.getRegistrationID(getApplicationContext()) + "-----------");
        Helper.Post("http://203.0.113.10/Api/index.php/home/mpeople/bind", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onFailure(String json) {
            }
        });
    }
}
