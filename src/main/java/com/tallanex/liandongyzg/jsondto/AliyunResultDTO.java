package com.tallanex.liandongyzg.jsondto;

/**
 * Result of the cloud ID-card OCR (front side).
 */
public class AliyunResultDTO {
    private String name;
    private String num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
