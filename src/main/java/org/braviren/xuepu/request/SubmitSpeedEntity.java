/*
 * Holds catalog and course ids, a ViewLong count, a user id, a Code string and a play type in a
 * plain serializable bean. It does not extend BaseRequest, so it carries only these six fields.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class SubmitSpeedEntity implements Serializable {

    private int CatalogID;
    private int CourseID;
    /**
     * This class sets no unit for ViewLong and stores whatever integer the caller passes in.
     */
    private int ViewLong;
    private int UserID;
    private String Code;
    private int PlayType;

    public int getCatalogID() {
        return CatalogID;
    }

    public void setCatalogID(int catalogID) {
        CatalogID = catalogID;
    }

    public int getCourseID() {
        return CourseID;
    }

    public void setCourseID(int courseID) {
        CourseID = courseID;
    }

    public int getViewLong() {
        return ViewLong;
    }

    public void setViewLong(int viewLong) {
        ViewLong = viewLong;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getPlayType() {
        return PlayType;
    }

    public void setPlayType(int playType) {
        PlayType = playType;
    }
}
