/*
 * Declares its own Msg flag, Message text and an Info payload of SendFlaworEntity rather than
 * extending BaseResponse. All three are private and reached only through their accessors.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

import org.braviren.xuepu.model.SendFlaworEntity;

public class SendFlowerResponse implements Serializable {

    private boolean Msg;
    private String Message;
    private SendFlaworEntity Info;

    public boolean isMsg() {
        return Msg;
    }

    public void setMsg(boolean Msg) {
        this.Msg = Msg;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public SendFlaworEntity getInfo() {
        return Info;
    }

    public void setInfo(SendFlaworEntity Info) {
        this.Info = Info;
    }


}
