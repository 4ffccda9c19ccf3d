/*
 * Response holding a list of rate groups, each group pairing a listRate list and a listAdd list of
 * strings.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class PriceRateDTO extends BaseDTO {
    /**
     * Null until set; returned as the same list object.
     */
    private List<DtoRateDTO> dtoRate;

    public List<DtoRateDTO> getDtoRate() {
        return dtoRate;
    }

    public void setDtoRate(List<DtoRateDTO> dtoRate) {
        this.dtoRate = dtoRate;
    }

    /**
     * Public as well: the pricing fragments read both lists directly.
     */
    public static class DtoRateDTO {
        /**
         * The setters and direct field access write the same references, and this class does not
         * keep the two lists the same length, so a reader pairing them by index must check both
         * sizes.
         */
        public List<String> listRate;
        public List<String> listAdd;

        public List<String> getListRate() {
            return listRate;
        }

        public void setListRate(List<String> listRate) {
            this.listRate = listRate;
        }

        public List<String> getListAdd() {
            return listAdd;
        }

        public void setListAdd(List<String> listAdd) {
            this.listAdd = listAdd;
        }
    }
}
