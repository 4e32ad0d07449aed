/*
 * Describes one course in the user's study list: id, name, numeric type code, hour and learner
 * texts, cover, teacher, required and overdue flags, study time and a selection flag. Each field
 * has one getter and setter with no logic. MyCourseListModel holds a list of these.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

/**
 * 我的学习-课程
 */
public class MyCourseInfoModel implements Serializable{

    /**
     * CourseId : 0
     * CourseName : 十月太古里拾光之旅
     * CourseType : 1
     * Hours : 5
     * LearnNumber : 0人学习
     * CourseImg :
     * TeacherName :
     * IsMustLearn :
     * IsOutTime :
     */


    private int CourseId; //  课程Id
    private String CourseName; //  课程名称
    /**
     * No check is made, so a code outside the listed ones is stored as given.
     */
    private int CourseType; //  课程类型 1面授 ，2直播，3点播，4图文
    private String Hours; //  课时信息
    /**
     * Hours and LearnNumber are display text. The sample LearnNumber has words after the digit, so
     * it cannot be parsed directly as a number.
     */
    private String LearnNumber; //  学习人数
    private String CourseImg; //  封面地址
    private String TeacherName; //  老师名字
    private boolean IsMustLearn; //  是否是必修课 true 必修
    private boolean IsOutTime; //  是否已超过学习时间 true 已超过
    private String LearnTime; //  课程学习时间
    /**
     * IsSelect is not in the sample. Its accessors are isSelect and setSelect, so bean tools call
     * the property select, while IsMustLearn and IsOutTime use isIs names.
     */
    private boolean IsSelect; // 是否是已选中

    public boolean isSelect() {
        return IsSelect;
    }

    public void setSelect(boolean select) {
        IsSelect = select;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public int getCourseType() {
        return CourseType;
    }

    public void setCourseType(int courseType) {
        CourseType = courseType;
    }

    public String getHours() {
        return Hours;
    }

    public void setHours(String hours) {
        Hours = hours;
    }

    public String getLearnNumber() {
        return LearnNumber;
    }

    public void setLearnNumber(String learnNumber) {
        LearnNumber = learnNumber;
    }

    public String getCourseImg() {
        return CourseImg;
    }

    public void setCourseImg(String courseImg) {
        CourseImg = courseImg;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public boolean isIsMustLearn() {
        return IsMustLearn;
    }

    public void setIsMustLearn(boolean isMustLearn) {
        IsMustLearn = isMustLearn;
    }

    public boolean isIsOutTime() {
        return IsOutTime;
    }

    public void setIsOutTime(boolean isOutTime) {
        IsOutTime = isOutTime;
    }

    public String getLearnTime() {
        return LearnTime;
    }

    public void setLearnTime(String learnTime) {
        LearnTime = learnTime;
    }
}
