/*
 * Five text fields with no nested types; each is null until set.
 */
package com.tallanex.liandongyzg.jsondto;

public class NewUploadDTO extends BaseDTO {
    /**
     * positive and back are stored side by side with the two URL fields, and nothing here ties one
     * to another, so each must be set on its own.
     */
    private String positive;
    private String back;
    private String idcardUrl;
    private String licenseUrl;
    /**
     * Plain string like the rest; this class does not check its form or length.
     */
    private String autograph;

    public String getPositive() {
        return positive;
    }

    public void setPositive(String positive) {
        this.positive = positive;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getIdcardUrl() {
        return idcardUrl;
    }

    public void setIdcardUrl(String idcardUrl) {
        this.idcardUrl = idcardUrl;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }
}
