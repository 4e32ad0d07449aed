/*
 * Adds a course id to UserEntity and declares its own private UserId.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class ShareResquest extends UserEntity implements Serializable {
    private int UserId;
    private int CourseId;

    /**
     * Both accessors are overridden to use the UserId declared here, so calls through a UserEntity
     * reference also read and write this field and not any storage in UserEntity.
     */
    @Override
	public int getUserId() {
        return this.UserId;
    }

    @Override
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
