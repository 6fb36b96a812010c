/*
 * Holds one goods listing row: its id, owner id, title, price with unit, counters, university,
 * voice clip fields, a small owner record and picture paths. Every value is text, and all of it is
 * set only by deserialization.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * One goods row of the home lists.
 */
public class GoodsEntity implements Serializable {
    private String id;
    /**
     * The owner's id sits here on the row, while user carries only nickname, avatar and gender, so
     * read the id from this field.
     */
    private String userId;
    private String title;
    /**
     * price and unit are kept apart as text; nothing here joins, formats or parses them.
     */
    private String price;
    private String unit;
    private String pageViews;
    private String comments;
    private String issueUniversity;
    private String audioPath;
    private String audioLength;
    private UserBean user;
    private List<ItemPicListBean> itemPicList;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getPageViews() {
        return pageViews;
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

    public List<ItemPicListBean> getItemPicList() {
        return itemPicList;
    }

    /**
     * Unlike GoodsDetailEntity.UserBean, this one has no id and no setters, and it is not
     * Serializable on its own.
     */
    public static class UserBean {
        private String nickName;
        private String avatarPath;
        private String gender;

        public String getNickName() {
            return nickName;
        }

        public String getAvatarPath() {
            return avatarPath;
        }

        public String getGender() {
            return gender;
        }
    }

    public static class ItemPicListBean {
        private String picPath;

        public String getPicPath() {
            return picPath;
        }
    }
}
