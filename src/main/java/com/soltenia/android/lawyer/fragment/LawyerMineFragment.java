/*
 * Shows the user's own page. The layout is inflated once and cached in contentView.
 * onActivityCreated then shows the name from LawyerInfoLogin and routes three buttons through one
 * onClick. Two of the buttons open an activity on top of this one. The exit button opens
 * MainActivityProject and finishes the current activity.
 */
package com.soltenia.android.lawyer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Aboutus_Activity;
import com.soltenia.android.provincialhighcourt.activity.Feedback_Activity;
import com.soltenia.android.provincialhighcourt.activity.MainActivityProject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 我的
 */
public class LawyerMineFragment extends Fragment implements View.OnClickListener{


    @ViewInject(R.id.lawyer_myinfo_name)
    private TextView name;
    @ViewInject(R.id.lawyer_minefragment_exit)
    private Button exit;
    @ViewInject(R.id.lawyer_yijianfk)
    private Button button;
    @ViewInject(R.id.aboutuslawyer)
    private Button aboutButton;
    private View contentView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // Inflates and injects only while contentView is null, so later onCreateView calls return
        // the same view without binding the fields again.
        if(contentView == null){
            contentView = inflater.inflate(R.layout.lawyermine_fragment, container, false);
            ViewUtils.inject(this, contentView);
        }
        return contentView;
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * Runs on every onActivityCreated and reads the name from a new LawyerInfoLogin, so the label
     * shows the value stored at that moment.
     */
    private void initView(){

        LawyerInfoLogin lawyerInfoLogin = new LawyerInfoLogin(getActivity());
        name.setText(lawyerInfoLogin.getName());
        exit.setOnClickListener(this);
        aboutButton.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.lawyer_yijianfk:
                startActivity(new Intent(getActivity(), Feedback_Activity.class));
                break;
            case R.id.aboutuslawyer:
                startActivity(new Intent(getActivity(), Aboutus_Activity.class));
                break;
            case R.id.lawyer_minefragment_exit:

                startActivity(new Intent(getActivity(), MainActivityProject.class));
                // Closes the host activity after launching MainActivityProject, so pressing back
                // does not return to it.
                getActivity().finish();

                break;
        }
    }


}
