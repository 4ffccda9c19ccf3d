/*
 * Response adding one picture URL string to the members BaseDTO declares.
 */
package com.tallanex.liandongyzg.jsondto;

public class PmsStartUpAdResponse extends BaseDTO {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
