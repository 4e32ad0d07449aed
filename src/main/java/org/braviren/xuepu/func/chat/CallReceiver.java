/*
 * Opens the customer-service chat when an incoming-call broadcast arrives: the sender's IM number
 * in the "from" extra picks the conversation, and an empty or missing sender is ignored.
 */
package org.braviren.xuepu.func.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

/**
 * 客服来电广播（<包名>.action.incomingcall）：打开与来电客服的会话
 */
public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String from = intent.getStringExtra("from");
        if (TextUtils.isEmpty(from)) {
            return;
        }
        Intent chatIntent = new IntentBuilder(context)
                .setTargetClass(ChatActivity.class)
                .setServiceIMNumber(from)
                .setShowUserNick(true)
                .build();
        // A receiver's context is not an activity, so starting an activity from it needs a new
        // task.
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chatIntent);
    }
}
