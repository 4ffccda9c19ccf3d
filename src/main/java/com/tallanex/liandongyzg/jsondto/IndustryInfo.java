/*
 * Pairs a description with a type, both strings, and stands alone without BaseDTO; nothing limits
 * which type values appear.
 */
package com.tallanex.liandongyzg.jsondto;

public class IndustryInfo {
    private String description;
    private String type;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
