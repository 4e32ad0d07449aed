/*
 * Leaf level of the region tree: it has only AreaId and AreaName and no AddressList, so walking
 * the tree ends at this level.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class CountyInfoModel implements Serializable {

    private int AreaId;
    private String AreaName;
    public int getAreaId() {
        return AreaId;
    }
    public void setAreaId(int areaId) {
        AreaId = areaId;
    }
    public String getAreaName() {
        return AreaName;
    }
    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

}
