/*
 * Holds the five option lists used to edit a card: registration type, industry, employer,
 * workplace and age type, each a list of MyCardListInfoModel. Fields are only stored and returned,
 * and any list is null until its setter runs. Unlike most models here, it does not implement
 * Serializable.
 */
package org.braviren.xuepu.model;

import java.util.List;

/**
 * 编辑名片列表
 */
public class MyCardInfoModel{

    /**
     * RegType : [{"DetailType":"宁波","DetailId":1},{"DetailType":"宁波","DetailId":2}]
     * Industry : [{"DetailType":"宁波","DetailId":3},{"DetailType":"宁波","DetailId":4},{"DetailType":"宁波","DetailId":5}]
     * Employer : [{"DetailType":"宁波","DetailId":6},{"DetailType":"宁波","DetailId":7}]
     * Workplace : [{"DetailType":"宁波","DetailId":8},{"DetailType":"宁波","DetailId":9},{"DetailType":"宁波","DetailId":10}]
     * AgetType : [{"DetailType":"宁波","DetailId":11},{"DetailType":"宁波","DetailId":12}]
     */

    private List<MyCardListInfoModel> RegType;
    /**
     * In the sample, each entry pairs a DetailType label with a DetailId, and no id repeats across
     * the five lists. A DetailId alone therefore identifies an option there.
     */
    private List<MyCardListInfoModel> Industry;
    private List<MyCardListInfoModel> Employer;
    private List<MyCardListInfoModel> Workplace;
    private List<MyCardListInfoModel> AgetType;

    public List<MyCardListInfoModel> getRegType() {
        return RegType;
    }

    public void setRegType(List<MyCardListInfoModel> regType) {
        RegType = regType;
    }

    public List<MyCardListInfoModel> getIndustry() {
        return Industry;
    }

    public void setIndustry(List<MyCardListInfoModel> industry) {
        Industry = industry;
    }

    public List<MyCardListInfoModel> getEmployer() {
        return Employer;
    }

    public void setEmployer(List<MyCardListInfoModel> employer) {
        Employer = employer;
    }

    public List<MyCardListInfoModel> getWorkplace() {
        return Workplace;
    }

    public void setWorkplace(List<MyCardListInfoModel> workplace) {
        Workplace = workplace;
    }

    public List<MyCardListInfoModel> getAgetType() {
        return AgetType;
    }

    public void setAgetType(List<MyCardListInfoModel> agetType) {
        AgetType = agetType;
    }


}
