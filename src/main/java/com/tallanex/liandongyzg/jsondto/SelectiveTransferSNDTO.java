/*
 * Response carrying searchPosList, a plain list of strings that is null until set and returned as
 * the same list object.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class SelectiveTransferSNDTO extends BaseDTO {
    private List<String> searchPosList;

    public List<String> getSearchPosList() {
        return searchPosList;
    }

    public void setSearchPosList(List<String> searchPosList) {
        this.searchPosList = searchPosList;
    }
}
