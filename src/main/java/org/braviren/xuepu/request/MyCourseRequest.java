/*
 * Extends UserEntity with a learn type and a page number and size.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class MyCourseRequest extends UserEntity implements Serializable {
    /**
     * LearnType is an int code stored unchecked. Paging here uses PageNo rather than PageNum, so
     * the bean property is pageNo.
     */
    private int LearnType;
    private int PageNo;
    private int PageSize;

    public int getLearnType() {
        return this.LearnType;
    }

    public void setLearnType(int learnType) {
        this.LearnType = learnType;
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
}
