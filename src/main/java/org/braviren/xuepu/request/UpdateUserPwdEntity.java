/*
 * Adds an old and a new password string to UserEntity and stores them as given, without comparing
 * the two or checking either one.
 */
package org.braviren.xuepu.request;

public class UpdateUserPwdEntity extends UserEntity {

    private String OldPwd;
    private String NewPwd;

    public String getOldPwd() {
        return OldPwd;
    }

    public void setOldPwd(String oldPwd) {
        OldPwd = oldPwd;
    }

    public String getNewPwd() {
        return NewPwd;
    }

    public void setNewPwd(String newPwd) {
        NewPwd = newPwd;
    }
}
