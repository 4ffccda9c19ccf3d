/*
 * Holds three month values, a timeScope string and a list of TransDetailListBean entries, each an
 * agentName, agentNo and his_trans_amount. Every field is a String or a list with plain accessors,
 * so no number is parsed and no total is computed here.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class TradeSearchDTO extends BaseDTO {
    /**
     * monthSum, creditMonthSum and debitMonthSum are set independently; nothing makes monthSum
     * equal the other two combined, so a caller needing that must check it after parsing.
     */
    private String monthSum;
    private String creditMonthSum;
    private String debitMonthSum;
    private String timeScope;
    private List<TransDetailListBean> transDetailList;

    public String getMonthSum() {
        return monthSum;
    }

    public void setMonthSum(String monthSum) {
        this.monthSum = monthSum;
    }

    public String getCreditMonthSum() {
        return creditMonthSum;
    }

    public void setCreditMonthSum(String creditMonthSum) {
        this.creditMonthSum = creditMonthSum;
    }

    public String getDebitMonthSum() {
        return debitMonthSum;
    }

    public void setDebitMonthSum(String debitMonthSum) {
        this.debitMonthSum = debitMonthSum;
    }

    public String getTimeScope() {
        return timeScope;
    }

    public void setTimeScope(String timeScope) {
        this.timeScope = timeScope;
    }

    public List<TransDetailListBean> getTransDetailList() {
        return transDetailList;
    }

    public void setTransDetailList(List<TransDetailListBean> transDetailList) {
        this.transDetailList = transDetailList;
    }

    public static class TransDetailListBean {
        private String agentName;
        private String agentNo;
        /**
         * The underscore is part of the field and accessor names, getHis_trans_amount and
         * setHis_trans_amount; renaming either changes the property name that name-based code
         * sees.
         */
        private String his_trans_amount;

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getAgentNo() {
            return agentNo;
        }

        public void setAgentNo(String agentNo) {
            this.agentNo = agentNo;
        }

        public String getHis_trans_amount() {
            return his_trans_amount;
        }

        public void setHis_trans_amount(String his_trans_amount) {
            this.his_trans_amount = his_trans_amount;
        }
    }
}
