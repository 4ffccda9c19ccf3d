/*
 * Holds a list of TerminalListDTO entries, each an id, a posSn and a mercId as Strings with plain
 * accessors; the list is stored by reference and may be null when never set.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class TerminalUnbundingDTO extends BaseDTO {
    private List<TerminalListDTO> terminalList;

    public List<TerminalListDTO> getTerminalList() {
        return terminalList;
    }

    public void setTerminalList(List<TerminalListDTO> terminalList) {
        this.terminalList = terminalList;
    }

    /**
     * Entries are not checked for duplicate id or posSn values.
     */
    public static class TerminalListDTO {
        private String id;
        private String posSn;
        private String mercId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPosSn() {
            return posSn;
        }

        public void setPosSn(String posSn) {
            this.posSn = posSn;
        }

        public String getMercId() {
            return mercId;
        }

        public void setMercId(String mercId) {
            this.mercId = mercId;
        }
    }
}
