/*
 * Extends BaseResponse1, not BaseResponse, and adds a Phone string and a Code string, each null
 * until its setter runs.
 */
package org.braviren.xuepu.response;

public class RegisterCodeResponse extends BaseResponse1 {
    private String Phone;
    private String Code;

    public void setPhone(String phone) {
        this.Phone = phone;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getPhone() {
        return Phone;
    }

    public String getCode() {
        return Code;
    }
}
