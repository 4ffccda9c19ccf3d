/*
 * Request body for adding a bank card, with ten String fields, plain getters and setters and no
 * checks. Any field not set stays null, and numeric-looking values such as cityId are held as
 * text.
 */
package com.tallanex.liandongyzg.jsondto;

/**
 * Does not extend BaseDTO, so it carries no retCode or retMessage.
 */
public class AddBankCardRequestDTO {
    private String mobilePhone;
    private String agentNumber;
    private String headquartersName;
    /**
     * bankCode is separate from headquartersName; nothing here keeps the two consistent.
     */
    private String bankCode;
    private String bankCardNumber;
    /**
     * Independent of bankCardNumber; nothing in this class compares the two.
     */
    private String bankCardNumberTwo;
    private String cityId;
    private String provinceId;
    private String county;
    /**
     * type is a free string; no values are defined in this class.
     */
    private String type;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public String getHeadquartersName() {
        return headquartersName;
    }

    public void setHeadquartersName(String headquartersName) {
        this.headquartersName = headquartersName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getBankCardNumberTwo() {
        return bankCardNumberTwo;
    }

    public void setBankCardNumberTwo(String bankCardNumberTwo) {
        this.bankCardNumberTwo = bankCardNumberTwo;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
