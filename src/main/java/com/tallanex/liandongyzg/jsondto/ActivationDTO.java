/*
 * Carries an activation list response: a count, a return code, a message and a list of
 * machineActivationDTO records made of string fields. There is no logic beyond getters and
 * setters.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class ActivationDTO {

    /**
     * Boxed Integer fields stay null when unset, so unboxing them into an int throws
     * NullPointerException; check for null first.
     */
    private Integer count;
    private Integer retCode;
    private String retMessage;
    /**
     * Null until set; the element type is the inner class below.
     */
    private List<machineActivationDTO> activationMessage;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getRetCode() {
        return retCode;
    }

    public void setRetCode(Integer retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public List<machineActivationDTO> getActivationMessage() {
        return activationMessage;
    }

    public void setActivationMessage(List<machineActivationDTO> activationMessage) {
        this.activationMessage = activationMessage;
    }

    /**
     * A non-static inner class, so every instance needs an enclosing ActivationDTO and must be
     * created as outer.new machineActivationDTO() when built directly.
     */
    public class machineActivationDTO{
        private String posSn;
        private String activeDate;
        private String creationdate;
        private String shortName;
        private String usePersion;

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getCreationdate() {
            return creationdate;
        }

        public void setCreationdate(String creationdate) {
            this.creationdate = creationdate;
        }

        public String getActiveDate() {
            return activeDate;
        }

        public void setActiveDate(String activeDate) {
            this.activeDate = activeDate;
        }

        public String getUsePersion() {
            return usePersion;
        }

        public void setUsePersion(String usePersion) {
            this.usePersion = usePersion;
        }

        public String getPosSn() {
            return posSn;
        }

        public void setPosSn(String posSn) {
            this.posSn = posSn;
        }
    }
}
