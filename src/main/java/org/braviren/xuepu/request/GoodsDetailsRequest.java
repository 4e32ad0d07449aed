/*
 * Adds a goods id to the user id and code from BaseRequest; an unset id reads as 0.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class GoodsDetailsRequest extends BaseRequest implements Serializable {
    private int GoodsId;

    public int getGoodsId() {
        return this.GoodsId;
    }

    public void setGoodsId(int goodsId) {
        this.GoodsId = goodsId;
    }
}
