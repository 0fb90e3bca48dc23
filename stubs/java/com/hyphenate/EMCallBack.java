// Stand-in for Hyphenate's EMCallBack (not served by any registry here): the answer to EMClient.login/logout.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
