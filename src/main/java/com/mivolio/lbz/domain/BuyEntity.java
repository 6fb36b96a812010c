/*
 * Holds one purchase response in three parts: an order record with its number and payment method,
 * a recharge record typed as AlipayOrderEntity.OrderBean, and a payload typed as its own
 * WXPayBean. There are no setters, so values arrive only through deserialization.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;

/**
 * Order created by PayBuyTask. bizOrder.paymentMethod picks the payment: "0" balance,
 * "1" Alipay (userRecharge.rechargeNo), "2" WeChat (wxPayMap).
 */
public class BuyEntity implements Serializable {
    private BizOrderBean bizOrder;
    private AlipayOrderEntity.OrderBean userRecharge;
    private WXPayBean wxPayMap;

    public BizOrderBean getBizOrder() {
        return bizOrder;
    }

    public AlipayOrderEntity.OrderBean getUserRecharge() {
        return userRecharge;
    }

    public WXPayBean getWxPayMap() {
        return wxPayMap;
    }

    public static class BizOrderBean {
        private String orderNo;
        private String paymentMethod;

        public String getOrderNo() {
            return orderNo;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }
    }

    /**
     * Adds no members, so it has exactly the fields of WXPayOrderEntity.WXPayBean, under a type of
     * its own.
     */
    public static class WXPayBean extends WXPayOrderEntity.WXPayBean {
    }
}
