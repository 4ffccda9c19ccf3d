/*
 * Holds the result of an authentication check as a mutable bean. It carries a check status,
 * identity and agent details, several URLs, an autograph value, bank details, a list of agreement
 * entries, and a retCode/retMessage pair. Every field starts null except retCode, which starts at
 * 0, and each is read and written through its own getter and setter with no checks or conversion.
 * Both this class and its agreement entry type are Serializable, so a filled instance can go
 * through Java serialization as long as the list implementation it holds is serializable too.
 */
package com.tallanex.liandongyzg.jsondto;

import java.io.Serializable;
import java.util.List;

public class AuthenticatingResultDTO implements Serializable {

    private String checkStatus;
    private String shortName;
    private String crpIdNo;
    private String contracttype;
    /**
     * The list is stored and returned by reference, not copied, so edits to it after setAgreement
     * or getAgreement show up in this object.
     */
    private List<AgreementDTO> agreement;
    private String licenseUrl;
    private String agentname;
    private String agenttype;
    private String kek1;
    private String backUrl;
    private String regDate;
    private String autograph;
    private String positiveUrl;
    /**
     * This is a primitive int, so a result that never sets it reads as 0 rather than null, and a
     * missing code cannot be told apart from an explicit 0.
     */
    private int retCode;
    private String retMessage;
    private String bankNumber;
    private String accountName;


    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setKek1(String kek1) {
        this.kek1 = kek1;
    }

    public String getPositiveUrl() {
        return positiveUrl;
    }

    public void setPositiveUrl(String positiveUrl) {
        this.positiveUrl = positiveUrl;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getKek1() {
        return kek1;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAgentname() {
        return agentname;
    }

    public void setAgentname(String agentname) {
        this.agentname = agentname;
    }

    public String getAgenttype() {
        return agenttype;
    }

    public void setAgenttype(String agenttype) {
        this.agenttype = agenttype;
    }

    public String getContracttype() {
        return contracttype;
    }

    public void setContracttype(String contracttype) {
        this.contracttype = contracttype;
    }

    public List<AgreementDTO> getAgreement() {
        return agreement;
    }

    public void setAgreement(List<AgreementDTO> agreement) {
        this.agreement = agreement;
    }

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

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCrpIdNo() {
        return crpIdNo;
    }

    public void setCrpIdNo(String crpIdNo) {
        this.crpIdNo = crpIdNo;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * The class is declared without static, so each AgreementDTO holds a hidden reference to an
     * AuthenticatingResultDTO and can only be created from one, as in outer.new AgreementDTO().
     * Serializing an entry therefore also serializes that enclosing object.
     */
    public class AgreementDTO implements Serializable {

        private String agreementName;
        private String agreementUrl;

        public String getAgreementName() {
            return agreementName;
        }

        public void setAgreementName(String agreementName) {
            this.agreementName = agreementName;
        }

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public void setAgreementUrl(String agreementUrl) {
            this.agreementUrl = agreementUrl;
        }
    }

}
