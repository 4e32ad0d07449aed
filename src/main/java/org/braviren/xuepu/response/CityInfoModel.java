/*
 * Middle level of the region tree, with the same AreaId and AreaName fields as AreaInfoModel but
 * an AddressList of CountyInfoModel children. Because the field names match across levels, code
 * that walks the tree calls the same accessors at each depth.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;
import java.util.List;

public class CityInfoModel implements Serializable {

    private int AreaId;
    private String AreaName;
    private List<CountyInfoModel> AddressList;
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
    public List<CountyInfoModel> getAddressList() {
        return AddressList;
    }
    public void setAddressList(List<CountyInfoModel> addressList) {
        AddressList = addressList;
    }
}
