/*
 * Adds a password string to the mobile number inherited from MobileEntity, so one object carries
 * both values.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class CkeckPwdEntity extends MobileEntity implements Serializable {
    private String Password;

    public String getPassword() {
        return this.Password;
    }

    public void setPassword(String password) {
        this.Password = password;
    }
}
