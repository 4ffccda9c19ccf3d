/*
 * Holds a record with three String values and a list of NameSnListDTO groups, each pairing an
 * agentName with snNum and a list of SN strings. All members are plain accessors, and lists are
 * stored and returned as the same reference, not copied.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class TerminalRecordUpDetailDTO extends BaseDTO {
    private String factNum;
    private String terminalType;
    private String time;
    /**
     * May be null when never set, so check before iterating.
     */
    private List<NameSnListDTO> nameSnList;

    public String getFactNum() {
        return factNum;
    }

    public void setFactNum(String factNum) {
        this.factNum = factNum;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<NameSnListDTO> getNameSnList() {
        return nameSnList;
    }

    public void setNameSnList(List<NameSnListDTO> nameSnList) {
        this.nameSnList = nameSnList;
    }

    public static class NameSnListDTO {
        private String agentName;
        /**
         * snNum is separate text, not derived from snList, so nothing keeps the two in step.
         */
        private String snNum;
        private List<String> snList;

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getSnNum() {
            return snNum;
        }

        public void setSnNum(String snNum) {
            this.snNum = snNum;
        }

        public List<String> getSnList() {
            return snList;
        }

        public void setSnList(List<String> snList) {
            this.snList = snList;
        }
    }
}
