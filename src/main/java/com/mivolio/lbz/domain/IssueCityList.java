/*
 * Holds a list of CityBean entries, each pairing a child region name with its region code. The
 * list and both strings are returned exactly as set, null included.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

public class IssueCityList implements Serializable {


    private List<CityBean> resultList;

    public List<CityBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<CityBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * The name and the code are separate fields, so keeping them matched is up to whoever fills
     * the bean.
     */
    public static class CityBean {

        private String childrenRegion;
        private String childrenRegionCode;

        public String getChildrenRegion() {
            return childrenRegion;
        }

        public void setChildrenRegion(String childrenRegion) {
            this.childrenRegion = childrenRegion;
        }

        public String getChildrenRegionCode() {
            return childrenRegionCode;
        }

        public void setChildrenRegionCode(String childrenRegionCode) {
            this.childrenRegionCode = childrenRegionCode;
        }
    }
}
