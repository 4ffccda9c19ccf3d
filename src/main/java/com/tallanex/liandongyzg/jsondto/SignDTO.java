/*
 * Response describing the agent's e-contract: a status, a contract id, a URL and a tip text, all
 * strings.
 */
package com.tallanex.liandongyzg.jsondto;

/**
 * "0".."5": state of the agent's e-contract.
 */
public class SignDTO extends BaseDTO {
    /**
     * Held as a string, so comparisons use equals on text; null when no status was set.
     */
    private String signStatus;
    private String contractId;
    /**
     * Null until set; this class does not check its form.
     */
    private String url;
    private String tip;

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
