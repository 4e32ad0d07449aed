/*
 * Adds an order number, kept as a String rather than an int, to the user id and code from
 * BaseRequest.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class DelectOrderRequest extends BaseRequest implements Serializable {
    private String OrderNum;

    public String getOrderNum() {
        return this.OrderNum;
    }

    public void setOrderNum(String orderNum) {
        this.OrderNum = orderNum;
    }
}
