/*
 * Shows a judge's salary slip for one month. It opens on the current month, posts that month with
 * the stored court and staff codes to the server, and fills the month total, the year total and a
 * list of salary items from the JSON reply. Tapping the date text opens a year-month picker, and
 * each pick relabels the screen and fetches the chosen month. currentMoneth holds the latest
 * requested month, and callbacks for any older request are dropped, so a slow earlier reply cannot
 * overwrite a newer one.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.judge.adapter.Judge_gongzitiao_adapter_one;
import com.soltenia.android.judge.entity.Judge_Gongzitiao_entity;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.pickerview.TimePickerView;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Judge_Gongzitiao extends Activity implements View.OnClickListener {
	@ViewInject(R.id.titlebar_finish) private ImageButton back;               //返回按钮
	@ViewInject(R.id.titlebar_seclent) private ImageButton sousuo;            //搜索按钮
	@ViewInject(R.id.titlebar_textview) private TextView text;                //标题
	@ViewInject(R.id.judge_gongzitiao_numMoney) private TextView numMoney;    //当前月总计
	@ViewInject(R.id.judge_gongzitiao_theyear_numMoney) private TextView theyearNum;      //今年总计
	@ViewInject(R.id.judge_gongzitiao_title) private TextView title;
	@ViewInject(R.id.judge_gongzitiao_riqi) private TextView time;            //时间中心
	@ViewInject(R.id.judge_gongzitiao_listView) private ListView listView;    //列表
	private Judge_gongzitiao_adapter_one adapte;
	private LoadingDialog loadingDialog;
	/**
	 * Backing list handed to each new adapter; each successful reply clears it and refills it in
	 * place.
	 */
	private List<Judge_Gongzitiao_entity.GongzitiaoData> list=new LinkedList<Judge_Gongzitiao_entity.GongzitiaoData>();
	private TimePickerView pvTime;
	private UserSharedPreferences user;
	/**
	 * Month of the latest request in year-month form, compared in both callbacks to discard stale
	 * replies.
	 */
	private String currentMoneth;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_gongzi);
		ViewUtils.inject(this);
		initData();
	}
	private void initData() {
		user=new UserSharedPreferences(this);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Judge_Gongzitiao.this.finish();
			}
		});
		text.setText("工资条");
		sousuo.setVisibility(View.INVISIBLE);
		ScreenUtils.setTransparentStatusBar(Judge_Gongzitiao.this);
		initStart();
		//点击选择时间
		initRiqi();
		//年月选择器
		initTimeOne();
	}
	/**
	 * The month string must already be in the server's zero-padded year-month form, as built by
	 * initStart or getTimeOne; each call shows its own loading dialog and replaces the
	 * loadingDialog reference.
	 */
	private void getMoney(final String moneth) {
		currentMoneth = moneth;
		loadingDialog = new LoadingDialog(Judge_Gongzitiao.this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
	    loadingDialog.setMessage("工资条加载中…");
		RequestParams params=new RequestParams();
		params.addBodyParameter("date", moneth);
		params.addBodyParameter("fybm", user.getfybm());
		params.addBodyParameter("zybm", user.getZYBM());
		params.addBodyParameter("sign", HttpUtil.sign);
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getSalary",params,new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				Log.i("TAG", json);
				// A reply for a month other than the latest request returns before touching the
				// dialog or any view.
				if (!moneth.equals(currentMoneth)) {
					return;
				}
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				try {
					JSONObject object=new JSONObject(json);
					// The totals are read straight from yearall and all; a missing key throws
					// JSONException, which is only printed, and the remaining steps are skipped.
					theyearNum.setText("¥"+object.getString("yearall"));
					numMoney.setText("¥"+object.getString("all"));
					list.clear();
					// The same JSON is parsed a second time into the entity to get its data array.
					Judge_Gongzitiao_entity bean = Helper.jsonToBean(json, Judge_Gongzitiao_entity.class);
					list.addAll(bean.data);
					adapte = new Judge_gongzitiao_adapter_one(Judge_Gongzitiao.this, list, R.layout.gongzitiao_list_item);
					listView.setAdapter(adapte);
					// An empty data array shows a prompt instead of a refresh; the adapter has
					// already been set with the empty list, so the old rows disappear in either
					// case.
					if (bean.data.size()==0 && !Judge_Gongzitiao.this.isFinishing()) {
						showPrompt("暂无工资明细记录");
					} else {
						adapte.notifyDataSetChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(String json) {
				if (!moneth.equals(currentMoneth)) {
					return;
				}
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				// The prompt is skipped if the activity is finishing, because a dialog needs a
				// live window.
				if (!Judge_Gongzitiao.this.isFinishing()) {
					showPrompt("工资条加载失败");
				}
			}
		});
	}

	/**
	 * 提示框：点按钮关闭
	 */
	private void showPrompt(String content) {
		final PromptDialog promptDialog=new PromptDialog(Judge_Gongzitiao.this);
		promptDialog.show();
		promptDialog.setContent(content);
		promptDialog.setButtonOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				promptDialog.dismiss();
			}
		});
	}

	// 选择时间
	private void initRiqi() {
		time.setOnClickListener(this);
	}
	//开始显示
	private void initStart() {
		 // Calendar.MONTH is zero-based, hence the +1. Example: for March the label reads 3月,
		 // while the request month gets a leading zero because month<10, giving 03.
		 Calendar cal = Calendar.getInstance();    
	     int year = cal.get(Calendar.YEAR);    
	     int month = cal.get(Calendar.MONTH)+1;
	     String mStr =String.valueOf(month);
	     String yStr =String.valueOf(year);
	     time.setText(yStr+"年"+mStr+"月");
	     title.setText(mStr+"月总工资:");
	     if (month<10) {
	    	 mStr =String.valueOf("0"+month);
		}
	     getMoney(yStr+"-"+mStr);
	}
	public static String getTime(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
		return format.format(date);
	}
	//传递给服务器的时间格式
	public static String getTimeOne(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
		return format.format(date);
	}
	// 设置年月选择器
		private void initTimeOne() {
			// The picker starts at the current date, does not wrap past the ends of its range, and
			// can be dismissed without making a choice.
			pvTime = new TimePickerView(Judge_Gongzitiao.this, TimePickerView.Type.YEAR_MONTH);
			pvTime.setTime(new Date());
			pvTime.setCyclic(false);
			pvTime.setCancelable(true);
			pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
				public void onTimeSelect(Date date) {
					time.setText(getTime(date));
					SimpleDateFormat format = new SimpleDateFormat("MM");
					String format2 = format.format(date);
					
					// Parsing MM as an int drops the leading zero, so 03 becomes 3 and the title
					// matches the label that initStart writes.
					title.setText(Integer.parseInt(format2)+"月总工资:");
					//获取数据
					getMoney(getTimeOne(date));
				}
			});
		}
	/**
	 * Dismisses any loading dialog on back before the default handling runs.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode== KeyEvent.KEYCODE_BACK) {
	         if (loadingDialog != null) {
	        	 loadingDialog.dismiss();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.judge_gongzitiao_riqi:
			// pvTime is created in initData during onCreate, so it exists by the time the date
			// text can be tapped.
			pvTime.show();
			break;
		default:
			break;
		}
	}

}
