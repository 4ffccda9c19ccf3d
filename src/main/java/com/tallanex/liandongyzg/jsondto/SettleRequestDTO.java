/*
 * Request body for settling an order. It carries the agent number, the receiver's name, mobile and
 * address, amounts, quantity, delivery method, type, payment mobile, message, commodity type, the
 * list of materials, payment, freight, id, url and ticket. It also inherits whatever fields
 * BaseDTO declares. The caller fills it through setters, and every value is kept as given. Amounts
 * are strings, and no total is computed or cross-checked here.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.ArrayList;

public class SettleRequestDTO extends BaseDTO {
    private String agentNo;
    private String tgName;
    private String tgMobile;
    private String tgAddress;
    /**
     * factAmount, payment and freight are separate strings. Nothing here derives one from the
     * others, so the caller must keep them consistent.
     */
    private String factAmount;
    /**
     * The quantity is held as a string, so a caller doing arithmetic must parse it first.
     */
    private String num;
    private String deliveryMethod;
    private String type;
    private String paymentMobile;
    private String message;
    private String commodityType;
    /**
     * Declared as a concrete ArrayList, so callers must pass an ArrayList, not any List. The
     * getter hands back this same instance.
     */
    private ArrayList<MaterialDTO> materiel;
    private String payment;
    private String freight;
    private String id;
    private String url;
    private String ticket;
    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }
    public String getFreight() {
        return freight;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * This setter sits after the url accessors. Member order has no effect on behaviour.
     */
    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getTgName() {
        return tgName;
    }

    public void setTgName(String tgName) {
        this.tgName = tgName;
    }

    public String getTgMobile() {
        return tgMobile;
    }

    public void setTgMobile(String tgMobile) {
        this.tgMobile = tgMobile;
    }

    public String getTgAddress() {
        return tgAddress;
    }

    public void setTgAddress(String tgAddress) {
        this.tgAddress = tgAddress;
    }

    public String getFactAmount() {
        return factAmount;
    }

    public void setFactAmount(String factAmount) {
        this.factAmount = factAmount;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPaymentMobile() {
        return paymentMobile;
    }

    public void setPaymentMobile(String paymentMobile) {
        this.paymentMobile = paymentMobile;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public ArrayList<MaterialDTO> getMateriel() {
        return materiel;
    }

    public void setMateriel(ArrayList<MaterialDTO> materiel) {
        this.materiel = materiel;
    }
}
