/*
 * Runs the judge home screen, where five radio tabs switch among fragments that share one
 * container; each fragment is created once, found again by tag, and hidden or shown as tabs
 * change. On create it first checks saved state for a removed-account or login-conflict flag and,
 * if either is set, goes straight to the login screen. Otherwise it shows the news tab, registers
 * a local receiver for group changes and a system receiver for push messages, shows a conflict or
 * removal dialog if the launch intent asks for one, and posts the push registration ID to bind it
 * to the stored user. Both receivers are unregistered in onDestroy, and back presses are
 * intercepted so that a second press within two seconds sends the task to the background.
 */
package com.soltenia.android.judge.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.soltenia.android.judge.fragment.JudgeMyInfoFragment;
import com.soltenia.android.judge.fragment.JudgeServiceFragment;
import com.soltenia.android.judge.fragment.JudgeXinwenFragment;
import com.soltenia.android.judge.fragment.Judge_xiaoxi_fragment;
import com.soltenia.android.judge.push.ExampleUtil;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.JudgeLogin_Activity;
import com.soltenia.android.provincialhighcourt.charting.GroupsActivity;
import com.soltenia.android.provincialhighcourt.charting.help.DemoHelper;
import com.soltenia.android.provincialhighcourt.fragment.Found_Fragment;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.EMLog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

public class JudgeMainActivity extends FragmentActivity implements
        RadioGroup.OnCheckedChangeListener {
    /**
     * The fragment now visible in judge_content; setFragment hides it before showing the next one,
     * and it stays null only until the first tab is shown.
     */
    private Fragment currentFragment = null;
    /**
     * 服务
     */
    @ViewInject(R.id.lawyerservice_btn)
    private RadioButton serviceBtn;
    /**
     * 新闻
     */
    @ViewInject(R.id.lawyernews_btn)
    private RadioButton newsBtn;
    /**
     * 通知
     */
    @ViewInject(R.id.lawyernotify_btn)
    private RadioButton notifyBtn;
    /**
     * 法庭
     */
    @ViewInject(R.id.lawyerfound_btn)
    private RadioButton foundBtn;
    /**
     * 我的
     */
    @ViewInject(R.id.lawyermine_btn)
    private RadioButton mineBtn;
    /**
     * The tab button that carries the selected look; onCheckedChanged clears it before pointing it
     * at the newly checked button, so one button at a time is marked.
     */
    private RadioButton currentBtn;
    @ViewInject(R.id.lawyerradio_group)
    private RadioGroup radioGroup;
    /**
     * Intent extra keys that MessageReceiver reads for the pushed message text and its extras.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver broadcastReceiver;
    private UserSharedPreferences usp;
    /**
     * Tabs of the screen; each constant's name is also the tag its fragment is added under, which
     * lets setFragment find an existing instance instead of adding a second one.
     */
    private enum Module {
        judgenews, judgeservice, judgenotify, judgefound, judgemine
    }
    private PromptDialog promptDialog;
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judgemain_activity);
        ViewUtils.inject(this);
        usp = new UserSharedPreferences(this);
        ScreenUtils.setTransparentStatusBar(this);
        // A recreated instance may carry flags saved by onSaveInstanceState: a removed account
        // logs out and returns to login, and a conflict returns to login without logging out here.
        // The early return skips tab setup and receiver registration, which is why onDestroy
        // checks the receivers for null.
        if (savedInstanceState != null && savedInstanceState.getBoolean("account_removed", false)) {
            DemoHelper.getInstance().logout(false,null);
            finish();
            startActivity(new Intent(this, JudgeLogin_Activity.class));
            return;
        } else if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            finish();
            startActivity(new Intent(this, JudgeLogin_Activity.class));
            return;
        }
        // The layout's first radio child is marked as the starting tab, and the checked-change
        // listener is attached only after that.
        currentBtn = (RadioButton) radioGroup.getChildAt(0);
        currentBtn.setSelected(true);
        radioGroup.setOnCheckedChangeListener(this);
        setFragment(Module.judgenews);
        registerBroadcastReceiver();
        registerMessageReceiver();  // used for receive msg
        // At most one dialog is shown per launch and the conflict extra wins if both are set; the
        // isXxxDialogShow flags stop the same dialog from being shown twice by this instance.
        if (getIntent().getBooleanExtra("conflict", false) && !isConflictDialogShow) {
            showConflictDialog();
        } else if (getIntent().getBooleanExtra("account_removed", false)&& !isAccountRemovedDialogShow) {
            showAccountRemovedDialog();
        }
        // The bind request is sent on every full onCreate, including when a conflict or removal
        // dialog was just shown.
        initRegisterId();
    }

    /**
     * Returns the removal flag, which becomes true only through onRestoreInstanceState copying it
     * back from saved state.
     */
    public boolean getCurrentAccountRemoved() {
        return isCurrentAccountRemoved;
    }
    /**
     * 根据id进入相应的fragment
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checked id outside the five known buttons leaves currentBtn unchanged, so the last
        // line re-marks the old button and no fragment changes.
        currentBtn.setSelected(false);
        if (checkedId == R.id.lawyerservice_btn) {  //服务
            currentBtn = serviceBtn;
            setFragment(Module.judgeservice);
        } else if (checkedId == R.id.lawyernews_btn) {  //新闻
            currentBtn = newsBtn;
            setFragment(Module.judgenews);
        } else if (checkedId == R.id.lawyernotify_btn) {  //通知
            currentBtn = notifyBtn;
            setFragment(Module.judgenotify);
        } else if (checkedId == R.id.lawyerfound_btn) { //法庭
            currentBtn = foundBtn;
            setFragment(Module.judgefound);
        } else if (checkedId == R.id.lawyermine_btn) {    //我的
            currentBtn = mineBtn;
            setFragment(Module.judgemine);
        }
        currentBtn.setSelected(true);
    }

    /**
     * Builds one transaction that hides the visible fragment and shows the one for page, adding it
     * under its enum tag the first time. Example: news, then service, then news again adds two
     * fragments in total; the third call only hides service and shows the existing news fragment,
     * which keeps its state.
     */
    private void setFragment(Module page) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        switch (page) {
            case judgenews: //法官新闻的列表
                // findFragmentByTag also returns fragments the framework restored after
                // recreation, so those are reused rather than stacked under a new copy.
                currentFragment = manager
                        .findFragmentByTag(Module.judgenews.toString());
                if (currentFragment == null) {
                    currentFragment = new JudgeXinwenFragment();
                    ft.add(R.id.judge_content, currentFragment,
                            Module.judgenews.toString());
                }
                break;
            case judgeservice:  //法官服务
                currentFragment = manager
                        .findFragmentByTag(Module.judgeservice.toString());
                if (currentFragment == null) {
                    currentFragment = new JudgeServiceFragment();
                    ft.add(R.id.judge_content, currentFragment,
                            Module.judgeservice.toString());
                }
                break;
            case judgenotify:   //消息通知
                currentFragment = manager
                        .findFragmentByTag(Module.judgenotify.toString());
                if (currentFragment == null) {
                    currentFragment = new Judge_xiaoxi_fragment();
                    ft.add(R.id.judge_content, currentFragment,
                            Module.judgenotify.toString());
                }
                break;
            case judgefound:    //法庭
                currentFragment = manager
                        .findFragmentByTag(Module.judgefound.toString());
                if (currentFragment == null) {
                    currentFragment = new Found_Fragment();
                    ft.add(R.id.judge_content, currentFragment,
                            Module.judgefound.toString());
                }
                break;
            case judgemine: //我的
                currentFragment = manager
                        .findFragmentByTag(Module.judgemine.toString());
                if (currentFragment == null) {
                    currentFragment = new JudgeMyInfoFragment();
                    ft.add(R.id.judge_content, currentFragment,
                            Module.judgemine.toString());
                }
                break;
        }

        // Show and commit run for every page; a plain commit made after state has been saved
        // throws, which is why onActivityResult uses commitAllowingStateLoss instead.
        ft.show(currentFragment);
        ft.commit();
    }
    /**
     * 绑定注册码
     */
    private void initRegisterId() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("fg_userid", usp.getOauid());
        params.addBodyParameter("appid", JPushInterface.getRegistrationID(getApplicationContext()));
        params.addBodyParameter("sign", "YOUR_API_SIGN");
        Helper.Post("http://203.0.113.10/Api/index.php/home/judge/bind",params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
            }
            @Override
            public void onFailure(String json) {
            }
        });
    }
    /**
     * 接收参数自动选择Fragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            Fragment oldNews = manager.findFragmentByTag(Module.judgenews.toString());
            // The visible fragment is hidden only when it is not the old news fragment, because
            // that one is removed just below.
            if (currentFragment != null && currentFragment != oldNews) {
                ft.hide(currentFragment);
            }
            if (oldNews != null) {
                ft.remove(oldNews);
            }
            currentFragment = new JudgeXinwenFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("arg", 1);
            currentFragment.setArguments(bundle);
            ft.add(R.id.judge_content, currentFragment,
                    Module.judgenews.toString());
            ft.show(currentFragment);
            // Results arrive before onResume, when state may already be saved, so the commit is
            // allowed to lose state instead of throwing.
            ft.commitAllowingStateLoss();
            // The listener is detached while the news button is checked so that onCheckedChanged
            // does not run setFragment again over the transaction just committed; the selected
            // look is then moved by hand.
            radioGroup.setOnCheckedChangeListener(null);
            radioGroup.check(R.id.lawyernews_btn);
            radioGroup.setOnCheckedChangeListener(this);
            currentBtn.setSelected(false);
            currentBtn = newsBtn;
            currentBtn.setSelected(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hands this activity to DemoHelper on every resume, paired with popActivity in onStop.
        DemoHelper sdkHelper = DemoHelper.getInstance();
        sdkHelper.pushActivity(this);
    }

    @Override
    protected void onStop() {
        DemoHelper sdkHelper = DemoHelper.getInstance();
        sdkHelper.popActivity(this);
        super.onStop();
    }

    /**
     * Set at the start of each show method so the launch-intent check in onCreate does not open
     * the same dialog twice.
     */
    private boolean isConflictDialogShow;   //是否显示下线通知对话框
    private boolean isAccountRemovedDialogShow; //是否显示 移除通知对话框
    private  AlertDialog.Builder conflictBuilder; //冲突登陆的对话框
    private  AlertDialog.Builder accountRemovedBuilder; //账号移除的对话框
    /**
     * 监听下线通知
     */
    public boolean isConflict = false;  //是否冲突，true下线通知

    private boolean isCurrentAccountRemoved = false; //当前账号是否被移除，true移除通知

    @Override
    protected void onSaveInstanceState(Bundle outState) { //把即使的状态进行保存
        // Saves both flags so that a recreated instance reads them in onCreate and routes straight
        // to login.
        outState.putBoolean("isConflict", isConflict);
        outState.putBoolean("account_removed", isCurrentAccountRemoved);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Copies the saved flags back into the fields; a missing key reads as false.
            isConflict = savedInstanceState.getBoolean("isConflict", false);
            isCurrentAccountRemoved = savedInstanceState.getBoolean("account_removed", false);
        }
    }

    /**
     * Listens on the app-local broadcast bus. Only group-changed broadcasts are acted on, and only
     * when GroupsActivity is the top activity; then its static instance is refreshed by calling
     * its onResume directly. Contact-changed broadcasts are received but do nothing.
     */
    private void registerBroadcastReceiver() {  //注册广播接收者，监听联系人和群组的变化
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_contact_changed");
        intentFilter.addAction("action_group_changed");
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if(action.equals("action_group_changed")) {
                    if (EaseCommonUtils.getTopActivity(JudgeMainActivity.this).equals(GroupsActivity.class.getName())) {
                        GroupsActivity.instance.onResume();
                    }
                }
            }
        };
        broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * 显示帐号在别处登录dialog
     */
    private void showConflictDialog() {
        isConflictDialogShow = true;
        DemoHelper.getInstance().logout(false,null);
        if(!JudgeMainActivity.this.isFinishing()){
            try {
                if (conflictBuilder == null)
                    promptDialog = new PromptDialog(this);
                promptDialog.setCancelable(false);
                promptDialog.show();
                promptDialog.setContent("下线通知！您的账号已在其他设备登录,请及时处理！");
                promptDialog.setButtonOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();
                        accountRemovedBuilder = null;
                        finish();
                        Intent intent = new Intent(JudgeMainActivity.this, JudgeLogin_Activity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
                // Set only once the dialog is up, so onSaveInstanceState records it and a
                // recreated instance goes straight to login.
                isConflict = true;
            } catch (Exception e) {
                // Failures while building or showing the dialog are only logged; the logout above
                // has already happened.
                EMLog.e("TAG", "---------color conflictBuilder error" + e.getMessage());
            }
        }
    }

    /**
     * 显示帐号已经被移除
     */
    private void showAccountRemovedDialog() {
        isAccountRemovedDialogShow = true;
        DemoHelper.getInstance().logout(false,null);
        String removedText = getResources().getString(com.hyphenate.easeui.R.string.Remove_the_notification);
        if(!JudgeMainActivity.this.isFinishing()){
            try {
                if (accountRemovedBuilder == null)
                    promptDialog = new PromptDialog(this);
                promptDialog.setCancelable(false);
                promptDialog.show();
                promptDialog.setContent(removedText);
                promptDialog.setButtonOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();
                        accountRemovedBuilder = null;
                        finish();
                        startActivity(new Intent(JudgeMainActivity.this,JudgeLogin_Activity.class));
                    }
                });

            } catch (Exception e) {
                EMLog.e("TAG", "---------color userRemovedBuilder error" + e.getMessage());
            }
        }
    }

    //for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;
    /**
     * Action that a broadcast must carry for MessageReceiver to handle a custom push message.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

    /**
     * Registered with the system rather than the local manager, at the highest filter priority; it
     * stays registered for the life of this activity and is removed in onDestroy.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 恢复状态时可能在注册前就已结束
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
        if (broadcastManager != null && broadcastReceiver != null) {
            broadcastManager.unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * On each matching broadcast it builds a text from the message and, unless ExampleUtil.isEmpty
     * reports them empty, the extras; it then re-registers notification builders 1 and 2 and
     * toasts the text. A null message is appended as the word null by string concatenation.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message : " + messge + "\n");
                if (!ExampleUtil.isEmpty(extras)) {
                    showMsg.append("extras : " + extras + "\n");
                }
                setStyleBasic();
                setStyleCustom();
                Toast.makeText(JudgeMainActivity.this, showMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Registers builder id 1 for plain notifications that play the default sound and clear when
     * tapped. It also toasts its id, so each received message produces three toasts in a row: this
     * one, the custom builder's, and the message itself.
     */
    private void setStyleBasic() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = com.hyphenate.easeui.R.drawable.ic_launcher;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND;  //设置为铃声（ Notification.DEFAULT_SOUND）或者震动（ Notification.DEFAULT_VIBRATE）
        JPushInterface.setPushNotificationBuilder(1, builder);
        Toast.makeText(this, "Basic Builder - 1", Toast.LENGTH_SHORT).show();
    }

    /**
     * Registers builder id 2 with the custom notification layout, passing the icon, title and text
     * view ids that the builder fills in.
     */
    private void setStyleCustom(){
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(this,R.layout.customer_notitfication_layout,R.id.icon, R.id.title, R.id.text);
        builder.layoutIconDrawable = com.hyphenate.easeui.R.drawable.ic_launcher;
        builder.developerArg0 = "developerArg2";
        JPushInterface.setPushNotificationBuilder(2, builder);
        Toast.makeText(this, "Custom Builder - 2", Toast.LENGTH_SHORT).show();
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet, so the first press
     * always shows the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean flag = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                exitApp();
            }
            flag = true;
        } else {
            flag = super.dispatchKeyEvent(event);
        }
        return flag;
    }

    private void exitApp() {
        // 判断2次点击事件时间
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            // Sends the task to the background without finishing, so this activity and its
            // fragments stay alive.
            moveTaskToBack(true);
        }
    }
}
