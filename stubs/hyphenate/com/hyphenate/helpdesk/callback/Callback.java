// Stand-in for the Hyphenate chat SDK com.hyphenate (not served by any registry here): the result of a help-desk call.
package com.hyphenate.helpdesk.callback;

public interface Callback {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
