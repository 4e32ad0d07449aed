// Stand-in for KJFrame (not served by any registry here): callbacks of a KJHttp request, all run on the main thread.
package org.kymjs.kjframe.http;

public abstract class HttpCallBack {

    public void onPreStart() {
    }

    /** Body of a 2xx response. */
    public void onSuccess(String t) {
    }

    /** errorNo is the HTTP status, or -1 when the request could not be made. */
    public void onFailure(int errorNo, String strMsg) {
    }

    public void onFinish() {
    }
}
