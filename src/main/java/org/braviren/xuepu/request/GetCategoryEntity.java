/*
 * Extends UserEntity with a category id, a banner id and paging values, each an int with plain
 * accessors.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class GetCategoryEntity extends UserEntity implements Serializable {
    private int CategoryId;
    /**
     * This class uses PageNo where DatabaseCateRequest uses PageNum, so the bean property names
     * differ for the same kind of value: pageNo here, pageNum there.
     */
    private int PageNo;
    private int PageSize;
    /**
     * BannerId sits beside CategoryId; both default to 0 and nothing here requires either one.
     */
    private int BannerId;

    public int getCategoryId() {
        return this.CategoryId;
    }

    public void setCategoryId(int categoryId) {
        this.CategoryId = categoryId;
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

    public int getBannerId() {
        return this.BannerId;
    }

    public void setBannerId(int bannerId) {
        this.BannerId = bannerId;
    }
}
