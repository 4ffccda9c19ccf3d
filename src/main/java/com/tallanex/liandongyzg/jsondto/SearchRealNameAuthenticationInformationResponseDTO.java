/*
 * Response returning a person's name, an id number and two image URLs, all strings.
 */
package com.tallanex.liandongyzg.jsondto;

public class SearchRealNameAuthenticationInformationResponseDTO extends BaseDTO {
    private String shortName;
    /**
     * Held as a string, so letters and leading zeros in the number survive; this class does no
     * masking or checking.
     */
    private String crpIdNo;
    private String positiveUrl;
    /**
     * Paired with positiveUrl but set separately; either may be null on its own.
     */
    private String backUrl;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCrpIdNo() {
        return crpIdNo;
    }

    public void setCrpIdNo(String crpIdNo) {
        this.crpIdNo = crpIdNo;
    }

    public String getPositiveUrl() {
        return positiveUrl;
    }

    public void setPositiveUrl(String positiveUrl) {
        this.positiveUrl = positiveUrl;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
