/*
 * Holds bank card details as a mutable bean. It has a Private group of bank name, clrMerc and
 * name, and a Public group with bank name and clrMerc. It also carries type, creatDate and a
 * retCode/retMessage pair. Every getter returns its field unchanged and every setter stores its
 * argument with no check.
 */
package com.tallanex.liandongyzg.jsondto;

public class CardInfoDTO {
    private String banknamePrivate;
    private String clrMercPrivate;
    private String namePrivate;
    private String banknamePublic;
    /**
     * The Public group has no name field, unlike the Private group, so only a bank name and
     * clrMerc are held for it.
     */
    private String clrMercPublic;

    public String getClrMercPublic() {
        return clrMercPublic;
    }

    public void setClrMercPublic(String clrMercPublic) {
        this.clrMercPublic = clrMercPublic;
    }

    public String getBanknamePublic() {
        return banknamePublic;
    }

    public void setBanknamePublic(String banknamePublic) {
        this.banknamePublic = banknamePublic;
    }

    private String type;
    /**
     * This is kept as a String, so no date parsing or format check happens here, and the value
     * comes back exactly as it was set.
     */
    private String creatDate;
    private int retCode;//报错标识码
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
    }
}
