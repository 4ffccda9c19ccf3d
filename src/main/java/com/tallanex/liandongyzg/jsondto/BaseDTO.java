package com.tallanex.liandongyzg.jsondto;

import java.io.Serializable;

/**
 * Common part of every server answer: retCode 0 is success, 13 asks for a new login;
 * retMessage is the text shown to the user otherwise.
 */
public class BaseDTO implements Serializable {
    private int retCode;
    private String retMessage;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }
}
