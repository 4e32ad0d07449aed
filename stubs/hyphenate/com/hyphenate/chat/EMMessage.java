// Stand-in for the Hyphenate chat SDK com.hyphenate (not served by any registry here): a chat message from one account to an account or a group, with its body and attributes.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    public enum ChatType { Chat, GroupChat }

    String from;
    String to;
    ChatType chatType = ChatType.Chat;
    private EMMessageBody body;
    private final Map<String, String> attributes = new HashMap<>();

    public static EMMessage createTxtSendMessage(String content, String to) {
        return init(new EMMessage(), content, to);
    }

    static <T extends EMMessage> T init(T message, String content, String to) {
        message.from = EMClient.currentUser;
        message.to = to;
        message.addBody(new EMTextMessageBody(content));
        return message;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public String getTo() {
        return to;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key) throws HyphenateException {
        String value = attributes.get(key);
        if (value == null) {
            throw new HyphenateException(1, "no attribute " + key);
        }
        return value;
    }

    public String getStringAttribute(String key, String defaultValue) {
        String value = attributes.get(key);
        return value == null ? defaultValue : value;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public String getFrom() {
        return from;
    }

    /** Sends as another account, as a message from another member of the conversation. */
    public void setFrom(String from) {
        this.from = from;
    }
}
