/*
 * Holds a page of messages, each with an author, text, a like count, a like flag, a time and
 * attached pictures. Only likes and isLike can be set after loading, so a like toggle can be
 * reflected on the row without reloading the page.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 留言 page under resultList; isLike is "1" when the user liked the message.
 */
public class LeaveWordForPage implements Serializable {
    private List<LeaveWordBean> resultList;

    public List<LeaveWordBean> getResultList() {
        return resultList;
    }

    public static class LeaveWordBean {
        private String id;
        private String avatarPath;
        private String nickname;
        private String content;
        private String likes;
        private String isLike;
        private String createdAt;
        /**
         * Pictures attached to the message; the list may be null or empty.
         */
        private List<PicListBean> resultPicList;

        public String getId() {
            return id;
        }

        public String getAvatarPath() {
            return avatarPath;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getLikes() {
            return likes;
        }

        public String getIsLike() {
            return isLike;
        }

        /**
         * Both setters take text. To add a like, parse the current count, for example "7" to 7,
         * add one and store "8".
         */
        public void setLikes(String likes) {
            this.likes = likes;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public List<PicListBean> getResultPicList() {
            return resultPicList;
        }

        public static class PicListBean {
            private String picPath;

            public String getPicPath() {
                return picPath;
            }
        }
    }
}
