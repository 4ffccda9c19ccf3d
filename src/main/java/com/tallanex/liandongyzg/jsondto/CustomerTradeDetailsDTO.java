/*
 * Holds two lists under BaseDTO: data, made of plain key/value pairs, and datas, made of rows that
 * add a date to the key and value.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class CustomerTradeDetailsDTO extends BaseDTO {
    /**
     * data and datas differ by one letter and hold different element types, so assigning one
     * getter's result to the other list type fails at compile time.
     */
    private List<DataDTO> data;
    private List<DatasDTO> datas;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public List<DatasDTO> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasDTO> datas) {
        this.datas = datas;
    }

    /**
     * Each pair is stored as given; duplicate keys stay as separate entries, and nothing is
     * trimmed or checked.
     */
    public static class DataDTO {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One trade row of the list, shown by CustomerTradeDetailsAdapter.
     */
    public static class DatasDTO {
        /**
         * The date is text, so sorting rows by it depends on the string format.
         */
        private String date;
        private String key;
        private String value;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
