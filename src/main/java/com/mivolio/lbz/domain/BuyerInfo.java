/*
 * Bundles three parts of a buyer's account that are returned together: a fund record, a coupon
 * list and a list of saved addresses. There are no setters, so every value comes from
 * deserialization and stays as received.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Buyer's balance, coupons and saved addresses, read before paying for an item.
 */
public class BuyerInfo implements Serializable {
    private UserFundBean userFund;
    /**
     * Reuses CouponEntity's Parcelable coupon bean, so these entries can be written to a Parcel
     * just like that class's list.
     */
    private List<CouponEntity.UserCouponMapListBean> couponList;
    private List<UserAddressListBean> userAddressList;

    public UserFundBean getUserFund() {
        return userFund;
    }

    public List<CouponEntity.UserCouponMapListBean> getCouponList() {
        return couponList;
    }

    public List<UserAddressListBean> getUserAddressList() {
        return userAddressList;
    }

    public static class UserFundBean {
        /**
         * The amount is kept as text, so parse it before comparing it with a price; it is null if
         * never assigned.
         */
        private String availableAmount;

        public String getAvailableAmount() {
            return availableAmount;
        }
    }

    /**
     * Each address carries province, city and district as separate codes beside the free-text
     * address line.
     */
    public static class UserAddressListBean {
        private String userAddressId;
        private String provinceCode;
        private String cityCode;
        private String districtCode;
        private String address;

        public String getUserAddressId() {
            return userAddressId;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public String getAddress() {
            return address;
        }
    }
}
