// Stand-in for the Hyphenate chat SDK com.hyphenate (not served by any registry here): the help-desk client, on the same in-memory accounts and session as EMClient.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    private static final ChatClient instance = new ChatClient();
    private Options options;

    public static ChatClient getInstance() {
        return instance;
    }

    public boolean init(Context context, Options options) {
        this.options = options;
        return true;
    }

    /**
     * Does nothing here, whereas the SDK turns on its debug logging.
     */
    public void setDebugMode(boolean debugMode) {
    }

    public boolean isLoggedInBefore() {
        return EMClient.loggedIn;
    }

    public void createAccount(String name, String password, Callback callback) {
        try {
            EMClient.getInstance().createAccount(name, password);
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getMessage());
            return;
        }
        callback.onSuccess();
    }

    /**
     * Calls back at once on the caller's thread; the SDK logs in asynchronously and calls back on
     * its own thread.
     */
    public void login(String name, String password, final Callback callback) {
        EMClient.getInstance().login(name, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String error) {
                callback.onError(code, error);
            }

            @Override
            public void onProgress(int progress, String status) {
                callback.onProgress(progress, status);
            }
        });
    }

    public ChatManager chatManager() {
        return ChatManager.instance;
    }

    public static class Options {
        private String appkey;
        private String tenantId;

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }
    }
}
