/*
 * Receives incoming SMS broadcasts, rebuilds each message from the PDU byte arrays in the intent
 * extras, joins the bodies of all parts into one string and keeps the first six decimal digits
 * found in it as msgStr. getMessage reads that value afterwards, so it holds whatever the latest
 * broadcast produced and stays null until one arrives.
 */
package org.braviren.xuepu.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SmsReceiver extends BroadcastReceiver {

    /**
     * Digits taken from the most recent broadcast; each onReceive overwrites it.
     */
    private String msgStr;

    @Override
    public void onReceive(Context context, Intent intent) {
        // 通过pdus可以获得接收到的所有短信消息
        Object[] objArray = (Object[]) intent.getExtras().get("pdus");
        // 构建短信对象数组
        SmsMessage[] msgArray = new SmsMessage[objArray.length];
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < objArray.length; i++) {
            // 获取单条短信内容，以pdu格式存,并生产SmsMessage对象
            msgArray[i] = SmsMessage.createFromPdu((byte[]) objArray[i]);
            String address = msgArray[i].getDisplayOriginatingAddress();// 获取地址
            String messagebody = msgArray[i].getDisplayMessageBody();// 获取短信内容
            long timestampMillis = msgArray[i].getTimestampMillis();
            Date date = new Date(timestampMillis);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format = simpleDateFormat.format(date);
            // The parts of a long message are joined before the digits are read.
            body.append(msgArray[i].getMessageBody());
        }
        // Extraction runs once over the joined text, so a code split across two parts still comes
        // out whole.
        msgStr = analysisVerify(body.toString());
    }

    /**
     * 分析短信，取出前6位数字
     */
    private String analysisVerify(String verify) {
        if (verify != null) {
            char[] chars = verify.toCharArray();
            StringBuffer sb = new StringBuffer();
            // Digits are kept in text order and other characters skipped, so "Code: 12-34 5678"
            // gives "123456"; fewer than six digits give a shorter string, and extra digits are
            // dropped although the scan still runs to the end.
            for (int i = 0; i < chars.length; i++) {
                if (chars[i] >= '0' && chars[i] <= '9') {
                    if (sb.length() < 6) {
                        sb.append(chars[i]);
                    }
                }
            }
            return sb.toString();
        }

        // A null body yields an empty string rather than null.
        return "";
    }

    /**
     * 获取短信
     */
    protected String getMessage() {
        return msgStr;
    }
}
