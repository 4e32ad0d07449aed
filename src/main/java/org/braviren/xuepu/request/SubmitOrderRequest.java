/*
 * Holds the fields of an order submission on top of BaseRequest: a name, a phone and a detail
 * address, then a goods id, goods name and goods image, a quantity and a point total. Its getters
 * and setters store and return these values unchanged.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class SubmitOrderRequest extends BaseRequest implements Serializable {

    private String Name;
    private String Phone;
    private String DetailAdress;
    private int GoodsId;
    private String GoodsName;
    private String GoodsImg;
    /**
     * GoodsBuyNum is a plain int, and a zero or negative quantity is not rejected here.
     */
    private int GoodsBuyNum;
    /**
     * TotalPoint is stored as given, and no method here works it out from GoodsBuyNum, so any
     * total has to be computed before setTotalPoint is called.
     */
    private int TotalPoint;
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
    public String getDetailAdress() {
        return DetailAdress;
    }
    public void setDetailAdress(String detailAdress) {
        DetailAdress = detailAdress;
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
    public String getGoodsImg() {
        return GoodsImg;
    }
    public void setGoodsImg(String goodsImg) {
        GoodsImg = goodsImg;
    }
    public int getGoodsBuyNum() {
        return GoodsBuyNum;
    }
    public void setGoodsBuyNum(int goodsBuyNum) {
        GoodsBuyNum = goodsBuyNum;
    }
    public int getTotalPoint() {
        return TotalPoint;
    }
    public void setTotalPoint(int totalPoint) {
        TotalPoint = totalPoint;
    }
}
