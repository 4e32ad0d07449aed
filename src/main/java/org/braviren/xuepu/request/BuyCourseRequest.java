package org.braviren.xuepu.request;

import java.io.Serializable;

/**
 * Holds a course id and a user id as a plain serializable pair; unlike BaseRequest it carries no
 * Code field.
 */
public class BuyCourseRequest implements Serializable {
    private int CourseId;
    private int UserId;

    public int getUserId() {
        return this.UserId;
    }

    public void setUserId(int userId) {
        this.UserId = userId;
    }

    public int getCourseId() {
        return this.CourseId;
    }

    public void setCourseId(int courseId) {
        this.CourseId = courseId;
    }
}
