/*
 * Response describing profit rules as a list of sections, each with one title row and a list of
 * value rows. TitleBean holds a name and a tariff rate, and ValueBean adds description and
 * describe text to the same two fields. A reader walks ProfitRuleDTO to each ProfitDetailBean,
 * then to its TitleBean and ValueBean list, checking every level for null because nothing is
 * filled by default.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class ProfitRuleDTO extends BaseDTO {
    private List<ProfitDetailBean> profitDetail;

    public List<ProfitDetailBean> getProfitDetail() {
        return profitDetail;
    }

    public void setProfitDetail(List<ProfitDetailBean> profitDetail) {
        this.profitDetail = profitDetail;
    }

    public static class ProfitDetailBean {
        private TitleBean title;
        /**
         * Value rows for this section in received order; may be null or empty independently of the
         * title.
         */
        private List<ValueBean> value;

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

        public static class TitleBean {
            private String profitName;
            /**
             * Rate kept as text; it must be parsed before any arithmetic and is null when unset.
             */
            private String tariffRate;

            public String getProfitName() {
                return profitName;
            }

            public void setProfitName(String profitName) {
                this.profitName = profitName;
            }

            public String getTariffRate() {
                return tariffRate;
            }

            public void setTariffRate(String tariffRate) {
                this.tariffRate = tariffRate;
            }
        }

        public static class ValueBean {
            private String profitName;
            private String tariffRate;
            /**
             * description and describe are two separate fields; setting one leaves the other
             * untouched, so a reader that shows only one must pick which.
             */
            private String description;
            private String describe;

            public String getProfitName() {
                return profitName;
            }

            public void setProfitName(String profitName) {
                this.profitName = profitName;
            }

            public String getTariffRate() {
                return tariffRate;
            }

            public void setTariffRate(String tariffRate) {
                this.tariffRate = tariffRate;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }
        }
    }
}
