/*
 * Holds the full list of universities, each with an id, a name and its city's name, all as text.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * All universities, each with the name of its city.
 */
public class UniversityList implements Serializable {
    private List<UniversityBean> universityList;

    public List<UniversityBean> getUniversityList() {
        return universityList;
    }

    public static class UniversityBean {
        private String id;
        private String name;
        /**
         * Only the city's name is kept, not a city id.
         */
        private String cityName;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
