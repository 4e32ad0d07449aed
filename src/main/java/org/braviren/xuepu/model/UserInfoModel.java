/*
 * Holds a user's profile: identity and contact data, company and position, a messaging account
 * name and password, card fields such as industry, work, age, person scope and registered address,
 * tags and a label, sign-in state and streak, a recommendation flag and points. Every member is a
 * plain getter or setter with no validation or derived value, so keeping related fields consistent
 * is left to whoever fills the object. As a Serializable class with no transient fields, all of
 * its fields are written when an instance is serialized.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

public class UserInfoModel implements Serializable {

    private int ID;
    private String Code;
    private String Mobile;
    private String RealName;
    /**
     * Sex and Type are raw int codes, and no mapping of their values appears in this class.
     */
    private int Sex;
    private String HeadImg;
    private String DeptName;
    private String PositionName;
    private String CompanyName;
    private String OpenId;
    private int Type;
    private String EasemobName;
    private String EasemobPwd;
    private String CourseName;
    //名片新增字段
    private String WorkPost;
    private int IndustryId;
    private int WorkId;
    /**
     * AgeType and AgeId are stored as separate values, as are PersonScopeType/PersonScopeId and
     * RegisterAddressType/RegisterAddressId. Setting one of a pair does not update its partner.
     */
    private String AgeType;
    private int AgeId;
    private int PersonScopeId;
    private String PersonScopeType;
    private int RegisterAddressId;
    private String RegisterAddressType;
    /**
     * getTag returns this list itself, so edits made by a caller change the model's tags.
     */
    private List<String> Tag;
    private String Label;
    private String NickName;
    /**
     * SignState and SignDaysCounts are independent fields. Nothing here resets the count when the
     * state changes.
     */
    private boolean SignState;
    private int SignDaysCounts;
    private boolean IsRecommendPerson;
    private int GetPoint;

    public int getSignDaysCounts() {
        return SignDaysCounts;
    }

    public void setSignDaysCounts(int signDaysCounts) {
        SignDaysCounts = signDaysCounts;
    }

    public boolean isSignState() {
        return SignState;
    }

    public void setSignState(boolean signState) {
        SignState = signState;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public List<String> getTag() {
        return Tag;
    }

    public void setTag(List<String> tag) {
        Tag = tag;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public int getID() {
        return ID;
    }

    /**
     * The parameter shares the field's name, so this. is required here. Most other setters in this
     * class avoid that by starting their parameters with a lower-case letter.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getPositionName() {
        return PositionName;
    }

    public void setPositionName(String positionName) {
        PositionName = positionName;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getEasemobName() {
        return EasemobName;
    }

    public void setEasemobName(String easemobName) {
        EasemobName = easemobName;
    }

    public String getEasemobPwd() {
        return EasemobPwd;
    }

    public void setEasemobPwd(String easemobPwd) {
        EasemobPwd = easemobPwd;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getWorkPost() {
        return WorkPost;
    }

    public void setWorkPost(String workPost) {
        WorkPost = workPost;
    }

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    public int getIndustryId() {
        return IndustryId;
    }

    public void setIndustryId(int industryId) {
        IndustryId = industryId;
    }

    public int getWorkId() {
        return WorkId;
    }

    public void setWorkId(int workId) {
        WorkId = workId;
    }

    public String getRegisterAddressType() {
        return RegisterAddressType;
    }

    public void setRegisterAddressType(String registerAddressType) {
        RegisterAddressType = registerAddressType;
    }

    public int getRegisterAddressId() {
        return RegisterAddressId;
    }

    public void setRegisterAddressId(int registerAddressId) {
        RegisterAddressId = registerAddressId;
    }

    public String getPersonScopeType() {
        return PersonScopeType;
    }

    public void setPersonScopeType(String personScopeType) {
        PersonScopeType = personScopeType;
    }

    public int getPersonScopeId() {
        return PersonScopeId;
    }

    public void setPersonScopeId(int personScopeId) {
        PersonScopeId = personScopeId;
    }

    public String getAgeType() {
        return AgeType;
    }

    public void setAgeType(String ageType) {
        AgeType = ageType;
    }

    public int getAgeId() {
        return AgeId;
    }

    public void setAgeId(int ageId) {
        AgeId = ageId;
    }

    public boolean isIsRecommendPerson() {
        return IsRecommendPerson;
    }

    public void setIsRecommendPerson(boolean isRecommendPerson) {
        IsRecommendPerson = isRecommendPerson;
    }

    /**
     * The field's name already starts with Get, so its accessors are named getGetPoint and
     * setGetPoint.
     */
    public int getGetPoint() {
        return GetPoint;
    }

    public void setGetPoint(int getPoint) {
        GetPoint = getPoint;
    }
}
