/*
 * Adds one course id, spelled CourseID with a capital ID, to what UserEntity carries.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class DelectCourseRequest extends UserEntity implements Serializable {
    private int CourseID;

    public int getCourseID() {
        return this.CourseID;
    }

    public void setCourseID(int courseID) {
        this.CourseID = courseID;
    }
}
