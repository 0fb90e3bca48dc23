/*
 * Lists NoticeSDList entries as two-line rows from serviceannouncement_item, one text view for
 * CaseNo and one for Time. Inflated rows are reused through a ViewHould stored as the view tag.
 * The list is read on every call, so its current contents decide both the row count and what each
 * row shows.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.NoticeSDListbean;

import java.util.List;

public class Serviceannouncement_Adapter extends BaseAdapter {
    private Context mContext;
    private List<NoticeSDListbean.NoticeSDList> list;
    public Serviceannouncement_Adapter(Context context, List<NoticeSDListbean.NoticeSDList> list){
        this.mContext=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        // The empty check and size both give 0 for an empty list; a null list throws.
        return list.isEmpty()?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHould hould;
        // Lookups for the two text views happen only when a row is first inflated.
        if (convertView == null) {
            hould = new ViewHould();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.serviceannouncement_item, parent, false);
            hould.mTitleTextView = (TextView) convertView.findViewById(R.id.Serviceannouncement_titletv);
            hould.mTimeTextView = (TextView) convertView.findViewById(R.id.Serviceannouncement_time);
            convertView.setTag(hould);
        } else {
            hould = (ViewHould) convertView.getTag();
        }
        // The title view shows CaseNo, not a separate title field.
        hould.mTitleTextView.setText(list.get(position).CaseNo);
        hould.mTimeTextView.setText(list.get(position).Time);
        return convertView;
    }
    /**
     * Keeps the two text views of one row so they are looked up once.
     */
    class ViewHould{
        private TextView mTitleTextView;
        private TextView mTimeTextView;
    }
}
