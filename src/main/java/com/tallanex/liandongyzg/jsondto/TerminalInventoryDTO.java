/*
 * Holds two String values and three nested CtirdBean groups, all plain fields with getters and
 * setters and no logic. The three groups share one shape but are separate references, so each can
 * be null on its own, and nothing here creates them.
 */
package com.tallanex.liandongyzg.jsondto;

public class TerminalInventoryDTO extends BaseDTO {
    private String activing;
    private String operationType;
    /**
     * ctirdTotal, ctirdDirect and ctirdIndirect are independent; nothing makes the total equal the
     * sum of the other two, so read each as given.
     */
    private CtirdBean ctirdTotal;
    private CtirdBean ctirdDirect;
    private CtirdBean ctirdIndirect;

    public String getActiving() {
        return activing;
    }

    public void setActiving(String activing) {
        this.activing = activing;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public CtirdBean getCtirdTotal() {
        return ctirdTotal;
    }

    public void setCtirdTotal(CtirdBean ctirdTotal) {
        this.ctirdTotal = ctirdTotal;
    }

    public CtirdBean getCtirdDirect() {
        return ctirdDirect;
    }

    public void setCtirdDirect(CtirdBean ctirdDirect) {
        this.ctirdDirect = ctirdDirect;
    }

    public CtirdBean getCtirdIndirect() {
        return ctirdIndirect;
    }

    public void setCtirdIndirect(CtirdBean ctirdIndirect) {
        this.ctirdIndirect = ctirdIndirect;
    }

    /**
     * Four String values per group, none parsed, so a caller doing arithmetic must parse each and
     * handle null or non-numeric text; nothing checks that bindedNums plus unbindedNums matches
     * terminalNums.
     */
    public static class CtirdBean {
        private String terminalNums;
        private String bindedNums;
        private String unbindedNums;
        private String activedNums;

        public String getTerminalNums() {
            return terminalNums;
        }

        public void setTerminalNums(String terminalNums) {
            this.terminalNums = terminalNums;
        }

        public String getBindedNums() {
            return bindedNums;
        }

        public void setBindedNums(String bindedNums) {
            this.bindedNums = bindedNums;
        }

        public String getUnbindedNums() {
            return unbindedNums;
        }

        public void setUnbindedNums(String unbindedNums) {
            this.unbindedNums = unbindedNums;
        }

        public String getActivedNums() {
            return activedNums;
        }

        public void setActivedNums(String activedNums) {
            this.activedNums = activedNums;
        }
    }
}
