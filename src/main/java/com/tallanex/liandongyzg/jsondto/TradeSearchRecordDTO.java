/*
 * Holds a monthSum and timeScope as text plus a list of MercTransDetailBean entries, each with
 * five String members. All members are plain accessors, so nothing is parsed, sorted or totalled
 * here, and entries stay in the order set.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class TradeSearchRecordDTO extends BaseDTO {
    /**
     * monthSum is not derived from mercTransDetail, so the two can differ; summing entries needs
     * parsing each value.
     */
    private String monthSum;
    private String timeScope;
    private List<MercTransDetailBean> mercTransDetail;

    public String getMonthSum() {
        return monthSum;
    }

    public void setMonthSum(String monthSum) {
        this.monthSum = monthSum;
    }

    public String getTimeScope() {
        return timeScope;
    }

    public void setTimeScope(String timeScope) {
        this.timeScope = timeScope;
    }

    public List<MercTransDetailBean> getMercTransDetail() {
        return mercTransDetail;
    }

    public void setMercTransDetail(List<MercTransDetailBean> mercTransDetail) {
        this.mercTransDetail = mercTransDetail;
    }

    /**
     * key, value, date, name and orderNo are independent Strings; date is not parsed and orderNo
     * is not checked for uniqueness.
     */
    public static class MercTransDetailBean {
        private String key;
        private String value;
        private String date;
        private String name;
        private String orderNo;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
