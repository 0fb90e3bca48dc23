/*
 * Runs a form for reporting an error. The error type is picked from a dropdown popup filled from
 * the R.array.errortype string array, and the chosen entry is written into the type text view.
 * initData must run before the type view is tapped, because it creates the adapter and popup that
 * showSpinWindow uses. The submit button runs a chain of checks and then posts the form with
 * Helper.Post to HttpUtil.errorString, reporting success or failure with a toast.
 */
package com.soltenia.android.provincialhighcourt.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.AbstractSpinerAdapter;
import com.soltenia.android.provincialhighcourt.utils.CustemSpinerAdapter;
import com.soltenia.android.provincialhighcourt.utils.SpannerInfoObject;
import com.soltenia.android.provincialhighcourt.utils.SpinerPopWindow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class Iwanttocorrect_Fragment extends Fragment implements View.OnClickListener,AbstractSpinerAdapter.IOnItemSelectListener{

    private SpinerPopWindow mSpinerPopWindow;
    private AbstractSpinerAdapter mAdapter;
    /**
     * Dropdown entries, rebuilt from resources by initData. onItemClick resolves a tapped position
     * against this same list.
     */
    private List<SpannerInfoObject> nameList = new ArrayList<SpannerInfoObject>();
    //错误类型
    @ViewInject(R.id.errorType_tv)
    private TextView ErrortypeTv;
    //错误标题
    @ViewInject(R.id.errorTitle)
    private EditText titltEditText;
    //错误内容
    @ViewInject(R.id.errorContent)
    private EditText contentEditText;
    //联系电话
    @ViewInject(R.id.errorPhone)
    private EditText phone;
    //联系邮箱
    @ViewInject(R.id.errorEmail)
    private EditText email;
    //错误的提交按钮
    @ViewInject(R.id.errorButton)
    private Button mButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.iwanttocorrect_layout, container, false);
        ViewUtils.inject(this,view);
        return  view;
	}


	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Updatainfo();
            }
        });
    }


    private void initData() {
        ErrortypeTv.setOnClickListener(this);

        String[] names = getResources().getStringArray(R.array.errortype);
        // Clearing first means a second pass through onActivityCreated does not add the type names
        // twice.
        nameList.clear();
        for(int i = 0; i < names.length; i++){
            SpannerInfoObject info = new SpannerInfoObject();
            info.data = names[i];
            nameList.add(info);
        }

        mAdapter = new CustemSpinerAdapter(getActivity());
        mAdapter.refreshData(nameList, 0);

        mSpinerPopWindow = new SpinerPopWindow(getActivity());
        mSpinerPopWindow.setAdatper(mAdapter);
        mSpinerPopWindow.setItemListener(this);
    }
	


	private void showSpinWindow(){
		// The popup is given the width of the type view so the dropdown lines up under it.
		mSpinerPopWindow.setWidth(ErrortypeTv.getWidth());
		mSpinerPopWindow.showAsDropDown(ErrortypeTv);
	}
	
	
	@Override
	public void onItemClick(int pos) {


		// Positions outside the list are ignored and the current type text stays as it is.
		if (pos >= 0 && pos < nameList.size()){
			SpannerInfoObject value = nameList.get(pos);


			ErrortypeTv.setText(value.toString());
		}
	}

	@Override
	public void onClick(View v) {
		// Only ErrortypeTv is registered with this listener, so every call opens the type
		// dropdown.
		showSpinWindow();
	}

	private void Updatainfo() {
		// Checks run in this order: type and title, then content, then contact details. The type
		// is checked untrimmed and the other fields trimmed. The first failure shows its own toast
		// and stops.
		if (!TextUtils.isEmpty(ErrortypeTv.getText().toString())&&!TextUtils.isEmpty(titltEditText.getText().toString().trim())){
			if (!TextUtils.isEmpty(contentEditText.getText().toString().trim())){
				if (!TextUtils.isEmpty(phone.getText().toString().trim())||!TextUtils.isEmpty(email.getText().toString().trim())){

					// Exactly one of phone or email must be filled. For example, phone "123" with
					// an empty email passes, while filling both is rejected with the same toast as
					// leaving both empty.
					if ((TextUtils.isEmpty(phone.getText().toString().trim())&&!TextUtils.isEmpty(email.getText().toString().trim()))||(TextUtils.isEmpty(email.getText().toString().trim())&&!TextUtils.isEmpty(phone.getText().toString().trim()))){
						// Checks use the trimmed text, the same values that are sent, so
						// whitespace-only input does not pass the checks.
						RequestParams params = new RequestParams();
						// Both contact fields are always sent, and one of them is an empty string.
						params.addBodyParameter("sign", HttpUtil.sign);
						params.addBodyParameter("type", ErrortypeTv.getText().toString());
						params.addBodyParameter("Title",titltEditText.getText().toString().trim());
						params.addBodyParameter("Content",contentEditText.getText().toString().trim());
						params.addBodyParameter("phone",phone.getText().toString().trim());
						params.addBodyParameter("email",email.getText().toString().trim());
						Helper.Post(HttpUtil.errorString,params,new OnHandleCallback(){
							@Override
							public void onSuccess(String json) {
								// The response can arrive after the fragment is detached, and then
								// getActivity returns null, so no toast is shown.
								if (getActivity() == null) {
									return;
								}
								Toast.makeText(getActivity(),"提交成功",Toast.LENGTH_LONG).show();
							}

							@Override
							public void onFailure(String json) {
								if (getActivity() == null) {
									return;
								}
								Toast.makeText(getActivity(),"提交失败，请重试！",Toast.LENGTH_LONG).show();
							}
						});
					}else {
						Toast.makeText(getActivity(),"联系电话与邮箱必填一项！",Toast.LENGTH_LONG).show();
					}
				}else {
					Toast.makeText(getActivity(),"联系电话与邮箱必填一项！",Toast.LENGTH_LONG).show();
				}
			}else {
				Toast.makeText(getActivity(),"请填写纠错内容！",Toast.LENGTH_LONG).show();
			}
		}else {
			Toast.makeText(getActivity(),"请填写完整再提交！",Toast.LENGTH_LONG).show();
		}

	}
}
