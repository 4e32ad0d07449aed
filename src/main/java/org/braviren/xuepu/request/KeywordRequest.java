/*
 * Extends UserEntity with a search keyword and a page number and size.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class KeywordRequest extends UserEntity implements Serializable {
    /**
     * The keyword is kept verbatim with no trimming, so a null or empty value is passed on
     * unchanged; the paging ints default to 0.
     */
    private String Keyword;
    private int PageNum;
    private int PageSize;

    public String getKeyword() {
        return this.Keyword;
    }

    public void setKeyword(String keyword) {
        this.Keyword = keyword;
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
