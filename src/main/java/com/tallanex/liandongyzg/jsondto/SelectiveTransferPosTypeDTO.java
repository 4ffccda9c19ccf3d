/*
 * Response listing terminal types as code/type string pairs.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class SelectiveTransferPosTypeDTO extends BaseDTO {
    /**
     * Null until set; entries keep the order they were given in.
     */
    private List<PosTypeListBean> posTypeList;

    public List<PosTypeListBean> getPosTypeList() {
        return posTypeList;
    }

    public void setPosTypeList(List<PosTypeListBean> posTypeList) {
        this.posTypeList = posTypeList;
    }

    public static class PosTypeListBean {
        /**
         * Stored as a pair of independent strings; nothing here requires codes to be unique across
         * the list.
         */
        private String code;
        private String type;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
