/*
 * Wrapper holding one cash-out order under cashprofit; it does not extend BaseDTO. The nested
 * CashprofitDTO keeps all six values as strings with no checks, so the caller must fill every
 * field before the object is used.
 */
package com.tallanex.liandongyzg.jsondto;

public class TAgentAccountDTOS {
    /**
     * Null until set; the wrapper adds nothing else.
     */
    private CashprofitDTO cashprofit;

    public CashprofitDTO getCashprofit() {
        return cashprofit;
    }

    public void setCashprofit(CashprofitDTO cashprofit) {
        this.cashprofit = cashprofit;
    }

    /**
     * A cash-out order: amount, target card, the login password and phone, and the kind of reward.
     */
    public static class CashprofitDTO {
        /**
         * Amount as text, for example "100.00"; this class does not check that it is positive or
         * well formed.
         */
        private String amount;
        private String cardNo;
        private String cardType;
        /**
         * Held as plain text in the object and returned unchanged by the getter, so avoid logging
         * or printing this object.
         */
        private String password;
        private String mobilePhone;
        private String type;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
