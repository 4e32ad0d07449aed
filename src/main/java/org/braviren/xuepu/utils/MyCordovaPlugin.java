/*
 * Cordova plugin through which the web page asks for the stored user's id and code or has a string
 * echoed back, with a toast as visible confirmation.
 */
package org.braviren.xuepu.utils;

import android.widget.Toast;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

public class MyCordovaPlugin extends CordovaPlugin {
    /**
     * Returning null instead of true or false leaves each of these URL decisions to Cordova's
     * other checks.
     */
    @Override
    public Boolean shouldAllowRequest(String url) {
        return null;
    }

    @Override
    public Boolean shouldAllowBridgeAccess(String url) {
        return null;
    }

    @Override
    public Boolean shouldAllowNavigation(String url) {
        return null;
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // getUserInfo and getPhoto both answer with the same user JSON. toast echoes the first
        // argument and throws a JSONException if none is given. Any other action returns false,
        // which Cordova reports to the page as an error.
        switch (action) {
            case "getUserInfo":
                // Toasts are posted to the UI thread because Cordova does not call execute on it.
                cordova.getActivity().runOnUiThread(() -> Toast.makeText(cordova.getActivity(), "接收成功", Toast.LENGTH_SHORT).show());
                callbackContext.success(user());
                return true;
            case "toast":
                cordova.getActivity().runOnUiThread(() -> Toast.makeText(cordova.getActivity(), "调用成功", Toast.LENGTH_SHORT).show());
                callbackContext.success(args.getString(0));
                return true;
            case "getPhoto":
                callbackContext.success(user());
                return true;
        }
        return false;
    }

    /** The stored user's id and code, as the page reads them. */
    private JSONObject user() throws JSONException {
        ShareUtil shareUtil = new ShareUtil(new SharedPreferencesUtil(cordova.getActivity()));
        return new JSONObject().put("userId", shareUtil.getUserId()).put("code", shareUtil.getCode());
    }
}
