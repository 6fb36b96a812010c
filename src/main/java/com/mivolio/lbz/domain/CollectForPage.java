/*
 * Holds a collection listing split into a list of goods and a list of shares. Both row types carry
 * the same author and counter fields and share one picture type, and only goods rows add a unit
 * and a unit price. Every value is text or a list, and no setter exists.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏: collected goods under itemResultList, collected shares under shareResultList.
 */
public class CollectForPage implements Serializable {
    /**
     * Either list is null if the source leaves it out, so check before iterating.
     */
    private List<GoodsBean> itemResultList;
    private List<ShareBean> shareResultList;

    public List<GoodsBean> getItemResultList() {
        return itemResultList;
    }

    public List<ShareBean> getShareResultList() {
        return shareResultList;
    }

    /**
     * Shared by both row types, so renaming its field changes the picture path of goods and shares
     * alike.
     */
    public static class PicBean {
        private String picPath;

        public String getPicPath() {
            return picPath;
        }
    }

    /**
     * A goods row keyed by itemId; besides the common author fields it adds unit and unitPrice,
     * both kept as text.
     */
    public static class GoodsBean {
        private String itemId;
        private String avatarPath;
        private String gender;
        private String nickname;
        private String title;
        private String university;
        /**
         * Counts such as pageViews and comments stay strings, so parse them before doing
         * arithmetic and allow for null.
         */
        private String pageViews;
        private String comments;
        private String unit;
        private String unitPrice;
        /**
         * May be null or empty; check before reading the first path.
         */
        private List<PicBean> itemPicList;

        public String getItemId() {
            return itemId;
        }

        public String getAvatarPath() {
            return avatarPath;
        }

        public String getGender() {
            return gender;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitle() {
            return title;
        }

        public String getUniversity() {
            return university;
        }

        public String getPageViews() {
            return pageViews;
        }

        public String getComments() {
            return comments;
        }

        public String getUnit() {
            return unit;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public List<PicBean> getItemPicList() {
            return itemPicList;
        }
    }

    /**
     * A share row keyed by shareId, with the same author and counter fields as a goods row but no
     * price fields.
     */
    public static class ShareBean {
        private String shareId;
        private String avatarPath;
        private String gender;
        private String nickname;
        private String title;
        private String university;
        private String pageViews;
        private String comments;
        private List<PicBean> sharePicList;

        public String getShareId() {
            return shareId;
        }

        public String getAvatarPath() {
            return avatarPath;
        }

        public String getGender() {
            return gender;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitle() {
            return title;
        }

        public String getUniversity() {
            return university;
        }

        public String getPageViews() {
            return pageViews;
        }

        public String getComments() {
            return comments;
        }

        public List<PicBean> getSharePicList() {
            return sharePicList;
        }
    }
}
