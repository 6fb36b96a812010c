/*
 * Sends a WeChat Pay request through a shared IWXAPI client that is created on first use, filling
 * a PayReq from order fields the caller supplies. A private helper builds a matching signature by
 * sorting the pay fields, appending the secret key and upper-casing the MD5 result.
 */
package com.mivolio.lbz.common.wxpay;

import android.content.Context;
import android.text.TextUtils;

import com.mivolio.lbz.utils.CodeUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class WXPayTool {

    /**
     * Shared across calls; it stays null until the first wxPay call and is reused after that.
     */
    private static IWXAPI api = null;

    /**
     * 微信支付
     */
    public static void wxPay(Context context, String appId, String partnerId, String prepayId, String timeStamp, String nonceStr, String sign) {
        // The client is created and registered with WXInfo.APP_ID only once, so later calls keep
        // the first context passed in and ignore their own context argument.
        if (null == api) {
            api = WXAPIFactory.createWXAPI(context, WXInfo.APP_ID);
            api.registerApp(WXInfo.APP_ID);
        }

        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        // This is the same literal as the "package" entry signed in sign.
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        req.extData = "app data";
        api.sendReq(req);
    }

    /***
     * 按参数名排序拼接后加上密钥，取MD5大写作为签名
     */
    private static String sign(String prepayid, String noncestr, String timestamp) {

        // TreeMap sorts keys alphabetically, so the pairs are joined as appid, noncestr, package,
        // partnerid, prepayid, timestamp, whatever the insertion order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appid", WXInfo.APP_ID);
        map.put("partnerid", WXInfo.PARTNER_ID);
        map.put("prepayid", prepayid);
        map.put("package", "Sign=WXPay");
        map.put("noncestr", noncestr);
        map.put("timestamp", timestamp);


        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> set = map.entrySet();
        for (Map.Entry<String, String> entry : set) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Pairs with an empty value are left out; an empty noncestr gives
            // "appid=A&package=Sign=WXPay&..." with no noncestr entry.
            if (!TextUtils.isEmpty(value.toString())) {
                sb.append('&').append(key).append('=').append(value);
            }
        }
        // The secret key always goes last, after the sorted pairs, under the name "key".
        sb.append('&').append("key").append('=').append(WXInfo.SECRET_KEY);

        // Drops the leading '&' added before the first pair, so "&appid=A&key=K" becomes
        // "appid=A&key=K".
        String sign = sb.subSequence(1, sb.length()).toString();
        String sec = CodeUtils.md5(sign);
        return sec.toUpperCase();
    }
}
