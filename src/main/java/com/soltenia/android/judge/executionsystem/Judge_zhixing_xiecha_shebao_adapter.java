/*
 * Shows a header row built from four user strings, followed by one row per bean, all inflated from
 * the same item layout. getCount reserves position 0 for the header, and getView picks the branch
 * by position. For bean rows, getView relabels the layout and hides part of it. Items are
 * addressed by position only.
 */
package com.soltenia.android.judge.executionsystem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

public class Judge_zhixing_xiecha_shebao_adapter extends BaseAdapter {

    private Context context;
    /**
     * Read at indices 0 to 3 for the header row, so it needs at least four entries.
     */
    private List<String> userInfo;
    private List<Judge_zhixing_xiecha_shebao_entity.Judge_zhixing_xiecha_shebao_bean> list;

    public Judge_zhixing_xiecha_shebao_adapter(Context context, List<String> userInfo, List<Judge_zhixing_xiecha_shebao_entity.Judge_zhixing_xiecha_shebao_bean> list) {
        this.context = context;
        this.userInfo = userInfo;
        this.list = list;
    }

    @Override
    public int getCount() {
        // One extra row for the header: three beans give a count of 4, and an empty list still
        // shows the header.
        return list.size()+1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not a bean or a user string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView xm, sfz, lxdh, hjszd;
        // A fresh view is inflated on every call in both branches. Labels and hidden sections set
        // for bean rows therefore never carry over to the header, or the reverse, through a
        // recycled view.
        if (position == 0) {
            convertView = LayoutInflater.from(context).inflate(R.layout.judge_zhixing_xiecha_shebao_item, parent, false);
            xm = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_shebao_item_xm);
            sfz = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_shebao_item_sfz);
            lxdh = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_shebao_item_lxdh);
            hjszd = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_shebao_item_hjszd);

            xm.setText(userInfo.get(0));
            sfz.setText(userInfo.get(1));
            lxdh.setText(userInfo.get(2));
            hjszd.setText(userInfo.get(3));
        } else {
            // The holder only gathers the views looked up during this call; it is not attached to
            // the view as a tag.
            ViewHolder viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.judge_zhixing_xiecha_shebao_item, parent, false);
            viewHolder.title = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_shebao_item_title);
            viewHolder.xm_text = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_shebao_item_xm_text);
            viewHolder.xm = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_shebao_item_xm);
            viewHolder.sfz_text = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_shebao_item_sfz_text);
            viewHolder.sfz = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_shebao_item_sfz);
            viewHolder.lxdh_text = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_shebao_item_lxdh_text);
            viewHolder.lxdh = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_shebao_item_lxdh);
            viewHolder.hjszd = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_shebao_item_hjszd);
            viewHolder.hj_other = (LinearLayout) convertView.findViewById(R.id.judge_zhixing_xiecha_shebao_otherlayout);
            viewHolder.hj_other_view = convertView.findViewById(R.id.judge_zhixing_xiecha_shebao_otherlayoutline);

            viewHolder.title.setText("社保信息");
            viewHolder.xm_text.setText("参保地：");
            viewHolder.sfz_text.setText("参保单位：");
            viewHolder.lxdh_text.setText("参保险种：");
            // The extra section and its divider are hidden in bean rows, while the header branch
            // leaves them as the layout defines them.
            viewHolder.hj_other.setVisibility(View.GONE);
            viewHolder.hj_other_view.setVisibility(View.GONE);

            // The position is shifted by one to skip the header: position 1 shows list entry 0.
            viewHolder.xm.setText(list.get(position - 1).cbd);
            viewHolder.sfz.setText(list.get(position - 1).cbdw);
            viewHolder.lxdh.setText(list.get(position - 1).cbxz);
        }
        return convertView;
    }

    /**
     * Plain grouping of the views found in a bean row.
     */
    private class ViewHolder {
        private TextView title, xm_text, xm, sfz_text, sfz, lxdh_text, lxdh, hjszd;
        private LinearLayout hj_other;
        private View hj_other_view;
    }
}
