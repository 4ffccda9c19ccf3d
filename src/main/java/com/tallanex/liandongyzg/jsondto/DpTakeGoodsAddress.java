/*
 * Stores a delivery address record: an id, a contact name and mobile, an address, a payment
 * mobile, two Short flags, a creation time and two extra string slots. Every String setter trims
 * leading and trailing whitespace and keeps null as null, so getters return trimmed values. The id
 * and the Short fields are stored as given.
 */
package com.tallanex.liandongyzg.jsondto;

import java.math.BigDecimal;

public class DpTakeGoodsAddress {
    /**
     * The id is a BigDecimal, so compare ids with compareTo rather than equals when scale may
     * differ; for example, 1 and 1.0 are not equal under equals.
     */
    private BigDecimal id;

    private String mobile;

    private String name;

    private String address;

    private String paymentMobile;

    /**
     * This is a boxed Short, so it can be null, and unboxing a null into a short throws
     * NullPointerException.
     */
    private Short whetherRecently;

    private Short status;

    private String createTime;

    private String extends1;

    private String extends2;

    public BigDecimal getId() {
        return id;
    }

    public void setId(BigDecimal id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        // For example, " 12345 " is stored as "12345". Input made only of spaces becomes an empty
        // string, not null.
        this.mobile = mobile == null ? null : mobile.trim();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address == null ? null : address.trim();
    }

    public String getPaymentMobile() {
        return paymentMobile;
    }

    public void setPaymentMobile(String paymentMobile) {
        this.paymentMobile = paymentMobile == null ? null : paymentMobile.trim();
    }

    public Short getWhetherRecently() {
        return whetherRecently;
    }

    public void setWhetherRecently(Short whetherRecently) {
        this.whetherRecently = whetherRecently;
    }

    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? null : createTime.trim();
    }

    public String getExtends1() {
        return extends1;
    }

    public void setExtends1(String extends1) {
        this.extends1 = extends1 == null ? null : extends1.trim();
    }

    public String getExtends2() {
        return extends2;
    }

    public void setExtends2(String extends2) {
        this.extends2 = extends2 == null ? null : extends2.trim();
    }
}
