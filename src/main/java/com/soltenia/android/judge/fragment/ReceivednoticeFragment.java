/*
 * Loads the notifications the current user has received and lists them. loadData reads the stored
 * user, then initGetNotification posts the user id; when the reply's state is "1", its data array
 * is parsed into entities and appended to list. initData then binds that same list to the
 * ListView. Tapping a row lowers the unread counter in the "nitification" preferences and opens
 * Judge_NewMessage_info with that row's fields.
 */
package com.soltenia.android.judge.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.soltenia.android.judge.activity.Judge_NewMessage_info;
import com.soltenia.android.judge.adapter.Judge_MyInfo_Notification_adapter;
import com.soltenia.android.judge.entity.Judge_notification_entity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.fragment.LazyFragments;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述： 收到的通知
 */
public class ReceivednoticeFragment extends LazyFragments {

    /**
     * Bound by ViewUtils.inject in initViews and null until then, so initData must not run before
     * it.
     */
    @ViewInject(R.id.judge_myinfo_notification_listview)
    private ListView listView;

    private Judge_MyInfo_Notification_adapter adapter;
    /**
     * Backs the adapter directly, so a row position in the ListView is also an index into this
     * list.
     */
    private List<Judge_notification_entity> list = new ArrayList<>();
    /**
     * Set in loadData; the request and the click handler both read from it.
     */
    private UserSharedPreferences user;



    @Override
    public int getLayout() {
        return R.layout.judge_newmessage;
    }

    @Override
    public void initViews(View view) {
        // Fills each @ViewInject field of this fragment from the views in the inflated layout.
        ViewUtils.inject(this,view);
    }

    @Override
    public void loadData() {
        // Created before the request because initGetNotification reads getOauid from it straight
        // away.
        user=new UserSharedPreferences(getActivity());
        //初始化接收了的通知
        initGetNotification();
    }

    /**
     * 接收到的通知
     */
    private void initGetNotification() {
        RequestParams param=new RequestParams();
        param.addBodyParameter("fg_userid",user.getOauid());
        param.addBodyParameter("sign","YOUR_SIGN");
        // The reply comes later through the callback, so the fragment may already be detached when
        // it runs.
        Helper.Post("http://203.0.113.10/Api/index.php/home/common/getAllnotice", param, new OnHandleCallback() {
            @Override
            public void onSuccess(String result) {
                // Without an activity there is no context for a toast or dialog, so a late reply
                // is dropped.
                if (getActivity()==null){
                    return;
                }
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    Log.i("TAG",result);
                    // getString throws JSONException when "state" is missing, which ends in the
                    // parse-failure toast below.
                    String state=jsonObject.getString("state");
                    if ("1".equals(state)){
                        JSONArray notifiy=jsonObject.getJSONArray("data");
                        Judge_notification_entity[] info_entities= Helper.jsonToBean(notifiy.toString(), Judge_notification_entity[].class);
                        for (int i = 0; i<info_entities.length; i++){
                            // Entries are appended, so anything list already holds stays ahead of
                            // them.
                            list.add(info_entities[i]);
                        }
                        // A success reply with an empty data array only shows a toast, and no
                        // adapter is created.
                        if (list.size()==0){
                            Toast.makeText(getActivity(),"暂无新的通知",Toast.LENGTH_SHORT).show();
                        }else{
                            initData();
                        }
                    }else{
                        final PromptDialog promptDialog=new PromptDialog(getActivity());
                        // Not cancelable, so the back key cannot close it; only the button
                        // listener below dismisses it.
                        promptDialog.setCancelable(false);
                        promptDialog.show();
                        promptDialog.setContent("暂无收到的通知");
                        promptDialog.setButtonOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                promptDialog.dismiss();
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(),"数据解析失败",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                if (getActivity()!=null){
                    Toast.makeText(getActivity(),"网络请求失败",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initData() {
        adapter=new Judge_MyInfo_Notification_adapter(getActivity(),list,R.layout.judge_myinfo_notification_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                //读取信息，通知消息减一
                SharedPreferences sharedPreferences=getActivity().getSharedPreferences("nitification",Context.MODE_PRIVATE);
                int unread=sharedPreferences.getInt("nitificationnum",0);
                // Decrements only above zero, so a count of 3 becomes 2 while 0 stays 0 instead of
                // going negative.
                if (unread>0){
                    SharedPreferences.Editor editor=sharedPreferences.edit();
                    editor.putInt("nitificationnum",unread-1);
                    // commit writes synchronously, so the lowered count is stored before the
                    // detail screen starts.
                    editor.commit();
                }

                //跳转详情页
                Intent intent=new Intent(getActivity(),Judge_NewMessage_info.class);
                // Because the adapter was built on list, tapping the third row reads list.get(2).
                intent.putExtra("title",list.get(position).getTitle());
                intent.putExtra("content",list.get(position).getContent());
                intent.putExtra("time",list.get(position).getTime());
                intent.putExtra("nid",list.get(position).getnId());
                intent.putExtra("snum",user.getZYBM());
                // snum comes from the stored user and lx is the fixed string "5"; both reach the
                // detail screen unchanged.
                intent.putExtra("lx","5");
                startActivity(intent);
            }
        });

    }
}
