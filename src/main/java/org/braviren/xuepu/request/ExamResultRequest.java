/*
 * Carries both a course id and a paper id on top of BaseRequest's user id and code, combining what
 * ExamPaperRequest and ExamParseRequest each carry alone.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class ExamResultRequest extends BaseRequest implements Serializable {
    private int CourseId;
    private int PaperId;

    public int getPaperId() {
        return this.PaperId;
    }

    public void setPaperId(int paperId) {
        this.PaperId = paperId;
    }

    public int getCourseId() {
        return this.CourseId;
    }

    public void setCourseId(int courseId) {
        this.CourseId = courseId;
    }
}
