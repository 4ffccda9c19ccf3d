/*
 * Describes one icon entry by an image id, a name id and an item type string, with matching
 * getters and setters.
 */
package com.tallanex.liandongyzg.jsondto;

/**
 * 交易 或者登陆 中间的item
 */

public class IconItem extends BaseDTO {
    /**
     * These fields are public as well as having accessors, so they can be changed directly without
     * going through the setters.
     */
    public int iamgeId;
    public int nameId;
    public String itemType;

    public IconItem(int iamgeId, int nameId, String itemType) {
        this.iamgeId = iamgeId;
        this.nameId = nameId;
        this.itemType = itemType;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public int getIamgeId() {
        return iamgeId;
    }

    public void setIamgeId(int iamgeId) {
        this.iamgeId = iamgeId;
    }

    public int getNameId() {
        return nameId;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }
}
