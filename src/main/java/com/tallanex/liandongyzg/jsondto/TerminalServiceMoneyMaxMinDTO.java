/*
 * Holds two bounds, a section value and two lists: key-value pairs in PosListDTO and single values
 * in SectionListDTO. Everything is plain fields with accessors, so no value is checked or derived.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class TerminalServiceMoneyMaxMinDTO extends BaseDTO {
    /**
     * maxValue and minValue are unparsed text; nothing checks that maxValue is not below minValue,
     * so compare them only after parsing.
     */
    private String maxValue;
    private String minValue;
    private String section;
    private List<PosListDTO> posList;
    private List<SectionListDTO> sectionList;

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public List<PosListDTO> getPosList() {
        return posList;
    }

    public void setPosList(List<PosListDTO> posList) {
        this.posList = posList;
    }

    public List<SectionListDTO> getSectionList() {
        return sectionList;
    }

    public void setSectionList(List<SectionListDTO> sectionList) {
        this.sectionList = sectionList;
    }

    /**
     * Same two-String shape as TerminalServiceMoneyDTO.PosListBean, but a distinct type, so a list
     * of one cannot be assigned to a field of the other.
     */
    public static class PosListDTO {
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
     * Wraps a single String, so sectionList holds objects rather than bare strings.
     */
    public static class SectionListDTO {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
