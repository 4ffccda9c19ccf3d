/*
 * Lists invoice records under BaseDTO, each with a creation time, a billed amount and a status,
 * all strings with no parsing or checks.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class InvoiceRecordDTO extends BaseDTO {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Holds the same three kinds of data as InvoiceManageDTO's entries but under different field
     * names (createTime, billAmount), so the two row types are not interchangeable.
     */
    public static class ListBean {
        private String createTime;
        private String billAmount;
        private String status;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBillAmount() {
            return billAmount;
        }

        public void setBillAmount(String billAmount) {
            this.billAmount = billAmount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
