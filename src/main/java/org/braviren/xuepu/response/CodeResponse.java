/*
 * Standalone response with a boolean Msg and an int Message. Unlike BaseResponse, its Message is a
 * number, so it reads 0 rather than null when it was never set.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class CodeResponse implements Serializable {

    private boolean Msg;
    private int Message;

    public boolean isMsg() {
        return Msg;
    }

    public void setMsg(boolean msg) {
        Msg = msg;
    }

    public int getMessage() {
        return Message;
    }

    public void setMessage(int message) {
        Message = message;
    }
}
