/*
 * Holds a query form with four text fields and a button. A click opens XinfangResoutList_Activity
 * and passes the fields' text under the keys saah, xm, xfah and lxdh, plus a fixed zjhm value.
 * init sends the same four fields by POST under different keys while a progress dialog is shown.
 * On success it hands the raw response string to Judge_xinfangxitong_jianchayuan. The fields are
 * injected from the layout in onCreateView, and the click listener is attached in
 * onActivityCreated.
 */
package com.soltenia.android.judge.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.soltenia.android.judge.activity.Judge_xinfangxitong_jianchayuan;
import com.soltenia.android.judge.activity.XinfangResoutList_Activity;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

/*
 * 检察院的信访系统的方法
 */
public class Judge_xinfangxitong_fragment_left extends Fragment implements View.OnClickListener{
    /**
     * The field name and the view id differ: ssah holds the view with id ..._vname. Its text is
     * sent as "vname" by init and as "saah" by onClick, and the other three fields pair up the
     * same way by position.
     */
    @ViewInject(R.id.judge_xinfangxitong_left_vname)
    private EditText ssah;
    @ViewInject(R.id.judge_xinfangxitong_left_xfzh)
    private EditText xm;
    @ViewInject(R.id.judge_xinfangxitong_left_vxfbh1)
    private EditText xfah;
    @ViewInject(R.id.judge_xinfangxitong_left_vcasecode)
    private EditText lxdh;
    @ViewInject(R.id.judge_xinfangxitong_left_chaxun)
    private Button chaxun;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.judge_xinfangxitong_fragment_left,container,false);
        ViewUtils.inject(this,view);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        chaxun.setOnClickListener(this);
    }
    /**
     * The dialog is indeterminate and cancelable, so the user can dismiss it with back while a
     * request is still running.
     */
    public ProgressDialog getProgressDialog(String msg){
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true);
        return progressDialog;
    }
    private void init(){
        // The dialog is final so both callbacks can dismiss it, and each one does so before moving
        // on.
        final ProgressDialog dialog = getProgressDialog("正在加载中...");
        dialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("vname",ssah.getText().toString());
        params.addBodyParameter("xfzh",xm.getText().toString());
        params.addBodyParameter("vxfbh1",xfah.getText().toString());
        params.addBodyParameter("vcasecode",lxdh.getText().toString());
        params.addBodyParameter("sign","gaoyuan");
        Helper.Post("http://203.0.113.10/Api/index.php/Home/judge/getXF_jc", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(),Judge_xinfangxitong_jianchayuan.class);
                Bundle bundle = new Bundle();
                // The raw response string is passed on unparsed under the key "json".
                bundle.putString("json",json);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            @Override
            public void onFailure(String json) {
                dialog.dismiss();
                // Only the failure callback shows a message. A success with any body at all still
                // opens the result screen.
                Toast.makeText(getActivity(), "查询失败!", Toast.LENGTH_LONG).show();
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.judge_xinfangxitong_left_chaxun:
                //跳转到数据展示页面
                Intent intent = new Intent(getActivity(),XinfangResoutList_Activity.class);
                intent.putExtra("saah",ssah.getText().toString());
                intent.putExtra("xm",xm.getText().toString());
                intent.putExtra("xfah",xfah.getText().toString());
                intent.putExtra("lxdh",lxdh.getText().toString());
                // zjhm is not read from the form here; it is always this fixed string.
                intent.putExtra("zjhm","sampleUser");
                startActivity(intent);
            break;
        }

    }
}
