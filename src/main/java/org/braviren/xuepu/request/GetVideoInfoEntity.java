/*
 * Holds a course id, a play type, a user id and a code for one request. It extends neither
 * BaseRequest nor UserEntity.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class GetVideoInfoEntity implements Serializable {
    private int CourseID;
    private int PlayType;
    /**
     * UserID is a String here, while other requests hold the user id as an int, so a caller with
     * an int id must convert it; for example 42 becomes "42".
     */
    private String UserID;
    private String Code;

    public String getUserID() {
        return this.UserID;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }

    public String getCode() {
        return this.Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public int getCourseID() {
        return this.CourseID;
    }

    public void setCourseID(int courseID) {
        this.CourseID = courseID;
    }

    public int getPlayType() {
        return this.PlayType;
    }

    public void setPlayType(int playType) {
        this.PlayType = playType;
    }
}
