/*
 * Binds entries to rows that show ah, fymc, mc, wjgs and the date sxrq, with a fixed label placed
 * before the date. The view button is hidden when a row view is first inflated. initFile downloads
 * a URL with xUtils HttpUtils into the external storage root, names the file from a given name
 * plus the URL's extension, and hands the downloaded File to OpenFileNow.
 */
package com.soltenia.android.lawyer.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.lawyer.entity.Lawyer_shengxiao_entity;
import com.soltenia.android.lawyer.util.OpenFileNow;
import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.List;

public class InternetForShengxiao_adapter extends BaseAdapter{

	public Context context;
	public List<Lawyer_shengxiao_entity.Lawyer_shengxiao_bean> list;
	public InternetForShengxiao_adapter(Context context,List<Lawyer_shengxiao_entity.Lawyer_shengxiao_bean> list) {
		super();
		this.context=context;
		this.list=list;

	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Callers asking for an item get back the position index, not the bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.internetforshengxiao_listview_item, parent, false);

			viewHolder.ah =(TextView) convertView
					.findViewById(R.id.lawyer_shengxiao_item_ah);
			viewHolder.fymc =(TextView) convertView
					.findViewById(R.id.lawyer_shengxiao_item_fymc);
			viewHolder.mc=(TextView) convertView
					.findViewById(R.id.lawyer_shengxiao_item_mc);
			viewHolder.wjgs =(TextView) convertView
					.findViewById(R.id.lawyer_shengxiao_item_wjgs);
			viewHolder.xh=(TextView) convertView
					.findViewById(R.id.lawyer_shengxiao_item_xh);

			viewHolder.chakan =(Button) convertView.findViewById(R.id.lawyer_shengxiao_item_chakan);
			viewHolder.time =(TextView) convertView.findViewById(R.id.juantime);
			// The button is hidden once, when the row view is created, and no bind step shows it
			// again, so recycled row views keep it hidden.
			viewHolder.chakan.setVisibility(View.GONE);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.ah.setText(list.get(position).ah);
		viewHolder.fymc.setText(list.get(position).fymc);
		viewHolder.mc.setText(list.get(position).mc);
		viewHolder.wjgs.setText(list.get(position).wjgs);
		// The view held as xh shows the entry's sxrq date, next to the label set below.
		viewHolder.xh.setText(list.get(position).sxrq);

		// The label is fixed and is the same for every row.
		viewHolder.time.setText("生效日期：");

		return convertView;
	}

	/**
	 * Caches one row's views in its tag, so rebinding skips the lookups.
	 */
	public class ViewHolder {
		private TextView ah;
		private TextView fymc;
		private TextView mc;
		private TextView wjgs;
		private TextView xh;
		private TextView time;
		private Button chakan;
	}

	//查看文件
	private void initFile(String down, final String name) {
		// The extension runs from the last dot to the end. For example, name "doc" with a URL
		// ending in "a.pdf" saves as "/doc.pdf" under the storage root. A URL with no dot gives
		// -1, and substring then throws StringIndexOutOfBoundsException.
		int lastIndexOf = down.lastIndexOf(".");
		String filename = down.substring(lastIndexOf,down.length());
		HttpUtils http = new HttpUtils();
		http.download(down,
				Environment.getExternalStorageDirectory()+"/"+name+filename,
				new RequestCallBack<File>() {

					@Override
					public void onSuccess(ResponseInfo<File> responseInfo) {

                        // On success the hint toast is shown first, then the downloaded File is
                        // passed to OpenFileNow to open.
                        Toast.makeText(context,"请选用office,WPS或者看图工具应用打开！",Toast.LENGTH_SHORT).show();
                        System.out.println("打开地址" + responseInfo.result.toString());
                        OpenFileNow open = new OpenFileNow(context);
						open.openFile(responseInfo.result);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// On failure only the error and message are printed and a toast is shown;
						// the file is not opened.
						System.out.println(error +":"+msg);
						Toast.makeText(context,"加载失败！",Toast.LENGTH_LONG).show();
					}
				});
	}

	}
