/*
 * Holds one points record: a Point amount, a remark, separate date and time strings, a user id,
 * T_CompanyID and an IsFirst flag. Point is a String here, while IntegralListModel keeps its
 * totals as int, so adding up records means parsing Point first.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class IntegralInfoModel implements Serializable {

    private String Point;
    private String Remark;
    /**
     * The date and the time are kept as two strings, and this class never combines or parses them.
     */
    private String GetPointDate;
    private String GetPointTime;
    private int UserId;
    private int T_CompanyID;
    private boolean IsFirst;

    public boolean isIsFirst() {
        return IsFirst;
    }

    public void setIsFirst(boolean isFirst) {
        IsFirst = isFirst;
    }

    public String getPoint() {
        return Point;
    }

    public void setPoint(String point) {
        Point = point;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getGetPointDate() {
        return GetPointDate;
    }

    public void setGetPointDate(String getPointDate) {
        GetPointDate = getPointDate;
    }

    public String getGetPointTime() {
        return GetPointTime;
    }

    public void setGetPointTime(String getPointTime) {
        GetPointTime = getPointTime;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getT_CompanyID() {
        return T_CompanyID;
    }

    public void setT_CompanyID(int t_CompanyID) {
        T_CompanyID = t_CompanyID;
    }

}
