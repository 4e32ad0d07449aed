// Stand-in for the Hyphenate chat SDK com.hyphenate (not served by any registry here): a help-desk message; a notification message carries its event in the JSON attribute "weichat".
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

public class Message extends EMMessage {
    public enum Direct { SEND, RECEIVE }

    public enum Type { TXT, CMD }

    public static Message createTxtSendMessage(String content, String to) {
        return init(new Message(), content, to);
    }

    public Direct direct() {
        return from != null && from.equals(EMClient.currentUser) ? Direct.SEND : Direct.RECEIVE;
    }

    public Type getType() {
        return getBody() instanceof EMCmdMessageBody ? Type.CMD : Type.TXT;
    }

    public boolean isNotificationMessage() {
        try {
            return getJSONObjectAttribute("weichat").has("event");
        } catch (HyphenateException e) {
            return false;
        }
    }

    public JSONObject getJSONObjectAttribute(String key) throws HyphenateException {
        try {
            return new JSONObject(getStringAttribute(key));
        } catch (JSONException e) {
            throw new HyphenateException(1, e.getMessage());
        }
    }
}
