/*
 * Shows contact entries in a list, one inflated row per entry with name, post, office phone and
 * mobile phone, and lets the user tap either phone number to call it. getView reuses recycled rows
 * through a ViewHoudle kept in the row's tag, then rebinds the four texts and both click listeners
 * for the given position. A tap opens a confirmation dialog; confirming builds an ACTION_CALL
 * intent for that number and starts it only when the CALL_PHONE permission is granted.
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

import com.soltenia.android.membernpc.bean.MailListDatabean;
import com.soltenia.android.provincialhighcourt.R;

import java.util.List;

/**
 * 通讯录的适配器
 *
 */
public class MailListAdapter extends BaseAdapter{
	/**
	 * Entries backing the rows; the click handlers call list.get(position) when they run, so they
	 * see the list as it is at tap time.
	 */
	private List<MailListDatabean.MailListData> list;
	private Context context;
	public MailListAdapter(Context content,List<MailListDatabean.MailListData> list){
	super();
	this.list=list;
	context=content;
}
	@Override
	public int getCount() {
		// Row count is the list size, so an empty list gives 0 rows.
		return list.isEmpty()?0:list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the entry, so code that needs the data must index list
		// directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHoudle houdle = null;
		//判斷convertView是否空,如果空就會初始化houdle
		if (convertView==null) {
			//初始化houdle
			houdle=new ViewHoudle();
			//用inflater來填充布局
			convertView=LayoutInflater.from(context).inflate(R.layout.maillistview_item, parent,false);
			//布局中的控件賦值
			houdle.name=(TextView) convertView.findViewById(R.id.mailphone_name);
			houdle.job=(TextView) convertView.findViewById(R.id.mailphone_job);
			houdle.tel=(TextView) convertView.findViewById(R.id.mailphone_tel);
			houdle.phone=(TextView) convertView.findViewById(R.id.mailphone_phone);
			// Storing the holder in the tag lets a recycled row skip the findViewById lookups the
			// next time it is bound.
			convertView.setTag(houdle);
		}else {
			houdle=(ViewHoudle) convertView.getTag();
		}
		// Each label is a fixed prefix plus the field; a null field shows as the text null after
		// the prefix.
		houdle.name.setText("姓名："+list.get(position).name);
		houdle.job.setText("职位："+list.get(position).job);
		houdle.tel.setText("办公电话："+list.get(position).jobtel);
		houdle.phone.setText("移动电话："+list.get(position).phone);
		// Listeners are replaced on every bind, so a recycled row never keeps a handler bound to
		// its previous position; position is final so these inner classes can capture it.
		houdle.tel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle("温馨提示");
					builder.setIcon(R.drawable.dadianhua);
					// The message and the dialed number both come from this row's jobtel field.
					builder.setMessage("是否拨打"+list.get(position).name+"电话:"+list.get(position).jobtel);
					builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+list.get(position).jobtel));
							// When CALL_PHONE is not granted, the handler returns and no call is
							// started.
							if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
								return;
							}
							context.startActivity(intent);
						}
					});
					// A null listener means the negative button only closes the dialog.
					builder.setNegativeButton("否",null);
					builder.show();
			}
		});
		// Same confirm-then-call flow as the office phone, but using the mobile phone field.
		houdle.phone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("温馨提示");
				builder.setIcon(R.drawable.dadianhua);
				builder.setMessage("是否拨打"+list.get(position).name+"电话:"+list.get(position).phone);
				builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_CALL);
						intent.setData(Uri.parse("tel:"+list.get(position).phone));
						if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
							return;
						}
						context.startActivity(intent);
					}
				});
				builder.setNegativeButton("否",null);
				builder.show();
			}
		});
		return convertView;
	}
	/**
	 * Holds the four TextViews of one row, looked up once when the row is inflated.
	 */
	class ViewHoudle{
		private TextView name,job,tel,phone;
	}
}
