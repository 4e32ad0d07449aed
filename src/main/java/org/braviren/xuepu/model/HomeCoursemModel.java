/*
 * Holds a home-page category id and name with its course list; being Serializable, it can go in a
 * Bundle, and each list item must be Serializable too or writing it fails.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

/**
 * A course category of the home page with its courses.
 */
public class HomeCoursemModel implements Serializable {
    private int ClassId;
    private String ClassName;
    private List<HomeCoursesItemModel> CourseArray;

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public List<HomeCoursesItemModel> getCourseArray() {
        return CourseArray;
    }

    public void setCourseArray(List<HomeCoursesItemModel> courseArray) {
        CourseArray = courseArray;
    }
}
