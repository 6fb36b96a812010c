package com.mivolio.lbz.domain;

import java.io.Serializable;

/**
 * One search hit; id is the item id.
 */
public class SearchEntity implements Serializable {
    private String id;
    private String title;
    private String description;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
