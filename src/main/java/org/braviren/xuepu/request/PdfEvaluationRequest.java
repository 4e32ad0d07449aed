package org.braviren.xuepu.request;

import java.io.Serializable;

/**
 * Asks for the reviews of one course.
 */
public class PdfEvaluationRequest implements Serializable {
    private int CourseId;

    public int getCourseId() {
        return this.CourseId;
    }

    public void setCourseId(int courseId) {
        this.CourseId = courseId;
    }
}
