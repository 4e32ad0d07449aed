/*
 * Extends UserEntity with paging values and an int Type; it matches DatabaseCateRequest except
 * that Type stands where CategoryId does.
 */
package org.braviren.xuepu.request;

public class DatabaseRequest extends UserEntity {
    private int PageNum;
    private int PageSize;
    /**
     * Type is stored as given; no set of allowed values is checked here, and an unset Type reads
     * as 0.
     */
    private int Type;

    public int getType() {
        return this.Type;
    }

    public void setType(int type) {
        this.Type = type;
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
}
