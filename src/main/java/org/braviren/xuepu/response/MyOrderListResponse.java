/*
 * Extends BaseResponse with an Info field holding a MyOrderListModel, and Info is null until
 * setInfo runs.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class MyOrderListResponse extends BaseResponse implements Serializable {
    private MyOrderListModel Info;

    public MyOrderListModel getInfo() {
        return Info;
    }

    public void setInfo(MyOrderListModel Info) {
        this.Info = Info;
    }
}
