package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * The user's own services that a share can be related to.
 */
public class RelateServiceList implements Serializable {
    private List<RelateBean> itemList;

    public List<RelateBean> getItemList() {
        return itemList;
    }

    public static class RelateBean {
        private String itemId;
        private String title;

        public String getItemId() {
            return itemId;
        }

        public String getTitle() {
            return title;
        }
    }
}
