/*
 * Shows the members of one department as a list, loaded by POSTing the launch intent's FYBM1 and
 * bm extras to the phone-list-info endpoint. The "title" extra picks the mode. Without it, tapping
 * a member broadcasts their name and user id under the action "OnLineAdvActivity" and closes the
 * screen. With it, the title is shown, and tapping a member caches their zybm, name and picture
 * through DemoHelper and then opens Judge_tongxinlu_three. An empty result shows a PromptDialog
 * whose button closes the screen. The latest instance is published in a static field.
 */
package com.soltenia.android.provincialhighcourt.charting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.judge.activity.Judge_tongxinlu_three;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.charting.help.DemoHelper;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

public class AddressBookclassification extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{
	
	
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton mRightButton;
	@ViewInject(R.id.titlebar_textview)
	private TextView mtitleTextView;
	@ViewInject(R.id.ContactListActivity_listview)
	private ListView mListView;	
	@ViewInject(R.id.judg_beingload)
	private LinearLayout mLinearLayout;
	@ViewInject(R.id.settextcity_count)
	private TextView settextTextView;
	@ViewInject(R.id.title_xialabutton)
	private Button shaixuanButton;
	@ViewInject(R.id.select_refresh_view)
	private PullToRefreshLayout mPullToRefreshLayout;
	

	/**
	 * The adapter wraps this same list object, so the network callback changes it in place and
	 * then notifies the adapter.
	 */
	private List<PhonesecondDatabean.PhonesecondData>list =new LinkedList<PhonesecondDatabean.PhonesecondData>();
	private AddressBookclassAdapter adapter;
	//弹出framewindow窗口
	private PromptDialog promptDialog;
	private String fybm1;
	/**
	 * Holds the most recently created instance. It is set in onCreate and cleared in onDestroy.
	 */
	public static AddressBookclassification addfication=null;
	

	@SuppressWarnings("static-access")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactlistactivity_layout);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		addfication=this;
		initView();
		final Intent intent=getIntent();
		intent.getStringExtra("falg");
		// TextUtils.isEmpty treats a missing (null) extra and "" alike, so either one selects the
		// broadcast mode.
		if (TextUtils.isEmpty(intent.getStringExtra("title"))) {
			mtitleTextView.setText("部门人员列表");
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					Intent intent = new Intent();
					intent.setAction("OnLineAdvActivity");
					// arg2 is used as the index into list for both extras.
					intent.putExtra("name", list.get(arg2).xm);
					intent.putExtra("userid", list.get(arg2).oa_userid);
					sendBroadcast(intent);
					finish();
				}
			});
			
		}else {
			mtitleTextView.setText(intent.getStringExtra("title"));
			mListView.setOnItemClickListener(this);
		}
		fybm1=intent.getStringExtra("FYBM1");
		// The success callback dereferences adapter, which is assigned only on the next line,
		// after this call returns.
		initData(fybm1,intent.getStringExtra("bm"));
		adapter=new AddressBookclassAdapter(this, list, R.layout.addressbookclass_item);
		mListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// Both pull actions finish at once with the codes shown. Pulling never refetches;
				// only initData fills the list.
				pullToRefreshLayout.refreshFinish(0);
			}
			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				pullToRefreshLayout.loadmoreFinish(2);
			}
		});
		
	}
	/**
	 * 数据解析 访问部门成员名字
	 * @param bm 部门编码
	 */
	private void initData(String FYBM1,String bm) {
		RequestParams params=new RequestParams();
		params.addBodyParameter("sign",HttpUtil.sign);
		params.addBodyParameter("FYBM1",FYBM1);
		params.addBodyParameter("bm", bm);

		Helper.Post(HttpUtil.phoneListInfo, params, new OnHandleCallback() {
			@Override
			public void onSuccess(String json) {
				// The list is cleared before adding, so it holds only this response's members.
				list.clear();
				PhonesecondDatabean bean=Helper.jsonToBean(json, PhonesecondDatabean.class);
				list.addAll(bean.data);
				// On an empty response the dialog is shown instead of notifying the adapter.
				// Touching outside does not dismiss it, and its button finishes the activity.
				if (bean.data.size()==0) {
					promptDialog=new PromptDialog(AddressBookclassification.this);
					promptDialog.setCanceledOnTouchOutside(false);
					promptDialog.show();
					promptDialog.setButtonOnClick(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
						}
					});
				}else {
					adapter.notifyDataSetChanged();
				}
			}
			
			@Override
			public void onFailure(String json) {	
			}
		});
	}

	@Override
	protected void onDestroy() {
		// The static field is cleared only if it still points to this instance, so a newer
		// instance stays registered when an older one is destroyed.
		if (addfication == this) {
			addfication = null;
		}
		super.onDestroy();
	}

	/**
	 * 基础控件初始化
	 */
	private void initView() {
		
		finishButton.setOnClickListener(this);
		mRightButton.setVisibility(View.GONE);
		settextTextView.setVisibility(View.GONE);
		// The title-bar dropdown button is shown with the label 建群. In onClick it opens
		// GroupsActivity.
		shaixuanButton.setVisibility(View.VISIBLE);
		shaixuanButton.setText("建群");
		shaixuanButton.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		case R.id.title_xialabutton:
			Intent intent =new Intent(AddressBookclassification.this,GroupsActivity.class);
			startActivity(intent);
			break;
		}
	}
	/**
	 *item击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The new screen gets the member's zybm and the court code this list was loaded with.
		// saveEaseMap runs before startActivity.
		Intent intent =new Intent();
		intent.setClass(this, Judge_tongxinlu_three.class);
		intent.putExtra("zybm", list.get(arg2).zybm);
		intent.putExtra("FYBM1", fybm1);
		DemoHelper.getInstance().saveEaseMap(list.get(arg2).zybm, list.get(arg2).xm, list.get(arg2).pic);
		startActivity(intent);
	}
	
	/** 
     * 大小写英文字母互换 
     */  
      public static String swapCase(String str) {  
          // Works one char at a time. Upper and title case become lower, lower becomes upper, and
          // other characters stay as they are; for example "aB1" gives "Ab1". A null str throws a
          // NullPointerException at toCharArray.
          char[] buffer = str.toCharArray();  
         for (int index = 0; index < buffer.length; index++) {  
             char cha = buffer[index];  
             if (Character.isUpperCase(cha)) {  
                 buffer[index] = Character.toLowerCase(cha);  
             } else if (Character.isTitleCase(cha)) {  
                 buffer[index] = Character.toLowerCase(cha);  
            } else if (Character.isLowerCase(cha)) {  
                 buffer[index] = Character.toUpperCase(cha);  
             }  
           }  
         return new String(buffer);  
       }  

}
