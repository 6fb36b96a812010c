/*
 * Holds a full item page in one object: the item with its pictures and voice clip, its owner, a
 * single rating, a single comment, and the users who favorited it with their avatars. Only the
 * owner bean has setters and is Serializable on its own, so it can be filled in by hand and passed
 * without the rest of the page.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 物品详情: the item, its owner, its latest rating and comment, and who liked it.
 * Flags such as isFavorite are "1" when set.
 */
public class GoodsDetailEntity implements Serializable {
    private ItemBean item;
    private UserBean user;
    /**
     * These are single objects, not lists, so only one rating and one comment travel with the
     * item; either is null when never assigned.
     */
    private ItemRatingBean itemRating;
    private ItemCommentBean itemComment;
    private List<ItemFavoriteUserAvatarPathListBean> itemFavoriteUserAvatarPathList;

    public ItemBean getItem() {
        return item;
    }

    public UserBean getUser() {
        return user;
    }

    public ItemRatingBean getItemRating() {
        return itemRating;
    }

    public ItemCommentBean getItemComment() {
        return itemComment;
    }

    public List<ItemFavoriteUserAvatarPathListBean> getItemFavoriteUserAvatarPathList() {
        return itemFavoriteUserAvatarPathList;
    }

    /**
     * Every item value is text, including price, quantity, likes and audioLength, so parse them
     * before doing arithmetic or comparisons.
     */
    public static class ItemBean {
        private String title;
        private String description;
        private String price;
        private String unit;
        private String quantity;
        private String pageViews;
        private String likes;
        private String isFavorite;
        /**
         * Each location appears twice, as a display name and as a code or id in a separate field;
         * nothing here keeps the two in step.
         */
        private String issueCity;
        private String issueCityCode;
        private String issueUniversity;
        private String issueUniversityId;
        private String remark;
        /**
         * The clip path and its length are separate text fields, and nothing here checks that both
         * are set.
         */
        private String audioPath;
        private String audioLength;
        /**
         * Each entry wraps one path string; the list may be null or empty, so check before
         * indexing.
         */
        private List<ItemPicListBean> itemPicList;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }

        public String getQuantity() {
            return quantity;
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

        public String getRemark() {
            return remark;
        }

        public String getAudioPath() {
            return audioPath;
        }

        public String getAudioLength() {
            return audioLength;
        }

        public List<ItemPicListBean> getItemPicList() {
            return itemPicList;
        }

        public static class ItemPicListBean {
            private String picPath;

            public String getPicPath() {
                return picPath;
            }
        }
    }

    /**
     * Serializable because ChatToActivity receives it as its "data" extra.
     */
    public static class UserBean implements Serializable {
        private String id;
        private String nickName;
        private String avatarPath;
        private String gender;
        private String followerCount;
        /**
         * This bean spells the field nickName, while ItemRatingBean and ItemCommentBean use
         * nickname; keep each spelling as it stands when editing.
         */
        private String hxUsername;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatarPath() {
            return avatarPath;
        }

        public String getGender() {
            return gender;
        }

        public String getFollowerCount() {
            return followerCount;
        }

        public String getHxUsername() {
            return hxUsername;
        }

        /**
         * Setters cover only id, nickName, avatarPath and hxUsername. That is enough to build an
         * owner outside deserialization, but gender and followerCount stay null in that case.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setAvatarPath(String avatarPath) {
            this.avatarPath = avatarPath;
        }

        public void setHxUsername(String hxUsername) {
            this.hxUsername = hxUsername;
        }
    }

    /**
     * The rating carries its own likes count and ratingIsLike flag, separate from the item's likes
     * and from the comment's commentIsLike.
     */
    public static class ItemRatingBean {
        private String userId;
        private String nickname;
        private String avatarPath;
        private String content;
        /**
         * The rating value is text, so parse it before using it as a number.
         */
        private String rating;
        private String likes;
        private String ratingIsLike;
        private String ratingTime;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatarPath() {
            return avatarPath;
        }

        public String getContent() {
            return content;
        }

        public String getRating() {
            return rating;
        }

        public String getLikes() {
            return likes;
        }

        public String getRatingIsLike() {
            return ratingIsLike;
        }

        public String getRatingTime() {
            return ratingTime;
        }
    }

    /**
     * Same shape as the rating entry minus the rating value, with commentIsLike and commentTime in
     * place of ratingIsLike and ratingTime.
     */
    public static class ItemCommentBean {
        private String userId;
        private String nickname;
        private String avatarPath;
        private String content;
        private String likes;
        private String commentIsLike;
        private String commentTime;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatarPath() {
            return avatarPath;
        }

        public String getContent() {
            return content;
        }

        public String getLikes() {
            return likes;
        }

        public String getCommentIsLike() {
            return commentIsLike;
        }

        public String getCommentTime() {
            return commentTime;
        }
    }

    /**
     * Each favoriting user gives only an id and an avatar path; the list may be null or empty.
     */
    public static class ItemFavoriteUserAvatarPathListBean {
        private String userId;
        private String avatarPath;

        public String getUserId() {
            return userId;
        }

        public String getAvatarPath() {
            return avatarPath;
        }
    }
}
