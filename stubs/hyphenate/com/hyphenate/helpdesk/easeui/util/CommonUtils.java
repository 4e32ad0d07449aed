// Stand-in for the Hyphenate chat SDK com.hyphenate (not served by any registry here): a message's text for a notification.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;

public class CommonUtils {

    public static String getMessageDigest(Message message, Context context) {
        return message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
    }
}
