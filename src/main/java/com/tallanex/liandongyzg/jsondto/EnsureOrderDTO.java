/*
 * Holds a ticket balance and a ticket price as strings under BaseDTO; comparing them needs
 * parsing, since "9" sorts after "10" as text.
 */
package com.tallanex.liandongyzg.jsondto;

public class EnsureOrderDTO extends BaseDTO {
    private String ticketBalance;
    private String ticketPrice;

    public String getTicketBalance() {
        return ticketBalance;
    }

    public void setTicketBalance(String ticketBalance) {
        this.ticketBalance = ticketBalance;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }
}
