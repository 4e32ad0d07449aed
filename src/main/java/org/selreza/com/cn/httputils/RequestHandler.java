/*
 * Adapts the HTTP library's callback to ICallBackJson and tags each request with an int. On
 * success the listener gets the body and the tag; on failure it gets only the tag, and the error
 * code and message are dropped. A null listener makes both callbacks no-ops.
 */
package org.selreza.com.cn.httputils;

import org.kymjs.kjframe.http.HttpCallBack;

public class RequestHandler extends HttpCallBack {
    ICallBackJson iCallBackJson;
    int msgFlag = 0;

    public RequestHandler(ICallBackJson iCallBackJson, int msgFlag) {
        this.iCallBackJson = iCallBackJson;
        this.msgFlag = msgFlag;
    }
    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        if (iCallBackJson != null) {
            iCallBackJson.requestJsonOnSucceed(t, msgFlag);
        }
    }
    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        if (iCallBackJson != null) {
            iCallBackJson.requestJsonOnError(msgFlag);
        }
    }
}
