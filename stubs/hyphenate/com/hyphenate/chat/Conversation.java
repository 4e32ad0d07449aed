// Stand-in for the Hyphenate chat SDK com.hyphenate (not served by any registry here): one account's help-desk messages with one party, and how many of them it has not read.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final List<Message> messages = new ArrayList<>();
    private int unread;

    synchronized void add(Message message, boolean isUnread) {
        messages.add(message);
        if (isUnread) {
            unread++;
        }
    }

    public synchronized List<Message> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getUnreadMsgCount() {
        return unread;
    }

    public synchronized void markAllMessagesAsRead() {
        unread = 0;
    }
}
