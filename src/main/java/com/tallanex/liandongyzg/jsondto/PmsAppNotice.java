/*
 * Serializable holder for a single picture URL string, null until set.
 */
package com.tallanex.liandongyzg.jsondto;

import java.io.Serializable;

public class PmsAppNotice implements Serializable {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
