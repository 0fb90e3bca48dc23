/*
 * Builds court hearing notice rows from a KaitingGongg list using a hand-written holder pattern. A
 * new row inflates courtannoun_item, looks up its nine text views once into a ViewHoudle and tags
 * the view with it; recycled rows reuse that tag. Each call then rewrites the shown texts from the
 * item at the given position, so recycled rows do not keep earlier data. The list is held by
 * reference, so the caller's later changes show up after a data-set change notice.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.KaitingGonggbean;

import java.util.List;

/**
 * 开庭公告适配器
 * 
 *
 */
public class CourtannouncementAdapter extends BaseAdapter {
	private List<KaitingGonggbean.KaitingGongg> list;
	private Context mContext;

	public CourtannouncementAdapter(Context context, List<KaitingGonggbean.KaitingGongg> lists) {
		super();
		this.mContext = context;
		this.list = lists;

	}

	@Override
	public int getCount() {
		// The row count follows the size of the caller's list.
		return list.size();
	}

	@Override
	public Object getItem(int i) {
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

			view = LayoutInflater.from(mContext).inflate(R.layout.courtannoun_item, viewGroup, false);
			houdle.AH = (TextView) view.findViewById(R.id.gg_anhao);
			houdle.AY = (TextView) view.findViewById(R.id.gg_anyou);
			houdle.FY = (TextView) view.findViewById(R.id.gg_fayuan);
			houdle.FT = (TextView) view.findViewById(R.id.gg_fating);
			houdle.datatime = (TextView) view.findViewById(R.id.gg_datatime);
			houdle.mainman = (TextView) view.findViewById(R.id.gg_mainman);
			houdle.YG = (TextView) view.findViewById(R.id.gg_yuangao);
			houdle.BG = (TextView) view.findViewById(R.id.gg_beigao);
			houdle.kaitingtime = (TextView) view.findViewById(R.id.gg_kaiting_time);
			// BG is hidden once, when the row is first built, and is never filled; because the
			// view is recycled with its holder, the hidden state carries over.
			houdle.BG.setVisibility(View.GONE);
			view.setTag(houdle);
		} else {
			houdle = (ViewHoudle) view.getTag();
		}
		houdle.AH.setText(list.get(i).ah);
		houdle.FY.setText(list.get(i).fymc);
		houdle.FT.setText(list.get(i).ftmc);
		houdle.datatime.setText(list.get(i).ktrq);
		houdle.AY.setText(list.get(i).ay_mc);
		houdle.mainman.setText(list.get(i).cbr_mc);
		// The dsr field goes into YG, the only party view left visible.
		houdle.YG.setText(list.get(i).dsr);
		// Joins date and time with one space, so a ktrq of A and a ktsj of B shows as "A B"; ktrq
		// therefore appears twice in the row, also in datatime.
		houdle.kaitingtime.setText(list.get(i).ktrq + " " + list.get(i).ktsj);
		return view;
	}

	class ViewHoudle {
		private TextView AH;
		private TextView datatime;
		private TextView AY;
		private TextView FY;
		private TextView FT;
		private TextView mainman;
		private TextView BG;
		private TextView YG;
		private TextView kaitingtime;
	}
}
