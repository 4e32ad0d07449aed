/*
 * Holds a mobile number, a new password and a mobile check code as three separate strings, each
 * null until set.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class FindPasswordNewRequest implements Serializable {
    private String Mobile;
    /**
     * No validation or transformation is applied here; the password and the check code are kept
     * exactly as passed to the setters, and nothing ties them to the mobile number.
     */
    private String NewPwd;
    private String MobileCheckCode;

    public String getMobile() {
        return this.Mobile;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }

    public String getMobileCheckCode() {
        return this.MobileCheckCode;
    }

    public void setMobileCheckCode(String mobileCheckCode) {
        this.MobileCheckCode = mobileCheckCode;
    }

    public String getNewPwd() {
        return this.NewPwd;
    }

    public void setNewPwd(String newPwd) {
        this.NewPwd = newPwd;
    }
}
