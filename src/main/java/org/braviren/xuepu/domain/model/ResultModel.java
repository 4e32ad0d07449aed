package org.braviren.xuepu.domain.model;

/**
 * The plain ModelInterface that RequestManager fills: code 1 with the body in msg, or 0 with an
 * error text.
 */
public class ResultModel implements ModelInterface {
    private int code;
    private String msg;

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String getMsg() {
        return msg;
    }
}
