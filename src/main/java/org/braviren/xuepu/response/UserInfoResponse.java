/*
 * Extends BaseResponse1 rather than BaseResponse and adds an Info field holding a UserInfoModel,
 * which is null until setInfo runs.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

import org.braviren.xuepu.model.UserInfoModel;

public class UserInfoResponse extends BaseResponse1 implements Serializable {
    private UserInfoModel Info;

    public UserInfoModel getInfo() {
        return Info;
    }

    public void setInfo(UserInfoModel Info) {
        this.Info = Info;
    }
}
