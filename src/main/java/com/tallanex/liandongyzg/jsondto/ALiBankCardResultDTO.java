package com.tallanex.liandongyzg.jsondto;

/**
 * Result of the cloud bank-card OCR.
 */
public class ALiBankCardResultDTO {
    private String card_num;

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }
}
