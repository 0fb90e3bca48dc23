/*
 * Builds the booking confirmation screen from every order row saved in the local xUtils database.
 * A row is deleted after confirmation, and the deletion also lowers the running total kept in the
 * "orderprice" preferences. Submitting sends one POST per row with the picked date and pickup
 * time. Every success and failure response is counted against listNum. Once every response has
 * arrived, the loading dialog closes. If all of them succeeded, the local rows are deleted and the
 * list is cleared.
 */
package com.soltenia.android.judge.yuyue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.pickerview.TimePickerView;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预订确认界面（已选择的菜）
 */
public class Judge_YuYue_Order_List extends Activity implements View.OnClickListener {
	@ViewInject(R.id.judge_yuyue_order_list_listview)
	private ListView listView;
	private Judge_YuYue_Order_adapter adapter;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.judge_yuyue_order_list_orderdate)
	private EditText orderdate;// 预定日期
	@ViewInject(R.id.judge_yuyue_order_list_ordertime)
	private EditText ordertime;// 取菜时间
	@ViewInject(R.id.judge_yuyue_order_list_tijiao)
	private Button tijiao;
	private TimePickerView pvTimeOne;
	private TimePickerView pvTimeTwo;
	private LoadingDialog loadingDialog;
	private UserSharedPreferences user;
	/**
	 * orderNum counts successful replies and orderFlNum counts failed ones for one submission.
	 * initOrder resets both before sending.
	 */
	private int orderNum=0;
	private int orderFlNum=0;
	/**
	 * Kept equal to list.size() after loading, after each delete and after a full success, so the
	 * counter sum can be compared against it.
	 */
	private int listNum;//list長度
	private List<Judge_YuYue_Order_entity> list = null;
	private String date;
	private String time;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_yuyue_order_list);
		// This must run before initData, because the @ViewInject fields stay null until it does.
		ViewUtils.inject(this);
		user=new UserSharedPreferences(this);
		initData();
	}
	private void initData() {
		initTitle();
		initPvTwo();
		initPvOne();
		DbUtils db = DbUtils.create(this);
		 try {
			// findAll returns every saved Judge_YuYue_Order_entity row, and the same objects back
			// the adapter.
			list = db.findAll(Judge_YuYue_Order_entity.class);
			listNum = list.size();
		} catch (DbException e1) {
			e1.printStackTrace();
		}
		adapter = new Judge_YuYue_Order_adapter(Judge_YuYue_Order_List.this,list,R.layout.judge_yuyue_order_list_item);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,final int position, long arg3) {
				AlertDialog.Builder builder = new AlertDialog.Builder(Judge_YuYue_Order_List.this);
				builder.setTitle("确认删除此条订单吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
					
						try {
							
							// Example: a stored sumprice of "25.5" and an item sumMoney of "8.0"
							// leave "17.5". If the key is missing, the total starts from "0.0".
							SharedPreferences sharedPreferences = getSharedPreferences("orderprice", MODE_PRIVATE);
							String price = sharedPreferences.getString("sumprice", "0.0");
							double numPrice = Double.parseDouble(price);
							numPrice -= Double.parseDouble(list.get(position).sumMoney);
								SharedPreferences.Editor edit = sharedPreferences.edit();
								edit.putString("sumprice",String.valueOf(numPrice));
								edit.commit();
								// The database row is deleted while list.get(position) still names
								// the item, before it is removed from memory.
								db.delete(list.get(position));
								list.remove(list.get(position));
								// listNum is kept in step so a later submission compares its
								// counters against the current size.
								listNum=list.size();
						} catch (Exception e) {
							e.printStackTrace();
						}
						// This sits outside the try, so the list is redrawn whether or not the
						// delete succeeded.
						adapter.notifyDataSetChanged();
					}
				});
				builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
							   dialog.dismiss();
							}
						});
				builder.create().show();
			}
		});
	}
	private void initPvOne() {
		// This is the date picker for orderdate, which fills the field as yyyy-MM-dd.
		pvTimeOne = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
		pvTimeOne.setTime(new Date());
		pvTimeOne.setCyclic(false);
		pvTimeOne.setCancelable(true);
		pvTimeOne.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			
			@Override
			public void onTimeSelect(Date date) {
				orderdate.setText(getDate(date));
			}
		});
	}
	private void initPvTwo() {
		// This is the hour-minute picker for ordertime, which fills the field as HH:mm.
		pvTimeTwo = new TimePickerView(this, TimePickerView.Type.HOURS_MINS);
		pvTimeTwo.setTime(new Date());
		pvTimeTwo.setCyclic(false);
		pvTimeTwo.setCancelable(true);
		pvTimeTwo.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			
			@Override
			public void onTimeSelect(Date date) {
				ordertime.setText(getTime(date));
				
			}
		});
		
	}
	private void initTitle() {
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();}
		});
		text.setText("预定");
		sousuo.setVisibility(View.INVISIBLE);
		orderdate.setOnClickListener(this);
		ordertime.setOnClickListener(this);
		tijiao.setOnClickListener(this);
	}
	private String getDate(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}
	private String getTime(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		return format.format(date);
	}
	@Override
	public void onClick(View v) {
	 switch(v.getId())
	 {case R.id.judge_yuyue_order_list_orderdate:
		 pvTimeOne.show();
		 break;
	   case R.id.judge_yuyue_order_list_ordertime:
		   pvTimeTwo.show();
		   break;
	   case R.id.judge_yuyue_order_list_tijiao:
		   // A new dialog is shown before initOrder runs. initOrder closes it on empty input or an
		   // empty list, and otherwise the replies close it.
		   loadingDialog = new LoadingDialog(this);
		   loadingDialog.setCanceledOnTouchOutside(false);
		   loadingDialog.show();
		   loadingDialog.setMessage("正在提交订单，请稍后…");
		   initOrder();
		   break;
	 }	
	}

	private void initOrder() {
		orderNum=0;
		orderFlNum=0;
		// Both the date and the time must be filled in before anything is sent.
		if(!TextUtils.isEmpty(orderdate.getText().toString())&&!TextUtils.isEmpty(ordertime.getText().toString()))
		{
			// With no rows the loop sends nothing, so no reply would close the dialog. It is
			// closed here instead.
			if(list.size()==0)
			{loadingDialog.dismiss();}
			// All requests are started without waiting for each other, so replies may arrive in
			// any order.
			for(int i=0;i<list.size();i++)
		{
			RequestParams params = new RequestParams();
			params.addBodyParameter("userName", user.getName());
			params.addBodyParameter("fg_userid", user.getOauid());
			params.addBodyParameter("v_id", list.get(i).v_id);
			params.addBodyParameter("shares", list.get(i).shares);
			params.addBodyParameter("shoushares", list.get(i).shoushares);
			// Every row is sent with the same booking date and pickup time.
			params.addBodyParameter("book_booktime", orderdate.getText().toString());
			params.addBodyParameter("user_booktime", ordertime.getText().toString());
			params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
			initTijiao(params);
		}
		}else {
			Toast.makeText(this, "预定日期和取菜时间不得为空！", Toast.LENGTH_SHORT).show();
			loadingDialog.dismiss();
		}
	} 
	private void initTijiao(RequestParams params) {
		Helper.Post("http://203.0.113.10/Api/index.php/Home/dish/insertBook", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				try {
					JSONObject jsonObject = new JSONObject(json);
					// Only a "res" value of "true" counts as a success. Any other value counts as
					// a failure, and so does a missing key, because getString then throws
					// JSONException.
					String res = jsonObject.getString("res");
					if("true".equals(res))
					{
						orderNum++;
					}else {orderFlNum++;}
				} catch (JSONException e) {
					orderFlNum++;
					e.printStackTrace();
				}
				// Example: with 3 rows, 2 replies of true and 1 of false give a sum of 3, which
				// equals listNum, so the dialog closes. orderNum is 2, not 3, so the failure toast
				// shows and the rows stay.
				if(orderNum+orderFlNum==listNum)
				{
					if(loadingDialog!=null)
					{loadingDialog.dismiss();}
				}
				// When all 3 replies are true, the saved rows are deleted and the list is emptied.
				// listNum is set to 0 so the state stays consistent.
				if(orderNum==listNum)
				{
					DbUtils db = DbUtils.create(Judge_YuYue_Order_List.this);
					try {
						db.deleteAll(list);
					} catch (DbException e) {
						e.printStackTrace();
					}
					list.clear();
					listNum=0;
					adapter.notifyDataSetChanged();
					Toast.makeText(Judge_YuYue_Order_List.this, "预定成功！", Toast.LENGTH_SHORT).show();
				}
				else if(orderNum+orderFlNum==listNum)
				{Toast.makeText(Judge_YuYue_Order_List.this, "预定失败！", Toast.LENGTH_SHORT).show();}
				
			}
			
			@Override
			public void onFailure(String json) {
				if(loadingDialog!=null)
				{loadingDialog.dismiss();}
				Toast.makeText(Judge_YuYue_Order_List.this, "预定失败！", Toast.LENGTH_SHORT).show();
			}
		});
		
	}

}
