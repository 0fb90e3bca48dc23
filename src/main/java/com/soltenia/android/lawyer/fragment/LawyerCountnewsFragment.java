/*
 * Builds a tabbed news screen. onCreateView inflates the layout and injects the pager, indicator
 * and title. onActivityCreated sets the title text, creates ten page fragments and ties a
 * TabPageIndicator to the ViewPager. The inner adapter takes pages from fragments and tab labels
 * from TITLE, so both must line up by index. Selecting a page prints its TITLE entry and shows it
 * in a toast. initData posts a request and copies the text of each returned NewsEntity into TITLE
 * by index.
 */
package com.soltenia.android.lawyer.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.lawyer.entity.NewsEntity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.fragment.LawsuitFragment;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class LawyerCountnewsFragment extends Fragment {

    @ViewInject(R.id.countnews_viewPager)
    private ViewPager pager;
    @ViewInject(R.id.indicator)
    private TabPageIndicator indicator;
    @ViewInject(R.id.titlebar_textview)
    private TextView title;

    /**
     * Gives the adapter both the tab count and the labels. The array reference is final but its
     * elements are not, and being static, any in-place change is seen by every instance.
     */
    private static final String[] TITLE = new String[]{"法院概况", "法院动态", "图片新闻","新闻发布会","庭审直播","法治影像","知识产权保护",
            "审判保障","知之汇","辅助栏目"};
    private static final String[] temp = new String[] {};
    private boolean flag = false;
    /**
     * getItem indexes this list by position, from 0 to TITLE.length - 1, so it must hold at least
     * as many fragments as TITLE has labels, which is ten.
     */
    public List<Fragment> fragments = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.courtnews_layout_one,container,false);
        ViewUtils.inject(this,view);
        return view;
    }

    public void initData(){
        RequestParams params = new RequestParams();
        Helper.Post("http://demo.example/site/demo/t/nav.php", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String resultInfo) {
                System.out.println(resultInfo + "news");

                NewsEntity [] list = Helper.jsonToBean(resultInfo,NewsEntity[].class);

                // Copies by index, so the i-th returned entry replaces the i-th tab label; the
                // response may hold at most as many entries as TITLE has.
                for (int i =0 ;i < list.length;i++){
                    TITLE[i] = list[i].getText();
                }
            }

            @Override
            public void onFailure(String resultInfo) {

            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        title.setText("法院新闻");

        // Creates a fresh list on each call, so pages from an earlier onActivityCreated are not
        // kept. Its ten entries match the ten TITLE labels.
        fragments = new ArrayList<>();
        fragments.add(new LawsuitFragment());
        fragments.add(new LawsuitFragment());
        fragments.add(new LawsuitFragment());
        fragments.add(new LawsuitFragment());
        fragments.add(new LawsuitFragment());
        fragments.add(new LawsuitFragment());
        fragments.add(new LawsuitFragment());
        fragments.add(new LawsuitFragment());
        fragments.add(new LawsuitFragment());
        fragments.add(new LawsuitFragment());

        // Pages are added to this fragment's child manager rather than to the activity's fragment
        // manager.
        TabPageIndicatorAdapter adapter   = new TabPageIndicatorAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // Must follow pager.setAdapter, because the indicator reads the count and the titles from
        // the pager's adapter when it is attached.
        indicator.setViewPager(pager);

        // The listener goes on the indicator, which already occupies the pager's page-change slot
        // and forwards events to this listener after updating its tabs.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                    System.out.println(TITLE[i]);
                Toast.makeText(getActivity(),TITLE[i],Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * FragmentPagerAdapter keeps each created page in the child manager and calls getItem only the
     * first time a position is needed.
     */
    public class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            System.out.println(TITLE[position]);
            return TITLE[position];
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }

    }
}
