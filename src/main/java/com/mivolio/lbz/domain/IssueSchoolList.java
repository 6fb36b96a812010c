/*
 * Holds a list of universities, each a display name paired with its id, and none of it can be
 * changed after deserialization.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Universities of one city, each a name with its id.
 */
public class IssueSchoolList implements Serializable {
    /**
     * Stays null until deserialization assigns it, so check before iterating.
     */
    private List<SchoolBean> resultList;

    public List<SchoolBean> getResultList() {
        return resultList;
    }

    public static class SchoolBean {
        private String university;
        private String universityId;

        public String getUniversity() {
            return university;
        }

        public String getUniversityId() {
            return universityId;
        }
    }
}
