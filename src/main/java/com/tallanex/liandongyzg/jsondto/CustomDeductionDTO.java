/*
 * Serializable holder of three strings with no no-argument constructor, so code that creates one
 * must pass at least number and date.
 */
package com.tallanex.liandongyzg.jsondto;

import java.io.Serializable;

/**
 * One instalment of a custom deduction: its label, start date and amount.
 */
public class CustomDeductionDTO implements Serializable {
    private String number;
    private String date;
    private String money;

    /**
     * Leaves money null; set it later with setMoney or use the three-argument form.
     */
    public CustomDeductionDTO(String number, String date) {
        this.number = number;
        this.date = date;
    }

    public CustomDeductionDTO(String number, String date, String money) {
        this.number = number;
        this.date = date;
        this.money = money;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
