/*
 * Wraps xUtils POST requests and Gson parsing for callers that work with plain strings. Post hands
 * the response body or the error message to an OnHandleCallback.
 */
package com.soltenia.android.provincialhighcourt.helper;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 网络请求与 JSON 解析
 */
public class Helper {

	/**
	 * POST 请求，结果在主线程回调：成功给出返回的文本，失败给出错误信息。
	 */
	public static void Post(String url, RequestParams params, final OnHandleCallback callback) {
		// A new HttpUtils is built for each call, so no client state carries over between
		// requests.
		new HttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				callback.onSuccess(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Only the message reaches the callback, so callers cannot tell an HTTP status
				// from a network error.
				callback.onFailure(msg);
			}
		});
	}

	/**
	 * 把 JSON 文本解析成实体类，文本不合格式时抛出 JsonSyntaxException。
	 */
	public static <T> T jsonToBean(String json, Class<T> cls) {
		// Gson returns null for null or empty input, which is why callers check the bean for null.
		return new Gson().fromJson(json, cls);
	}
}
