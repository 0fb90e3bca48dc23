/*
 * Shows one row per Exposureinfo record from the personalexposure_item layout, reusing rows
 * through a tagged ViewhHoudle. Name, number and date are shown as plain values. The address, ZXYJ
 * and ZXJE lines are shown with a fixed label prefix only when they hold text, and are hidden
 * otherwise. The remaining lines always show, each with its own label prefix.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.Exposureinfobean;

import java.util.List;

public class PersonalexposureAdapter extends BaseAdapter {
    private Context mContext;
    private List<Exposureinfobean.Exposureinfo> list;

    public PersonalexposureAdapter(Context context, List<Exposureinfobean.Exposureinfo> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewhHoudle houdle;
        // Widget lookups run once per new row; a reused row gives its holder back through getTag.
        if (convertView == null) {
            houdle = new ViewhHoudle();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.personalexposure_item, parent, false);
            houdle.nameTextView = (TextView) convertView.findViewById(R.id.personexposure_name);
            houdle.numbersTextView = (TextView) convertView.findViewById(R.id.personexposure_number);
            houdle.addressTextView = (TextView) convertView.findViewById(R.id.personexposure_address);
            houdle.yijuTextView = (TextView) convertView.findViewById(R.id.personexposure_yiju);
            houdle.anhao = (TextView) convertView.findViewById(R.id.personexposure_anhao);
            houdle.liyou = (TextView) convertView.findViewById(R.id.personexposure_liyou);
            houdle.fayuan = (TextView) convertView.findViewById(R.id.personexposure_fayuan);
            houdle.money = (TextView) convertView.findViewById(R.id.personexposure_money);
            houdle.allmoney = (TextView) convertView.findViewById(R.id.personexposure_allmoney);
            houdle.timeTextView = (TextView) convertView.findViewById(R.id.personexposure_times);
            convertView.setTag(houdle);
        } else {
            houdle = (ViewhHoudle) convertView.getTag();
        }
        houdle.nameTextView.setText(list.get(position).ReallyName);

        houdle.numbersTextView.setText(list.get(position).CredentialsNumber);

        // TextUtils.isEmpty is true for both null and "", so either hides the line; the visibility
        // must be set in both branches, because a reused row may have been hidden for an earlier
        // item.
        if (TextUtils.isEmpty(list.get(position).Address)) {
            houdle.addressTextView.setVisibility(View.GONE);
        }else{
            houdle.addressTextView.setVisibility(View.VISIBLE);
            houdle.addressTextView.setText("地   址：" + list.get(position).Address);
        }
        if (TextUtils.isEmpty(list.get(position).ZXYJ)) {
            houdle.yijuTextView.setVisibility(View.GONE);
        } else {
            houdle.yijuTextView.setVisibility(View.VISIBLE);
            houdle.yijuTextView.setText("执行依据：" + list.get(position).ZXYJ);
        }
        // ZXJE drives the allmoney view, while WZXJE below always fills the money view.
        if(TextUtils.isEmpty(list.get(position).ZXJE)) {
            houdle.allmoney.setVisibility(View.GONE);
        }else{
            houdle.allmoney.setVisibility(View.VISIBLE);
            houdle.allmoney.setText("标的金额：" + list.get(position).ZXJE);
        }
        // These four lines are never hidden; a null field is joined as the text "null" after its
        // label by Java string concatenation.
        houdle.anhao.setText("案\t号：" + list.get(position).AH);
        houdle.liyou.setText("执行案由：" + list.get(position).ZXAY);
        houdle.fayuan.setText("执行法院：" + list.get(position).ZXFY);
        houdle.money.setText("未执行金额：" + list.get(position).WZXJE);
        // The date is shown without a label prefix.
        houdle.timeTextView.setText(list.get(position).BGRQ);
        return convertView;
    }

    /**
     * Holds the ten text views found in one inflated personalexposure_item row.
     */
    class ViewhHoudle {
        private TextView nameTextView;
        private TextView numbersTextView;
        private TextView timeTextView;
        private TextView addressTextView;
        private TextView yijuTextView;
        private TextView anhao;
        private TextView liyou;
        private TextView fayuan;
        private TextView money;
        private TextView allmoney;
    }
}
