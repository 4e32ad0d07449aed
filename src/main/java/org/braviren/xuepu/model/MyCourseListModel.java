/*
 * Wraps the list of MyCourseInfoModel entries. The list reference is stored and returned unchanged
 * and is null until set.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

public class MyCourseListModel implements Serializable{

    private List<MyCourseInfoModel> CourseList;

    public List<MyCourseInfoModel> getCourseList() {
        return CourseList;
    }

    public void setCourseList(List<MyCourseInfoModel> courseList) {
        CourseList = courseList;
    }

}
