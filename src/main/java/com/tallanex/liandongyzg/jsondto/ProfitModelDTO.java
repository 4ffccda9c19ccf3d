/*
 * Read-only shape of a response listing profit-model details per agent. It has a result code and
 * message, plus a list of entries that give each model's id, name, agent number, times, POS type
 * and activity type. Neither class has setters, so the fields can only be filled by field-level
 * reflection such as a JSON mapper, not by ordinary calls.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class ProfitModelDTO {

    /**
     * An Integer, so it is null when absent. Comparing it with an int through == or unboxing then
     * throws a NullPointerException.
     */
    private Integer retCode;
    private String retMessage;

    private List<CloudAgentProfitDetailBean> cloudAgentProfitDetail;

    public Integer getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public List<CloudAgentProfitDetailBean> getCloudAgentProfitDetail() {
        return cloudAgentProfitDetail;
    }

    /**
     * Also getter-only, and static so that a mapper can build the entries independently of the
     * outer object.
     */
    public static class CloudAgentProfitDetailBean {
        private Integer id;
        private String modelName;
        private String agentNo;
        private String createTime;
        private String beginTime;
        private String posType;
        private String activityType;

        public Integer getId() {
            return id;
        }

        public String getModelName() {
            return modelName;
        }

        public String getAgentNo() {
            return agentNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getPosType() {
            return posType;
        }

        public String getActivityType() {
            return activityType;
        }
    }
}
