/*
 * Holds paging values, a keyword, a user id, a code and an int Type for a search. Unlike the other
 * request classes it does not implement Serializable.
 */
package org.braviren.xuepu.request;

public class SearchParamRequest {
    /**
     * The fields are public, so callers can read and write them directly as well as through the
     * accessors; both routes reach the same storage, and PageNo and PageSize default to 0.
     */
    public int PageSize;
    public int PageNo;
    public String Keyword;
    public int UserId;
    public String Code;
    public int Type;

    public int getUserId() {
        return this.UserId;
    }

    public void setUserId(int userId) {
        this.UserId = userId;
    }

    public String getKeyword() {
        return this.Keyword;
    }

    public void setKeyword(String keyword) {
        this.Keyword = keyword;
    }

    public int getPageNo() {
        return this.PageNo;
    }

    public void setPageNo(int pageNo) {
        this.PageNo = pageNo;
    }

    public int getPageSize() {
        return this.PageSize;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

    public String getCode() {
        return this.Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public int getType() {
        return this.Type;
    }

    public void setType(int type) {
        this.Type = type;
    }
}
