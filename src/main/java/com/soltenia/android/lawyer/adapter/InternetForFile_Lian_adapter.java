/*
 * Binds a list of entries to rows that show their case fields, with a details button on each row
 * and an action button on rows whose ajzt is "1". getView reads each row's bean from list and that
 * row's flag from withdrawn. The action button either posts a withdrawal through huiChe or, once
 * the flag is true, opens InternetForfile_lian_newfile for resubmission. A successful withdrawal
 * answer sets the row's flag and calls notifyDataSetChanged, so the next bind shows the resubmit
 * label. The constructor runs init, so the flag list only matches the size list had at
 * construction.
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
import android.widget.Toast;

import com.soltenia.android.lawyer.activity.InternetForfile_lian_newfile;
import com.soltenia.android.lawyer.activity.Internetforfile_lian_chakaninfo;
import com.soltenia.android.lawyer.entity.InternetForFile_lian_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InternetForFile_Lian_adapter extends BaseAdapter {

    public Context context;
    /**
     * The constructor stores the caller's list reference, and every bind reads it through this
     * field.
     */
    public List<InternetForFile_lian_entity.InternetForFile_lian_bean> list;

    /**
     * Indexed by row position: false shows the withdraw label "回撤", true the resubmit label
     * "重新提交". Each instance of this adapter holds its own list, and init() appends to it
     * rather than replacing it.
     */
    private List<Boolean> withdrawn = new ArrayList<Boolean>();//存取当前条目所对应的按钮文本的状态
    private int temp = 1;

    public InternetForFile_Lian_adapter(Context context, List<InternetForFile_lian_entity.InternetForFile_lian_bean> list) {
        super();
        this.context = context;
        this.list = list;
        // init has to run after list is assigned, because it sizes the flag list from list.size().
        init();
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

        final ViewHolder holder;

        // The views are inflated and looked up only once per row view; later binds reuse the
        // holder kept in the tag. Every field below must therefore be set on each bind, or a
        // recycled row would keep the previous row's text.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.internetforfile_lian_listview_item, parent, false);
            holder.ah = (TextView) convertView.findViewById(R.id.internetforfile_lian_item_ah);
            holder.ajlx = (TextView) convertView.findViewById(R.id.internetforfile_lian_item_ajlx_mc);
            holder.ajzt = (TextView) convertView.findViewById(R.id.internetforfile_lian_item_ajzt_mc);
            holder.fymc = (TextView) convertView.findViewById(R.id.internetforfile_lian_item_fymc);
            holder.sfcftj = (TextView) convertView.findViewById(R.id.internetforfile_lian_item_sfcftj);
            holder.sqsj = (TextView) convertView.findViewById(R.id.internetforfile_lian_item_sqsj);

            //申请
            holder.shenqing = (Button) convertView.findViewById(R.id.internetforfile_lian_item_shenqing);
            //查看
            holder.chakan = (Button) convertView.findViewById(R.id.internetforfile_lian_item_chakan);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.ah.setText(list.get(position).ah);
        holder.ajlx.setText(list.get(position).ajlx_mc);
        holder.ajzt.setText(list.get(position).ajzt_mc);
        holder.fymc.setText(list.get(position).fymc);
        // Only the exact string "0" shows "否"; any other value, including null, shows "是".
        if ("0".equals(list.get(position).sfcxtj)) {
            holder.sfcftj.setText("否");
        } else {
            holder.sfcftj.setText("是");
        }


        //判断申请是那张状态 有没有通过
        if ("1".equals(list.get(position).ajzt)) {
            // withdrawn.get throws if the flag list holds fewer entries than this position.
            if (withdrawn.get(position)) {
                holder.shenqing.setText("重新提交");
            } else {
                holder.shenqing.setText("回撤");
            }
            holder.shenqing.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the button but keeps its layout space, so the other row fields don't
            // shift between states.
            holder.shenqing.setVisibility(View.INVISIBLE);

        }

        holder.sqsj.setText(list.get(position).sqsj);
        // The withdrawal answer labels this button only while it still shows this row.
        holder.shenqing.setTag(position);


        //回撤申请接口
        if ("1".equals(list.get(position).ajzt)) {
            // The listener is only attached for state "1"; in every other state the button was
            // made invisible above.
            holder.shenqing.setVisibility(View.VISIBLE);
            holder.shenqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The flag is read when the user taps, not when the row is bound. A withdrawal
                    // that finished after this bind therefore already selects the resubmit branch.
                    if (!withdrawn.get(position)) {
                        // The button is passed along so the answer can relabel it directly,
                        // without waiting for a redraw.
                        huiChe(list.get(position).id, holder.shenqing, position);
                    } else if (withdrawn.get(position)) {
                        //提交
                        Intent intent = new Intent(context, InternetForfile_lian_newfile.class);
                        intent.putExtra("lasqid", list.get(position).id);
                        intent.putExtra("flag", "1");
                        context.startActivity(intent);
                    }
                }
            });
        }

        //查看详情
        holder.chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                chakanInfo(list.get(position).id);
            }
        });
        return convertView;
    }

    /**
     * For example, a list of 3 entries adds flags for positions 0 to 2, and each starts false,
     * which is the withdraw label.
     */
    public void init() {
        for (int i = 0; i < list.size(); i++) {
            withdrawn.add(false);
        }
    }

    /**
     * Holds the row's views so that recycled rows skip the findViewById lookups.
     */
    public class ViewHolder {
        public TextView ah;
        public TextView ajlx;
        public TextView ajzt;
        public TextView fymc;
        public TextView sfcftj;
        public TextView sqsj;
        public Button shenqing;
        public Button chakan;
    }

    //查看详情方法
    private void chakanInfo(String id){
        // Opens the detail screen and passes the row's id under the key "id".
        Intent intent = new Intent(context, Internetforfile_lian_chakaninfo.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }


    //回撤申请方法
    private void huiChe(String id, final Button shenqing, final int position) {
        // The request body carries the row id and a fixed sign value; the result comes back only
        // through the callbacks below.
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("sign", "gaoyuan");
        Helper.Post("http://203.0.113.10/Api/index.php/home/lawyer/cancelLsfwpt_lasq", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject object = new JSONObject(result);
                    // A state of "1" marks the withdrawal as done. Any other state only shows the
                    // server's info text. A missing key makes getString throw, which is caught
                    // below, and then no toast appears.
                    if ("1".equals(object.getString("state"))) {
                        // Removing the flag and inserting at the same index replaces it, with the
                        // same effect as set(position, true).
                        withdrawn.remove(position);
                        withdrawn.add(position, true);
                        // The row view may have been recycled for another position while the
                        // request was running. Only a button whose tag still equals this position
                        // is relabelled. Integer.valueOf boxes the position so that equals can
                        // match the Integer stored by setTag.
                        if (Integer.valueOf(position).equals(shenqing.getTag())) {
                            shenqing.setText("重新提交");
                        }
                        // The redraw lets whichever row view now shows this position read the
                        // updated flag.
                        InternetForFile_Lian_adapter.this.notifyDataSetChanged();
                        Toast.makeText(context, object.getString("info"), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(context, object.getString("info"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String result) {
                // The flag stays false on failure, so the button keeps the withdraw label and can
                // be tapped again.
                Toast.makeText(context, "回撤失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
