/*
 * Holds one page of GoodsEntity items in itemList; the getter returns null if no list was set.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

public class GoodsForPage implements Serializable {


    private List<GoodsEntity> itemList;

    public List<GoodsEntity> getItemList() {
        return itemList;
    }

    public void setItemList(List<GoodsEntity> itemList) {
        this.itemList = itemList;
    }

}
