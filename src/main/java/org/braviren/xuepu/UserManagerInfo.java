/*
 * Stores a user record, a table list and a login flag in the preference file "sgk" through
 * PreferenceHelper, each under its own key. The record is kept as raw JSON and parsed through
 * UserInfoResponse only when read. The flag is independent of the record.
 */
package org.braviren.xuepu;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

import org.kymjs.kjframe.utils.PreferenceHelper;
import org.braviren.xuepu.model.UserInfoModel;
import org.braviren.xuepu.response.UserInfoResponse;

public class UserManagerInfo implements Serializable {
    public static final String FILE_NAME = "sgk";
    public static final String KEY_NAME = "userInfo";
    public static final String TEBLE_KEY_NAME = "TableListModel";
    public static final String ISLOGIN_KEY_NAME = "islogin";

    public static void setTableListModelfo(Context context, String json) {
    	write(context, json, TEBLE_KEY_NAME);
    }
    public static String getTableListModelInfo(Context context) {
        // Returns the stored text unparsed, unlike getUserInfo.
        String json = PreferenceHelper.readString(context,FILE_NAME, TEBLE_KEY_NAME);
       return json;
    }

    public static void setUserInfo(Context context, String json) {
        write(context, json, KEY_NAME);
    }

    /**
     * 获取用户信息，未保存时返回 null
     */
    public static UserInfoModel getUserInfo(Context context) {
        String json = PreferenceHelper.readString(context,FILE_NAME, KEY_NAME);
        UserInfoModel model = null;
        // cleanUserInfo stores "" instead of removing the key; this length test turns that empty
        // text into a null result rather than a parse.
        if ((json != null) && (json.length() > 0)) {
            UserInfoResponse response = JSON.parseObject(json,
                    UserInfoResponse.class);
            model = response.getInfo();
        }
        return model;
    }

    public static void cleanUserInfo(Context context) {
        // Only the record is blanked; the islogin flag keeps its value.
        write(context, "", KEY_NAME);
    }

    private static void write(Context context, String json, String key) {
        PreferenceHelper.write(context, FILE_NAME, key, json);
    }

    public static boolean getIsLogin(Context context) {
        // Before setLoginInfo is ever called, the missing key reads as false.
        boolean flag = PreferenceHelper.readBoolean(context, FILE_NAME, ISLOGIN_KEY_NAME, false);
        return flag;
    }

    public static void setLoginInfo(Context context,Boolean flag) {
        // Unboxing a null flag throws NullPointerException.
        PreferenceHelper.write(context, FILE_NAME, ISLOGIN_KEY_NAME, flag.booleanValue());
    }
}
