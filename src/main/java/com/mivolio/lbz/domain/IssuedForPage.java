/*
 * Holds the user's own issued content as two lists, goods and shares. Unlike the other listing
 * beans, each row has a status with a setter, so a row can switch between "2" and "1" in place
 * without reloading the list. Picture lists use per-type beans read through getItemPicPath or
 * getSharePicPath instead of a shared picPath.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 我的发布: goods under itemList, shares under shareList. status "2" is on sale, "1" taken down.
 */
public class IssuedForPage implements Serializable {
    private List<GoodsBean> itemList;
    private List<ShareBean> shareList;

    public List<GoodsBean> getItemList() {
        return itemList;
    }

    public List<ShareBean> getShareList() {
        return shareList;
    }

    public static class GoodsBean {
        private String itemId;
        /**
         * status is text, not an int, so compare it with equals against "2" or "1"; == on strings
         * only tests identity.
         */
        private String status;
        private String avatarPath;
        private String gender;
        private String nickname;
        private String title;
        private String university;
        private String pageViews;
        private String comments;
        private String unit;
        private String unitPrice;
        /**
         * This list holds this class's own PicBean entries, read through getItemPicPath rather
         * than the picPath used by CollectForPage.
         */
        private List<PicBean> itemPicMapList;

        public String getItemId() {
            return itemId;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Only status can change; every other field keeps its deserialized value.
         */
        public void setStatus(String status) {
            this.status = status;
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

        public List<PicBean> getItemPicMapList() {
            return itemPicMapList;
        }

        /**
         * A separate picture type whose field is itemPicPath; CollectForPage.PicBean cannot stand
         * in for it, since that class's field is picPath.
         */
        public static class PicBean {
            private String itemPicPath;

            public String getItemPicPath() {
                return itemPicPath;
            }
        }
    }

    /**
     * A share row with the same status rule and setter as a goods row, but no unit or price.
     */
    public static class ShareBean {
        private String shareId;
        private String status;
        private String avatarPath;
        private String gender;
        private String nickname;
        private String title;
        private String university;
        private String pageViews;
        private String comments;
        private List<PicBean> sharePicMapList;

        public String getShareId() {
            return shareId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public List<PicBean> getSharePicMapList() {
            return sharePicMapList;
        }

        /**
         * Holds sharePicPath; it is a different type from the goods PicBean above even though both
         * wrap a single path.
         */
        public static class PicBean {
            private String sharePicPath;

            public String getSharePicPath() {
                return sharePicPath;
            }
        }
    }
}
