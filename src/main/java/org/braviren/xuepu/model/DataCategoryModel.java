/*
 * Groups a named category with its list of ModelItem entries and a selected flag for that group.
 * It is Serializable.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

public class DataCategoryModel implements Serializable{
    private String Category;
    private List<ModelItem> Items;
    /**
     * selected starts false, and this class changes it only through setSelected.
     */
    private boolean selected;

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    /**
     * Returns the item list itself, which stays null until setItems is called.
     */
    public List<ModelItem> getItems() {
        return Items;
    }

    public void setItems(List<ModelItem> items) {
        Items = items;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
