/*
 * A flat record of one order that TransactionResultModel carries as its GoodsInfo. Every field is
 * private and set through a setter with no validation, so any int, negative ones included, or a
 * null string is stored as given.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class OrderInfoModel implements Serializable {
    /**
     * The order's Code string, null until setCode runs.
     */
    private String Code;
    /**
     * 数量
     */
    private int Count;
    /**
     * 总价
     */
    private int TotalCost;
    /**
     * 状态
     */
    private int Status;
    /**
     * 物流地址
     */
    private String DetailAddress;
    /**
     * 收件人
     */
    private String Name;
    /**
     * 电话
     */
    private String Phone;
    /**
     * 商品名称
     */
    private String ProductName;
    /**
     * 商品图片
     */
    private String ProductImgPath;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    /**
     * TotalCost is an int, so a fractional amount cannot be stored, and the value is returned
     * exactly as it was set.
     */
    public int getTotalCost() {
        return TotalCost;
    }

    public void setTotalCost(int totalCost) {
        TotalCost = totalCost;
    }

    /**
     * Status is a bare int with no constants here, so its meaning depends on the values callers
     * pass in.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getDetailAddress() {
        return DetailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        DetailAddress = detailAddress;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductImgPath() {
        return ProductImgPath;
    }

    public void setProductImgPath(String productImgPath) {
        ProductImgPath = productImgPath;
    }
}
