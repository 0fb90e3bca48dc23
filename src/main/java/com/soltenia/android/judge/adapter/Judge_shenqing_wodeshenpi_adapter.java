/*
 * Lists MyShenPi records with eight text values and a yes/no button pair, and lets the user decide
 * a pending record in place. A row's state comes from the decided map when it holds the record's
 * id, else from getState: "0" shows both buttons with live listeners, "1" and "2" show a fixed
 * label on the yes button, no listeners and the no button hidden. A click redraws the row, records
 * the choice in decided, then sends it through showInfoOne; on failure the entry is dropped and
 * the list redrawn.
 */
package com.soltenia.android.judge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.entity.MyShenPi;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.http.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Judge_shenqing_wodeshenpi_adapter extends BaseAdapter {
	private Context mContext;

	private List<MyShenPi> list;

	// Decisions made in this adapter, keyed by request id.
	private Map<String, String> decided = new HashMap<String, String>();

	public Judge_shenqing_wodeshenpi_adapter(Context mContext,
			List<MyShenPi> list) {
		this.mContext = mContext;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View arg1, ViewGroup arg2) {
		ViewHolder holder;
		if (arg1 == null) {
			holder = new ViewHolder();

			arg1 = LayoutInflater.from(mContext).inflate(
					R.layout.judge_shenqing_wodeshenpi_item, arg2, false);

			holder.ah = (TextView) arg1
					.findViewById(R.id.judge_shenqing_wodeshenpi_ah);

			holder.fy = (TextView) arg1
					.findViewById(R.id.judge_shenqing_wodeshenpi_fy);

			holder.ft = (TextView) arg1
					.findViewById(R.id.judge_shenqing_wodeshenpi_ft);

			holder.ktrq = (TextView) arg1
					.findViewById(R.id.judge_shenqing_wodeshenpi_ktrq);

			holder.name = (TextView) arg1
					.findViewById(R.id.judge_shenqing_wodeshenpi_name);

			holder.zjh = (TextView) arg1
					.findViewById(R.id.judge_shenqing_wodeshenpi_zjh);

			holder.phone = (TextView) arg1
					.findViewById(R.id.judge_shenqing_wodeshenpi_phone);

			holder.content = (TextView) arg1
					.findViewById(R.id.judge_shenqing_wodeshenpi_content);

			holder.yes = (Button) arg1
					.findViewById(R.id.judge_shenqing_wodeshenpi_yes);

			holder.no = (Button) arg1
					.findViewById(R.id.judge_shenqing_wodeshenpi_no);

			// Captured once at inflation, this is the layout's own yes label, used to reset a
			// reused view that last showed a decided label when it is bound to a pending record.
			holder.yesText = holder.yes.getText();

			arg1.setTag(holder);
		} else {
			holder = (ViewHolder) arg1.getTag();
		}

		holder.ah.setText(list.get(position).getAh());

		holder.fy.setText(list.get(position).getFy());

		holder.ft.setText(list.get(position).getFt());

		holder.ktrq.setText(list.get(position).getKtrq());

		holder.name.setText(list.get(position).getName());

		holder.zjh.setText(list.get(position).getZjh());

		holder.phone.setText(list.get(position).getPhone());

		holder.content.setText(list.get(position).getContent());

		String state = list.get(position).getState();
		if (decided.containsKey(list.get(position).getId())) {
			state = decided.get(list.get(position).getId());
		}

		// The no button is made visible again and fresh listeners are set; setOnClickListener also
		// makes a view clickable again, undoing a setClickable(false) left from a decided row this
		// view showed earlier.
		if ("0".equals(state)) {

			holder.yes.setText(holder.yesText);
			holder.no.setVisibility(View.VISIBLE);

			holder.yes.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The row's buttons change before the request is sent. A request that fails puts
					// the row back as pending.
					holder.yes.setText("已同意");
					holder.yes.setClickable(false);
					holder.no.setVisibility(View.INVISIBLE);
					// The map is updated before showInfoOne so any redraw while the request is out
					// still draws this row as decided.
					decided.put(list.get(position).getId(), "1");
					showInfoOne(list.get(position).getId(), "1");
				}
			});

			holder.no.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					holder.yes.setText("已拒绝");

					holder.yes.setClickable(false);
					holder.no.setVisibility(View.INVISIBLE);
					decided.put(list.get(position).getId(), "2");
					showInfoOne(list.get(position).getId(), "2");
				}
			});
		}

		if ("1".equals(state)) {

			holder.yes.setText("已同意");
			// Listeners are cleared so a reused view whose buttons were wired for a pending row
			// cannot send a second decision for this one.
			holder.yes.setOnClickListener(null);
			holder.no.setOnClickListener(null);
			holder.yes.setClickable(false);

			holder.no.setVisibility(View.INVISIBLE);
		}

		if ("2".equals(state)) {

			holder.yes.setText("已拒绝");
			holder.yes.setOnClickListener(null);
			holder.no.setOnClickListener(null);
			holder.yes.setClickable(false);

			holder.no.setVisibility(View.INVISIBLE);
		}

		return arg1;
	}

	private class ViewHolder {
		private TextView ah, fy, ft, ktrq, name, zjh, phone, content;
		private Button yes, no;
		private CharSequence yesText;
	}

	/**
	 * Posts the id, the chosen state and a sign field through Helper.Post; onSuccess does nothing,
	 * leaving the decided entry in place, while onFailure drops it, redraws and shows a toast.
	 */
	public void showInfoOne(String id, String state) {
		RequestParams params = new RequestParams();

		params.addBodyParameter("id", id);
		params.addBodyParameter("state", state);
		params.addBodyParameter("sign", "YOUR_SIGN");

		Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/checkFgYypt", params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
			}

			@Override
			public void onFailure(String json) {
				// The entry must be removed before notifyDataSetChanged, or the redraw would still
				// read the decided value instead of getState.
				decided.remove(id);
				notifyDataSetChanged();
				Toast.makeText(mContext, "审批失败！", Toast.LENGTH_SHORT).show();
			}
		});
	}

}
