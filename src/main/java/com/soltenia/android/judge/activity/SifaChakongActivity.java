/*
 * Shows a grid of twenty picture tiles and opens SifaChakongInfoActivity for whichever tile is
 * tapped, telling it which lookup to run. GridADapter draws one tile per entry of photo.
 * onItemClick maps the tile's position to a "title" extra, and for some positions also a "type"
 * extra, so the order of photo and the order of the switch cases must match. The title bar's back
 * button closes the screen.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/*执行--司法查控界面*/
public class SifaChakongActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener {

	@ViewInject(R.id.titlebar_finish)
	private ImageButton mImageButton;
	@ViewInject(R.id.bukong_gridview)
	private GridView mGridview;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mImageButton2;
	@ViewInject(R.id.titlebar_textview)
	private TextView mTextView;
	private GridADapter aDapter;
	/**
	 * Tile images in display order. The array's length sets the tile count, and entry i is the
	 * tile handled by case i in onItemClick.
	 */
	private int[] photo = new int[] { R.drawable.sfck_1, R.drawable.sfck_2,
			R.drawable.sfck_3, R.drawable.sfck_4, R.drawable.sfck_5,
			R.drawable.sfck_6, R.drawable.sfck_7, R.drawable.sfck_8,
			R.drawable.sfck_9, R.drawable.sfck_10, R.drawable.sfck_11,
			R.drawable.sfck_12, R.drawable.sfck_13, R.drawable.sfck_14,
			R.drawable.sfck_15, R.drawable.sfck_16, R.drawable.sfck_17,
			R.drawable.sfck_18, R.drawable.sfck_19, R.drawable.sfck_20 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sfck_layout);
		ViewUtils.inject(this);
		initView();
		// A transparent selector removes the grid's default highlight behind a tapped tile.
		mGridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		aDapter = new GridADapter();
		mGridview.setAdapter(aDapter);
	}

	private void initView() {
		mTextView.setText("司法查控");
		mImageButton2.setVisibility(View.INVISIBLE);
		mImageButton.setOnClickListener(this);
		mGridview.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every case starts the same info screen; only the extras differ. The info screen reads
		// "type" to choose its request: "shebao" takes the social-insurance path, and any other
		// value, including a missing one, takes the general query with that value sent as its
		// type.
		Intent intent;
		switch (position) {
		case 0:
			intent = new Intent(SifaChakongActivity.this,SifaChakongInfoActivity.class);
			// The numeric type codes do not follow tile order. Position 0 sends "1", position 1
			// sends "3", position 12 sends "2", and positions 13 to 19 send "4" to "10".
			intent.putExtra("type", "1");
			intent.putExtra("title", "户籍");
			startActivity(intent);
			break;
		case 1:
			intent = new Intent(SifaChakongActivity.this,SifaChakongInfoActivity.class);
			intent.putExtra("type", "3");
			intent.putExtra("title", "车辆");
			startActivity(intent);
			break;
		case 2:
			intent = new Intent(SifaChakongActivity.this,SifaChakongInfoActivity.class);
			// No "type" extra is put here, so the info screen reads null for type and takes the
			// general query path. Positions 4 to 11 behave the same way.
			intent.putExtra("title", "民政");

			startActivity(intent);
			break;
		case 3:
			intent = new Intent(SifaChakongActivity.this,SifaChakongInfoActivity.class);
			// This is the only tile whose type is "shebao", which makes the info screen query by
			// the entered ID number and list the returned records.
			intent.putExtra("type", "shebao");
			intent.putExtra("title", "社保");
			startActivity(intent);
			break;
		case 4:
			intent = new Intent(SifaChakongActivity.this,SifaChakongInfoActivity.class);
			intent.putExtra("title", "工商");
			startActivity(intent);
			break;
		case 5:
			intent = new Intent(SifaChakongActivity.this,SifaChakongInfoActivity.class);
			intent.putExtra("title", "国土");
			startActivity(intent);
			break;
		case 6:
			intent = new Intent(SifaChakongActivity.this,SifaChakongInfoActivity.class);
			intent.putExtra("title", "房产");
			startActivity(intent);
			break;
		case 7:
			intent = new Intent(SifaChakongActivity.this,SifaChakongInfoActivity.class);
			intent.putExtra("title", "银联");
			startActivity(intent);
			break;
		case 8:
			intent = new Intent(SifaChakongActivity.this,SifaChakongInfoActivity.class);
			intent.putExtra("title", "电子商务");
			startActivity(intent);
			break;
		case 9:
			intent = new Intent(SifaChakongActivity.this,SifaChakongInfoActivity.class);
			intent.putExtra("title", "证券");
			startActivity(intent);
			break;
		case 10:
			intent = new Intent(SifaChakongActivity.this,SifaChakongInfoActivity.class);
			intent.putExtra("title", "银行");
			startActivity(intent);
			break;
		case 11:
			intent = new Intent(SifaChakongActivity.this,SifaChakongInfoActivity.class);
			intent.putExtra("title", "存款");
			startActivity(intent);
			break;
		case 12:
			intent = new Intent(SifaChakongActivity.this,SifaChakongInfoActivity.class);
			intent.putExtra("type", "2");
			intent.putExtra("title", "出入境");
			startActivity(intent);
			break;
		case 13:
			intent = new Intent(SifaChakongActivity.this,SifaChakongInfoActivity.class);
			intent.putExtra("type", "4");
			intent.putExtra("title", "暂住人口");
			startActivity(intent);
			break;
		case 14:
			intent = new Intent(SifaChakongActivity.this,SifaChakongInfoActivity.class);
			intent.putExtra("type", "5");
			intent.putExtra("title", "犯罪人员");
			startActivity(intent);
			break;
		case 15:
			intent = new Intent(SifaChakongActivity.this,SifaChakongInfoActivity.class);
			intent.putExtra("type", "6");
			intent.putExtra("title", "在逃人员");
			startActivity(intent);
			break;
		case 16:
			intent = new Intent(SifaChakongActivity.this,SifaChakongInfoActivity.class);
			intent.putExtra("type", "7");
			intent.putExtra("title", "吸毒人员");
			startActivity(intent);
			break;
		case 17:
			intent = new Intent(SifaChakongActivity.this,SifaChakongInfoActivity.class);
			intent.putExtra("type", "8");
			intent.putExtra("title", "涉毒在逃");
			startActivity(intent);
			break;
		case 18:
			intent = new Intent(SifaChakongActivity.this,SifaChakongInfoActivity.class);
			intent.putExtra("type", "9");
			intent.putExtra("title", "交通违法");
			startActivity(intent);
			break;
		case 19:
			intent = new Intent(SifaChakongActivity.this,SifaChakongInfoActivity.class);
			intent.putExtra("type", "10");
			intent.putExtra("title", "涉案人员");
			startActivity(intent);
			break;
		}
	}

	/**
	 * Backs the grid with the photo array alone; an item is identified only by its position.
	 */
	private class GridADapter extends BaseAdapter {
		@Override
		public int getCount() {
			return photo.length;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, while getItemId returns 0 for every item. The click
			// handler uses only the position, so neither value is relied on.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a fresh tile view on every call instead of reusing convertView; only the
			// image differs between tiles.
			View view = View.inflate(SifaChakongActivity.this,
					R.layout.adapter_ad, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.image);
			imageView.setImageResource(photo[position]);
			return view;
		}

	}

	/**
	 * Only the back button is registered with this listener, so any click arriving here closes the
	 * screen.
	 */
	@Override
	public void onClick(View view) {
		finish();
	}
}
