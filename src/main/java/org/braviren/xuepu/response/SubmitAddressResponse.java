/*
 * Extends BaseResponse with an int Info field, which reads 0 until setInfo is called.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class SubmitAddressResponse extends BaseResponse implements Serializable {
    private int Info;

    public int getInfo() {
        return Info;
    }

    public void setInfo(int Info) {
        this.Info = Info;
    }
}
