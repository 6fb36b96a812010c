/*
 * Holds a list of item ratings. Each entry has an author, text, a rating, a like count and a like
 * flag, all as text. Only likes and isLike have setters, so those two can change in place after
 * loading while the rest keep their deserialized values.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * An item's ratings under resultList; rating is a number as text, isLike "1" when liked.
 */
public class EvaluateList implements Serializable {
    private List<EvaluateBean> resultList;

    public List<EvaluateBean> getResultList() {
        return resultList;
    }

    public static class EvaluateBean {
        private String id;
        private String avatarPath;
        private String nickname;
        private String content;
        private String rating;
        private String likes;
        private String isLike;
        private String createdAt;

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

        public String getRating() {
            return rating;
        }

        public String getLikes() {
            return likes;
        }

        public String getIsLike() {
            return isLike;
        }

        /**
         * Both setters take text, so a count change must be formatted back into a string: for
         * example, parse "4", add one and store "5".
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
    }
}
