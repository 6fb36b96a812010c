/*
 * Holds a list of activities, each only a title, a text status and a boolean end flag, all set by
 * deserialization.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 我的活动 page. status "0" in review, "1" refused, "2" published; end is true once over.
 */
public class MeActivityForPage implements Serializable {
    private List<ActivityBean> activityList;

    public List<ActivityBean> getActivityList() {
        return activityList;
    }

    public static class ActivityBean {
        private String title;
        private String status;
        /**
         * end is a primitive, so it reads false when the source omits it.
         */
        private boolean end;

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public boolean isEnd() {
            return end;
        }
    }
}
