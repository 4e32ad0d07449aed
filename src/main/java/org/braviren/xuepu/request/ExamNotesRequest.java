/*
 * Adds a course id to BaseRequest's user id and code; an unset id reads as 0.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class ExamNotesRequest extends BaseRequest implements Serializable {
    private int CourseId;

    public int getCourseId() {
        return this.CourseId;
    }

    public void setCourseId(int courseId) {
        this.CourseId = courseId;
    }
}
