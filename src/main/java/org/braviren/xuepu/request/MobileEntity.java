/*
 * Holds a single mobile number string; CkeckPwdEntity extends it to add a password.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class MobileEntity implements Serializable {
    private String Mobile;

    public String getMobile() {
        return this.Mobile;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }
}
