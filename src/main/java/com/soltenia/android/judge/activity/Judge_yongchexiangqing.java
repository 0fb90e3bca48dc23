/*
 * Shows one vehicle-use record, taken from the Serializable intent extra "entity", by copying its
 * fields into the matching text views. The province code is turned into a label. The back button
 * in the title bar finishes the screen through this activity's own onClick.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.judge.entity.YongChejilu;
import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class Judge_yongchexiangqing extends Activity implements View.OnClickListener{

	@ViewInject(R.id.judge_yongchexiangqing_useBeginDate) private TextView useBeginDate;
	@ViewInject(R.id.judge_yongchexiangqing_useEndDate) private TextView useEndDate;
	@ViewInject(R.id.judge_yongchexiangqing_useCount) private TextView useCount;
	@ViewInject(R.id.judge_yongchexiangqing_startAdress) private TextView startAdress;
	@ViewInject(R.id.judge_yongchexiangqing_car_Type) private TextView car_Type;
	@ViewInject(R.id.judge_yongchexiangqing_useReason) private TextView useReason;
	@ViewInject(R.id.judge_yongchexiangqing_applyStatus) private TextView applyStatus;
	@ViewInject(R.id.judge_yongchexiangqing_applyDate) private TextView applyDate;
	@ViewInject(R.id.judge_yongchexiangqing_applyTel) private TextView applyTel;
	@ViewInject(R.id.judge_yongchexiangqing_carMileage) private TextView carMileage;
	@ViewInject(R.id.judge_yongchexiangqing_cityType) private TextView cityType;
	@ViewInject(R.id.judge_yongchexiangqing_province) private TextView province;
	
	@ViewInject(R.id.titlebar_finish) private ImageButton back;
	@ViewInject(R.id.titlebar_textview) private TextView text;
	@ViewInject(R.id.titlebar_seclent) private ImageButton sousuo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_yongchexiangqing);
		// Must run after setContentView and before init, which uses every injected view.
		ViewUtils.inject(this);
		init();
	}
	
	private void init()
	{
		// The activity is the listener, and onClick dispatches by view id.
		back.setOnClickListener(this);
		text.setText("用车详情");
		// The title bar's right-hand button is hidden on this screen.
		sousuo.setVisibility(View.INVISIBLE);
		
		// The extra must be present and hold a YongChejilu, because the getters below are called
		// on it without a null check.
		YongChejilu   yongCheJiLu = (YongChejilu) getIntent().getSerializableExtra("entity");
		useBeginDate.setText(yongCheJiLu.getUseBeginDate());
		useEndDate.setText(yongCheJiLu.getUseEndDate());
		useCount.setText(yongCheJiLu.getUseCount());
		startAdress.setText(yongCheJiLu.getStartAdress());
		car_Type.setText(yongCheJiLu.getCar_Type());
		useReason.setText(yongCheJiLu.getUseReason());
		applyStatus.setText(yongCheJiLu.getApplyStatus());
		// Comparing from the literal side keeps a null code from throwing. "0" shows 省内 and "1"
		// shows 省外. Any other value, null included, leaves the province view with whatever text
		// the layout gives it.
		if("0".equals(yongCheJiLu.getProvince()))
		{
			province.setText("省内");
		}else if("1".equals(yongCheJiLu.getProvince()))
		{
			province.setText("省外");
		}
		applyDate.setText(yongCheJiLu.getApplyDate());
		applyTel.setText(yongCheJiLu.getApplyTel());
		carMileage.setText(yongCheJiLu.getCarMileage());
		cityType.setText(yongCheJiLu.getCityType());
		
	}
		
	@Override
	public void onClick(View arg0) {
		// Only the title bar's back button is handled, and any other id is ignored.
		switch (arg0.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;

		default:
			break;
		}
		
	}
}
