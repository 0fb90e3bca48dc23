/*
 * Supplies auction announcement rows built from the paimaigogngao_item layout. A new row gets a
 * ViewHoudle that caches its eight text views and is stored as the view's tag, and a recycled row
 * gets its holder back from that tag. The adapter holds no data list: the row count is fixed, and
 * positions double as items and ids.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;

/**
 * 拍卖公告适配器
 * 
 *
 */
public class Auctionannouncement_Adapter extends BaseAdapter {

	private Context context;

	public Auctionannouncement_Adapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getCount() {
		// The count is a constant 10 that ignores any data, so the list always shows ten rows.
		return 10;
	}

	@Override
	public Object getItem(int i) {
		// Returns the position itself as the item, so callers get an Integer rather than a data
		// object.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHoudle houdle = null;
		if (view == null) {
			houdle = new ViewHoudle();
			view = LayoutInflater.from(context).inflate(R.layout.paimaigogngao_item, viewGroup, false);
			houdle.AH = (TextView) view.findViewById(R.id.paimai_titlename);
			houdle.CourtName = (TextView) view.findViewById(R.id.paimai_fayuanname);
			houdle.LARQ = (TextView) view.findViewById(R.id.paimai_type);
			houdle.AJZT = (TextView) view.findViewById(R.id.paimai_address);
			houdle.ExecuteDSR = (TextView) view.findViewById(R.id.paimai_jeiguo);
			houdle.ExecutedDSR = (TextView) view.findViewById(R.id.paimai_money);
			houdle.state = (TextView) view.findViewById(R.id.paimai_zhauntai);
			houdle.time = (TextView) view.findViewById(R.id.paimai_datatime);
			view.setTag(houdle);
		} else {
			houdle = (ViewHoudle) view.getTag();
		}

		return view;
	}

	class ViewHoudle {
		private TextView AH;
		private TextView CourtName;
		private TextView LARQ;
		private TextView AJZT;
		private TextView ExecuteDSR;
		private TextView ExecutedDSR;
		private TextView state;
		private TextView time;
	}
}
