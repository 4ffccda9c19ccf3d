/*
 * Carries one popup tip, a text value plus a level mark, both strings, on top of BaseDTO.
 */
package com.tallanex.liandongyzg.jsondto;

public class CreateProfitModelNoticeDTO extends BaseDTO {
    /**
     * Null when setPopupTips was never called or was given null, so check it before reading its
     * value.
     */
    private PopupTipsBean popupTips;

    public PopupTipsBean getPopupTips() {
        return popupTips;
    }

    public void setPopupTips(PopupTipsBean popupTips) {
        this.popupTips = popupTips;
    }

    public static class PopupTipsBean {
        private String value;
        private String levelmark;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getLevelmark() {
            return levelmark;
        }

        public void setLevelmark(String levelmark) {
            this.levelmark = levelmark;
        }
    }
}
