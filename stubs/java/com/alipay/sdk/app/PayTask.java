// Stand-in for Alipay's PayTask (not served by any registry here): no payment can be made; every call answers "6001" (cancelled by the user), never success.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消支付（支付宝替身：不能付款）");
        return result;
    }
}
