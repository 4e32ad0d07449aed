/*
 * Carries a user id and a code string; the request classes below that extend it, such as the exam,
 * order, goods and points requests, inherit both fields through these accessors.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class BaseRequest implements Serializable {
    /**
     * Until set, UserId reads as 0 and Code as null, since neither gets a value here.
     */
    private int UserId;
    private String Code;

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
