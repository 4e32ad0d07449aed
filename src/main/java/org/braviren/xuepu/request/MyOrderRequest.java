/*
 * Adds a page number and page size to BaseRequest's user id and code; its fields match
 * MyExamRequest.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class MyOrderRequest extends BaseRequest implements Serializable {
    /**
     * Zero or negative paging values are stored as given.
     */
    private int PageNum;
    private int PageSize;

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
