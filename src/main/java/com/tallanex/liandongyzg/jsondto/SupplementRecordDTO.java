/*
 * Response listing supplement records. It has a result code, a message and a list of rows whose
 * fields are in upper snake case, matching their keys exactly under field-based binding. Each row
 * records data and supply status, create and verify times, pay type, image url, installment detail
 * and term ids, deduction money and profit type. Getters and setters just read and write the
 * fields.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class SupplementRecordDTO {

    /**
     * A primitive int, so a missing code reads as 0.
     */
    private int retCode;
    private String retMessage;

    private List<DatalistBean> datalist;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * A static nested row type, so a mapper can build list elements on its own. The setters take
     * camelCase parameters but write the upper-case fields.
     */
    public static class DatalistBean {
        private String DATA_STATUS;
        private String CREATE_TIME;
        private String PAY_TYPE;
        private String VERIFY_TIME;
        /**
         * The ids and DEDUCTION_MONEY are primitives, so an absent value reads as 0,
         * indistinguishable from a real zero.
         */
        private int ID;
        private String SUPPLY_STATUS;
        private String IMAGE_URL;
        /**
         * A long, unlike the other ids, so it can hold values beyond int's range of about 2.1
         * billion.
         */
        private long INSTALLMENT_DETAIL_ID;
        private int INSTALLMENT_TE_ID;

        public String getDATA_STATUS() {
            return DATA_STATUS;
        }

        public void setDATA_STATUS(String dataStatus) {
            DATA_STATUS = dataStatus;
        }

        public long getINSTALLMENT_DETAIL_ID() {
            return INSTALLMENT_DETAIL_ID;
        }

        public void setINSTALLMENT_DETAIL_ID(long installmentDetailId) {
            INSTALLMENT_DETAIL_ID = installmentDetailId;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String createTime) {
            CREATE_TIME = createTime;
        }

        public String getPAY_TYPE() {
            return PAY_TYPE;
        }

        public void setPAY_TYPE(String payType) {
            PAY_TYPE = payType;
        }

        public String getVERIFY_TIME() {
            return VERIFY_TIME;
        }

        public void setVERIFY_TIME(String verifyTime) {
            VERIFY_TIME = verifyTime;
        }

        public int getID() {
            return ID;
        }

        public void setID(int id) {
            ID = id;
        }

        public String getSUPPLY_STATUS() {
            return SUPPLY_STATUS;
        }

        public void setSUPPLY_STATUS(String supplyStatus) {
            SUPPLY_STATUS = supplyStatus;
        }

        public String getIMAGE_URL() {
            return IMAGE_URL;
        }

        public void setIMAGE_URL(String imageUrl) {
            IMAGE_URL = imageUrl;
        }

        public int getINSTALLMENT_TE_ID() {
            return INSTALLMENT_TE_ID;
        }

        public void setINSTALLMENT_TE_ID(int installmentTeId) {
            INSTALLMENT_TE_ID = installmentTeId;
        }

        public int getDEDUCTION_MONEY() {
            return DEDUCTION_MONEY;
        }

        public void setDEDUCTION_MONEY(int deductionMoney) {
            DEDUCTION_MONEY = deductionMoney;

        }

        public String getPROFIT_TYPE() {
            return PROFIT_TYPE;
        }

        public void setPROFIT_TYPE(String profitType) {
            PROFIT_TYPE = profitType;
        }

        /**
         * Declared after its accessors. Java allows this, and the position has no effect on
         * behaviour.
         */
        private int DEDUCTION_MONEY;
        private String PROFIT_TYPE;
    }
}
