/*
 * Extends BaseResponse with an Info field holding a UserAddressInfoModel, which is null until
 * setInfo is called.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class UserAddressResponse extends BaseResponse implements Serializable {
    private UserAddressInfoModel Info;

    public UserAddressInfoModel getInfo() {
        return Info;
    }

    public void setInfo(UserAddressInfoModel Info) {
        this.Info = Info;
    }
}
