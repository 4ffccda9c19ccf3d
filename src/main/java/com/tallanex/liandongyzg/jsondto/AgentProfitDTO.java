/*
 * Summarises the current agent's figures: cumulative totals and counts as strings, two lists of
 * AgentProfit rows, a Parent object and a picture URL. It holds data only, with getters and
 * setters and no derived values.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class AgentProfitDTO extends BaseDTO {

    /**
     * Totals and counts are strings, so callers must parse them before any arithmetic and handle
     * null.
     */
    private String accumulativeBusiness;/*累计业务总量*/
    private String accumulativeEarnings;/*累计收益总量*/
    private String countActivator;/*激活总人数*/
    private String count;/*我的合伙人总人数*/
    private String autonym;/*我的实名注册的合伙人总数*/

    /**
     * Both lists reuse AgentProfit, so in a given row the fields that belong to the other list's
     * purpose may be left null.
     */
    private List<AgentProfit> agentProfit;/*我的合伙人列表*/
    private List<AgentProfit> agentEarnings;/*直接合伙人收益列表*/
    /**
     * Null until set, so read it with a null check.
     */
    private Parent parent;

    public Parent getParent() {
        return parent;
    }

    public void setParent(Parent parent) {
        this.parent = parent;
    }

    /**
     * Declared among the methods, but field order does not affect how the class is filled or read.
     */
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getCountActivator() {
        return countActivator;
    }

    public void setCountActivator(String countActivator) {
        this.countActivator = countActivator;
    }

    public String getAccumulativeBusiness() {
        return accumulativeBusiness;
    }

    public void setAccumulativeBusiness(String accumulativeBusiness) {
        this.accumulativeBusiness = accumulativeBusiness;
    }

    public String getAccumulativeEarnings() {
        return accumulativeEarnings;
    }

    public void setAccumulativeEarnings(String accumulativeEarnings) {
        this.accumulativeEarnings = accumulativeEarnings;
    }

    public List<AgentProfit> getAgentEarnings() {
        return agentEarnings;
    }

    public void setAgentEarnings(List<AgentProfit> agentEarnings) {
        this.agentEarnings = agentEarnings;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAutonym() {
        return autonym;
    }

    public void setAutonym(String autonym) {
        this.autonym = autonym;
    }

    public List<AgentProfit> getAgentProfit() {
        return agentProfit;
    }

    public void setAgentProfit(List<AgentProfit> agentProfit) {
        this.agentProfit = agentProfit;
    }

}
