/*
 * Standalone response that extends neither base class and declares its own Msg flag, its own
 * Message text and a list of TrainerInfo in Info. Each setter's parameter has the same name as its
 * field, so the setter writes through this to reach the field.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;
import java.util.List;

import org.braviren.xuepu.model.TrainerInfo;

public class GetTrainerInfoResponse implements Serializable {

    private boolean Msg;
    private String Message;
    private List<TrainerInfo> Info;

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

    public List<TrainerInfo> getInfo() {
        return Info;
    }

    public void setInfo(List<TrainerInfo> Info) {
        this.Info = Info;
    }

}
