package com.mivolio.lbz.domain;

import java.io.Serializable;

/**
 * 发布结果: the id of the item just issued.
 */
public class IssueReturnEntity implements Serializable {
    private String itemId;

    public String getItemId() {
        return itemId;
    }
}
