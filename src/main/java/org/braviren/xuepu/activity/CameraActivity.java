/*
 * Gets a square image from the camera or the gallery, crops it, and then either uploads it as the
 * user's photo or returns it to the caller. A button tap checks the needed permission and asks for
 * it when missing, then starts the camera or the gallery. onActivityResult sorts each result by
 * request code, sending pictures to the system crop screen and the crop result to setPicToView.
 * The flag extra decides the final step, and allPath keeps the camera file path through the camera
 * round trip, also across a saved and restored instance state.
 */
package org.braviren.xuepu.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.kobjects.base64.Base64;
import org.kymjs.kjframe.http.HttpParams;
import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.request.UploadPhotoEntity;
import org.braviren.xuepu.response.BaseResponse;
import org.braviren.xuepu.utils.BitMapHelp;
import org.braviren.xuepu.utils.ConstantUtils;
import org.braviren.xuepu.utils.FileUtil;
import org.selreza.com.cn.httputils.WebHttpConnection;
import org.selreza.com.cn.utils.assist.Network;

/**
 * @Title: CameraActivity
 * @Description: 自定义的调用系统相机的Activity
 **/

public class CameraActivity extends TBaseActivity implements View.OnClickListener {
    /**
     * The three request codes (101, 102 and 103) tell the camera, gallery and crop results apart
     * in onActivityResult.
     */
    public static final int REQUEST_TAKE_PHOTO = 0X65;
    public static final int REQUEST_LOCAL_IMG = 0X66;
    public static final int RESULT_CUT_IMG = 0X67;
    private static final String TAG = "CameraActivity";
    private TextView local_pic;
    private TextView take_photo;
    private TextView cancel;
    private Bitmap photo;

    /**
     * sdcardPath is where the cropped bitmap was saved; allPath is the full path of the file the
     * camera is asked to write.
     */
    String sdcardPath;
    String allPath;

    private int flag = 0; //0 上传为头像，其他值把图片返回给调用方

    @Override
    public void setRootView() {
        super.setRootView();
        initView();
        setOnClickEvent();
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            flag = intent.getIntExtra("flag", 0);
        }

    }


    protected void initView() {
        setContentView(R.layout.activity_camera);
        local_pic = findViewById(R.id.local_pic);
        take_photo = findViewById(R.id.take_photo);
        cancel = findViewById(R.id.cancel);
    }

    protected void setOnClickEvent() {
        local_pic.setOnClickListener(this);
        take_photo.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving allPath lets the camera result still find its file if the activity is recreated
        // while the camera app is in front.
        outState.putString("allPath", allPath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (allPath == null) {
            allPath = savedInstanceState.getString("allPath");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; each branch tests what came back instead, the file size or a
        // non-null intent, so a cancelled step does nothing.
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO: //激活相机操作完成后返回
                File file = new File(allPath);
                // A length of 0 means the camera wrote nothing, as after a cancel, or the file
                // does not exist, so no crop is started.
                if (file.length() > 0) {
                    Uri uri = Uri.fromFile(file);
                    if (uri != null) {
                        startPhotoZoom(uri);
                    }
                }
                break;
            case REQUEST_LOCAL_IMG: //获取本地相册操作完成后返回
                if (data != null) {
                    Uri uri = data.getData();
                    startPhotoZoom(uri);
                }
                break;
            case RESULT_CUT_IMG: //对拍照或本地相册的图片裁剪后的结果
                if (data != null) {
                    setPicToView(data);
                }
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String dirPath = ConstantUtils.PATH;
        if (FileUtil.makeDir(dirPath)) {
            // The name is the current time with a .jpg suffix; allPath and the File below point at
            // the same file under ConstantUtils.PATH.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-ddHH-mm-ss"); //设置时间格式
            String fileName = sdf.format(new Date()) + ".jpg";//设置照片文件名
            allPath = ConstantUtils.PATH + "/" + fileName;
            File file = new File(dirPath, fileName);
            // Before Android 7.0 the file URI is passed directly; from 7.0 on, file URIs may not
            // be given to other apps, so the file is registered in MediaStore and its content URI
            // is passed with read permission granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                //Android 7.0 前后使用的拍照片方式
                Uri uri = Uri.fromFile(file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, REQUEST_TAKE_PHOTO);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                Uri uri = getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, REQUEST_TAKE_PHOTO);
            }
            overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);
        } else {
            uihelp.getToastor().showLongToast("插入sd卡 先");
        }
    }

    private void getLocalPohot() {
        // ACTION_PICK on the external image collection lets the user choose an existing picture,
        // whose URI comes back in the result intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_LOCAL_IMG);
        overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);
    }

    /**
     * Asks the system crop screen for a 1:1 selection scaled to 200 by 200 pixels, returned as a
     * bitmap in the "data" extra because return-data is true.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1); //X方向上的比例
        intent.putExtra("aspectY", 1); //Y方向上的比例
        intent.putExtra("outputX", 200); //裁剪区的宽
        intent.putExtra("outputY", 200); //裁剪区的高
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(uri, "image/*");
        } else {
            // From Android 7.0 the incoming URI is resolved to a real path and turned back into a
            // content URI by FileUtil, and JPEG output, scaling and no face detection are
            // requested.
            intent.setDataAndType(FileUtil.getImageContentUri(this, FileUtil.getRealFilePath(this, uri)), "image/*");
            intent.putExtra("scale", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
        }
        intent.putExtra("return-data", true); //设置为true直接返回bitmap格式
        startActivityForResult(intent, RESULT_CUT_IMG);
        overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);
    }


    /**
     * Reads the cropped bitmap from the "data" extra. With flag 0 it is rounded, saved and
     * uploaded; otherwise it is saved and returned to the caller with result code 12 under
     * "result" and "imgUrl", and the screen closes. A save failure only shows a toast and leaves
     * the screen open.
     */
    private void setPicToView(Intent picdata) {
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            try {
                photo = (Bitmap) bundle.getParcelable("data");
                if (flag == 0) {
                    photo = BitMapHelp.toRoundBitmap(photo);
                    sdcardPath = BitMapHelp.saveBitmapToFile(photo);
                    uplodingPhoto(sdcardPath);
                } else {
                    sdcardPath = BitMapHelp.saveBitmapToFile(photo);
                    Intent intent = new Intent();
                    intent.putExtra("result", photo);
                    intent.putExtra("imgUrl", sdcardPath);
                    setResult(12, intent);
                    finish();
                }
            } catch (IOException e) {
                Log.e(TAG, "setPicToView: ", e);
                ToastorByShort("保存图片失败");
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Each action checks its permission first: the gallery needs write storage and the camera
        // needs the camera permission. A missing permission is requested with code 2 or 1, so
        // doRequesrPermission can resume the same action once it is granted.
        switch (v.getId()) {
            case R.id.local_pic:
                //加入权限之后，需要判断以下是否已经允许
                if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    getLocalPohot();
                } else {
                    // The request uses code 2, which doRequesrPermission handles.
                    requestPermission(2, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                break;
            case R.id.take_photo:
                if (checkPermission(Manifest.permission.CAMERA)) {
                    takePhoto();
                } else {
                    requestPermission(1, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;

            case R.id.cancel:
                finish();
                break;
        }
    }

    @Override
    protected void doRequesrPermission(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first permission and first grant result of each request are examined; a grant
        // result of 0 is PackageManager.PERMISSION_GRANTED, and a refusal closes the screen.
        switch (requestCode) {
            case 1:
                if (permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == 0) {
                    takePhoto();
                } else {
                    finish();
                }
                break;
            case 2:
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == 0) {
                    getLocalPohot();
                } else {
                    finish();
                }
                break;
        }
    }

    private void uplodingPhoto(String path) {
        // The upload is sent only while a network is connected; otherwise a toast is shown, and
        // the photo stays in the file saved just before.
        if (Network.isConnected(this)) {
            // The rounded bitmap in photo is compressed to PNG, Base64 encoded and sent as
            // photoStream together with the stored user id and code; the request id 1 is the one
            // requestJsonOnSucceed checks.
            byte[] bytes = Bitmap2Bytes(photo);
            String imgstr = new String(Base64.encode(bytes));
            int userId = mShareUtil.getUserId();
            String userCode = mShareUtil.getCode();
            UploadPhotoEntity uploadPhotoEntity = new UploadPhotoEntity();
            uploadPhotoEntity.setUserId(userId);
            uploadPhotoEntity.setCode(userCode);
            uploadPhotoEntity.setPhotoStream(imgstr);
            WebHttpConnection webHttpConnection = new WebHttpConnection(this);
            HttpParams httpParams = new HttpParams();
            httpParams.putJsonParams(JSON.toJSONString(uploadPhotoEntity));
            webHttpConnection.jsonPostValueRemoveCache(HttpUrlConstant.UpdateLoadPhoto, httpParams, 1);
        } else {
            ToastorByShort("无网络");
        }
    }

    private byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so compress ignores the quality value of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    @Override
    public void requestJsonOnSucceed(String result, int whichRequest) {
        super.requestJsonOnSucceed(result, whichRequest);
        Log.d(TAG, "requestJsonOnSucceed: "+result);
        // On success the response message is stored as the user's image and the screen closes;
        // a refused or unreadable reply keeps the screen open.
        if (whichRequest == 1 && !TextUtils.isEmpty(result)) {
            BaseResponse baseResponse = getTByJsonString(result, BaseResponse.class);
            if (baseResponse != null && baseResponse.isMsg()) {
                mShareUtil.saveUserImg(baseResponse.getMessage());
                finish();
            } else {
                ToastorByShort("上传失败");
            }
        }
    }



}
