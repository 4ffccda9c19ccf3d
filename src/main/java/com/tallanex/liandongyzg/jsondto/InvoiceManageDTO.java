/*
 * Summarizes invoicing under BaseDTO: two balance figures, two audit figures named waitAudit and
 * alreadyAudit, and a list of individual invoice entries. Each SonOfInvoicesDTO row holds an
 * amount, a creation date and a status, all as text, with no parsing or checks here.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class InvoiceManageDTO extends BaseDTO {
    /**
     * invoiceBalance and invoicedBalance differ by one letter yet are separate values; the code
     * does not derive one from the other.
     */
    private String invoiceBalance;
    private String invoicedBalance;
    private String waitAudit;
    private String alreadyAudit;
    /**
     * Null until set; returned by reference, not copied.
     */
    private List<SonOfInvoicesDTO> list;

    public String getInvoiceBalance() {
        return invoiceBalance;
    }

    public void setInvoiceBalance(String invoiceBalance) {
        this.invoiceBalance = invoiceBalance;
    }

    public String getInvoicedBalance() {
        return invoicedBalance;
    }

    public void setInvoicedBalance(String invoicedBalance) {
        this.invoicedBalance = invoicedBalance;
    }

    public String getWaitAudit() {
        return waitAudit;
    }

    public void setWaitAudit(String waitAudit) {
        this.waitAudit = waitAudit;
    }

    public String getAlreadyAudit() {
        return alreadyAudit;
    }

    public void setAlreadyAudit(String alreadyAudit) {
        this.alreadyAudit = alreadyAudit;
    }

    public List<SonOfInvoicesDTO> getList() {
        return list;
    }

    public void setList(List<SonOfInvoicesDTO> list) {
        this.list = list;
    }

    /**
     * "待审核", "已驳回" or another state, as text.
     */
    public static class SonOfInvoicesDTO {
        /**
         * Named invoicesBalance here, not invoiceBalance as on the outer class.
         */
        private String invoicesBalance;
        private String creationDate;
        private String status;

        public String getInvoicesBalance() {
            return invoicesBalance;
        }

        public void setInvoicesBalance(String invoicesBalance) {
            this.invoicesBalance = invoicesBalance;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
