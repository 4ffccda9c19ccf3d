/*
 * Reply holding the agent's stored corporation name and ID number, nested under pmsAgentInfo
 * beside BaseDTO's code and message.
 */
package com.tallanex.liandongyzg.jsondto;

public class AuthenticationBeforeInfoDTO extends BaseDTO {
    /**
     * Stays null unless set, so read the nested fields behind a null check.
     */
    private PmsAgentInfo pmsAgentInfo;

    public PmsAgentInfo getPmsAgentInfo() {
        return pmsAgentInfo;
    }

    public void setPmsAgentInfo(PmsAgentInfo pmsAgentInfo) {
        this.pmsAgentInfo = pmsAgentInfo;
    }

    /**
     * Static, so it can be created without an AuthenticationBeforeInfoDTO instance.
     */
    public static class PmsAgentInfo {
        private String corporationName;
        private String corporationIdenNumber;

        public String getCorporationName() {
            return corporationName;
        }

        public void setCorporationName(String corporationName) {
            this.corporationName = corporationName;
        }

        public String getCorporationIdenNumber() {
            return corporationIdenNumber;
        }

        public void setCorporationIdenNumber(String corporationIdenNumber) {
            this.corporationIdenNumber = corporationIdenNumber;
        }
    }
}
