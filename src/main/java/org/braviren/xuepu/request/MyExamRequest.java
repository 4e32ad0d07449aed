/*
 * Adds a page number and page size to the user id and code from BaseRequest.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class MyExamRequest extends BaseRequest implements Serializable {
    /**
     * Both paging values default to 0 and are not range-checked here.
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
