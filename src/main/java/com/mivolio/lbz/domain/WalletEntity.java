/*
 * Holds the wallet's total, available and withdrawal amounts as text, and one page of money
 * records under uftResultList. Only getters exist, so the values are filled from outside this
 * code.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包: amounts as text and one page of records; a record's amount starts with + or -.
 */
public class WalletEntity implements Serializable {
    private ResultMapBean resultMap;

    public ResultMapBean getResultMap() {
        return resultMap;
    }

    public static class ResultMapBean {
        private String totalAmount;
        private String availableAmount;
        private String withdrawalAmount;
        /**
         * Records of this page in the order received.
         */
        private List<RecordBean> uftResultList;

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getAvailableAmount() {
            return availableAmount;
        }

        public String getWithdrawalAmount() {
            return withdrawalAmount;
        }

        public List<RecordBean> getUftResultList() {
            return uftResultList;
        }
    }

    /**
     * One money record: avatar, title, creation time and signed amount, all text.
     */
    public static class RecordBean {
        private String avatarPath;
        private String title;
        private String created_at;
        /**
         * Sign and digits stay in one string, so a caller reads the sign from its first character.
         */
        private String amount;

        public String getAvatarPath() {
            return avatarPath;
        }

        public String getTitle() {
            return title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getAmount() {
            return amount;
        }
    }
}
