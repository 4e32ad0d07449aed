/*
 * Holds the detail state of one course for one viewer. It covers trial access, exam status,
 * remaining attempts and points, rating, name and teacher info, picture and content, a share link,
 * and several int-coded flags: favorite, study, distribution and attention. Booleans and ints
 * default to false and 0, and strings to null, until set. Serializable lets the whole object
 * travel as one value; there is no logic beyond getters and setters.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

public class CourseInfoModel implements Serializable {

    /**
     * IsAudition : true
     * AuditionLong : 1
     */

    private boolean IsAudition;
    /**
     * AuditionLong is a bare int whose unit this class does not state. It is used together with
     * IsAudition.
     */
    private int AuditionLong;


    /**
     * IsPass and IsExam are independent booleans; nothing here derives one from the other.
     */
    private boolean IsPass;
    /**
     * RemainingTimes : -10000
     * CoursePoint : 10
     */

    private int RemainingTimes;
    /**
     * CoursePoint is stored as given; the class does not compute it.
     */
    private int CoursePoint;
    private boolean IsExam;


    /**
     * IslastStudy is an int here, unlike the boolean of the same name in CatalogInfosBean.
     */
    private int IslastStudy;

    /**
     * RemarkGrade : 5
     * 课程评分
     */

    private int RemarkGrade;

    /**
     * CourseName : 中期）中级会计实务
     */

    private String CourseName;

    /**
     * TeacherId : 1
     */

    private int TeacherId;

    /**
     * 导师名字
     */

    private String TeacherName;


    /**
     * LearnStudentNum : 5
     */
    private int LearnStudentNum;

    /**
     * TeacherLabel, TeacherImgUrl, TeacherDetail, CoursePic and CourseContent have no defaults, so
     * each is null until set.
     */
    private String TeacherLabel;

    private String TeacherImgUrl;

    private String TeacherDetail;

    private String CoursePic;
    /**
     * IsFavorite : 1
     * 收藏 1=收藏
     */

    private int IsFavorite;

    private String CourseContent;

    /**
     * IsXk : 1
     * 学习 1=学习
     */

    private int IsXk;
    /**
     * IsFx : 1
     * 分销 1=分销，差等级（自媒体Ii）
     */

    private int IsFx;
    /**
     * 课程分享链接
     */

    private String CourseShareUrl;

    /**
     * IsAttention has no note, unlike the other int flags. Its values are left to whoever sets it.
     */
    private int IsAttention;


    /**
     * Boolean getters are named isIs..., while int flags use getIs..., so a call's type cannot be
     * told from the name prefix alone.
     */
    public boolean isIsAudition() {
        return IsAudition;
    }

    public void setIsAudition(boolean isAudition) {
        IsAudition = isAudition;
    }

    public int getAuditionLong() {
        return AuditionLong;
    }

    public void setAuditionLong(int auditionLong) {
        AuditionLong = auditionLong;
    }

    public boolean isIsExam() {
        return IsExam;
    }

    public void setIsExam(boolean isExam) {
        IsExam = isExam;
    }

    public boolean isIsPass() {
        return IsPass;
    }

    public void setIsPass(boolean isPass) {
        IsPass = isPass;
    }

    public int getRemainingTimes() {
        return RemainingTimes;
    }

    public void setRemainingTimes(int remainingTimes) {
        RemainingTimes = remainingTimes;
    }

    public int getCoursePoint() {
        return CoursePoint;
    }

    public void setCoursePoint(int coursePoint) {
        CoursePoint = coursePoint;
    }

    public int getIslastStudy() {
        return IslastStudy;
    }

    public void setIslastStudy(int islastStudy) {
        IslastStudy = islastStudy;
    }

    public int getIsXk() {
        return IsXk;
    }

    public void setIsXk(int IsXk) {
        this.IsXk = IsXk;
    }

    public int getIsFx() {
        return IsFx;
    }

    public void setIsFx(int IsFx) {
        this.IsFx = IsFx;
    }

    /**
     * IsFavorite and the other int flags can hold any int, not only the flag values the notes
     * describe, so a strict == 1 check treats every other value as off.
     */
    public int getIsFavorite() {
        return IsFavorite;
    }

    public void setIsFavorite(int IsFavorite) {
        this.IsFavorite = IsFavorite;
    }

    public int getIsAttention() {
        return IsAttention;
    }

    public void setIsAttention(int isAttention) {
        IsAttention = isAttention;
    }

    public int getTeacherId() {
        return TeacherId;
    }

    public void setTeacherId(int TeacherId) {
        this.TeacherId = TeacherId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public int getLearnStudentNum() {
        return LearnStudentNum;
    }

    public void setLearnStudentNum(int learnStudentNum) {
        LearnStudentNum = learnStudentNum;
    }

    public int getRemarkGrade() {
        return RemarkGrade;
    }

    public void setRemarkGrade(int RemarkGrade) {
        this.RemarkGrade = RemarkGrade;
    }

    public String getCourseContent() {
        return CourseContent;
    }

    public void setCourseContent(String CourseContent) {
        this.CourseContent = CourseContent;
    }

    public String getTeacherLabel() {
        return TeacherLabel;
    }

    public void setTeacherLabel(String teacherLabel) {
        TeacherLabel = teacherLabel;
    }

    public String getTeacherImgUrl() {
        return TeacherImgUrl;
    }

    public void setTeacherImgUrl(String TeacherImgUrl) {
        this.TeacherImgUrl = TeacherImgUrl;
    }

    public String getTeacherDetail() {
        return TeacherDetail;
    }

    public void setTeacherDetail(String teacherDetail) {
        TeacherDetail = teacherDetail;
    }

    public String getCoursePic() {
        return CoursePic;
    }

    public void setCoursePic(String CoursePic) {
        this.CoursePic = CoursePic;
    }

    /**
     * CourseShareUrl is null until set; a share action reading it should handle that case.
     */
    public String getCourseShareUrl() {
        return CourseShareUrl;
    }

    public void setCourseShareUrl(String CourseShareUrl) {
        this.CourseShareUrl = CourseShareUrl;
    }
}
