/*
 * Shows the application details for one case. onCreate sets up the title bar, then posts the
 * ls_zyzh value and the ahdm extra from the starting intent, and on success binds the parsed
 * records to a new adapter. Only the first 20 records are requested, with no paging or refresh. A
 * parse error and a failed request each end in a different toast.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.lawyer.adapter.InternetForDiaochaling_one_chakaninfo_adapter;
import com.soltenia.android.lawyer.entity.InternetForDiaochaling_one_chakaninfo_entity;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

public class InternetForDiaoChaling_one_chakaninfo extends Activity {
    @ViewInject(R.id.internetfordiaochaling_one_chakaninfo_listview)private ListView listView;
    @ViewInject(R.id.titlebar_finish)private ImageButton back;
    @ViewInject(R.id.titlebar_seclent)private ImageButton sousuo;
    @ViewInject(R.id.titlebar_textview)private TextView text;

    private LawyerInfoLogin law;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internetfordiaochaling_one_chakaninfo);
        ViewUtils.inject(this);
        law=new LawyerInfoLogin(this);
        initTitle();
        // Runs once per creation, so the list is not reloaded when the screen resumes.
        initData();
    }
    private void initTitle() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        text.setText("调查令申请信息");
        sousuo.setVisibility(View.INVISIBLE);
    }

    public void initData() {
        RequestParams params=new RequestParams();
        params.addBodyParameter("ls_zyzh",law.getZyzh());
        // Comes from the intent extra set by the detail button in InternetForDiaoChaling_one; if
        // the extra is missing, getStringExtra returns null.
        params.addBodyParameter("ahdm",getIntent().getStringExtra("ahdm"));
        params.addBodyParameter("pageSize","20");
        params.addBodyParameter("curPage","1");
        params.addBodyParameter("sign","gaoyuan");
        //使用Helper里提供的网络请求工具进行网络请求
        Helper.Post("http://203.0.113.10/Api/index.php/home/lawyer/getLsfwptByAhdm", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object=new JSONObject(json);
                    InternetForDiaochaling_one_chakaninfo_entity entity=Helper.jsonToBean(object.toString(),InternetForDiaochaling_one_chakaninfo_entity.class);
                    // A new adapter over entity.data, drawing each record with the
                    // internetfordiaochaling_one_chakaninfo_item layout, replaces whatever the
                    // list showed before.
                    listView.setAdapter(new InternetForDiaochaling_one_chakaninfo_adapter(InternetForDiaoChaling_one_chakaninfo.this, entity.data, R.layout.internetfordiaochaling_one_chakaninfo_item));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response that is not valid JSON leaves the list as it was and reports a
                    // parse failure, separate from the network-failure toast below.
                    Toast.makeText(InternetForDiaoChaling_one_chakaninfo.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String json) {
                Toast.makeText(InternetForDiaoChaling_one_chakaninfo.this, "获取数据失败", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
