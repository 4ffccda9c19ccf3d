/*
 * Holds a distribution record response: a return code, a message and a list of
 * DistributionRecordListDTO entries, each with an id, a receiver, an operation count, an operation
 * time, a receiving agent number, a start and end serial and a POS type. There is no logic beyond
 * getters and setters.
 */
package com.tallanex.liandongyzg.jsondto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllocationRecordDTO {

    /**
     * A primitive int, so a missing code reads as 0.
     */
    private int retCode;
    private String retMessage;

    /**
     * Gson reads the key "distributionRecordList" into this field, so the Java name can change
     * freely but the annotation string must match the incoming key exactly.
     */
    @SerializedName("distributionRecordList")
    private List<DistributionRecordListDTO> distributionRecordListX;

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

    public List<DistributionRecordListDTO> getDistributionRecordListX() {
        return distributionRecordListX;
    }

    public void setDistributionRecordListX(List<DistributionRecordListDTO> distributionRecordListX) {
        this.distributionRecordListX = distributionRecordListX;
    }

    /**
     * Static, so entries can be created without an enclosing AllocationRecordDTO.
     */
    public static class DistributionRecordListDTO {
        /**
         * Primitive ints default to 0 when a value is absent, so 0 cannot be told apart from
         * missing.
         */
        private int id;
        private String receiver;
        private int numsTerminalOperation;
        private String timeOperation;

        private String agentNumberReceive;
        /**
         * Serials are strings, so leading zeros are kept; any range arithmetic between startSN and
         * endSN must parse them first.
         */
        private String startSN;
        private String endSN;
        private String posType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNumsTerminalOperation() {
            return numsTerminalOperation;
        }

        public void setNumsTerminalOperation(int numsTerminalOperation) {
            this.numsTerminalOperation = numsTerminalOperation;
        }

        public String getTimeOperation() {
            return timeOperation;
        }

        public void setTimeOperation(String timeOperation) {
            this.timeOperation = timeOperation;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getAgentNumberReceive() {
            return agentNumberReceive;
        }

        public void setAgentNumberReceive(String agentNumberReceive) {
            this.agentNumberReceive = agentNumberReceive;
        }

        public String getStartSN() {
            return startSN;
        }

        public void setStartSN(String startSN) {
            this.startSN = startSN;
        }

        public String getEndSN() {
            return endSN;
        }

        public void setEndSN(String endSN) {
            this.endSN = endSN;
        }

        public String getPosType() {
            return posType;
        }

        public void setPosType(String posType) {
            this.posType = posType;
        }
    }
}
