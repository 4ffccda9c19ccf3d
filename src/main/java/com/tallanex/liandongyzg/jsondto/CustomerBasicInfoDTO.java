/*
 * Holds a customer's basic information response: an activation date, a miaoShua value, a list of
 * key/value entries, a list of rate entries, and retCode/retMessage. Each rate entry adds a card
 * type and two string lists to its key and value. Every class here has getters only, so each field
 * stays null unless something writes the private field directly.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class CustomerBasicInfoDTO {

    private String activationDate;
    /**
     * This is a boxed Integer, so it can be null. Comparing it with == against an int, or
     * assigning it to an int, unboxes it and throws NullPointerException when it is null.
     */
    private Integer retCode;
    private String retMessage;
    private String miaoShua;
    private List<DtoBean> dto;
    private List<DtoRateBean> dtoRate;

    public Integer getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public String getActivationDate() {
        return activationDate;
    }


    public String getMiaoShua() {
        return miaoShua;
    }

    public List<DtoBean> getDto() {
        return dto;
    }

    public List<DtoRateBean> getDtoRate() {
        return dtoRate;
    }

    public static class DtoBean {

        private String value;
        private String key;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public static class DtoRateBean {

        private String value;
        private String key;
        private List<String> listRate;
        private List<String> listAdd;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public List<String> getListRate() {
            return listRate;
        }

        public List<String> getListAdd() {
            return listAdd;
        }

        private String cardType;

        public String getCardType() {
            return cardType;
        }


    }
}
