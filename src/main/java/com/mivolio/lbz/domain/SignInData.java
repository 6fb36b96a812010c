package com.mivolio.lbz.domain;

import java.io.Serializable;

/**
 * Login answer: the key that makes up the token, the user's id and mobile.
 */
public class SignInData implements Serializable {
    private String key;
    private String mobile;
    private long userId;

    public String getKey() {
        return key;
    }

    public String getMobile() {
        return mobile;
    }

    public long getUserId() {
        return userId;
    }
}
