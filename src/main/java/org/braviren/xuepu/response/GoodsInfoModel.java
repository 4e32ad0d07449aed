/*
 * Holds one goods record: a validity flag, the id, name and detail text, GoodsIntegrate, a stock
 * total, an image, an end-time string, a nested GoodsUserInfoModel shipping record and
 * MyIntegrate. It is the Info payload of GoodsInfoResponse, and its accessors store and return
 * values without any checks.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class GoodsInfoModel implements Serializable {

    private boolean IsValidity;
    private int GoodsId;
    private String GoodsName;
    private String GoodsDetail;
    /**
     * GoodsIntegrate and MyIntegrate are separate ints, and no method here compares them, so any
     * check of one against the other is done by callers.
     */
    private int GoodsIntegrate;
    private int GoodsTotal;
    private String GoodsImg;
    /**
     * ExchangeEndTime stays a String and is not parsed into a date here, so its format is whatever
     * the sender supplied.
     */
    private String ExchangeEndTime;
    /**
     * Is null until it is set, so callers that read its fields need a null check first.
     */
    private GoodsUserInfoModel ShippingAddressInfo;
    private int MyIntegrate;

    /**
     * The boolean getter is named isIsValidity because the field is IsValidity, and renaming the
     * field changes the getter name that callers use.
     */
    public boolean isIsValidity() {
        return IsValidity;
    }

    public void setIsValidity(boolean isValidity) {
        IsValidity = isValidity;
    }

    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int goodsId) {
        GoodsId = goodsId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getGoodsDetail() {
        return GoodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        GoodsDetail = goodsDetail;
    }

    public int getGoodsIntegrate() {
        return GoodsIntegrate;
    }

    public void setGoodsIntegrate(int goodsIntegrate) {
        GoodsIntegrate = goodsIntegrate;
    }

    public int getGoodsTotal() {
        return GoodsTotal;
    }

    public void setGoodsTotal(int goodsTotal) {
        GoodsTotal = goodsTotal;
    }

    public String getGoodsImg() {
        return GoodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        GoodsImg = goodsImg;
    }

    public String getExchangeEndTime() {
        return ExchangeEndTime;
    }

    public void setExchangeEndTime(String exchangeEndTime) {
        ExchangeEndTime = exchangeEndTime;
    }

    public GoodsUserInfoModel getShippingAddressInfo() {
        return ShippingAddressInfo;
    }

    public void setShippingAddressInfo(GoodsUserInfoModel shippingAddressInfo) {
        ShippingAddressInfo = shippingAddressInfo;
    }

    public int getMyIntegrate() {
        return MyIntegrate;
    }

    public void setMyIntegrate(int myIntegrate) {
        MyIntegrate = myIntegrate;
    }
}
