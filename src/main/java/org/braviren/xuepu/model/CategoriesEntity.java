/*
 * Describes one category: its display name, numeric id, an integer tag type and a nested list of
 * second-level ItemsDetailEntity entries. It is Serializable and does no validation.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

public class CategoriesEntity implements Serializable {

    /**
     * Category
     */

    private String Category;
    /**
     * CategoryID
     */

    private int CategoryID;
    /**
     * CategoryTagType
     */

    private int CategoryTagType;
    /**
     * SecondItems
     */

    private List<ItemsDetailEntity> SecondItems;

    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int CategoryID) {
        this.CategoryID = CategoryID;
    }

    /**
     * CategoryTagType is a bare int that this class does not interpret. It defaults to 0 if never
     * set.
     */
    public int getCategoryTagType() {
        return CategoryTagType;
    }

    public void setCategoryTagType(int CategoryTagType) {
        this.CategoryTagType = CategoryTagType;
    }

    /**
     * Returns the nested list by reference, not as a copy, and it is null until set, so callers
     * must check before iterating.
     */
    public List<ItemsDetailEntity> getSecondItems() {
        return SecondItems;
    }

    public void setSecondItems(List<ItemsDetailEntity> SecondItems) {
        this.SecondItems = SecondItems;
    }
}
