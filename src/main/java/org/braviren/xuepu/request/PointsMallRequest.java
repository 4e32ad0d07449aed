package org.braviren.xuepu.request;

import java.io.Serializable;

/**
 * Adds paging values, a start and an end point, and a boolean flag to BaseRequest's user id and
 * code.
 */
public class PointsMallRequest extends BaseRequest implements Serializable {
    private int PageNum;
    private int PageSize;
    /**
     * StartPoint and EndPoint are stored independently; nothing here makes sure that StartPoint is
     * at most EndPoint, and both default to 0.
     */
    private int StartPoint;
    private int EndPoint;
    /**
     * Under JavaBeans naming, isIsMyExchange and setIsMyExchange both map to the property
     * isMyExchange, so the pair is seen as one boolean property that defaults to false.
     */
    private boolean IsMyExchange;

    public boolean isIsMyExchange() {
        return this.IsMyExchange;
    }

    public void setIsMyExchange(boolean isMyExchange) {
        this.IsMyExchange = isMyExchange;
    }

    public int getStartPoint() {
        return this.StartPoint;
    }

    public void setStartPoint(int startPoint) {
        this.StartPoint = startPoint;
    }

    public int getEndPoint() {
        return this.EndPoint;
    }

    public void setEndPoint(int endPoint) {
        this.EndPoint = endPoint;
    }

    public int getPageNum() {
        return this.PageNum;
    }

    public void setPageNum(int pageNum) {
        this.PageNum = pageNum;
    }

    public int getPageSize() {
        return this.PageSize;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }
}
