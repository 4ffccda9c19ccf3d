/*
 * Holds one terminal's details as ten String fields, each with a getter and setter that neither
 * checks nor converts the value, so whatever is set, null included, is read back unchanged. It
 * does not extend BaseDTO, so retCode and retMessage are declared here rather than inherited.
 */
package com.tallanex.liandongyzg.jsondto;

/**
 * Unlike the other answers, its callers compare retCode with "0" as text.
 */
public class TerminalDetailsResponseDTO {
    /**
     * Kept exactly as given, with no trimming, so " 0" or "00" does not equal "0" under a text
     * compare.
     */
    private String retCode;
    private String retMessage;
    private String terminalType;
    private String sn;
    private String mercmodel;
    private String terminalmode;
    private String terminalStatus;
    /**
     * bindDate, activeDate and indate are unparsed text; ordering or comparing them as dates needs
     * parsing first.
     */
    private String bindDate;
    private String activeDate;
    private String indate;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMercmodel() {
        return mercmodel;
    }

    public void setMercmodel(String mercmodel) {
        this.mercmodel = mercmodel;
    }

    public String getTerminalmode() {
        return terminalmode;
    }

    public void setTerminalmode(String terminalmode) {
        this.terminalmode = terminalmode;
    }

    public String getTerminalStatus() {
        return terminalStatus;
    }

    public void setTerminalStatus(String terminalStatus) {
        this.terminalStatus = terminalStatus;
    }

    public String getBindDate() {
        return bindDate;
    }

    public void setBindDate(String bindDate) {
        this.bindDate = bindDate;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }
}
