/*
 * Fills a ListView with contact rows from a list of Eexbeiqinphone beans, showing name, post,
 * office number and mobile number. getView reuses recycled rows through a holder stored in the
 * view tag, and it resets text and click listeners on every call so each row acts on the entry at
 * its current position. Tapping the office or mobile number opens a confirmation dialog.
 * Confirming dials that number directly with ACTION_CALL, but only when CALL_PHONE is already
 * granted. The adapter keeps the caller's list by reference, so later changes need
 * notifyDataSetChanged.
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

import com.soltenia.android.membernpc.bean.EexbeiqinphoneBean;
import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

public class ExebeiqinPhoneAdapter extends BaseAdapter {
    private Context context;
    /**
     * Not copied, and it must not be null because getCount calls isEmpty on it.
     */
    private List<EexbeiqinphoneBean.Eexbeiqinphone> list;

    public ExebeiqinPhoneAdapter(Context content,
                                 List<EexbeiqinphoneBean.Eexbeiqinphone> list) {
        this.list = list;
        context = content;
    }

    public int getCount() {
        return list.isEmpty() ? 0 : list.size();
    }

    public Object getItem(int i) {
        // Returns the position itself rather than a bean; data must be read from the list by
        // index.
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHoudle houdle = null;
        // This uses the same row layout as the court contacts list, but it never touches that
        // layout's court name and department views, so they keep whatever visibility the layout
        // declares.
        if (view == null) {
            houdle = new ViewHoudle();
            view = LayoutInflater.from(context).inflate(
                    R.layout.maillistview_item, viewGroup, false);
            houdle.name = (TextView) view.findViewById(R.id.mailphone_name);
            houdle.job = (TextView) view.findViewById(R.id.mailphone_job);
            houdle.tel = (TextView) view.findViewById(R.id.mailphone_tel);
            houdle.phone = (TextView) view.findViewById(R.id.mailphone_phone);
            view.setTag(houdle);
        } else {
            houdle = (ViewHoudle) view.getTag();

        }


        houdle.name.setText("姓名：" + list.get(i).xm);
        // The post comes from zwmc, the office number from phone and the mobile number from sjhm;
        // the dial handlers below dial phone and sjhm respectively.
        houdle.job.setText("职位：" + list.get(i).zwmc);
        houdle.tel.setText("办公电话：" + list.get(i).phone);
        houdle.phone.setText("移动电话：" + list.get(i).sjhm);
        // The listener is reattached on every bind, so a recycled row drops the handler it had for
        // its old position and dials the current contact.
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

                                // Without a granted CALL_PHONE permission the confirmation does
                                // nothing further, since no permission request is made here.
                                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) ==
                                        PackageManager.PERMISSION_GRANTED) {
                                    context.startActivity(intent);
                                }
                            }

                        });
                // A null listener means "否" only closes the dialog.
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
                builder.setMessage("是否拨打" + list.get(i).xm + "电话:" + list.get(i).sjhm);
                builder.setPositiveButton("是",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int which) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + list.get(i).sjhm);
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
     * Holds the four row views found at inflation, so rebinding a recycled row needs no further
     * lookups.
     */
    class ViewHoudle {
        private TextView name;
        private TextView job;
        private TextView tel;
        private TextView phone;
    }
}
