/*
 * Request holder for a phone number and an integer mark, with no base class.
 */
package com.tallanex.liandongyzg.jsondto;

/**
 * 0 when the code is asked for a registration, 1 otherwise.
 */
public class CaptchaValidationRequestDTO {
    private String mobilePhone;
    /**
     * Being a primitive int, mark reads as 0 when setMark is never called.
     */
    private int mark;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }
}
