/*
 * Holds a user's profile, contact and school details, balance, follow counts and a list of
 * AddressEntity addresses. Most getters return fields as set, null included. Only subscribeCount
 * and followerCount fall back to "0" when null or empty, so they can be shown without a check.
 */
package com.mivolio.lbz.domain;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class UserInfoEntity implements Serializable{
    /**
     * available : 可用余额
     * coupons : 优惠券数量
     */

    private String avatar;
    private String nickname;
    private String academy;
    private String mobile;
    /**
     * shortPhone is a separate field from mobile, and neither is checked for format.
     */
    private String shortPhone;
    private String universityName;
    private String schoolYear;
    private String gender;
    private String individualSignature;
    /**
     * Kept as a string; this class does no number parsing or formatting.
     */
    private String available;
    private String coupons;
    private String subscribeCount;
    private String followerCount;
    /**
     * May be null. getUserAddressList returns the same list object, so edits made through it
     * change this entity.
     */
    private List<AddressEntity> userAddressList;

    public List<AddressEntity> getUserAddressList() {
        return userAddressList;
    }

    public void setUserAddressList(List<AddressEntity> userAddressList) {
        this.userAddressList = userAddressList;
    }

    public String getAcademy() {
        return academy;
    }

    public void setAcademy(String academy) {
        this.academy = academy;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCoupons() {
        return coupons;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIndividualSignature() {
        return individualSignature;
    }

    public void setIndividualSignature(String individualSignature) {
        this.individualSignature = individualSignature;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getShortPhone() {
        return shortPhone;
    }

    public void setShortPhone(String shortPhone) {
        this.shortPhone = shortPhone;
    }

    public String getUniversityName() {
        return universityName;
    }

    public void setUniversityName(String universityName) {
        this.universityName = universityName;
    }

    public String getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so an absent or blank count reads as "0"
     * while the stored field stays unchanged.
     */
    public String getSubscribeCount() {
        return TextUtils.isEmpty(subscribeCount)?"0":subscribeCount;
    }

    /**
     * Stores null or "" as given; the "0" only appears on read.
     */
    public void setSubscribeCount(String subscribeCount) {
        this.subscribeCount = subscribeCount;
    }

    /**
     * Uses the same fallback as getSubscribeCount: a stored "" returns "0", while "12" returns
     * "12".
     */
    public String getFollowerCount() {
        return TextUtils.isEmpty(followerCount)?"0":followerCount;
    }

    public void setFollowerCount(String followerCount) {
        this.followerCount = followerCount;
    }
}
