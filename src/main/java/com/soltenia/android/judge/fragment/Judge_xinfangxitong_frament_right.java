/*
 * Holds a query form with six text fields and a button. A click opens XinfangResoutList_Activity
 * and passes each field's text as an extra. It uses the same result screen and the same first four
 * keys as Judge_xinfangxitong_fragment_left, and adds zjhm and jbfy taken from this form. The
 * views are injected in onCreateView, and the click listener is attached in onActivityCreated
 * through initData.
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

import com.soltenia.android.judge.activity.XinfangResoutList_Activity;
import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/*
 * 法院的信访系统的方法
 */
public class Judge_xinfangxitong_frament_right extends Fragment implements View.OnClickListener{

    @ViewInject(R.id.judge_xinfangxitong_right_ah)
    private EditText saah;
    @ViewInject(R.id.judge_xinfangxitong_right_xm)
    private EditText xm;
    @ViewInject(R.id.judge_xinfangxitong_right_xfah)
    private EditText xfah;
    @ViewInject(R.id.judge_xinfangxitong_right_lxdh)
    private EditText lxdh;
    @ViewInject(R.id.judge_xinfangxitong_right_zjhm)
    private EditText zjhm;
    @ViewInject(R.id.judge_xinfangxitong_right_jbfy)
    private EditText jbfy;
    @ViewInject(R.id.judge_xinfangxitong_right_chaxun)
    private Button chaxun;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.judge_xinfangxitong_right, container,false);
        ViewUtils.inject(this, view);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData does nothing but attach the button's click listener, so it must run after
        // ViewUtils.inject has filled chaxun.
        initData();
    }
    private void initData(){
        chaxun.setOnClickListener(this);
    }
    /**
     * Builds an indeterminate, cancelable dialog with the given message and returns it without
     * showing it.
     */
    public ProgressDialog getProgressDialog(String msg){
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true);
        return progressDialog;
    }
    @Override
    public void onClick(View v) {
        // The query button is the only view that gets this listener, so the switch has a single
        // case.
        switch (v.getId()){
            case R.id.judge_xinfangxitong_right_chaxun:
                //跳转到数据展示页面
                Intent intent = new Intent(getActivity(),XinfangResoutList_Activity.class);
                // The extras are read from the fields at click time, and an empty field is passed
                // as an empty string.
                intent.putExtra("saah",saah.getText().toString());
                intent.putExtra("xm",xm.getText().toString());
                intent.putExtra("xfah",xfah.getText().toString());
                intent.putExtra("lxdh",lxdh.getText().toString());
                intent.putExtra("zjhm",zjhm.getText().toString());
                intent.putExtra("jbfy",jbfy.getText().toString());
                startActivity(intent);
                break;
        }

    }
}
