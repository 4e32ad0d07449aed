/*
 * Shows a QR code with a logo in its center for text passed in the intent, together with two text
 * values, and saves that image to the public Pictures folder on demand. initData reads the three
 * intent extras, and initWidget puts the two texts on screen. onWindowFocusChanged encodes the
 * text at the image view's measured size and keeps the result in the bitmap field. The save button
 * checks storage permissions with request code 20001. The image is written either at once or from
 * onRequestPermissionsResult after write access is granted, and saveImage always writes whatever
 * bitmap holds at that moment.
 */
package org.braviren.xuepu.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.braviren.xuepu.R;
import org.braviren.xuepu.utils.permission.PermissionUtil;
import org.selreza.com.cn.BaseActivity;

/**
 * app分享页面
 */
public class QRCodeActivity extends BaseActivity {
    @Bind(R.id.activity_qrcode_img)
    ImageView qrcodeImg;

    @Bind(R.id.activity_qrcode_btn)
    Button qrcodeBtn;
    /**
     * Text encoded into the QR image, taken from the QRCodeStr extra.
     */
    private String qrUrl;
    @Bind(R.id.recommend_code)
    TextView recommendCode;
    @Bind(R.id.recommend_people)
    TextView recommendPeople;
    private String orangeKey;
    private String realName;
    private ArrayList<String> permissionList;
    private static final String TAG = "QRCodeActivity";

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        this.qrUrl = getIntent().getStringExtra("QRCodeStr");
        this.orangeKey = getIntent().getStringExtra("OrangeKey");
        this.realName = getIntent().getStringExtra("RealName");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        recommendCode.setText(orangeKey);
        recommendPeople.setText(realName);
    }

    private void saveQRCode() {
        // Each save gets a file name built from the current time in milliseconds.
        String fileName = "code" + String.valueOf(System.currentTimeMillis()) + ".jpg";
        saveImage(fileName);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        bitmap = encodeAsBitmap(qrUrl);
        qrcodeImg.setImageBitmap(bitmap);
    }

    /**
     * The latest encoded image. saveImage writes this, and it stays null if encoding failed.
     */
    private Bitmap bitmap;

    private Bitmap encodeAsBitmap(String content) {
        BitMatrix result;
        MultiFormatWriter writer = new MultiFormatWriter();
        Bitmap bitmap = null;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // H is the highest error-correction level, so the code can still be read with its
            // center covered by the logo.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            result = writer.encode(content, BarcodeFormat.QR_CODE, qrcodeImg.getMeasuredWidth(), qrcodeImg.getMeasuredHeight(), hints);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            bitmap = barcodeEncoder.createBitmap(result);
            bitmap = addLogo(bitmap, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            return null;
        }
        return bitmap;
    }


    /**
     * Draws logo centered on a copy of src, scaled so its width becomes one fifth of src's width.
     * A null or zero-size src gives null, and a null or zero-size logo returns src unchanged.
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        // For example, a 500-pixel code and a 100-pixel logo give 500 / 5 / 100 = 1.0. A 600-pixel
        // code with a 60-pixel logo gives 2.0, so the logo is drawn 120 pixels wide.
        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // The canvas is scaled about its center and the logo is drawn at its centered unscaled
            // position, so it stays centered after scaling.
            canvas.scale(scaleFactor, scaleFactor, srcWidth >> 1, srcHeight >> 1);
            canvas.drawBitmap(logo, (srcWidth - logoWidth) >> 1, (srcHeight - logoHeight) >> 1, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure returns null instead of a partly drawn image.
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;


    }

    public void saveImage(String filename) {
        String bitName = filename;
        File file;
        String _path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();

        // With no encoded image there is nothing to write, so the failure toast shows and no file
        // is created.
        if (bitmap == null) {
            ToastorByShort("图片保存失败");
            return;
        }
        try {
            File dirFile = new File(_path);
            if (!dirFile.exists()) {
                Log.d("MagicMirror", "Dir not exist create it " + _path);
                dirFile.mkdirs();
                Log.d("MagicMirror", "Make dir success: " + _path);
            }
            file = new File(_path + "/" + bitName);
            Log.i(TAG, "saveImage: " + _path + "/" + bitName);
            file.createNewFile();

            FileOutputStream fos = new FileOutputStream(file);
            //将二维码图片写入fos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            // The stream is flushed and closed before the media scan, so the scanner reads the
            // complete file.
            fos.flush();
            fos.close();
            // Asks the media scanner to index the new file so it can show up in gallery apps. The
            // callback only logs.
            MediaScannerConnection.scanFile(this,
                    new String[]{file.getAbsolutePath()}
                    , null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i(TAG, "onScanCompleted: ");
                        }
                    });
            ToastorByShort("图片已成功保存至 " + file.getAbsolutePath());
        } catch (FileNotFoundException e) {
            Log.i(TAG, "saveImage: " + e.getMessage());
            ToastorByShort("图片保存失败");
        } catch (IOException e) {
            Log.i(TAG, "saveImage: " + e.getMessage());
            ToastorByShort("图片保存失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // 20001 must match the code passed to PermissionUtil.checkPermission in
            // saveQRCodeWithPermission.
            case 20001:
                List<String> permission = Arrays.asList(permissions);

                for (String p : permission) {
                    if (p.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        final int RESULT = grantResults[permission.indexOf(p)];

                    }
                    if (p.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // The image is saved only when write access was granted.
                        if (grantResults[permission.indexOf(p)] == PackageManager.PERMISSION_GRANTED) {
                            saveQRCode();
                        }
                    }
                }
                Log.d(TAG, "onRequestPermissionsResult: " + permissions.toString());
                break;
        }
    }

    @OnClick(R.id.activity_qrcode_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_qrcode_btn:
                saveQRCodeWithPermission();
                break;
        }
    }

    private void saveQRCodeWithPermission() {
        permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // When the check passes at once, the image is saved here. Otherwise saving is left to
        // onRequestPermissionsResult.
        if (PermissionUtil.checkPermission(aty, permissionList, 20001)) {
            saveQRCode();
        }
    }
}
