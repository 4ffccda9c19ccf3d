/*
 * Response listing income rows under ctd, each with an income name, a serial, a date and a money
 * amount, all as strings.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class SomeDayALLIncomeDTO extends BaseDTO {
    /**
     * Null until set; returned as the same list object.
     */
    private List<CtdBean> ctd;

    public List<CtdBean> getCtd() {
        return ctd;
    }

    public void setCtd(List<CtdBean> ctd) {
        this.ctd = ctd;
    }

    public static class CtdBean {
        private String incomeName;
        private String sn;
        /**
         * Date and amount are text, so ordering rows by date or totalling money needs parsing
         * first. Plain string order matches date order only for fixed-width formats.
         */
        private String date;
        private String money;

        public String getIncomeName() {
            return incomeName;
        }

        public void setIncomeName(String incomeName) {
            this.incomeName = incomeName;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
