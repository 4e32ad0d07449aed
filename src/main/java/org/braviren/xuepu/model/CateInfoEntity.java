/*
 * Wraps the list of CategoriesEntity entries. It is Serializable, and the list is null until
 * setCategories is called.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

public class CateInfoEntity implements Serializable {

    /**
     * Categories
     */

    private List<CategoriesEntity> Categories;

    /**
     * Returns the stored list itself, so changes made through it also change this entity.
     */
    public List<CategoriesEntity> getCategories() {
        return Categories;
    }

    public void setCategories(List<CategoriesEntity> categories) {
        Categories = categories;
    }
}
