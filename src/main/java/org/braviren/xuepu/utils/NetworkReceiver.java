/*
 * Passes each broadcast it receives, as a network type, to the Handler given at construction.
 */
package org.braviren.xuepu.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 网络状态广播收到事件之后发送到handler，具体处理由各页面具体控制
 */
public class NetworkReceiver extends BroadcastReceiver {
    private Handler handler;
    public static int netState = -1;

    public NetworkReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        sendMessage(DeviceUtils.getNetworkType(context));
    }

    private void sendMessage(Integer connectType) {
        Message msg = new Message();
        // Handlers match on what 3000 and read the type, taken from DeviceUtils.getNetworkType,
        // under the netState key of the data bundle.
        msg.what = 3000;
        Bundle data = new Bundle();
        data.putInt("netState", connectType);
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
