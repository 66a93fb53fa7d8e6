package com.seltalio.dpt.utils.alipay;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Builds and signs the order string of an Alipay app payment (alipay.trade.app.pay, version 1.0).
 */
public class OrderInfoUtil2_0 {

    /**
     * The request parameters: app id, method, charset, sign type (RSA2 or RSA), time stamp,
     * version and biz_content with amount, subject, body and a new out_trade_no. sdkVersion is
     * the installed Alipay SDK's version; the open API has no parameter for it, so it is not sent.
     */
    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2, double price,
                                                         String subject, String body, String sdkVersion) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("app_id", appId);
        JSONObject bizContent = new JSONObject();
        try {
            bizContent.put("timeout_express", "30m");
            bizContent.put("product_code", "QUICK_MSECURITY_PAY");
            bizContent.put("total_amount", String.format("%.2f", price));
            bizContent.put("subject", subject);
            bizContent.put("body", body);
            bizContent.put("out_trade_no", getOutTradeNo());
        } catch (JSONException ignored) {
            // Only non-finite numbers are refused, and all values here are strings.
        }
        params.put("biz_content", bizContent.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /**
     * key=value pairs joined by '&', values URL-encoded, in the map's order.
     */
    public static String buildOrderParam(Map<String, String> map) {
        if (map == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(buildKeyValue(entry.getKey(), entry.getValue(), true));
        }
        return sb.toString();
    }

    /**
     * "sign=" and the URL-encoded signature of the parameters (sorted by key, values not
     * encoded), made with the Base64 PKCS#8 private key: SHA256withRSA for RSA2, SHA1withRSA
     * otherwise. An empty signature when the key cannot sign.
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        if (map == null) {
            return "sign=";
        }
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (String key : keys) {
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(buildKeyValue(key, map.get(key), false));
        }
        String sign = sign(content.toString(), rsaKey, rsa2);
        try {
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
            // UTF-8 is always supported.
        }
        return "sign=" + sign;
    }

    private static String sign(String content, String privateKey, boolean rsa2) {
        byte[] keyBytes = Base64.decode(privateKey);
        if (keyBytes == null || keyBytes.length == 0) {
            return "";
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            return Base64.encode(signature.sign());
        } catch (Exception e) {
            return "";
        }
    }

    private static String buildKeyValue(String key, String value, boolean encode) {
        String v = value == null ? "" : value;
        if (encode) {
            try {
                v = URLEncoder.encode(v, "UTF-8");
            } catch (UnsupportedEncodingException ignored) {
                // UTF-8 is always supported.
            }
        }
        return key + "=" + v;
    }

    /**
     * A new merchant order number: time stamp plus a random number.
     */
    private static String getOutTradeNo() {
        String time = new SimpleDateFormat("MMddHHmmss").format(new Date());
        return time + new Random().nextInt(100000);
    }
}
