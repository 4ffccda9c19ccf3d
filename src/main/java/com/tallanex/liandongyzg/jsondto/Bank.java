/*
 * One bank choice, with bankid and bankname as strings; used as the elements of BankListDTO's
 * list.
 */
package com.tallanex.liandongyzg.jsondto;

public class Bank {
    private String bankid;
    private String bankname;

    public String getBankid() {
        return bankid;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }
}
