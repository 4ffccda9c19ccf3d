/*
 * Holds four top-level String values and a list of InstallmentListBean entries, each an orderno,
 * amount and date. Nothing is computed: present, asum, apaid and asupple are stored and returned
 * as given.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class WithholdDTO extends BaseDTO {
    private String present;
    /**
     * asum, apaid and asupple are unrelated as far as this class goes; any check that one equals
     * others combined must parse them first.
     */
    private String asum;
    private String apaid;
    private String asupple;
    private List<InstallmentListBean> installmentList;

    public String getPresent() {
        return present;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    public String getAsum() {
        return asum;
    }

    public void setAsum(String asum) {
        this.asum = asum;
    }

    public String getApaid() {
        return apaid;
    }

    public void setApaid(String apaid) {
        this.apaid = apaid;
    }

    public String getAsupple() {
        return asupple;
    }

    public void setAsupple(String asupple) {
        this.asupple = asupple;
    }

    public List<InstallmentListBean> getInstallmentList() {
        return installmentList;
    }

    public void setInstallmentList(List<InstallmentListBean> installmentList) {
        this.installmentList = installmentList;
    }

    /**
     * amount and date stay unparsed text, and list order is whatever the setter was given.
     */
    public static class InstallmentListBean {
        private String orderno;
        private String amount;
        private String date;

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
