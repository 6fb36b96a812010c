/*
 * Holds one user's published goods and shares as two lists of read-only rows. The rows match
 * IssuedForPage's goods and share rows field for field, except that they have no status. Their
 * picture beans are separate nested types, read through getItemPicPath and getSharePicPath.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * A user's issued goods under itemList and shares under shareList.
 */
public class PersonalIsssueForPage implements Serializable {
    private List<ItemBean> itemList;
    private List<ShareBean> shareList;

    public List<ItemBean> getItemList() {
        return itemList;
    }

    public List<ShareBean> getShareList() {
        return shareList;
    }

    /**
     * A goods row keyed by itemId; unit and unitPrice are separate text fields, so a displayed
     * price needs both.
     */
    public static class ItemBean {
        private String itemId;
        private String avatarPath;
        private String gender;
        private String nickname;
        private String title;
        private String university;
        /**
         * pageViews and comments are counts held as text, so a missing value stays null rather
         * than 0.
         */
        private String pageViews;
        private String comments;
        private String unit;
        private String unitPrice;
        /**
         * Entries read their path through itemPicPath; the list may be null or empty, so check
         * before reading the first one.
         */
        private List<ItemPicMapListBean> itemPicMapList;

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

        public List<ItemPicMapListBean> getItemPicMapList() {
            return itemPicMapList;
        }

        /**
         * A distinct type from IssuedForPage.GoodsBean.PicBean even though it holds the same
         * single field, so one cannot be assigned to the other.
         */
        public static class ItemPicMapListBean {
            private String itemPicPath;

            public String getItemPicPath() {
                return itemPicPath;
            }
        }
    }

    /**
     * A share row keyed by shareId; it has no unit or price but otherwise matches the goods row.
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
        /**
         * May be null or empty; check before reading the first picture.
         */
        private List<SharePicMapListBean> sharePicMapList;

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

        public List<SharePicMapListBean> getSharePicMapList() {
            return sharePicMapList;
        }

        /**
         * Wraps one sharePicPath, unlike CollectForPage.PicBean, whose field is picPath.
         */
        public static class SharePicMapListBean {
            private String sharePicPath;

            public String getSharePicPath() {
                return sharePicPath;
            }
        }
    }
}
