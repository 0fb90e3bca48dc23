/*
 * Binds payment entries to rows of six text fields and a details button. Tapping the button opens
 * InternetForJiaoFei_two with the row's ahdm under "ahdm", its fk_xh under "xh", and a fixed sign
 * value. All text comes from the JiaoFei getters, except the fifth field, which is always cleared.
 */
package com.soltenia.android.lawyer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.soltenia.android.lawyer.activity.InternetForJiaoFei_two;
import com.soltenia.android.lawyer.entity.JiaoFei;
import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

public class InternetForJiaofei_one_adapter extends BaseAdapter {

    private Context mContext;
    private List<JiaoFei> list;

    public InternetForJiaofei_one_adapter(Context mContext, List<JiaoFei> list) {
        super();
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // The lookups happen only when a row view is first inflated; recycled row views return
        // their holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.internetforjiaofei_one_listview_item, parent, false);

            holder.text1 = (TextView) convertView.findViewById(R.id.internetforjiaofei_one_item_anhao);
            holder.text2 = (TextView) convertView.findViewById(R.id.internetforjiaofei_one_item_fayuan);
            holder.text3 = (TextView) convertView.findViewById(R.id.internetforjiaofei_one_item_jiaonaren);
            holder.text4 = (TextView) convertView.findViewById(R.id.internetforjiaofei_one_item_zhuangtai);
            holder.text5 = (TextView) convertView.findViewById(R.id.internetforjiaofei_one_item_shijian);
            holder.text6 = (TextView) convertView.findViewById(R.id.internetforjiaofei_one_item_jine);
            //详细信息
            holder.xinxi = (Button) convertView.findViewById(R.id.internetforjiaofei_one_item_xinxi);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The fields are rewritten on every bind so a recycled row view never keeps another
        // entry's text.
        holder.text1.setText(list.get(position).getAh());
        holder.text2.setText(list.get(position).getFymc());
        holder.text3.setText(list.get(position).getJnr());
        holder.text4.setText(list.get(position).getCdzt());
        // This field always gets an empty string and takes no value from the entry, which also
        // clears any text from the layout.
        holder.text5.setText("");
        holder.text6.setText(list.get(position).getYjje());


        //查看详情并进行缴费
        holder.xinxi.setTag(position);
        // A new listener is set on each bind, so the click uses the position of the current bind
        // and not the one the row view was first made for.
        holder.xinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, InternetForJiaoFei_two.class);
                intent.putExtra("ahdm",list.get(position).getAhdm());
                // The target screen receives the case key and the payment number as two separate
                // extras.
                intent.putExtra("xh",list.get(position).getFk_xh());
                intent.putExtra("sign","gaoyuan");
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Caches one row's views; it is kept in the row view's tag.
     */
    public class ViewHolder {
        private TextView text1;
        private TextView text2;
        private TextView text3;
        private TextView text4;
        private TextView text5;
        private TextView text6;
        private Button xinxi;

    }
}
