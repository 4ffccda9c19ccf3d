/*
 * Carries two parallel sets of bank details, one with a Private suffix and one with a Public
 * suffix, along with a retCode/retMessage pair. Each set holds a bank name, a clrMerc value and a
 * name. Each field has a plain getter and setter with no validation, and nothing here ties the two
 * sets together.
 */
package com.tallanex.liandongyzg.jsondto;

public class BankForPublicAndPrivate {
    private String banknamePrivate;
    private String clrMercPrivate;
    private String namePrivate;
    private String banknamePublic;
    private String clrMercPublic;
    private String namePublic;



    /**
     * This is an int, so it reads 0 until it is set, and an absent code looks the same as a code
     * of 0.
     */
    private int retCode;
    private String retMessage;

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getBanknamePrivate() {
        return banknamePrivate;
    }

    public void setBanknamePrivate(String banknamePrivate) {
        this.banknamePrivate = banknamePrivate;
    }

    public String getClrMercPrivate() {
        return clrMercPrivate;
    }

    public void setClrMercPrivate(String clrMercPrivate) {
        this.clrMercPrivate = clrMercPrivate;
    }

    public String getNamePrivate() {
        return namePrivate;
    }

    public void setNamePrivate(String namePrivate) {
        this.namePrivate = namePrivate;
    }

    public String getBanknamePublic() {
        return banknamePublic;
    }

    public void setBanknamePublic(String banknamePublic) {
        this.banknamePublic = banknamePublic;
    }

    public String getClrMercPublic() {
        return clrMercPublic;
    }

    public void setClrMercPublic(String clrMercPublic) {
        this.clrMercPublic = clrMercPublic;
    }

    public String getNamePublic() {
        return namePublic;
    }

    public void setNamePublic(String namePublic) {
        this.namePublic = namePublic;
    }
}
