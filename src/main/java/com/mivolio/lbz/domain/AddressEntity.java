/*
 * Plain serializable holder for one address, every field a String with a getter and setter, so it
 * can travel as an intent extra through IntentHelper's Serializable put.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;

/**
 * 收货地址: province, city and district hold region codes, isDefault is "1" for the default one.
 * id stays empty for an address that is not saved yet.
 */
public class AddressEntity implements Serializable {
    private String id;
    private String province;
    private String city;
    private String district;
    private String name;
    /**
     * Kept as text, so the number stays as typed.
     */
    private String phone;
    private String address;
    /**
     * Kept as text, so any leading zeros survive.
     */
    private String postalCode;
    /**
     * A string flag, so callers compare it with "1" rather than read a boolean.
     */
    private String isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
