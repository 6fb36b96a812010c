/*
 * Builds an order string for the mobile payment SDK by joining fixed account constants and
 * per-order values as key="value" pairs separated by &.
 */
package com.mivolio.lbz.common.alipay;

/**
 * 支付宝订单信息。商户号、收款账号和通知地址是占位值，需换成商户自己的；
 * 订单签名要用商户私钥，本项目没有，所以订单串不带签名。
 */
public class PayInfo {

    public static final String PARTNER = "YOUR_ALIPAY_PARTNER";
    public static final String SELLER = "YOUR_ALIPAY_SELLER";
    public static final String NOTIFY_URL = "YOUR_ALIPAY_NOTIFY_URL";

    /**
     * @param subject 商品名称
     * @param body    商品详情
     * @param price   金额（元）
     * @param tradeNo 商户订单号
     */
    public static String getPayInfo(String subject, String body, String price, String tradeNo) {
        // Values are appended as given, in a fixed key order; for tradeNo "1001" and price "0.01"
        // the string contains &out_trade_no="1001" and later &total_fee="0.01".
        StringBuilder sb = new StringBuilder();
        sb.append("partner=\"").append(PARTNER).append("\"");
        sb.append("&seller_id=\"").append(SELLER).append("\"");
        sb.append("&out_trade_no=\"").append(tradeNo).append("\"");
        sb.append("&subject=\"").append(subject).append("\"");
        sb.append("&body=\"").append(body).append("\"");
        sb.append("&total_fee=\"").append(price).append("\"");
        sb.append("&notify_url=\"").append(NOTIFY_URL).append("\"");
        sb.append("&service=\"mobile.securitypay.pay\"");
        sb.append("&payment_type=\"1\"");
        sb.append("&_input_charset=\"utf-8\"");
        return sb.toString();
    }
}
