/*
 * Holds one page of sold orders under soldList, each a SoldBean with its status, prices, buyer
 * profile and pictures. Prices and counts are Strings. Status is the one field with a setter, so a
 * bean's status can be changed in place after it is filled.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 我卖出的 page. status: "1" to take, "2" taken, "4" refund asked, "5" refunded.
 */
public class SoldForPage implements Serializable {
    /**
     * The page's orders in the order received.
     */
    private List<SoldBean> soldList;

    public List<SoldBean> getSoldList() {
        return soldList;
    }

    /**
     * One sold order; every field is text.
     */
    public static class SoldBean {
        private String id;
        private String status;
        private String title;
        private String unit;
        private String unitPrice;
        private String quantity;
        private String totalAmount;
        private String categoryId;
        private UserBean user;
        private List<ItemPicListBean> itemPicList;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        /**
         * The only setter in this file; lets a caller change an order's status in place.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public String getUnit() {
            return unit;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public UserBean getUser() {
            return user;
        }

        public List<ItemPicListBean> getItemPicList() {
            return itemPicList;
        }

        /**
         * Profile of the order's user: nickname, avatar path, gender and university.
         */
        public static class UserBean {
            private String nickname;
            private String avatarPath;
            private String gender;
            private String university;

            public String getNickname() {
                return nickname;
            }

            public String getAvatarPath() {
                return avatarPath;
            }

            public String getGender() {
                return gender;
            }

            public String getUniversity() {
                return university;
            }
        }

        /**
         * One picture of the sold item, path only.
         */
        public static class ItemPicListBean {
            private String picPath;

            public String getPicPath() {
                return picPath;
            }
        }
    }
}
