/*
 * Holds a merchant's trade information response: a title, a list of transaction details, a list of
 * key/value data entries, and retCode/retMessage. Each transaction detail has a date, a key and a
 * value. Only transTitle has a setter; the other fields are exposed through getters alone.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

/**
 * 特约商户交易信息
 */
public class CustomerTradeInfoDTo {

    private int retCode;
    private String transTitle;
    private List<TransDetailBean> transDetail;
    private String retMessage;
    private List<DataBean> data;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public String getTransTitle() {
        return transTitle;
    }

    /**
     * This is the one writable field, so a caller can replace the title after the rest has been
     * filled in. The lists and the return code have no such path.
     */
    public void setTransTitle(String transTitle) {
        this.transTitle = transTitle;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<TransDetailBean> getTransDetail() {
        return transDetail;
    }

    public static class TransDetailBean {

        private String date;
        private String value;
        private String key;

        public String getValue() {
            return value;
        }

        public String getDate() {
            return date;
        }

        public String getKey() {
            return key;
        }
    }

    public static class DataBean {

        private String value;
        private String key;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
