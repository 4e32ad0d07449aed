/*
 * Bundles search results as a teacher list and a course list, together with a total count.
 */
package org.braviren.xuepu.model;

import java.util.List;

public class SearchInfo {
    public List<SearchListTeacher> Teachers;
    public List<SearchListCourse> Courses;
    /**
     * Set on its own. Nothing here ties it to the sizes of the two lists.
     */
    public int totalCount;
    public List<SearchListTeacher> getTeachers() {
        return Teachers;
    }
    public void setTeachers(List<SearchListTeacher> teachers) {
        Teachers = teachers;
    }
    public List<SearchListCourse> getCourses() {
        return Courses;
    }
    public void setCourses(List<SearchListCourse> courses) {
        Courses = courses;
    }
    public int getTotalCount() {
        return totalCount;
    }
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
