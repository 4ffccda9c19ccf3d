/*
 * Holds a summed amount, a list of per-payout rows and a list of key/value pairs under BaseDTO,
 * all as strings. Each DrawingBean row records one payout: its type, its amount before and after
 * the fee, its times, the bank name and tail, the pay type, the order number and a status.
 * ProfitTypeListBean is a plain key/value pair. Nothing here parses or checks values, so a caller
 * that compares or sums amounts must parse them first, and any field may be null if it was never
 * set.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class CrashDetailsDTO extends BaseDTO {
    /**
     * A string, not a number: "12.50" and "12.5" are unequal as text though equal in value.
     */
    private String amountSum;
    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    private List<DrawingBean> drawing;
    private List<ProfitTypeListBean> profitTypeList;

    public String getAmountSum() {
        return amountSum;
    }

    public void setAmountSum(String amountSum) {
        this.amountSum = amountSum;
    }

    public List<DrawingBean> getDrawing() {
        return drawing;
    }

    public void setDrawing(List<DrawingBean> drawing) {
        this.drawing = drawing;
    }

    public List<ProfitTypeListBean> getProfitTypeList() {
        return profitTypeList;
    }

    public void setProfitTypeList(List<ProfitTypeListBean> profitTypeList) {
        this.profitTypeList = profitTypeList;
    }

    /**
     * Static nested, so an instance can be created without an outer CrashDetailsDTO.
     */
    public static class DrawingBean {
        private String type;
        private String amount;
        private String time;
        private String profitDate;
        private String bankName;
        private String tail;
        private String paytime;
        private String payType;
        private String orderNum;
        /**
         * fee, amount and factAmount are three separate strings; nothing here keeps factAmount
         * equal to amount minus fee.
         */
        private String fee;
        private String factAmount;
        /**
         * Free text; no set of allowed values is enforced here.
         */
        private String status;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getProfitDate() {
            return profitDate;
        }

        public void setProfitDate(String profitDate) {
            this.profitDate = profitDate;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getTail() {
            return tail;
        }

        public void setTail(String tail) {
            this.tail = tail;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getFactAmount() {
            return factAmount;
        }

        public void setFactAmount(String factAmount) {
            this.factAmount = factAmount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Generic key/value pair; neither side is checked, and duplicate keys in the list stay as
     * separate entries.
     */
    public static class ProfitTypeListBean {
        private String key;
        private String value;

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
    }
}
