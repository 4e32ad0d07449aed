/*
 * Represents one password log record: record and user ids, mobile, verification, unique and
 * activation codes, a reset flag and the time added as text. Accessors only move values in and
 * out. PasswordLoginModel holds a list of these.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

public class PasswordLogInfosEntity implements Serializable{
    /**
     * ID : 2600
     * T_UserId : 681
     * Mobile :
     * VerifyCode :
     * UniqueId :
     * ActivateCode :
     * IsReset : true
     * AddDate : 2017-08-28 15:42:54
     */

    private int ID;
    private int T_UserId;
    private String Mobile;
    private String VerifyCode;
    private String UniqueId;
    private String ActivateCode;
    /**
     * Read through isIsReset, so bean introspection names the property isReset.
     */
    private boolean IsReset;
    private String AddDate;

    public int getID() {
        return ID;
    }

    /**
     * Every setter here names its parameter exactly like the field, so this. is required. Without
     * it, the parameter would be assigned to itself and the field left unchanged.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public int getT_UserId() {
        return T_UserId;
    }

    public void setT_UserId(int T_UserId) {
        this.T_UserId = T_UserId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getVerifyCode() {
        return VerifyCode;
    }

    public void setVerifyCode(String VerifyCode) {
        this.VerifyCode = VerifyCode;
    }

    public String getUniqueId() {
        return UniqueId;
    }

    public void setUniqueId(String UniqueId) {
        this.UniqueId = UniqueId;
    }

    public String getActivateCode() {
        return ActivateCode;
    }

    public void setActivateCode(String ActivateCode) {
        this.ActivateCode = ActivateCode;
    }

    public boolean isIsReset() {
        return IsReset;
    }

    public void setIsReset(boolean IsReset) {
        this.IsReset = IsReset;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String AddDate) {
        this.AddDate = AddDate;
    }
}
