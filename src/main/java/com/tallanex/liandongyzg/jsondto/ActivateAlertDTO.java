/*
 * Holds an alert response: a numeric return code, a message, a total quantity and a list of
 * GeneralModelListDTO entries. The types have only fields with getters and setters, and no
 * validation or conversion, so every check on content falls to the code that reads them. Nothing
 * here maps keys explicitly, so the field names themselves are what a name-based mapper matches.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class ActivateAlertDTO {

    /**
     * A primitive int, so an absent value reads as 0 rather than null, unlike the Integer return
     * code in ActivationDTO.
     */
    private int retCode;
    private String retMessage;
    /**
     * Kept as a String, so callers must parse it before doing arithmetic and handle null or
     * non-numeric text themselves.
     */
    private String totalQuantity;
    /**
     * Stays null until set, so callers should check before iterating.
     */
    private List<GeneralModelListDTO> generalModelList;

    public List<GeneralModelListDTO> getGeneralModelList() {
        return generalModelList;
    }

    public void setGeneralModelList(List<GeneralModelListDTO> generalModelList) {
        this.generalModelList = generalModelList;
    }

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

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    /**
     * Declared static, so instances can be created without an enclosing ActivateAlertDTO, which
     * reflection-based creation of nested entries needs.
     */
    public static class GeneralModelListDTO {

        /**
         * All fields are Strings, including amounts, days and times, so no numeric or date parsing
         * happens in this class.
         */
        private String agentNumber;
        private String cutOffTime;
        private String maxValue;
        private String merchantcode;
        private String posType;
        private String returnDay;
        /**
         * Each raw field such as returnDay has a matching Desc field kept alongside it; the class
         * does not link or derive one from the other.
         */
        private String returnDayDesc;
        private String returnTime;
        private String returnTimeDesc;
        private String serialno;
        private String title;
        private String transamt;
        private String transamtDesc;
        /**
         * The only field without a counterpart; it is stored and returned exactly as set.
         */
        private String descriptionStr;

        public String getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(String maxValue) {
            this.maxValue = maxValue;
        }

        public String getReturnTimeDesc() {
            return returnTimeDesc;
        }

        public void setReturnTimeDesc(String returnTimeDesc) {
            this.returnTimeDesc = returnTimeDesc;
        }

        public String getReturnDayDesc() {
            return returnDayDesc;
        }

        public void setReturnDayDesc(String returnDayDesc) {
            this.returnDayDesc = returnDayDesc;
        }

        public String getTransamtDesc() {
            return transamtDesc;
        }

        public void setTransamtDesc(String transamtDesc) {
            this.transamtDesc = transamtDesc;
        }

        public String getAgentNumber() {
            return agentNumber;
        }

        public void setAgentNumber(String agentNumber) {
            this.agentNumber = agentNumber;
        }

        public String getPosType() {
            return posType;
        }

        public void setPosType(String posType) {
            this.posType = posType;
        }

        public String getSerialno() {
            return serialno;
        }

        public void setSerialno(String serialno) {
            this.serialno = serialno;
        }

        public String getTransamt() {
            return transamt;
        }

        public void setTransamt(String transamt) {
            this.transamt = transamt;
        }

        public String getCutOffTime() {
            return cutOffTime;
        }

        public void setCutOffTime(String cutOffTime) {
            this.cutOffTime = cutOffTime;
        }

        public String getReturnDay() {
            return returnDay;
        }

        public void setReturnDay(String returnDay) {
            this.returnDay = returnDay;
        }

        public String getReturnTime() {
            return returnTime;
        }

        public void setReturnTime(String returnTime) {
            this.returnTime = returnTime;
        }

        public String getDescriptionStr() {
            return descriptionStr;
        }

        public void setDescriptionStr(String descriptionStr) {
            this.descriptionStr = descriptionStr;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMerchantcode() {
            return merchantcode;
        }

        public void setMerchantcode(String merchantcode) {
            this.merchantcode = merchantcode;
        }
    }
}
