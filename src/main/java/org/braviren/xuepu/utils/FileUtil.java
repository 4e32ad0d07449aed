/*
 * Static helpers for external storage and media files. They check mount state, measure and delete
 * file trees, make folders, choose a storage directory, and map between file paths and MediaStore
 * image content URIs. getDirSize and delete recurse through folders, getDirSizeStr formats the
 * result of getDirSize, and makeDir relies on checkSDCard. The class keeps no state.
 */
package org.braviren.xuepu.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtil {
    /**
     * 检查SD卡是否存在
     */
    public static boolean checkSDCard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取文件夹或文件大小 MB
     */
    public static double getDirSize(File file) {
        double size = 0;
        // A missing file counts as 0. A folder's size is the sum of its children's sizes, found
        // recursively.
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                for (File f : children)
                    size += getDirSize(f);
                return size;
            } else {
                // Converts bytes to MB: 1572864 bytes gives 1.5.
                size = file.length() / 1024.0 / 1024.0;
                return size;
            }
        } else {
            return 0.0;
        }
    }

    /**
     * 获取文件夹或文件大小的文字，不足1MB时以Kb表示，如 "0.0Kb"、"1.5Mb"
     */
    public static String getDirSizeStr(File file) {
        double size = getDirSize(file);
        DecimalFormat format = new DecimalFormat("0.0");
        // Below 1 MB the size is shown in KB: 0.5 MB gives 512.0Kb, while 1.5 MB gives 1.5Mb.
        return size < 1 ? format.format(size * 1024) + "Kb" : format.format(size) + "Mb";
    }

    /**
     * 删除文件或文件夹（连同其中全部文件）
     */
    public static void delete(File file) {
        if (file == null || !file.exists())
            return;
        // Children are deleted first because File.delete only removes a directory once it is
        // empty. A plain file has null children and is deleted directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File f : children)
                delete(f);
        }
        file.delete();
    }

    /**
     * 判断目录是否存在，不存在就创建
     */
    public static boolean makeDir(String path) {
        // Returns false without touching the path when external storage is not mounted. Otherwise
        // it returns true whether or not mkdirs succeeded.
        if (!checkSDCard()) {
            return false;
        }
        File file = new File(path);
        if (!file.exists())
            file.mkdirs();
        return true;
    }

    /**
     * 可以在其中读和存储app所需要的私有相关媒体文件的公用空间。用户卸载app那些空间也会被移除,更其放这些文件的路径。
     * 如果外部存储是模拟的，而且用户没有关闭外存的保护模式，那么这个路径可能被视为私有的，其中的文件会被媒体扫描并放入媒体内容提供者。
     * 如果用户打算从系统的媒体提供者中隐藏其中的文件，则确保体内存在一个没有内容的nomedia文件。
     */
    public static String getDiskFielsDir(Context context, String type) {
        String filePath = null;
        try {
            // Uses external storage when it is mounted or built in; otherwise it returns the
            // internal files directory. Every path returned ends with /. A NullPointerException,
            // such as when getExternalFilesDir returns null, makes the method return null.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    || !Environment.isExternalStorageRemovable()) {
                filePath = Environment.getExternalStorageDirectory() + "/TgoodCrm/" + type;
                if (!TextUtils.isEmpty(filePath))
                    filePath = context.getExternalFilesDir(filePath).getPath() + "/";
                else
                    filePath = context.getFilesDir().getPath() + "/";
            } else
                filePath = context.getFilesDir().getPath() + "/";
        } catch (java.lang.NullPointerException e) {
            e.printStackTrace();
            filePath = null;
        }
        return filePath;
    }

    /**
     * 获取该数据对应 的uri路径，共其他app使用
     */
    public static Uri getImageContentUri(Context context, String path) {
        File file = new File(path);
        String filePath = file.getAbsolutePath();
        // Looks for an existing MediaStore image row whose DATA column equals the absolute path.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null)
                cursor.close();
            // With no matching row, an existing file is inserted into MediaStore and the new URI
            // is returned. A missing file yields null.
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * 根据uri获取路径
     */
    public static String getRealFilePath(Context context, final Uri uri) {
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        // With no scheme or a file scheme, the URI's path is the file path. With a content scheme,
        // the result is the DATA column of the first row, or null. Any other scheme yields null.
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

}
