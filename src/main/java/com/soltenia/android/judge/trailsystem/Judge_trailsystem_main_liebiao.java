/*
 * Shows a paged list of court cases fetched by POST from the URL passed in the launching Intent,
 * with a filter panel and pull-to-refresh. The integer extra "temp" picks the title, the filter
 * labels, which filter parameters are sent, and whether a yearly total is also fetched. The fields
 * fybm, cbrmc_select, dsr_select, nd and sxtj are shared state, read by initData, initDataOne and
 * initNum alike. initData rebuilds the list from page one, and initDataOne appends the next page.
 * The field page tracks the last page loaded.
 */
package com.soltenia.android.judge.trailsystem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.pickerview.TimePickerView;
import com.soltenia.android.judge.refresh.PullToRefreshLayoutOne;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.CourtNamebean;
import com.soltenia.android.provincialhighcourt.helper.CourtNameListPopWin;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity also handles the back button through its own onClick. The filter panel and the
 * court picker feed their choices back into the shared filter fields.
 */
public class Judge_trailsystem_main_liebiao extends Activity implements
		View.OnClickListener {
	@ViewInject(R.id.titlebar_layout)
	private LinearLayout layout;
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView text;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	@ViewInject(R.id.judge_trailsystem_main_liebiao_listview)
	private ListView listView;
	/**
	 * A new adapter is created on every full reload. It holds the same listOne instance, so rows
	 * appended to listOne appear after notifyDataSetChanged.
	 */
	private Judge_trailsystem_main_liebiao_adapter adapter;
	@ViewInject(R.id.judge_trailsystem_main_liebiao_refreshlayout)
	private PullToRefreshLayoutOne refreshLayout;
	private LoadingDialog loadingDialog;
	@ViewInject(R.id.judge_trailsystem_main_liebiao_shaixuanlayout)
	private LinearLayout shaixuanlayout;
	@ViewInject(R.id.judge_trailsystem_main_liebiao_num)
	private TextView num;
	/**
	 * This is the single backing list for the adapter. initData clears and refills it, and
	 * initDataOne only appends to it.
	 */
	private List<Judge_trailsystem_main_liebiao_entity.Judge_trailsystem_main_liebiao_bean> listOne = new ArrayList<Judge_trailsystem_main_liebiao_entity.Judge_trailsystem_main_liebiao_bean>();
	/**
	 * This is the last page loaded successfully. initDataOne raises it before a request and lowers
	 * it again when the request brings nothing.
	 */
	private int page = 1;
	// 判断title显示
	private int temp = 1;
	/**
	 * The list endpoint comes from the Intent extra "url". initNum picks its own endpoint instead.
	 */
	private String url;
	// 判断搜索
	private boolean touch = false;
	// 判断时间有没有
	private boolean is_pvtime = false;
	private PromptDialog promptDialog;

	private UserSharedPreferences usp;
	/**
	 * Court code prefix sent as "fybm". onCreate overwrites it with the first four characters of
	 * the stored code, and the court picker can replace it.
	 */
	private String fybm = "1300";

	// 筛选
	private String ahdm;
	private String dsr_select;
	private String cbrmc_select;
	private String nd;
	/**
	 * Assigned in showPopupWindowFor_anjian. It is the input box for the fourth filter row, which
	 * becomes a month picker in mode 7.
	 */
	private EditText sqr_pop;

	private TimePickerView pvTime;
	/** 生效时间筛选条件（yyyyMM） */
	private String sxtj;
	@ViewInject(R.id.zhixingweixng_poptv)
	private TextView mPopTvCourt;

	/**
	 * The order matters here. initIntent must run before initTitle and showPopupWindowFor_anjian,
	 * because both branch on temp. The loading dialog is shown first, and initData's callbacks
	 * cancel or dismiss it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_trailsystem_main_liebiao);
		ViewUtils.inject(this);
		// 设置透明状态栏
		ScreenUtils.setTransparentStatusBar(this);
		loadingDialog = new LoadingDialog(Judge_trailsystem_main_liebiao.this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		loadingDialog.setMessage("正在加载中…");
		usp = new UserSharedPreferences(this);
		// The stored code must have at least four characters, or substring throws.
		fybm = usp.getfybm().substring(0, 4);

		initIntent();
		initTitle();
		initRefreshLayout();
		initData(null);
		showPopupWindowFor_anjian();
	}

	/**
	 * Sets the title, and the count label for modes 9–11. When the login value equals "006", it
	 * also shows a court selector. Picking a court swaps fybm and reloads both the list and the
	 * count.
	 */
	private void initTitle() {
		back.setOnClickListener(this);
		getTitle(temp);
		if("006".equals(usp.getloginQuan())){
			mPopTvCourt.setVisibility(View.VISIBLE);
			mPopTvCourt.setText("已选：" +usp.getCourtAddress());
			mPopTvCourt.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The picker fills rows from this list, and onItemClick reads the tapped court
					// back by position. Only the first four characters of that court's code are
					// kept.
					final List<CourtNamebean.CourtName> beanlists = new LinkedList<>();
					final CourtNameListPopWin cou = new CourtNameListPopWin(Judge_trailsystem_main_liebiao.this, beanlists);
					cou.showPopupWindow(mPopTvCourt);
					cou.setDismissPop(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							cou.dismiss();
							
						}
					});
					
					cou.setmRightListViewOnItem(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position,
								long id) {
							fybm = beanlists.get(position).fybm.substring(0, 4);
							mPopTvCourt.setText("已选："+beanlists.get(position).fymc);
							loadingDialog.show();
							initData(null);
							if (temp == 9 || temp == 10 || temp == 11) {
								initNum();
							}
							cou.dismiss();
						}
					});
					
				}
			});
		}
		// The search button toggles the filter panel. Closing it clears the date box. Opening it
		// resets is_pvtime, so a month is sent only if one is picked during this session.
		sousuo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (touch) {
					touch = false;
					sqr_pop.setText("");
					shaixuanlayout.setVisibility(View.INVISIBLE);
				} else {
					is_pvtime = false;
					touch = true;
					shaixuanlayout.setVisibility(View.VISIBLE);
				}
			}
		});
		// Only the yearly-total modes 9, 10 and 11 show the count label. The label starts without
		// a number until initNum's response fills it in.
		if (temp == 9 || temp == 10 || temp == 11) {
			num.setVisibility(View.VISIBLE);
			if (temp == 9) {
				num.setText("今年累计收案数：");
			} else if (temp == 10) {
				num.setText("今年累计结案数：");
			} else if (temp == 11) {
				num.setText("今年累计未结案数：");
			}
			initNum();
		}
	}

	/**
	 * Posts the current filters to one of three count endpoints chosen by temp, then writes
	 * data.count after the matching label. For any other temp the local url stays empty. A failure
	 * leaves the label as it was. The local url shadows the list endpoint field.
	 */
	public void initNum() {
		String url = "";
		if (temp == 9) {
			url = "http://203.0.113.10/Api/index.php/Home/judgement/getJnSas_spCount";
		} else if (temp == 10) {
			url = "http://203.0.113.10/Api/index.php/Home/judgement/getJnJas_spCount";
		} else if (temp == 11) {

			url = "http://203.0.113.10/Api/index.php/Home/judgement/getJnWjas_spCount";
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("fybm", fybm);
		params.addBodyParameter("ahdm", ahdm);
		params.addBodyParameter("dsr_select", dsr_select);
		params.addBodyParameter("cbrmc_select", cbrmc_select);
		params.addBodyParameter("fg_userid", "");
		params.addBodyParameter("nd", nd);
		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
		Helper.Post(url, params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				try {
					JSONObject jsonObject = new JSONObject(json);
					JSONObject jsonobj = jsonObject.getJSONObject("data");
					String text = jsonobj.getString("count");
					if (temp == 9) {
						num.setText("今年累计收案数：" + text);
					} else if (temp == 10) {
						num.setText("今年累计结案数：" + text);
					} else if (temp == 11) {
						num.setText("今年累计未结案数：" + text);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String json) {
			}
		});
	}

	/**
	 * Maps mode numbers 1–17 to titles. Any other value leaves the title text unchanged.
	 */
	private void getTitle(int temp) {
		switch (temp) {
		case 1:
			text.setText("今日收案");
			break;
		case 2:
			text.setText("今日结案");
			break;
		case 3:
			text.setText("今日开庭");
			break;
		case 4:
			text.setText("接近期限案件");
			break;
		case 5:
			text.setText("超限案件");
			break;
		case 6:
			text.setText("本人未结算完案件");
			break;
		case 7:
			text.setText("已归档未生效案件");
			break;
		case 8:
			text.setText("已生效未上网案件");
			break;
		case 9:
			text.setText("今年累计收案数");
			break;
		case 10:
			text.setText("今年累计结案数");
			break;
		case 11:
			text.setText("今年累计未结案数");
			break;
		case 12:
			text.setText("超期案件");
			break;
		case 13:
			text.setText("快到期案件");
			break;
		case 14:
			text.setText("超期未归档案件");
			break;
		case 15:
			text.setText("未生效未上诉案件");
			break;
		case 16:
			text.setText("破产重整案件");
			break;
		case 17:
			text.setText("破产清算和解案件");
			break;
		default:
			break;
		}
	}

	private void initIntent() {
		Intent intent = getIntent();
		// The mode defaults to 1 ("今日收案") when the extra is absent.
		temp = intent.getIntExtra("temp", 1);
		url = intent.getStringExtra("url");
	}

	/**
	 * Pull-down calls initData to replace the list from page one. Pull-up calls initDataOne to
	 * append the next page. Both get the layout so they can end its animation.
	 */
	private void initRefreshLayout() {
		refreshLayout
				.setOnRefreshListener(new PullToRefreshLayoutOne.OnRefreshListener() {
					@Override
					public void onRefresh(
							PullToRefreshLayoutOne pullToRefreshLayout) {
						initData(pullToRefreshLayout);
					}

					@Override
					public void onLoadMore(
							PullToRefreshLayoutOne pullToRefreshLayout) {
						initDataOne(pullToRefreshLayout);

					}
				});
	}

	/**
	 * This is the display form shown in the date box. getTimeOne yields the six-digit yyyyMM form
	 * sent as sxtj.
	 */
	public static String getTime(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
		return format.format(date);
	}

	public static String getTimeOne(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
		return format.format(date);
	}

	/**
	 * Builds a year-and-month picker that starts at the current month. A selection sets is_pvtime,
	 * stores the yyyyMM value in sxtj, and shows the readable form in sqr_pop. A new picker is
	 * created on each tap.
	 */
	private void initTimeOne() {
		pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
		pvTime.setTime(new Date());
		pvTime.setCyclic(false);
		pvTime.setCancelable(true);
		pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				is_pvtime = true;
				sxtj = getTimeOne(date);
				sqr_pop.setText(getTime(date));
			}
		});
		pvTime.show();
	}

	/**
	 * Inflates the shared filter layout into shaixuanlayout and relabels its rows for this screen.
	 * The first row is the handler name, or the related judge in mode 6. The second row is the
	 * party, and the third is the year. The fourth row is shown only in mode 7, as the
	 * effective-month picker.
	 */
	public void showPopupWindowFor_anjian() {
		// 加载弹出框的布局
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.judge_executionsystem_popupwindow_shaixuan, null);
		getWindowManager().getDefaultDisplay().getWidth();
		final EditText ah_pop = (EditText) contentView
				.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_sanh);
		final EditText ajzh_pop = (EditText) contentView
				.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_ajzh);
		final EditText ajbh_pop = (EditText) contentView
				.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_ajbh);
		sqr_pop = (EditText) contentView
				.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_sqr);
		Button yes = (Button) contentView
				.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_yes);
		LinearLayout two = (LinearLayout) contentView
				.findViewById(R.id.judge_wangshangyuejuan_zhixing_two);
		two.setVisibility(View.GONE);
		LinearLayout one_one = (LinearLayout) contentView
				.findViewById(R.id.judge_wangshangyuejuan_zhixing_one);
		one_one.setVisibility(View.GONE);
		TextView sanhtext = (TextView) contentView
				.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_sanhtext);
		TextView ajzhtext = (TextView) contentView
				.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_ajzhtext);
		TextView ajbhtext = (TextView) contentView
				.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_ajbhtext);
		TextView sqrtext = (TextView) contentView
				.findViewById(R.id.judge_executionsystem_popupwindow_shaixuan_dsr_text);
		if (temp == 6) {
			sanhtext.setText("相关法官：");
		} else {
			sanhtext.setText("承办人：");
		}
		if (temp == 7) {
			one_one.setVisibility(View.VISIBLE);
			sqrtext.setText("生效时间：");
			// The box cannot take focus from touch, so a tap opens the picker instead of the
			// keyboard.
			sqr_pop.setFocusableInTouchMode(false);
			sqr_pop.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					initTimeOne();
				}
			});
		}
		ajzhtext.setText("当事人：");
		ajbhtext.setText("年度：");
		// Confirm copies the three text boxes into the shared filter fields and reloads from page
		// one. It then clears the inputs, but the fields keep the values, so later refreshes and
		// load-mores stay filtered.
		yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cbrmc_select = ah_pop.getText().toString().trim();
				dsr_select = ajzh_pop.getText().toString().trim();
				nd = ajbh_pop.getText().toString().trim();

				loadingDialog.show();
				// Without a fresh pick, sxtj is blanked so an earlier month is not sent again.
				if (!is_pvtime) {
					sxtj = "";
				}
				initData(null);
				touch = false;
				sqr_pop.setText("");
				ah_pop.setText("");
				ajzh_pop.setText("");
				ajbh_pop.setText("");
				if (temp == 9 || temp == 10 || temp == 11) {
					initNum();
				}
				shaixuanlayout.setVisibility(View.INVISIBLE);
			}
		});
		shaixuanlayout.addView(contentView);
	}

	/**
	 * Requests page one with 20 rows per page. Mode 6 sends the name filter as fg_name_select
	 * instead of cbrmc_select. Only mode 7 sends sxtj. On success it resets page to 1 and replaces
	 * the list and the adapter. pullToRefresh is null when called from onCreate, the filter or the
	 * court picker, so there is no refresh animation to end.
	 */
	private void initData(final PullToRefreshLayoutOne pullToRefresh) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("fybm", fybm);
		params.addBodyParameter("ahdm", ahdm);
		params.addBodyParameter("dsr_select", dsr_select);
		if (temp == 6) {
			params.addBodyParameter("fg_name_select", cbrmc_select);
		} else {
			params.addBodyParameter("cbrmc_select", cbrmc_select);
		}
		if (temp == 7) {
			params.addBodyParameter("sxtj", sxtj);
		}
		params.addBodyParameter("fg_userid", "");
		params.addBodyParameter("nd", nd);
		params.addBodyParameter("pageSize", "20");
		params.addBodyParameter("curPage", "1");
		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
		Helper.Post(url, params, new OnHandleCallback() {

			@Override
			public void onSuccess(String json) {
				try {
					page = 1;
					JSONObject jsonObject = new JSONObject(json);
					JSONObject jsonobj = jsonObject.getJSONObject("data");
					Judge_trailsystem_main_liebiao_entity bean = Helper
							.jsonToBean(
									jsonobj.toString(),
									Judge_trailsystem_main_liebiao_entity.class);
					listOne.clear();
					listOne.addAll(bean.data);
					adapter = new Judge_trailsystem_main_liebiao_adapter(
							Judge_trailsystem_main_liebiao.this, listOne);
					listView.setAdapter(adapter);
					// An empty result opens a prompt whose button finishes the activity. A filter
					// that matches nothing therefore closes the screen.
					if (listOne.size() == 0) {
						promptDialog = new PromptDialog(
								Judge_trailsystem_main_liebiao.this);
						promptDialog.setCanceledOnTouchOutside(false);
						promptDialog.show();
						promptDialog.setButtonOnClick(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								finish();
							}
						});
					}
					// end刷新
					if (pullToRefresh != null) {
						pullToRefresh.refreshFinish(0);
					}
					if (loadingDialog.isShowing()) {
						loadingDialog.cancel();
					}

				} catch (JSONException e) {
					if (pullToRefresh != null) {
						pullToRefresh.refreshFinish(1);
					}
					Toast.makeText(Judge_trailsystem_main_liebiao.this,
							"暂无数据！", Toast.LENGTH_SHORT).show();
					if (loadingDialog != null) {
						loadingDialog.dismiss();
					}
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String json) {
				if (pullToRefresh != null) {
					pullToRefresh.refreshFinish(1);
				}
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
			}
		});

	}

	/**
	 * Sends the same filters as initData with curPage set to page+1. Example: after a full load
	 * page is 1, so this asks for curPage 2. If that page is empty, the state field is not "1",
	 * the JSON fails to parse, or the request fails, page goes back to 1 and the next pull asks
	 * for 2 again.
	 */
	private void initDataOne(final PullToRefreshLayoutOne pullToRefresh) {
		page = page + 1;
		RequestParams params = new RequestParams();
		params.addBodyParameter("fybm", fybm);
		params.addBodyParameter("ahdm", ahdm);
		params.addBodyParameter("dsr_select", dsr_select);
		if (temp == 6) {
			params.addBodyParameter("fg_name_select", cbrmc_select);
		} else {
			params.addBodyParameter("cbrmc_select", cbrmc_select);
		}
		if (temp == 7) {
			params.addBodyParameter("sxtj", sxtj);
		}
		params.addBodyParameter("fg_userid", "");
		params.addBodyParameter("nd", nd);
		params.addBodyParameter("pageSize", "20");
		params.addBodyParameter("curPage", String.valueOf(page));
		params.addBodyParameter("sign", "SIGN_PLACEHOLDER");
		Helper.Post(url, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				try {
					JSONObject jsonObject = new JSONObject(json);
					String state = jsonObject.getString("state");
					// Only a state of "1" is treated as success here. initData does not check
					// state at all.
					if ("1".equals(state)) {
						JSONObject jsonobj = jsonObject.getJSONObject("data");
						Judge_trailsystem_main_liebiao_entity bean = Helper
								.jsonToBean(
										jsonobj.toString(),
										Judge_trailsystem_main_liebiao_entity.class);
						listOne.addAll(bean.data);
						// An empty page ends loading with code 2 and does not advance page. Rows
						// are appended to listOne before this check, so the adapter sees them on
						// the next notify.
						if (bean.data.size() == 0) {
							pullToRefresh
									.loadmoreFinish(2);
							page = page - 1;
						} else {
							pullToRefresh
									.loadmoreFinish(0);
							adapter.notifyDataSetChanged();
						}
					} else {
						pullToRefresh.loadmoreFinish(1);
						page = page - 1;
					}

				} catch (JSONException e) {
					pullToRefresh.loadmoreFinish(2);
					page = page - 1;
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String json) {
				page = page - 1;
				pullToRefresh.loadmoreFinish(1);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Adapter over the shared listOne, showing four fields per row: ah, fymc, cbrmc and dsr.
	 * getItemId is the row position.
	 */
	private class Judge_trailsystem_main_liebiao_adapter extends BaseAdapter {
		public Context context;
		public List<Judge_trailsystem_main_liebiao_entity.Judge_trailsystem_main_liebiao_bean> list;

		public Judge_trailsystem_main_liebiao_adapter(
				Context context,
				List<Judge_trailsystem_main_liebiao_entity.Judge_trailsystem_main_liebiao_bean> list) {
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Recycles row views through a ViewHolder stored in the view's tag, so findViewById runs
		 * only when a new row is inflated.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder v = null;
			if (convertView == null) {
				v = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.judge_trailsystem_main_liebiao_item, parent,
						false);
				v.text1 = (TextView) convertView
						.findViewById(R.id.judge_trailsystem_main_item_ah);
				v.text2 = (TextView) convertView
						.findViewById(R.id.judge_trailsystem_main_item_fymc);
				v.text3 = (TextView) convertView
						.findViewById(R.id.judge_trailsystem_main_item_cbrmc);
				v.text4 = (TextView) convertView
						.findViewById(R.id.judge_trailsystem_main_item_dsr);
				convertView.setTag(v);
			} else {
				v = (ViewHolder) convertView.getTag();
			}
			v.text1.setText(list.get(position).ah);
			v.text2.setText(list.get(position).fymc);
			v.text3.setText(list.get(position).cbrmc);
			v.text4.setText(list.get(position).dsr);
			return convertView;
		}

		/**
		 * Caches the four TextViews of one row layout, in the same order getView fills them.
		 */
		public class ViewHolder {
			private TextView text1, text2, text3, text4;
		}
	}
}
