/*
 * Holds one list of SearchEntity results in itemList; getItemList returns null until a list is
 * set.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索
 */
public class SearchForPage implements Serializable {


    private List<SearchEntity> itemList;

    public List<SearchEntity> getItemList() {
        return itemList;
    }

    public void setItemList(List<SearchEntity> itemList) {
        this.itemList = itemList;
    }


}
