/*
 * Holds one course row in a list: its source and type codes, id, name, teacher, learner count and
 * time, image, and a selection flag. It is Serializable, and each accessor only reads or writes
 * its own field.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

public class CourseListEntity implements Serializable {

    /**
     * Source
     */
    private int Source;
    /**
     * CourseId
     */

    private int CourseId;
    /**
     * CourseName
     */

    private String CourseName;
    /**
     * TeacherName
     */

    private String TeacherName;
    /**
     * CourseType
     */

    private int CourseType;
    /**
     * LearnNum
     */

    private String LearnNum;
    /**
     * LearnTime
     */

    private String LearnTime;
    /**
     * ImgUrl
     */

    private String ImgUrl;
    /**
     * IsHaveSelect
     */

    private int IsHaveSelect;

    /**
     * Source is a bare int code with no meaning given in this class. It defaults to 0.
     */
    public int getSource() {
        return Source;
    }

    public void setSource(int source) {
        Source = source;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int CourseId) {
        this.CourseId = CourseId;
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

    /**
     * CourseType is an int code like AdverInfosEntity's, but nothing here ties the two classes'
     * values together.
     */
    public int getCourseType() {
        return CourseType;
    }

    public void setCourseType(int CourseType) {
        this.CourseType = CourseType;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    /**
     * IsHaveSelect is an int, not a boolean, so callers test it against a specific value rather
     * than using it as a condition.
     */
    public int getIsHaveSelect() {
        return IsHaveSelect;
    }

    public void setIsHaveSelect(int IsHaveSelect) {
        this.IsHaveSelect = IsHaveSelect;
    }

    /**
     * LearnNum is a String, not a number, so it is shown as given. Arithmetic or sorting on it
     * requires parsing first, which can fail on non-numeric text.
     */
    public String getLearnNum() {
        return LearnNum;
    }

    public void setLearnNum(String LearnNum) {
        this.LearnNum = LearnNum;
    }

    /**
     * LearnTime is also a String and is returned unparsed.
     */
    public String getLearnTime() {
        return LearnTime;
    }

    public void setLearnTime(String LearnTime) {
        this.LearnTime = LearnTime;
    }
}
