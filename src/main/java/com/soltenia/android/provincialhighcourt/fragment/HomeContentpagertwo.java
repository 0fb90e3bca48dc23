/*
 * Shows the second page of home-screen shortcut buttons, each of which opens another activity.
 * onCreateView inflates and injects the layout. onActivityCreated then calls initView to make this
 * fragment the click listener of the five injected buttons. onClick picks the target activity by
 * view id and adds extras for some targets.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.soltenia.android.judge.activity.Judge_bananzhushou_two;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Courtprofile_Activity;
import com.soltenia.android.provincialhighcourt.activity.Indevelopment_Activity;
import com.soltenia.android.provincialhighcourt.activity.SeeCaseFragmentActivity;
import com.soltenia.android.provincialhighcourt.activity.Videointroduction_Activity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class HomeContentpagertwo extends Fragment implements View.OnClickListener{
	@ViewInject(R.id.Videointroduction_img)
	private ImageButton Videointroduction;
	@ViewInject(R.id.seecase_imagebtn)
	private ImageButton seeCaseButton;
	@ViewInject(R.id.faguaninfo_imagebutton)
	private ImageButton fginfobtn;
	@ViewInject(R.id.susongbaoquan_imagebutton)
	private ImageButton ssbqbtn;
	@ViewInject(R.id.flyzs_imagebutton)
	private ImageButton flyzbtn;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.homecontentpagertwo_layout, container,false);
		ViewUtils.inject(this, view);
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		
		
	}
	/**
	 * Registers the five injected buttons; a new button needs a field, a line here and a case in
	 * onClick.
	 */
	private void initView() {
		Videointroduction.setOnClickListener(this);
		seeCaseButton.setOnClickListener(this);
		fginfobtn.setOnClickListener(this);
		ssbqbtn.setOnClickListener(this);
		flyzbtn.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// There is no default branch, so an unmatched id is ignored.
		switch (v.getId()) {
		case R.id.Videointroduction_img:
			startActivity(new Intent(getActivity(), Videointroduction_Activity.class));
			break;
		case R.id.about_imageview:
			Intent intent =new Intent();
			intent.setClass(getActivity(), Courtprofile_Activity.class);
			intent.putExtra("title", "法院概况");
			intent.putExtra("falg", "222");
			startActivity(intent);
			break;
		case R.id.faguaninfo_imagebutton:
			// Two cases build the same Courtprofile_Activity intent, with the same title and falg
			// 222, so both open an identical screen.
			Intent intent1 =new Intent();
			intent1.setClass(getActivity(), Courtprofile_Activity.class);
			intent1.putExtra("title", "法院概况");
			intent1.putExtra("falg", "222");
			startActivity(intent1);
			break;
		case R.id.seecase_imagebtn:
			startActivity(new Intent(getActivity(), SeeCaseFragmentActivity.class));
			break;
		case R.id.susongbaoquan_imagebutton:
			 // susongbaoquan_imagebutton opens Indevelopment_Activity with no extras.
			 startActivity(new Intent(getActivity(),
             		Indevelopment_Activity.class));
			break;
		case R.id.flyzs_imagebutton:
			// This is the same target as the Computingequipment_image entry on the first home
			// page; the two are told apart only by falg lawyerhelp instead of public.
			Intent lawyerhelpintent = new Intent();
			lawyerhelpintent.setClass(getActivity(), Judge_bananzhushou_two.class);
			lawyerhelpintent.putExtra("falg", "lawyerhelp");
			startActivity(lawyerhelpintent);
			break;
		

		
		
		}
		
	}
	

}
