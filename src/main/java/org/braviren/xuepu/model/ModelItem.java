package org.braviren.xuepu.model;

import java.io.Serializable;

/**
 * One item of a materials category, with whether it is the one picked.
 */
public class ModelItem implements Serializable {
    private int Id;
    private String Name;
    private boolean selected;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
