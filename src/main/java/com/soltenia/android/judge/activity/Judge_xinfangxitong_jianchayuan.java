/*
 * Shows one procuratorate petition record in 24 TextViews. onCreate sets the layout and injects
 * the fields through ViewUtils, then initData sets up the title bar and fills each view from the
 * Intent extra that has the same name as its field. showInfo is a second way to fill the same 24
 * views, from a JSON string whose "data" array holds the record as its first element, so whichever
 * of the two runs last decides what is shown. Both ways use identical key names, so a new field
 * has to be added to the layout, the fields, initData and showInfo together.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Judge_xinfangxitong_jianchayuan extends Activity implements
		OnClickListener {
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	/**
	 * From here down, each field's name is also the key used for it in the Intent extras and in
	 * the JSON record.
	 */
	@ViewInject(R.id.judge_xinfangxitong_one_flvpath)
	private TextView flvpath;
	@ViewInject(R.id.judge_xinfangxitong_one_bfinallv)
	private TextView bfinallv;
	@ViewInject(R.id.judge_xinfangxitong_one_lxcs)
	private TextView lxcs;
	@ViewInject(R.id.judge_xinfangxitong_one_lfcs)
	private TextView lfcs;
	@ViewInject(R.id.judge_xinfangxitong_one_fsalb)
	private TextView fsalb;
	@ViewInject(R.id.judge_xinfangxitong_one_vname)
	private TextView vname;
	@ViewInject(R.id.judge_xinfangxitong_one_fstatus)
	private TextView fstatus;
	@ViewInject(R.id.judge_xinfangxitong_one_bfyaj)
	private TextView bfyaj;
	@ViewInject(R.id.judge_xinfangxitong_one_fsaay)
	private TextView fsaay;
	@ViewInject(R.id.judge_xinfangxitong_one_flvpersonality)
	private TextView flvpersonality;
	@ViewInject(R.id.judge_xinfangxitong_one_vjbfy)
	private TextView vjbfy;
	@ViewInject(R.id.judge_xinfangxitong_one_fidtype)
	private TextView fidtype;
	@ViewInject(R.id.judge_xinfangxitong_one_fpartytype)
	private TextView fpartytype;
	@ViewInject(R.id.judge_xinfangxitong_one_flvspecifiction)
	private TextView flvspecifiction;
	@ViewInject(R.id.judge_xinfangxitong_one_vphone)
	private TextView vphone;
	@ViewInject(R.id.judge_xinfangxitong_one_vaddress)
	private TextView vaddress;
	@ViewInject(R.id.judge_xinfangxitong_one_vxfbh1)
	private TextView vxfbh1;
	@ViewInject(R.id.judge_xinfangxitong_one_degree)
	private TextView degree;
	@ViewInject(R.id.judge_xinfangxitong_one_vidcode)
	private TextView vidcode;
	@ViewInject(R.id.judge_xinfangxitong_one_irepeatlv)
	private TextView irepeatlv;
	@ViewInject(R.id.judge_xinfangxitong_one_beffect)
	private TextView beffect;
	@ViewInject(R.id.judge_xinfangxitong_one_xfzh)
	private TextView xfzh;
	@ViewInject(R.id.judge_xinfangxitong_one_vcasecode)
	private TextView vcasecode;
	@ViewInject(R.id.judge_xinfangxitong_one_flvsource)
	private TextView flvsource;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_xinfangxitong_jianchayuan);
		// Injection has to come before initData, because initData dereferences the injected
		// fields.
		ViewUtils.inject(this);
		initData();
	}

	private void initData() {
		init();
		Intent intent = getIntent();
		// The caller must supply extras; getExtras returns null for an Intent that has none.
		Bundle object = intent.getExtras();

		// A missing extra makes getString return null, and the TextView then shows empty text.
		flvpath.setText(object.getString("flvpath"));
		bfinallv.setText(object.getString("bfinallv"));
		lxcs.setText(object.getString("lxcs"));
		lfcs.setText(object.getString("lfcs"));
		fsalb.setText(object.getString("fsalb"));
		vname.setText(object.getString("vname"));
		fstatus.setText(object.getString("fstatus"));
		bfyaj.setText(object.getString("bfyaj"));
		fsaay.setText(object.getString("fsaay"));
		flvpersonality.setText(object.getString("flvpersonality"));
		vjbfy.setText(object.getString("vjbfy"));
		fidtype.setText(object.getString("fidtype"));
		fpartytype.setText(object.getString("fpartytype"));
		flvspecifiction.setText(object.getString("flvspecifiction"));
		vphone.setText(object.getString("vphone"));
		vaddress.setText(object.getString("vaddress"));
		vxfbh1.setText(object.getString("vxfbh1"));
		degree.setText(object.getString("degree"));
		vidcode.setText(object.getString("vidcode"));
		irepeatlv.setText(object.getString("irepeatlv"));
		beffect.setText(object.getString("beffect"));
		xfzh.setText(object.getString("xfzh"));
		vcasecode.setText(object.getString("vcasecode"));
		flvsource.setText(object.getString("flvsource"));
	}

	private void init() {
		back.setOnClickListener(this);
		text.setText("检察院信访");
		// The search button is hidden but keeps its space in the title bar.
		sousuo.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Back is the only view registered with this listener, so the default branch does nothing.
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Expects a top-level object with a "data" array, for example {"data":[{"vname":"A", ...}]},
	 * and reads only index 0, so any further elements are ignored. An empty array makes get(0)
	 * throw JSONException.
	 */
	public void showInfo(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray array = jsonObject.getJSONArray("data");
			JSONObject jobject = (JSONObject) array.get(0);
			// org.json getString turns non-string values into text (a number 3 becomes "3") but
			// throws when a key is absent. The views set before the missing key keep their new
			// text, and the views after it keep their old text.
			flvpath.setText(jobject.getString("flvpath"));
			bfinallv.setText(jobject.getString("bfinallv"));
			lxcs.setText(jobject.getString("lxcs"));
			lfcs.setText(jobject.getString("lfcs"));
			fsalb.setText(jobject.getString("fsalb"));
			vname.setText(jobject.getString("vname"));
			fstatus.setText(jobject.getString("fstatus"));
			bfyaj.setText(jobject.getString("bfyaj"));
			fsaay.setText(jobject.getString("fsaay"));
			flvpersonality.setText(jobject.getString("flvpersonality"));
			vjbfy.setText(jobject.getString("vjbfy"));
			fidtype.setText(jobject.getString("fidtype"));
			fpartytype.setText(jobject.getString("fpartytype"));
			flvspecifiction.setText(jobject.getString("flvspecifiction"));
			vphone.setText(jobject.getString("vphone"));
			vaddress.setText(jobject.getString("vaddress"));
			vxfbh1.setText(jobject.getString("vxfbh1"));
			degree.setText(jobject.getString("degree"));
			vidcode.setText(jobject.getString("vidcode"));
			irepeatlv.setText(jobject.getString("irepeatlv"));
			beffect.setText(jobject.getString("beffect"));
			xfzh.setText(jobject.getString("xfzh"));
			vcasecode.setText(jobject.getString("vcasecode"));
			flvsource.setText(jobject.getString("flvsource"));
		} catch (JSONException e) {
			// The exception is only logged. Views already filled in this call are not reset.
			e.printStackTrace();
		}
	}
}
