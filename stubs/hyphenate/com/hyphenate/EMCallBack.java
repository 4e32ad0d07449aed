// Stand-in for the Hyphenate chat SDK com.hyphenate (not served by any registry here): the result of a chat-service call.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
