/*
 * Response for terminal statistics under a service agent: total, bound and unbound counts,
 * activated counts for all time and for the current period, the time scope, and a per-agent
 * breakdown list. Two fields carry Gson @SerializedName, so their JSON keys differ from the Java
 * names. The rest map by exact field name. Counts stay strings, so callers parse them.
 */
package com.tallanex.liandongyzg.jsondto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceTerminalDTO {

    private int retCode;
    private String retMessage;
    private String terminalNums;
    private String bindedNums;
    private String unbindedNums;
    /**
     * Gson reads and writes this field under the key "ActivedNums". The lowercase key
     * "activedNums" would be ignored, because no alternate name is given.
     */
    @SerializedName("ActivedNums")
    private String activedNums;
    /**
     * Likewise, the JSON key must be exactly "CurrentACTIVEDNUMS". Without the annotation, Gson
     * would match the field name, which starts lowercase.
     */
    @SerializedName("CurrentACTIVEDNUMS")
    private String currentACTIVEDNUMS;
    private String timeScope;

    /**
     * A list of per-agent rows. Their terminalNums is a per-agent count, separate from the
     * top-level terminalNums total.
     */
    private List<AgentActiveDetailsDTO> agentActiveDetails;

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

    public String getCurrentACTIVEDNUMS() {
        return currentACTIVEDNUMS;
    }

    public void setCurrentACTIVEDNUMS(String currentACTIVEDNUMS) {
        this.currentACTIVEDNUMS = currentACTIVEDNUMS;
    }

    public String getActivedNums() {
        return activedNums;
    }

    public void setActivedNums(String activedNums) {
        this.activedNums = activedNums;
    }

    public List<AgentActiveDetailsDTO> getAgentActiveDetails() {
        return agentActiveDetails;
    }

    public void setAgentActiveDetails(List<AgentActiveDetailsDTO> agentActiveDetails) {
        this.agentActiveDetails = agentActiveDetails;
    }

    public String getTimeScope() {
        return timeScope;
    }

    public void setTimeScope(String timeScope) {
        this.timeScope = timeScope;
    }

    /**
     * A static nested row type with the agent number, agent name and that agent's terminal count,
     * so Gson can instantiate each list element on its own.
     */
    public static class AgentActiveDetailsDTO {
        private String agentNumber;
        private String agentName;
        private String terminalNums;

        public String getAgentNumber() {
            return agentNumber;
        }

        public void setAgentNumber(String agentNumber) {
            this.agentNumber = agentNumber;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getTerminalNums() {
            return terminalNums;
        }

        public void setTerminalNums(String terminalNums) {
            this.terminalNums = terminalNums;
        }
    }
}
