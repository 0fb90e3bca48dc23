/*
 * Loads the signed-in user's avatar into a round image on the "发现" page. initView reads a JSON
 * string saved under "userxinxi" in the private "user" preferences and takes its zybm field. It
 * posts zybm and a sign value through Helper.Post. The success callback reads data.pic and has
 * BitmapUtils display that image in back. The inflated view is cached in a field and detached from
 * any earlier parent on each onCreateView, so one view tree is reused whenever the fragment's view
 * is recreated.
 */
package com.soltenia.android.judge.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.canvasview.CircleImageView;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

public class Judgefoundfragment extends Fragment implements View.OnClickListener {
	/**
	 * Cached root view, inflated once and returned again on later onCreateView calls.
	 */
	private View view;
	@ViewInject(R.id.judge_found_fragment_image)
	private CircleImageView back;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton sousuo;
	
	@ViewInject(R.id.judge_found_titlebar_textview)
	private TextView title;
	private BitmapUtils utils;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view == null) {

			// Inflation and injection happen only the first time, so the injected fields keep
			// pointing at the same views afterwards.
			view = inflater.inflate(R.layout.judge_found_fragment, container,
					false);
			ViewUtils.inject(this, view);
		}
		ViewGroup parent = (ViewGroup) view.getParent();
		// A View can have only one parent, so the cached view must leave its old container before
		// it is returned; otherwise attaching it again throws IllegalStateException.
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onActivityCreated runs after onCreateView, so the injected title and back views exist by
		// the time initData uses them.
		initData();
	}

	private void initData() {

		title.setText("发现");
		initView();

	}

	private void initView() {

		/**
		 * 读取已保存的用户信息，按职员编码获取头像
		 * */
		SharedPreferences shared = getActivity().getSharedPreferences("user",
				getActivity().MODE_PRIVATE);
		// With nothing saved the default is "", and parsing "" throws JSONException, which is
		// caught below; in that case no request is sent.
		String userInfo=shared.getString("userxinxi", "");
		
		try {
			JSONObject jsonObject
			=new JSONObject(userInfo);
			// A saved object without zybm also throws here, which likewise skips the request.
			String   zybm=jsonObject.getString("zybm");
	
			RequestParams params = new RequestParams();
			params.addBodyParameter("sign", "gaoyuan");
			params.addBodyParameter("zybm",zybm);
			Helper.Post("http://203.0.113.10/Api/index.php/home/Common/GetPhoneListInfo", params, new OnHandleCallback() {
				
				@Override
				public void onSuccess(String json) {
		
					try {
						JSONObject jsonObject2=new JSONObject(json);
							// The avatar fields sit inside the response's "data" object; a missing
							// pic field ends up in the catch below and nothing is displayed.
							JSONObject jsonObject3=jsonObject2.getJSONObject("data");
							
						String pic=jsonObject3.getString("pic");
						String xm=jsonObject3.getString("xm");
						
						// A new BitmapUtils is built on each successful response, with the disk
						// cache on and the memory cache off, so a repeat load is read from disk
						// rather than held in memory.
						utils = new BitmapUtils(getActivity());
						utils.configDiskCacheEnabled(true);
						utils.configMemoryCacheEnabled(false);
                       utils.display(back, pic);	
                      
					
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					
				}
				
				// A failed request does nothing, so back keeps whatever image the layout gives it.
				@Override
				public void onFailure(String json) {
					
				}
			});
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
	}

}
