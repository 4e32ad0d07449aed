/*
 * Groups a list of IntegralInfoModel records with two int totals, TotalPoint and ToDayPoint. The
 * totals are stored as given and are not recomputed from MyPointList, so they can differ from what
 * the list contains.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;
import java.util.List;

public class IntegralListModel implements Serializable {

    private List<IntegralInfoModel> MyPointList;

    private int TotalPoint;
    private int ToDayPoint;

    public List<IntegralInfoModel> getMyPointList() {
        return MyPointList;
    }

    public void setMyPointList(List<IntegralInfoModel> myPointList) {
        MyPointList = myPointList;
    }

    public int getTotalPoint() {
        return TotalPoint;
    }

    public void setTotalPoint(int totalPoint) {
        TotalPoint = totalPoint;
    }

    public int getToDayPoint() {
        return ToDayPoint;
    }

    public void setToDayPoint(int toDayPoint) {
        ToDayPoint = toDayPoint;
    }

}
