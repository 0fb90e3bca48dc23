/*
 * Builds a vertical layout with a content frame above a row of equal-width text tabs. setBars
 * creates one tab per BarEntity and selects the first. A tap restyles every tab's icon and text
 * colour and reports the index to the listener, which can call switchContent. switchContent hides
 * the previous fragment and shows or adds the new one in the frame, so pages keep their state
 * across switches. The listener must be set before setBars, and the manager before switchContent.
 */
package com.soltenia.android.membernpc.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

/**
 * 底部标签栏：上方是放页面（Fragment）的区域，下方一排标签；点击标签时回调 onSelect，
 * 由调用者用 switchContent 切换页面。setBars 之后默认选中第一项
 */
public class BottomTabBar extends LinearLayout implements View.OnClickListener {

    public interface OnSelectListener {
        void onSelect(int position);
    }

    private LinearLayout tabs;
    private FragmentManager manager;
    private Fragment current;
    private OnSelectListener listener;
    private List<BarEntity> bars;

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout content = new FrameLayout(context);
        // This fixed id is the container that switchContent adds fragments into.
        content.setId(R.id.bottomtabbar_content);
        // Height 0 with weight 1 lets the content frame take all the height the tab row leaves
        // over.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabs = new LinearLayout(context);
        tabs.setBackgroundColor(getResources().getColor(R.color.white));
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setManager(FragmentManager manager) {
        this.manager = manager;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setBars(List<BarEntity> bars) {
        this.bars = bars;
        tabs.removeAllViews();
        for (int i = 0; i < bars.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(bars.get(i).text);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 8, 0, 8);
            // The tab's index is stored as its tag so onClick can map the tapped view back to a
            // position.
            tab.setTag(i);
            tab.setOnClickListener(this);
            // Width 0 with weight 1 gives every tab an equal share of the row.
            tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Selecting tab 0 calls the listener at once, so the first page can appear without a tap.
        select(0);
    }

    @Override
    public void onClick(View v) {
        select((Integer) v.getTag());
    }

    private void select(int position) {
        // Walks bars, so the tabs children must match bars one to one; setBars keeps that true by
        // rebuilding both together.
        for (int i = 0; i < bars.size(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, i == position ? bars.get(i).selectIcon : bars.get(i).unSelectIcon, 0, 0);
            tab.setTextColor(getResources().getColor(i == position ? R.color.threecolore : R.color.sectextcolor));
        }
        // Fires even when the tapped tab is already the selected one.
        listener.onSelect(position);
    }

    /** 隐藏当前页面，显示（首次时加入）fragment */
    public void switchContent(Fragment fragment) {
        FragmentTransaction transaction = manager.beginTransaction();
        // Skipping the hide when the same fragment is requested again keeps it visible.
        if (current != null && current != fragment) {
            transaction.hide(current);
        }
        // An added fragment is only shown, never added a second time, so it keeps its views and
        // state.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.bottomtabbar_content, fragment);
        }
        transaction.commit();
        // Recorded so the next switch knows which fragment to hide.
        current = fragment;
    }
}
