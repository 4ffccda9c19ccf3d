/*
 * Response body holding a list of type/key/value rows under dtoRate, on top of whatever BaseDTO
 * declares. Each row is a nested DtoRateBean whose three fields are plain strings, so any numeric
 * rate arrives as text and must be parsed by the reader.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class MyCustomerDetailDTO extends BaseDTO {
    /**
     * Null until set; the getter hands back this same list object, so changes a caller makes to it
     * show up here.
     */
    private List<DtoRateBean> dtoRate;

    public List<DtoRateBean> getDtoRate() {
        return dtoRate;
    }

    public void setDtoRate(List<DtoRateBean> dtoRate) {
        this.dtoRate = dtoRate;
    }

    public static class DtoRateBean {
        private String type;
        private String key;
        private String value;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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
