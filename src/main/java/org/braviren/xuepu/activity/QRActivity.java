/*
 * Shows a QR code for the current user and polls the server until the code has been used. initData
 * fetches the code as request 1, and requestJsonOnSucceed routes each reply by its request number
 * to initQRJson or initResultJson. A loaded code is stored in qrInfo, drawn and printed, and then
 * starts a 3-second poll that sends request 2 for the exchange result. Each result reply schedules
 * the next poll, and a successful one shows its message and closes the screen. onPause cancels the
 * pending poll and onResume restarts it once a handler exists.
 */
package org.braviren.xuepu.activity;

import org.braviren.xuepu.HttpUrlConstant;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.braviren.xuepu.R;
import org.braviren.xuepu.response.BaseResponse;
import org.braviren.xuepu.response.QRInfo;
import org.braviren.xuepu.response.QRResponse;

public class QRActivity extends TBaseActivity {
    @Bind(R.id.act_qr_img)
    ImageView imageView;
    @Bind(R.id.act_qr_tv)
    TextView textView;
    @Bind(R.id.act_qr_code_tv)
    TextView codeTextView;

    /**
     * Set only after a successful QR reply. getResult reads its id, and polling only begins after
     * it is set.
     */
    private QRInfo qrInfo = null;

    /**
     * Created by the first startPost, which runs only after a code has loaded, so a non-null
     * handler means polling should resume.
     */
    private Handler handler;

    private static final String TAG = "QRActivity";

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.act_qr);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        initQR();
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (handler != null) {
            startPost();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            // Removing the runnable stops the pending poll while the screen is hidden, including
            // after finish().
            handler.removeCallbacks(runnable);
        }
    }

    @OnClick(R.id.act_qr_tv)
    @Override
    public void onClick(View v) {
        // Tapping the text view requests a fresh code, which replaces qrInfo on success.
        if (v.getId() == R.id.act_qr_tv) {
            initQR();
        }
    }

    private void startPost() {
        if (handler == null) {
            handler = new Handler();
        }
        // Schedules one poll three seconds from now. The loop continues because every result reply
        // calls this again.
        handler.postDelayed(runnable, 3000);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getResult();
        }
    };

    /**
     * 获取二维码
     */
    private void initQR() {
        showProgressDialog();
        Log.d(TAG, "initQR: http://appapi.edu.example/api/PointQRCode/GetPointQRCode?req.userId=" + mShareUtil.getUserId());
        webHttpconnection.getValue(HttpUrlConstant.GET_QR + mShareUtil.getUserId(), 1);
    }

    /**
     * 获取结果
     */
    private void getResult() {
        Log.d(TAG, "getResult: http://appapi.edu.example/api/PointQRCode/GetPointExchangeResult?userId=" + mShareUtil.getUserId() + "&qRCodeId=" + qrInfo.getQRCodeId());
        webHttpconnection.getValue(HttpUrlConstant.GET_POINT_EXCHANGE_RESULT + "?userId=" + mShareUtil.getUserId() + "&qRCodeId=" + qrInfo.getQRCodeId(), 2);
    }

    @Override
    public void requestJsonOnSucceed(String tag, int what) {
        super.requestJsonOnSucceed(tag, what);
        Log.d(TAG, "requestJsonOnSucceed: " + tag);
        switch (what) {
            case 1:
                initQRJson(tag);
                break;
            case 2:
                initResultJson(tag);
                break;
        }
    }


    private void initResultJson(String json) {
        // Rescheduled before the reply is checked, so polling goes on after empty or unsuccessful
        // replies until a success finishes the screen.
        startPost();
        if (json != null && !json.equals("")) {
            BaseResponse response = getTByJsonString(json, BaseResponse.class);
            if (response != null && response.isMsg()) {
                ToastorByShort(response.getMessage());
                finish();
            }
        }
    }

    private void initQRJson(String json) {
        if (json != null && !json.equals("")) {
            QRResponse response = getTByJsonString(json, QRResponse.class);
            // A reply counts only when it parses, reports success and carries info. Any other
            // case, including an empty body, shows the load-failure toast and starts no polling.
            if (response != null && response.isMsg() && response.getInfo() != null) {
                qrInfo = response.getInfo();
                ImageLoader.getInstance().displayImage(qrInfo.getQRCode(), imageView);
                setCodeText(qrInfo.getQRCodeNum());
                startPost();
            } else {
                ToastorByShort("二维码加载失败！");
            }
        } else {
            ToastorByShort("二维码加载失败！");
        }
    }

    private void setCodeText(String s) {
        String htmlString;
        // Splits the code into blocks of four separated by spaces. For example, "12345678" becomes
        // "1234 5678 " and the trailing space is cut to give "1234 5678", while "1234567890"
        // becomes "1234 5678 90" with nothing to trim. s must be non-null.
        if (s.length() % 4 == 0) {
            System.out.println("4的整数倍");
            htmlString = s.replaceAll("(.{4})", "$1 ");
            htmlString = htmlString.substring(0, htmlString.length() - 1);
        } else {
            htmlString = s.replaceAll("(.{4})", "$1 ");
        }
        codeTextView.setText(htmlString);
    }
}
