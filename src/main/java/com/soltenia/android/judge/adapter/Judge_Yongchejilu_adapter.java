/*
 * Lists vehicle-use applications and lets the reviewer approve or reject pending ones. getView
 * fills a recycled row from a bean, maps applyStatus to a status label and shows the two buttons
 * only for pending entries. Either button hides both buttons at once and calls showInfo, which
 * posts the application ID, the chosen status and the reviewer's userid, then reports the outcome
 * with a toast.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.entity.Judge_yongchejilu_entity.Judge_yongchejilu_entity_bean;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Judge_Yongchejilu_adapter extends BaseAdapter{

	private Context context;
	private List<Judge_yongchejilu_entity_bean> list;
	/**
	 * Sent as the auditer of every decision posted by showInfo.
	 */
	private String userid;
	public Judge_Yongchejilu_adapter(List<Judge_yongchejilu_entity_bean> list,Context context,String userid){
		this.context=context;
		this.list=list;
		this.userid=userid;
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
		// Assigned exactly once in either branch, so it is effectively final and the click
		// listeners below can capture it.
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.judge_yongcheshenhe_liebiao_item, parent, false);
			viewHolder.text1=(TextView) convertView.findViewById(R.id.judge_shenpi_yongche_item_applyDate);
			viewHolder.text2=(TextView) convertView.findViewById(R.id.judge_shenpi_yongche_item_applyStatus);
			viewHolder.text3=(TextView) convertView.findViewById(R.id.judge_shenpi_yongche_item_applyTel);
			viewHolder.text4=(TextView) convertView.findViewById(R.id.judge_shenpi_yongche_item_auditOpinion);
			viewHolder.text5=(TextView) convertView.findViewById(R.id.judge_shenpi_yongche_item_car_Type);
			viewHolder.text6=(TextView) convertView.findViewById(R.id.judge_shenpi_yongche_item_cityType);
			viewHolder.text7=(TextView) convertView.findViewById(R.id.judge_shenpi_yongche_item_corpCode);
			viewHolder.text8=(TextView) convertView.findViewById(R.id.judge_shenpi_yongche_item_startAdress);
			viewHolder.text9=(TextView) convertView.findViewById(R.id.judge_shenpi_yongche_item_useBeginDate);
			viewHolder.text10=(TextView) convertView.findViewById(R.id.judge_shenpi_yongche_item_useCount);
			viewHolder.text11=(TextView) convertView.findViewById(R.id.judge_shenpi_yongche_item_useEndDate);
			viewHolder.text12=(TextView) convertView.findViewById(R.id.judge_shenpi_yongche_item_useReason);
			viewHolder.text13=(TextView) convertView.findViewById(R.id.judge_shenpi_yongche_item_username);
			viewHolder.yes=(Button) convertView.findViewById(R.id.judge_shenpi_yongche_item_yes);
			viewHolder.no=(Button) convertView.findViewById(R.id.judge_shenpi_yongche_item_no);
			
			convertView.setTag(viewHolder);
			
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}

			
			// text2 is not set here; the applyStatus branches below set the status label.
			viewHolder.text1.setText(list.get(position).applyDate);
			viewHolder.text3.setText(list.get(position).applyTel);
			viewHolder.text4.setText(list.get(position).auditOpinion);
			viewHolder.text5.setText(list.get(position).car_Type);
			viewHolder.text6.setText(list.get(position).cityType);
			viewHolder.text7.setText(list.get(position).corpCode);
			viewHolder.text8.setText(list.get(position).startAdress);
			viewHolder.text9.setText(list.get(position).useBeginDate);
			viewHolder.text10.setText(list.get(position).useCount);
			viewHolder.text11.setText(list.get(position).useEndDate);
			viewHolder.text12.setText(list.get(position).useReason);
			viewHolder.text13.setText(list.get(position).username);
			// "-1" shows the reject label and "3" the agree label, both with buttons hidden; "1"
			// shows the pending label with buttons visible. Any other value changes neither the
			// label nor the buttons, leaving what the recycled view last showed.
			if("-1".equals(list.get(position).applyStatus)){
				viewHolder.yes.setVisibility(View.INVISIBLE);
				viewHolder.no.setVisibility(View.INVISIBLE);
				viewHolder.text2.setText("不同意");
			}else if("3".equals(list.get(position).applyStatus)){
				viewHolder.yes.setVisibility(View.INVISIBLE);
				viewHolder.no.setVisibility(View.INVISIBLE);
				viewHolder.text2.setText("同意");
			}else if("1".equals(list.get(position).applyStatus)){
				viewHolder.yes.setVisibility(View.VISIBLE);
				viewHolder.no.setVisibility(View.VISIBLE);
				viewHolder.text2.setText("待审批");
			}
			
				
			// Listeners are reattached on every bind so they use this row's position and holder,
			// not those of the row the view was recycled from. Approve posts status 2; reject
			// posts -1.
			viewHolder.yes.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showInfo(list.get(position),2);
					// Both buttons are hidden as soon as the request starts, without waiting for
					// the reply.
					viewHolder.yes.setVisibility(View.INVISIBLE);
					viewHolder.no.setVisibility(View.INVISIBLE);
				}
			});
			viewHolder.no.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showInfo(list.get(position),-1);
					viewHolder.no.setVisibility(View.INVISIBLE);
					viewHolder.yes.setVisibility(View.INVISIBLE);
				}
			});
			
		return convertView;
	}

	
	/**
	 * Builds the form from the bean's appID and apply, the given status and userid, with empty
	 * strings for both opinions and the company reviewer, then posts it. A reply whose res is the
	 * string "true" shows the success toast; any other res shows nothing, and a JSON parse error
	 * is only printed. A network failure shows the failure toast.
	 */
	public void showInfo(final Judge_yongchejilu_entity_bean bean,final int applyStatus){
		
		RequestParams params=new RequestParams();
		params.addBodyParameter("appID", bean.appID);//申请ID
		params.addBodyParameter("applyStatus", String.valueOf(applyStatus));//申请状态
		params.addBodyParameter("auditOpinion", "");//审核意见
		params.addBodyParameter("auditer", userid);//审核人
		params.addBodyParameter("corpAuditOpinion", "");//公司意见
		params.addBodyParameter("corpAuditer", "");//公司审核人
		params.addBodyParameter("apply", bean.apply);//申请人
		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/insertClsp", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jsonObject=new JSONObject(result);
					String json=jsonObject.getString("res");
					if("true".equals(json)){
						Toast.makeText(context, "审批成功！", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(String error) {
				Toast.makeText(context, "审批失败！", Toast.LENGTH_SHORT).show();
			}
		});
		
	}
	
	
	/**
	 * Caches a row's thirteen text views and two buttons and is stored as the row's tag.
	 */
	private class ViewHolder{
		private TextView text1;//申请日期
		private TextView text2;//申请状态
		private TextView text3;//申请人电话
		private TextView text4;//审核意见
		private TextView text5;//车辆类型
		private TextView text6;//该城市产品类型
		private TextView text7;//公司类型
		private TextView text8;//出发地
		private TextView text9;//开始日期
		private TextView text10;//用车时长
		private TextView text11;//结束日期
		private TextView text12;//用车事由
		private TextView text13;//申请人姓名
		private Button yes;//同意
		private Button no;//不同意
	}
	
}
