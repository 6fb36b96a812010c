/*
 * Holds another user's profile as text fields, from names and school to counts and a follow flag.
 * There are no setters, so a follow change needs a freshly loaded copy rather than an edit.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;

/**
 * Another user's profile; isFollower is "1" when the logged-in user follows them.
 */
public class PersonalEntity implements Serializable {
    private String username;
    private String nickname;
    /**
     * This field is named avatar, not avatarPath as in the other beans; keep the name as it
     * stands.
     */
    private String avatar;
    private String gender;
    private String universityName;
    private String academy;
    private String individualSignature;
    /**
     * The follower and subscribe counts are text, so parse them before doing arithmetic.
     */
    private String followerCount;
    private String subscribeCount;
    private String isFollower;
    private String hxUsername;

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    public String getUniversityName() {
        return universityName;
    }

    public String getAcademy() {
        return academy;
    }

    public String getIndividualSignature() {
        return individualSignature;
    }

    public String getFollowerCount() {
        return followerCount;
    }

    public String getSubscribeCount() {
        return subscribeCount;
    }

    public String getIsFollower() {
        return isFollower;
    }

    public String getHxUsername() {
        return hxUsername;
    }
}
