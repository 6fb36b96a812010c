/*
 * Wraps one recharge order under userRecharge. OrderBean carries the order's id, number, amount,
 * handling fee, actual amount and pay channel as plain strings.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;

public class AlipayOrderEntity implements Serializable {


    /**
     * Null until setUserRecharge is called; the getter returns it as it is.
     */
    private OrderBean userRecharge;

    public OrderBean getUserRecharge() {
        return userRecharge;
    }

    public void setUserRecharge(OrderBean userRecharge) {
        this.userRecharge = userRecharge;
    }

    /**
     * All money values are strings, so any parsing or arithmetic on amount, handleFee or
     * actualAmount is left to callers. This class does no consistency check between the amount,
     * the fee and the actual amount.
     */
    public static class OrderBean {

        private String id;
        private String rechargeNo;
        private String amount;
        private String handleFee;
        private String actualAmount;
        private String payChannel;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRechargeNo() {
            return rechargeNo;
        }

        public void setRechargeNo(String rechargeNo) {
            this.rechargeNo = rechargeNo;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getHandleFee() {
            return handleFee;
        }

        public void setHandleFee(String handleFee) {
            this.handleFee = handleFee;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }
    }
}
