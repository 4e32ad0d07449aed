/*
 * Shows one lesson of a course as a PDF and tracks study time for it. The screen posts a
 * course-info request, and setInfo stores the course model and picks the first catalog item. That
 * item is opened from the cache or downloaded on a worker thread; DOWNLOAD_FINISH on mHandler then
 * opens the file, sets the title and starts a one-second Timer. Each tick counts down the
 * remaining study time and, for a chosen course, periodically sends the current page and remaining
 * time to the server and the list fragment. Tapping the PDF shows overlay bars that hide after
 * three seconds, and a broadcast can switch to another item of the same list.
 */
package org.braviren.xuepu.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.othersutils.cn.pdf.PDFView;
import org.othersutils.cn.pdf.listener.OnLoadCompleteListener;
import org.othersutils.cn.pdf.listener.OnPageChangeListener;
import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.fragment.PDFListChangeFragemnt;
import org.braviren.xuepu.fragment.VideoDetailFragment;
import org.braviren.xuepu.fragment.VideoEvaluationFragment;
import org.braviren.xuepu.model.CourseInfoModel;
import org.braviren.xuepu.model.PdfItemInfoModel;
import org.braviren.xuepu.request.BuyCourseRequest;
import org.braviren.xuepu.request.CollectCourseRequest;
import org.braviren.xuepu.request.PdfInfoRequest;
import org.braviren.xuepu.request.PdfScheduleRequest;
import org.braviren.xuepu.response.BaseResponse;
import org.braviren.xuepu.response.CodeResponse;
import org.braviren.xuepu.response.PdfInfoResponse;
import org.braviren.xuepu.share.ShareActivity;
import org.braviren.xuepu.utils.DpToPx;

/**
 * PDF播放界面
 */
public class PdfPlayActivity extends TBaseActivity implements OnPageChangeListener, OnLoadCompleteListener {
    public static String MY_CODE = PdfPlayActivity.class.getSimpleName();
    /**
     * Broadcast action the receiver listens for while the screen is resumed; the extra stored
     * under PDF_NAME carries the item to open.
     */
    public static final String START_PLAY = "PdfPlayActivity";
    public static final String PDF_NAME = PdfItemInfoModel.class.getSimpleName();
    /**
     * Message code sent to the list fragment's handler together with the item passed to
     * sendPdfListHandler.
     */
    public static int MY_FLAG1 = 10005;
    /**
     * Delay in milliseconds before the overlay bars hide themselves; sendHandler schedules
     * FADE_OUT with it.
     */
    public static final int TIMEOUT = 3 * 1000;
    /**
     * These four codes are mHandler's message kinds: hide the bars, open the downloaded file,
     * submit progress and refresh the countdown text.
     */
    public static final int FADE_OUT = 10001;
    public static final int DOWNLOAD_FINISH = 10002;
    public static final int SUBMIT = 10003;
    public static final int UPDATE = 10004;
    private PopupWindow topPopupWindow;
    private PopupWindow bottomPopupWindow;
    private PopupWindow rightPopupWindow;
    private PopupWindow bottomFullPopupWindow;
    private CourseInfoModel courseInfoModel;
    /**
     * Screen height in pixels, read once in initData and used to lift the top bar over the
     * full-height PDF view.
     */
    private int height = 0;
    private int screenWidth;
    private ImageView videoImg;
    private ImageView listenImg;
    private TextView titleTv, halfNumTv, halfTimeTv, timeTv, percentageTv, numTv;
    private ImageView halfTimeImg, timeImg;
    private SeekBar fullSeekBar, halfSeekBar;
    @Bind(R.id.pdf_play_loading_ll)
    LinearLayout loadingLl;
    @Bind(R.id.activity_pdf_play_pdfView)
    PDFView pdfView;
    @Bind(R.id.activity_pdf_play_info_ll)
    LinearLayout infoLl;
    private int pdfAllNum = 0;
    private PlayBroadcastReceiver playBroadcastReceiver;
    @Bind(R.id.activity_deman_video_item_tv)
    TextView activity_deman_video_item_tv;
    @Bind(R.id.activity_pdf_play_tab1_tv)
    TextView activity_pdf_play_tab1_tv;
    @Bind(R.id.activity_pdf_play_tab2_tv)
    TextView activity_pdf_play_tab2_tv;
    @Bind(R.id.activity_pdf_play_tab3_tv)
    TextView activity_pdf_play_tab3_tv;
    @Bind(R.id.activity_pdf_play_cursor_img)
    ImageView activity_pdf_play_cursor_img;
    @Bind(R.id.activity_pdf_play_viewpager)
    ViewPager viewPager;
    @Bind(R.id.pdf_course_choosed_tv)
    TextView chooseTv;
    @Bind(R.id.pdf_choose_ll)
    LinearLayout chooseLl;
    @Bind(R.id.pdf_course_unchoosed_tv)
    TextView unchooseTv;
    @Bind(R.id.pdf_collect_ll)

    LinearLayout collectLl;
    @Bind(R.id.pdf_share_ll)
    LinearLayout shareLl;
    @Bind(R.id.pdf_collect_iv)
    ImageView collectImg;
    @Bind(R.id.pdf_collect_tv)
    TextView collectTv;
    @Bind(R.id.pdf_bg_ll)
    LinearLayout pdfBg;
    @Bind(R.id.pdf_check_view)
    View checkView;
    /**
     * Mirrors the course model's favourite flag; submitCollect reads it to refuse a second add,
     * and the collect response updates it.
     */
    private boolean isIsFavorite = false;
    private LinearLayout buttonLl, rightImgLl;
    /**
     * Set after a successful purchase; setBack hands it back as the activity result so the caller
     * can reload.
     */
    private boolean isNeedRefresh;
    /**
     * Tab the cursor image currently sits under; onPageSelected animates from this index and then
     * updates it.
     */
    private int currIndex = 0;
    private int offset = 0;
    private int bmpW;// 动画图片宽度
    private PDFListChangeFragemnt pdfListFragment;
    private VideoDetailFragment pdfDetailFragment;
    private VideoEvaluationFragment pdfEvaluationFragment;
    /**
     * Overwritten in initData by the CourseID intent extra, which falls back to the same 266.
     */
    private int courseId = 266;
    private List<PdfItemInfoModel> pdfList;
    private PdfItemInfoModel pdfItemInfoModel;
    /**
     * Seconds left until the next periodic submit; the timer counts it down and resets it.
     */
    private int time = 60;
    // 剩余学习时间（秒）
    private int lastTime = 0;
    private Timer timer = null;
    /**
     * Stays 0 until the submit that fires when lastTime reaches zero, and is reset to 0 for each
     * newly opened file, so that submit happens at most once per item.
     */
    private int submitCount = 0;
    private int itemWight = 0;
    public static final int START_ACTIVITY_REQUEST = 10011;
    public static final int START_ACTIVITY_RESPONSE = 10012;
    /**
     * Created on the main thread during construction, so all four message kinds and the timer's
     * posted ticks run there. Views and the shared model are changed from this handler or from UI
     * callbacks.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FADE_OUT:
                    dissmissPopupWindow();
                    break;
                // DOWNLOAD_FINISH comes from startPlay when the file is cached and from
                // parseWebUrl after a download. If storage permission is missing, it is requested
                // and onRequestPermissionsResult opens the file later. The title and counters
                // below are reset either way.
                case DOWNLOAD_FINISH:
                    if (checkMyPermission()) {
                        displayFromFile(new File(FOLDER + "pdf_" + pdfItemInfoModel.getCatalogPdfId() + ".pdf"));
                    }
                    submitCount = 0;
                    titleTv.setText(pdfItemInfoModel.getCatalogPdfName());
                    // time restarts at 60 and lastTime takes the item's saved remaining time, so
                    // the countdown resumes from what the server reported.
                    time = 60;
                    lastTime = pdfItemInfoModel.getRestStudyTime();
                    // setTimeShow creates the Timer only while none exists, so later items reuse
                    // the same running timer.
                    setTimeShow();
                    break;
                case SUBMIT:
                    PdfItemInfoModel pdfItemGoodInfoModel = (PdfItemInfoModel) msg.obj;
                    submitPdfTime(pdfItemGoodInfoModel);
                    break;
                case UPDATE:
                    // A remaining time of zero hides both countdown texts and shows the time icons
                    // instead; 0 and 8 are View.VISIBLE and View.GONE.
                    if (lastTime != 0) {
                        setTimeImgShowOrGone(0, 8);
                        halfTimeTv.setText(getShowTime());
                        timeTv.setText(getShowTime());
                    } else {
                        setTimeImgShowOrGone(8, 0);
                    }
                    break;
            }
        }
    };

    /**
     * 课程观看记录
     *
     * @param pdfItemGoodInfoModel
     */
    private void submitPdfTime(PdfItemInfoModel pdfItemGoodInfoModel) {
        // The list fragment is told first, before the network call. Flag 4 routes the server's
        // answer back to requestJsonOnSucceed, which notifies the fragment again on success. The
        // page sent is the 1-based value stored by sendSubmit.
        sendPdfListHandler(pdfItemGoodInfoModel);
        PdfScheduleRequest request = new PdfScheduleRequest();
        request.setUserId(mShareUtil.getUserId());
        request.setCode(mShareUtil.getCode());
        request.setCoursePdfID(courseId);
        request.setCatalogPdfID(pdfItemGoodInfoModel.getCatalogPdfId());
        request.setRestStudyTime(pdfItemGoodInfoModel.getRestStudyTime());
        request.setCoursePdfRecordPage(pdfItemGoodInfoModel.getPdfRecordPage());
        setHttpParams(request);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.SubmitPdfScheduleChnage, httpParams, 4);
    }

    /**
     * Skipped while the list fragment does not exist yet; it is created in setView only after the
     * course info has arrived.
     */
    private void sendPdfListHandler(PdfItemInfoModel pdfItemGoodInfoModel) {
        if (pdfListFragment != null) {
            Message message = new Message();
            message.what = MY_FLAG1;
            message.obj = pdfItemGoodInfoModel;
            pdfListFragment.mHandler.sendMessage(message);
        }
    }

    /**
     * Returns false and asks for READ_EXTERNAL_STORAGE when it is not granted; the user's answer
     * arrives in onRequestPermissionsResult.
     */
    private boolean checkMyPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
            return false;
        }
        return true;
    }

    private int READ_EXTERNAL_STORAGE_REQUEST_CODE;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            // Only the first result is checked because a single permission is requested; a denial
            // opens nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                displayFromFile(new File(FOLDER + "pdf_" + pdfItemInfoModel.getCatalogPdfId() + ".pdf"));
            }
        }
    }

    /**
     * Opens at the item's recorded page (1-based, so one less for the view); page changes come
     * back through onPageChanged and the end of loading through loadComplete.
     */
    private void displayFromFile(File file) {
        pdfView.fromFile(file)
                .defaultPage(pdfItemInfoModel.getPdfRecordPage() - 1)
                .onPageChange(this)
                .onLoad(this)
                .load();
    }

    /**
     * For an item whose study is already complete, no timer is started and the countdown text
     * gives way to the icons. Otherwise the timer fires at once and then every 1000 ms.
     */
    private void setTimeShow() {
        if (pdfItemInfoModel.isIsStudyComplete() == false) {
            Log.i("pdfPlay", pdfItemInfoModel.isIsStudyComplete() + "");
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new mTask(), 0, 1000);
            }
        } else {
            setTimeImgShowOrGone(8, 0);
        }
    }

    /**
     * Splits lastTime, in seconds, into hours, minutes and seconds, and shows the hours part only
     * when it is non-zero. Example: 3725 s gives 5 s and 62 min, then 2 min and 1 h, shown as
     * "01:02:05". An input of 59 s gives "00:59".
     */
    private String getShowTime() {
        int miao = lastTime % 60;
        int temp = lastTime / 60;
        int fen = temp % 60;
        int shi = temp / 60;
        if (shi > 0) {
            return getStr(shi) + ":" + getStr(fen) + ":" + getStr(miao);
        } else {
            return getStr(fen) + ":" + getStr(miao);
        }

    }

    /**
     * Pads to two digits. Zero and negative values both give "00", and values of 100 or more are
     * printed in full.
     */
    private String getStr(int value) {
        String str;
        if (value > 0) {
            str = value < 10 ? ("0" + value) : ("" + value);
        } else {
            str = "00";
        }
        return str;
    }

    /**
     * The first argument sets both countdown texts (half and full bottom bars) and the second both
     * time icons, so callers pass opposite visibilities.
     */
    private void setTimeImgShowOrGone(int one, int two) {
        halfTimeTv.setVisibility(one);
        timeTv.setVisibility(one);

        halfTimeImg.setVisibility(two);
        timeImg.setVisibility(two);
    }

    /**
     * Called by PDFView when the document has finished loading; hides the loading overlay shown
     * during fetch and open.
     */
    @Override
    public void loadComplete(int nbPages) {
        loadingLl.setVisibility(View.GONE);
    }

    /**
     * Trace: time starts at 60, so the first periodic submit happens on the 61st tick. After that,
     * submits come every 60 ticks (59 down to 0, then reset). lastTime stops at 0, and while
     * submitCount is 0 it triggers one extra submit.
     */
    class mTask extends TimerTask {

        @Override
        public void run() {
            // The tick is handed to the handler so the counters, the view and the model are only
            // touched on the handler's thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Resetting to 59 makes the submitting tick count as the first second of the
                    // next 60-tick cycle.
                    if (time <= 0) {
                        time = 59;
                        sendSubmit();
                    } else {
                        time--;
                    }
                    if (lastTime > 0) {
                        lastTime--;
                    } else if (lastTime == 0 && submitCount == 0) {
                        submitCount = 1;
                        sendSubmit();
                    }
                    // Views are updated through the handler.
                    mHandler.sendEmptyMessage(UPDATE);
                }
            });

        }
    }

    /**
     * Stores the view's 0-based current page as a 1-based record page, plus the remaining time, in
     * the shared model even when nothing is sent. Only a chosen course (getIsXk() == 1) queues
     * SUBMIT, which runs submitPdfTime on the handler thread. Example: viewing index 4 records
     * page 5, and displayFromFile later reopens at 5 − 1 = 4.
     */
    private void sendSubmit() {
        pdfItemInfoModel.setPdfRecordPage(pdfView.getCurrentPage() + 1);
        pdfItemInfoModel.setRestStudyTime(lastTime);
        if (courseInfoModel.getIsXk() == 1) {
            Message msg = new Message();
            msg.what = SUBMIT;
            msg.obj = pdfItemInfoModel;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the registration in onResume, so broadcasts sent while the screen is paused are
        // not received.
        unregisterReceiver(playBroadcastReceiver);
    }

    @Override
    public void setRootView() {
        super.setRootView();
        // The layout must be set before ButterKnife.bind, because the binder looks up every bound
        // id in it and fails on missing ones.
        setContentView(R.layout.activity_pdf_play_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // initData builds the popups before getPdfInfo. This way titleTv, the seek bars and the
        // countdown views exist by the time the response starts playback and DOWNLOAD_FINISH
        // writes to them.
        courseId = getIntent().getIntExtra("CourseID", 266);
        Log.i("pdfPlay", "courseId:" + courseId);
        playBroadcastReceiver = new PlayBroadcastReceiver();
        getScreenHeight();
        getBotttomPopupwindow();
        getTopPopupWindow();
        getRightPopupWindow();
        getBottomFullPopupWindow();
        getPdfInfo();
    }


    @Override
    public void initWidget() {
        super.initWidget();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // A limit of 3 keeps all three tab fragments alive while swiping between them.
        viewPager.setOffscreenPageLimit(3);
        pdfView.enableSwipe(true);
        pdfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap shows the bars when none of the top and bottom bars is up; otherwise
                // FADE_OUT hides them at once.
                if (!bottomPopupWindow.isShowing() && !topPopupWindow.isShowing() && !bottomFullPopupWindow.isShowing()) {
                    showPopupWindow();
                } else {
                    mHandler.sendEmptyMessage(FADE_OUT);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(playBroadcastReceiver, new IntentFilter(START_PLAY));
    }

    private void getPdfInfo() {
        PdfInfoRequest request = new PdfInfoRequest();
        request.setUserId(mShareUtil.getUserId());
        request.setCode(mShareUtil.getCode());
        request.setCourseId(courseId);
        setHttpParams(request);
        // Flag 1 sends the answer through requestJsonOnSucceed to setInfo.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GetCourseInfoForPDF, httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String jsonString, int flag) {
        super.requestJsonOnSucceed(jsonString, flag);
        // The flags map to requests: 1 course info, 2 add favourite, 3 choose course, 4 progress
        // submit.
        switch (flag) {
            case 1:
                setInfo(jsonString);
                break;
            case 2:
                BaseResponse collectResponse = getTByJsonString(jsonString, BaseResponse.class);
                // The icon was turned on in submitCollect before this answer. Any message other
                // than "1" turns it back off, while isIsFavorite stays false.
                if (collectResponse.getMessage().equals("1")) {
                    isIsFavorite = true;
                    courseInfoModel.setIsFavorite(1);
                    ToastorByShort("课程收藏成功");
                } else {
                    setCollectInfo(false);
                }
                break;
            case 3:
                setInfoShow(jsonString);
                break;
            case 4:
                CodeResponse codeResponse = getTByJsonString(jsonString, CodeResponse.class);
                // A successful submit (isMsg with message 1) notifies the list fragment again,
                // using pdfItemInfoModel as it is at that moment.
                if (codeResponse.isMsg()) {
                    if (codeResponse.getMessage() == 1) {
                        sendPdfListHandler(pdfItemInfoModel);
                    }
                }
                break;
        }
    }

    /**
     * On success the course counts as chosen locally, so later ticks start submitting, and
     * isNeedRefresh makes setBack return a result. The buttons are refreshed on success and on
     * failure.
     */
    private void setInfoShow(String jsonString) {
        BaseResponse baseResponse = getTByJsonString(jsonString, BaseResponse.class);
        if (baseResponse.isMsg()) {
            courseInfoModel.setIsXk(1);
            ToastorByShort("课程购买成功");
            isNeedRefresh = true;
        } else {
            ToastorByShort("课程购买失败");
        }
        setBuyTvShow();
    }

    /**
     * For a course that is not chosen, the pdfBg and checkView overlays are shown over the reader;
     * btnClick hides them when either is tapped.
     */
    private void setBuyTvShow() {
        if (courseInfoModel.getIsXk() == 1) {
            unchooseTv.setVisibility(View.GONE);
            chooseTv.setVisibility(View.VISIBLE);
        } else {
            unchooseTv.setVisibility(View.VISIBLE);
            chooseTv.setVisibility(View.GONE);
            pdfBg.setVisibility(View.VISIBLE);
            checkView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nothing happens when isMsg is false. With an empty catalog no item is opened and pdfList is
     * not set here, yet the buy state, favourite icon and tabs are still set up.
     */
    private void setInfo(String jsonString) {
        PdfInfoResponse mainResponse = getTByJsonString(jsonString, PdfInfoResponse.class);
        if (mainResponse.isMsg()) {
            courseInfoModel = mainResponse.getInfo().getDetailInfos();
            if (mainResponse.getInfo().getCatalogInfos().size() != 0) {
                pdfList = new ArrayList<PdfItemInfoModel>();
                pdfList.addAll(mainResponse.getInfo().getCatalogInfos());
                getPlayItem();
            }

            setBuyTvShow();
            setIsFavorite();
            setView();
        }
    }

    /**
     * The first catalog entry is marked as playing and becomes the shared current item read by the
     * handler, the timer and the download.
     */
    private void getPlayItem() {
        pdfList.get(0).setIsPlaying(true);
        pdfItemInfoModel = pdfList.get(0);
        startPlay();
    }

    /**
     * A cached file skips the network. Otherwise display downloads on a new thread, and both paths
     * end in DOWNLOAD_FINISH or, for a failed download, an error toast.
     */
    private void startPlay() {
        if (checkFileExist()) {
            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
        } else {
            display(pdfItemInfoModel.getPdfUrl());
        }
    }

    private boolean checkFileExist() {
        // The cache name is FOLDER + "pdf_" + catalog id + ".pdf". The same pattern is rebuilt in
        // mHandler, onRequestPermissionsResult and parseWebUrl, so all four must change together.
        File file = new File(FOLDER + "pdf_" + pdfItemInfoModel.getCatalogPdfId() + ".pdf");
        return file.exists();
    }

    /**
     * Guards the broadcast. An item is accepted only if some entry of pdfList has the same catalog
     * id and the same PDF URL, both compared as text. A null item, or no list yet, gives false.
     */
    private boolean isListedItem(PdfItemInfoModel item) {
        if (item == null || pdfList == null) {
            return false;
        }
        for (PdfItemInfoModel listed : pdfList) {
            if (String.valueOf(listed.getCatalogPdfId()).equals(String.valueOf(item.getCatalogPdfId()))
                    && String.valueOf(listed.getPdfUrl()).equals(String.valueOf(item.getPdfUrl()))) {
                return true;
            }
        }
        return false;
    }


    private void setIsFavorite() {
        // Any non-zero flag counts as favourite.
        isIsFavorite = courseInfoModel.getIsFavorite() != 0;
        setCollectInfo(isIsFavorite);
    }

    /**
     * Each fragment is created once; later calls keep the existing instances, so the adapter and
     * sendPdfListHandler see the same list fragment.
     */
    private void getFragment() {
        if (pdfListFragment == null) {
            pdfListFragment = PDFListChangeFragemnt.newInstance(pdfList);
        }
        if (pdfDetailFragment == null) {

            pdfDetailFragment = VideoDetailFragment.newInstance(courseInfoModel);
        }
        if (pdfEvaluationFragment == null) {
            pdfEvaluationFragment = VideoEvaluationFragment.newInstance(courseId);
        }
    }

    private void setView() {
        getFragment();
        // The adapter's getItem returns the fragment fields, so getFragment must run before the
        // adapter is set.
        viewPager.setAdapter(new MyFragPagerAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    @OnClick({R.id.activity_pdf_play_tab1_tv, R.id.activity_pdf_play_tab2_tv, R.id.activity_pdf_play_tab3_tv,
            R.id.pdf_course_unchoosed_tv, R.id.pdf_collect_ll, R.id.pdf_share_ll, R.id.pdf_bg_ll, R.id.pdf_check_view})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.activity_pdf_play_tab1_tv:
                setViewPagerItem(0);
                break;
            case R.id.activity_pdf_play_tab2_tv:
                setViewPagerItem(1);
                break;
            case R.id.activity_pdf_play_tab3_tv:
                setViewPagerItem(2);
                break;
            // Tapping the background only hides both overlays; tapping checkView below hides them
            // and also sends the choose-course request.
            case R.id.pdf_bg_ll:
                pdfBg.setVisibility(View.GONE);
                checkView.setVisibility(View.GONE);
                break;
            case R.id.pdf_check_view:
                pdfBg.setVisibility(View.GONE);
                checkView.setVisibility(View.GONE);
                // 继续执行选课
            case R.id.pdf_course_unchoosed_tv:
                toChooseCourse();
                break;
            case R.id.pdf_collect_ll:
                submitCollect();
                break;
            case R.id.pdf_share_ll:
                toShare();
                break;
        }
    }

    private void toShare() {
        Bundle bundle = new Bundle();
        // The link is built from courseId and passed both as the link and as the content, along
        // with a fixed share text and the course id.
        String link = "http://203.0.113.10:89/Class/Course/" + courseId;
        bundle.putString("link", link);
        bundle.putString("title", "我在ddu学习了这门课程，一块来学习吧。");
        bundle.putString("content", link);
        bundle.putString("id", String.valueOf(courseId));
        bundle.putInt("type", 1);
        startNextActivity(bundle, ShareActivity.class);
    }

    private void submitCollect() {
        // Login is required. The icon turns on before the server answers, and flag 2 reverts it on
        // failure; an already favourite course only gets a toast.
        if (checkIsLogin()) {
            if (!isIsFavorite) {
                CollectCourseRequest request = new CollectCourseRequest();
                request.setUserId(mShareUtil.getUserId());
                request.setCode(mShareUtil.getCode());
                request.setFavoriteType(1);//1是课程
                request.setFavoriteID(courseId);
                setHttpParams(request);
                webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.InsertPaFavorite, httpParams, 2);
                setCollectInfo(true);
            } else {
                Toast.makeText(this, "该课程已添加收藏,无需重复添加", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请先登录再添加收藏", Toast.LENGTH_SHORT).show();
        }
    }

    private void setCollectInfo(boolean isIsFavorite) {
        if (isIsFavorite) {
            collectImg.setImageResource(R.drawable.icon_collect2_blue);
            collectTv.setTextColor(aty.getResources().getColor(R.color.seekbar_back1));
        } else {
            collectImg.setImageResource(R.drawable.icon_collect_gray);
            collectTv.setTextColor(aty.getResources().getColor(R.color.text_grey_3));
        }
    }

    private void toChooseCourse() {
        if (checkIsLogin()) {
            BuyCourseRequest request = new BuyCourseRequest();
            request.setUserId(mShareUtil.getUserId());
            request.setCourseId(courseId);
            setHttpParams(request);
            // Flag 3 sends the answer to setInfoShow.
            webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.BuyCourse, httpParams, 3);
        } else {
            ToastorByShort("请先登录再选择该课程");
        }
    }

    private void setViewPagerItem(int type) {
        // Changing the page fires MyOnPageChangeListener, which recolours the tabs and slides the
        // cursor.
        viewPager.setCurrentItem(type);
    }

    private void setTextColor(TextView tab1TvVideo, int general_sence_blue_deep) {
        tab1TvVideo.setTextColor(aty.getResources().getColor(general_sence_blue_deep));
    }


    private void getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
    }

    private void getTopPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.title_play, null);
        getTopChildView(view);
        topPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup is non-focusable, so key events such as back still reach the activity while it
        // shows. It is built once and then shown and dismissed repeatedly.
        topPopupWindow.setFocusable(false);
        topPopupWindow.setOutsideTouchable(false);
        topPopupWindow.setBackgroundDrawable(null);
        topPopupWindow.setAnimationStyle(android.R.style.Animation);
    }

    private void getTopChildView(View view) {
        LinearLayout leftllBtn = view.findViewById(R.id.activity_deman_video_left_ll);
        titleTv = view.findViewById(R.id.deman_course_name_tv);
        buttonLl = view.findViewById(R.id.title_play_ll);
        // The button row stays hidden; the left area runs setBack, just as the back key does.
        buttonLl.setVisibility(View.GONE);
        leftllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBack();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called, so back is handled only by setBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setBack();
        }
        return false;
    }


    private void setAllImageShow() {
        // With neither video nor audio, the whole right column is hidden. Otherwise the column
        // shows and each icon follows its own flag. INVISIBLE keeps an icon's space, so the other
        // icons do not shift.
        if (pdfItemInfoModel != null && pdfItemInfoModel.getIsHasVideo() == 0 && pdfItemInfoModel.getIsHasAudio() == 0) {
            setImageShow(rightImgLl, View.INVISIBLE);
            setImageShow(rightImgLl, View.INVISIBLE);
        } else {
            setImageShow(rightImgLl, View.VISIBLE);
            if (pdfItemInfoModel != null && pdfItemInfoModel.getIsHasVideo() == 1) {
                setImageShow(videoImg, View.VISIBLE);
                setImageShow(videoImg, View.VISIBLE);

            } else {
                setImageShow(videoImg, View.INVISIBLE);
                setImageShow(videoImg, View.INVISIBLE);

            }
            if (pdfItemInfoModel != null && pdfItemInfoModel.getIsHasAudio() == 1) {
                setImageShow(listenImg, View.VISIBLE);
                setImageShow(listenImg, View.VISIBLE);

            } else {
                setImageShow(listenImg, View.INVISIBLE);
                setImageShow(listenImg, View.INVISIBLE);


            }
        }

    }

    private void setImageShow(View view, int type) {
        view.setVisibility(type);
    }

    private View.OnClickListener listenListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only for items with audio: opens DemanVideoActivity in play state 3 with the
                // course id and closes this screen.
                if (pdfItemInfoModel != null && pdfItemInfoModel.getIsHasAudio() == 1) {
                    Intent intent = new Intent(aty, DemanVideoActivity.class);
                    intent.putExtra("webUrl", courseId);
                    intent.putExtra("CourseID", courseId);
                    intent.putExtra("playState", 3);
                    startActivity(intent);
                    finish();
                }
            }
        };
    }

    private View.OnClickListener videoListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the listen action, but for items with video and with play state 1.
                if (pdfItemInfoModel.getIsHasVideo() == 1) {
                    Intent intent = new Intent(aty, DemanVideoActivity.class);
                    intent.putExtra("webUrl", courseId);
                    intent.putExtra("CourseID", courseId);
                    intent.putExtra("playState", 1);
                    startActivity(intent);
                    finish();
                }
            }
        };
    }


    private void getRightPopupWindow() {
        // rightImgLl is kept as a field so setAllImageShow can hide the whole column at once.
        rightImgLl = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pdf_play_right_popupwindow, null);
        getRightView(rightImgLl);
        rightPopupWindow = new PopupWindow(rightImgLl, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rightPopupWindow.setFocusable(false);
        rightPopupWindow.setOutsideTouchable(false);
        rightPopupWindow.setBackgroundDrawable(null);
        rightPopupWindow.setAnimationStyle(android.R.style.Animation);
    }

    private void getRightView(View view) {
        videoImg = view.findViewById(R.id.full_video_title_play_video);
        listenImg = view.findViewById(R.id.full_video_title_play_listen);
        ImageView pdfImg = view.findViewById(R.id.full_video_title_play_read);
        // The read icon is shown grey and gets no listener.
        pdfImg.setImageResource(R.drawable.icon_read_gray);
        videoImg.setOnClickListener(videoListener());
        listenImg.setOnClickListener(listenListener());
        videoImg.setOnClickListener(videoListener());
        listenImg.setOnClickListener(listenListener());
    }

    private void getBotttomPopupwindow() {
        // Bottom bar for the fixed-height layout; its right area toggles full screen through
        // setPdfViewHeight.
        View view = LayoutInflater.from(this).inflate(R.layout.pdf_play_bottom_popupwindow, null);
        getChildView(view);
        bottomPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        bottomPopupWindow.setFocusable(false);
        bottomPopupWindow.setOutsideTouchable(false);
        bottomPopupWindow.setBackgroundDrawable(null);
        bottomPopupWindow.setAnimationStyle(android.R.style.Animation);
    }

    private void getChildView(View view) {
        LinearLayout allScreenLl = view.findViewById(R.id.pdf_play_bottom_poipupwindow_right_ll);
        halfNumTv = view.findViewById(R.id.pdf_play_bottom_poipupwindow_num_tv);
        halfSeekBar = view.findViewById(R.id.pdf_play_bottom_poipupwindow_seekbar);
        halfTimeTv = view.findViewById(R.id.pdf_paly_bottom_popupwindow_time_tv);
        halfTimeImg = view.findViewById(R.id.pdf_paly_bottom_popupwindow_time_img);
        allScreenLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPdfViewHeight();
            }
        });
    }

    private void getBottomFullPopupWindow() {
        // Bottom bar for full screen, with its own seek bar, page count, percentage and time
        // views.
        View view = LayoutInflater.from(this).inflate(R.layout.pdf_play_bottom_full_popupwindow, null);
        getFullChildView(view);
        bottomFullPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        bottomFullPopupWindow.setFocusable(false);
        bottomFullPopupWindow.setOutsideTouchable(false);
        bottomFullPopupWindow.setBackgroundDrawable(null);
        bottomFullPopupWindow.setAnimationStyle(android.R.style.Animation);
    }

    private void getFullChildView(View view) {
        LinearLayout full_right_ll = view.findViewById(R.id.pdf_play_bottom_poipupwindow_big_full_screen_ll);
        fullSeekBar = view.findViewById(R.id.pdf_play_bottom_poipupwindow_big_seekbar);
        percentageTv = view.findViewById(R.id.pdf_play_bottom_poipupwindow_big_percentage_tv);
        numTv = view.findViewById(R.id.pdf_play_bottom_poipupwindow_big_num_tv);
        timeTv = view.findViewById(R.id.pdf_play_bottom_poipupwindow_big_time_tv);
        timeImg = view.findViewById(R.id.pdf_paly_bottom_popupwindow_time_big_img);
        full_right_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPdfViewHeight();
            }
        });
    }

    private void setViewInfo(int nowPage, int allNum) {
        Log.i("wangming", "nowPage" + nowPage + "allNum" + allNum);
        // nowPage arrives 0-based and is shown 1-based. Seek progress uses the same 1-based value,
        // so the listener's progress − 1 maps back to the page. The percentage uses integer
        // division: index 2 of 8 gives 3 × 100 / 8 = 37, shown as "37%". allNum must be non-zero,
        // and both callers check it.
        nowPage = nowPage + 1;
        halfSeekBar.setMax(allNum);
        halfSeekBar.setProgress(nowPage);
        halfNumTv.setText(String.format("%s / %s", nowPage, allNum));
        halfSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        fullSeekBar.setMax(allNum);
        fullSeekBar.setProgress(nowPage);
        numTv.setText(String.format("%s / %s", nowPage, allNum));
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMinimumFractionDigits(0);
        String result = numberFormat.format(nowPage * 100 / allNum);
        percentageTv.setText(result + "%");
        fullSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
    }

    /**
     * Shared by both seek bars. Only user drags jump, so setProgress in setViewInfo does not feed
     * back into the view. Touching cancels the pending hide, and letting go re-arms it.
     */
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                pdfView.jumpTo(progress - 1);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mHandler.removeMessages(FADE_OUT);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            sendHandler();
        }
    };

    private void setPdfViewHeight() {
        // The view's layout height doubles as the mode flag, with MATCH_PARENT meaning full
        // screen. The bars are hidden first, so the next tap shows the bars for the new mode.
        mHandler.sendEmptyMessage(FADE_OUT);
        if (getHeght() == ViewGroup.LayoutParams.MATCH_PARENT) {
            ViewGroup.LayoutParams layoutParams = pdfView.getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.px_to_dip_460);
            pdfView.setLayoutParams(layoutParams);
            infoLl.setVisibility(View.VISIBLE);


        } else {
            infoLl.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = pdfView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            pdfView.setLayoutParams(layoutParams);

        }
    }


    /**
     * Back from full screen only leaves full screen. From the fixed layout it hides the bars,
     * hands back isNeedRefresh when it is set, and closes.
     */
    private void setBack() {
        if (getHeght() == ViewGroup.LayoutParams.MATCH_PARENT) {
            setPdfViewHeight();
        } else {
            if (topPopupWindow.isShowing() || bottomPopupWindow.isShowing()) {
                mHandler.sendEmptyMessage(FADE_OUT);
            }
            if (isNeedRefresh) {
                Intent intent = new Intent();
                intent.putExtra("isNeedRefresh", isNeedRefresh);
                setResult(RESULT_OK, intent);
            }
            finish();

        }
    }

    @Override
    public void onPageChanged(int nowPage, int allPage) {
        // Ignored while the page count is 0. In full screen the last indices snap to the last
        // page: with 10 pages, indices 8 and 9 both show 10 / 10.
        if (allPage != 0) {
            if (getHeght() == ViewGroup.LayoutParams.MATCH_PARENT) {
                if (allPage - nowPage <= 2) {
                    nowPage = allPage - 1;
                }
            }

            // A pending FADE_OUT means the bars are up, so the hide countdown restarts on each
            // page turn.
            if (mHandler.hasMessages(FADE_OUT)) {
                sendHandler();
            }
            setViewInfo(nowPage, allPage);
        }
    }

    private void dissmissPopupWindow() {
        // The pending timeout is cancelled first so it cannot fire again. Only one bottom bar is
        // dismissed, the full-screen one first.
        mHandler.removeMessages(FADE_OUT);
        if (bottomFullPopupWindow.isShowing()) {
            bottomFullPopupWindow.dismiss();
        } else if (bottomPopupWindow.isShowing()) {
            bottomPopupWindow.dismiss();
        }
        if (rightPopupWindow.isShowing()) {
            rightPopupWindow.dismiss();
        }
        if (topPopupWindow.isShowing()) {
            topPopupWindow.dismiss();
        }
    }

    private void showPopupWindow() {
        // Same snap as onPageChanged but applied in both modes; a zero page count skips the bar
        // update. The call always ends by arming the three-second hide.
        pdfAllNum = pdfView.getPageCount();
        int nowPage = pdfView.getCurrentPage();
        if (pdfAllNum - nowPage <= 2) {
            nowPage = pdfAllNum - 1;
        }
        if (pdfAllNum != 0) {
            setViewInfo(nowPage, pdfAllNum);
        }
        setAllImageShow();
        int bottomHeight = (int) getResources().getDimension(R.dimen.px_to_dip_29);
        int bottomFullHeight = (int) getResources().getDimension(R.dimen.px_to_dip_90);
        int right_height = DpToPx.Dp2Px(aty, 75);
        Log.i("wangming", right_height + "");
        if (getHeght() == ViewGroup.LayoutParams.MATCH_PARENT) {
            if (!topPopupWindow.isShowing() && !bottomFullPopupWindow.isShowing()) {
                // In full screen the top bar is anchored to the view and shifted up by the screen
                // height less the status bar height.
                topPopupWindow.showAsDropDown(pdfView, 0, -height + getStatusBarHeight(this));
                bottomFullPopupWindow.showAsDropDown(pdfView, 0, -bottomFullHeight - getStatusBarHeight(this));
                rightPopupWindow.showAtLocation(pdfView, Gravity.BOTTOM | Gravity.RIGHT, 0, right_height);
            }
        } else {
            if (!topPopupWindow.isShowing() && !bottomPopupWindow.isShowing()) {
                // In the fixed layout, the view's own height is the offset that moves the top bar
                // up over the view.
                topPopupWindow.showAsDropDown(pdfView, 0, -getHeght());
                bottomPopupWindow.showAsDropDown(pdfView, 0, -bottomHeight - getStatusBarHeight(this));
                rightPopupWindow.showAtLocation(pdfView, Gravity.TOP | Gravity.RIGHT, 0, right_height);
            }

        }
        sendHandler();
    }

    private void sendHandler() {
        // Removing first keeps at most one FADE_OUT pending, so each call restarts the 3000 ms
        // countdown.
        mHandler.removeMessages(FADE_OUT);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT), TIMEOUT);
    }

    /**
     * Returns the layout parameter, not the measured height: MATCH_PARENT means full screen, and
     * any other value is the fixed dimension in pixels.
     */
    private int getHeght() {
        return pdfView.getLayoutParams().height;
    }

    /**
     * Reads the status bar dimension id by reflection. Any failure gives 0, which leaves the bars
     * without that shift.
     */
    public int getStatusBarHeight(Context context) {
        int statusHeight = 0;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;

    }


    private void display(String url) {
        // The download runs on a new plain thread; its results return through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                parseWebUrl(url);
            }
        }).start();
    }

    /**
     * Cache directory on external storage; each catalog item gets its own file name inside it.
     */
    private final String FOLDER = Environment.getExternalStorageDirectory() + "/.1Dtest/";

    /**
     * Runs on the thread started by display. The data is written to a .part file and renamed when
     * complete. Success posts DOWNLOAD_FINISH so the file is opened on the handler's thread; on an
     * exception the loading view is hidden and a message is shown.
     */
    public void parseWebUrl(String url) {
        // Read before connecting, so a later pick does not change where this download is saved.
        File target = new File(FOLDER + "pdf_" + pdfItemInfoModel.getCatalogPdfId() + ".pdf");
        File part = new File(target.getPath() + ".part");
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            URL url1 = new URL(url);
            httpURLConnection = (HttpURLConnection) url1.openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setReadTimeout(5000);
            inputStream = httpURLConnection.getInputStream();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            File file = new File(FOLDER);
            if (!file.exists()) {
                // mkdir creates only the last directory level.
                file.mkdir();
            }
            // Writing into the .part file, which truncates an earlier partial one, keeps the
            // target name absent until the data is complete. checkFileExist therefore sees only
            // finished downloads.
            fileOutputStream = new FileOutputStream(part, false);
            byte[] bys = new byte[1024];
            int len;
            while ((len = inputStream.read(bys)) != -1) {
                fileOutputStream.write(bys, 0, len);
            }
            // The streams are closed before the rename; the finally block closes them again for
            // the exception path.
            inputStream.close();
            fileOutputStream.close();
            if (!part.renameTo(target)) {
                throw new IOException("rename failed: " + part);
            }
            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
        } catch (Exception e) {
            e.printStackTrace();
            // The failure UI is posted to mHandler because this code runs on the download thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadingLl.setVisibility(View.GONE);
                    ToastorByShort("文件加载失败");
                }
            });
        } finally {
            closeQuietly(inputStream);
            closeQuietly(fileOutputStream);
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    /**
     * Null is skipped, and errors from close are only logged.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dismisses the popups, removes every pending message and stops the timer so no tick posts
     * UPDATE or SUBMIT after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        dissmissPopupWindow();
        mHandler.removeMessages(DOWNLOAD_FINISH);
        mHandler.removeMessages(UPDATE);
        mHandler.removeMessages(SUBMIT);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private class PlayBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case START_PLAY:
                    Object extra = intent.getSerializableExtra(PDF_NAME);
                    // Anything that is not a PdfItemInfoModel, or not found in the current list,
                    // is ignored.
                    if (!(extra instanceof PdfItemInfoModel) || !isListedItem((PdfItemInfoModel) extra)) {
                        break;
                    }
                    pdfItemInfoModel = (PdfItemInfoModel) extra;
                    startPlay();
                    // startPlay may queue DOWNLOAD_FINISH, which resets time and lastTime again
                    // when it is handled; these lines set them at once for the ticks before that.
                    time = 60;
                    lastTime = pdfItemInfoModel.getRestStudyTime();
                    Log.i("pdfPlay", pdfItemInfoModel + "");
                    break;
            }
        }
    }

    /**
     * Fixed at three pages. getItem returns the fragment fields, so getFragment must run before
     * this adapter is set.
     */
    class MyFragPagerAdapter extends FragmentPagerAdapter {
        public MyFragPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int index) {
            Fragment fragment = null;
            switch (index) {
                case 0:
                    fragment = pdfListFragment;
                    break;
                case 1:
                    fragment = pdfDetailFragment;
                    break;
                case 2:
                    fragment = pdfEvaluationFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
        int two = one * 2;// 页卡1 -> 页卡3 偏移量

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            switch (arg0) {
                case 0:
                    setTextColor(activity_pdf_play_tab1_tv, R.color.general_sence_blue_deep);
                    setTextColor(activity_pdf_play_tab2_tv, R.color.history_time_tv);
                    setTextColor(activity_pdf_play_tab3_tv, R.color.history_time_tv);
                    break;
                case 1:
                    setTextColor(activity_pdf_play_tab1_tv, R.color.history_time_tv);
                    setTextColor(activity_pdf_play_tab2_tv, R.color.general_sence_blue_deep);
                    setTextColor(activity_pdf_play_tab3_tv, R.color.history_time_tv);
                    break;
                case 2:
                    setTextColor(activity_pdf_play_tab1_tv, R.color.history_time_tv);
                    setTextColor(activity_pdf_play_tab2_tv, R.color.history_time_tv);
                    setTextColor(activity_pdf_play_tab3_tv, R.color.general_sence_blue_deep);
                    break;
            }
            // Tab width is computed in dp, then converted back to pixels. Example: 1080 px at
            // density 3 is 360 dp, (360 − 60) / 3 = 100 dp, so 300 px per tab; going from tab 0 to
            // tab 2 slides the cursor from 0 to 600 px.
            int itemWight = DpToPx.Dp2Px(aty, (DpToPx.Px2Dp(aty, screenWidth) - 60) / 3);
            Animation animation = new TranslateAnimation(itemWight * currIndex, itemWight * arg0, 0, 0);
            // currIndex is updated only after the animation is built, so the start position uses
            // the previous tab.
            currIndex = arg0;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            activity_pdf_play_cursor_img.startAnimation(animation);
        }
    }
}
