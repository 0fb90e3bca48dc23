/*
 * Builds one list row per KaitingGongg item from the onlinebooking_items layout and gives each row
 * a button that opens another screen. Row views are reused: a ViewHoudle holding the looked-up
 * widgets is stored as the view's tag and read back on later calls. The int passed to the
 * constructor picks where the button leads. With 1 it opens InternetForYuyue_two with the item's
 * identifying and user fields. With any other value it opens Onlinebookinginfo_Activity with the
 * item's case, court, place and date.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.soltenia.android.lawyer.activity.InternetForYuyue_two;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Onlinebookinginfo_Activity;
import com.soltenia.android.provincialhighcourt.bean.KaitingGonggbean;

import java.util.List;

public class OnLineBooking_Adapter extends BaseAdapter {
    private List<KaitingGonggbean.KaitingGongg> list;
    private Context mContext;
    /**
     * Mode flag fixed at construction; the click handler only checks whether it equals 1, so 0, 2
     * or any other value all take the second branch.
     */
    private int temp;
    public OnLineBooking_Adapter(Context context, List<KaitingGonggbean.KaitingGongg> list,int i) {
        this.mContext=context;
        this.list=list;
        this.temp=i;
    }

    @Override
    public int getCount() {
        // Reads the list live on each call, so a null list fails here and an empty list shows no
        // rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index rather than the bean, so code that needs the row's data must index the
        // list with the position itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHoudle houdle;
        // Inflation and the findViewById lookups happen only for a new row; a recycled row must
        // carry a ViewHoudle tag, which holds because every row this adapter creates gets one just
        // below.
        if (convertView == null) {
            houdle = new ViewHoudle();
            // Passing parent with false uses the parent's layout params without attaching the row,
            // because the list view attaches the returned view itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.onlinebooking_items,parent,false);
            houdle.AH = (TextView)convertView.findViewById(R.id.gg_anhao);
            houdle.AY = (TextView)convertView.findViewById(R.id.gg_anyou);
            houdle.FY = (TextView)convertView.findViewById(R.id.gg_fayuan);
            houdle.FT = (TextView)convertView.findViewById(R.id.gg_fating);
            houdle.datatime = (TextView)convertView.findViewById(R.id.gg_datatime);
            houdle.CBBM = (TextView)convertView.findViewById(R.id.gg_CCBM);
            houdle.mainman = (TextView)convertView.findViewById(R.id.gg_mainman);
            houdle.YG = (TextView)convertView.findViewById(R.id.gg_yuangao);
            houdle.BG = (TextView)convertView.findViewById(R.id.gg_beigao);
            houdle.cbr_mc = (TextView)convertView.findViewById(R.id.gg_cbr_mc);
            houdle.dlr_mc = (TextView)convertView.findViewById(R.id.gg_dlr_mc);
            houdle.spcx_mc = (TextView)convertView.findViewById(R.id.gg_spcx_mc);
            houdle.kaitingtime = (TextView)convertView.findViewById(R.id.gg_kaiting_time);
            houdle.mButton = (Button)convertView.findViewById(R.id.onlinebook_button);
            convertView.setTag(houdle);
        } else {
            houdle = (ViewHoudle) convertView.getTag();
        }
        // Every text is set again on each call, because a recycled row still shows the previous
        // item's values; mainman and cbr_mc both show cbr_mc, and datatime and kaitingtime both
        // show ktrq.
        houdle.AH.setText(list.get(position).ah);
        houdle.FY.setText(list.get(position).fymc);
        houdle.FT.setText(list.get(position).ftmc);
        houdle.datatime.setText(list.get(position).ktrq);
        houdle.AY.setText(list.get(position).ay_mc);
        houdle.CBBM.setText(list.get(position).cbr);
        houdle.mainman.setText(list.get(position).cbr_mc);
        houdle.YG.setText(list.get(position).dsr);

        houdle.cbr_mc.setText(list.get(position).cbr_mc);
        houdle.dlr_mc.setText(list.get(position).dlr_mc);
        houdle.spcx_mc.setText(list.get(position).spcx_mc);
        houdle.kaitingtime.setText(list.get(position).ktrq);

        // A fresh listener replaces the one from the row's previous use; the final position it
        // captures makes a click read the item this row was last bound to.
        houdle.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, an adapter built with 1 sends ah, ahdm, fybm1, fg_userid, cbr_mc
                // (as "name"), fymc, bm and bm_mc for the clicked item.
                if (temp == 1) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, InternetForYuyue_two.class);
                    intent.putExtra("ah",list.get(position).ah);
                    intent.putExtra("ahdm",list.get(position).ahdm);
                    intent.putExtra("fybm1",list.get(position).fybm1);
                    intent.putExtra("fg_userid", list.get(position).fg_userid);

                    intent.putExtra("name",list.get(position).cbr_mc);
                    intent.putExtra("fymc",list.get(position).fymc);

                    intent.putExtra("bm",list.get(position).bm);
                    intent.putExtra("bm_mc",list.get(position).bm_mc);
                    mContext.startActivity(intent);
                } else {
                    // This branch uses the keys "fy", "ft" and "time", and takes "ft" from ktft,
                    // not the ftmc shown in the row.
                    Intent intent = new Intent();
                    intent.setClass(mContext, Onlinebookinginfo_Activity.class);
                    intent.putExtra("ah",list.get(position).ah);
                    intent.putExtra("fy",list.get(position).fymc);
                    intent.putExtra("ft",list.get(position).ktft);
                    intent.putExtra("time",list.get(position).ktrq);
                    intent.putExtra("fg_userid",list.get(position).fg_userid);
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the row's widgets so that rebinding a recycled row skips every findViewById call.
     */
    class ViewHoudle {
        private TextView AH;
        private TextView AY;
        private TextView FY;
        private TextView FT;
        private TextView datatime;
        private TextView CBBM;
        private TextView mainman;
        private TextView YG;
        private TextView BG;

        private TextView cbr_mc;
        private TextView dlr_mc;
        private TextView spcx_mc;
        private TextView kaitingtime;
        private Button mButton;
    }
}
