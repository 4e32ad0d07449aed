/*
 * Shows a PDF downloaded from the URL passed in the intent, under the title from the same intent.
 * After the read-storage permission check or request, a worker thread opens the HTTP stream and
 * hands it to the activity under a lock shared with onDestroy. mHandler brings the work back to
 * the main thread, feeds the stream to PDFView, and swaps the loading layout for the document or
 * an error toast. On destroy the stream is closed on a separate thread and one study report
 * carrying pdfId is sent.
 */
package org.braviren.xuepu.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.request.PdfRequest;

public class PdfDbActivity extends TBaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnErrorListener, OnPageErrorListener {

    private static final String TAG = "PdfDbActivity";

    @Bind(R.id.pdf_db_back)
    ImageView backImg;
    @Bind(R.id.pdf_db_title)
    TextView titleTv;
    @Bind(R.id.pdf_loading_ll)
    LinearLayout loadLl;
    @Bind(R.id.pdfView)
    PDFView pdfView;

    /**
     * Read once from the intent extras in initData; pdfId defaults to 0 when absent and is used
     * only for the report.
     */
    private String pdfUrl;
    private String title;
    private int pdfId;

    /**
     * Set by the download thread only while destroyed is false, both checked under the activity
     * lock; after that, onDestroy owns closing it.
     */
    private InputStream is = null;
    private boolean destroyed = false;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_pdf_db);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();

        title = getIntent().getStringExtra("title");
        pdfUrl = getIntent().getStringExtra("pdfUrl");
        pdfId = getIntent().getIntExtra("pdfId",0);

        titleTv.setText(title);

        // When the permission is already held, the download starts at once; otherwise it waits for
        // the result under request code 1011.
        if (checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)){
            openPdf();
        }else {
            requestPermission(1011, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void doRequesrPermission(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.doRequesrPermission(requestCode, permissions, grantResults);
        // Only the first permission is checked. The document comes from the network, so a
        // denial opens it too.
        if (requestCode == 1011 && permissions.length > 0 && grantResults.length > 0){
            if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)){
                openPdf();
            }
        }
    }

    private void openPdf() {

        // A null or empty URL starts no download, so the loading layout stays on screen.
        if (!TextUtils.isEmpty(pdfUrl)) {

            String pdfName = pdfUrl.substring(pdfUrl.lastIndexOf("/") + 1, pdfUrl.length());
            new Thread(mRunnable).start();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // 10001 means the stream is ready; 10002 means PDFView finished loading.
                case 10001:
                    loadPdf();
                    break;
                case 10002:
                    loadLl.setVisibility(View.GONE);
                    pdfView.setVisibility(View.VISIBLE);
                    break;
                case 10003:
                    // Posted when the stream could not be opened.
                    loadLl.setVisibility(View.GONE);
                    ToastorByLong("加载失败！");
                    break;
            }
        }
    };

    private void loadPdf() {
        // Only a stream stored by the download thread can be loaded, and the load callbacks go to
        // this activity.
        if (is != null) {
            pdfView.fromStream(is)//设置pdf文件地址
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .onLoad(this)
                    .onError(this)
                    .onPageChange(this)
                    .onPageError(this)
                    .load();
        }
    }

    @OnClick({R.id.pdf_db_back})
    public void btnClick(View view){
        if (view.getId() == R.id.pdf_db_back){
            finish();
        }
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Failures are printed and a message is posted so the loading view is replaced by an
            // error.
            try {
                URL url = new URL(pdfUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                InputStream stream = conn.getInputStream();
                // Locked together with onDestroy, so the stream is either stored for the activity
                // or kept here, never both.
                synchronized (PdfDbActivity.this) {
                    if (!destroyed) {
                        is = stream;
                        stream = null;
                    }
                }
                // A non-null stream means the activity was already destroyed, so it is closed here
                // and nothing is posted.
                if (stream != null) {
                    stream.close();
                    conn.disconnect();
                    return;
                }

                mHandler.sendEmptyMessage(10001);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(10003);
            } catch (IOException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(10003);
            }
        }
    };

    /**
     * 上报观看资料次数
     */
    private void submitMaterialStudy(){
        PdfRequest pdfRequest = new PdfRequest();
        pdfRequest.setUserId(mShareUtil.getUserId());
        pdfRequest.setCode(mShareUtil.getCode());
        pdfRequest.setPdfId(pdfId);

        setHttpParams(pdfRequest);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.SubmitMaterialStudy,httpParams,1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int what) {
        super.requestJsonOnSucceed(json, what);
    }

    @Override
    protected void onDestroy() {
        synchronized (this) {
            // Set under the lock, so once it is true the download thread can no longer store a
            // stream; one stored earlier is closed below.
            destroyed = true;
        }
        if (is != null){
            // Closing runs on its own thread rather than on the main thread that calls onDestroy.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        // Sent once per destroy with request code 1, whether or not the document loaded;
        // requestJsonOnSucceed only passes the reply to the base class.
        submitMaterialStudy();
        super.onDestroy();
    }

    @Override
    public void loadComplete(int nbPages) {
        Log.d(TAG, "loadComplete: "+nbPages);

        // The view swap goes through mHandler rather than being done here; nbPages is only logged.
        mHandler.sendEmptyMessage(10002);
    }

    @Override
    public void onError(Throwable t) {
        // Hides the loading layout and shows a long toast.
        loadLl.setVisibility(View.GONE);
        ToastorByLong("加载失败！");
        Log.d(TAG, "onError: "+t.getMessage());
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onPageError(int page, Throwable t) {

    }
}
