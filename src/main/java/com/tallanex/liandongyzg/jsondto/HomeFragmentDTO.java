/*
 * Holds the data for a home screen: a list of latest news strings, a nested block of transaction
 * figures and the current month's profit, on top of whatever BaseDTO supplies. Each field has a
 * plain getter and setter. The nested TransInfoDTO is static, so it can be created on its own
 * without an outer instance.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class HomeFragmentDTO extends BaseDTO {

    private List<String> latestNews;
    private TransInfoDTO transInfo;
    private String curMonthProfit;

    public List<String> getLatestNews() {
        return latestNews;
    }

    public void setLatestNews(List<String> latestNews) {
        this.latestNews = latestNews;
    }

    public TransInfoDTO getTransInfo() {
        return transInfo;
    }

    public void setTransInfo(TransInfoDTO transInfo) {
        this.transInfo = transInfo;
    }

    public String getCurMonthProfit() {
        return curMonthProfit;
    }

    public void setCurMonthProfit(String curMonthProfit) {
        this.curMonthProfit = curMonthProfit;
    }

    public static class TransInfoDTO {

        private String posActiveNew;
        /**
         * Amounts are kept as Strings, so they are shown as received, and any arithmetic needs
         * parsing first.
         */
        private String profitSum;
        private String transAmount;

        public String getTransAmount() {
            return transAmount;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public String getPosActiveNew() {
            return posActiveNew;
        }

        public void setPosActiveNew(String posActiveNew) {
            this.posActiveNew = posActiveNew;
        }

        public String getProfitSum() {
            return profitSum;
        }

        public void setProfitSum(String profitSum) {
            this.profitSum = profitSum;
        }

    }
}
