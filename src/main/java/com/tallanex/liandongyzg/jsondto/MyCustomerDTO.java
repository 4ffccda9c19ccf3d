/*
 * Carries one response made of count values kept as strings, a list of MercDataListBean rows,
 * several string lists and the retCode/retMessage pair, all bound by Gson to JSON keys equal to
 * the field names. It has no superclass and does not implement Serializable, so Java serialization
 * rejects it even though Gson handles it fine.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class MyCustomerDTO {


    /**
     * Counts stay as strings, so a value like "15" must be parsed by the caller, and a missing key
     * gives null.
     */
    private String recommendCount;
    private String standarsCount;
    private String todayActivateCount;
    private String activateCount;
    private String nonactivateCount;
    /**
     * The capital N makes the JSON key "NowMercCount". Bean-based tools would expect a lowercase
     * key from the name getNowMercCount, but Gson reads the field name, so the key keeps the
     * capital.
     */
    private String NowMercCount;

    /**
     * A single string whose format this class does not interpret.
     */
    private String timeScope;

    public String getTimeScope() {
        return timeScope;
    }

    public void setTimeScope(String timeScope) {
        this.timeScope = timeScope;
    }

    private List<MercDataListBean> mercDataList;
    /**
     * Each of these string lists is null when its key is absent and an ArrayList otherwise; their
     * entries are passed through unchanged.
     */
    private List<String> showList;
    private List<String> activeTypeList;
    private List<String> standardTypeList;
    private List<String> mercRateList;
    private List<String> mercTypeList;
    private List<String> mercModelList;
    private List<String> addfeeList;

    public List<String> getAddfeeList() {
        return addfeeList;
    }

    public void setAddfeeList(List<String> addfeeList) {
        this.addfeeList = addfeeList;
    }

    public List<String> getMercTypeList() {
        return mercTypeList;
    }

    public void setMercTypeList(List<String> mercTypeList) {
        this.mercTypeList = mercTypeList;
    }

    public List<String> getMercModelList() {
        return mercModelList;
    }

    public void setMercModelList(List<String> mercModelList) {
        this.mercModelList = mercModelList;
    }

    /**
     * A primitive int, so a response without retCode leaves it at 0 instead of null, and callers
     * cannot tell a missing code from a real 0.
     */
    private int retCode;
    private String retMessage;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public String getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(String recommendCount) {
        this.recommendCount = recommendCount;
    }

    public String getStandarsCount() {
        return standarsCount;
    }

    public void setStandarsCount(String standarsCount) {
        this.standarsCount = standarsCount;
    }

    public String getTodayActivateCount() {
        return todayActivateCount;
    }

    public void setTodayActivateCount(String todayActivateCount) {
        this.todayActivateCount = todayActivateCount;
    }

    public String getActivateCount() {
        return activateCount;
    }

    public void setActivateCount(String activateCount) {
        this.activateCount = activateCount;
    }

    public String getNonactivateCount() {
        return nonactivateCount;
    }

    public void setNonactivateCount(String nonactivateCount) {
        this.nonactivateCount = nonactivateCount;
    }

    public String getNowMercCount() {
        return NowMercCount;
    }

    /**
     * The parameter is lowerCamelCase while the field is capitalised; the assignment writes the
     * field because nothing shadows it.
     */
    public void setNowMercCount(String nowMercCount) {
        NowMercCount = nowMercCount;
    }

    public List<String> getActiveTypeList() {
        return activeTypeList;
    }

    public void setActiveTypeList(List<String> activeTypeList) {
        this.activeTypeList = activeTypeList;
    }

    public List<String> getStandardTypeList() {
        return standardTypeList;
    }

    public void setStandardTypeList(List<String> standardTypeList) {
        this.standardTypeList = standardTypeList;
    }

    public List<String> getMercRateList() {
        return mercRateList;
    }

    public void setMercRateList(List<String> mercRateList) {
        this.mercRateList = mercRateList;
    }

    public List<String> getShowList() {
        return showList;
    }

    public void setShowList(List<String> showList) {
        this.showList = showList;
    }

    public List<MercDataListBean> getMercDataList() {
        return mercDataList;
    }

    public void setMercDataList(List<MercDataListBean> mercDataList) {
        this.mercDataList = mercDataList;
    }

    /**
     * Declared static so Gson can build each row on its own. A row holds an id and the strings
     * field0 to field4, copied as they appear in the JSON.
     */
    public static class MercDataListBean {

        private String id;
        private String field0;
        private String field1;
        private String field2;
        private String field3;
        private String field4;

        public String getField4() {
            return field4;
        }

        public void setField4(String field4) {
            this.field4 = field4;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getField0() {
            return field0;
        }

        public void setField0(String field0) {
            this.field0 = field0;
        }

        public String getField1() {
            return field1;
        }

        public void setField1(String field1) {
            this.field1 = field1;
        }

        public String getField2() {
            return field2;
        }

        public void setField2(String field2) {
            this.field2 = field2;
        }

        public String getField3() {
            return field3;
        }

        public void setField3(String field3) {
            this.field3 = field3;
        }
    }
}
