/*
 * Read-only customer-detail response: result code and message, the corporation's name and phone,
 * the agent's creation date, activation counts, direct provider, profit, and two model
 * descriptors. There are no setters, so the object is populated only by field-level binding and
 * then read through the getters.
 */
package com.tallanex.liandongyzg.jsondto;

public class ServiceCustomerDetailDTO {

    /**
     * An Integer that is null when absent, so unboxing it without a null check throws.
     */
    private Integer retCode;
    private String retMessage;
    private String corporationName;
    private String corporationPhone;
    private String agentCreateDate;
    private String isName;
    private String notActivation;
    private String activation;
    private String directProvider;
    private String profit;

    /**
     * The dposModel field below reuses this same nested type. Both descriptors have the same four
     * fields, and either one may be null if absent.
     */
    private EposModelBean eposModel;

    private EposModelBean dposModel;

    public String getCorporationName() {
        return corporationName;
    }

    public Integer getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public String getCorporationPhone() {
        return corporationPhone;
    }

    public String getAgentCreateDate() {
        return agentCreateDate;
    }

    public String getIsName() {
        return isName;
    }

    public String getNotActivation() {
        return notActivation;
    }

    public String getActivation() {
        return activation;
    }

    public String getDirectProvider() {
        return directProvider;
    }

    public String getProfit() {
        return profit;
    }

    public EposModelBean getEposModel() {
        return eposModel;
    }

    public EposModelBean getDposModel() {
        return dposModel;
    }

    /**
     * Getter-only model descriptor with id, model name, POS type and activation type.
     */
    public static class EposModelBean {
        private Integer id;
        private String modelName;
        private String posType;
        private String activeType;

        public Integer getId() {
            return id;
        }

        public String getModelName() {
            return modelName;
        }

        public String getPosType() {
            return posType;
        }

        public String getActiveType() {
            return activeType;
        }
    }
}
