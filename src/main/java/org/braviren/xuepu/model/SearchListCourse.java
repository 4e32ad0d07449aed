/*
 * Describes one course in search results: id, image URL, name, source text, teacher, type code and
 * a separate numeric source.
 */
package org.braviren.xuepu.model;

/*课程*/
public class SearchListCourse extends BaseModel {

    public int CourseId;
    public String CourseImgUrl;
    public String CourseName;
    /**
     * CourseSource is text while Source is an int, and the two are stored independently.
     */
    public String CourseSource;
    public String CourseTeacher;
    public int CourseType;
    /**
     * Unlike the other fields, Source is private, so it can only be reached through getSource and
     * setSource.
     */
    private int Source;

    public int getCourseId() {
        return CourseId;
    }

    public String getCourseImgUrl() {
        return CourseImgUrl;
    }

    public String getCourseName() {
        return CourseName;
    }

    public String getCourseSource() {
        return CourseSource;
    }

    public String getCourseTeacher() {
        return CourseTeacher;
    }

    public int getCourseType() {
        return CourseType;
    }

    public int getSource() {
        return Source;
    }

    public void setCourseId(int CourseId) {
        // The parameter shares the field's name, so this. is needed here. Without it, the
        // assignment would only set the parameter.
        this.CourseId = CourseId;
    }

    public void setCourseImgUrl(String CourseImgUrl) {
        this.CourseImgUrl = CourseImgUrl;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public void setCourseSource(String CourseSource) {
        this.CourseSource = CourseSource;
    }

    public void setCourseTeacher(String CourseTeacher) {
        this.CourseTeacher = CourseTeacher;
    }

    public void setCourseType(int CourseType) {
        this.CourseType = CourseType;
    }

    public void setSource(int Source) {
        this.Source = Source;
    }
}
