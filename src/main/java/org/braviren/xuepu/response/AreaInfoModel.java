/*
 * Top level of a three-level region tree: each area has an id, a name and an AddressList of
 * CityInfoModel nodes, and those in turn hold lists of CountyInfoModel. The setter keeps the list
 * reference it is given, and the list is null until it is set.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;
import java.util.List;

public class AreaInfoModel implements Serializable {

    private int AreaId;
    private String AreaName;
    private List<CityInfoModel> AddressList;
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
    public List<CityInfoModel> getAddressList() {
        return AddressList;
    }
    public void setAddressList(List<CityInfoModel> addressList) {
        AddressList = addressList;
    }
}
