/*
 * Shows one court petition record handed over in the starting Intent. onCreate sets the layout,
 * lets xUtils ViewUtils fill every @ViewInject field, then initView sets up the title bar and
 * copies each string extra into the TextView whose field name equals the extra key. Injection has
 * to come before initView, because the fields stay null until then. The only click the screen
 * handles is the title bar back button, which closes the activity.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class Judge_xinfangxitong extends Activity implements OnClickListener {

	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.judge_xinfangxitong_xfah)
	private TextView xfah;
	@ViewInject(R.id.judge_xinfangxitong_dz)
	private TextView dz;
	@ViewInject(R.id.judge_xinfangxitong_xm)
	private TextView xm;
	@ViewInject(R.id.judge_xinfangxitong_ydsrgx)
	private TextView ydsrgx;
	@ViewInject(R.id.judge_xinfangxitong_saah)
	private TextView saah;
	@ViewInject(R.id.judge_xinfangxitong_zjzl)
	private TextView zjzl;
	@ViewInject(R.id.judge_xinfangxitong_xfajzt)
	private TextView xfajzt;
	@ViewInject(R.id.judge_xinfangxitong_xfrlx)
	private TextView xfrlx;
	@ViewInject(R.id.judge_xinfangxitong_xb)
	private TextView xb;
	@ViewInject(R.id.judge_xinfangxitong_sfsxpj)
	private TextView sfsxpj;
	@ViewInject(R.id.judge_xinfangxitong_spcx)
	private TextView spcx;
	@ViewInject(R.id.judge_xinfangxitong_xfrsf)
	private TextView xfrsf;
	@ViewInject(R.id.judge_xinfangxitong_bcxfrs)
	private TextView bcxfrs;
	@ViewInject(R.id.judge_xinfangxitong_xflsh)
	private TextView xflsh;
	@ViewInject(R.id.judge_xinfangxitong_lxdh)
	private TextView lxdh;
	@ViewInject(R.id.judge_xinfangxitong_sfbfyaj)
	private TextView sfbfyaj;
	@ViewInject(R.id.judge_xinfangxitong_zjhm)
	private TextView zjhm;
	@ViewInject(R.id.judge_xinfangxitong_ajlb)
	private TextView ajlb;
	@ViewInject(R.id.judge_xinfangxitong_jbfy)
	private TextView jbfy;
	@ViewInject(R.id.judge_xinfangxitong_hjszd)
	private TextView hjszd;
	@ViewInject(R.id.judge_xinfangxitong_jafs)
	private TextView jafs;
	@ViewInject(R.id.judge_xinfangxitong_nl)
	private TextView nl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_xinfangxitong);
		// Runs after setContentView, so the ids are looked up in the inflated layout, and before
		// initView, which dereferences the injected fields.
		ViewUtils.inject(this);
		initView();
	}

	private void initView() {
		init();
		Intent intent = getIntent();
		// getExtras returns null when the Intent carries no extras, so the screen that starts this
		// activity must put every key read below.
		Bundle object = intent.getExtras();
		// Bundle.getString returns null for an absent key, and TextView shows null as empty text.
		// To add a row, keep the view id, the field and the extra key in step.
		xfah.setText(object.getString("xfah"));
		dz.setText(object.getString("dz"));
		xm.setText(object.getString("xm"));
		ydsrgx.setText(object.getString("ydsrgx"));
		saah.setText(object.getString("saah"));
		zjzl.setText(object.getString("zjzl"));
		xfajzt.setText(object.getString("xfajzt"));
		xfrlx.setText(object.getString("xfrlx"));
		xb.setText(object.getString("xb"));
		sfsxpj.setText(object.getString("sfsxpj"));
		spcx.setText(object.getString("spcx"));
		xfrsf.setText(object.getString("xfrsf"));
		bcxfrs.setText(object.getString("bcxfrs"));
		xflsh.setText(object.getString("xflsh"));
		lxdh.setText(object.getString("lxdh"));
		sfbfyaj.setText(object.getString("sfbfyaj"));
		zjhm.setText(object.getString("zjhm"));
		ajlb.setText(object.getString("ajlb"));
		jbfy.setText(object.getString("jbfy"));
		hjszd.setText(object.getString("hjszd"));
		jafs.setText(object.getString("jafs"));
		nl.setText(object.getString("nl"));
		xfah.setText(object.getString("xfah"));
	}

	private void init() {
		back.setOnClickListener(this);
		// The search button is INVISIBLE rather than GONE, so it still takes its space and the
		// title keeps its position in the bar.
		text.setText("法院信访");
		sousuo.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Only the back button has this activity as its listener (see init), so the default branch
		// just ignores other ids.
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		default:
			break;
		}
	}
}
