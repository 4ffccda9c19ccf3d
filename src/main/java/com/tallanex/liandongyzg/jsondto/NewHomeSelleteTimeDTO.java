package com.tallanex.liandongyzg.jsondto;

/**
 * One choice of the home page's period picker: key is sent, value is shown.
 */
public class NewHomeSelleteTimeDTO {
    private String key;
    private String value;

    public NewHomeSelleteTimeDTO(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
