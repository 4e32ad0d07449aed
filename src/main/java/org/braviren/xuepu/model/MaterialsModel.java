/*
 * Wraps a single list of DataBaseEntity items. The list is stored and returned by reference and is
 * null until set.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

public class MaterialsModel implements Serializable{
    private List<DataBaseEntity> Materials;

    public List<DataBaseEntity> getMaterials() {
        return Materials;
    }

    public void setMaterials(List<DataBaseEntity> materials) {
        Materials = materials;
    }
}
