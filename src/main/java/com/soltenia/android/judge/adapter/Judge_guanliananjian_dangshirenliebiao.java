/*
 * Backs a list built from a fixed array of guanliananjian_dangshirenliebiao entries, showing each
 * entry's getAh and getDsr_mc values plus a button per row. Rows are reused through a tag-held
 * ViewHolder, with views looked up only when a row is first inflated. The button opens
 * judge_guanlian_ziranren with a single identifier extra: zzjgdm when that value is present,
 * otherwise sfzh, and only a short toast when neither is set.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.activity.judge_guanlian_ziranren;
import com.soltenia.android.judge.entity.guanliananjian_dangshirenliebiao;
import com.soltenia.android.provincialhighcourt.R;

public class Judge_guanliananjian_dangshirenliebiao extends BaseAdapter {

    private guanliananjian_dangshirenliebiao[] list;
    private Context mContext;

    public Judge_guanliananjian_dangshirenliebiao(Context mContext,
                                                  guanliananjian_dangshirenliebiao[] list) {

        this.list = list;
        this.mContext = mContext;
    }

    /**
     * The count is the array length; the class has no setter for the array, so showing different
     * entries means building a new adapter.
     */
    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.judge_guanliananjian_two_listview_item, parent,
                    false);

            viewHolder.text1 = (TextView) convertView
                    .findViewById(R.id.judge_guanliananjian_two_listview_item_anhao);
            viewHolder.text2 = (TextView) convertView
                    .findViewById(R.id.judge_guanliananjian_two_listview_item_dangshiren);

            viewHolder.button = (Button) convertView
                    .findViewById(R.id.judge_guanliananjian_two_listview_item_button);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.text1.setText(list[position].getAh());
        viewHolder.text2.setText(list[position].getDsr_mc());

        // The listener is set again on every bind so a reused row's button reads the entry at its
        // current position.
        viewHolder.button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String sfzh = list[position].getSfzh();

                String zzjg = list[position].getZzjgdm();
                // TextUtils.isEmpty treats null and "" alike. Example: zzjgdm empty and sfzh set
                // leads to the sfzh branch; with both set only "zzjgdm" is sent and sfzh is
                // ignored.
                if (!TextUtils.isEmpty(zzjg)) {
                    Intent intent = new Intent(mContext,
                            judge_guanlian_ziranren.class);
                    intent.putExtra("zzjgdm", zzjg);
                    mContext.startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(sfzh)) {
                        Intent intent = new Intent(mContext,
                                judge_guanlian_ziranren.class);
                        intent.putExtra("sfzh", sfzh);
                        mContext.startActivity(intent);
                    } else {
                        // Reached when both identifiers are null or empty; no activity is started.
                        Toast.makeText(mContext, "无数据！", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });

        return convertView;
    }

    private class ViewHolder {
        private TextView text1;
        private TextView text2;
        private Button button;
    }

}
