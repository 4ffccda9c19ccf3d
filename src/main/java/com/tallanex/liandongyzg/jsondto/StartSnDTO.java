/*
 * Holds a default starting serial number in a capitalized field, so field-based binding uses the
 * key "DefaultStartSN".
 */
package com.tallanex.liandongyzg.jsondto;

public class StartSnDTO extends BaseDTO {

    private String DefaultStartSN;

    public String getDefaultStartSN() {
        return DefaultStartSN;
    }

    public void setDefaultStartSN(String defaultStartSN) {
        DefaultStartSN = defaultStartSN;
    }
}
