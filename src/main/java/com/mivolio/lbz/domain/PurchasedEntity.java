/*
 * Holds one bought order as text fields with getters and setters, plus two nested beans: the user
 * attached to the order and the order's pictures. Every value, prices and counts included, is a
 * String, so any arithmetic or comparison on them needs parsing by the caller. The status codes
 * are compared as text, not as numbers.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * One bought order. status: "0" unpaid, "1" waiting, "2" to confirm, "3" to rate, "4" refunding.
 */
public class PurchasedEntity implements Serializable {
    private String id;
    private String title;
    private String unit;
    /**
     * Unit price, quantity and total are separate strings; nothing here derives the total from the
     * other two, so each must be set on its own.
     */
    private String unitPrice;
    private String quantity;
    private String totalAmount;
    /**
     * Category id kept as text like the rest.
     */
    private String categoryId;
    private String status;
    /**
     * Null until setUser is called; nothing here fills it in.
     */
    private UserBean user;
    /**
     * The list is stored as given, with no copy and no null check.
     */
    private List<ItemPicListBean> itemPicList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<ItemPicListBean> getItemPicList() {
        return itemPicList;
    }

    public void setItemPicList(List<ItemPicListBean> itemPicList) {
        this.itemPicList = itemPicList;
    }

    /**
     * Profile fields of the order's user, every one a String.
     */
    public static class UserBean {
        private String nickname;
        private String avatarPath;
        private String gender;
        private String university;
        private String universityId;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatarPath() {
            return avatarPath;
        }

        public void setAvatarPath(String avatarPath) {
            this.avatarPath = avatarPath;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getUniversity() {
            return university;
        }

        public void setUniversity(String university) {
            this.university = university;
        }

        public void setUniversityId(String universityId) {
            this.universityId = universityId;
        }
    }

    /**
     * One picture of the ordered item; callers read its picPath.
     */
    public static class ItemPicListBean {
        private String id;
        private String picPath;

        public void setId(String id) {
            this.id = id;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }
    }
}
