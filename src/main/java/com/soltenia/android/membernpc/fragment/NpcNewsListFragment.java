/*
 * Builds a tab bar of news categories. When the activity is ready, it posts the user's type value
 * and parses the reply into parallel static arrays of ids and titles. It then signals a Handler
 * with code 273, which attaches a pager adapter and reveals the indicator. The adapter reads those
 * arrays, so they must be filled before it is set.
 */
package com.soltenia.android.membernpc.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltenia.android.judge.fragment.PhotonewsFragment;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.NewsTitlebean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.TabPageIndicator;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NpcNewsListFragment extends Fragment {
    @ViewInject(R.id.indicator)
    private TabPageIndicator indicator;
    @ViewInject(R.id.countnews_viewPager)
    private ViewPager pager;
    /**
     * Static, so all instances share them; both are replaced on each successful parse and indexed
     * in step, with TITLE[i] labelling the tab whose id is COUNT_STRINGS[i].
     */
    private static String[] TITLE;
    private static String[] COUNT_STRINGS;
    private List<NewsTitlebean.NewsTitle> list = new LinkedList<>();

    private LawyerInfoLogin user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.courtnews_layout, container,
                false);
        ViewUtils.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        user = new LawyerInfoLogin(getActivity());
        // Hidden until titles arrive, so a failed or unparsable response leaves no tab bar.
        indicator.setVisibility(View.GONE);
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("status", user.getZylx_mc());
        params.addBodyParameter("type", "3");
        Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getNwwz", params, new OnHandleCallback() {

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The reply nests data twice; reading each level with getString and reparsing
                    // works whether the field holds an object or a string of JSON.
                    JSONObject oj = new JSONObject(jsonObject
                            .getString("data"));
                    JSONArray array = new JSONArray(oj.getString("data"));
                    // Both arrays are sized from the same array: three items give length 3, and
                    // the loop fills indexes 0 to 2 in each.
                    COUNT_STRINGS = new String[array.length()];
                    TITLE = new String[array.length()];
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        COUNT_STRINGS[i] = object.getString("id");
                        TITLE[i] = object.getString("text");
                    }
                    // Reached only after both arrays are full; a JSONException skips it, so no
                    // adapter is built on a parse failure.
                    handler.sendEmptyMessage(273);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String json) {
            }
        });

    }

    // Builds the tabs once the titles have been loaded
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 273) {
                // The reply can arrive after the fragment has left its activity; this return
                // avoids using a null activity.
                if (getActivity() == null) {
                    return;
                }
                indicator.setVisibility(View.VISIBLE);
                FragmentPagerAdapter adapter = new TabPageIndicatorAdapter(
                        getActivity().getSupportFragmentManager());
                pager.setFocusable(false);
                pager.setAdapter(adapter);
                indicator.setViewPager(pager);
                indicator.notifyDataSetChanged();
            }
        }
    };

    class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each tab gets a new PhotonewsFragment whose arg is the id at that position; for
            // example, position 1 gets COUNT_STRINGS[1].
            Fragment fragment = new PhotonewsFragment();
            Bundle args = new Bundle();
            args.putString("arg", COUNT_STRINGS[position]);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions run from 0 to TITLE.length - 1, so the modulo leaves every valid index
            // unchanged.
            return TITLE[position % TITLE.length];
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }

    }
}
