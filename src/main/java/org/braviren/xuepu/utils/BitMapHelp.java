/*
 * Helpers for avatar images: one crops a bitmap to its largest centred circle on a transparent
 * background, the other writes a bitmap as a PNG into ConstantUtils.PATH and returns the new
 * file's absolute path.
 */
package org.braviren.xuepu.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像图片处理：裁成圆形、保存到ConstantUtils.PATH
 */
public class BitMapHelp {

    /**
     * The largest centred circle of the bitmap, transparent outside it.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        // The circle's diameter is the shorter side; for a 200x300 bitmap size is 200, left is 0
        // and top is 50, so the middle 200x200 square is used.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The circle must be drawn before the xfermode is set, because SRC_IN keeps source pixels
        // only where this circle already made the output opaque.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    /**
     * Saves the bitmap as PNG (keeping a round bitmap's transparency) and returns its path.
     */
    public static String saveBitmapToFile(Bitmap bitmap) throws IOException {
        File dir = new File(ConstantUtils.PATH);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录 " + ConstantUtils.PATH);
        }
        // The millisecond timestamp gives each save its own file name, so an earlier avatar file
        // is not overwritten.
        File file = new File(dir, "head_" + System.currentTimeMillis() + ".png");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } finally {
            // The stream is closed in finally, so a failed compress or flush still releases the
            // file.
            fos.close();
        }
        return file.getAbsolutePath();
    }
}
