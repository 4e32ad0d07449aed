package org.braviren.xuepu.model;

import java.io.Serializable;

/**
 * One choice of a registration list (registered place, industry, staff scale, post, age range).
 */
public class ReTypeEntity implements Serializable {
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
