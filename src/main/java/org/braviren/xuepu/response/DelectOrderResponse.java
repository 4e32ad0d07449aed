/*
 * BaseResponse whose Info is a plain int, so it reads 0 if it was never set.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class DelectOrderResponse extends BaseResponse implements Serializable {

    private int Info;

    public int getInfo() {
        return Info;
    }

    public void setInfo(int info) {
        Info = info;
    }

}
