/*
 * Holds a category's id and name; Serializable, so it can be passed between screens in a Bundle or
 * Intent.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

/**
 * A second-level course category.
 */
public class ItemsDetailEntity implements Serializable {
    private int ID;
    private String Name;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
