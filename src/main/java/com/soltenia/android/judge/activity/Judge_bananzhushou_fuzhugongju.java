/*
 * Shows a screen whose one wired entry, the judge_fuzhugongju_jisuan text, opens
 * Judge_fayuandiaoyan_one with a fixed web address in its "url" extra.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 审判辅助工具
 */
public class Judge_bananzhushou_fuzhugongju extends Activity implements View.OnClickListener{
    @ViewInject(R.id.judge_fuzhugongju_jisuan)
    private TextView susongjisuan;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_fuzhugongju);
        // Injection fills susongjisuan, so it must come before initData, which attaches the click
        // listener to it.
        ViewUtils.inject(this);
        initData();
    }
    private void initData() {
        susongjisuan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the jisuan view is registered with this listener, so other ids fall through
        // untouched.
        switch (v.getId()){
            case R.id.judge_fuzhugongju_jisuan:
                Intent intent = new Intent(this,Judge_fayuandiaoyan_one.class);
                intent.putExtra("url","http://203.0.113.1/court/ssjf/");
                startActivity(intent);
                break;
        }
    }
}
