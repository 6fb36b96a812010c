/*
 * Holds a coupon list whose entries can cross Android component boundaries as Parcels. Each coupon
 * is five text fields. writeToParcel writes them in a fixed order, the Parcel constructor reads
 * them back in that same order, and CREATOR is the entry point Android uses to rebuild single
 * entries and arrays.
 */
package com.mivolio.lbz.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券 list; status "0" means still usable.
 */
public class CouponEntity implements Serializable {
    private List<UserCouponMapListBean> userCouponMapList;

    public List<UserCouponMapListBean> getUserCouponMapList() {
        return userCouponMapList;
    }

    /**
     * Parcelable because CouponPagerFragment keeps the list in its arguments.
     */
    public static class UserCouponMapListBean implements Parcelable {
        private String status;
        private String couponCategoryId;
        private String validityTime;
        private String faceValue;
        private String over;

        public UserCouponMapListBean() {
        }

        /**
         * Reads status, couponCategoryId, validityTime, faceValue and over in exactly the order
         * writeToParcel writes them. Adding or reordering a field means changing both methods
         * together; otherwise values land in the wrong fields.
         */
        protected UserCouponMapListBean(Parcel in) {
            status = in.readString();
            couponCategoryId = in.readString();
            validityTime = in.readString();
            faceValue = in.readString();
            over = in.readString();
        }

        public String getStatus() {
            return status;
        }

        public String getCouponCategoryId() {
            return couponCategoryId;
        }

        public String getValidityTime() {
            return validityTime;
        }

        public String getFaceValue() {
            return faceValue;
        }

        public String getOver() {
            return over;
        }

        /**
         * flags is ignored. Each field is written as a string, and Parcel's writeString/readString
         * pair carries null through, so a missing value comes back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(status);
            dest.writeString(couponCategoryId);
            dest.writeString(validityTime);
            dest.writeString(faceValue);
            dest.writeString(over);
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this static field by the name CREATOR when unparcelling; newArray only
         * allocates, leaving every slot null.
         */
        public static final Creator<UserCouponMapListBean> CREATOR = new Creator<UserCouponMapListBean>() {
            @Override
            public UserCouponMapListBean createFromParcel(Parcel in) {
                return new UserCouponMapListBean(in);
            }

            @Override
            public UserCouponMapListBean[] newArray(int size) {
                return new UserCouponMapListBean[size];
            }
        };
    }
}
