/*
 * Binds BookListbean.BookList items to judgmentdoc_item rows by hand, on top of BaseAdapter,
 * without CommonAdapter. getView inflates a row only when no recycled view is offered, keeps its
 * three TextViews in a ViewHoudle stored as the view's tag, and on every call rewrites the texts
 * from list.get(position). The list reference passed to the constructor is read directly by each
 * method.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.BookListbean;

import java.util.List;

/**
 * 裁判文书 适配器
 * Name JudgmentdocumentAdapter.java
 */
public class JudgmentdocumentAdapter extends BaseAdapter {

    /**
     * Used only to get a LayoutInflater when a new row must be inflated.
     */
    private Context mContext;
    /**
     * Kept by reference, so getCount and getView read whatever the list holds at the time of the
     * call.
     */
    private List<BookListbean.BookList> list;

    public JudgmentdocumentAdapter(Context context, List<BookListbean.BookList> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Requires a non-null list; an empty list gives zero rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the BookList bean, so callers get an index
        // back.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoudle houdle;
        // A null convertView means no recycled row is available: inflate judgmentdoc_item and
        // cache its views; otherwise reuse the cached holder from the tag.
        if (convertView == null) {
            houdle = new ViewHoudle();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.judgmentdoc_item, parent, false);
            houdle.titleTextView = (TextView) convertView.findViewById(R.id.judg_anhao);
            houdle.mTimeTextView = (TextView) convertView.findViewById(R.id.judg_times);
            houdle.contentTextView = (TextView) convertView.findViewById(R.id.judg_court);
            // Storing the holder as the tag lets later calls skip findViewById on recycled rows.
            convertView.setTag(houdle);
        } else {
            houdle = (ViewHoudle) convertView.getTag();
        }
        // Texts are set on both branches, so a recycled row never keeps values from the item it
        // showed before.
        houdle.titleTextView.setText(list.get(position).AH);
        houdle.contentTextView.setText(list.get(position).CourtName);
        // Only the date gets a label; for example, a JARQ of "X" displays as "时间：X".
        houdle.mTimeTextView.setText("时间：" + list.get(position).JARQ);
        return convertView;
    }

    /**
     * Holds the three TextViews found once per inflated row.
     */
    class ViewHoudle {
        private TextView titleTextView;
        private TextView mTimeTextView;
        private TextView contentTextView;
    }
}
