/*
 * BaseResponse whose Info is one GoodsInfoModel, together with that model's nested shipping
 * record.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class GoodsInfoResponse extends BaseResponse implements Serializable {

    private GoodsInfoModel Info;

    public GoodsInfoModel getInfo() {
        return Info;
    }

    public void setInfo(GoodsInfoModel info) {
        Info = info;
    }

}
