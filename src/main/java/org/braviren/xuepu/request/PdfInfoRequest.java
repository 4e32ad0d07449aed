package org.braviren.xuepu.request;

/**
 * Asks for a PDF course's catalogue; adds CourseId to UserEntity's fields.
 */
public class PdfInfoRequest extends UserEntity {
    private int CourseId;

    public int getCourseId() {
        return this.CourseId;
    }

    public void setCourseId(int courseId) {
        this.CourseId = courseId;
    }
}
