/*
 * Response that pairs a period label with terminal counts and a per-terminal activation list.
 * ctirdDirect holds four counts kept as strings, and posActivedDetailsList holds one row per
 * terminal with its agent, serial, status and service. The two parts are set independently, and
 * nothing here checks that the counts match the list's length. Every value is text, so callers
 * parse numbers themselves and treat a missing field as null.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class MyTerminalDTO extends BaseDTO {
    /**
     * Text of the period the figures cover, stored as received.
     */
    private String timeScope;
    /**
     * Null when no counts block was set; read its fields only after a null check.
     */
    private CtirdDirectDTO ctirdDirect;
    /**
     * Rows keep the order the setter received them in; the getter returns the same list, not a
     * copy.
     */
    private List<PosActivedDetailsListDTO> posActivedDetailsList;

    public String getTimeScope() {
        return timeScope;
    }

    public void setTimeScope(String timeScope) {
        this.timeScope = timeScope;
    }

    public CtirdDirectDTO getCtirdDirect() {
        return ctirdDirect;
    }

    public void setCtirdDirect(CtirdDirectDTO ctirdDirect) {
        this.ctirdDirect = ctirdDirect;
    }

    public List<PosActivedDetailsListDTO> getPosActivedDetailsList() {
        return posActivedDetailsList;
    }

    public void setPosActivedDetailsList(List<PosActivedDetailsListDTO> posActivedDetailsList) {
        this.posActivedDetailsList = posActivedDetailsList;
    }

    /**
     * Terminal totals kept as strings: a value such as "12" must be parsed before arithmetic, and
     * an unset field is null rather than zero.
     */
    public static class CtirdDirectDTO {
        private String terminalNums;
        private String bindedNums;
        private String unbindedNums;
        private String activedNums;

        public String getTerminalNums() {
            return terminalNums;
        }

        public void setTerminalNums(String terminalNums) {
            this.terminalNums = terminalNums;
        }

        public String getBindedNums() {
            return bindedNums;
        }

        public void setBindedNums(String bindedNums) {
            this.bindedNums = bindedNums;
        }

        public String getUnbindedNums() {
            return unbindedNums;
        }

        public void setUnbindedNums(String unbindedNums) {
            this.unbindedNums = unbindedNums;
        }

        public String getActivedNums() {
            return activedNums;
        }

        public void setActivedNums(String activedNums) {
            this.activedNums = activedNums;
        }
    }

    /**
     * One terminal row; posSN and activeStatus are free text, so any status values are compared as
     * strings.
     */
    public static class PosActivedDetailsListDTO {
        private String agentName;
        private String agentNumber;
        private String posSN;
        private String activeStatus;
        private String service;

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getAgentNumber() {
            return agentNumber;
        }

        public void setAgentNumber(String agentNumber) {
            this.agentNumber = agentNumber;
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

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }
    }
}
