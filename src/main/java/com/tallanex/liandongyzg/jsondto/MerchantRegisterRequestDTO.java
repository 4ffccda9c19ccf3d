package com.tallanex.liandongyzg.jsondto;

/**
 * Request holder for registration: a phone number, a password, a category code, the received
 * message code and a referrer agent number, all strings, with no base class and no checks.
 */
public class MerchantRegisterRequestDTO {
    private String mobilePhone;
    private String password;
    private String mccCd;
    /**
     * Stored as a string, so the leading zero in a code such as "012345" survives, where an int
     * field would drop it.
     */
    private String messageAuthenticationCode;
    private String refereeAgentNo;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMccCd() {
        return mccCd;
    }

    public void setMccCd(String mccCd) {
        this.mccCd = mccCd;
    }

    public String getMessageAuthenticationCode() {
        return messageAuthenticationCode;
    }

    public void setMessageAuthenticationCode(String messageAuthenticationCode) {
        this.messageAuthenticationCode = messageAuthenticationCode;
    }

    public String getRefereeAgentNo() {
        return refereeAgentNo;
    }

    public void setRefereeAgentNo(String refereeAgentNo) {
        this.refereeAgentNo = refereeAgentNo;
    }
}
