/*
 * Builds and signs the parameters of an alipay.trade.app.pay order. buildOrderParamMap fills the
 * request fields, and buildOrderParam joins them with URL-encoded values. getSign signs the same
 * keys joined without encoding, in sorted order, using SHA256withRSA and a Base64 PKCS8 private
 * key.
 */
package com.soltenia.android.lawyer.alipay;

import android.util.Base64;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付宝订单参数的组装与签名（RSA2）
 */
public class OrderInfoUtil2_0 {

    /** 支付宝分配给应用的 APPID 与应用私钥（PKCS8，Base64），由商户填写 */
    public static final String APPID = "";
    public static final String RSA_PRIVATE = "";

    public static Map<String, String> buildOrderParamMap(String app_id, String total_amount, String subject, String notify_url) {
        // The timestamp uses the device's default time zone.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Map<String, String> map = new HashMap<String, String>();
        map.put("app_id", app_id);
        // The JSON is built by concatenation with values inserted as given; out_trade_no is the
        // current time in epoch milliseconds.
        map.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\""
                + total_amount + "\",\"subject\":\"" + subject + "\",\"out_trade_no\":\"" + System.currentTimeMillis() + "\"}");
        map.put("charset", "utf-8");
        map.put("method", "alipay.trade.app.pay");
        map.put("sign_type", "RSA2");
        map.put("timestamp", timestamp);
        map.put("version", "1.0");
        map.put("notify_url", notify_url);
        return map;
    }

    /** key=value&...，值经 URL 编码 */
    public static String buildOrderParam(Map<String, String> map) {
        return join(map, true);
    }

    /** 对按键排序的 key=value 串签名，返回 sign=...；私钥无效时签名为空 */
    public static String getSign(Map<String, String> map, String rsaKey) {
        // Any failure, such as a key that will not decode or parse, is caught and leaves this
        // empty, so the result is just "sign=".
        String sign = "";
        try {
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT))));
            signature.update(join(map, false).getBytes("UTF-8"));
            // URL-encoding the Base64 signature matches the encoding buildOrderParam applies to
            // the other values.
            sign = URLEncoder.encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "sign=" + sign;
    }

    private static String join(Map<String, String> map, boolean encode) {
        List<String> keys = new ArrayList<String>(map.keySet());
        // Sorting gives signing and sending the same order: app_id, biz_content, charset, method,
        // notify_url, sign_type, timestamp, version.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            // A null value becomes empty, not the text "null".
            String value = map.get(key) == null ? "" : map.get(key);
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                sb.append(key).append('=').append(encode ? URLEncoder.encode(value, "UTF-8") : value);
            } catch (java.io.UnsupportedEncodingException e) {
                // UTF-8 is always supported, so this only satisfies the checked exception.
                throw new RuntimeException(e);
            }
        }
        return sb.toString();
    }
}
