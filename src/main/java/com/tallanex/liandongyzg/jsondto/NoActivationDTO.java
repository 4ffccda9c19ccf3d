/*
 * Response listing terminals, each with a serial, a user and an integer status.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class NoActivationDTO extends BaseDTO {
    /**
     * Null until set; the getter returns this list itself.
     */
    private List<machineInactivationDTO> machineInactivation;

    public List<machineInactivationDTO> getMachineInactivation() {
        return machineInactivation;
    }

    public void setMachineInactivation(List<machineInactivationDTO> machineInactivation) {
        this.machineInactivation = machineInactivation;
    }

    public static class machineInactivationDTO {
        private String serialno;
        private String usepersion;
        /**
         * Unlike the other fields this is a primitive int, so a status that was never set reads as
         * 0 rather than null, and a reader cannot tell an absent value from a real 0.
         */
        private int useStatus;

        public String getSerialno() {
            return serialno;
        }

        public void setSerialno(String serialno) {
            this.serialno = serialno;
        }

        public String getUsepersion() {
            return usepersion;
        }

        public void setUsepersion(String usepersion) {
            this.usepersion = usepersion;
        }

        public int getUseStatus() {
            return useStatus;
        }

        public void setUseStatus(int useStatus) {
            this.useStatus = useStatus;
        }
    }
}
