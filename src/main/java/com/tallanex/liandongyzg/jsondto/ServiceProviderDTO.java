/*
 * Response listing agents that can be picked, each row holding an agent number, name and mobile as
 * strings.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class ServiceProviderDTO extends BaseDTO {
    /**
     * Null until set; returned as the same list object, so sorting it in place reorders the DTO's
     * data.
     */
    private List<AgentBaseInfoModel> selectableAgentList;

    public List<AgentBaseInfoModel> getSelectableAgentList() {
        return selectableAgentList;
    }

    public void setSelectableAgentList(List<AgentBaseInfoModel> selectableAgentList) {
        this.selectableAgentList = selectableAgentList;
    }

    /**
     * Has the same three fields as SubordinateServiceProviderDTO.SubAgentListBean but is a
     * separate type, so one cannot be assigned to the other.
     */
    public static class AgentBaseInfoModel {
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
