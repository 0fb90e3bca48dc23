/*
 * Lists the user's order records between a start date and an end date, both picked through one
 * date picker shared by two buttons. Each date pick, and each pull-to-refresh, calls init. init
 * posts the court number, employee code and both dates, then replaces the list with the reply.
 * Pull-up load-more calls initOne, which posts to another endpoint and appends its reply to the
 * same list. The page counter goes up on each load-more, is undone when one fails, and is reset to
 * 1 by a successful refresh.
 */
package com.soltenia.android.judge.yuyue;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.pickerview.TimePickerView;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Judge_YuYue_Order_MyInfo extends Activity implements View.OnClickListener {
	@ViewInject(R.id.judge_yuyue_order_myinfo_listview)
	private ListView listView;
	private UserSharedPreferences user;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.judge_yuyue_order_myinfo_date)
	private Button buttondate;
	@ViewInject(R.id.judge_yuyue_order_myinfo_over)
	private Button overButton;
	@ViewInject(R.id.judge_yuyue_order_myinfo_refreshlayout)
	private PullToRefreshLayoutOne refreshLayout;
	/**
	 * This single list backs every adapter built here. Refresh clears it, and load-more appends to
	 * it.
	 */
	private List<Judge_YuYue_Order_MyInfo_entity.Judge_YuYue_Order_MyInfo_entity_bean> list = new ArrayList<Judge_YuYue_Order_MyInfo_entity.Judge_YuYue_Order_MyInfo_entity_bean>();
	private Judge_YuYue_Order_Myinfo_adapter adapter;
	private TimePickerView pvTimeTwo;
	/**
	 * This is set to "520" by the start button and "1314" by the end button. The picker listener
	 * checks only for "520", so any other value updates the end button.
	 */
	private String falg;
	/**
	 * This starts at 1, is raised before each load-more request, and is lowered again if that
	 * request fails.
	 */
	private int page=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_yuyue_order_myinfo);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		user=new UserSharedPreferences(this);
		// initTitle also builds the picker through initPvOne. That must happen before either date
		// button can be clicked.
		initRefreshLayout();
		initTitle();
	}
	private void initTitle() {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		buttondate.setOnClickListener(this);
		overButton.setOnClickListener(this);
		text.setText("我的记录");
		sousuo.setVisibility(View.INVISIBLE);
	
		initPvOne();
	}
	private void initRefreshLayout() {
		refreshLayout.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {

			@Override
			public void onRefresh(PullToRefreshLayoutOne pullToRefreshLayout) {
				init(pullToRefreshLayout);
			}

			@Override
			public void onLoadMore(PullToRefreshLayoutOne pullToRefreshLayout) {
				initOne(pullToRefreshLayout);

			}
		});

	}
	private void init(final PullToRefreshLayoutOne pullToRefresh) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("CourtNum", user.getfybm());
		params.addBodyParameter("MakeEmpCode", user.getZYBM());
		// Both dates are read from the button texts, so a date sends whatever text the button
		// holds until one is picked.
		params.addBodyParameter("BeginDate", buttondate.getText().toString().trim());
		params.addBodyParameter("EndDate", overButton.getText().toString().trim());
		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/demo/getOrder", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				try {
					page=1;
					// Parsing into JSONObject first sends malformed JSON to the catch branch,
					// which reports refresh code 1.
					JSONObject jsonObject = new JSONObject(json);
					Log.i("TAG",json+"-----s-----"+overButton.getText().toString().trim());
					// Clearing before addAll makes a refresh replace the old records instead of
					// adding to them.
					list.clear();
					Judge_YuYue_Order_MyInfo_entity bean = Helper.jsonToBean(jsonObject.toString(), Judge_YuYue_Order_MyInfo_entity.class);
					list.addAll(bean.data);
					adapter = new Judge_YuYue_Order_Myinfo_adapter(list,Judge_YuYue_Order_MyInfo.this);
					listView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					if(bean.data.size()==0)
					{
						Toast.makeText(Judge_YuYue_Order_MyInfo.this, "无记录！", Toast.LENGTH_SHORT).show();
					}
					// pullToRefresh is null when the call comes from a date pick, so there is no
					// refresh indicator to finish.
					if (pullToRefresh != null) {
						pullToRefresh.refreshFinish(0);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if (pullToRefresh != null) {
						pullToRefresh.refreshFinish(1);
					}
				}
			}

			@Override
			public void onFailure(String json) {
				if (pullToRefresh != null) {
					pullToRefresh.refreshFinish(1);
				}				
			}
		});
		
	}
	private void initOne(final PullToRefreshLayoutOne pullToRefresh) {
	    // Example: page goes from 1 to 2 here. If the reply fails or cannot be parsed, it goes
	    // back to 1.
	    page++;
		RequestParams params = new RequestParams();
		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/dish/getWdyd", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				try {
					JSONObject jsonObject = new JSONObject(json);
				Judge_YuYue_Order_MyInfo_entity bean = Helper.jsonToBean(jsonObject.toString(), Judge_YuYue_Order_MyInfo_entity.class);
				list.addAll(bean.data);
				// The adapter is still null if load-more runs before any refresh has built one.
				if (adapter == null) {
					adapter = new Judge_YuYue_Order_Myinfo_adapter(list,Judge_YuYue_Order_MyInfo.this);
					listView.setAdapter(adapter);
				}
				adapter.notifyDataSetChanged();
				// This has no null check, because initOne is reached only from onLoadMore, which
				// passes the layout.
				pullToRefresh.loadmoreFinish(0);
				} catch (JSONException e) {
					e.printStackTrace();
					pullToRefresh.loadmoreFinish(1);
					page = page - 1;
				}
			}
			
			@Override
			public void onFailure(String json) {
				pullToRefresh.loadmoreFinish(1);
			    page = page - 1;
			}
		});
		
	}
	 @Override
	public void onClick(View v) {
		 switch (v.getId()) {
		case R.id.judge_yuyue_order_myinfo_date:
			falg="520";
			pvTimeTwo.show();
			break;
        case R.id.judge_yuyue_order_myinfo_over:
        	falg="1314";
        	pvTimeTwo.show();
				break;
        
			}
		}
	 /**
	  * 获取日期时间
	  */
		private String getDateOne(Date date) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			return format.format(date);
		}
		private String getDate() {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			return format.format(new Date());
		}
		private String getTime(Date date) {
			SimpleDateFormat format = new SimpleDateFormat("HH:mm");
			return format.format(date);
		}
		
		private void initPvOne() {
		    // One picker serves both buttons. falg decides which button receives the picked date.
		    pvTimeTwo=new TimePickerView(this,TimePickerView.Type.YEAR_MONTH_DAY);
			pvTimeTwo.setTime(new Date());
			pvTimeTwo.setCyclic(false);
			pvTimeTwo.setCancelable(true);
			pvTimeTwo.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
				
				@Override
				public void onTimeSelect(Date date) {
					// Either button's pick calls init(null) at once, so the list reloads with the
					// new range.
					if("520".equals(falg))
					{
						buttondate.setText(getDateOne(date));
						init(null);
					}else {
						overButton.setText(getDateOne(date));
						init(null);
						if(TextUtils.isEmpty(buttondate.getText().toString().trim()))
						{
							
						}
					}
				}
			});
			
		}

}
