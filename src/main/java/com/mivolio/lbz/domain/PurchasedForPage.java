/*
 * Holds the purchased list as PurchasedEntity items; unlike GoodsForPage and SearchForPage, it
 * does not implement Serializable.
 */
package com.mivolio.lbz.domain;

import java.util.List;

public class PurchasedForPage {
    private List<PurchasedEntity> purchasedList;

    public List<PurchasedEntity> getPurchasedList() {
        return purchasedList;
    }

    public void setPurchasedList(List<PurchasedEntity> purchasedList) {
        this.purchasedList = purchasedList;
    }
}
