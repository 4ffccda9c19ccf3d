/*
 * Write-only request for deducting from a subordinate agent. The caller sets the agent and
 * sub-agent numbers, amount, number, effect date, installment type, remark, source and a list of
 * custom deductions. Fields are package-private and there are no getters, so outside this package
 * they are reached only by reflection-based serialization.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class SubordinateDeductionRequestDTO {

    String agentNumber;
    String subAgentNumber;
    /**
     * Capitalized unlike the other fields. setAmount writes here, and a field-based serializer
     * emits the key "Amount".
     */
    String Amount;
    String number;
    String effectDate;
    String installmentType;
    String remark;
    String installFrom;
    /**
     * Holds the caller's list reference as given. Later changes by the caller show up in what is
     * sent.
     */
    List<CustomDeductionDTO> list;

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public void setSubAgentNumber(String subAgentNumber) {
        this.subAgentNumber = subAgentNumber;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    public void setInstallmentType(String installmentType) {
        this.installmentType = installmentType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setInstallFrom(String installFrom) {
        this.installFrom = installFrom;
    }

    public void setList(List<CustomDeductionDTO> list) {
        this.list = list;
    }

}
