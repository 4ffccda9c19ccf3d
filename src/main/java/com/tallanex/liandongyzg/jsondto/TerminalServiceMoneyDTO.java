/*
 * Holds a list of key-value pairs, each a PosListBean of two Strings; the list is kept and
 * returned by reference, not copied.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class TerminalServiceMoneyDTO extends BaseDTO {
    private List<PosListBean> posList;

    public List<PosListBean> getPosList() {
        return posList;
    }

    public void setPosList(List<PosListBean> posList) {
        this.posList = posList;
    }

    /**
     * Keys are not checked for uniqueness, so duplicate keys survive in list order.
     */
    public static class PosListBean {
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
