/*
 * Holds the fields of a profit-withdrawal response: a result code and message, several balances
 * and amounts, the public and private clearing accounts with their bank-card tails, tip texts, and
 * a list of per-model account entries. Every value is stored and returned exactly as set. No
 * amount is parsed, summed or checked here, so callers must convert the strings and handle nulls
 * themselves. The nested bean is static, so a reflection-based mapper can create list entries
 * without an outer instance.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class ProfitDrawInfoDTO {

    /**
     * This is a primitive int, so an absent code reads as 0 and cannot be told apart from a real
     * 0. The Integer codes in other DTOs read as null instead.
     */
    private int retCode;
    private String retMessage;
    private String tipsStr;
    private String bankTail;
    /**
     * The amount and every balance below are strings. A numeric comparison or sum needs parsing
     * first, and a null or non-numeric value fails at that point, not here.
     */
    private String clrMerc;
    private String amount;
    private String dayBalance;
    private String monthBalance;
    /**
     * This total is kept only as delivered. Nothing here adds up the invisibleBalance of the
     * entries in tAgentAccounts, so the two can disagree.
     */
    private String sumInvisibleBalance;
    private String sumBalance;
    private String flag;
    private String privateClrMerc;
    private String privateBankTail;
    private String activationBalance;
    private String profitBalance;
    /**
     * The tips list and tipsStr above are independent fields. Setting one does not fill or join
     * into the other.
     */
    private List<String> tips;

    private String agenttype;
    private String conname;

    private String serviceCharge;
    private String publicClrMerc;
    private String publicBankTail;
    private String profitSharingBalance;
    private String newActivationBalance;

    /**
     * The accessors are named with a capital T (getTAgentAccounts). A mapper that binds by field
     * uses the key "tAgentAccounts", while one that derives names from accessors may use a
     * different key.
     */
    private List<TAgentAccountsBean> tAgentAccounts;

    public String getDayBalance() {
        return dayBalance;
    }

    public void setDayBalance(String dayBalance) {
        this.dayBalance = dayBalance;
    }

    public String getMonthBalance() {
        return monthBalance;
    }

    public void setMonthBalance(String monthBalance) {
        this.monthBalance = monthBalance;
    }

    public String getSumBalance() {
        return sumBalance;
    }

    public void setSumBalance(String sumBalance) {
        this.sumBalance = sumBalance;
    }

    public String getSumInvisibleBalance() {
        return sumInvisibleBalance;
    }

    public void setSumInvisibleBalance(String sumInvisibleBalance) {
        this.sumInvisibleBalance = sumInvisibleBalance;
    }

    public String getPrivateClrMerc() {
        return privateClrMerc;
    }

    public void setPrivateClrMerc(String privateClrMerc) {
        this.privateClrMerc = privateClrMerc;
    }

    public String getPrivateBankTail() {
        return privateBankTail;
    }

    public void setPrivateBankTail(String privateBankTail) {
        this.privateBankTail = privateBankTail;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBankTail() {
        return bankTail;
    }

    public void setBankTail(String bankTail) {
        this.bankTail = bankTail;
    }

    public String getClrMerc() {
        return clrMerc;
    }

    public void setClrMerc(String clrMerc) {
        this.clrMerc = clrMerc;
    }

    public List<String> getTips() {
        return tips;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public String getTipsStr() {
        return tipsStr;
    }

    public void setTipsStr(String tipsStr) {
        this.tipsStr = tipsStr;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getActivationBalance() {
        return activationBalance;
    }

    public void setActivationBalance(String activationBalance) {
        this.activationBalance = activationBalance;
    }

    public String getProfitBalance() {
        return profitBalance;
    }

    public void setProfitBalance(String profitBalance) {
        this.profitBalance = profitBalance;
    }

    public String getAgenttype() {
        return agenttype;
    }

    public void setAgenttype(String agenttype) {
        this.agenttype = agenttype;
    }

    public String getConname() {
        return conname;
    }

    public void setConname(String conname) {
        this.conname = conname;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getPublicClrMerc() {
        return publicClrMerc;
    }

    public void setPublicClrMerc(String publicClrMerc) {
        this.publicClrMerc = publicClrMerc;
    }

    public String getPublicBankTail() {
        return publicBankTail;
    }

    public void setPublicBankTail(String publicBankTail) {
        this.publicBankTail = publicBankTail;
    }

    public String getProfitSharingBalance() {
        return profitSharingBalance;
    }

    public void setProfitSharingBalance(String profitSharingBalance) {
        this.profitSharingBalance = profitSharingBalance;
    }

    public String getNewActivationBalance() {
        return newActivationBalance;
    }

    public void setNewActivationBalance(String newActivationBalance) {
        this.newActivationBalance = newActivationBalance;
    }

    /**
     * Returns the held list itself, not a copy, so a caller's changes to it show up in this
     * object.
     */
    public List<TAgentAccountsBean> getTAgentAccounts() {
        return tAgentAccounts;
    }

    public void setTAgentAccounts(List<TAgentAccountsBean> tAgentAccounts) {
        this.tAgentAccounts = tAgentAccounts;
    }

    /**
     * Each entry pairs a model with that model's invisible balance, both as strings.
     */
    public static class TAgentAccountsBean {
        private String invisibleBalance;
        private String model;

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getInvisibleBalance() {
            return invisibleBalance;
        }

        public void setInvisibleBalance(String invisibleBalance) {
            this.invisibleBalance = invisibleBalance;
        }
    }
}
