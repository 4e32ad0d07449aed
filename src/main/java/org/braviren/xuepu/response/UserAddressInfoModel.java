/*
 * Holds one user's address record: the name, phone, zip code and detail address as strings, plus
 * the area, province and city ids and an area name. UserAddressResponse carries it as its Info,
 * and each field is private and set without checks.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class UserAddressInfoModel implements Serializable {
    private String UserName;
    private String Phone;
    /**
     * ZipCode is a String, so leading zeros are kept.
     */
    private String ZipCode;
    private String DetailAddress;
    /**
     * AreaId and AreaName are set separately, so nothing here keeps the id and the name in step.
     */
    private int AreaId;
    private String AreaName;
    private int ProvinceId;
    private int CityId;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setZipCode(String zipCode) {
        ZipCode = zipCode;
    }

    public String getDetailAddress() {
        return DetailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        DetailAddress = detailAddress;
    }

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

    public int getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(int provinceId) {
        ProvinceId = provinceId;
    }

    public int getCityId() {
        return CityId;
    }

    public void setCityId(int cityId) {
        CityId = cityId;
    }
}
