/*
 * Builds the member's personal page on the LazyFragments base. getLayout names the layout,
 * initViews injects the views, shows the stored login's getSfzh value as the name and routes four
 * buttons through onClick, and loadData does nothing. Each button starts another screen, and the
 * exit button also finishes the host activity.
 */
package com.soltenia.android.membernpc.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.soltenia.android.judge.activity.Judge_My_Info_edit_password;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Aboutus_Activity;
import com.soltenia.android.provincialhighcourt.activity.General_SettingsActivity;
import com.soltenia.android.provincialhighcourt.activity.MainActivityProject;
import com.soltenia.android.provincialhighcourt.fragment.LazyFragments;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class NPCMineFragment extends LazyFragments implements View.OnClickListener{

	
	@ViewInject(R.id.npc_name)
	private TextView mName;
	@ViewInject(R.id.npc_abouts)
	private Button aboutButton;
	@ViewInject(R.id.npc_setting)
	private Button setButton;
	@ViewInject(R.id.npcmine_editpass)
	private Button mButton;
	@ViewInject(R.id.npc_fragment_tuichu)
	private Button exitButton;
	
	
	private LawyerInfoLogin user;
	
	@Override
	 public int getLayout() {
		return R.layout.npc_minelayout;
	}
	@Override
	public void initViews(View view) {
		ViewUtils.inject(this,view);
		// Created before the name is set and before any click can read it for the settings extras.
		user = new LawyerInfoLogin(getActivity());
		mName.setText(user.getSfzh());
		mButton.setOnClickListener(this);
		setButton.setOnClickListener(this);
		aboutButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
	}
	@Override
	public void loadData() {
		
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.npcmine_editpass://修改密码
			Intent t = new Intent();
			t.setClass(getActivity(), Judge_My_Info_edit_password.class);
			// The falg extra tells the password screen the caller is not the judge interface; the
			// settings screen gets "npc" instead, along with the name shown here.
			t.putExtra("falg", "membernpc");//标记在不是法官界面登陆
			startActivity(t);
			break;
		case R.id.npc_setting://设置
			Intent intent = new Intent();
			intent.setClass(getActivity(), General_SettingsActivity.class);			
			intent.putExtra("falg","npc");//区分不同界面登陆
			intent.putExtra("name", user.getSfzh());
			startActivity(intent);
			break;
		case R.id.npc_abouts://关于我们
			startActivity(new Intent(getActivity(),Aboutus_Activity.class));
			break;
		case R.id.npc_fragment_tuichu://退出
			// Opens MainActivityProject and finishes the host activity, so pressing back does not
			// return to this page.
			startActivity(new Intent(getActivity(),MainActivityProject.class));
			getActivity().finish();
			break;
		}
	}

}
