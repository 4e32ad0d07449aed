/*
 * Reads a text file from the app's assets into one string.
 */
package org.braviren.xuepu.view.PickerView;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取assets目录下的json文件
 */
public class GetJsonDataUtil {

    /**
     * 返回assets/fileName的全部文字，读不到时返回已读到的部分（可能为空字符串）
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // The file is decoded as UTF-8.
            BufferedReader bf = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            // readLine drops line breaks, so the lines are joined without separators; for JSON
            // this keeps the content valid.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            // On an IOException the text read so far is returned, an empty string if opening
            // failed.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
