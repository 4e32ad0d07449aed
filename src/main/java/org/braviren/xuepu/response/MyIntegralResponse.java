/*
 * Extends BaseResponse with an Info field holding an IntegralListModel, and Info is null until
 * setInfo runs.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class MyIntegralResponse extends BaseResponse implements Serializable{
    private IntegralListModel Info;

    public IntegralListModel getInfo() {
        return Info;
    }

    public void setInfo(IntegralListModel Info) {
        this.Info = Info;
    }
}
