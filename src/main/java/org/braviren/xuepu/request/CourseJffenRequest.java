/*
 * Pairs a course id with a user id; both are ints that default to 0, there is no Code field, and
 * the setters store values unchecked.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class CourseJffenRequest implements Serializable {
    private int CourseId;
    private int UserId;

    public int getCourseId() {
        return this.CourseId;
    }

    public void setCourseId(int courseId) {
        this.CourseId = courseId;
    }

    public int getUserId() {
        return this.UserId;
    }

    public void setUserId(int userId) {
        this.UserId = userId;
    }
}
