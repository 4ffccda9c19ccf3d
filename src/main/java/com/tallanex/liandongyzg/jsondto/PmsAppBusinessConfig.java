/*
 * Describes one app function switch: a code, a name, a status, an image URL and two extra text
 * slots. It implements Serializable with only String fields, so an instance can be written with
 * standard Java serialization. No serialVersionUID is declared, so the JVM computes one from the
 * class shape, and adding or removing fields changes it.
 */
package com.tallanex.liandongyzg.jsondto;

import java.io.Serializable;

/**
 * "1" when the function is open.
 */
public class PmsAppBusinessConfig implements Serializable {
    private String businesscode;
    /**
     * Compared as a string, not a number or boolean; null when none was set.
     */
    private String status;
    /**
     * extends1 and extends2 are untyped extra slots whose meaning is decided by whatever reads
     * them.
     */
    private String extends1;
    private String businessname;
    private String extends2;
    private String imageurl;

    public String getBusinesscode() {
        return businesscode;
    }

    public void setBusinesscode(String businesscode) {
        this.businesscode = businesscode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExtends1() {
        return extends1;
    }

    public void setExtends1(String extends1) {
        this.extends1 = extends1;
    }

    public String getBusinessname() {
        return businessname;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
    }

    public String getExtends2() {
        return extends2;
    }

    public void setExtends2(String extends2) {
        this.extends2 = extends2;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
