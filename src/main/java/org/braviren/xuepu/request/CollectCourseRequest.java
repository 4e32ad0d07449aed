/*
 * Holds a favorite id, a favorite type, a user id and a code in separate fields with plain
 * accessors. It repeats the UserId and Code pair of BaseRequest instead of extending it.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class CollectCourseRequest implements Serializable {
    /**
     * The int fields start at 0 and Code at null, so an unset request still carries zeros and does
     * not fail.
     */
    private int FavoriteID;
    private int FavoriteType;
    private int UserId;
    private String Code;

    public int getFavoriteID() {
        return this.FavoriteID;
    }

    public void setFavoriteID(int favoriteID) {
        this.FavoriteID = favoriteID;
    }

    public int getFavoriteType() {
        return this.FavoriteType;
    }

    public void setFavoriteType(int favoriteType) {
        this.FavoriteType = favoriteType;
    }

    public int getUserId() {
        return this.UserId;
    }

    public void setUserId(int userId) {
        this.UserId = userId;
    }

    public String getCode() {
        return this.Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }
}
