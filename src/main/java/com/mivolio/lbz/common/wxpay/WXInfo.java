/*
 * Holds the WeChat app ids, secret key and partner id as constants; WXPayTool reads APP_ID,
 * SECRET_KEY and PARTNER_ID from here.
 */
package com.mivolio.lbz.common.wxpay;

public class WXInfo {
    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final String APP_ID_GZH = "YOUR_WX_OFFICIAL_ACCOUNT_APP_ID";
    public static final String SECRET_KEY = "YOUR_WX_SECRET_KEY";
    public static final String PARTNER_ID = "YOUR_WX_PARTNER_ID";
}
