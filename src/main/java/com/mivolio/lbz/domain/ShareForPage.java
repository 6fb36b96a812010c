package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Page of shares under shareList; the getter may return null.
 */
public class ShareForPage implements Serializable {
    private List<ShareEntity> shareList;

    public List<ShareEntity> getShareList() {
        return shareList;
    }
}
