/*
 * Wraps the WeChat pay parameters under wxPayMap; each getter returns one field exactly as
 * received. The underscore names keep the WeChat spelling of the fields.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;

/**
 * WeChat pay parameters of a recharge order, named as WeChat names them.
 */
public class WXPayOrderEntity implements Serializable {
    private WXPayBean wxPayMap;

    public WXPayBean getWxPayMap() {
        return wxPayMap;
    }

    /**
     * Fields needed to start a WeChat payment; all text.
     */
    public static class WXPayBean {
        private String appid;
        private String mch_id;
        private String prepay_id;
        /**
         * The timestamp is text here, with no conversion.
         */
        private String timestamp;
        private String nonce_str;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getSign() {
            return sign;
        }
    }
}
