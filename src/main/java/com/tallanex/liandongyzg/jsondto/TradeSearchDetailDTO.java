/*
 * Holds two lists, dto and dto1, of the same DtoBean key-value type; the lists are independent,
 * and either may be null or empty.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class TradeSearchDetailDTO extends BaseDTO {
    private List<DtoBean> dto;
    private List<DtoBean> dto1;

    public List<DtoBean> getDto() {
        return dto;
    }

    public void setDto(List<DtoBean> dto) {
        this.dto = dto;
    }

    public List<DtoBean> getDto1() {
        return dto1;
    }

    public void setDto1(List<DtoBean> dto1) {
        this.dto1 = dto1;
    }

    /**
     * Both members are Strings, so any numeric value needs parsing by the caller.
     */
    public static class DtoBean {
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
}
