/*
 * Holds everything the share detail screen reads in one object: the share itself, its owner, one
 * comment and the avatars of the users who liked it. Only getters are declared, so the fields are
 * filled from outside this code. The three user, comment and liker types add no fields of their
 * own and take their shape from GoodsDetailEntity's nested beans.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 分享详情: the share, its owner, its latest comment and who liked it.
 */
public class ShareDetailEntity implements Serializable {
    /**
     * Share fields, see ShareBean.
     */
    private ShareBean share;
    private UserBean user;
    /**
     * A single comment, not a list.
     */
    private ShareCommentBean shareComment;
    /**
     * Only avatar entries of the likers, in the order received.
     */
    private List<ShareFavoriteUserAvatarPathListBean> shareFavoriteUserAvatarPathList;

    public ShareBean getShare() {
        return share;
    }

    public UserBean getUser() {
        return user;
    }

    public ShareCommentBean getShareComment() {
        return shareComment;
    }

    public List<ShareFavoriteUserAvatarPathListBean> getShareFavoriteUserAvatarPathList() {
        return shareFavoriteUserAvatarPathList;
    }

    /**
     * Text and counters of the share, where it was issued, an optional linked item and an optional
     * audio clip, every value a String.
     */
    public static class ShareBean {
        private String userId;
        private String title;
        private String description;
        private String pageViews;
        private String likes;
        /**
         * Whether the current user liked it, as a text flag, not a boolean.
         */
        private String isFavorite;
        private String issueCity;
        /**
         * City and university each come as both a display name and an id or code.
         */
        private String issueCityCode;
        private String issueUniversity;
        private String issueUniversityId;
        /**
         * Id and title of the service the share is related to.
         */
        private String relatedItemId;
        private String relatedItemTitle;
        /**
         * Audio path and length, both as text.
         */
        private String audioPath;
        private String audioLength;
        private List<SharePicListBean> sharePicList;

        public String getUserId() {
            return userId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPageViews() {
            return pageViews;
        }

        public String getLikes() {
            return likes;
        }

        public String getIsFavorite() {
            return isFavorite;
        }

        public String getIssueCity() {
            return issueCity;
        }

        public String getIssueCityCode() {
            return issueCityCode;
        }

        public String getIssueUniversity() {
            return issueUniversity;
        }

        public String getIssueUniversityId() {
            return issueUniversityId;
        }

        public String getRelatedItemId() {
            return relatedItemId;
        }

        public String getRelatedItemTitle() {
            return relatedItemTitle;
        }

        public String getAudioPath() {
            return audioPath;
        }

        public String getAudioLength() {
            return audioLength;
        }

        public List<SharePicListBean> getSharePicList() {
            return sharePicList;
        }

        public static class SharePicListBean {
            private String picPath;

            public String getPicPath() {
                return picPath;
            }
        }
    }

    /** The owner, comment and likers of a share have the item detail's shapes. */
    public static class UserBean extends GoodsDetailEntity.UserBean {
    }

    /**
     * Has exactly the fields GoodsDetailEntity.ItemCommentBean declares.
     */
    public static class ShareCommentBean extends GoodsDetailEntity.ItemCommentBean {
    }

    /**
     * Has exactly the fields GoodsDetailEntity.ItemFavoriteUserAvatarPathListBean declares.
     */
    public static class ShareFavoriteUserAvatarPathListBean extends GoodsDetailEntity.ItemFavoriteUserAvatarPathListBean {
    }
}
