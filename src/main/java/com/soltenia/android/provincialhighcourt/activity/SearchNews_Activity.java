/*
 * A news search screen. Pressing the keyboard's search action hides the keyboard, shows a spinning
 * loading indicator, and posts the trimmed keyword to the server, asking for page 1 with a fixed
 * size of 50. On success the response's "info" field is parsed into a bean, and its rows replace
 * the contents of the shared list that the adapter from onCreate displays. An empty result or a
 * failed request reuses the loading layout to show an error image and message. Tapping a row opens
 * a web page activity with that row's blink value, the close button finishes the screen, and the
 * cancel button clears the keyword.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.SearchNewsAdapter;
import com.soltenia.android.provincialhighcourt.bean.AdvListviewdatabean;
import com.soltenia.android.provincialhighcourt.bean.AdvListviewdatabean.AdvListviewdata;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*搜索页面 */

public class SearchNews_Activity  extends Activity implements OnClickListener,OnItemClickListener{
@ViewInject(R.id.finish_Buttonas)
private ImageButton mFinishButton;

@ViewInject(R.id.search_cancelaq)
private Button mButton;

@ViewInject(R.id.search_keysd)
private EditText mEditText;

@ViewInject(R.id.searchnews_listviews)
private ListView mListView;

/**
 * The adapter and onItemClick share this one list, so it is cleared and refilled in place, never
 * replaced, and a clicked position always indexes the rows on screen.
 */
private List<AdvListviewdata> list = new LinkedList<AdvListviewdata>();
private SearchNewsAdapter adapter;

@ViewInject(R.id.newsbeingloading_layouts)
private LinearLayout beingloadedLayout;//刷新布局

@ViewInject(R.id.beingloaded_icon_imageview)
private ImageView refreshingView;//加载图片

@ViewInject(R.id.beingloaded_icon_textview)
private TextView statetTextView;//加载状态文字

/**
 * Reloaded from R.anim.rotating on every search and cleared when the request succeeds or fails.
 */
private RotateAnimation refreshingAnimation;//图片加载动画


@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.searchnews_layout);
	// Injection must come before initView, because the listeners are set on the injected views.
	ViewUtils.inject(this);
	initView();// 初始化
	// Only the search action is consumed and returns true; any other action returns false, so the
	// editor handles it as usual.
	mEditText.setOnEditorActionListener(new OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId,
				KeyEvent event) {
			if(actionId==EditorInfo.IME_ACTION_SEARCH) {
				//隐藏软键盘
				 InputMethodManager im = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
                im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),  
                        InputMethodManager.HIDE_NOT_ALWAYS);
				ainimal();//动画出现
				  Searchinfo();//搜索数据
				return true;
			}
			return false;
		}
	});
	// The adapter is bound to the list before any search, so the list starts empty.
	adapter = new SearchNewsAdapter(SearchNews_Activity.this, list, R.layout.phnewslistview_item);
	mListView.setAdapter(adapter);
	mListView.setOnItemClickListener(this);

}
private void initView() {
	mFinishButton.setOnClickListener(this);//关闭按钮的监听
	mButton.setOnClickListener(this);//取消按钮的监听


	                    }
private  void ainimal() {
	 refreshingView.setVisibility(View.VISIBLE);
     beingloadedLayout.setVisibility(LinearLayout.VISIBLE);
     beingloadedLayout.setBackgroundColor(getResources().getColor(R.color.sectextcolor));
     // The rotation starts before the refreshing image is set on the same view, and the layout's
     // background is recolored each time.
     refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(SearchNews_Activity.this, R.anim.rotating);
     // 添加匀速转动动画
     LinearInterpolator lir = new LinearInterpolator();
     // A linear interpolator turns the view at a constant speed, replacing whatever interpolator
     // the XML set.
     refreshingAnimation.setInterpolator(lir);
     refreshingView.startAnimation(refreshingAnimation);
     refreshingView.setImageResource(R.drawable.refreshing);
     statetTextView.setText("正在搜索，请稍后……");
}
private void Searchinfo() {
	RequestParams params = new RequestParams();
	params.addBodyParameter("sign", HttpUtil.sign);
	// Nothing checks for an empty keyword here, so an empty string is sent as it is.
	params.addBodyParameter("q", mEditText.getText().toString().trim());
	// Only page 1 is ever requested from this screen, and the pg and nc values are fixed.
	params.addBodyParameter("p", "1");//第几页
	params.addBodyParameter("pg", "50");
	params.addBodyParameter("nc", "0");
	Helper.Post(HttpUtil.getResult, params, new OnHandleCallback() {

		@Override
		public void onSuccess(String json) {
		// The loader is hidden before parsing, so it stays hidden even if a JSONException is
		// thrown below.
		refreshingView.clearAnimation();
        refreshingView.setVisibility(View.GONE);
        beingloadedLayout.setVisibility(LinearLayout.GONE);
			try {
				JSONObject jsonObject = new JSONObject(json);
				// The bean is carried as a JSON string under "info", so the response is parsed
				// twice: once to read the field, then again through Helper.jsonToBean.
				String success_info = jsonObject.getString("info");
				AdvListviewdatabean data = Helper.jsonToBean(
						success_info, AdvListviewdatabean.class);
				list.clear();
				list.addAll(data.data);
				adapter.notifyDataSetChanged();
				// With no rows, the loading layout is shown again with the failure image, so an
				// empty search looks like a failed one.
				if (list.size() == 0) {//如果链表的长度为0 则出现如下
       		           	 refreshingView.setVisibility(View.VISIBLE);
       			     beingloadedLayout.setVisibility(LinearLayout.VISIBLE);
       		         refreshingView.clearAnimation();
       		        refreshingView.setImageResource(R.drawable.refresh_failed);
       		         statetTextView.setText("搜索失败，请重新输入关键字");
       			
				}
			} catch (JSONException e) {
                e.printStackTrace();
			}
		}

		@Override
		public void onFailure(String json) {
			// Unlike success, the layout stays visible and switches to the failure image and a
			// network message.
			refreshingView.clearAnimation();
			refreshingView.setVisibility(View.VISIBLE);
			beingloadedLayout.setVisibility(LinearLayout.VISIBLE);
			refreshingView.setImageResource(R.drawable.refresh_failed);
			statetTextView.setText("搜索失败，请检查网络后重试");
			
		}
		});
}



@Override
public void onClick(View v) {
 switch(v.getId()) {
 // 完成键的监听的处理
 case R.id.finish_Buttonas: 
	 finish();
	 break;
 // 取消键的监听的处理
 case R.id.search_cancelaq:
	 // Only the text is cleared; the rows of the previous search stay listed.
	 mEditText.setText("");
	 break;
 }

}

@Override
public void onItemClick(AdapterView<?> parent, View view, int position,
		long id) {
	Intent intent=new Intent();
	intent.setClass(SearchNews_Activity.this, Advphoto_ActivityWeb.class);//跳转页面
	intent.putExtra("htmlurl", list.get(position).blink);
	startActivity(intent);
	
}

}
