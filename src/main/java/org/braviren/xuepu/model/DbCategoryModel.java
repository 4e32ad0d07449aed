/*
 * Serializable wrapper around a list of DataCategoryModel groups. The accessors are declared
 * before the field, which Java allows.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 下载课程详情界面Pdf的批量下载
 */
public class DbCategoryModel implements Serializable{

    public List<DataCategoryModel> getCategories() {
        return Categories;
    }

    public void setCategories(List<DataCategoryModel> categories) {
        Categories = categories;
    }

    /**
     * Null until setCategories is called; the getter hands out this same list.
     */
    private List<DataCategoryModel> Categories;
}
