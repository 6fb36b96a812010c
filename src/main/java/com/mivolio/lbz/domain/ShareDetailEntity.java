package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 分享详情: the share, its owner, its latest comment and who liked it.
 */
public class ShareDetailEntity implements Serializable {
    private ShareBean share;
    private UserBean user;
    private ShareCommentBean shareComment;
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

    public static class ShareBean {
        private String userId;
        private String title;
        private String description;
        private String pageViews;
        private String likes;
        private String isFavorite;
        private String issueCity;
        private String issueCityCode;
        private String issueUniversity;
        private String issueUniversityId;
        private String relatedItemId;
        private String relatedItemTitle;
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

    public static class UserBean {
        private String nickName;
        private String avatarPath;
        private String gender;
        private String followerCount;
        private String hxUsername;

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
    }

    public static class ShareCommentBean {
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

    public static class ShareFavoriteUserAvatarPathListBean {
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
