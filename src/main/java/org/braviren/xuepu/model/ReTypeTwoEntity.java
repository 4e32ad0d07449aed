/*
 * Adds a nested list of ReTypeEntity children to a ReTypeEntity, which gives a two-level
 * structure.
 */
package org.braviren.xuepu.model;

import java.util.List;

public class ReTypeTwoEntity extends ReTypeEntity {
    private List<ReTypeEntity> list;

    public List<ReTypeEntity> getList() {
        return list;
    }

    public void setList(List<ReTypeEntity> list) {
        this.list = list;
    }
}
