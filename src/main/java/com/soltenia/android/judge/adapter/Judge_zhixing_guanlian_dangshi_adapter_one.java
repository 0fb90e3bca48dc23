/*
 * Lists parties (Judge_zhixing_Dangshiren_bean) with their dsr_mc, sfz and qybh, plus one button
 * per row whose action depends on temp, which is fixed at construction. With temp 1 the button
 * opens Judge_zhixing_guanlian for that party, keyed by sfz or else qybh. With temp 2 the button
 * is relabeled and opens Judge_zhixing_jinchuzhang_one with the constructor's ah, sabh, sanh and
 * fybm plus the party's dsr_mc. Rows are recycled through a ViewHolder kept in each row's tag.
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

import com.soltenia.android.judge.entity.Judge_zhixing_Dangshiren;
import com.soltenia.android.judge.executionsystem.Judge_zhixing_guanlian;
import com.soltenia.android.judge.executionsystem.Judge_zhixing_jinchuzhang_one;
import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

/**
 * 执行关联案件当事人列表
 *
 */
public class Judge_zhixing_guanlian_dangshi_adapter_one extends BaseAdapter {
    private Context context;
    private List<Judge_zhixing_Dangshiren.Judge_zhixing_Dangshiren_bean> list;
    /**
     * Selects the button behaviour. Only 1 and 2 are handled; any other value keeps the layout's
     * button text, and a click then does nothing.
     */
    private int temp;
    /**
     * fybm, sabh, sanh and ah are the same for every row and are forwarded only when temp is 2.
     */
    private String fybm;
    private String sabh;
    private String sanh;
    private String ah;

    /**
     * The argument order differs from the field order: sabh comes before sanh, and fybm before ah,
     * so callers must follow this signature rather than the field list.
     */
    public Judge_zhixing_guanlian_dangshi_adapter_one(List<Judge_zhixing_Dangshiren.Judge_zhixing_Dangshiren_bean> list, Context context, int temp, String sabh, String sanh, String fybm, String ah) {
        this.context = context;
        this.list = list;
        this.temp = temp;
        this.ah = ah;
        this.sabh = sabh;
        this.sanh = sanh;
        this.fybm = fybm;
    }

    /**
     * An empty list gives no rows, and a null list throws on size().
     */
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * The position is used as the id, so ids are not stable if the list changes order.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The row layout is inflated only when nothing is offered for recycling, and the found
        // views are cached in the tag for later binds.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.judge_zhixing_guanlian_dangshi_item, parent, false);
            viewHolder.text1 = (TextView) convertView
                    .findViewById(R.id.judge_zhixing_guanlian_dangshi_item_dsr_mc);
            viewHolder.text2 = (TextView) convertView
                    .findViewById(R.id.judge_zhixing_guanlian_dangshi_item_sfz);
            viewHolder.text3 = (TextView) convertView
                    .findViewById(R.id.judge_zhixing_guanlian_dangshi_item_qybh);
            viewHolder.button = (Button) convertView
                    .findViewById(R.id.judge_zhixing_guanlian_dangshi_item_chakan);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.text1.setText(list.get(position).dsr_mc);
        viewHolder.text2.setText(list.get(position).sfz);
        viewHolder.text3.setText(list.get(position).qybh);

        // temp is shared by every row of this adapter, so a recycled button never carries a label
        // from the other mode.
        if (temp == 2) {
            viewHolder.button.setText("进出账管理");
        }


        viewHolder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click handler reads temp and the row's bean at click time, using the
                // captured final position.
                if (temp == 1) {
                    Intent intentTwo = new Intent(context, Judge_zhixing_guanlian.class);
                    // sfz takes priority over qybh, so a party with both opens with "sfz" and a
                    // temp extra of 1. Only qybh sends temp 2, and a party with neither starts
                    // nothing, so the click is ignored.
                    if (!TextUtils.isEmpty(list.get(position).sfz)) {
                        intentTwo.putExtra("sfz", list.get(position).sfz);
                        intentTwo.putExtra("temp", 1);
                        context.startActivity(intentTwo);
                    } else if (!TextUtils.isEmpty(list.get(position).qybh)) {
                        intentTwo.putExtra("qybh", list.get(position).qybh);
                        intentTwo.putExtra("temp", 2);
                        context.startActivity(intentTwo);
                    }
                } else if (temp == 2) {
                    Intent intentTwo = new Intent(context,
                            Judge_zhixing_jinchuzhang_one.class);
                    // The case identifiers come from the adapter's fields rather than from the
                    // row, so only dsr_mc differs between the rows' targets.
                    intentTwo.putExtra("ah", ah);
                    intentTwo.putExtra("sabh", sabh);
                    intentTwo.putExtra("sanh", sanh);
                    intentTwo.putExtra("fybm", fybm);
                    intentTwo.putExtra("dsr_mc", list.get(position).dsr_mc);
                    context.startActivity(intentTwo);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the three text views and the button found when the row was inflated.
     */
    public class ViewHolder {
        private TextView text1;
        private TextView text2;
        private TextView text3;
        private Button button;
    }
}
