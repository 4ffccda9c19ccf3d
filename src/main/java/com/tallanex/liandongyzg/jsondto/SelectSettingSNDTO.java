/*
 * Response for a terminal-settings lookup by serial number. It carries a result code, message, a
 * terminal count string and a list of per-terminal entries with rates, fees, serial number,
 * service and terminal mode. The count is kept separately from the list, and nothing here checks
 * that terminalNums matches pmsPosInfoList's size. Getters return the stored references directly.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class SelectSettingSNDTO {

    /**
     * A primitive int, so a missing code reads as 0.
     */
    private int retCode;
    private String retMessage;
    private String terminalNums;

    private List<PmsPosInfoListBean> pmsPosInfoList;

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

    public String getTerminalNums() {
        return terminalNums;
    }

    public void setTerminalNums(String terminalNums) {
        this.terminalNums = terminalNums;
    }

    public List<PmsPosInfoListBean> getPmsPosInfoList() {
        return pmsPosInfoList;
    }

    public void setPmsPosInfoList(List<PmsPosInfoListBean> pmsPosInfoList) {
        this.pmsPosInfoList = pmsPosInfoList;
    }

    /**
     * One entry per terminal. Rates and fees are unparsed strings. Some fields have only a getter,
     * so those can be set only by field-level binding.
     */
    public static class PmsPosInfoListBean {
        private String creditRate;
        private String scanRate;
        private String addFee;
        private String dataFee;
        private String sn;
        private String agentservice;
        private String terminalMode;
        private String discountRate;

        public String getDiscountRate() {
            return discountRate;
        }

        public void setDiscountRate(String discountRate) {
            this.discountRate = discountRate;
        }

        /**
         * discountaddFee is declared further down. Declaration order does not matter in Java, so
         * these accessors compile regardless of where the field sits.
         */
        public String getDiscountaddFee() {
            return discountaddFee;
        }

        public void setDiscountaddFee(String discountaddFee) {
            this.discountaddFee = discountaddFee;
        }

        private String discountaddFee;

        /**
         * addFee has a getter but no setter. In code it can only be read, and it is filled only
         * when a mapper writes the field directly.
         */
        public String getAddFee() {
            return addFee;
        }
        /**
         * getSn and getSN return the same field, but only setSN writes it. A mapper that derives
         * properties from accessors may see two names for one value.
         */
        public String getSn() {
            return sn;
        }

        public String getSN() {
            return sn;
        }
        public void setSN(String sn) {
            this.sn = sn;
        }

        public String getTerminalMode() {
            return terminalMode;
        }

        public void setTerminalMode(String terminalMode) {
            this.terminalMode = terminalMode;
        }

        public String getScanRate() {
            return scanRate;
        }

        public void setScanRate(String scanRate) {
            this.scanRate = scanRate;
        }

        public String getCreditRate() {
            return creditRate;
        }

        public void setCreditRate(String creditRate) {
            this.creditRate = creditRate;
        }

        public String getDataFee() {
            return dataFee;
        }

        public void setDataFee(String dataFee) {
            this.dataFee = dataFee;
        }

        public String getAgentservice() {
            return agentservice;
        }

        public void setAgentservice(String agentservice) {
            this.agentservice = agentservice;
        }
    }
}
