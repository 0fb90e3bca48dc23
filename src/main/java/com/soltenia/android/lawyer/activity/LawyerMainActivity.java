/*
 * Switches between four fragments, one per Module value, as the radio group's checked button
 * changes. Each fragment is created once and then only hidden or shown, so it stays in the
 * fragment manager between switches. On creation the activity shows the lawyernews fragment and
 * posts the JPush registration ID to a bind endpoint, with a type chosen from
 * MyApplication.Logionand. The back key is intercepted so that leaving needs two presses within
 * two seconds, and JPush is paused and resumed along with the activity.
 */
package com.soltenia.android.lawyer.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.soltenia.android.lawyer.fragment.LawyerMineFragment;
import com.soltenia.android.lawyer.fragment.ServiceFragment;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Courtissued_Activity;
import com.soltenia.android.provincialhighcourt.fragment.Found_Fragment;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 律师端 主界面
 */
public class LawyerMainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener{
	@ViewInject(R.id.lawyerradio_group_one)
	private RadioGroup radioGroup;
	@ViewInject(R.id.lawyernews_btn_one)
	private RadioButton newsBtn;
	@ViewInject(R.id.lawyerservice_btn_one)
	private RadioButton serviceBtn;
	@ViewInject(R.id.lawyerfound_btn_one)
	private RadioButton foundBtn;
	@ViewInject(R.id.lawyermine_btn_one)
	private RadioButton mineBtn;
	
	@ViewInject(R.id.lawyernotify_btn_one)
	private RadioButton notifyBtn;

	/**
	 * The fragment now shown; setFragment hides it before switching, and it is null only before
	 * the first call.
	 */
	private Fragment currentFragment = null;
	/**
	 * Button marked as selected; onCheckedChanged clears it before choosing a new one, so it must
	 * be set in onCreate before any check change arrives.
	 */
	private RadioButton currentBtn;
	private enum Module {lawyernews, lawyerservice,lawyerfound,lawyermine,}

	private LawyerInfoLogin lawyerUser;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.lawyermainlayout);
		ViewUtils.inject(this);
		ScreenUtils.setTransparentStatusBar(this);
		// The group's first child is marked selected to match the lawyernews fragment shown below.
		currentBtn = (RadioButton) radioGroup.getChildAt(0);
		currentBtn.setSelected(true);
		radioGroup.setOnCheckedChangeListener(this);
		// Called directly rather than through a check change, so the listener plays no part in
		// showing the first fragment.
		setFragment(Module.lawyernews);
		
		
		// Must exist before BindRegId, which reads getZyzh() from it.
		lawyerUser = new LawyerInfoLogin(this);
		// With the literal first, a null Logionand compares false and sends type "2", as does any
		// value other than "lawyer".
		if("lawyer".equals(MyApplication.Logionand)){
			BindRegId("1");
		}else{
			BindRegId("2");
			
		}
		
	}
	
	
	/**
	 * Posts the lawyer account, the JPush registration ID, the type and the shared sign; both
	 * callbacks are empty, so nothing reacts to the outcome.
	 */
	private void BindRegId(String type){
		RequestParams params = new RequestParams();
		
		
		params.addBodyParameter("lszh", lawyerUser.getZyzh());
		params.addBodyParameter("appid", JPushInterface.getRegistrationID(getApplicationContext()));
		params.addBodyParameter("type", type);
		params.addBodyParameter("sign", HttpUtil.sign);
		Helper.Post("http://203.0.113.10/Api/index.php/Home/lawyer/bind", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String Success) {
				
				
				
			}
			@Override
			public void onFailure(String msg) {
			
				
				
			}
		});
		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int index) {
		currentBtn.setSelected(false);
		switch (index) {
			case R.id.lawyernews_btn_one:
				currentBtn = newsBtn;
				setFragment(Module.lawyernews);
				break;
			case R.id.lawyerservice_btn_one:
				currentBtn = serviceBtn;
				setFragment(Module.lawyerservice);
				break;
			case R.id.lawyerfound_btn_one:
				currentBtn = foundBtn;
				setFragment(Module.lawyerfound);
				break;
			case R.id.lawyermine_btn_one:
				currentBtn = mineBtn;
				setFragment(Module.lawyermine);
				break;
				
			default:
				break;
		}
		currentBtn.setSelected(true);
	}

	
	/**
	 * One transaction hides the old fragment, looks up the target by its Module tag, adds a new
	 * instance to lawyer_content only if none is found, then shows it. For example, the first
	 * switch to service adds a ServiceFragment tagged "lawyerservice", and a later switch back to
	 * news finds the "lawyernews" fragment and only shows it again.
	 */
	private void setFragment(Module module) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		//隐藏正在显示的Fragment (如果没这个Fragment则不隐藏)
		if (null != currentFragment) {
			transaction.hide(currentFragment);
		}
			switch (module) {
			case lawyernews:
				//找到对应Fragment
				currentFragment = fm.findFragmentByTag(Module.lawyernews.toString());
				if(null == currentFragment){
					//创建并添加
					currentFragment = new Courtissued_Activity();
					transaction.add(R.id.lawyer_content, currentFragment, Module.lawyernews.toString());
				}
				break;
			case lawyerservice:
				//找到对应Fragment
				currentFragment = fm.findFragmentByTag(Module.lawyerservice.toString());
				if(null == currentFragment){
					//创建并添加
					currentFragment = new ServiceFragment();
					transaction.add(R.id.lawyer_content, currentFragment, Module.lawyerservice.toString());
				}
				break;
			case lawyerfound:
				//找到对应Fragment
				currentFragment = fm.findFragmentByTag(Module.lawyerfound.toString());
				if(null == currentFragment){
					//创建并添加
					currentFragment = new Found_Fragment();
					transaction.add(R.id.lawyer_content, currentFragment, Module.lawyerfound.toString());
				}
				break;
			case lawyermine:
				//找到对应Fragment
				currentFragment = fm.findFragmentByTag(Module.lawyermine.toString());
				if(null == currentFragment){
					//创建并添加
					currentFragment = new LawyerMineFragment();
					transaction.add(R.id.lawyer_content, currentFragment, Module.lawyermine.toString());
				}
				break;
			default:
				break;
		}
		//显示将要显示的Fragment
		transaction.show(currentFragment);
		//提交数据
		transaction.commit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		//恢复使用，要保持和暂停时相对应
		JPushInterface.onResume(this);
	}

	/**
	 * super is not called, so the framework's default saving of view and fragment state is
	 * skipped.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	/**
	 * 改写物理按键——返回的逻辑
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The back key is consumed on both down and up. Only the first down event (repeat count 0)
		// counts as a press, so holding the key does not trigger the second press.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				exitApp();
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
	
	/**
	 * Starts at 0, so the first press always sees a gap over 2000 ms and gets the toast.
	 */
	private long exitTime = 0;

	/**
	 * 双击退出函数
	 */
	private void exitApp() {
			// Example: a press at 10000 ms stores that time; a press at 11500 (a 1500 ms gap)
			// sends the task to the background, while one at 12500 (2500 ms) toasts again and
			// resets the time.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				moveTaskToBack(true);
			}
	}

	
}
