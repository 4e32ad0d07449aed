/*
 * Holds a Msg flag, Message text and a SearchInfo payload on its own, with no base class.
 */
package org.braviren.xuepu.response;

import org.braviren.xuepu.model.SearchInfo;

public class SearchResultResponse {

    /**
     * These are public fields, so they can be changed directly as well as through the accessors.
     */
    public boolean Msg;
    public String Message;
    public SearchInfo Info;

    public boolean isMsg() {
        return Msg;
    }

    public void setMsg(boolean msg) {
        Msg = msg;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public SearchInfo getInfo() {
        return Info;
    }

    public void setInfo(SearchInfo info) {
        Info = info;
    }
}
