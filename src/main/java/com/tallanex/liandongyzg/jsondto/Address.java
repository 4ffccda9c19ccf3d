/*
 * One shipping address, Serializable so it can be put into an Intent or Bundle. All fields are
 * Strings, including id and status.
 */
package com.tallanex.liandongyzg.jsondto;

import java.io.Serializable;

/**
 * "1" marks the default address, "0" any other.
 */
public class Address implements Serializable {
    /**
     * id is kept as text, so compare it with equals, not ==.
     */
    private String id;
    private String name;
    private String mobile;
    private String city;
    private String address;
    /**
     * Held as a String, so checks go through equals, e.g. "1".equals(status).
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
