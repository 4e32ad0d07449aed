/*
 * Holds a user id, int codes for AgetType, RegType, Industry, Employer and Workplace, a
 * display-name string for each of those codes, and a real name, nickname, sex and company name.
 * Each of the 15 fields has one getter and one setter that access it directly. Several field names
 * match fields of RegisterEntity, but neither class extends the other, so values must be copied
 * across field by field.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class SaveCardRequest implements Serializable {
    private int UserId;
    /**
     * Each int code has a matching Name string. Nothing here keeps the two in step: setting
     * RegType leaves RegTypeName as it was, so a caller that changes a code must also set its
     * name.
     */
    private int AgetType;
    private String AgetTypeName;
    private int RegType;
    private String RegTypeName;
    private int Industry;
    private String IndustryName;
    private int Employer;
    private String EmployerName;
    private int Workplace;
    private String WorkplaceName;
    /**
     * RealName and NickName are separate strings; neither is derived from the other, and both stay
     * null until set.
     */
    private String RealName;
    private String NickName;
    /**
     * Sex is an int that defaults to 0, so an unset value reads the same as an explicit 0.
     */
    private int Sex;
    /**
     * CompanyName has no matching int code, unlike EmployerName, which is paired with Employer.
     */
    private String CompanyName;

    public int getAgetType() {
        return this.AgetType;
    }

    public void setAgetType(int agetType) {
        this.AgetType = agetType;
    }

    public int getRegType() {
        return this.RegType;
    }

    public void setRegType(int regType) {
        this.RegType = regType;
    }

    public int getIndustry() {
        return this.Industry;
    }

    public void setIndustry(int industry) {
        this.Industry = industry;
    }

    public int getEmployer() {
        return this.Employer;
    }

    public void setEmployer(int employer) {
        this.Employer = employer;
    }

    public int getWorkplace() {
        return this.Workplace;
    }

    public void setWorkplace(int workplace) {
        this.Workplace = workplace;
    }

    public int getUserId() {
        return this.UserId;
    }

    public void setUserId(int userId) {
        this.UserId = userId;
    }

    public int getSex() {
        return this.Sex;
    }

    public void setSex(int sex) {
        this.Sex = sex;
    }

    public String getRealName() {
        return this.RealName;
    }

    public void setRealName(String realName) {
        this.RealName = realName;
    }

    public String getNickName() {
        return this.NickName;
    }

    public void setNickName(String nickName) {
        this.NickName = nickName;
    }

    public String getCompanyName() {
        return this.CompanyName;
    }

    public void setCompanyName(String companyName) {
        this.CompanyName = companyName;
    }

    public String getAgetTypeName() {
        return this.AgetTypeName;
    }

    public void setAgetTypeName(String agetTypeName) {
        this.AgetTypeName = agetTypeName;
    }

    public String getRegTypeName() {
        return this.RegTypeName;
    }

    public void setRegTypeName(String regTypeName) {
        this.RegTypeName = regTypeName;
    }

    public String getIndustryName() {
        return this.IndustryName;
    }

    public void setIndustryName(String industryName) {
        this.IndustryName = industryName;
    }

    public String getEmployerName() {
        return this.EmployerName;
    }

    public void setEmployerName(String employerName) {
        this.EmployerName = employerName;
    }

    public String getWorkplaceName() {
        return this.WorkplaceName;
    }

    public void setWorkplaceName(String workplaceName) {
        this.WorkplaceName = workplaceName;
    }
}
