/*
 * Profit summary for a date range, holding an amount sum, trade profit, other profit and a total,
 * plus a list of drawing rows. Each drawing row has a type and an amount. Every amount is a
 * string, so callers parse before summing. This class does not check that myProfitSum equals
 * tradeProfit plus otherProfit.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class ServiceCustomerProfitDTO extends BaseDTO {
    /**
     * Text of the range as received; it is not parsed into dates here.
     */
    private String dateRange;
    private String amountSum;
    private String tradeProfit;
    private String otherProfit;
    private String myProfitSum;
    /**
     * Null until set; rows keep their order, and the getter returns this same list.
     */
    private List<DrawingDTO> drawing;

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public String getAmountSum() {
        return amountSum;
    }

    public void setAmountSum(String amountSum) {
        this.amountSum = amountSum;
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

    public String getMyProfitSum() {
        return myProfitSum;
    }

    public void setMyProfitSum(String myProfitSum) {
        this.myProfitSum = myProfitSum;
    }

    public List<DrawingDTO> getDrawing() {
        return drawing;
    }

    public void setDrawing(List<DrawingDTO> drawing) {
        this.drawing = drawing;
    }

    public static class DrawingDTO {
        private String type;
        /**
         * Amount as text, for example "12.50"; parse it with a decimal type such as BigDecimal to
         * keep cents exact.
         */
        private String amount;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
