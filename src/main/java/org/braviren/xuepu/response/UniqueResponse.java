/*
 * Extends BaseResponse with an Info field typed as PasswordLoginModel, and Info is null until
 * setInfo is called.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

import org.braviren.xuepu.model.PasswordLoginModel;

public class UniqueResponse extends BaseResponse implements Serializable {
    private PasswordLoginModel Info;

    public PasswordLoginModel getInfo() {
        return Info;
    }

    public void setInfo(PasswordLoginModel Info) {
        this.Info = Info;
    }
}
