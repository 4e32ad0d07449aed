/*
 * Adds a course id to the user id and code inherited from BaseRequest; the setter stores the value
 * unchecked.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class EvaluationGetIntegralRequest extends BaseRequest implements Serializable {
    private int CourseId;

    public int getCourseId() {
        return this.CourseId;
    }

    public void setCourseId(int courseId) {
        this.CourseId = courseId;
    }
}
