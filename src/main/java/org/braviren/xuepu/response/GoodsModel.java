/*
 * Holds one goods entry: an id, an image path, a name, a NeedPoint value, a CanChangeCount, an
 * IsExchange flag, and also TotalPage and MyPoint, which are stored on this same object. Its
 * accessors store and return values as given.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class GoodsModel implements Serializable {

    private int GoodsId;
    private String GoodsImgPath;
    private String GoodsName;
    /**
     * NeedPoint and MyPoint are independent ints, and nothing here checks whether MyPoint covers
     * NeedPoint.
     */
    private int NeedPoint;
    private int CanChangeCount;
    private boolean IsExchange;
    /**
     * TotalPage is a field of this entry object, so code that needs it reads it from an instance
     * of the entry.
     */
    private int TotalPage;
    /**
     * 我的积分
     */
    private int MyPoint;

    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int goodsId) {
        GoodsId = goodsId;
    }

    public String getGoodsImgPath() {
        return GoodsImgPath;
    }

    public void setGoodsImgPath(String goodsImgPath) {
        GoodsImgPath = goodsImgPath;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public int getNeedPoint() {
        return NeedPoint;
    }

    public void setNeedPoint(int needPoint) {
        NeedPoint = needPoint;
    }

    public int getCanChangeCount() {
        return CanChangeCount;
    }

    public void setCanChangeCount(int canChangeCount) {
        CanChangeCount = canChangeCount;
    }

    /**
     * The boolean getter is named isIsExchange, following the field name IsExchange.
     */
    public boolean isIsExchange() {
        return IsExchange;
    }

    public void setIsExchange(boolean isExchange) {
        IsExchange = isExchange;
    }

    public int getTotalPage() {
        return TotalPage;
    }

    public void setTotalPage(int totalPage) {
        TotalPage = totalPage;
    }

    public int getMyPoint() {
        return MyPoint;
    }

    public void setMyPoint(int myPoint) {
        MyPoint = myPoint;
    }
}
