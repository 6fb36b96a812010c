package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Home banners. A unit opens its activity when activityId is set, else its link.
 */
public class BannerEntity implements Serializable {
    private List<BannerUnit> bannerList;

    public List<BannerUnit> getBannerList() {
        return bannerList;
    }

    /**
     * Serializable because it is handed to BannerDetailActvity as an intent extra.
     */
    public static class BannerUnit implements Serializable {
        private String activityId;
        private String link;
        private String name;
        private String image;

        public String getActivityId() {
            return activityId;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
