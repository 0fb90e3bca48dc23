/*
 * Copies the resultStatus and result entries out of a result map; a missing key leaves its field
 * null, and later changes to the map are not seen.
 */
package com.soltenia.android.lawyer.alipay;

import java.util.Map;

/**
 * 支付宝支付结果（PayTask.payV2 返回的 resultStatus、result）
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
