/*
 * Holds the top section of a customer detail response: a picture URL, a list of key/value entries
 * and a retCode/retMessage pair, all exposed through getters only.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

/**
 * 顶部
 */
public class CustomerDetailTopDTO {

    /**
     * This is a primitive int, so it reads 0 when never set.
     */
    private int retCode;
    private String retMessage;
    private String picUrl;
    private List<DataBean> data;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public static class DataBean {

        private String value;
        private String key;

        public String getValue() {
            return value;
        }

        public String getKey() {
            return key;
        }
    }
}
