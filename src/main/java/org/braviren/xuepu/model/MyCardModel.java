/*
 * Holds one user's card profile: identity and contact strings, name and avatar, department,
 * position and company, sign-in state and day count, points, a QR image string, an untyped tag
 * list and a push key. Work, registration address, person scope and age each come as a text field
 * plus an int id, while industry has only an id. Every member is a plain field with a getter and
 * setter, and nothing is validated or derived, so unset ints read 0, booleans false and references
 * null.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 名片中心实体类 Model
 */
public class MyCardModel implements Serializable{


    /**
     * OpenId :
     * ID
     * Code :
     * Mobile :
     * RealName :
     * NickName :
     * Sex : 1
     * HeadImg :
     * Label :
     * DeptName : 厅级领导
     * PositionName :
     * CompanyName :
     * Type :
     * SignState :
     * SignDaysCounts :
     * CourseName :
     * IndustryId : 3
     * WorkPost :
     * WorkId : 5
     * RegisterAddressType :
     * RegisterAddressId : 2
     * PersonScopeType :
     * PersonScopeId : 2
     * AgeType :
     * AgeId : 12
     * IsRecommendPerson :
     * GetPoint :
     * Tag : []
     * QRCodeImg :
     * OrangeKey :
     */
    private String OrangeKey; //  推送消息
    /**
     * OpenId, Code and Mobile are free text with no format check in this class.
     */
    private String OpenId;
    /**
     * ID and the other int fields read 0 when never set, which cannot be told apart from a real 0.
     */
    private int ID;
    private String Code;
    private String Mobile;
    private String RealName;
    private String NickName;
    /**
     * Sex is an int code, 1 in the sample, with no range check.
     */
    private int Sex;
    private String HeadImg;
    private String Label;
    private String DeptName;
    private String PositionName;
    private String CompanyName;
    /**
     * Type is an int although the sample shows it blank, and it reads 0 until set.
     */
    private int Type;
    /**
     * SignState is a boolean read through isSignState. SignDaysCounts is a separate count and is
     * not updated when the flag changes.
     */
    private boolean SignState;
    private int SignDaysCounts;
    private String CourseName;
    /**
     * Id fields are set independently of their text companions, so changing WorkId never updates
     * WorkPost, and likewise for the other pairs.
     */
    private int IndustryId;
    private String WorkPost;
    private int WorkId;
    private String RegisterAddressType;
    private int RegisterAddressId;
    private String PersonScopeType;
    private int PersonScopeId;
    private String AgeType;
    private int AgeId;
    /**
     * The boolean accessor is named isIsRecommendPerson, so bean-style introspection sees a
     * property called isRecommendPerson.
     */
    private boolean IsRecommendPerson;
    /**
     * GetPoint keeps its name as it stands, which gives the getter the name getGetPoint.
     */
    private int GetPoint;
    private String QRCodeImg;
    /**
     * Tag uses a wildcard element type, and the sample shows an empty array. Callers can only read
     * its elements as Object.
     */
    private List<?> Tag;

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    public int getID() {
        return ID;
    }

    /**
     * The parameter shares the field name, so this. is needed; without it the assignment would
     * change only the parameter.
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

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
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

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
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

    public boolean isSignState() {
        return SignState;
    }

    public void setSignState(boolean signState) {
        SignState = signState;
    }

    public int getSignDaysCounts() {
        return SignDaysCounts;
    }

    public void setSignDaysCounts(int signDaysCounts) {
        SignDaysCounts = signDaysCounts;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public int getIndustryId() {
        return IndustryId;
    }

    public void setIndustryId(int industryId) {
        IndustryId = industryId;
    }

    public String getWorkPost() {
        return WorkPost;
    }

    public void setWorkPost(String workPost) {
        WorkPost = workPost;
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

    public int getGetPoint() {
        return GetPoint;
    }

    public void setGetPoint(int getPoint) {
        GetPoint = getPoint;
    }

    public List<?> getTag() {
        return Tag;
    }

    public void setTag(List<?> tag) {
        Tag = tag;
    }

    public String getQRCodeImg() {
        return QRCodeImg;
    }

    /**
     * Same shadowing as setID: the parameter is named QRCodeImg, so this. selects the field.
     */
    public void setQRCodeImg(String QRCodeImg) {
        this.QRCodeImg = QRCodeImg;
    }

    /**
     * Getter and setter for the push key declared first in the field list.
     */
    public String getOrangeKey() {
        return OrangeKey;
    }

    public void setOrangeKey(String orangeKey) {
        OrangeKey = orangeKey;
    }
}
