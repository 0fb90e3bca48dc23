/*
 * Lists the dishes in one of the user's bookings and lets each row be deleted on the server.
 * getView fills a recycled row from the bean at its position and wires the row's delete button.
 * Tapping that button opens a confirm dialog. On confirm it posts the bill number, a
 * seven-character court code and a sign to the delete endpoint. The bean is removed from the
 * shared list only after the user taps the success dialog's button, and then the list view is
 * refreshed. A failed request only shows a toast.
 */
package com.soltenia.android.judge.yuyue;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

public class Judge_YuYue_Order_Myinfo_adapter extends BaseAdapter {
    /**
     * Held as given, not copied: removing a deleted bean here also changes the list object the
     * caller passed in.
     */
    private List<Judge_YuYue_Order_MyInfo_entity.Judge_YuYue_Order_MyInfo_entity_bean> list;
    private Context context;

    public Judge_YuYue_Order_Myinfo_adapter(List<Judge_YuYue_Order_MyInfo_entity.Judge_YuYue_Order_MyInfo_entity_bean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Both branches give the same count; the list must be non-null, or isEmpty throws.
        return list.isEmpty()? 0:list.size();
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // View-holder pattern: a row is inflated and searched once, then reused through its tag
        // when the list recycles it.
        ViewHoudle houdle = null;
        if(view == null){
            houdle = new ViewHoudle();
            // Passing the parent with attachToRoot false keeps the item layout's params without
            // attaching it; the ListView attaches the row itself.
            view = LayoutInflater.from(context).inflate(R.layout.judge_yuyue_order_myinfo_item,viewGroup,false);
            houdle.name = (TextView)view.findViewById(R.id.cai_name);
            houdle.number = (TextView)view.findViewById(R.id.cai_number);
            houdle.type = (TextView)view.findViewById(R.id.cai_type);
            houdle.price = (TextView)view.findViewById(R.id.cai_price);
            houdle.button = (Button)view.findViewById(R.id.cai_del);
            view.setTag(houdle);
        }else {
            houdle = (ViewHoudle)view.getTag();
        }
        // Labels read dish name, quantity, dish type and price; a null field is printed as "null"
        // by string concatenation.
        houdle.name.setText("菜肴名称："+list.get(i).MenuName);
        houdle.number.setText("数量："+list.get(i).Num);
        houdle.type.setText("菜肴类型："+list.get(i).MType);
        houdle.price.setText("价钱："+list.get(i).Price);
        // Captured as final so the click listener keeps this position's bean, even after the row
        // view is recycled for another position.
        final Judge_YuYue_Order_MyInfo_entity.Judge_YuYue_Order_MyInfo_entity_bean item = list.get(i);
        // Set on every getView call, so a recycled row drops the listener it had for its previous
        // item.
        houdle.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final PromptDialog promptDialog = new PromptDialog(context);
                promptDialog.setCancelable(false);
                promptDialog.show();
                promptDialog.setContent("是否删除该条记录");
                promptDialog.setVisishifou();
                promptDialog.fouButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        promptDialog.dismiss();
                    }
                });
                // Confirm action: the dialog closes first, and then the delete request is sent.
                promptDialog.shiButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        promptDialog.dismiss();
                        RequestParams params = new RequestParams();
                        params.addBodyParameter("ReserveBillNo",item.ReserveBillNo);
                        // MakeEmpCode must have at least seven characters, or substring throws
                        // StringIndexOutOfBoundsException inside the click; "1234567890" is sent
                        // as "1234567".
                        params.addBodyParameter("CourtNum",item.MakeEmpCode.substring(0,7));
                        params.addBodyParameter("sign", HttpUtil.sign);
                        // Results arrive through OnHandleCallback: onSuccess logs the raw reply
                        // and does not inspect it.
                        Helper.Post("http://203.0.113.10/Api/index.php/Home/demo/delOrder", params, new OnHandleCallback() {
                            @Override
                            public void onSuccess(String s) {
                                Log.i("TAG",s);
                                final PromptDialog loadingDialog = new PromptDialog(context);
                                loadingDialog.setCancelable(false);
                                loadingDialog.show();
                                loadingDialog.setContent("删除成功！");
                                loadingDialog.setButtonOnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        loadingDialog.dismiss();
                                        // The row disappears only once the success dialog is
                                        // acknowledged; notifyDataSetChanged makes the ListView
                                        // call getCount and getView again.
                                        list.remove(item);
                                        notifyDataSetChanged();
                                    }
                                });
                            }

                            @Override
                            public void onFailure(String s) {
                                // On failure the list is left unchanged, so the row stays visible.
                                Toast.makeText(context, "删除失败！", Toast.LENGTH_SHORT).show();

                            }
                        });
                    }
                });
            }
        });
        return view;
    }

        /**
         * Caches the four text views and the delete button of one row layout.
         */
        private class ViewHoudle{
            private TextView name;
            private TextView number;
            private TextView type;
            private TextView price;
            private Button button;
        }

}
