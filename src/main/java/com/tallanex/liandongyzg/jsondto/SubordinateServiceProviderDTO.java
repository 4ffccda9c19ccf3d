/*
 * Response listing subordinate agents, each row with an agent number, name and mobile as strings.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class SubordinateServiceProviderDTO extends BaseDTO {
    /**
     * Null until set; returned as the same list object.
     */
    private List<SubAgentListBean> subAgentList;

    public List<SubAgentListBean> getSubAgentList() {
        return subAgentList;
    }

    public void setSubAgentList(List<SubAgentListBean> subAgentList) {
        this.subAgentList = subAgentList;
    }

    /**
     * Matches ServiceProviderDTO.AgentBaseInfoModel field for field but is a separate type, so
     * code handling both must copy values across.
     */
    public static class SubAgentListBean {
        private String agentNumber;
        private String agentName;
        private String agentMobile;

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

        public String getAgentMobile() {
            return agentMobile;
        }

        public void setAgentMobile(String agentMobile) {
            this.agentMobile = agentMobile;
        }
    }
}
