// Stand-in for the Hyphenate chat SDK com.hyphenate (not served by any registry here): the chat client; its accounts and session are kept in memory in this process.
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMClient {
    private static final EMClient instance = new EMClient();
    private static final Map<String, String> accounts = new HashMap<>(); // name -> password
    /** The account this client last logged in with; group calls act for it. */
    static volatile String currentUser;
    static volatile boolean loggedIn;
    private final EMGroupManager groupManager = new EMGroupManager();
    private Context context;

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.context = context;
    }

    public void setDebugMode(boolean debugMode) {
    }

    public Context getContext() {
        return context;
    }

    public void createAccount(String name, String password) throws HyphenateException {
        if (TextUtils.isEmpty(name)) {
            throw new HyphenateException(205, "illegal user name");
        }
        synchronized (accounts) {
            if (accounts.containsKey(name)) {
                throw new HyphenateException(203, "user already exist");
            }
            accounts.put(name, password);
        }
    }

    public void login(String name, String password, EMCallBack callBack) {
        String stored;
        synchronized (accounts) {
            stored = accounts.get(name);
        }
        if (stored == null || !stored.equals(password)) {
            callBack.onError(1, stored == null ? "user not found" : "invalid password");
            return;
        }
        currentUser = name;
        loggedIn = true;
        callBack.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callBack) {
        loggedIn = false;
        callBack.onSuccess();
    }

    public ChatManager chatManager() {
        return ChatManager.instance;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
