/*
 * Holds one decoded server response as a flat set of string values and nested lists, which Gson
 * fills and reads through the fields themselves rather than through the accessors. Every scalar is
 * kept as a String, including balances, counts and amounts, so callers parse numbers themselves
 * and must expect null for any key the server leaves out. The getters and setters only expose the
 * fields, and the nested HomePermissions type models one entry of the permission list. No
 * serialized-name annotations are present, so each field name is also its JSON key.
 */
package com.tallanex.liandongyzg.jsondto;

import java.io.Serializable;
import java.util.List;

/**
 * Gson also binds the fields this class inherits from BaseDTO, so both classes map onto the same
 * JSON object. Java serialization needs every element type in the lists to be serializable too. No
 * serialVersionUID is declared, so the runtime computes one from the class shape, and adding or
 * renaming members changes it.
 */
public class MerchantLoginResponseDTO extends BaseDTO implements Serializable {
    /**
     * Gson reads and writes these fields directly. Renaming one changes the JSON key it binds to,
     * and the field is then left null for responses that still use the old key.
     */
    private String userNo;
    private String corporationName;
    private String accountName;
    private String noteOnTheCard;
    private String college;
    /**
     * Kept as text, so a balance such as "12.50" reaches callers unparsed, and a missing key gives
     * null rather than "0".
     */
    private String accountBalance;
    /**
     * Gson builds an ArrayList for a list field that is present. An absent or JSON-null key leaves
     * the field null, not empty, so check for null before iterating.
     */
    private List<CommercialCollege> commercialCollege;
    private String noticeUrl;
    private String imageUrl;
    /**
     * The capitalised name is the JSON key exactly as written. Only a getter exists, but Gson
     * still fills the field by reflection.
     */
    private String RXshareImgUrl;
    private String RXshareAddress;
    private List<PmsAppNotice> homePageNotice;
    private String settleType;
    /**
     * Its elements are the static HomePermissions type declared further down in this class.
     */
    private List<HomePermissions> homePermissions;


    /**
     * The accessors come before their field kaipiaourl, which is declared just below them; field
     * position does not matter to Java or to Gson.
     */
    public String getKaipiaourl() {
        return kaipiaourl;
    }

    public void setKaipiaourl(String kaipiaourl) {
        this.kaipiaourl = kaipiaourl;
    }

    private String kaipiaourl;

    public String getSettleType() {
        return settleType;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public String getOnlineServiceUrl() {
        return onlineServiceUrl;
    }

    public void setOnlineServiceUrl(String onlineServiceUrl) {
        this.onlineServiceUrl = onlineServiceUrl;
    }

    private String onlineServiceUrl;

    public String getWarnType() {
        return warnType;
    }

    public void setWarnType(String warnType) {
        this.warnType = warnType;
    }

    private String warnType;

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    private String detailType;

    public String getRXshareImgUrl() {
        return RXshareImgUrl;
    }

    /**
     * agenttext has a getter but no setter, so outside this class only Gson deserialization can
     * fill it.
     */
    public String getAgenttext() {
        return agenttext;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRXshareAddress() {
        return RXshareAddress;
    }

    /**
     * The parameter name differs from the field, but the assignment still targets RXshareAddress
     * because no local variable shadows it.
     */
    public void setRXshareAddress(String shareAddress) {
        RXshareAddress = shareAddress;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list also change this
     * object.
     */
    public List<HomePermissions> getHomePermissions() {
        return homePermissions;
    }

    public void setHomePermissions(List<HomePermissions> homePermissions) {
        this.homePermissions = homePermissions;
    }


    /**
     * custphone, telePhone and agentPhone are three separate strings, each bound to its own key,
     * and none is derived from another.
     */
    private String custphone;

    public String getCustphone() {
        return custphone;
    }

    public void setCustphone(String custphone) {
        this.custphone = custphone;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public List<CommercialCollege> getCommercialCollege() {
        return commercialCollege;
    }

    public void setCommercialCollege(List<CommercialCollege> commercialCollege) {
        this.commercialCollege = commercialCollege;
    }


    public List<CommercialCollegeTitle> getCommercialCollegeTitle() {
        return commercialCollegeTitle;
    }

    public void setCommercialCollegeTitle(List<CommercialCollegeTitle> commercialCollegeTitle) {
        this.commercialCollegeTitle = commercialCollegeTitle;
    }

    private List<CommercialCollegeTitle> commercialCollegeTitle;


    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public String getCollege() {
        return college;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    /**
     * Per-day and per-month figures such as newPartnersToday or tradeVolumeMonth arrive as
     * strings. Convert them with a parse that tolerates null or empty values.
     */
    private String crpId;
    private String newPartnersToday;
    private String todayActivation;
    private String activationOfMonth;
    private String tradeVolumeMonth;
    private String telePhone;

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    private String card;

    public String getNoteOnTheCard() {
        return noteOnTheCard;
    }

    public void setNoteOnTheCard(String noteOnTheCard) {
        this.noteOnTheCard = noteOnTheCard;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public void setTelePhone(String telePhone) {
        this.telePhone = telePhone;
    }

    public String getNewPartnersToday() {
        return newPartnersToday;
    }

    public void setNewPartnersToday(String newPartnersToday) {
        this.newPartnersToday = newPartnersToday;
    }

    public String getTodayActivation() {
        return todayActivation;
    }

    public void setTodayActivation(String todayActivation) {
        this.todayActivation = todayActivation;
    }

    public String getActivationOfMonth() {
        return activationOfMonth;
    }

    public void setActivationOfMonth(String activationOfMonth) {
        this.activationOfMonth = activationOfMonth;
    }

    public String getTradeVolumeMonth() {
        return tradeVolumeMonth;
    }

    public void setTradeVolumeMonth(String tradeVolumeMonth) {
        this.tradeVolumeMonth = tradeVolumeMonth;
    }

    public String getCrpId() {
        return crpId;
    }

    /**
     * The name agentImagentNotices, and the accessor names built on it, are the JSON key as
     * written. Changing the field name alone would stop this list from binding.
     */
    private List<AgentRoll> agentRollNotices;
    private List<AgentProfit> agentProfitList;
    private List<AgentImageNotice> agentImagentNotices;

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    private String bankNo;

    public String getAgentProfit() {
        return agentProfit;
    }

    public void setAgentProfit(String agentProfit) {
        this.agentProfit = agentProfit;
    }

    private String agentProfit;

    public String getActiveCountSum() {
        return activeCountSum;
    }

    public void setActiveCountSum(String activeCountSum) {
        this.activeCountSum = activeCountSum;
    }

    private String activeCountSum;

    public List<AgentRoll> getAgentRollNotices() {
        return agentRollNotices;
    }

    public void setAgentRollNotices(List<AgentRoll> agentRollNotices) {
        this.agentRollNotices = agentRollNotices;
    }

    public List<AgentProfit> getAgentProfitList() {
        return agentProfitList;
    }

    public void setAgentProfitList(List<AgentProfit> agentProfitList) {
        this.agentProfitList = agentProfitList;
    }

    public List<AgentImageNotice> getAgentImagentNotices() {
        return agentImagentNotices;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show up here.
     */
    public void setAgentImagentNotices(List<AgentImageNotice> agentImagentNotices) {
        this.agentImagentNotices = agentImagentNotices;
    }

    /**
     * This setter belongs with getCrpId, which sits further up the class.
     */
    public void setCrpId(String crpId) {
        this.crpId = crpId;
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    private String agentPhone;

    public List<PmsAppNotice> getHomePageNotice() {
        return homePageNotice;
    }

    public void setHomePageNotice(List<PmsAppNotice> homePageNotice) {
        this.homePageNotice = homePageNotice;
    }

    private String cpmNotice;

    public String getCpmNotice() {
        return cpmNotice;
    }

    public void setCpmNotice(String cpmNotice) {
        this.cpmNotice = cpmNotice;
    }

    /**
     * backReason and status are plain strings; this class draws no link between them.
     */
    private String backReason;

    public String getBackReason() {
        return backReason;
    }

    public void setBackReason(String backReason) {
        this.backReason = backReason;
    }

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * list, pmsList1 and pmsList2 share the element type PmsAppBusinessConfig but bind to three
     * different JSON keys, so the response alone decides which entries land in which field.
     */
    private List<PmsAppBusinessConfig> list;

    public List<PmsAppBusinessConfig> getList() {
        return list;
    }

    public void setList(List<PmsAppBusinessConfig> list) {
        this.list = list;
    }

    private String shortName;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    private String mercSts;

    public String getMercSts() {
        return mercSts;
    }

    public void setMercSts(String mercSts) {
        this.mercSts = mercSts;
    }

    private String creationName;

    public String getCreationName() {
        return creationName;
    }

    public void setCreationName(String creationName) {
        this.creationName = creationName;
    }

    private String mercLevel;

    public String getMercLevel() {
        return mercLevel;
    }

    public void setMercLevel(String mercLevel) {
        this.mercLevel = mercLevel;
    }

    private String mercId;

    public String getMercId() {
        return mercId;
    }

    public void setMercId(String mercId) {
        this.mercId = mercId;
    }

    private String agentNumber;

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * duration and countDown are kept as strings, so any timing arithmetic on them needs parsing
     * first.
     */
    private String duration;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    private String countDown;

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    private String vipStatus;

    public String getVipNumber() {
        return vipNumber;
    }

    public void setVipNumber(String vipNumber) {
        this.vipNumber = vipNumber;
    }

    private String vipNumber;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    private String agentName;

    public String getAgentAmt() {
        return agentAmt;
    }

    public void setAgentAmt(String agentAmt) {
        this.agentAmt = agentAmt;
    }

    private String agentAmt;
    private String merchantActiveCount;

    public String getMerchantActiveCount() {
        return merchantActiveCount;
    }

    public void setMerchantActiveCount(String merchantActiveCount) {
        this.merchantActiveCount = merchantActiveCount;
    }

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    private String agentType;

    /**
     * Declared static so Gson can create it without an enclosing instance of the outer class. It
     * is Serializable so a homePermissions list can go through Java serialization together with
     * its parent. Each entry holds a code, a message, a name, a switchFlag and a url, all as
     * strings.
     */
    public static class HomePermissions implements Serializable {

        private String code;
        private String message;
        private String name;
        /**
         * Kept as the raw string from the server; this class does not decide which values mean on
         * or off.
         */
        private String switchFlag;
        private String url;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSwitchFlag() {
            return switchFlag;
        }

        public void setSwitchFlag(String switchFlag) {
            this.switchFlag = switchFlag;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Declared here, but read through getAgenttext near the top of the class.
     */
    private String agenttext;

    public List<PmsAppBusinessConfig> getPmsList1() {
        return pmsList1;
    }

    public void setPmsList1(List<PmsAppBusinessConfig> pmsList1) {
        this.pmsList1 = pmsList1;
    }

    public List<PmsAppBusinessConfig> getPmsList2() {
        return pmsList2;
    }

    public void setPmsList2(List<PmsAppBusinessConfig> pmsList2) {
        this.pmsList2 = pmsList2;
    }

    /**
     * Both lists stay null unless the response contains their keys.
     */
    private List<PmsAppBusinessConfig> pmsList1;
    private List<PmsAppBusinessConfig> pmsList2;


}
