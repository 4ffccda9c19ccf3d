/*
 * Response pairing four top-level strings with a list of per-agent rows. timeScope, realName,
 * notRealName and allProvider sit at the top level. Each ListBean row carries an agent's number,
 * name, phone and two rule flags. The top-level values and the list are set independently, so
 * nothing here keeps any total equal to the number of rows.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class ServiceCustomerManageDTO extends BaseDTO {
    private String timeScope;
    /**
     * realName, notRealName and allProvider are strings, so any totals they hold must be parsed
     * before adding; each is null when absent.
     */
    private String realName;
    private String notRealName;
    private String allProvider;
    /**
     * Null until set; returned as the same list object.
     */
    private List<ListBean> list;

    public String getTimeScope() {
        return timeScope;
    }

    public void setTimeScope(String timeScope) {
        this.timeScope = timeScope;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNotRealName() {
        return notRealName;
    }

    public void setNotRealName(String notRealName) {
        this.notRealName = notRealName;
    }

    public String getAllProvider() {
        return allProvider;
    }

    public void setAllProvider(String allProvider) {
        this.allProvider = allProvider;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * "1" when the agent has an E-POS / D-POS rule.
     */
    public static class ListBean {
        private String agentNumber;
        private String corporationName;
        private String corporationPhone;
        /**
         * The accessors are getEPosRule/setEPosRule with a capital E; the value is compared as
         * text, so a null flag matches no value.
         */
        private String ePosRule;
        /**
         * Same pattern as ePosRule: accessors getDPosRule/setDPosRule, and the value is compared
         * as text.
         */
        private String dPosRule;

        public String getAgentNumber() {
            return agentNumber;
        }

        public void setAgentNumber(String agentNumber) {
            this.agentNumber = agentNumber;
        }

        public String getCorporationName() {
            return corporationName;
        }

        public void setCorporationName(String corporationName) {
            this.corporationName = corporationName;
        }

        public String getCorporationPhone() {
            return corporationPhone;
        }

        public void setCorporationPhone(String corporationPhone) {
            this.corporationPhone = corporationPhone;
        }

        public String getEPosRule() {
            return ePosRule;
        }

        public void setEPosRule(String ePosRule) {
            this.ePosRule = ePosRule;
        }

        public String getDPosRule() {
            return dPosRule;
        }

        public void setDPosRule(String dPosRule) {
            this.dPosRule = dPosRule;
        }
    }
}
