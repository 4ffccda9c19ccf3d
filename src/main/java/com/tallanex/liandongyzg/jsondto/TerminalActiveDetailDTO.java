/*
 * Response listing terminal activation rows, each with a merchant name, an agent name, a serial
 * and an activation status, all strings. Unlike MyTerminalDTO.PosActivedDetailsListDTO, its rows
 * have mercName but no agentNumber or service.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class TerminalActiveDetailDTO extends BaseDTO {
    /**
     * Null until set; returned as the same list object.
     */
    private List<PosActivedDetailsListBean> posActivedDetailsList;

    public List<PosActivedDetailsListBean> getPosActivedDetailsList() {
        return posActivedDetailsList;
    }

    public void setPosActivedDetailsList(List<PosActivedDetailsListBean> posActivedDetailsList) {
        this.posActivedDetailsList = posActivedDetailsList;
    }

    public static class PosActivedDetailsListBean {
        private String mercName;
        private String agentName;
        private String posSN;
        /**
         * Status as text; compare it with equals, and expect null when the row had none.
         */
        private String activeStatus;

        public String getMercName() {
            return mercName;
        }

        public void setMercName(String mercName) {
            this.mercName = mercName;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getPosSN() {
            return posSN;
        }

        public void setPosSN(String posSN) {
            this.posSN = posSN;
        }

        public String getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(String activeStatus) {
            this.activeStatus = activeStatus;
        }
    }
}
