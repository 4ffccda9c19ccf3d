/*
 * Request body for confirming a password-retrieval check. The caller fills the message
 * authentication code, mobile phone, crpIdNo and agent number through the setters before sending.
 * All four are plain strings with no validation here, so a missing value stays null and passes
 * through unchanged.
 */
package com.tallanex.liandongyzg.jsondto;

public class RetrievePasswordValidationConfirmRequestDTO {

    private String messageAuthenticationCode;
    private String mobilePhone;
    private String crpIdNo;
    private String agentNumber;

    public String getMessageAuthenticationCode() {
        return messageAuthenticationCode;
    }

    public void setMessageAuthenticationCode(String messageAuthenticationCode) {
        this.messageAuthenticationCode = messageAuthenticationCode;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getCrpIdNo() {
        return crpIdNo;
    }

    public void setCrpIdNo(String crpIdNo) {
        this.crpIdNo = crpIdNo;
    }

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }
}
