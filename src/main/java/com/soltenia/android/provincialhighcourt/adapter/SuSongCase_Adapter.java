/*
 * Shows one row per SusongCaseData record with its AH, court, status and date, and a nested
 * ScrollviewListview of that record's DSRModels. The nested list gets its own SusongItem_Adapter
 * on each bind, using the susonglistview_item_item layout. A click on any nested row passes the
 * outer record's AH to LawsuitFragment.Viewvisi. Outer rows are reused through a tagged
 * ViewHoudle, as in the other adapters here.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.SusongCaseDatabean;
import com.soltenia.android.provincialhighcourt.canvasview.ScrollviewListview;
import com.soltenia.android.provincialhighcourt.fragment.LawsuitFragment;

import java.util.List;

public class SuSongCase_Adapter extends BaseAdapter{
    private Context mContext;
    private List<SusongCaseDatabean.SusongCaseData> list;

    public SuSongCase_Adapter(Context context, List<SusongCaseDatabean.SusongCaseData> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.isEmpty() ? 0 : list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHoudle houdle;
        if (convertView == null) {
            houdle = new ViewHoudle();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.susongcase_listview_item, parent, false);
            houdle.AH = (TextView) convertView.findViewById(R.id.item_lawsuit_item_AH);

            houdle.CourtName = (TextView) convertView.findViewById(R.id.item_lawsuit_item_Courtname);
            houdle.LARQ = (TextView) convertView.findViewById(R.id.item_lawsuit_item_time);
            houdle.AJZT = (TextView) convertView.findViewById(R.id.item_lawsuit_item_AJZT);
            houdle.listview = (ScrollviewListview) convertView.findViewById(R.id.item_susongcase_listview);
            convertView.setTag(houdle);
            // Making the nested list non-focusable keeps it from taking focus away from the outer
            // row.
            houdle.listview.setFocusable(false);
        } else {
            houdle = (ViewHoudle) convertView.getTag();
        }
        houdle.AH.setText(list.get(position).AH);
        // Only the court line gets a label prefix; AH, AJZT and LARQ are shown as plain values.
        houdle.CourtName.setText("法\t  院：  " + list.get(position).CourtName);
        houdle.AJZT.setText(list.get(position).AJZT);
        houdle.LARQ.setText(list.get(position).LARQ);
        // A new SusongItem_Adapter is built on every bind, so a reused row shows the current
        // record's DSRModels, not those of the record it held before.
        houdle.listview.setAdapter(new SusongItem_Adapter(mContext,list.get(position).DSRModels,R.layout.susonglistview_item_item));
        // A transparent selector means pressing a nested row shows no highlight.
        houdle.listview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        houdle.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                // Uses the outer position captured when this row was bound, not position2, so
                // every nested row of one record reports that record's AH.
                LawsuitFragment.Viewvisi(list.get(position).AH);
            }
        });
        return convertView;
    }
    /**
     * Holds the four text views and the nested list of one row.
     */
    class ViewHoudle {
        private TextView AH;
        private TextView CourtName;
        private TextView LARQ;
        private TextView AJZT;
        private ScrollviewListview listview;
    }
}
