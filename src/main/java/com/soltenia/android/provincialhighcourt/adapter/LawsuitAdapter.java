/*
 * Binds ExecuteListbean.ExecuteList cases to lawsuit_item rows by extending BaseAdapter directly.
 * getView inflates only when no recycled row is passed in, caches six TextViews in a ViewHoudle
 * kept as the view's tag, and then writes all six texts from list.get(position) on every call.
 * getCount and getView both read the constructor's list reference, so later changes to that list
 * show up on the next redraw.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.ExecuteListbean;

import java.util.List;

/**
 * Name LawsuitAdapter.java
 */
public class LawsuitAdapter extends BaseAdapter{
    /**
     * Needed only for LayoutInflater.from when inflating a new row.
     */
    private Context mContext;
    /**
     * Must not be null, because getCount calls size on it.
     */
    private List<ExecuteListbean.ExecuteList> list;

    public LawsuitAdapter(Context context, List<ExecuteListbean.ExecuteList> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // An empty list yields no rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Yields the index as an Integer rather than the ExecuteList item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so ids are stable only while the list order does not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoudle houdle;
        // When convertView is null, a row is inflated and its views are looked up once; otherwise
        // the holder is fetched from the tag.
        if (convertView == null) {
            houdle = new ViewHoudle();
            // Passing parent with attachToRoot false applies the parent's layout params without
            // adding the view, since the list adds it itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lawsuit_item,parent,false);
            houdle.AH = (TextView) convertView.findViewById(R.id.lawsuit_item_AH);
            houdle.CourtName = (TextView) convertView.findViewById(R.id.lawsuit_item_Courtname);
            houdle.LARQ = (TextView) convertView.findViewById(R.id.lawsuit_item_time);
            houdle.AJZT = (TextView) convertView.findViewById(R.id.lawsuit_item_AJZT);
            houdle.ExecuteDSR = (TextView) convertView.findViewById(R.id.lawsuit_item_YG);
            houdle.ExecutedDSR = (TextView) convertView.findViewById(R.id.lawsuit_item_BG);
            // The tag is what makes the cast on the reuse branch valid; any convertView reaching
            // that branch must have come from this method.
            convertView.setTag(houdle);
        } else {
            houdle = (ViewHoudle) convertView.getTag();
        }
        // All six views are rewritten on every call, so a recycled row cannot keep text from its
        // previous item.
        houdle.AH.setText(list.get(position).AH);
        // The court label is padded with a tab and spaces.
        houdle.CourtName.setText("法\t  院：  "+list.get(position).CourtName);
        houdle.AJZT.setText(list.get(position).AJZT);
        houdle.LARQ.setText(list.get(position).LARQ);
        houdle.ExecuteDSR.setText("原告：\u0020"+list.get(position).ExecuteDSR);
        houdle.ExecutedDSR.setText("被告：\u0020"+list.get(position).ExecutedDSR);
        return convertView;
    }

    /**
     * Per-row cache of the six TextViews.
     */
    class ViewHoudle {
        private TextView AH;    //案号
        private TextView CourtName; //法院
        private TextView LARQ;  //立案日期
        private TextView AJZT;  //案件状态
        private TextView ExecuteDSR;   //原告
        private TextView ExecutedDSR; //被告
    }
}
