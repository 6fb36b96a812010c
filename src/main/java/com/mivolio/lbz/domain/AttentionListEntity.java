/*
 * Holds a list of AttentionBean entries, each with a user's avatar path, counts, gender, id, item
 * number, nickname and share number. Every value is stored and returned exactly as given, with no
 * default and no conversion.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

public class AttentionListEntity implements Serializable{


    /**
     * May be null. getResultList returns the field itself, so callers must check for null before
     * iterating, and changes made to the returned list change this object's list.
     */
    private List<AttentionBean> resultList;

    public List<AttentionBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<AttentionBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * Counts such as collections, followerCount, itemNumber and shareNumber are strings, so a
     * missing value stays null rather than zero. UserInfoEntity's follower count getter behaves
     * differently and falls back to "0".
     */
    public static class AttentionBean {

        private String avatarPath;
        private String collections;
        private String followerCount;
        private String gender;
        private String id;
        private String itemNumber;
        private String nickname;
        private String shareNumber;

        public String getAvatarPath() {
            return avatarPath;
        }

        public void setAvatarPath(String avatarPath) {
            this.avatarPath = avatarPath;
        }

        public String getCollections() {
            return collections;
        }

        public void setCollections(String collections) {
            this.collections = collections;
        }

        public String getFollowerCount() {
            return followerCount;
        }

        public void setFollowerCount(String followerCount) {
            this.followerCount = followerCount;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItemNumber() {
            return itemNumber;
        }

        public void setItemNumber(String itemNumber) {
            this.itemNumber = itemNumber;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getShareNumber() {
            return shareNumber;
        }

        public void setShareNumber(String shareNumber) {
            this.shareNumber = shareNumber;
        }
    }
}
