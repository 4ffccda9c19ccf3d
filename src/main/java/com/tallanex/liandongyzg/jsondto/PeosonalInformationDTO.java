/*
 * Response carrying an agent's name, number and phone as three strings, each null until set.
 */
package com.tallanex.liandongyzg.jsondto;

public class PeosonalInformationDTO extends BaseDTO {
    private String agentName;
    /**
     * Kept as a string, so leading zeros or non-digit characters survive unchanged.
     */
    private String agentNumber;
    private String corporationPhone;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public String getCorporationPhone() {
        return corporationPhone;
    }

    public void setCorporationPhone(String corporationPhone) {
        this.corporationPhone = corporationPhone;
    }
}
