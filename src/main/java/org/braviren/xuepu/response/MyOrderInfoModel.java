/*
 * Holds the details of one order as a flat set of fields: order date, order number and a boolean
 * state, the goods' image, name, integrate value and bought count, the recipient's name, phone and
 * address, the logistics company and code, and a product id. Every field is private and reached
 * only through its getter and setter, with no checks on the values. The strings start as null, the
 * ints as 0 and OrderState as false until they are set.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class MyOrderInfoModel implements Serializable {
    /**
     * OrderDate is kept as a String, so this class does no date parsing or formatting.
     */
    private String OrderDate;
    /**
     * Kept as a boolean, so only two states can be stored, and isOrderState returns it under the
     * bean-style is prefix.
     */
    private boolean OrderState;
    private String OrderNum;
    private String GoodsImg;
    private String GoodsName;
    private int GoodsIntegrate;
    private int GoodsBuyNum;
    private String UserName;
    private String Phone;
    private String MyAddress;
    private String LogisticsCompany;
    private String LogisticsCode;
    /**
     * ProductId reads 0 when it has never been set.
     */
    private int ProductId;

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public boolean isOrderState() {
        return OrderState;
    }

    public void setOrderState(boolean orderState) {
        OrderState = orderState;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public String getGoodsImg() {
        return GoodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        GoodsImg = goodsImg;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public int getGoodsIntegrate() {
        return GoodsIntegrate;
    }

    public void setGoodsIntegrate(int goodsIntegrate) {
        GoodsIntegrate = goodsIntegrate;
    }

    public int getGoodsBuyNum() {
        return GoodsBuyNum;
    }

    public void setGoodsBuyNum(int goodsBuyNum) {
        GoodsBuyNum = goodsBuyNum;
    }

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

    public String getMyAddress() {
        return MyAddress;
    }

    public void setMyAddress(String myAddress) {
        MyAddress = myAddress;
    }

    public String getLogisticsCompany() {
        return LogisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        LogisticsCompany = logisticsCompany;
    }

    public String getLogisticsCode() {
        return LogisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        LogisticsCode = logisticsCode;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }
}
