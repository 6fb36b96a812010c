/*
 * Holds one chat login, an id plus a username and password pair, with getters only, so all three
 * come from deserialization.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;

/**
 * The logged-in user's chat service account.
 */
public class ChatAccount implements Serializable {
    private String id;
    private String emUsername;
    private String emPasswd;

    public String getId() {
        return id;
    }

    public String getEmUsername() {
        return emUsername;
    }

    public String getEmPasswd() {
        return emPasswd;
    }
}
