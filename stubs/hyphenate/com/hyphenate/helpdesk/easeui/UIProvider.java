// Stand-in for the Hyphenate chat SDK com.hyphenate (not served by any registry here): the help-desk UI settings; each help-desk message received goes to its Notifier.
package com.hyphenate.helpdesk.easeui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Message;

import java.util.List;

public class UIProvider {
    private static final UIProvider instance = new UIProvider();
    private final Notifier notifier = new Notifier();
    private UserProfileProvider userProfileProvider;

    public interface UserProfileProvider {

        void setNickAndAvatar(Context context, Message message, ImageView imageView, TextView textView);
    }

    public static UIProvider getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        if (notifier.context == null) {
            ChatClient.getInstance().chatManager().addMessageListener(new ChatManager.MessageListener() {
                @Override
                public void onMessage(List<Message> messages) {
                    for (Message message : messages) {
                        notifier.onNewMessage(message);
                    }
                }

                @Override
                public void onCmdMessage(List<Message> messages) {
                }

                @Override
                public void onMessageSent() {
                }

                @Override
                public void onMessageStatusUpdate() {
                }
            });
        }
        notifier.context = context;
    }

    public void setUserProfileProvider(UserProfileProvider userProfileProvider) {
        this.userProfileProvider = userProfileProvider;
    }

    /** For the chat screen, which shows each message's nick and avatar through it. */
    public UserProfileProvider getUserProfileProvider() {
        return userProfileProvider;
    }

    public Notifier getNotifier() {
        return notifier;
    }
}
