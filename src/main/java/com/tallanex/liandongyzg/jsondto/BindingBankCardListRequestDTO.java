/*
 * Bundles an agentNumber and a mobilePhone as a request payload; each is a plain String stored and
 * returned as given, with no format check.
 */
package com.tallanex.liandongyzg.jsondto;

public class BindingBankCardListRequestDTO {

    private String agentNumber;
    private String mobilePhone;

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
