/*
 * Holds a referrer id and a list of invited entries, each with a creation time, a mobile number
 * and a verification flag, all stored as strings.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InviteFriendEntity implements Serializable {


    private String referrerId;
    private List<InviteListBean> inviteList;

    public String getReferrerId() {
        return referrerId;
    }

    public void setReferrerId(String referrerId) {
        this.referrerId = referrerId;
    }

    /**
     * Never returns null. When no list is set, each call returns a new empty list, so adding to
     * that list stores nothing in this object.
     */
    public List<InviteListBean> getInviteList() {
        return inviteList == null ? new ArrayList<>() : inviteList;
    }

    public void setInviteList(List<InviteListBean> inviteList) {
        this.inviteList = inviteList;
    }

    public static class InviteListBean {

        private String createdAt;
        private String mobile;

        public String getIsVerified() {
            return isVerified;
        }

        public void setIsVerified(String isVerified) {
            this.isVerified = isVerified;
        }

        /**
         * Declared after its accessors; field order has no effect on them.
         */
        private String isVerified;

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
