/*
 * Holds a type, paging values, a user id and a code. It declares UserID and Code itself instead of
 * extending BaseRequest or UserEntity.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class LiveListRequest implements Serializable {
    private int Type;
    private int PageSize;
    private int PageNum;
    /**
     * The accessors are named getUserID and setUserID, so the bean property is userID, not the
     * userId that BaseRequest's getUserId gives; code that reads or writes by property name must
     * use the right one.
     */
    private int UserID;
    private String Code;

    public int getUserID() {
        return this.UserID;
    }

    public void setUserID(int userID) {
        this.UserID = userID;
    }

    public String getCode() {
        return this.Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public int getPageNum() {
        return this.PageNum;
    }

    public void setPageNum(int pageNum) {
        this.PageNum = pageNum;
    }

    public int getPageSize() {
        return this.PageSize;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

    public int getType() {
        return this.Type;
    }

    public void setType(int type) {
        this.Type = type;
    }
}
