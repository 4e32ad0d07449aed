/*
 * Wraps a list of PasswordLogInfosEntity records. The getter returns the same list reference the
 * setter stored, or null if none was set.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

public class PasswordLoginModel implements Serializable{
    private List<PasswordLogInfosEntity> PasswordLogInfos;

    public List<PasswordLogInfosEntity> getPasswordLogInfos() {
        return PasswordLogInfos;
    }

    public void setPasswordLogInfos(List<PasswordLogInfosEntity> passwordLogInfos) {
        PasswordLogInfos = passwordLogInfos;
    }
}
