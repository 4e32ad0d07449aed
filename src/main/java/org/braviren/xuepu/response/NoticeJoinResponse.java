/*
 * Declares its own Msg flag, Message text and Info payload rather than extending BaseResponse, and
 * the payload is the nested InfoBean with a UserID, a Code and a LiveID.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class NoticeJoinResponse implements Serializable {

    private boolean Msg;
    private String Message;
    private InfoBean Info;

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

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    /**
     * Static nested, so an InfoBean can be created without a NoticeJoinResponse, and being
     * Serializable it does not keep a non-null Info from being serialized with the outer object.
     */
    public static class InfoBean implements Serializable {

        private int UserID;
        private String Code;
        private int LiveID;

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public int getLiveID() {
            return LiveID;
        }

        public void setLiveID(int LiveID) {
            this.LiveID = LiveID;
        }
    }
}
