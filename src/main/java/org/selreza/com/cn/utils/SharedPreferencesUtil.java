/*
 * Stores and reads single values in one private SharedPreferences file, dispatching on the boxed
 * value's runtime type. The constructor opens the file and one editor, saveData puts a value and
 * commits synchronously, and getData uses its default to pick the getter.
 */
package org.selreza.com.cn.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private SharedPreferences sp;
    private final String FILE_NAME = "save_user_message";
    private SharedPreferences.Editor editor;


    public SharedPreferencesUtil(Context context) {
        // 参数1，文件名  参数2操作模式  MODE_PRIVATE只能本程序访问，私有文件
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // One editor is reused for every save; each saveData commits, so no edit stays pending
        // between calls.
        editor = sp.edit();
    }

    /**
     * 根据传入的数据类型，将数据保存到相应类型的SharedPreferences文件中
     *
     * @param key
     * @param value
     */
    public void saveData(String key, Object value) {

        // value must be non-null; a Double or any other unlisted type skips every put but still
        // commits.
        String type = value.getClass().getSimpleName();
        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("String".equals(type)) {
            editor.putString(key, (String) value);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) value);
        }
        // 这句一定要加
        editor.commit();
    }

    /**
     * 根据传入的数据类型，将value值默认为空时相应类型的对象值，调用相应类型的SharedPreferences，
     * 从SharedPreferences中拿出保存在相应类型SharedPreferences中的同名变量，
     * 并返回拿出的同名变量(没有则返回value值)
     *
     * @param key
     * @param value
     */
    public Object getData(String key, Object value) {
        // 返回传入的数据类型
        String type = value.getClass().getSimpleName();
        // If the key holds another type, the platform getter throws ClassCastException instead of
        // returning the default.
        if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) value);
        } else if ("String".equals(type)) {
            return sp.getString(key, (String) value);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) value);
        }
        // Reached only for an unlisted default type; a caller that casts this result to a
        // primitive then throws NullPointerException.
        return null;
    }
}
