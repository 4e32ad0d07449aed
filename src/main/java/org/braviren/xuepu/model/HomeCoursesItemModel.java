/*
 * Carries one course entry for listing: id, name, picture path, source, type, credit, two name
 * strings, a learner count and a video length. Each field has only a getter and setter with no
 * checks. MainInfoModel keeps lists of these for its recommended and hot sections.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

/**
 * 课程目录Model
 */
public class HomeCoursesItemModel implements Serializable {


    /**
     * T_CourseID : 58
     * CourseName : 课程1
     * PicUrl : /Images/Course/TestCourseImage9.png
     * Source : 1
     * Type : 1
     * Credit : 2
     * Name :
     * RealName :
     * PersonCnt : 1277
     * VideoLong : null
     */

    private int T_CourseID;
    private String CourseName;
    /**
     * The sample value is a path beginning with a slash, not a full URL.
     */
    private String PicUrl;
    private int Source;
    private int Type;
    private int Credit;
    private String Name;
    private String RealName;
    /**
     * Kept as String although the sample holds a number such as 1277, so it must be parsed before
     * any arithmetic. VideoLong below is also text and may be null, as in the sample.
     */
    private String PersonCnt;
    private String VideoLong;

    public String getCourseName() {
        return CourseName;
    }

    public int getCredit() {
        return Credit;
    }

    public String getName() {
        return Name;
    }

    public String getPersonCnt() {
        return PersonCnt;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public String getRealName() {
        return RealName;
    }

    public int getSource() {
        return Source;
    }

    public int getT_CourseID() {
        return T_CourseID;
    }

    public int getType() {
        return Type;
    }

    public String getVideoLong() {
        return VideoLong;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public void setCredit(int credit) {
        Credit = credit;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPersonCnt(String personCnt) {
        PersonCnt = personCnt;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public void setSource(int source) {
        Source = source;
    }

    public void setT_CourseID(int t_CourseID) {
        T_CourseID = t_CourseID;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setVideoLong(String videoLong) {
        VideoLong = videoLong;
    }
}
