/*
 * Shows the text conversation with one customer-service account and sends typed messages to it.
 * setRootView reads the account and the nickname flag from the intent and binds the list to an
 * ArrayAdapter over lines; initData registers for incoming and sent messages and for ticket
 * events, then fills the list. Every change, from the SDK or a send, rebuilds lines from the whole
 * conversation in refreshMessages. onDestroy sets destroyed and removes both listeners, and queued
 * refreshes check the flag.
 */
package org.braviren.xuepu.func.chat;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.TBaseActivity;

/**
 * 客服会话：显示与客服账号(imNumber)的消息，发送文字消息
 */
public class ChatActivity extends TBaseActivity implements ListenerManager.TicketListener {
    private String imNumber;
    private boolean showUserNick;
    private EditText inputEdt;
    private ListView messageLv;
    /**
     * Backing list of the adapter; cleared and refilled in place so the adapter keeps the same
     * list.
     */
    private List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Set in onDestroy so callbacks already queued on the UI thread skip a finished screen.
     */
    private boolean destroyed;
    private ChatManager.MessageListener messageListener;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_chat);
        imNumber = getIntent().getStringExtra("imNumber");
        showUserNick = getIntent().getBooleanExtra("showUserNick", false);
        ((TextView) findViewById(R.id.chat_title_tv)).setText(showUserNick ? imNumber : "在线客服");
        inputEdt = findViewById(R.id.chat_input_edt);
        messageLv = findViewById(R.id.chat_message_lv);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        messageLv.setAdapter(adapter);
        findViewById(R.id.chat_send_btn).setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Both message events go through refreshOnUiThread, so the list is only touched on the UI
        // thread.
        ChatClient.getInstance().chatManager().addMessageListener(messageListener = new ChatManager.MessageListener() {
            @Override
            public void onMessage(List<Message> messages) {
                refreshOnUiThread();
            }

            @Override
            public void onCmdMessage(List<Message> messages) {
            }

            @Override
            public void onMessageSent() {
                refreshOnUiThread();
            }

            @Override
            public void onMessageStatusUpdate() {
            }
        });
        ListenerManager.getInstance().registerListener(this);
        // History is read after the listeners are in place, so a message arriving in between still
        // triggers a refresh.
        refreshMessages();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.chat_send_btn) {
            String text = inputEdt.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            ChatClient.getInstance().chatManager().sendMessage(Message.createTxtSendMessage(text, imNumber));
            inputEdt.setText("");
            // Refreshes at once so the sent message appears; onMessageSent refreshes again when
            // the send completes.
            refreshMessages();
        }
    }

    private void refreshOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    refreshMessages();
                }
            }
        });
    }

    /**
     * Rebuilds the list from the conversation, ticket events left out, and marks it read, since it
     * is on screen.
     */
    private void refreshMessages() {
        Conversation conversation = ChatClient.getInstance().chatManager().getConversation(imNumber);
        lines.clear();
        for (Message message : conversation.getAllMessages()) {
            // Only text messages that are not notifications are shown; a ticket notification sent
            // as text is skipped.
            if (message.getType() != Message.Type.TXT || message.isNotificationMessage()) {
                continue;
            }
            // Own messages show as 我; others show the sender id when showUserNick is set, else 客服.
            String who = message.direct() == Message.Direct.SEND ? "我"
                    : (showUserNick ? message.getFrom() : "客服");
            lines.add(who + "：" + ((EMTextMessageBody) message.getBody()).getMessage());
        }
        conversation.markAllMessagesAsRead();
        adapter.notifyDataSetChanged();
        if (!lines.isEmpty()) {
            // Scrolls to the newest line, e.g. 12 lines select index 11; an empty list skips this,
            // as -1 is no row.
            messageLv.setSelection(lines.size() - 1);
        }
    }

    @Override
    public void onTicketEvent(String eventName, JSONObject ticketInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    ToastorByShort("您的工单有新的进展");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The flag is set first so UI-thread tasks posted before the listeners are removed do
        // nothing.
        destroyed = true;
        if (messageListener != null) {
            ChatClient.getInstance().chatManager().removeMessageListener(messageListener);
        }
        ListenerManager.getInstance().removeListener(this);
        super.onDestroy();
    }
}
