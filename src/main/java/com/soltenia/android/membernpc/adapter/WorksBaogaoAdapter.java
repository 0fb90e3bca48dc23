/*
 * Binds WorksBaogao records to list rows through CommonAdapter with a caller-supplied row layout;
 * getViewItem passes only the title to holder.setText for lawsuitbook_title, so url, time and type
 * do not appear in the row.
 */
package com.soltenia.android.membernpc.adapter;

import android.content.Context;

import com.soltenia.android.membernpc.bean.WorksBaogaoBean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class WorksBaogaoAdapter extends CommonAdapter<WorksBaogaoBean.WorksBaogao>{


    public WorksBaogaoAdapter(Context context, List<WorksBaogaoBean.WorksBaogao> list, int layoutItemId) {
        super(context, list, layoutItemId);
    }

    @Override
    public void getViewItem(ViewHolder holder, WorksBaogaoBean.WorksBaogao item) {
        holder.setText(R.id.lawsuitbook_title, item.title);
    }
}
