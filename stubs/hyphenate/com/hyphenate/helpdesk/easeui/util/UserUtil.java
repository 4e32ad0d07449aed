// Stand-in for the Hyphenate chat SDK com.hyphenate (not served by any registry here): shows the help-desk agent of a message: its account name and the app's icon as its picture.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;

public class UserUtil {

    public static void setAgentNickAndAvatar(Context context, Message message, ImageView imageView, TextView textView) {
        if (textView != null) {
            textView.setText(message.getFrom());
        }
        if (imageView != null) {
            imageView.setImageResource(context.getApplicationInfo().icon);
        }
    }
}
