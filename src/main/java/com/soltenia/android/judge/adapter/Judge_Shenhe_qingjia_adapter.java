/*
 * Shows leave requests in a list and lets the reviewer decide on them in place. getView fills each
 * row from a bean and, only for requests whose aad029 is "3", shows a button that opens a choice
 * dialog; the picked index is turned into a decision code and posted by initData. When the server
 * answers with state "1", the row's status label and the bean itself are updated, so later rebinds
 * show the same result. Rows are recycled through a tagged ViewHolder, and the class keeps the
 * holder of the most recently bound row in a field.
 */
package com.soltenia.android.judge.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.entity.Judge_Shenhe_Qingjia.Judge_Shenhe_Qingjia_bean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.lidroid.xutils.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Judge_Shenhe_qingjia_adapter extends BaseAdapter{

	private Context context;
	private List<Judge_Shenhe_Qingjia_bean> list;
	/**
	 * Overwritten on every getView call, so it only refers to the row bound last; a callback that
	 * runs later cannot rely on it.
	 */
	private ViewHolder viewHolder;
	
	public Judge_Shenhe_qingjia_adapter(List<Judge_Shenhe_Qingjia_bean> list,Context context){
		this.context=context;
		this.list=list;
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
		// A new row inflates the layout once and caches its views in the tag; recycled rows reuse
		// them.
		if (convertView == null) {
			viewHolder=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.judge_shenpi_qingjia_liebiao, parent, false);
			viewHolder.text1=(TextView) convertView.findViewById(R.id.judge_shenpi_qingjia_item_bsc010);
			viewHolder.text2=(TextView) convertView.findViewById(R.id.judge_shenpi_qingjia_item_aad024);
			viewHolder.text3=(TextView) convertView.findViewById(R.id.judge_shenpi_qingjia_item_aad026);
			viewHolder.text4=(TextView) convertView.findViewById(R.id.judge_shenpi_qingjia_item_aad030);
			viewHolder.text5=(TextView) convertView.findViewById(R.id.judge_shenpi_qingjia_item_aad025);
			viewHolder.text6=(TextView) convertView.findViewById(R.id.judge_shenpi_qingjia_item_sp_name);
			viewHolder.button=(Button) convertView.findViewById(R.id.judge_shenpi_qingjia_item_shen_button);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		viewHolder.text1.setText(list.get(position).bsc010);
		viewHolder.text2.setText(list.get(position).aad024);
		viewHolder.text3.setText(list.get(position).aad026);
		viewHolder.text4.setText(list.get(position).aad030);
		viewHolder.text5.setText(list.get(position).aad025);
		viewHolder.text6.setText(list.get(position).sp_name);
		
		if("3".equals(list.get(position).aad029)){
			// Copied into a final local because the listener runs later, when the viewHolder field
			// may already point at another row; this keeps the result update on the row that was
			// clicked.
			final ViewHolder holder = viewHolder;
			viewHolder.button.setVisibility(View.VISIBLE);
			viewHolder.button.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showInfo(list.get(position), holder);
				}
			});
		}else{
			// A recycled view may come from a row whose button was showing, so both visibility and
			// listener are reset here.
			viewHolder.button.setVisibility(View.INVISIBLE);
			viewHolder.button.setOnClickListener(null);
		}
		
		return convertView;
	}

	public class ViewHolder{
		private TextView text1;//请假人
		private TextView text2;//开始日期
		private TextView text3;//请假原因
		private TextView text4;//请假类型
		private TextView text5;//结束日期
		private TextView text6;//审批状态
		private Button button;//按钮
	}

	
	private void showInfo(final Judge_Shenhe_Qingjia_bean bean, final ViewHolder holder) {

		// Lists the entries of R.array.shenpiselect; tapping one calls onClick with its index, and
		// Cancel just closes the dialog.
		new AlertDialog.Builder(context).setTitle("请选择").setItems(R.array.shenpiselect,
		 
		new DialogInterface.OnClickListener() { // 设置列表框被单击时的监听事件
		 
		public void onClick(DialogInterface dialog, int which) {
		 
		context.getResources().getStringArray(R.array.shenpiselect);

		// Index to decision code: 0 gives "1", 1 gives "0", 2 gives "50", 3 gives "51"; any higher
		// index sends nothing. E.g. picking the third entry posts aad029 "50".
		if (which == 0) {
			initData(bean,"1",holder);

		} else if (which == 1) {
			initData(bean,"0",holder);
		}else if(which == 2){
			initData(bean,"50",holder);
		}else if(which == 3){
			initData(bean,"51",holder);
		}
		}

		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();

		}

		}).show();

		}

	/**
	 * Formats the current time as year-month-day hour:minute:second in the device's default time
	 * zone, building a new formatter on each call.
	 */
	private String getTime(){
		
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		return sDateFormat.format(new Date());
	}
	
	
	/**
	 * Posts the decision for one request, with the user name from UserSharedPreferences as aad099
	 * and the request's aad023 and aae017 copied from the bean.
	 */
	private void initData(final Judge_Shenhe_Qingjia_bean bean,final String item,final ViewHolder viewHolder){
		
		RequestParams params=new RequestParams();
		params.addBodyParameter("aad099", new UserSharedPreferences(context).getName());
		params.addBodyParameter("aad023", bean.aad023);
		// Each of the three timestamps comes from its own getTime call, so they can differ by a
		// second if the clock ticks between calls.
		params.addBodyParameter("aad028", getTime());
		params.addBodyParameter("aad029", item);
		params.addBodyParameter("aae017", bean.aae017);
		params.addBodyParameter("aae036", getTime());
		params.addBodyParameter("aae136", getTime());
		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
		
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/Rzskh_qjsp", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jsonObject=new JSONObject(result);
					String json=jsonObject.getString("state");
					// Only state "1" counts as success; any other value shows the failure toast,
					// and a reply that is not JSON or has no state key throws JSONException and
					// shows the same toast.
					if("1".equals(json)){
						Toast.makeText(context, "审核提交成功！", Toast.LENGTH_SHORT).show();
						// Hides the button in the captured holder, which belongs to the clicked
						// row.
						viewHolder.button.setVisibility(View.INVISIBLE);
						
						if("1".equals(item)){
							viewHolder.text6.setText("同意");
						}else if("0".equals(item)){
							viewHolder.text6.setText("不同意");
						}else if("50".equals(item)){
							viewHolder.text6.setText("取消请假待审批");
						}else if("51".equals(item)){
							viewHolder.text6.setText("取消请假审批通过");
						}
						// Writing the code and label back to the bean makes a later getView show
						// the new label and, since aad029 is no longer "3", keep the button
						// hidden. E.g. item "1" sets the label to the agree text and aad029 to
						// "1".
						bean.aad029 = item;
						bean.sp_name = viewHolder.text6.getText().toString();
						
					}else{
						Toast.makeText(context, "审核提交失败！", Toast.LENGTH_SHORT).show();
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(context, "审核提交失败！", Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void onFailure(String error) {
				// On a network error neither the row nor the bean changes, so the button stays
				// visible and can be used again.
				Toast.makeText(context, "网络异常！", Toast.LENGTH_SHORT).show();
			}
		}); 
		
	}
	
}
