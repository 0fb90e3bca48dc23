/*
 * Lists judicial appraisal agencies from an ExternalData list, one externalagency_item row each.
 * New rows cache their five text views in a ViewHoudle stored as the view tag, and recycled rows
 * fetch it back. Each call then rewrites the name, region, founding time and qualification text,
 * and maps the wtzt code to a status word.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.ExternalDatabean;

import java.util.List;

/**
 * 司法鉴定适配器
 *
 */
public class ExternalagencyAdapter extends BaseAdapter {
    private Context mContext;
    private List<ExternalDatabean.ExternalData> listdata;

    public ExternalagencyAdapter(Context mContext, List<ExternalDatabean.ExternalData> listdata) {
        super();
        this.mContext = mContext;
        this.listdata = listdata;
    }

    @Override
    public int getCount() {
        // Reads the caller's list directly, so the row count follows changes to it once the
        // adapter is notified.
        return listdata.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, final ViewGroup viewGroup) {
        // 如果缓存不存在，动态加载布局
        ViewHoudle houdle = null;
        if (view == null) {
            houdle = new ViewHoudle();
            view = LayoutInflater.from(mContext).inflate(R.layout.externalagency_item, viewGroup, false);
            houdle.jigouName = (TextView) view.findViewById(R.id.exter_jigouName);
            houdle.mAddress = (TextView) view.findViewById(R.id.exter_jigouAddress);
            houdle.starttime = (TextView) view.findViewById(R.id.exter_starttime);
            houdle.info = (TextView) view.findViewById(R.id.exter_infomeition);
            houdle.state = (TextView) view.findViewById(R.id.exter_state);

            view.setTag(houdle);
        } else {
            houdle = (ViewHoudle) view.getTag();
        }
        houdle.jigouName.setText(listdata.get(i).name);
        // Labels are prepended by concatenation, so a null field shows as "null" after its label.
        houdle.mAddress.setText("所属地区：" + listdata.get(i).city);
        houdle.starttime.setText("成立时间：" + listdata.get(i).cltime);
        houdle.info.setText("资质信息：" + listdata.get(i).zzxx);

        // wtzt "0" maps to 正常 and "1" maps to 暂停; every other value, for example null or "2",
        // falls through to 停止. Putting the constant first in equals keeps a null wtzt from
        // throwing.
        if ("0".equals(listdata.get(i).wtzt)) {
            houdle.state.setText("正常");
        } else if ("1".equals(listdata.get(i).wtzt)) {
            houdle.state.setText("暂停");
        } else {
            houdle.state.setText("停止");
        }
        return view;
    }

    class ViewHoudle {
        private TextView jigouName;
        private TextView mAddress;
        private TextView starttime;
        private TextView info;
        private TextView state;
    }
}
