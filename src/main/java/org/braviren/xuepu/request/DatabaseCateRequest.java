/*
 * Extends UserEntity with a category id and a page number and size; the members from UserEntity
 * are inherited and are not redeclared here.
 */
package org.braviren.xuepu.request;

public class DatabaseCateRequest extends UserEntity {
    private int CategoryId;
    /**
     * Nothing here bounds the paging values, so zero or negative numbers are stored unchanged.
     */
    private int PageNum;
    private int PageSize;

    public int getCategoryId() {
        return this.CategoryId;
    }

    public void setCategoryId(int categoryId) {
        this.CategoryId = categoryId;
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
