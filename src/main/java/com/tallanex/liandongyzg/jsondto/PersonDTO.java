/*
 * Response carrying one agent's profile: type, short name, contract type, phone, level, number,
 * referrer phone and two text fields. All nine members are strings with no validation or defaults.
 * Any unset value is null, and codes such as level or type are compared as text.
 */
package com.tallanex.liandongyzg.jsondto;

public class PersonDTO extends BaseDTO {
    private String type;
    private String shortName;
    /**
     * Names such as contracttype, agenttext and contracttext are the names the accessors expose.
     * Renaming the field or its accessors changes the property a name-based mapper matches.
     */
    private String contracttype;
    private String corporationPhone;
    /**
     * Held as text; comparing or sorting levels numerically needs a parse first.
     */
    private String agentLevel;
    private String agentNumber;
    /**
     * Stored independently of corporationPhone; nothing here relates the two numbers.
     */
    private String refereeAgentPhone;
    private String agenttext;
    private String contracttext;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getContracttype() {
        return contracttype;
    }

    public void setContracttype(String contracttype) {
        this.contracttype = contracttype;
    }

    public String getCorporationPhone() {
        return corporationPhone;
    }

    public void setCorporationPhone(String corporationPhone) {
        this.corporationPhone = corporationPhone;
    }

    public String getAgentLevel() {
        return agentLevel;
    }

    public void setAgentLevel(String agentLevel) {
        this.agentLevel = agentLevel;
    }

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public String getRefereeAgentPhone() {
        return refereeAgentPhone;
    }

    public void setRefereeAgentPhone(String refereeAgentPhone) {
        this.refereeAgentPhone = refereeAgentPhone;
    }

    public String getAgenttext() {
        return agenttext;
    }

    public void setAgenttext(String agenttext) {
        this.agenttext = agenttext;
    }

    public String getContracttext() {
        return contracttext;
    }

    public void setContracttext(String contracttext) {
        this.contracttext = contracttext;
    }
}
