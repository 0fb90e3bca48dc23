/*
 * Fills a ListView with court staff contacts from a list of ExezhixingTxl beans. Each row shows
 * name, post, office and mobile numbers, court name and department. getView reuses recycled rows
 * through a holder kept in the view tag, and it rebinds both the text and the click listeners on
 * every call, so a reused row always refers to the entry at its current position. Tapping either
 * number opens a confirmation dialog; choosing "是" places a direct call with ACTION_CALL, but only
 * when CALL_PHONE is already granted. The list is kept by reference, so changes to it need
 * notifyDataSetChanged to show.
 */
package com.soltenia.android.membernpc.adapter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltenia.android.membernpc.bean.ExezhixingTxlBean;
import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

public class ExeTelListAdapter extends BaseAdapter{
    private Context context;
    /**
     * Kept by reference, not copied; it must not be null because getCount calls isEmpty on it.
     */
    private List<ExezhixingTxlBean.ExezhixingTxl> list;
    public ExeTelListAdapter( Context content ,
                              List<ExezhixingTxlBean.ExezhixingTxl> list) {
        this.list = list;
        context= content;
    }
    public int getCount() {
        // An empty list gives 0 on both branches; a list of three contacts gives 3 rows.
        return list.isEmpty()?0:list.size();
    }

    public Object getItem(int i) {
        // Returns the boxed position, not the bean, so callers that need a contact must index the
        // list themselves.
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    /**
     * i is final so the anonymous click and dialog listeners can capture it and look up the same
     * contact when tapped later.
     */
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHoudle houdle=null;
        if(view==null ) {
            houdle = new ViewHoudle();
            view = LayoutInflater.from(context).inflate(
                    R.layout.maillistview_item, viewGroup,false);
            houdle.fyname= (TextView) view.findViewById(R.id.exe_fyname);
            houdle.fybumen= (TextView) view.findViewById(R.id.exe_fybumen);
            houdle.name= (TextView) view.findViewById(R.id.mailphone_name);
            houdle.job= (TextView) view.findViewById(R.id.mailphone_job);
            houdle.tel= (TextView) view.findViewById(R.id.mailphone_tel);
            houdle.phone= (TextView) view.findViewById(R.id.mailphone_phone);
            // The court name and department views are made visible only when the row is inflated.
            // No code path here hides them again, so recycled rows keep them visible.
            houdle.fybumen.setVisibility(View.VISIBLE);
            houdle.fyname.setVisibility(View.VISIBLE);
            view.setTag(houdle);
        }else{
            houdle=(ViewHoudle) view.getTag();

        }


        // The bean's phone field is labeled as the office number and its tel field as the mobile
        // number. The two dial handlers below use the same pairing.
        houdle.name.setText("姓名：" + list.get(i).xm);
        houdle.job.setText("职位：" + list.get(i).zw);
        houdle.tel.setText("办公电话：" + list.get(i).phone);
        houdle.phone.setText("移动电话：" + list.get(i).tel);
        houdle.fyname.setText("法院名称："+list.get(i).fyjc);
        houdle.fybumen.setText("法院部门："+list.get(i).bm);
        // A new listener replaces the one a recycled row kept from its previous position, so the
        // dialog always names and dials the current row's contact.
        houdle.tel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                //提示框
                AlertDialog.Builder builder = new AlertDialog.Builder(context); // 提示确认框
                builder.setTitle("温馨提示");
                builder.setIcon(R.drawable.dadianhua);
                builder.setMessage("是否拨打" + list.get(i).xm + "电话:" + list.get(i).phone);
                builder.setPositiveButton("是",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int which) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + list.get(i).phone);
                                intent.setData(data);

                                // ACTION_CALL dials straight away without showing the dialer. When
                                // CALL_PHONE is not granted, the dialog simply closes and no call
                                // is made, because no permission request is issued here.
                                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) ==
                                        PackageManager.PERMISSION_GRANTED) {
                                    context.startActivity(intent);
                                }
                            }

                        });
                // A null listener means "否" only dismisses the dialog.
                builder.setNegativeButton("否", null);
                builder.show();
            }
        });
        houdle.phone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                //提示框
                AlertDialog.Builder builder = new AlertDialog.Builder(context); // 提示确认框
                builder.setTitle("温馨提示");
                builder.setIcon(R.drawable.dadianhua);
                builder.setMessage("是否拨打" + list.get(i).xm + "电话:" + list.get(i).tel);
                builder.setPositiveButton("是",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int which) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + list.get(i).tel);
                                intent.setData(data);

                                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) ==
                                        PackageManager.PERMISSION_GRANTED) {
                                    context.startActivity(intent);
                                }
                            }

                        });
                builder.setNegativeButton("否", null);
                builder.show();
            }
        });
        return view;
    }
    /**
     * Caches the six view lookups for a row, so findViewById runs only when the row is first
     * inflated.
     */
    class ViewHoudle{
        private TextView name;
        private TextView job;
        private TextView tel;
        private TextView phone;
        private TextView fyname;
        private TextView fybumen;
    }
}
