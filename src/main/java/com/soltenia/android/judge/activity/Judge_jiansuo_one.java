/*
 * Turns the radio buttons of three separate RadioGroups into one single-choice set that spans all
 * three groups. onCheckedChanged unchecks the button chosen before, whatever group it is in, and
 * records and checks the newly picked one in currentButton. The flag field guards against
 * re-entry, because the setChecked calls inside the handler can fire the same listener again.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class Judge_jiansuo_one extends Activity implements RadioGroup.OnCheckedChangeListener {
	@ViewInject(R.id.judge_jiansuo_radiogroup_one)
	private RadioGroup radioGroupOne;
	@ViewInject(R.id.judge_jiansuo_radiogroup_two)
	private RadioGroup radioGroupTwo;
	@ViewInject(R.id.judge_jiansuo_radiogroup_three)
	private RadioGroup radioGroupThree;
	
	@ViewInject(R.id.judge_jiansuo_anjian)
	private RadioButton anjian;
	@ViewInject(R.id.judge_jiansuo_wancheng)
	private RadioButton wancheng;
	@ViewInject(R.id.judge_jiansuo_jifen)
	private RadioButton jifen;
	@ViewInject(R.id.judge_jiansuo_dianxing)
	private RadioButton dianxing;
	@ViewInject(R.id.judge_jiansuo_dangshiren)
	private RadioButton dangshiren;
	
	@ViewInject(R.id.judge_jiansuo_anli)
	private RadioButton anli;
	@ViewInject(R.id.judge_jiansuo_fayuanbao)
	private RadioButton fayuanbao;
	@ViewInject(R.id.judge_jiansuo_shouce)
	private RadioButton shouce;
	@ViewInject(R.id.judge_jiansuo_shipin)
	private RadioButton shipin;
	@ViewInject(R.id.judge_jiansuo_guanlian)
	private RadioButton guanlian;
	
	@ViewInject(R.id.judge_jiansuo_renkou)
	private RadioButton renkou;
	@ViewInject(R.id.judge_jiansuo_shuju)
	private RadioButton shuju;
	@ViewInject(R.id.judge_jiansuo_baobiao)
	private RadioButton baobiao;
	@ViewInject(R.id.judge_jiansuo_fagui)
	private RadioButton fagui;
	
	
    /**
     * The one button treated as selected across all three groups. It is null until the first
     * change.
     */
    private RadioButton currentButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_jiansuo_one);
		// Fills the @ViewInject fields from the layout set just above. init dereferences the group
		// fields, so setContentView, then inject, then init must run in that order.
		ViewUtils.inject(this);
		init();
	}
	
	/**
	 * Registers this activity as the listener on all three groups, so a pick in any of them
	 * reaches the same handler and the shared currentButton.
	 */
	public void init(){
		radioGroupOne.setOnCheckedChangeListener(this);
		radioGroupTwo.setOnCheckedChangeListener(this);
		radioGroupThree.setOnCheckedChangeListener(this);
	}

	/**
	 * True only while onCheckedChanged is running.
	 */
	private boolean flag = false;
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Nested callbacks caused by the setChecked calls below arrive here and return at once, so
		// they cannot overwrite currentButton.
		if(flag){
			return;
		}
		flag = true;
		// Clearing the previous button here is what unchecks a choice in another group, which a
		// RadioGroup on its own never does.
		if(currentButton != null){
			currentButton.setChecked(false);
		}
		
		// Example: shuju in group three is current and the user taps fagui in group two. shuju is
		// unchecked, currentButton becomes fagui and is checked, so fagui is the only checked
		// button in all three groups.
		if(group == radioGroupOne)
		{
			switch(checkedId)
			{
			case R.id.judge_jiansuo_anjian:
				currentButton = anjian;
				break;
			case R.id.judge_jiansuo_wancheng:
				currentButton = wancheng;
				break;
			case R.id.judge_jiansuo_renkou:
				currentButton = renkou;
				break;
			case R.id.judge_jiansuo_dianxing:
				currentButton = dianxing;
				break;
			case R.id.judge_jiansuo_shouce:
				currentButton = shouce;
				break;
			}
			currentButton.setChecked(true);
		}
		
		if(group == radioGroupTwo)
		{
			switch(checkedId)
			{
			case R.id.judge_jiansuo_fagui:
				currentButton = fagui;
				break;
			case R.id.judge_jiansuo_shipin:
				currentButton = shipin;
				break;
			case R.id.judge_jiansuo_jifen:
				currentButton = jifen;
				break;
			case R.id.judge_jiansuo_fayuanbao:
				currentButton = fayuanbao;
				break;
			case R.id.judge_jiansuo_dangshiren:
				currentButton = dangshiren;
				break;
			}
			currentButton.setChecked(true);
		}
		
		if(group == radioGroupThree)
		{
			switch(checkedId)
			{
			case R.id.judge_jiansuo_baobiao:
				currentButton = baobiao;
				break;
			case R.id.judge_jiansuo_guanlian:
				currentButton = guanlian;
				break;
			case R.id.judge_jiansuo_anli:
				currentButton = anli;
				break;
			case R.id.judge_jiansuo_shuju:
				currentButton = shuju;
				break;
			}
			currentButton.setChecked(true);
		}
		// Reset on the normal exit path so that the next real user pick is handled.
		flag = false;
	}

}
