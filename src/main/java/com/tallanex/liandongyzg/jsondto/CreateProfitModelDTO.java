/*
 * Describes a profit model as a list of sections. Each ProfitDetailBean has a key, one TitleBean
 * heading with a name and two rates, and a list of ValueBean entries carrying a name, a value, a
 * maximum, the caller's own share, texts, a sort key, a unit and a type. Every value is a string,
 * so rates and limits need parsing before any arithmetic or comparison. ModelDetailDTO declares
 * nested types with the same names and a similar layout, but they are separate classes, and a
 * ProfitDetailBean of one cannot be assigned to the other.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class CreateProfitModelDTO extends BaseDTO {
    /**
     * Null until set; the list is stored and returned by reference.
     */
    private List<ProfitDetailBean> profitDetail;

    public List<ProfitDetailBean> getProfitDetail() {
        return profitDetail;
    }

    public void setProfitDetail(List<ProfitDetailBean> profitDetail) {
        this.profitDetail = profitDetail;
    }

    public static class ProfitDetailBean {
        private String key;
        /**
         * A single heading object per section, not a list; null if never set.
         */
        private TitleBean title;
        private List<ValueBean> value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public TitleBean getTitle() {
            return title;
        }

        public void setTitle(TitleBean title) {
            this.title = title;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public void setValue(List<ValueBean> value) {
            this.value = value;
        }

        /**
         * Holds the section's name with its standardRate and tariffRate as text; nothing relates
         * the two rates.
         */
        public static class TitleBean {
            private String profitName;
            private String standardRate;
            private String tariffRate;

            public String getProfitName() {
                return profitName;
            }

            public void setProfitName(String profitName) {
                this.profitName = profitName;
            }

            public String getStandardRate() {
                return standardRate;
            }

            public void setStandardRate(String standardRate) {
                this.standardRate = standardRate;
            }

            public String getTariffRate() {
                return tariffRate;
            }

            public void setTariffRate(String tariffRate) {
                this.tariffRate = tariffRate;
            }
        }

        /**
         * Unlike ModelDetailDTO's ValueBean, this one has name, value and sort, but no profitType,
         * no pair of rates and no activityType.
         */
        public static class ValueBean {
            private String profitName;
            private String name;
            /**
             * Held as text next to maxValue; nothing here checks that value stays at or below
             * maxValue, so a value of "0.8" against a maxValue of "0.6" is stored as given.
             */
            private String value;
            private String maxValue;
            private String myProfit;
            private String description;
            /**
             * A string, so ordering by it as text puts "10" before "2"; parse it first to get
             * numeric order.
             */
            private String sort;
            private String company;
            private String describe;
            private String type;

            public String getProfitName() {
                return profitName;
            }

            public void setProfitName(String profitName) {
                this.profitName = profitName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getMaxValue() {
                return maxValue;
            }

            public void setMaxValue(String maxValue) {
                this.maxValue = maxValue;
            }

            public String getMyProfit() {
                return myProfit;
            }

            public void setMyProfit(String myProfit) {
                this.myProfit = myProfit;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
