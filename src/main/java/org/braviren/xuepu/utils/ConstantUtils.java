package org.braviren.xuepu.utils;

import android.os.Environment;

/**
 * 常量
 */
public class ConstantUtils {
    //拍照和头像图片的保存目录
    public static final String PATH = Environment.getExternalStorageDirectory().getPath() + "/xuepu/photo";
}
