package com.tallanex.liandongyzg.jsondto;

/**
 * Request holder for a login: credentials (creationName, password and crpIdNo) plus device,
 * location and app details and an agent number, all strings, with no base class. Nothing is
 * validated, trimmed or encoded here; whatever is set is what a caller reads back.
 */
public class MerchantLoginRequestDTO {
    private String creationName;
    /**
     * Held as given in a plain String; any hashing or encoding has to happen before setPassword or
     * after getPassword.
     */
    private String password;
    private String crpIdNo;
    private String phoneModel;
    private String sysVersionNumber;
    /**
     * province and cityCode are separate strings; nothing checks that the code belongs to the
     * province.
     */
    private String province;
    private String cityCode;
    /**
     * appName, appVersion and appBuild are three separate strings; a version comparison built on
     * them must parse, since as text "1.10" sorts before "1.9".
     */
    private String appName;
    private String appVersion;
    private String appBuild;
    private String agentNumber;

    public String getCreationName() {
        return creationName;
    }

    public void setCreationName(String creationName) {
        this.creationName = creationName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCrpIdNo() {
        return crpIdNo;
    }

    public void setCrpIdNo(String crpIdNo) {
        this.crpIdNo = crpIdNo;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getSysVersionNumber() {
        return sysVersionNumber;
    }

    public void setSysVersionNumber(String sysVersionNumber) {
        this.sysVersionNumber = sysVersionNumber;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppBuild() {
        return appBuild;
    }

    public void setAppBuild(String appBuild) {
        this.appBuild = appBuild;
    }

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }
}
