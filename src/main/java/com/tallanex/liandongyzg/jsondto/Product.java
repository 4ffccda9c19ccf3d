/*
 * Product record with a picture URL and two string arrays; it does not extend BaseDTO.
 */
package com.tallanex.liandongyzg.jsondto;

public class Product {
    private String picUrl;
    /**
     * The getters return each array itself, so writing into a returned array changes the product;
     * a null array means the value was never set.
     */
    private String[] materielSizeSize;
    private String[] colour;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String[] getMaterielSizeSize() {
        return materielSizeSize;
    }

    public void setMaterielSizeSize(String[] materielSizeSize) {
        this.materielSizeSize = materielSizeSize;
    }

    public String[] getColour() {
        return colour;
    }

    public void setColour(String[] colour) {
        this.colour = colour;
    }
}
