/*
 * Read-only holder for a list of payment accounts, each with id, account, holder name and an
 * in-use flag; resultList stays null if never filled.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * The user's Alipay accounts under resultList; isUsed is "1" for the one in use.
 */
public class AlipayListEntity implements Serializable {
    private List<AlipayBean> resultList;

    public List<AlipayBean> getResultList() {
        return resultList;
    }

    public static class AlipayBean {
        private String id;
        private String account;
        private String name;
        /**
         * A string flag, compared as text.
         */
        private String isUsed;

        public String getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }

        public String getName() {
            return name;
        }

        public String getIsUsed() {
            return isUsed;
        }
    }
}
