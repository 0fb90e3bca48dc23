/*
 * Hosts a chat screen: it adds a chat fragment to its container and hands it the launching extras.
 * For a chatType extra of "1" it shows a group button and fetches the partner's name and picture.
 * The button opens the contact picker for a result. When that returns RESULT_OK, a background
 * thread creates a group of the picked members plus the current partner, opens a new chat screen
 * on the group id and finishes this one. A static reference to the live instance is kept, and
 * onNewIntent keeps one screen per partner.
 */
package com.soltenia.android.provincialhighcourt.charting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.MainActivityProject;
import com.soltenia.android.provincialhighcourt.charting.help.DemoHelper;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EasyUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天页面
 *
 */
public class MyChatActivity extends EaseBaseActivity implements View.OnClickListener {
    /**
     * Points at the most recently created instance; onDestroy clears it only if no newer instance
     * has replaced it.
     */
    public static MyChatActivity activityInstance;
    private EaseChatFragment chatFragment;
    private String toChatUsername;// 聊天的对象
    protected int chatType;// 单聊和群聊
    private UserSharedPreferences usp;
    /**
     * falgString becomes "666" when the picker is launched, and onActivityResult acts only in that
     * state; username holds the name fetched by getuaseinfo.
     */
    private String username, falgString = "22";

    @ViewInject(R.id.GroupchatimgButton)
    private ImageButton GroupchatButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charting_layout);
        ViewUtils.inject(this);
        activityInstance = this;
        usp = new UserSharedPreferences(this);
        // The partner id comes from the userId extra; the same extras bundle is passed to the
        // fragment below.
        toChatUsername = getIntent().getExtras().getString("userId");
        String charttypeString = getIntent().getStringExtra("chatType");
        // Only the string "1" shows the group button and starts the profile request; any other
        // value, including a missing extra, hides the button.
        if ("1".equals(charttypeString)) {
            GroupchatButton.setVisibility(View.VISIBLE);
            getuaseinfo(toChatUsername);
        } else {
            GroupchatButton.setVisibility(View.GONE);
        }
        // 显示消息fragment
        chatFragment = new ChatFragment();
        // 传入参数
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        GroupchatButton.setOnClickListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer chat screen may already have set the static field, so it is cleared only while
        // it still points here.
        if (activityInstance == this) {
            activityInstance = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 保证只有一个聊天页面
        String username = intent.getStringExtra("userId");
        // With the same partner the existing screen carries on; with a different one this screen
        // closes and a new one starts with the new intent, so only one chat page exists at a time.
        if (toChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        chatFragment.onBackPressed();
        // When this is the only activity in its task, the main screen is started so that leaving
        // the chat does not leave the app.
        if (EasyUtils.isSingleActivity(this)) {
            Intent intent = new Intent(this, MainActivityProject.class);
            startActivity(intent);
        }
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    @Override
    public void onClick(View v) {


        falgString = "666";
        // Request code 0 is not checked on return; the flag set above is what marks the result as
        // coming from the picker, whose save button returns the chosen ids as newmembers.
        startActivityForResult(new Intent(this, Selectcontacts_Activity.class).putExtra("groupName", usp.getName()),
                0);
    }

    private void getuaseinfo(String userId) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("uuid", userId);
        params.addBodyParameter("sign", HttpUtil.sign);
        // Posts the partner id with the request signature. Each entry of the data array is cached
        // in DemoHelper as zybm with name and pic, and username ends up as the name of the last
        // entry. A parse error is only printed and a failed request is ignored, so username stays
        // null in both cases.
        Helper.Post(HttpUtil.getUidName, params, new OnHandleCallback() {

            @Override
            public void onSuccess(String json) {
                try {
                    JSONArray list = new JSONObject(json).getJSONArray("data");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject ree = list.getJSONObject(i);
                        DemoHelper.getInstance().saveEaseMap(ree.optString("zybm"), ree.optString("name"),
                                ree.optString("pic"));
                        username = ree.optString("name");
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ("666".equals(falgString) && resultCode == RESULT_OK) { // 创建群组
            // Group creation runs on a new thread because createGroup is a synchronous SDK call
            // that reports failure by throwing; UI work afterwards goes back through
            // runOnUiThread.
            new Thread(new Runnable() {
                public void run() {
                    // The group name joins the local user's name and the partner's name with 、:
                    // names A and B give "A、B".
                    String groupName = usp.getName() + "、" + username;
                    String groupDesc = "临时创建群组";

                    String[] members = data.getStringArrayExtra("newmembers");
                    // The array has one extra slot for the current partner. With 2 picked ids it
                    // has length 3, holding the picks at 0 and 1 and the partner at 2. An empty
                    // pick still yields a group containing the partner.
                    String[] membersId = new String[members.length + 1];
                    for (int i = 0; i < members.length; i++) {
                        membersId[i] = members[i];
                    }
                    membersId[members.length] = toChatUsername;
                    try {
                        EMGroupManager.EMGroupOptions option = new EMGroupManager.EMGroupOptions();
                        // Caps the group at 200 members.
                        option.maxUsers = 200;
                        String reason = getString(R.string.invite_join_group);
                        // The invitation text is the current user id, then the localized
                        // invitation string, then the group name.
                        reason = EMClient.getInstance().getCurrentUser() + reason + groupName;

                        EMGroup group = EMClient.getInstance().groupManager()
                                .createGroup(groupName, groupDesc, membersId, reason, option);

                        // 设置chatType为群聊,默认是单聊
                        Intent intent = new Intent(MyChatActivity.this, MyChatActivity.class);
                        intent.putExtra("chatType", 2);
                        intent.putExtra("userId", group.getGroupId());
                        // The group chat screen is started before this one finishes; setResult and
                        // finish are posted to the UI thread because this code runs on the worker
                        // thread.
                        startActivity(intent);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setResult(RESULT_OK);
                                finish();
                            }
                        });

                    } catch (final HyphenateException e) {
                        // A failed creation is shown to the user.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(MyChatActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }).start();
        }
    }
}
