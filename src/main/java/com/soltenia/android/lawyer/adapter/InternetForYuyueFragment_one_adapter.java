/*
 * Supplies a fixed list of five rows, and every row shows the same case number and court text. The
 * yuyue button opens InternetForYuyue_two and passes those same two strings as "ah" and "fy". The
 * details button calls showXiangqingInfo with the row position, and that method only shows a
 * toast. showYuyueInfo builds a full-width popup from its own layout and shows it at a fixed
 * offset from the top.
 */
package com.soltenia.android.lawyer.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.lawyer.activity.InternetForYuyue_two;
import com.soltenia.android.provincialhighcourt.R;

public class InternetForYuyueFragment_one_adapter extends BaseAdapter {

    private Context mContext;

    private int height;
    public InternetForYuyueFragment_one_adapter(Context mContext,int height) {
        super();
        this.height=height;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The row count is a constant and does not depend on any data source.
        return 5;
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

        ViewHolder holder;

        if (convertView == null) {
            // Inflation and view lookups happen only for a new row view; reused row views return
            // their holder from the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.internetforyuyue_one_listview_item, parent, false);

            holder = new ViewHolder();

            holder.title=(TextView) convertView.findViewById(R.id.internetforyuyue_one_item_title);
            holder.fayuan=(TextView) convertView.findViewById(R.id.internetforyuyue_one_item_fayuan);
            holder.yuyue=(Button)convertView.findViewById(R.id.internetforyuyue_one_item_yuyue);
            holder.xiangqing=(Button)convertView.findViewById(R.id.internetforyuyue_one_item_xiangqing);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each of the five rows is given identical text, so they differ only by position.
        holder.title.setText("(2015)丽莲商初字第02523号");
        holder.fayuan.setText("丽水莲都县人民法院");

        // Both buttons are tagged with the current position on every bind, so the tags follow
        // recycling.
        holder.yuyue.setTag(position);
        holder.xiangqing.setTag(position);


        holder.yuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,InternetForYuyue_two.class);
                // These extras repeat the text shown in the row, so the next screen receives what
                // the user saw.
                intent.putExtra("ah","(2015)丽莲商初字第02523号");
                intent.putExtra("fy","丽水莲都县人民法院");
                mContext.startActivity(intent);
            }
        });

        holder.xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured as a final parameter, so a row at index 3 reports 3.
                showXiangqingInfo(position);
            }
        });
        return convertView;
    }
    /**
     * Holds the two labels and two buttons of one row view.
     */
    public class ViewHolder {
        private TextView title;
        private TextView fayuan;
        private Button yuyue;
        private Button xiangqing;
    }

    //申请预约
    public void showYuyueInfo(int i){
        Toast.makeText(mContext, "申请预约" + i, Toast.LENGTH_SHORT).show();
        // The popup content is inflated without a parent, and the popup takes the full width and
        // its content's height.
        View view =LayoutInflater.from(mContext).inflate(R.layout.internetforyuyue_popupwindow,null);
        PopupWindow popupWindow = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        View view_main = LayoutInflater.from(mContext).inflate(R.layout.internetforyuyue, null);
        // A background drawable together with setFocusable(true) lets the popup take focus and
        // close on an outside tap or the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        //设置显示的位置
        popupWindow.showAtLocation(view_main,Gravity.TOP,0,132);


    }

    //案件详情
    public  void showXiangqingInfo(int i){
        // Only shows a toast that joins the text prefix with the position; for example, position 2
        // shows the prefix followed by "2".
        Toast.makeText(mContext, "案件详情"+i, Toast.LENGTH_SHORT).show();

    }
}
