/*
 * Response with two lists of IndustryInfo, named list and dto, which are set and read
 * independently.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class SelectIndustryDTO extends BaseDTO {
    private List<IndustryInfo> list;
    /**
     * Separate from list; a reader must check each for null on its own.
     */
    private List<IndustryInfo> dto;

    public List<IndustryInfo> getList() {
        return list;
    }

    public void setList(List<IndustryInfo> list) {
        this.list = list;
    }

    public List<IndustryInfo> getDto() {
        return dto;
    }

    public void setDto(List<IndustryInfo> dto) {
        this.dto = dto;
    }
}
