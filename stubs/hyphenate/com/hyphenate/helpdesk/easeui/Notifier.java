// Stand-in for the Hyphenate chat SDK com.hyphenate (not served by any registry here): posts a notification for each help-desk message received (ticket events aside), with the texts and launch intent its provider gives.
package com.hyphenate.helpdesk.easeui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hyphenate.chat.Message;

import java.util.HashSet;
import java.util.Set;

public class Notifier {
    private static final String CHANNEL_ID = "helpdesk";
    private static final int NOTIFICATION_ID = 1;
    volatile Context context;
    private NotificationInfoProvider provider;
    private final Set<String> fromUsers = new HashSet<>();
    private int messageNum;

    public interface NotificationInfoProvider {

        String getTitle(Message message);

        int getSmallIcon(Message message);

        String getDisplayedText(Message message);

        String getLatestText(Message message, int fromUsersNum, int messageNum);

        Intent getLaunchIntent(Message message);
    }

    public void setNotificationInfoProvider(NotificationInfoProvider provider) {
        this.provider = provider;
    }

    synchronized void onNewMessage(Message message) {
        if (context == null || provider == null || message.isNotificationMessage()) {
            return;
        }
        fromUsers.add(message.getFrom());
        messageNum++;
        String title = provider.getTitle(message);
        if (title == null) {
            title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        int icon = provider.getSmallIcon(message);
        if (icon == 0) {
            icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        }
        String text = provider.getDisplayedText(message);
        String latest = provider.getLatestText(message, fromUsers.size(), messageNum);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(icon).setContentTitle(title).setContentText(text)
                .setTicker(latest != null ? latest : text).setAutoCancel(true);
        Intent intent = provider.getLaunchIntent(message);
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
