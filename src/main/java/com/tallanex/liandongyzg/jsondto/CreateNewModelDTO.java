/*
 * Packs the settings for a new model into one object built by one of two constructors. The
 * settings include names, a profit type, standard and tariff rates with second-tier counterparts,
 * an agent number, a company, and POS and activity types. The class has no getters or setters, so
 * the shown code sets fields only through these constructors, and any field a constructor does not
 * take stays null. All values, including rates and times, are Strings kept exactly as passed.
 */
package com.tallanex.liandongyzg.jsondto;

public class CreateNewModelDTO {
    private String modelName;
    private String profitName;
    private String profitType;
    private String standardRate;
    private String tariffRate;
    private String agentNo;
    private String description;
    private String beginTime;
    private String sort;
    private String company;
    private String standardSecond;
    private String tariffSecond;
    private String companySecond;
    private String describe;

    /**
     * This constructor takes profitName, description, standardSecond and sort, which the shorter
     * one does not. beginTime is not among its parameters, so beginTime is still null after this
     * constructor runs.
     */
    public CreateNewModelDTO(String modelName, String profitName,
                             String profitType, String standardRate,
                             String tariffRate, String agentNo,
                             String description,
                             String sort, String company,
                             String standardSecond, String tariffSecond,
                             String companySecond,
                             String describe, String posType,
                             String activityType, String type) {
        this.modelName = modelName;
        this.profitName = profitName;
        this.profitType = profitType;
        this.standardRate = standardRate;
        this.tariffRate = tariffRate;
        this.agentNo = agentNo;
        this.description = description;
        this.beginTime = beginTime;
        this.sort = sort;
        this.company = company;
        this.standardSecond = standardSecond;
        this.tariffSecond = tariffSecond;
        this.companySecond = companySecond;
        this.describe = describe;
        this.posType = posType;
        this.activityType = activityType;
        this.type = type;
    }

    private String posType;
    private String activityType;
    private String type;

    /**
     * This shorter form takes beginTime but not profitName, description, standardSecond or sort,
     * so those stay null. standardRate is the last parameter rather than sitting next to
     * tariffRate, so positional calls must put it after type.
     */
    public CreateNewModelDTO(String modelName,
                             String profitType,
                             String tariffRate,
                             String agentNo,
                             String beginTime,
                             String company,
                             String tariffSecond,
                             String companySecond,
                             String describe,
                             String posType,
                             String activityType, String type, String standardRate) {
        this.modelName = modelName;
        this.profitType = profitType;
        this.tariffRate = tariffRate;
        this.agentNo = agentNo;
        this.beginTime = beginTime;
        this.company = company;
        this.tariffSecond = tariffSecond;
        this.companySecond = companySecond;
        this.describe = describe;
        this.posType = posType;
        this.activityType = activityType;
        this.type = type;
        this.standardRate = standardRate;

    }
}
