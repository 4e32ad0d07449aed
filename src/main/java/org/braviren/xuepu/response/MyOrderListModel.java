/*
 * Pairs a TotalPage count with an OrderList of MyOrderInfoModel entries, and each is set and read
 * through plain accessors.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;
import java.util.List;

public class MyOrderListModel implements Serializable {
    private int TotalPage;
    private List<MyOrderInfoModel> OrderList;

    public int getTotalPage() {
        return TotalPage;
    }

    public void setTotalPage(int TotalPage) {
        this.TotalPage = TotalPage;
    }

    /**
     * Returns the stored list, not a copy, and it is null until setOrderList is called.
     */
    public List<MyOrderInfoModel> getOrderList() {
        return OrderList;
    }

    public void setOrderList(List<MyOrderInfoModel> OrderList) {
        this.OrderList = OrderList;
    }
}
