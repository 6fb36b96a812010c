package com.mivolio.lbz.domain;

import java.io.Serializable;

/**
 * WeChat login answer; userId is a number as text.
 */
public class WXLoginBean implements Serializable {
    private String key;
    private String userId;

    public String getKey() {
        return key;
    }

    public String getUserId() {
        return userId;
    }
}
