/*
 * Maps each Partyinformation bean onto one row. It puts the SSDW, LX, MC and DZ fields into four
 * text views through the shared CommonAdapter and ViewHolder helpers, which take care of inflating
 * and reusing the row layout passed in.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;
import com.soltenia.android.provincialhighcourt.bean.Partyinformationbean;

import java.util.List;

public class PartyinformationAdapter extends CommonAdapter<Partyinformationbean.Partyinformation> {
    public PartyinformationAdapter(Context context, List<Partyinformationbean.Partyinformation> list, int layoutItemId) {
        super(context,list,layoutItemId);
    }

    @Override
    public void getViewItem(ViewHolder holder, Partyinformationbean.Partyinformation bean) {
        // Each field is written on every bind, so a reused row never keeps text from an earlier
        // item.
        holder.setText(R.id.susongdiwei_tv,bean.SSDW);
        holder.setText(R.id.susongtype_type,bean.LX);
        holder.setText(R.id.susongnameordw_tv,bean.MC);
        holder.setText(R.id.susongAddress_tv,bean.DZ);
    }
}
