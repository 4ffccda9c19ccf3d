/*
 * Describes one agent row with string fields, and serves as the element type of both lists in
 * AgentProfitDTO. The fields fall into identity details, monthly business and earnings,
 * per-transaction amounts, and partner counts. It extends BaseDTO and adds only plain getters and
 * setters, with no checks or conversions.
 */
package com.tallanex.liandongyzg.jsondto;

public class AgentProfit extends BaseDTO {

    /**
     * Contact details of the agent shown in the row.
     */
    private String name;
    private String phone;

    /**
     * Identity and period fields; times and months are strings, so any sorting or date comparison
     * must parse them first.
     */
    private String agentNo;
    private String agentType;
    private String createTime;
    private String transMonth;
    private String business;
    private String earnings;

    /**
     * Amounts are strings, so callers must convert them, for example with new BigDecimal("12.50"),
     * before adding or comparing, and handle null or empty values.
     */
    private String transAmount;
    private String transDate;
    private String fixedAmount;
    private String transProfit;

    /**
     * Counts arrive as strings too; Integer.parseInt("12") gives 12, but it throws
     * NumberFormatException on null or empty text.
     */
    private String newPartner;
    private String activator;
    private String partnerSize;
    private String alreadyRealName;
    private String noRealName;



    /**
     * Getters and setters only read or write the field; they do no trimming or defaulting.
     */
    public String getNewPartner() {
        return newPartner;
    }

    public void setNewPartner(String newPartner) {
        this.newPartner = newPartner;
    }

    public String getActivator() {
        return activator;
    }

    public void setActivator(String activator) {
        this.activator = activator;
    }

    public String getPartnerSize() {
        return partnerSize;
    }

    public void setPartnerSize(String partnerSize) {
        this.partnerSize = partnerSize;
    }

    public String getAlreadyRealName() {
        return alreadyRealName;
    }

    public void setAlreadyRealName(String alreadyRealName) {
        this.alreadyRealName = alreadyRealName;
    }

    public String getNoRealName() {
        return noRealName;
    }

    public void setNoRealName(String noRealName) {
        this.noRealName = noRealName;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTransMonth() {
        return transMonth;
    }

    public void setTransMonth(String transMonth) {
        this.transMonth = transMonth;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getEarnings() {
        return earnings;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getFixedAmount() {
        return fixedAmount;
    }

    public void setFixedAmount(String fixedAmount) {
        this.fixedAmount = fixedAmount;
    }

    public String getTransProfit() {
        return transProfit;
    }

    public void setTransProfit(String transProfit) {
        this.transProfit = transProfit;
    }

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
