/*
 * Gathers the values for one registration into 14 fields: a mobile number, a password, a check
 * code, a verify code, a name, an IP address, int codes and two other strings. Each field has one
 * getter and one setter that read or write it directly. No value is validated or derived; what a
 * caller sets is what the getter returns.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class RegisterEntity implements Serializable {
    private String Mobile;
    private String Password;
    /**
     * This field is lower case, so its bean property is registermod, while the other fields map to
     * camel-case properties such as mobileCheckCode.
     */
    private String registermod;
    private String MobileCheckCode;
    private String RealName;
    private String Ip;
    /**
     * These int fields default to 0, so an unset Sex, Industry, Employer, Workplace, RegType or
     * AgetType cannot be told apart from an explicit 0.
     */
    private int Sex;
    private int Industry;
    private int Employer;
    private int Workplace;
    private int RegType;
    private int AgetType;
    /**
     * VerifyCode and MobileCheckCode are separate strings with their own accessors; setting one
     * leaves the other unchanged.
     */
    private String VerifyCode;
    /**
     * OrangeKey is kept as the String passed in, with no check; it is null until set.
     */
    private String OrangeKey;

    public String getVerifyCode() {
        return this.VerifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.VerifyCode = verifyCode;
    }

    public String getRealName() {
        return this.RealName;
    }

    public void setRealName(String realName) {
        this.RealName = realName;
    }

    public String getMobile() {
        return this.Mobile;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }

    public String getPassword() {
        return this.Password;
    }

    public void setPassword(String password) {
        this.Password = password;
    }

    public String getRegistermod() {
        return this.registermod;
    }

    public void setRegistermod(String registermod) {
        this.registermod = registermod;
    }

    public String getMobileCheckCode() {
        return this.MobileCheckCode;
    }

    public void setMobileCheckCode(String mobileCheckCode) {
        this.MobileCheckCode = mobileCheckCode;
    }

    public String getIp() {
        return this.Ip;
    }

    public void setIp(String ip) {
        this.Ip = ip;
    }

    public int getSex() {
        return this.Sex;
    }

    public void setSex(int sex) {
        this.Sex = sex;
    }

    public int getIndustry() {
        return this.Industry;
    }

    public void setIndustry(int industry) {
        this.Industry = industry;
    }

    public int getRegType() {
        return this.RegType;
    }

    public void setRegType(int regType) {
        this.RegType = regType;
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

    public int getAgetType() {
        return this.AgetType;
    }

    public void setAgetType(int agetType) {
        this.AgetType = agetType;
    }

    public String getOrangeKey() {
        return this.OrangeKey;
    }

    public void setOrangeKey(String orangeKey) {
        this.OrangeKey = orangeKey;
    }
}
