// Stand-in for the Hyphenate chat SDK com.hyphenate (not served by any registry here): the chat and help-desk message exchange; a sent message reaches the listeners here when this client's account is in its conversation and is not its sender.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatManager {
    static final ChatManager instance = new ChatManager();
    private final List<EMMessageListener> emListeners = new CopyOnWriteArrayList<>();
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Conversation> conversations = new HashMap<>(); // "account/party" -> help-desk messages

    public interface MessageListener {

        void onMessage(List<Message> messages);

        void onCmdMessage(List<Message> messages);

        void onMessageSent();

        void onMessageStatusUpdate();
    }

    /** A listener that is added again is kept once. */
    public void addMessageListener(EMMessageListener listener) {
        if (!emListeners.contains(listener)) {
            emListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        emListeners.remove(listener);
    }

    public void addMessageListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }

    /** The conversations are held in memory already. */
    public void loadAllConversations() {
    }

    public Conversation getConversation(String party) {
        return conversation(EMClient.currentUser, party);
    }

    /** Chat messages go to the EMMessageListeners, help-desk messages (Message) to the MessageListeners. */
    public void sendMessage(EMMessage message) {
        // Delivery is synchronous, runs on the caller's thread and stays within this process, to
        // this client's own listeners; the SDK sends through its server and calls listeners back
        // on its own threads.
        boolean group = message.chatType == EMMessage.ChatType.GroupChat;
        EMGroup toGroup = group ? EMClient.getInstance().groupManager().getGroup(message.to) : null;
        List<String> recipients = new ArrayList<>();
        if (!group) {
            recipients.add(message.to);
        } else if (toGroup != null) {
            recipients.addAll(toGroup.getMembers());
        }
        recipients.remove(message.from);
        String me = EMClient.loggedIn ? EMClient.currentUser : null;
        boolean received = me != null && recipients.contains(me);
        boolean cmd = message.getBody() instanceof EMCmdMessageBody;
        if (message instanceof Message) {
            Message helpDeskMessage = (Message) message;
            conversation(message.from, message.to).add(helpDeskMessage, false);
            for (String recipient : recipients) {
                conversation(recipient, group ? message.to : message.from).add(helpDeskMessage, true);
            }
            List<Message> messages = Collections.singletonList(helpDeskMessage);
            for (MessageListener listener : listeners) {
                if (received && cmd) {
                    listener.onCmdMessage(messages);
                } else if (received) {
                    listener.onMessage(messages);
                } else if (me != null && me.equals(message.from)) {
                    listener.onMessageSent();
                }
            }
        } else if (received) {
            List<EMMessage> messages = Collections.singletonList(message);
            for (EMMessageListener listener : emListeners) {
                if (cmd) {
                    listener.onCmdMessageReceived(messages);
                } else {
                    listener.onMessageReceived(messages);
                }
            }
        }
    }

    private synchronized Conversation conversation(String account, String party) {
        String key = account + "/" + party;
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation();
            conversations.put(key, conversation);
        }
        return conversation;
    }
}
