/*
 * Request body with two strings, appType and versionType. Unlike the responses here it does not
 * extend BaseDTO, so it carries only these two fields.
 */
package com.tallanex.liandongyzg.jsondto;

public class PmsVersionUpgradeRequest {
    private String appType;
    private String versionType;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getVersionType() {
        return versionType;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }
}
