/*
 * Describes one conversation entry: a message text, the peer's chat username, two timestamps held
 * as longs, and a small peer record with id, nickname and avatar path.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;

/**
 * One conversation of the chat list; createdAt and updatedAt are epoch milliseconds, 0 when unset.
 */
public class ListChatEntity implements Serializable {
    private String msg;
    private String toEmUsername;
    /**
     * Unlike ChatRecordForPage.ListBean.created, these are numeric longs, so no parsing is needed
     * and updatedAt values can be compared directly when sorting.
     */
    private long createdAt;
    private long updatedAt;
    private ToBean to;

    public String getMsg() {
        return msg;
    }

    public String getToEmUsername() {
        return toEmUsername;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public ToBean getTo() {
        return to;
    }

    public static class ToBean {
        private String id;
        private String nickname;
        private String avatarPath;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatarPath() {
            return avatarPath;
        }
    }
}
