/*
 * Fans ticket events out to registered screens through one process-wide instance: screens register
 * and remove themselves, and sendBroadCast calls each listener in turn on the caller's thread.
 */
package org.braviren.xuepu.func.chat;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 客服工单事件的分发：EaseMobManager收到工单通知后经此转给已注册的页面
 */
public class ListenerManager {
    private static final ListenerManager instance = new ListenerManager();
    /**
     * A copy-on-write list lets a listener remove itself during sendBroadCast, since the loop
     * walks a snapshot.
     */
    private final List<TicketListener> listeners = new CopyOnWriteArrayList<>();

    public interface TicketListener {
        /**
         * ticketInfo is null when the notification carried no ticket.
         */
        void onTicketEvent(String eventName, JSONObject ticketInfo);
    }

    public static ListenerManager getInstance() {
        return instance;
    }

    public void registerListener(TicketListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TicketListener listener) {
        listeners.remove(listener);
    }

    public void sendBroadCast(String eventName, JSONObject ticketInfo) {
        for (TicketListener listener : listeners) {
            listener.onTicketEvent(eventName, ticketInfo);
        }
    }
}
