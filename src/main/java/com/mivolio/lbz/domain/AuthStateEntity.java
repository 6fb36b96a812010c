/*
 * Carries one verification flag, isVerified, as a string that is public and also exposed through
 * accessors.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;

public class AuthStateEntity implements Serializable {
    public String isVerified;

    public String getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

}
