/*
 * BaseResponse that carries a FlowerModel in Info and overrides the Msg and Message accessors so
 * they use private fields of this class. Values set through these overrides are stored here and
 * not in the private fields of BaseResponse, which keep their default values.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

import org.braviren.xuepu.model.FlowerModel;

public class GetSurplusFlowerResponse extends BaseResponse implements Serializable {

    private boolean Msg;
    private String Message;
    private FlowerModel Info;

    @Override
    public boolean isMsg() {
        return Msg;
    }

    @Override
    public void setMsg(boolean msg) {
        Msg = msg;
    }

    @Override
    public String getMessage() {
        return Message;
    }

    @Override
    public void setMessage(String message) {
        Message = message;
    }

    public FlowerModel getInfo() {
        return Info;
    }

    public void setInfo(FlowerModel info) {
        Info = info;
    }

}
