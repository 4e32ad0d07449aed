/*
 * Wraps the helpdesk chat SDK's ChatClient for account setup, global listeners and UI hooks.
 * registerEaseMob creates the account and then logs in, reporting each outcome through an
 * EaseMobCautionInterface; an account that already exists goes straight to login.
 * setGlobalListeners adds a message listener that forwards ticket events to ListenerManager and
 * registers a CallReceiver for incoming calls. setEaseUIProvider installs avatar and notification
 * providers, and tapping a notification opens ChatActivity. The instance keeps one CallReceiver
 * across calls.
 */
package org.braviren.xuepu.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.Notifier;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.easeui.util.UserUtil;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.json.JSONObject;
import org.braviren.xuepu.R;
import org.braviren.xuepu.func.chat.CallReceiver;
import org.braviren.xuepu.func.chat.ChatActivity;
import org.braviren.xuepu.func.chat.ListenerManager;

/**
 * @description: 环信SDK管理
 */
public class EaseMobManager {
    /**
     * Created on the first setGlobalListeners call and reused on later calls.
     */
    private CallReceiver callReceiver;

    public void registerEaseMob(final String name, final EaseMobCautionInterface cautionInterface){
        // 需要注册
        Logger.d(name);
            // If the client reports an earlier login, the method returns without calling
            // cautionInterface at all.
            if(!ChatClient.getInstance().isLoggedInBefore()){
                // The password given here must stay the same as the one in loginEaseMob, since
                // login uses it for this same account.
                ChatClient.getInstance().createAccount(name, "123456", new com.hyphenate.helpdesk.callback.Callback() {
                    @Override
                    public void onSuccess() {
                        // Registration success is reported before login starts. The login outcome
                        // arrives later through setLoginResult.
                        cautionInterface.setRegisterResult(true);
                        // 然后登录
                        loginEaseMob(name, cautionInterface);
                    }

                    @Override
                    public void onError(int i, String s) {
                        // Only code 203 continues to login, and it does so without reporting a
                        // registration result. Every other code reports false and stops.
                        switch (i){
                            case 202:
                                Logger.d("注册，无开放注册权限");
                                cautionInterface.setRegisterResult(false);
                                break;
                            case 203:
                                //已存在,登陆
                                Logger.d("注册，用户已存在");
                                loginEaseMob(name, cautionInterface);
                                break;
                            case 205:
                                Logger.d("注册，用户名非法");
                                cautionInterface.setRegisterResult(false);
                                break;
                            case 2:
                                Logger.d("注册，网络错误");
                                cautionInterface.setRegisterResult(false);
                                break;
                            default:
                                Logger.d("注册失败：" + i + " " + s);
                                cautionInterface.setRegisterResult(false);
                                break;
                        }

                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
            }

    }

    private void loginEaseMob(String name, final EaseMobCautionInterface cautionInterface){
        Logger.d(name);
        ChatClient.getInstance().login(name, "123456", new com.hyphenate.helpdesk.callback.Callback() {
            @Override
            public void onSuccess() {
                cautionInterface.setLoginResult(true);
            }
            @Override
            public void onError(int i, String s) {
                Logger.d(i + "*****" +s);
                cautionInterface.setLoginResult(false);
            }
            @Override
            public void onProgress(int i, String s) {}
        });
    }

    public static final String KEFU ="kefu";

    /**
     * Returns null for a null or empty name. Otherwise it returns a queue identity built with no
     * initial content and then given the name.
     */
    public static QueueIdentityInfo createQueueIdentity(String strQueueName) {

        if(TextUtils.isEmpty(strQueueName))
            return null;
        QueueIdentityInfo info = ContentFactory.createQueueIdentityInfo(null);
        info.queueName(strQueueName);
        return info;
    }

    public interface EaseMobCautionInterface{
        void setLoginResult(boolean b);
        void setRegisterResult(boolean b);
    }

    /**
     * Each call creates and adds another message listener. The receiver object is reused, but it
     * is registered on ctx again on every call.
     */
    public void setGlobalListeners(Context ctx) {
        // 消息监听
        registerEventListener();
        // 电话监听
        IntentFilter callFilter = new IntentFilter(EMClient.getInstance().getContext().getPackageName() + ".action.incomingcall");
        if(callReceiver == null){
            callReceiver = new CallReceiver();
        }
        ctx.registerReceiver(callReceiver,callFilter);
    }

    protected void registerEventListener() {
        ChatManager.MessageListener messageListener = new ChatManager.MessageListener() {

            @Override
            public void onMessage(List<Message> messages) {
                for (Message message : messages) {
                    // Only notification messages are inspected; all other messages are ignored
                    // here.
                    if (message.isNotificationMessage()) {
                        String eventName = getEventNameByNotification(message);
                        if (!TextUtils.isEmpty(eventName)) {
                            // Only these two event names are forwarded to ListenerManager.
                            if (eventName.equals("TicketStatusChangedEvent")
                                    || eventName.equals("CommentCreatedEvent")) {
                                JSONObject ticketInfo = null;
                                try {
                                    // If the weichat, event or ticket object is missing,
                                    // ticketInfo stays null and the broadcast still goes out with
                                    // null.
                                    JSONObject eventObject = message.getJSONObjectAttribute("weichat").getJSONObject("event");
                                    ticketInfo = eventObject.getJSONObject("ticket");
                                } catch (Exception e) {

                                }
                                ListenerManager.getInstance().sendBroadCast(eventName, ticketInfo);
                            }
                        }
                    }

                }
            }


            @Override
            public void onCmdMessage(List<Message> messages) {
                for (Message message : messages) {
                    // The cast assumes every command message carries an EMCmdMessageBody.
                    EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                    cmdMsgBody.action();//获取自定义action
                }
            }

            @Override
            public void onMessageSent() {
            }


            @Override
            public void onMessageStatusUpdate() {

            }
        };
        ChatClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * Walks weichat, then event, then eventName, and returns null when any level is absent. A JSON
     * error is printed and also yields null.
     */
    public String getEventNameByNotification(Message message) {
        String eventName = null;
        try {
            JSONObject weichatObject = message.getJSONObjectAttribute("weichat");
            if (weichatObject != null) {
                if (weichatObject.has("event")) {
                    JSONObject eventObject = weichatObject.getJSONObject("event");
                    if (eventObject != null) {
                        if (eventObject.has("eventName")) {
                            eventName = eventObject.getString("eventName");
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventName;
    }

    public void setEaseUIProvider(final Context context) {
        // 设置用户信息提供者
        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {

            @Override
            public void setNickAndAvatar(Context context, Message message, ImageView imageView, TextView textView) {
                // Received messages show the agent's nickname and avatar. Sent messages only get
                // the default avatar, and textView is left untouched.
                if (message.direct() == Message.Direct.RECEIVE) { // 接收
                    UserUtil.setAgentNickAndAvatar(context, message, imageView, textView);
                } else {
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.hd_default_avatar);
                    }
                }

            }
        });

        UIProvider.getInstance().getNotifier().setNotificationInfoProvider(new Notifier.NotificationInfoProvider() {
            @Override
            public String getTitle(Message message) {
                return null;
            }

            @Override
            public int getSmallIcon(Message message) {
                return 0;
            }

            @Override
            public String getDisplayedText(Message message) {
                // Builds "sender: digest". For text messages, any bracketed token of two or three
                // characters is replaced with [表情], so hi[ab] becomes hi[表情].
                String digest = CommonUtils.getMessageDigest(message, context);
                if (message.getType() == Message.Type.TXT) {
                    digest = digest.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                return message.getFrom() + ": " + digest;
            }

            @Override
            public String getLatestText(Message message, int fromUsersNum, int messageNum) {
                return null;
            }

            @Override
            public Intent getLaunchIntent(Message message) {
                // Targets ChatActivity, addressed to the message sender, with user nicknames
                // shown.
                Intent intent = new IntentBuilder(context)
                        .setTargetClass(ChatActivity.class)
                        .setServiceIMNumber(message.getFrom())
                        .setShowUserNick(true)
                        .build();
                return intent;
            }
        });
    }
}
