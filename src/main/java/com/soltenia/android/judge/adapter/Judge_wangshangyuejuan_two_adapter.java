/*
 * Binds case-file materials to rows. When a row's view button is pressed, the material is
 * downloaded with xUtils and the saved file is handed to OpenFileNow. The court name is given once
 * to the constructor and shown on every row, while the other columns come from each entry.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.entity.Judge_YueJuan_entity;
import com.soltenia.android.lawyer.util.OpenFileNow;
import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.List;

/**
 * 卷宗列表：每行一份卷宗材料，点“查看”下载该文件并用本机应用打开
 */
public class Judge_wangshangyuejuan_two_adapter extends BaseAdapter {

	private List<Judge_YueJuan_entity.Judge_YueJuan> list;
	private Context context;
	private String fymc;

	/**
	 * The list is kept by reference and not copied, so changes the caller makes appear the next
	 * time the list view binds rows.
	 */
	public Judge_wangshangyuejuan_two_adapter(List<Judge_YueJuan_entity.Judge_YueJuan> list, Context context,
			int temp, String fymc) {
		this.list = list;
		this.context = context;
		this.fymc = fymc;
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
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.judge_wangshangyuejuan_two_item, parent, false);
			viewHolder.ah = (TextView) convertView.findViewById(R.id.judge_wangshangyuejuan_two_item_ah);
			viewHolder.fymc = (TextView) convertView.findViewById(R.id.judge_wangshangyuejuan_two_item_fymc);
			viewHolder.clbt = (TextView) convertView.findViewById(R.id.judge_wangshangyuejuan_two_item_clbt);
			viewHolder.jzlb = (TextView) convertView.findViewById(R.id.judge_wangshangyuejuan_two_item_jzlb);
			viewHolder.yema = (TextView) convertView.findViewById(R.id.judge_wangshangyuejuan_two_item_yema);
			viewHolder.chakan = (Button) convertView.findViewById(R.id.judge_wangshangyuejuan_two_item_chakan);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Capturing bean at bind time ties the listener to this row's entry, and binding the row
		// again replaces the listener.
		final Judge_YueJuan_entity.Judge_YueJuan bean = list.get(position);
		viewHolder.ah.setText(bean.ah);
		viewHolder.fymc.setText(fymc);
		viewHolder.clbt.setText(bean.clbt);
		viewHolder.jzlb.setText(bean.jzlb);
		viewHolder.yema.setText(bean.yema);
		viewHolder.chakan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The entry's filename field is passed to initFile, which uses it as the download
				// URL.
				initFile(bean.filename);
			}
		});
		return convertView;
	}

	// 下载卷宗文件后打开
	private void initFile(String down) {
		// The local name is the URL's last path segment, so ".../docs/a.pdf" is saved as a.pdf at
		// the external storage root. Two materials with the same last segment share one local
		// file.
		File target = new File(Environment.getExternalStorageDirectory(), new File(down).getName());
		new HttpUtils().download(down, target.getPath(), new RequestCallBack<File>() {
			@Override
			public void onSuccess(ResponseInfo<File> responseInfo) {
				// responseInfo.result is the downloaded file at target's path.
				new OpenFileNow(context).openFile(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Any download error shows the same toast, and there is no retry.
				Toast.makeText(context, "加载失败！", Toast.LENGTH_LONG).show();
			}
		});
	}

	private class ViewHolder {
		private TextView ah, fymc, clbt, jzlb, yema;
		private Button chakan;
	}
}
