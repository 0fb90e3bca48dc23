/*
 * Shows the details of one case-fund record, identified by the "ahdm" and "xh" extras that the
 * list screen puts in its intent. initView stores those extras and sets up the title bar. intData
 * then posts them, together with a fixed sign value, to the detail endpoint. On success, each of
 * the twenty-four TextViews is filled from the key of the same name in the response's "data"
 * object. A parse error shows a "no details" toast instead.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

public class Judge_ankuanguanli_three extends Activity {

	@ViewInject(R.id.judge_judge_ankuanguanli_three_fymc)
	private TextView fymc;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_ah)
	private TextView ah;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_ahdm)
	private TextView ahdm;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_xh)
	private TextView xh;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_jnr)
	private TextView jnr;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_jnrxh)
	private TextView jnrxh;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_lx)
	private TextView lx;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_lb)
	private TextView lb;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_yjje)
	private TextView yjje;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_cdje)
	private TextView cdje;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_jsje)
	private TextView jsje;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_jsrq)
	private TextView jsrq;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_slfje)
	private TextView slfje;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_sqfje)
	private TextView sqfje;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_qtje)
	private TextView qtje;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_djr)
	private TextView djr;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_djrq)
	private TextView djrq;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_bz)
	private TextView bz;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_cdzt)
	private TextView cdzt;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_rcmc)
	private TextView rcmc;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_rckhh)
	private TextView rckhh;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_rczh)
	private TextView rczh;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_pjlsh)
	private TextView pjlsh;
	@ViewInject(R.id.judge_judge_ankuanguanli_three_rcbk)
	private TextView rcbk;

	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;

	/**
	 * Holds the "ahdm" extra, because the ahdm field is the TextView that displays the returned
	 * value.
	 */
	private String ahdmTemp;
	private String xhTemp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_ankuanguanli_three);
		// Injection must come before initView, which uses back, text and sousuo. initView must
		// come before intData, which sends ahdmTemp and xhTemp.
		ViewUtils.inject(this);
		initView();
		intData();
	}

	private void initView() {
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Intent intent = getIntent();
		ahdmTemp = intent.getStringExtra("ahdm");
		xhTemp = intent.getStringExtra("xh");
		text.setText("案款详情");
		// INVISIBLE hides the search button but keeps its space in the title bar.
		sousuo.setVisibility(View.INVISIBLE);
	}

	private void intData() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("ahdm", ahdmTemp);
		params.addBodyParameter("sign", "gaoyuan");
		params.addBodyParameter("xh", xhTemp);

		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/viewFkxx", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String msg) {
				try {
					// 取data对象
					JSONObject json = new JSONObject(msg);
					// When "data" is missing or is not an object, getJSONObject throws
					// JSONException, and the catch below shows the toast.
					JSONObject data = json.getJSONObject("data");
					if (data != null) {
						// getString throws when a key is absent, so a missing key stops filling at
						// that field. Views set before it keep their new text, and the catch shows
						// the toast.
						fymc.setText(data.getString("fymc"));
						ah.setText(data.getString("ah"));
						ahdm.setText(data.getString("ahdm"));
						xh.setText(data.getString("xh"));
						jnr.setText(data.getString("jnr"));
						jnrxh.setText(data.getString("jnrxh"));
						lx.setText(data.getString("lx"));
						lb.setText(data.getString("lb"));
						yjje.setText(data.getString("yjje"));
						cdje.setText(data.getString("cdje"));
						jsje.setText(data.getString("jsje"));
						jsrq.setText(data.getString("jsrq"));
						slfje.setText(data.getString("slfje"));
						sqfje.setText(data.getString("sqfje"));
						qtje.setText(data.getString("qtje"));
						djr.setText(data.getString("djr"));
						djrq.setText(data.getString("djrq"));
						bz.setText(data.getString("bz"));
						cdzt.setText(data.getString("cdzt"));
						rcmc.setText(data.getString("rcmc"));
						rckhh.setText(data.getString("rckhh"));
						rczh.setText(data.getString("rczh"));
						pjlsh.setText(data.getString("pjlsh"));
						rcbk.setText(data.getString("rcbk"));
					} else {
						Toast.makeText(Judge_ankuanguanli_three.this, "无详情！",
								Toast.LENGTH_SHORT).show();
					}

				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(Judge_ankuanguanli_three.this, "无详情！",
							Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(String msg) {

			}
		});

	}
}
