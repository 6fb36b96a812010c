/*
 * Holds the fields one list row of a share shows: title, comment count text, university, optional
 * audio, a short author profile and the share's pictures. Only getters exist, so instances are
 * filled from outside this code.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the share lists.
 */
public class ShareEntity implements Serializable {
    private String id;
    private String userId;
    private String title;
    /**
     * Kept as a String like every other count here.
     */
    private String comments;
    private String issueUniversity;
    private String audioPath;
    private String audioLength;
    private UserBean user;
    private List<SharePicListBean> sharePicList;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getComments() {
        return comments;
    }

    public String getIssueUniversity() {
        return issueUniversity;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getAudioLength() {
        return audioLength;
    }

    public UserBean getUser() {
        return user;
    }

    public List<SharePicListBean> getSharePicList() {
        return sharePicList;
    }

    public static class UserBean {
        /**
         * Spelled nickName here, unlike the nickname of the other user beans.
         */
        private String nickName;
        private String avatarPath;
        private String gender;
        /**
         * Follower count as text.
         */
        private String followerCount;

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
    }

    /**
     * Only the path of each picture is kept.
     */
    public static class SharePicListBean {
        private String picPath;

        public String getPicPath() {
            return picPath;
        }
    }
}
