/*
 * Holds a mobile number and a password string for one request.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class LoginEntity implements Serializable {
    private String Mobile;
    /**
     * The lower-case field with getPassWord gives the bean property passWord, whereas getPassword
     * in CkeckPwdEntity and RegisterEntity gives password.
     */
    private String passWord;

    public String getMobile() {
        return this.Mobile;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }

    public String getPassWord() {
        return this.passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
