/*
 * Holds the details of one invoice, including billing data such as company, duty number, address,
 * telephone and bank account. It also carries delivery and tracking details, the sender, an image
 * URL, a reject reason, two BigDecimal amounts and a retCode/retMessage pair. Each field has a
 * plain getter and setter with no validation or conversion, and strings are stored exactly as
 * given.
 */
package com.tallanex.liandongyzg.jsondto;

import java.math.BigDecimal;

public class InvoiceDetailDTO {

    /**
     * This is a boxed Integer, so it stays null until set, and unboxing it into an int while null
     * throws NullPointerException.
     */
    private Integer retCode;
    private String trackingConpany;
    private String deliveryAddress;
    private String billCompany;
    private String billDutyNo;
    private String billAddress;
    private String billTelephone;
    private String billBankName;
    private String billBankAccount;
    private String retMessage;
    private String imageUrl;
    private String sender;
    private String sendMobile;
    private String trackingNumber;
    /**
     * BigDecimal keeps exact decimal values, but equals also compares scale. So 100.0 and 100.00
     * differ under equals, while compareTo returns 0 for them.
     */
    private BigDecimal billAmount;
    /**
     * This is held separately from billAmount, and nothing here relates the two. Any comparison
     * between them should use compareTo, for the scale reason above.
     */
    private BigDecimal billCheckAmount;


    /**
     * Only setRejectReason sets this, and no other setter clears it. An object reused across
     * invoices keeps an old reason until it is overwritten.
     */
    private String rejectReason;

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    /**
     * Returns the stored BigDecimal itself; BigDecimal is immutable, so callers cannot change the
     * amount through it.
     */
    public BigDecimal getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(BigDecimal billAmount) {
        this.billAmount = billAmount;
    }

    public BigDecimal getBillCheckAmount() {
        return billCheckAmount;
    }

    public void setBillCheckAmount(BigDecimal billCheckAmount) {
        this.billCheckAmount = billCheckAmount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSendMobile() {
        return sendMobile;
    }

    public void setSendMobile(String sendMobile) {
        this.sendMobile = sendMobile;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getTrackingConpany() {
        return trackingConpany;
    }

    public void setTrackingConpany(String trackingConpany) {
        this.trackingConpany = trackingConpany;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getBillCompany() {
        return billCompany;
    }

    public void setBillCompany(String billCompany) {
        this.billCompany = billCompany;
    }

    public String getBillDutyNo() {
        return billDutyNo;
    }

    public void setBillDutyNo(String billDutyNo) {
        this.billDutyNo = billDutyNo;
    }

    public String getBillAddress() {
        return billAddress;
    }

    public void setBillAddress(String billAddress) {
        this.billAddress = billAddress;
    }

    public String getBillTelephone() {
        return billTelephone;
    }

    public void setBillTelephone(String billTelephone) {
        this.billTelephone = billTelephone;
    }

    public String getBillBankName() {
        return billBankName;
    }

    public void setBillBankName(String billBankName) {
        this.billBankName = billBankName;
    }

    public String getBillBankAccount() {
        return billBankAccount;
    }

    public void setBillBankAccount(String billBankAccount) {
        this.billBankAccount = billBankAccount;
    }

    public Integer getRetCode() {
        return retCode;
    }

    public void setRetCode(Integer retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }
}
