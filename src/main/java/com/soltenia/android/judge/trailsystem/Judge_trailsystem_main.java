/*
 * Shows a menu screen with a back button and seventeen image buttons in three groups, and opens
 * Judge_trailsystem_main_liebiao for whichever menu button is tapped. onCreate inflates the
 * layout, fills the annotated fields through ViewUtils.inject, sets up the title bar and click
 * listeners, then posts one request to the server. All clicks go to the single onClick, which
 * tells the buttons apart by view id. Each menu button sends the list screen an int extra "temp",
 * numbered 1 to 17, and a String extra "url" holding its own endpoint.
 */
package com.soltenia.android.judge.trailsystem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 审判系统菜单列表
 */
public class Judge_trailsystem_main extends Activity implements
		View.OnClickListener {

	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	/**
	 * In onClick, the eight jinri buttons send temp values 1 to 8, the three jinnian buttons send
	 * 9 to 11 and the six quanyuan buttons send 12 to 17.
	 */
	@ViewInject(R.id.judge_trailsystem_main_jinri_one)
	private ImageButton jinri_one;
	@ViewInject(R.id.judge_trailsystem_main_jinri_two)
	private ImageButton jinri_two;
	@ViewInject(R.id.judge_trailsystem_main_jinri_three)
	private ImageButton jinri_three;
	@ViewInject(R.id.judge_trailsystem_main_jinri_four)
	private ImageButton jinri_four;
	@ViewInject(R.id.judge_trailsystem_main_jinri_five)
	private ImageButton jinri_five;
	@ViewInject(R.id.judge_trailsystem_main_jinri_six)
	private ImageButton jinri_six;
	@ViewInject(R.id.judge_trailsystem_main_jinri_seven)
	private ImageButton jinri_seven;
	@ViewInject(R.id.judge_trailsystem_main_jinri_eight)
	private ImageButton jinri_eight;
	@ViewInject(R.id.judge_trailsystem_main_jinnian_one)
	private ImageButton jinnian_one;
	@ViewInject(R.id.judge_trailsystem_main_jinnian_two)
	private ImageButton jinnian_two;
	@ViewInject(R.id.judge_trailsystem_main_jinnian_three)
	private ImageButton jinnian_three;
	@ViewInject(R.id.judge_trailsystem_main_quanyuan_one)
	private ImageButton quanyuan_one;
	@ViewInject(R.id.judge_trailsystem_main_quanyuan_two)
	private ImageButton quanyuan_two;
	@ViewInject(R.id.judge_trailsystem_main_quanyuan_three)
	private ImageButton quanyuan_three;
	@ViewInject(R.id.judge_trailsystem_main_quanyuan_four)
	private ImageButton quanyuan_four;
	@ViewInject(R.id.judge_trailsystem_main_quanyuan_five)
	private ImageButton quanyuan_five;
	@ViewInject(R.id.judge_trailsystem_main_quanyuan_six)
	private ImageButton quanyuan_six;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_trailsystem_main);
		// Injection has to come after setContentView, because it looks the ids up in the layout
		// just set, and before initTitle, which calls methods on the injected fields and would
		// throw on null.
		ViewUtils.inject(this);

		ScreenUtils.setTransparentStatusBar(this);

		initTitle();
		initData();
	}

	/**
	 * The back button and all seventeen menu buttons use this activity's onClick. The right-hand
	 * title button is made INVISIBLE, so it cannot be seen but still takes up its space in the
	 * title bar.
	 */
	private void initTitle() {
		back.setOnClickListener(this);
		text.setText("审判系统");
		sousuo.setVisibility(View.INVISIBLE);

		jinri_one.setOnClickListener(this);
		jinri_two.setOnClickListener(this);
		jinri_three.setOnClickListener(this);
		jinri_four.setOnClickListener(this);
		jinri_five.setOnClickListener(this);
		jinri_six.setOnClickListener(this);
		jinri_seven.setOnClickListener(this);
		jinri_eight.setOnClickListener(this);
		jinnian_one.setOnClickListener(this);
		jinnian_two.setOnClickListener(this);
		jinnian_three.setOnClickListener(this);
		quanyuan_one.setOnClickListener(this);
		quanyuan_two.setOnClickListener(this);
		quanyuan_three.setOnClickListener(this);
		quanyuan_four.setOnClickListener(this);
		quanyuan_five.setOnClickListener(this);
		quanyuan_six.setOnClickListener(this);
	}

	private void initData() {
		// The body fields are fybm fixed at 1300, pageSize 20 and curPage 1, which asks for the
		// first page of twenty rows, plus a sign field.
		RequestParams params = new RequestParams();
		params.addBodyParameter("fybm", "1300");
		params.addBodyParameter("pageSize", "20");
		params.addBodyParameter("curPage", "1");
		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
		// This is the same endpoint that the first jinri button passes to the list screen.
		Helper.Post("http://203.0.113.10/Api/index.php/home/judgement/getSa_sp",
				params, new OnHandleCallback() {

					@Override
					public void onSuccess(String json) {

					}

					@Override
					public void onFailure(String json) {

					}
				});
	}

	/**
	 * Dispatches on the id of the tapped view. The back button closes the screen, and each menu
	 * button starts Judge_trailsystem_main_liebiao with a "temp" number and a "url". An id that
	 * matches no case does nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			// finish() removes this activity, so the user goes back to the screen that started it.
			finish();
			break;
		case R.id.judge_trailsystem_main_jinri_one:
			Intent intent_A = new Intent(Judge_trailsystem_main.this,
					Judge_trailsystem_main_liebiao.class);
			// Each case sets temp and url together. When you add or move a button, give it a temp
			// that no other case uses and keep it paired with its own endpoint.
			intent_A.putExtra("temp", 1);
			intent_A.putExtra("url",
					"http://203.0.113.10/Api/index.php/home/judgement/getSa_sp");
			startActivity(intent_A);
			break;
		case R.id.judge_trailsystem_main_jinri_two:
			Intent intent_B = new Intent(Judge_trailsystem_main.this,
					Judge_trailsystem_main_liebiao.class);
			intent_B.putExtra("temp", 2);
			intent_B.putExtra("url",
					"http://203.0.113.10/Api/index.php/home/judgement/getJa_sp");
			startActivity(intent_B);
			break;
		case R.id.judge_trailsystem_main_jinri_three:
			Intent intent_C = new Intent(Judge_trailsystem_main.this,
					Judge_trailsystem_main_liebiao.class);
			intent_C.putExtra("temp", 3);
			intent_C.putExtra("url",
					"http://203.0.113.10/Api/index.php/home/judgement/getJrkt_sp");
			startActivity(intent_C);
			break;
		case R.id.judge_trailsystem_main_jinri_four:
			Intent intent_D = new Intent(Judge_trailsystem_main.this,
					Judge_trailsystem_main_liebiao.class);
			intent_D.putExtra("temp", 4);
			intent_D.putExtra("url",
					"http://203.0.113.10/Api/index.php/home/judgement/getJjqx_sp");
			startActivity(intent_D);
			break;
		case R.id.judge_trailsystem_main_jinri_five:
			Intent intent_E = new Intent(Judge_trailsystem_main.this,
					Judge_trailsystem_main_liebiao.class);
			intent_E.putExtra("temp", 5);
			intent_E.putExtra("url",
					"http://203.0.113.10/Api/index.php/home/judgement/getJrCx_sp");
			startActivity(intent_E);

			break;
		case R.id.judge_trailsystem_main_jinri_six:
			Intent intent_F = new Intent(Judge_trailsystem_main.this,
					Judge_trailsystem_main_liebiao.class);
			intent_F.putExtra("temp", 6);
			intent_F.putExtra("url",
					"http://203.0.113.10/Api/index.php/home/judgement/getBrwjsw_sp");
			startActivity(intent_F);
			break;
		case R.id.judge_trailsystem_main_jinri_seven:
			Intent intent_G = new Intent(Judge_trailsystem_main.this,
					Judge_trailsystem_main_liebiao.class);
			intent_G.putExtra("temp", 7);
			intent_G.putExtra("url",
					"http://203.0.113.10/Api/index.php/home/judgement/getYgdwsx_sp");
			startActivity(intent_G);
			break;
		case R.id.judge_trailsystem_main_jinri_eight:
			Intent intent_H = new Intent(Judge_trailsystem_main.this,
					Judge_trailsystem_main_liebiao.class);
			intent_H.putExtra("temp", 8);
			intent_H.putExtra("url",
					"http://203.0.113.10/Api/index.php/home/judgement/getYsxwsw_sp");
			startActivity(intent_H);
			break;
		// The jinnian cases continue the temp sequence after the last jinri value of 8, starting
		// at 9.
		case R.id.judge_trailsystem_main_jinnian_one:
			Intent intent_I = new Intent(Judge_trailsystem_main.this,
					Judge_trailsystem_main_liebiao.class);
			intent_I.putExtra("temp", 9);
			intent_I.putExtra("url",
					"http://203.0.113.10/Api/index.php/home/judgement/getJnSas_sp");
			startActivity(intent_I);
			break;
		case R.id.judge_trailsystem_main_jinnian_two:
			Intent intent_J = new Intent(Judge_trailsystem_main.this,
					Judge_trailsystem_main_liebiao.class);
			intent_J.putExtra("temp", 10);
			intent_J.putExtra("url",
					"http://203.0.113.10/Api/index.php/home/judgement/getJnJas_sp");
			startActivity(intent_J);
			break;
		case R.id.judge_trailsystem_main_jinnian_three:
			Intent intent_K = new Intent(Judge_trailsystem_main.this,
					Judge_trailsystem_main_liebiao.class);
			intent_K.putExtra("temp", 11);
			intent_K.putExtra("url",
					"http://203.0.113.10/Api/index.php/home/judgement/getJnWjas_sp");
			startActivity(intent_K);
			break;
		// The quanyuan cases continue at 12 and end at 17, the highest temp sent from this screen.
		case R.id.judge_trailsystem_main_quanyuan_one:
			Intent intent_L = new Intent(Judge_trailsystem_main.this,
					Judge_trailsystem_main_liebiao.class);
			intent_L.putExtra("temp", 12);
			intent_L.putExtra("url",
					"http://203.0.113.10/Api/index.php/home/judgement/getCq_sp");
			startActivity(intent_L);
			break;
		case R.id.judge_trailsystem_main_quanyuan_two:
			Intent intent_M = new Intent(Judge_trailsystem_main.this,
					Judge_trailsystem_main_liebiao.class);
			intent_M.putExtra("temp", 13);
			intent_M.putExtra("url",
					"http://203.0.113.10/Api/index.php/home/judgement/getKdq_sp");
			startActivity(intent_M);
			break;
		case R.id.judge_trailsystem_main_quanyuan_three:
			Intent intent_N = new Intent(Judge_trailsystem_main.this,
					Judge_trailsystem_main_liebiao.class);
			intent_N.putExtra("temp", 14);
			intent_N.putExtra("url",
					"http://203.0.113.10/Api/index.php/home/judgement/getCqwgd_sp");
			startActivity(intent_N);
			break;
		case R.id.judge_trailsystem_main_quanyuan_four:
			Intent intent_O = new Intent(Judge_trailsystem_main.this,
					Judge_trailsystem_main_liebiao.class);
			intent_O.putExtra("temp", 15);
			intent_O.putExtra("url",
					"http://203.0.113.10/Api/index.php/home/judgement/getWsxwss_sp");
			startActivity(intent_O);
			break;
		case R.id.judge_trailsystem_main_quanyuan_five:
			Intent intent_P = new Intent(Judge_trailsystem_main.this,
					Judge_trailsystem_main_liebiao.class);
			intent_P.putExtra("temp", 16);
			intent_P.putExtra("url",
					"http://203.0.113.10/Api/index.php/home/judgement/getPccz6_sp");
			startActivity(intent_P);
			break;
		case R.id.judge_trailsystem_main_quanyuan_six:
			Intent intent_Q = new Intent(Judge_trailsystem_main.this,
					Judge_trailsystem_main_liebiao.class);
			intent_Q.putExtra("temp", 17);
			intent_Q.putExtra("url",
					"http://203.0.113.10/Api/index.php/home/judgement/getPcHj12_sp");
			startActivity(intent_Q);
			break;
		}

	}
}
