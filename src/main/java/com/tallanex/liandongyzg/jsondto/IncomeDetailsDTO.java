/*
 * Holds an income detail response: a total amount, a date range, trade and other profit figures, a
 * list of drawing entries, and retCode/retMessage. Every field has a plain getter and setter that
 * store values unchanged. All money figures are Strings, so no rounding or parsing happens here.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class IncomeDetailsDTO {

    /**
     * This is a primitive int, so it reads 0 until it is set.
     */
    private int retCode;
    private String amountSum;
    private String retMessage;
    private String dateRange;
    private String tradeProfit;
    private String otherProfit;
    /**
     * The list is stored and returned as the same reference, so changes made through either side
     * are visible to the other.
     */
    private List<DrawingDTO> drawing;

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

    public String getAmountSum() {
        return amountSum;
    }

    public void setAmountSum(String amountSum) {
        this.amountSum = amountSum;
    }

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public String getTradeProfit() {
        return tradeProfit;
    }

    public void setTradeProfit(String tradeProfit) {
        this.tradeProfit = tradeProfit;
    }

    public String getOtherProfit() {
        return otherProfit;
    }

    public void setOtherProfit(String otherProfit) {
        this.otherProfit = otherProfit;
    }

    public List<DrawingDTO> getDrawing() {
        return drawing;
    }

    public void setDrawing(List<DrawingDTO> drawing) {
        this.drawing = drawing;
    }

    /**
     * Each entry records one amount with its type, profit date and sn, all as Strings. Because the
     * class is static, an entry can be built without an IncomeDetailsDTO.
     */
    public static class DrawingDTO {

        private String amount;
        private String type;
        private String profitDate;
        private String sn;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getProfitDate() {
            return profitDate;
        }

        public void setProfitDate(String profitDate) {
            this.profitDate = profitDate;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }
    }
}
