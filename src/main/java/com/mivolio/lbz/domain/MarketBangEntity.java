package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 销量榜 from /v1/redList asked with salesTime: users best first, count is the sales.
 */
public class MarketBangEntity implements Serializable {
    private List<BangBean> resultList;

    public List<BangBean> getResultList() {
        return resultList;
    }

    public static class BangBean {
        private String userId;
        private String nickname;
        private String avatarPath;
        private String count;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatarPath() {
            return avatarPath;
        }

        public String getCount() {
            return count;
        }
    }
}
