/*
 * Builds the rows of the yinhang list by hand on top of BaseAdapter, inflating the item layout
 * only for new rows and reusing rows through a holder stored as the view tag. Each row shows nine
 * string fields of a bean and has a button that opens the chakaninfo activity for that bean's
 * cxbh. The int given to the constructor picks how that activity is started: 11 sends only cxbh,
 * 12 also sends temp set to 2, and any other value makes the button do nothing.
 */
package com.soltenia.android.judge.executionsystem;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.soltenia.android.judge.entity.Judge_zhixing_xiecha_yinhang_entity;
import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

public class Judge_zhixing_xiecha_yinhang_adapterone extends BaseAdapter {

    private Context context;
    private List<Judge_zhixing_xiecha_yinhang_entity.Judge_zhixing_xiecha_yinhang_entity_bean> list;
    /**
     * Set at construction and not changed afterwards; only 11 and 12 lead to a screen being
     * opened.
     */
    private int inteatre;

    public Judge_zhixing_xiecha_yinhang_adapterone(Context context, List<Judge_zhixing_xiecha_yinhang_entity.Judge_zhixing_xiecha_yinhang_entity_bean> list,int eatre) {
        this.context = context;
        this.list = list;
        this.inteatre=eatre;
    }

    @Override
    public int getCount() {
        // The count comes straight from the list, so a null list passed to the constructor fails
        // here.
        return list.size();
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
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle: inflate the layout, look up the ten
        // child views once, and keep them on the view tag so later calls skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Passing parent with false lets layout params come from the parent without attaching
            // the view to it, since the caller adds the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.judge_zhixing_xiecha_yinhang_item, parent, false);
            viewHolder.text1 = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_yinhang_ah);
            viewHolder.text2 = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_yinhang_bzxrmc);
            viewHolder.text3 = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_yinhang_cbrmc);
            viewHolder.text4 = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_yinhang_pobz);
            viewHolder.text5 = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_yinhang_rmbhz);
            viewHolder.text6 = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_yinhang_sfz);
            viewHolder.text7 = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_yinhang_sqrq);
            viewHolder.text8 = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_yinhang_xcztmc);
            viewHolder.text9 = (TextView) convertView.findViewById(R.id.judge_zhixing_xiecha_yinhang_xmmc);
            viewHolder.chakan=(Button)convertView.findViewById(R.id.judge_zhixing_xiecha_yinhang_item_chakan);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.text1.setText(list.get(position).ah);
        viewHolder.text2.setText(list.get(position).bzxrmc);
        viewHolder.text3.setText(list.get(position).cbrmc);
        viewHolder.text4.setText(list.get(position).pobz);
        viewHolder.text5.setText(list.get(position).rmbhz);
        viewHolder.text6.setText(list.get(position).sfz);
        viewHolder.text7.setText(list.get(position).sqrq);
        viewHolder.text8.setText(list.get(position).xcztmc);
        viewHolder.text9.setText(list.get(position).xmmc);

        // The listener is set on every call, not only on inflation, because a recycled row must
        // open the record for its current position rather than the one it first showed.
        viewHolder.chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               chakanInfo(list.get(position).cxbh);
            }
        });

        return convertView;
    }

    public class ViewHolder {
        private TextView text1;
        private TextView text2;
        private TextView text3;
        private TextView text4;
        private TextView text5;
        private TextView text6;
        private TextView text7;
        private TextView text8;
        private TextView text9;
        private Button chakan;

    }

    public  void chakanInfo(String cxbh){

        if(inteatre==11){
        Intent intent=new Intent(context,Judge_zhixing_xiecha_yinhang_chakaninfo.class);
        intent.putExtra("cxbh",cxbh);
        context.startActivity(intent);
        }
        else if(inteatre==12){
            Intent intent=new Intent(context,Judge_zhixing_xiecha_yinhang_chakaninfo.class);
            intent.putExtra("cxbh",cxbh);
            intent.putExtra("temp",2);
            context.startActivity(intent);
        }

    }
}
