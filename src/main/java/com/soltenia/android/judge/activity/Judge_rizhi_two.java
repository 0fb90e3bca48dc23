/*
 * Shows and edits one user's weekly log, which the server keys by the year followed by the
 * two-digit week number. On creation the current year and week come from Calendar, a list offers
 * weeks from the current one down to 1, and init fetches the chosen week's entry into eight
 * EditTexts that stay disabled until the edit button is pressed. Picking a list item changes the
 * shared week field and fetches again. Saving queries the same key, inserts when the server
 * reports zero rows and otherwise updates; year, week and bianjiFlag are the state these calls
 * share.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Judge_rizhi_two extends Activity implements View.OnClickListener {

	@ViewInject(R.id.judge_rizhi_titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.judge_rizhi_bianji)
	private Button bianjibuton;
	@ViewInject(R.id.judge_rizhi_two_listview)
	private ListView listView;
	@ViewInject(R.id.judge_rizhi_benzhou_text)
	private TextView text;
	@ViewInject(R.id.judge_rizhi_two_dijizhou)
	private TextView dijizhou;
	@ViewInject(R.id.judge_rizhi_benzhou_zhouyi)
	private EditText zhouyi;
	@ViewInject(R.id.judge_rizhi_benzhou_zhouer)
	private EditText zhouer;
	@ViewInject(R.id.judge_rizhi_benzhou_zhousan)
	private EditText zhousan;
	@ViewInject(R.id.judge_rizhi_benzhou_zhousi)
	private EditText zhousi;
	@ViewInject(R.id.judge_rizhi_benzhou_zhouwu)
	private EditText zhouwu;
	@ViewInject(R.id.judge_rizhi_benzhou_zhoubao)
	private EditText zhoubao;
	@ViewInject(R.id.judge_rizhi_benzhou_zhouliu)
	private EditText zhouliu;
	@ViewInject(R.id.judge_rizhi_benzhou_zhouri)
	private EditText zhouri;
	
	@ViewInject(R.id.judge_rizhi_two_linearlayout)
	private LinearLayout layout;

	/**
	 * Supplies the user name sent as bsc010 and, on insert, as aae011 and aae101.
	 */
	private UserSharedPreferences usp;
	/**
	 * Holds the eight day fields once initData has filled it; grantForEdit and unGrantForEdit work
	 * only through this list.
	 */
	List<EditText> list = new ArrayList<EditText>();
	/**
	 * True while the button shows 保存, meaning the fields are open for editing; failed saves set it
	 * back to true.
	 */
	private boolean bianjiFlag = false;
	/**
	 * Follows whether the week list layout is visible; onClick toggles it and a list item click
	 * resets it to false.
	 */
	private boolean layoutState = false;
	private boolean next = false;
	/**
	 * year and week together form the key, for example year Y and week 7 give "Y07".
	 */
	private int year;
	private int week;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_rizhi_two);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		usp = new UserSharedPreferences(this);
		// Sets year and week before init reads them; its return value is not needed because it
		// writes the fields itself.
		getWeeks();
		initWeeks();
		init();
		initView();
	}
	private void initWeeks() {
		List<String> list=new ArrayList<String>();
		// final so the list listener can use it; the call also rewrites the year field.
		final int weeksOne=getWeeksOne();
		initBenZhou(weeksOne);
		// With weeksOne 3 the list reads 第3周, 第2周, 第1周, so position p stands for week weeksOne-p.
		for(int i=weeksOne;i>=1;i--){
			list.add("第"+String.valueOf(i)+"周");
		}
		listView.setAdapter(new ArrayAdapter(Judge_rizhi_two.this,R.layout.judge_rizhi_two_item ,R.id.judge_rizhi_two_item_text,list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent,View view,final int position,long id) {
			// Hides the list and clears layoutState together, so the next tap on the title shows
			// the list again.
			layout.setVisibility(View.GONE);
			layoutState=false;
			//传入本周、上周、上上周等默认日志周
			initBenZhou(weeksOne-position);
			String weekStr=String.valueOf(weeksOne-position);
			// Pads to two digits: week 7 becomes "07" and week 12 stays "12".
			if((weeksOne-position)<10){
				weekStr="0"+String.valueOf(weeksOne-position);
			}
			// This label may later be replaced by the aad009 that init's response returns.
			dijizhou.setText(String.valueOf(year)+weekStr);
			showInfo(weeksOne-position);
			}
		});
	}
		private void initBenZhou(int zhou) {
			text.setText("第"+zhou+"周日志");
		}
		private void showInfo(int position) {
			// Sets the week and fetches again; year keeps whatever value was last written to it.
			week=position;			
			init();
	}
	//点击周数选择日期，加载该日期所在周的日志
		private void initOtherWeeks() {
			dijizhou.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 进入选取日期对话框
				final Calendar calendar = Calendar.getInstance();
				new DatePickerDialog(Judge_rizhi_two.this,new DatePickerDialog.OnDateSetListener() {
		
					@Override
					public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
						week = getOtherWeeks(year, (monthOfYear + 1), dayOfMonth);
						dijizhou.setText(new StringBuffer().append(year).append(week));
						init();
					}
				},calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
	}
	//获取本周周数
	private int getWeeks() {
		Calendar cal = Calendar.getInstance();
		year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day_of_month = cal.get(Calendar.DAY_OF_MONTH);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cl = Calendar.getInstance();
		try {
			// Today's fields are formatted and parsed back, so cl holds today at midnight; if
			// parsing fails cl keeps the current time and the week still comes from today.
			cl.setTime(sdf.parse(year + "-" + month + "-" + day_of_month));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// WEEK_OF_YEAR follows the default locale's first day of the week and its minimal days in
		// the first week.
		week = cl.get(Calendar.WEEK_OF_YEAR);
		return week;
	}
	//获取本周周数
	private int getWeeksOne() {
		Calendar cal = Calendar.getInstance();
		year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day_of_month = cal.get(Calendar.DAY_OF_MONTH);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cl = Calendar.getInstance();
		try {
			cl.setTime(sdf.parse(year + "-" + month + "-" + day_of_month));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int weekone = cl.get(Calendar.WEEK_OF_YEAR);
		// Late December days that Calendar counts as week 1 belong to the next year, so year moves
		// forward and the key becomes next year plus "01".
		if (weekone == 1 && month == 12) {
			year = year + 1;
		}
		return weekone;
	}
	//获取其他周数
	private int getOtherWeeks(int year,int month,int day) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cl = Calendar.getInstance();
		try {
			cl.setTime(sdf.parse(year + "-" + month + "-" + day));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return cl.get(Calendar.WEEK_OF_YEAR);
	}
	//初始化信息
	public void init() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("bsc010", usp.getName());
		String weekStr=String.valueOf(week);
		if(week<10){
			weekStr="0"+String.valueOf(week);
		}
		params.addBodyParameter("aad009", String.valueOf(year)+weekStr);
		params.addBodyParameter("sign", "YOUR_SIGN");
		// Asks only for the first page of up to 10 rows, and only the first row is shown.
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", "1");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getRzskh_zgzjl", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				//如果是本周内容可编辑
				if(getWeeksOne()!=week){
					bianjibuton.setVisibility(View.INVISIBLE);
				}else{
					bianjibuton.setVisibility(View.VISIBLE);
				}
				JSONObject object;
				JSONArray jsonArray;				
				try {
					object = new JSONObject(json);
					// totalRows is compared as the string "0"; the fields are cleared so a
					// previously viewed week's text does not remain on screen.
					if("0".equals(object.getString("totalRows"))){
						zhoubao.setText("");
						zhouyi.setText("");
						zhouer.setText("");
						zhousan.setText("");
						zhousi.setText("");
						zhouwu.setText("");
						zhouliu.setText("");
						zhouri.setText("");
					}
						// getJSONArray and getString throw JSONException when a key is missing,
						// which skips the rest and leaves any fields already set.
						jsonArray=object.getJSONArray("data");
						if (jsonArray.length()!=0){
						// Maps aad010 to zhoubao and aad011 to aad017 to zhouyi through zhouri,
						// the same mapping that the save methods use.
						JSONObject jsonObject=jsonArray.getJSONObject(0);
						String aad010Value=jsonObject.getString("aad010");
						String aad011Value=jsonObject.getString("aad011");
						String aad012Value=jsonObject.getString("aad012");
						String aad013Value=jsonObject.getString("aad013");
						String aad014Value=jsonObject.getString("aad014");
						String aad015Value=jsonObject.getString("aad015");
						String aad016Value=jsonObject.getString("aad016");
						String aad017Value=jsonObject.getString("aad017");
						String aad009Value=jsonObject.getString("aad009");
						zhoubao.setText(aad010Value);
						zhouyi.setText(aad011Value);
						zhouer.setText(aad012Value);
						zhousan.setText(aad013Value);
						zhousi.setText(aad014Value);
						zhouwu.setText(aad015Value);
						zhouliu.setText(aad016Value);
						zhouri.setText(aad017Value);
						dijizhou.setText(aad009Value);
					}
				} catch (JSONException e) {
					// Parse errors are only logged, and the screen keeps whatever text it already
					// has.
					e.printStackTrace();
				}	
			}
			@Override
			public void onFailure(String json) {

			}
		});
	}
    
	private void initView() {
		back.setOnClickListener(this);
		bianjibuton.setOnClickListener(this);
		text.setOnClickListener(this);
		layout.setOnClickListener(this);
		initData();
	}
	/**
	 * Runs once from initView; the fields start disabled and open only through grantForEdit.
	 */
	private void initData() {
		list.add(zhouyi);
		list.add(zhouer);
		list.add(zhousan);
		list.add(zhousi);
		list.add(zhouwu);
		list.add(zhoubao);
		list.add(zhouliu);
		list.add(zhouri);
		for(int i=0;i<list.size();i++){
			list.get(i).setEnabled(false);
		}
	}
    public void unGrantForEdit(){
    	for(int i=0;i<list.size();i++){
    		list.get(i).setEnabled(false);
    	}
    }
    public void grantForEdit(){
    	for(int i=0;i<list.size();i++){
    		list.get(i).setEnabled(true);
    	}
    	// utilInfo calls setFocusable(false) on zhoubao, which also clears touch-mode focus, so it
    	// is turned back on here.
    	zhoubao.setFocusableInTouchMode(true);
    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.judge_rizhi_titlebar_finish:
			finish();
			break;
		case R.id.judge_rizhi_bianji:
			// The first press opens the fields and relabels the button as 保存; the next press
			// relabels it 编辑, clears the flag and starts the save.
			if (false == bianjiFlag) {
				grantForEdit();
				bianjiFlag=true;
				bianjibuton.setText("保存");
			} else if(true == bianjiFlag){
				bianjibuton.setText("编辑");
				bianjiFlag=false;
				//一系列处理保存日志内容
				utilInfo();
			}
			break;
		case R.id.judge_rizhi_benzhou_text:
			// Each tap on the title flips the list between visible and gone.
			if (layoutState == false) {
				layoutState = true;
				layout.setVisibility(View.VISIBLE);
			} else if(layoutState == true){
				layoutState=false;
				layout.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}
	public void utilInfo() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("bsc010", usp.getName());
		params.addBodyParameter("sign", "YOUR_SIGN");
		// Uses the same key as init, so the existence check covers the week being saved.
		params.addBodyParameter("aad009", String.valueOf(year)+(week<10 ? "0"+week : String.valueOf(week)));
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("curPage", "1");
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getRzskh_zgzjl", params, new OnHandleCallback() {
		@Override
		public void onSuccess(String json) {
			JSONObject object;
			try {
				object = new JSONObject(json);
				zhoubao.setFocusable(false);
				String totalRows=object.getString("totalRows");
				//如果没有数据就添加内容，如果有就修改内容
				if(("0").equals(totalRows)){
					tianjiaContent();
				}else{
					xiugaiContent();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		@Override
		public void onFailure(String json) {
			// Restores save mode so the next press retries; the fields stay enabled because
			// unGrantForEdit is never reached.
			bianjiFlag=true;
			bianjibuton.setText("保存");
		}
	});
			
	}
	public void tianjiaContent() {
		RequestParams params = new RequestParams();
		//添加bsc010 aad018 aad01X aad07X aad01W aad05W aad01P aad1XP aad4XP
		params.addBodyParameter("bsc010", usp.getName());
		// The key is sent twice, as aad018 and as aad009.
		params.addBodyParameter("aad018", String.valueOf(year)+(week<10 ? "0"+week : String.valueOf(week)));
		params.addBodyParameter("sign", "YOUR_SIGN");
		//获得系统时间
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String titletime = sDateFormat.format(new Date());
		// These seven parameters are always sent as empty strings.
		params.addBodyParameter("aad01X", "");
		params.addBodyParameter("aad07X", "");
		params.addBodyParameter("aad01W", "");
		params.addBodyParameter("aad05W", "");
		params.addBodyParameter("aad01P", "");
		params.addBodyParameter("aad1XP", "");
		params.addBodyParameter("aad4XP", "");
		//aae011=UserSharedPreferences().getName() ,aae101=UserSharedPreferences().getName(),aae036=当前时间,aae136=当前时间
		params.addBodyParameter("aae011", usp.getName());
		params.addBodyParameter("aae101", usp.getName());
		params.addBodyParameter("aad009", String.valueOf(year)+(week<10 ? "0"+week : String.valueOf(week)));
		params.addBodyParameter("aad010", zhoubao.getText().toString());
		params.addBodyParameter("aad011", zhouyi.getText().toString());
		params.addBodyParameter("aad012", zhouer.getText().toString());
		params.addBodyParameter("aad013", zhousan.getText().toString());
		params.addBodyParameter("aad014", zhousi.getText().toString());
		params.addBodyParameter("aad015", zhouwu.getText().toString());
		params.addBodyParameter("aad016", zhouliu.getText().toString());
		params.addBodyParameter("aad017", zhouri.getText().toString());
		params.addBodyParameter("aae036", titletime);
		params.addBodyParameter("aae136", titletime);
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/insertRzskh_zgzjl", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				//成功之后更改状态
				unGrantForEdit();
			}
			@Override
			public void onFailure(String json) {
				// The same recovery as in utilInfo: the button shows 保存 again and the edited text
				// stays in place.
				bianjiFlag=true;
				bianjibuton.setText("保存");
			}
		});
	}
	/**
	 * Sends the same key, day texts and timestamps as tianjiaContent, but without aad018, the
	 * empty parameters, aae011 or aae101.
	 */
	private void xiugaiContent() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("bsc010", usp.getName());
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String titletime = sDateFormat.format(new Date());
		params.addBodyParameter("aad009", String.valueOf(year)+(week<10 ? "0"+week : String.valueOf(week)));
		params.addBodyParameter("sign", "YOUR_SIGN");	
		params.addBodyParameter("aad010", zhoubao.getText().toString());
		params.addBodyParameter("aad011", zhouyi.getText().toString());
		params.addBodyParameter("aad012", zhouer.getText().toString());
		params.addBodyParameter("aad013", zhousan.getText().toString());
		params.addBodyParameter("aad014", zhousi.getText().toString());
		params.addBodyParameter("aad015", zhouwu.getText().toString());
		params.addBodyParameter("aad016", zhouliu.getText().toString());
		params.addBodyParameter("aad017", zhouri.getText().toString());
		params.addBodyParameter("aae036", titletime);
		params.addBodyParameter("aae136", titletime);
		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/updateRzskh_zgzjl", params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				//成功之后更改状态
				unGrantForEdit();
			}
			@Override
			public void onFailure(String json) {
				bianjiFlag=true;
				bianjibuton.setText("保存");
			}
		});
	}
}
