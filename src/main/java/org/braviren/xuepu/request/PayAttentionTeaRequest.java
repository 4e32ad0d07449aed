/*
 * Holds a teacher id, a user id, an int Type and a code. It declares its own UserId and Code
 * instead of extending BaseRequest.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class PayAttentionTeaRequest implements Serializable {
    private int TeacherId;
    private int UserId;
    /**
     * Type is an int code stored as passed; unset it reads as 0, and no allowed values are checked
     * here.
     */
    private int Type;
    private String Code;

    public int getType() {
        return this.Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public int getTeacherId() {
        return this.TeacherId;
    }

    public void setTeacherId(int teacherId) {
        this.TeacherId = teacherId;
    }

    public int getUserId() {
        return this.UserId;
    }

    public void setUserId(int userId) {
        this.UserId = userId;
    }

    public String getCode() {
        return this.Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }
}
