/*
 * Holds a course id alongside the user id and code inherited from BaseRequest, with no checks in
 * the setter.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class ExamPaperRequest extends BaseRequest implements Serializable {
    private int CourseId;

    public int getCourseId() {
        return this.CourseId;
    }

    public void setCourseId(int courseId) {
        this.CourseId = courseId;
    }
}
