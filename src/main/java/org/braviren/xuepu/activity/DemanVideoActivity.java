/*
 * Plays a course's chapters as video or audio through TXLivePlayer, and gates play behind purchase
 * status and a rewarded ad. initData reads the course id and mode and posts a catalog request.
 * requestJsonOnSucceed dispatches each server reply by its request code; a good catalog reply
 * picks the chapter to resume, fills the three tab pages and loads the ad, whose load failure or
 * rewarded close calls playVideo. onPlayEvent then drives playback: it resumes at the saved
 * minute, stops unbought courses at the audition limit and reports each newly reached whole
 * minute. currentIndex and playState choose which list entry plays and which list records
 * progress.
 */
package org.braviren.xuepu.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adhub.ads.BannerAd;
import com.adhub.ads.BannerAdListener;
import com.adhub.ads.RewardedVideoAd;
import com.adhub.ads.RewardedVideoAdListener;
import com.orhanobut.logger.Logger;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.domain.model.ModelInterface;
import org.braviren.xuepu.domain.request.RequestManager;
import org.braviren.xuepu.fragment.VideoDetailFragment;
import org.braviren.xuepu.fragment.VideoEvaluationFragment;
import org.braviren.xuepu.fragment.VideoListFragment;
import org.braviren.xuepu.model.CatalogInfosBean;
import org.braviren.xuepu.model.CourseInfoModel;
import org.braviren.xuepu.model.InfoModel;
import org.braviren.xuepu.request.BuyCourseRequest;
import org.braviren.xuepu.request.CollectCourseRequest;
import org.braviren.xuepu.request.CourseJffenRequest;
import org.braviren.xuepu.request.GetVideoInfoEntity;
import org.braviren.xuepu.request.SubmitSpeedEntity;
import org.braviren.xuepu.response.BaseResponse;
import org.braviren.xuepu.response.VideoInfoResponse;
import org.braviren.xuepu.share.ShareActivity;
import org.braviren.xuepu.utils.DpToPx;
import org.selreza.com.cn.utils.SharedPreferencesUtil;
import org.selreza.com.cn.utils.CommonNewDialog;
import org.selreza.com.cn.utils.ShareName;

/**
 * 视频播放
 */
public class DemanVideoActivity extends TBaseActivity implements VideoListFragment.FragmentListener, ITXLivePlayListener {
    private static final String TAG = "DemanVideoActivity";

    @Bind(R.id.demand_video_surface_view)
    public TXCloudVideoView videoView;
    @Bind(R.id.demand_video_loading_ll)
    LinearLayout loadingLL;
    private int mVolume = -1;			// 当前声音
    private float mBrightness = -1f; 	// 当前亮度
    private final int volume_brightness_showtime = 2500;
    @Bind(R.id.demand_video_rl)
    RelativeLayout videoRl;
    @Bind(R.id.demandvideo_operation_volume_brightness_fl)
    FrameLayout volume_brightness_rl;
    @Bind(R.id.demand_video_operation_bg)
    ImageView operationBg;
    @Bind(R.id.demand_video_operation_percent)
    ImageView operationPercent;

    /**
     * The message id mHandler handles. Once showTopPopup schedules it, both popups are dismissed
     * OUT_TIME (3000 ms) later, unless startHandler(false) removes the message first.
     */
    private static final int FADE_OUT = 10001;
    private static final int OUT_TIME = 3000;

    private View popView;
    private View bootomView;
    private PopupWindow popupWindow;
    private PopupWindow bottomPopupWindow;
    @Bind(R.id.activity_deman_video_tv )
    TextView activity_deman_video_tv;
    @Bind(R.id.activity_deman_video_item_tv)
    TextView activity_deman_video_item_tv;
    @Bind(R.id.deman_course_choosed_tv)
    TextView choosedTv;
    @Bind(R.id.deman_course_unchoosed_tv)
    TextView unChoosedTv;
    @Bind(R.id.activity_video_play_tab1_tv)
    TextView activity_video_play_tab1_tv ;
    @Bind(R.id.activity_video_play_tab2_tv)
    TextView activity_video_play_tab2_tv;
    @Bind(R.id.activity_video_play_tab3_tv)
    TextView activity_video_play_tab3_tv ;
    @Bind(R.id.activity_video_play_cursor_img)
    ImageView videoCursorImg;
    @Bind(R.id.activity_video_play_viewpager)
    ViewPager videoViewpager;
    @Bind(R.id.deman_collect_ll)
    LinearLayout deman_collect_ll;
    @Bind(R.id.deman_share_ll)
    LinearLayout deman_share_ll;
    @Bind(R.id.deman_collect_iv)
    ImageView demanCollectIv;
    @Bind(R.id.deman_collect_tv)
    TextView demanCollectTv;
    @Bind(R.id.deman_share_iv)
    ImageView demanShareIv;
    @Bind(R.id.deman_share_tv)
    TextView demanShareTv;
    @Bind(R.id.deman_bg_ll)
    LinearLayout bgLl;
    @Bind(R.id.deman_check_view)
    View checkView;
    @Bind(R.id.deman_audio_img)
    ImageView audioImg;
    @Bind(R.id.deman_exam_img)
    ImageView examImg;
    @Bind(R.id.activity_video_exam_img)
    ImageView hasExamImg;

    @Bind(R.id.acctivity_deman_video_fl)
    FrameLayout frameLayout;

    private ImageView titlePlayVideo;
    private ImageView titlePlayListen;
    private ImageView titlePlayRead;
    TextView courseNameTv ;
    protected ProgressDialog mProgressDialog;

    //横竖屏显示的ImageButton
    private ImageButton playImgBtn;
    private ImageButton fullImgBtn;
    private SeekBar progressSeekBar;
    private TextView timeTv;
    private TextView durationTv;
    private int screenWidth;
    /**
     * Read from the CourseID extra in getIntentInfo and sent with every course request, share link
     * and exam screen opened here.
     */
    public int courseId;
    private int offset = 0;
    private int bmpW;
    private int currIndex = 0;
    private List<CatalogInfosBean> catalogInfoList;
    private List<CatalogInfosBean> audioInfoList;
    private VideoListFragment videoListFragment;//课程目录
    private VideoDetailFragment videoDetailFragment;//视频详情
    private VideoEvaluationFragment videoEvaluationFragment;
    public int videoSpeed=0;
    public int videoSpeed1=0;
    public boolean isStart;
    /**
     * Changed only in setFullScreen and setHalfScreen, which onConfigurationChanged calls after
     * the orientation has changed, so it follows the actual screen and not the last request.
     */
    private boolean isFullScreen = false;
    /**
     * Index of the chapter in play. The same index addresses audioInfoList in audio mode, so the
     * audio catalog is read at the position chosen in the video catalog.
     */
    private int currentIndex;
    private boolean isNeedRefresh;
    /**
     * Highest whole minute already reported for the current chapter; needSubmit lets only later
     * minutes through. playVideo(int) resets it to the chapter's saved minute whenever the catalog
     * fragment picks a chapter.
     */
    private long longestMinTime = 0;
    /**
     * Set when a progress submit is answered without success; while it stays true, needSubmit
     * refuses every submit.
     */
    private boolean isFinished;
    private SharedPreferencesUtil preferencesUtil;
    private int playState = 1;// 1:视频 2:文字 3:音频
    /**
     * Saved viewing position, in minutes, of the chapter to resume; onPlayEvent seeks to it when
     * playback begins.
     */
    private int lastPlaySpeed;
    private boolean isIsFavorite;
    private boolean isBuy;
    private String videoUrl;
    private TXLivePlayer mLivePlayer = null;
    /**
     * Play type passed to startPlay; checkPlayUrl overwrites it from the extension of each URL it
     * accepts.
     */
    private int mPlayType = TXLivePlayer.PLAY_TYPE_VOD_MP4;
    /**
     * Request code for ShareActivity, matched in onActivityResult.
     */
    private static final int REQUEST_CODE = 1008;
    private CourseInfoModel courseInfoModel;
    private CommonNewDialog commonNewDialog;
    private RewardedVideoAd rewardedVideoAd;
    private BannerAd bannerAd;

    /**
     * Keeps the screen on and awake while this screen is shown. ButterKnife.bind must follow
     * setContentView, because it looks up every bound id in the content just set.
     */
    @Override
    public void setRootView() {
        super.setRootView();
        this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_deman_video);
        ButterKnife.bind(this);
    }

    /**
     * getIntentInfo goes first because it sets courseId and playState and posts the video catalog
     * request. loadAd places the banner into frameLayout, so it needs the views already bound.
     */
    @Override
    public void initData() {
        super.initData();
        getIntentInfo();
        loadAd();
    }

    /**
     * Order matters here. The title icons that setPlayState wires are created by getTopPopupView,
     * and the player is attached to videoView only after initVideoView has sized it. screenWidth
     * is stored first for the tab cursor animation.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        getScreenWidth();
        initVideoView();
        getTopPopupView();
        getBottomPopupView();
        setPlayState();
        getVideoPlayer();
    }

    /**
     * Tells the server that study of this course has started, using the user id stored in
     * preferences (0 when none is saved). The reply and any error are only logged, and onDestroy
     * sends the matching close request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferencesUtil = new SharedPreferencesUtil(getBaseContext());
        RequestManager.requestGet(String.format(HttpUrlConstant.INSERT_COURSE_STUDY + "?userId=%d&courseId=%d",preferencesUtil.getData(ShareName.UserId, 0),courseId)).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ModelInterface>() {
                    @Override
                    public void accept(@NonNull ModelInterface modelInterface) throws Exception {
                        Logger.d(modelInterface.getCode()+modelInterface.getMsg());
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Logger.d(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * @Title: getBottomPopupView
     * @Description: 底部PopupWindow
     * @return void
     */
    private void getBottomPopupView() {
        // Inflates the playback controller, wires its controls and wraps it in bottomPopupWindow,
        // which showBottomPopup shows later.
        bootomView =  LayoutInflater.from(aty).inflate(R.layout.mediacontroller, null);
        getBottomView(bootomView);
        getBottomPopupWindow();
    }

    /**
     * @Title: getBottomView
     * @Description: PopupWiondow的显示控件
     * @param view
     * @return void
     */
    private void getBottomView(View view) {
        // Caches the controller's widgets; they stay usable after the popup is dismissed because
        // the same bootomView is reused for every showing.
        playImgBtn = view.findViewById(R.id.mediacontroller_play_pause);
        progressSeekBar = view.findViewById(R.id.mediacontroller_seekbar);
        timeTv = view.findViewById(R.id.mediacontroller_time_current);
        durationTv = view.findViewById(R.id.mediacontroller_time_duration);
        fullImgBtn = view.findViewById(R.id.quanping_or_chuangkou);
        setBtnClick();
    }

    /**
     * @Title: setBtnClick
     * @Description: 为播放,暂停，快进、全屏和窗口显示设置监听事件
     * @return void
     */
    private void setBtnClick() {
        playImgBtn.setOnClickListener(imgBtnClick);
        fullImgBtn.setOnClickListener(imgBtnClick);
        progressSeekBar.setOnSeekBarChangeListener(mSeekBarListener);
    }

    /**
     * @Title: setPlayOrPause
     * @Description: 设置播放或暂停
     * @return void
     */
    private void setPlayOrPause() {
        // Branches on the player's real state instead of a flag. After a resume the button shows
        // the pause icon and after a pause the play icon, so the icon names what the next tap will
        // do.
        if (mLivePlayer.isPlaying()) {
            setPlayPause();

        }else {
            mLivePlayer.resume();
            playImgBtn.setImageResource(R.drawable.mediacontroller_pause);
        }
    }
    /**
     * @Title: setPlayPause
     * @Description: 设置暂停
     * @return void
     */
    private void setPlayPause() {
        mLivePlayer.pause();
        playImgBtn.setImageResource(R.drawable.mediacontroller_play);
    }

    /**
     * @Title: setFullorHalf
     * @Description: 设置全屏或窗口显示
     * @return void
     */
    private void setFullorHalf() {
        // Requests the opposite orientation and swaps the button icon; isFullScreen itself flips
        // later, in onConfigurationChanged. The banner container is hidden in landscape and shown
        // again on the way back.
        if (isFullScreen) {
            chuankou();
            fullImgBtn.setImageResource(R.drawable.full_screen);
            frameLayout.setVisibility(View.VISIBLE);
        }else {
            quanPing();
            fullImgBtn.setImageResource(R.drawable.small_window);
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * @Title: getBottomPopupWindow
     * @Description: 创建PopupWindow
     * @return void
     */
    private void getBottomPopupWindow() {
        // Built 80 dip tall to match the offset in showBottomPopupWindow. Focusable is switched
        // off after construction so key events, the back key among them, still reach onKeyDown.
        // Outside touches don't close it, so it closes only through a toggle, the fade-out message
        // or setFinish.
        bottomPopupWindow = new PopupWindow(bootomView, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.px_to_dip_80), true);
        bottomPopupWindow.setFocusable(false);
        bottomPopupWindow.setOutsideTouchable(false);
        bottomPopupWindow.setBackgroundDrawable(null);
        bottomPopupWindow.setAnimationStyle(android.R.style.Animation);
    }

    /**
     * @Title: showBottomPopupWindow
     * @Description: 设置PopupWindow菜单的弹出位置
     * @return void
     */
    private void showBottomPopupWindow() {
        // showAsDropDown would place the controller under videoView; the negative offset equal to
        // its own height lifts it so it covers the bottom strip of the video instead.
        int y = (int) getResources().getDimension(R.dimen.px_to_dip_80);
        bottomPopupWindow.showAsDropDown(videoView, 0, -y);
    }
    /**
     * Pairs with onPause, so leaving the screen and coming back continues playback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!mLivePlayer.isPlaying()) {
            mLivePlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLivePlayer.isPlaying()) {
            mLivePlayer.pause();
        }

    }

    /**
     * Falls back to 226 and to video mode (1) when the extras are absent. The video catalog (play
     * type 1) is requested in every mode, because the chapter list and course details come from
     * that reply.
     */
    private void getIntentInfo() {
        courseId = getIntent().getIntExtra("CourseID", 226);
        playState = getIntent().getIntExtra("playState", 1);
        courseDetailRequest(courseId, 1);
    }

    /**
     * Stored once for startCursorAnimation, which divides it among the three tabs.
     */
    private void getScreenWidth() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
    }

    /**
     * Creates the player only once, then attaches it to videoView and registers this activity so
     * onPlayEvent receives its events.
     */
    private void getVideoPlayer () {
        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(aty);
        }
        mLivePlayer.setPlayerView(videoView);
        mLivePlayer.setPlayListener(this);
    }

    /**
     * @Title: getTopPopupView
     * @Description: 顶部PopupWindow
     * @return void
     */
    private void getTopPopupView() {
        // Inflates the title bar popup and caches its three mode icons and the course name view
        // before getTopPopup wraps it in popupWindow.
        popView = LayoutInflater.from(this).inflate(R.layout.title_play, null);
        titlePlayVideo = popView.findViewById(R.id.video_title_play_video);
        titlePlayListen = popView.findViewById(R.id.video_title_play_listen);
        titlePlayRead = popView.findViewById(R.id.video_title_play_read);
        courseNameTv  = popView.findViewById(R.id.deman_course_name_tv);
        getTopPopup();
    }

    /**
     * Each icon sets playState before acting, and later catalog replies, progress submits and ad
     * callbacks read it. Reading opens PdfPlayActivity with the course id instead of playing here.
     */
    private void setPlayState() {
        titlePlayVideo.setBackgroundResource(R.drawable.icon_look_gray);
        titlePlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playState = 1;
                playVideo();
            }
        });
        titlePlayRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playState = 2;
                setTitleRightBtn();
                titlePlayRead.setBackgroundResource(R.drawable.icon_read_gray);
                Bundle bundle = new Bundle();
                bundle.putInt("CourseID", courseId);
                startNextActivity(bundle, PdfPlayActivity.class, true);

            }
        });
        titlePlayListen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playState = 3;
                playAudio();
            }
        });
    }
    /**
     * Turns every icon white, then marks video in gray, hides the audio image and restarts at the
     * chapter's saved minute. It reads catalogInfoList at currentIndex, which the catalog reply
     * fills.
     */
    private void playVideo() {
        setTitleRightBtn();
        titlePlayVideo.setBackgroundResource(R.drawable.icon_look_gray);
        audioImg.setVisibility(View.GONE);
        lastPlaySpeed = catalogInfoList.get(currentIndex).getViewLong();
        setVideoSpeed(catalogInfoList.get(currentIndex).getVideoUrl());
    }
    /**
     * Marks listen in gray and shows the audio image over the player before starting the audio URL
     * at currentIndex.
     */
    private void playAudio() {
        if (audioInfoList == null) { // the audio catalog is asked for first; its reply (code 2) plays it
            courseDetailRequest(courseId, 2);
            return;
        }
        setTitleRightBtn();
        titlePlayListen.setBackgroundResource(R.drawable.icon_listen_gray);
        audioImg.setVisibility(View.VISIBLE);
        setVideoSpeed(audioInfoList.get(currentIndex).getVideoUrl());

    }


    /**
     * Resets every mode icon to white; callers then set the chosen one to gray, so the order of
     * calls matters.
     */
    private void setTitleRightBtn() {
        titlePlayVideo.setBackgroundResource(R.drawable.icon_look_white);
        titlePlayListen.setBackgroundResource(R.drawable.icon_listen_white);
        titlePlayRead.setBackgroundResource(R.drawable.icon_read_white);
    }

    private void courseDetailRequest(int courseId, int playType) {
        // Anonymous users send an empty user id and code. Play type 1 asks for the video catalog
        // and 2 for the audio one; the response returns with the play type as its request code.
        GetVideoInfoEntity videoInfoEntity = new GetVideoInfoEntity();
        if (checkIsLogin()) {
            videoInfoEntity.setUserID(String.valueOf(mShareUtil.getUserId()));
            videoInfoEntity.setCode(mShareUtil.getCode());
        }else {
            videoInfoEntity.setUserID("");
            videoInfoEntity.setCode("");
        }
        videoInfoEntity.setCourseID(courseId);
        videoInfoEntity.setPlayType(playType);
        setHttpParams(videoInfoEntity);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GetCatalogByVideo, httpParams, playType);
    }

    /**
     * checkPlayUrl must run before startPlay because it sets mPlayType from the URL; a rejected
     * URL only sets isStart and plays nothing.
     */
    public void setVideoSpeed(String videoUrl) {
        videoSpeed1 = videoSpeed *1000;
        Log.i(TAG,videoUrl);
        if (checkPlayUrl(videoUrl)){
            mLivePlayer.startPlay(videoUrl, mPlayType);
        }else{
            isStart = true ;
        }
    }
    private boolean checkPlayUrl(String playUrl) {
        if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("rtmp://"))) {
            ToastorByShort("播放地址不合法");
            return false;
        }

        if (playUrl.startsWith("http://") || playUrl.startsWith("https://")) {
            if (playUrl.contains(".flv")) {
                mPlayType = TXLivePlayer.PLAY_TYPE_VOD_FLV;
            } else if (playUrl.contains(".m3u8")) {
                mPlayType = TXLivePlayer.PLAY_TYPE_VOD_HLS;
            } else
                if (!playUrl.toLowerCase().contains(".mp4") && !playUrl.contains(".mp3") && !playUrl.contains(".wav")) {
                ToastorByShort("播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!");
                return false;
            }else{
                    mPlayType = TXLivePlayer.PLAY_TYPE_VOD_MP4;
                }
        }else {
            // 点播不支持rtmp地址
            ToastorByShort("播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!");
            return false;
        }
        return true;
    }
    /**
     * Request codes tie each reply to its request: 1 is the video catalog, 2 the audio catalog, 3
     * a favorite, 4 a purchase and 5 a progress submit.
     */
    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        Log.d(TAG, requestCode+"："+json);
        switch (requestCode) {
            case 1:
                Log.i("videoInfo", json);
                setVideoInfoJson(json);
                break;
            case 2:
                // The audio list is stored on any successful reply but played only if the user is
                // still in listen mode, so switching back to video before the reply arrives keeps
                // the audio from starting.
                VideoInfoResponse audioResponse = getTByJsonString(json, VideoInfoResponse.class);
                if (audioResponse.isMsg()) {
                    audioInfoList = audioResponse.getInfo().getCatalogInfos();
                    if (playState ==3) {
                        playAudio();
                    }
                }
                break;
            case 3:
                BaseResponse collectResponse = getTByJsonString(json, BaseResponse.class);
                // The server answers "1" on success; any other message leaves the favorite state
                // as it was and shows nothing.
                if (collectResponse.getMessage().equals("1")) {
                    demanCollectIv.setBackgroundResource(R.drawable.icon_collect2_blue);
                    demanCollectTv.setTextColor(this.getResources().getColor(R.color.seekbar_back1));
                    isIsFavorite = true;
                    ToastorByShort("课程收藏成功");
                }
                break;
            case 4:
                BaseResponse baseResponse = getTByJsonString(json, BaseResponse.class);
                // Success marks the course bought and sets isNeedRefresh, which setAtyResult turns
                // into RESULT_OK for the caller when this screen finishes.
                if (baseResponse.isMsg()) {
                    isBuy = true;
                    isNeedRefresh = true;
                    setIsBuyTv();
                }else {
                    ToastorByShort("课程购买失败");
                }
                break;
            case 5:
                BaseResponse submitResponse = getTByJsonString(json, BaseResponse.class);
                Log.i(TAG, json);
                // A failed submit sets isFinished, which blocks later submits. When a back press
                // started the submit, the screen finishes only here, once the reply is in;
                // requestJsonOnError does the same for a failed request.
                if (submitResponse.isMsg()) {
                    isFinished = false;
                }else {
                    isFinished = true;
                }
                if (isClickBack) {
                    setFinish();
                }
                break;
        }
    }
    /**
     * All catalog-driven setup happens here, and only when the reply is flagged successful and
     * holds at least one chapter; an empty list leaves the screen without tabs, ad or playback.
     */
    private void setVideoInfoJson(String json) {
        VideoInfoResponse videoInfoResponse = getTByJsonString(json, VideoInfoResponse.class);
        if (videoInfoResponse.isMsg()) {
            catalogInfoList = videoInfoResponse.getInfo().getCatalogInfos();
            // Computed before the size check; getCurrentIndex returns 0 for an empty list, so the
            // get below is reached only with an index inside the list.
            currentIndex = getCurrentIndex();
            if (videoInfoResponse.getInfo().getCatalogInfos() != null && videoInfoResponse.getInfo().getCatalogInfos().size()>0) {
                CatalogInfosBean catalogInfosBean = videoInfoResponse.getInfo().getCatalogInfos().get(currentIndex);
                lastPlaySpeed = catalogInfosBean.getViewLong();
                videoUrl = catalogInfosBean.getVideoUrl();
                setTitleShow(currentIndex);
                courseInfoModel = videoInfoResponse.getInfo().getDetailInfos();
                // Both flags arrive as integers where 1 means yes; any other value counts as no.
                isIsFavorite = courseInfoModel.getIsFavorite()==1?true:false;
                isBuy = courseInfoModel.getIsXk() ==1?true:false;
                setIsBuyTv();
                initSCView();
                setTabView(videoInfoResponse.getInfo());
                setExamImg(courseInfoModel.isIsExam(),courseInfoModel.isIsPass());
                // Playback does not start here: the rewarded ad listener calls playVideo when the
                // ad fails to load or closes after granting its reward.
                loadRewardAd();
            }

        }
    }

    /**
     * A failed progress submit after a back press must still close the screen, so code 5 finishes
     * here just as its reply would.
     */
    @Override
    public void requestJsonOnError(int requestCode) {
        super.requestJsonOnError(requestCode);
        Log.d(TAG, "requestJsonOnError: "+requestCode);
        if (requestCode == 5 && isClickBack) {
            setFinish();
        }
    }
    /**
     * Example with five chapters where chapter 2 was studied last: if 2 is unfinished it returns
     * 2; if 2 and 3 are finished but 4 is not, it returns 4; if 2 to 4 are finished and only 0 is
     * not, the wrap-around loop returns 0. When every chapter is finished, or none is flagged as
     * last studied, it also returns 0.
     */
    private int getCurrentIndex() {
        //寻找最后观看的课程index
        for (CatalogInfosBean info:catalogInfoList) {
            // 是否是最后观看
            if (info.isIslastStudy()){
                int lastTag = catalogInfoList.indexOf(info);
                // 已经完成,播放未完成的课程
                if (info.isIsStudyComplete()){
                    for (int i = lastTag+1; i < catalogInfoList.size(); i++) {
                        //找到未完成的课程
                        if (!catalogInfoList.get(i).isIsStudyComplete()){
                            return i;
                        }
                    }
                    for (int i=0; i<lastTag; i++) {
                        if (!catalogInfoList.get(i).isIsStudyComplete()){
                            return i;
                        }
                    }
                    //所有课程都已完成
                    return 0;
                }
                //未完成则继续播放该课程
                return lastTag;
            }
        }
        return 0;
    }

    /**
     * Shows a mode icon only when the chapter has that medium (flag 1).
     */
    private void setTitleShow(int currentIndex) {
        CatalogInfosBean catalogInfosBean = catalogInfoList.get(currentIndex);
        if (catalogInfosBean.getIsHasVideo() ==1) {
            titlePlayVideo.setVisibility(View.VISIBLE);
        }else {
            titlePlayVideo.setVisibility(View.GONE);
        }
        if (catalogInfosBean.getIsHasAudio() ==1) {
            titlePlayListen.setVisibility(View.VISIBLE);
        }else {
            titlePlayListen.setVisibility(View.GONE);
        }
        if (catalogInfosBean.getIsHasPdf() ==1) {
            titlePlayRead.setVisibility(View.VISIBLE);
        }else {
            titlePlayRead.setVisibility(View.GONE);
        }
        // When the flags add up to exactly one, the chapter offers a single medium, so there is
        // nothing to switch between and every icon is hidden.
        if ((catalogInfosBean.getIsHasVideo()+catalogInfosBean.getIsHasAudio()
                +catalogInfosBean.getIsHasPdf())==1) {
            titlePlayVideo.setVisibility(View.GONE);
            titlePlayListen.setVisibility(View.GONE);
            titlePlayRead.setVisibility(View.GONE);
        }
    }

    /**
     * Bought courses show the chosen label; other courses show the choose button plus the overlay,
     * which btnClick or landscape mode hides.
     */
    private void setIsBuyTv() {
        if (isBuy) {
            choosedTv.setVisibility(View.VISIBLE);
            unChoosedTv.setVisibility(View.GONE);
        }else {
            choosedTv.setVisibility(View.GONE);
            unChoosedTv.setVisibility(View.VISIBLE);
            checkView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the purchase overlay; setFullScreen calls it so the overlay can't cover the
     * full-screen video.
     */
    private void setIsBuyGone() {
        bgLl.setVisibility(View.GONE);
        checkView.setVisibility(View.GONE);
    }

    /**
     * @Title: setTabView
     * @Description: 设置PagerView
     * @param videoInfo
     * @return void
     */
    private void setTabView(InfoModel videoInfo) {
        // A limit of 3 covers the three pages, so every fragment stays alive.
        videoViewpager.setOffscreenPageLimit(3);
        // getFragment builds each page once, so a later catalog reply reuses the first fragments
        // with the list and index they were created with.
        getFragment(videoInfo);
        videoViewpager.setAdapter(new MyFragVideoPagerAdapter(getSupportFragmentManager()));
        videoViewpager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * The null checks keep each fragment to one instance across repeated catalog replies.
     */
    private void getFragment(InfoModel videoInfo) {
        if (videoListFragment == null) {
            videoListFragment = VideoListFragment.newInstance(catalogInfoList, currentIndex);
        }
        if (videoDetailFragment == null) {
            videoDetailFragment = VideoDetailFragment.newInstance(videoInfo.getDetailInfos());
        }
        if (videoEvaluationFragment == null) {
            videoEvaluationFragment = VideoEvaluationFragment.newInstance(courseId);
        }
    }

    /**
     * Serves the three fixed pages from the cached fragment fields instead of creating new ones.
     */
    class MyFragVideoPagerAdapter extends FragmentPagerAdapter {

        public MyFragVideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Positions beyond 2 return null; getCount of 3 keeps them from being asked for.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return videoListFragment;
                case 1:
                    return videoDetailFragment;
                case 2:
                    return videoEvaluationFragment;
                default:
                    break;
            }
            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }

    }

    /**
     * Recolors the tabs and slides the cursor when a page is chosen, whether by swipe or by
     * setCurrentItem from btnClick.
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageSelected(int position) {
            // Page 0 highlights tab 1, page 1 tab 2 and page 2 tab 3.
            activity_video_play_tab1_tv.setTextColor(getResources().getColor(position == 0 ? R.color.red_title : R.color.history_time_tv));
            activity_video_play_tab2_tv.setTextColor(getResources().getColor(position == 1 ? R.color.red_title : R.color.history_time_tv));
            activity_video_play_tab3_tv.setTextColor(getResources().getColor(position == 2 ? R.color.red_title : R.color.history_time_tv));
            startCursorAnimation(position);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

    }


    /**
     * VideoListFragment calls this when a chapter is picked. longestMinTime is reset to the
     * chapter's saved minute, so only minutes past it are reported, and needSeek is set so the new
     * chapter resumes there. In reading mode (2) only the index and minute change.
     */
    @Override
    public void playVideo(int currentPlayIndex) {
        currentIndex = currentPlayIndex ;
        longestMinTime =catalogInfoList.get(currentIndex).getViewLong();
        switch (playState) {
            case 1:
                needSeek = true;
                playVideo();
                break;
            case 3:
                needSeek = true;
                playAudio();
                break;
            default:
                break;
        }
    }

    /**
     * needSeek lets the PLAY_BEGIN branch seek once per start. mTrackingTouchTS holds the last
     * time the progress display was refreshed or a drag ended, and mStartSeek is true while the
     * seek bar is being dragged.
     */
    private boolean needSeek = true;
    private long mTrackingTouchTS = 0;
    private boolean mStartSeek = false;
    @Override
    public void onNetStatus(Bundle param) {

    }

    /**
     * 监听播放进度
     */
    private int mProgress = 0;
    /**
     * Handles the player's events. Progress values are treated as seconds throughout: they are
     * formatted as mm:ss and compared with minutes times 60.
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            setProgressLlShow(View.GONE);
            if (needSeek) {
                setNeedSeek();
                // lastPlaySpeed holds minutes, so a saved minute of 4 seeks to 240 seconds.
                // setNeedSeek clears the flag first, so later begin events don't seek again until
                // playVideo(int) sets it back.
                mLivePlayer.seek(lastPlaySpeed*60);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            // While the user drags, progress events are ignored so the bar doesn't jump back under
            // the finger.
            if (mStartSeek) {
                return;
            }
            int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
            mProgress = progress;
            // The audition check and the minute submit run on every progress event, before the 500
            // ms throttle below, so the throttle doesn't skip them.
            canPlay(progress);
            long curTS = System.currentTimeMillis();
            if (needSubmit(progress)) {
                //提交视频播放时长
                submitProgress(progress);
            }
            // The time labels and seek bar refresh at most once per 500 ms. Ending a drag also
            // sets mTrackingTouchTS, so the dropped position stays on screen that long before
            // events overwrite it.
            if (Math.abs(curTS -mTrackingTouchTS) <500) {
                return ;
            }
            mTrackingTouchTS = curTS;
            setTimeShow(progress,duration);
        }else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            setProgressLlShow(View.GONE);
            ToastorByShort("该视频无法播放");
        }else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
            setProgressLlShow(View.VISIBLE);
        }else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            Log.d(TAG, "onPlayEvent: end");
            // At the end the current chapter is marked complete locally, which may reveal the exam
            // button. The score request is sent only when the reported duration exceeds 180000 or
            // the course is bought.
            setExamImgShow();
            if (param.getInt(TXLiveConstants.EVT_PLAY_DURATION) > 180000 || isBuy) {
                requestCourseJifen();
            }
        }
    }

    /**
     * Posts the course score request with request code 6.
     */
    private void requestCourseJifen() {
        CourseJffenRequest jffenRequest  = new CourseJffenRequest();
        jffenRequest.setUserId(mShareUtil.getUserId());
        jffenRequest.setCourseId(courseId);
        setHttpParams(jffenRequest);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.ADD_COURSE_SCORE, httpParams, 6);
    }

    private boolean hasShowDialog;
    /**
     * Example: with an audition length of 300 and the course not bought, progress 299 returns
     * true, while 300 pauses, opens the dialog and returns false. Bought courses always pass.
     */
    private boolean canPlay(int progress) {
        if (!isBuy && progress >= courseInfoModel.getAuditionLong()) {
            setPlayPause();
            showAuditionDialog();
            return false;
        }else {
            return true;
        }
    }

    /**
     * hasShowDialog is not cleared in this class, so the dialog appears once per activity even
     * though canPlay pauses at every later check. Its cancel button, labelled for choosing the
     * course, runs chooseCourseListener, which starts the purchase.
     */
    private void showAuditionDialog() {
        if (!hasShowDialog && !isFinishing()) {
            if (commonNewDialog == null) {
                commonNewDialog = new CommonNewDialog(aty);
            }
            commonNewDialog.setContent(getString(R.string.audition_finish))
                    .setCancelBtnName(getString(R.string.choose_course))
                    .setSubmitBtnName(getString(R.string.close))
                    .setCancelListener(chooseCourseListener)
                    .show();
            hasShowDialog = true;
        }
    }

    /**
     * Acts only on the first end of an unfinished chapter: it flags the chapter complete in the
     * local list, then re-evaluates the exam buttons, which depend on that flag.
     */
    private void setExamImgShow() {
        if (!catalogInfoList.get(currentIndex).isIsStudyComplete()) {
            Log.d(TAG, "setExamImgShow: "+ catalogInfoList.get(currentIndex).isIsStudyComplete());
            catalogInfoList.get(currentIndex).setIsStudyComplete(true);
            setExamImg(courseInfoModel.isIsExam(),courseInfoModel.isIsPass());
        }

    }

    /**
     * This toggles rather than sets, so every call inverts the previous state and two calls cancel
     * out. needSeek starts true. playVideo(int) sets it back on directly rather than calling
     * this.
     */
    private void setNeedSeek() {
        needSeek = !needSeek;
    }

    /**
     * Example: progress 125 and duration 3600 show 02:05 and /60:00. The bar's maximum is reset on
     * each refresh, so its units match the progress values.
     */
    private void setTimeShow(int progress, int duration) {
        String timeString = String.format("%02d:%02d", progress/60, progress%60);
        String timeLongString = String.format("%02d:%02d", duration/60, duration%60);
        timeTv.setText(timeString);
        durationTv.setText("/"+timeLongString);
        progressSeekBar.setMax(duration);
        progressSeekBar.setProgress(progress);
    }

    private void setProgressLlShow(int visible) {
        loadingLL.setVisibility(visible);
    }

    private boolean isClickBack;
    /**
     * Reports only at exact minute boundaries, for bought courses, while no submit has failed, and
     * only past the last reported minute. Example: with longestMinTime 2, progress 180 gives
     * minute 3 and passes. submitProgress then stores 3, so the repeated 180 events that follow
     * are refused, and 185 fails the % 60 test.
     */
    private boolean needSubmit(int progress) {
        long currTime = progress/60;
        return !isFinished && isBuy &&  progress%60 ==0 && currTime> longestMinTime;
    }

    /**
     * The wait dialog appears only for the submit triggered by a back press, while the screen
     * waits for the reply before finishing.
     */
    private void submitProgress(int progress) {
        if (!isFinishing() && isClickBack) {
            uihelp.buildProgressDialog("正在提交，请稍等......");
        }
        SubmitSpeedEntity submitSpeedEntity = new SubmitSpeedEntity();
        submitSpeedEntity.setUserID(mShareUtil.getUserId());
        submitSpeedEntity.setCode(mShareUtil.getCode());
        submitSpeedEntity.setCourseID(courseId);
        int currTime = progress/60;
        // longestMinTime is raised before any reply arrives, so the same minute is not sent twice;
        // the local list is updated the same way at the end.
        longestMinTime = currTime;
        submitSpeedEntity.setViewLong(currTime);
        submitSpeedEntity.setCatalogID(catalogInfoList.get(currentIndex).getCatalogId());
        // Audio progress is reported with play type 2. Only a local copy is changed, so playState
        // keeps its value and updateCategoryList writes into audioInfoList in audio mode.
        int playType = playState;
        if (playType == 3) {
            playType = 2;
        }
        submitSpeedEntity.setPlayType(playType);
        setHttpParams(submitSpeedEntity);
        Log.i(TAG, "submit: "+ currTime);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.SubmitVideoSpeed, httpParams, 5);
        updateCategoryList(currTime);
    }

    // 更新当前课程的观看进度
    private void updateCategoryList(int currTime) {
        if (playState == 1) {
            catalogInfoList.get(currentIndex).setViewLong(currTime);
        }else {
            audioInfoList.get(currentIndex).setViewLong(currTime);
        }
    }


    private void setViewPagerItem(int item) {
        videoViewpager.setCurrentItem(item);
    }

    /**
     * With three tabs the cursor moves in steps of a third of the screen width, converted to dp and back
     * to px. It slides from the previous tab's offset to the new one over 300 ms and stays there.
     */
    private void startCursorAnimation(int arg0) {
        int pxScreenWidth = DpToPx.Px2Dp(aty, screenWidth);
        int pxImageWidth = pxScreenWidth / 3;
        int imageWidth = DpToPx.Dp2Px(aty, pxImageWidth);
        Animation animation = new TranslateAnimation(imageWidth *currIndex, imageWidth *arg0, 0, 0);
        // currIndex changes only after the animation is built, so the start offset is the previous
        // tab's position.
        currIndex = arg0;
        animation.setFillAfter(true);
        animation.setDuration(300);
        videoCursorImg.startAnimation(animation);

    }
    /**
     * 窗口
     */
    private void chuankou(){
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    /**
     * 全屏
     */
    private void quanPing(){
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 隐藏PopupWindow
     */
    private void setPopupWindowDismiss() {
        // Both popups must already exist; initWidget creates them, so this depends on initWidget
        // having run.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (bottomPopupWindow.isShowing()) {
            bottomPopupWindow.dismiss();
        }
    }

    /**
     * Sizes the video to the full width and a third of the height minus 14 px; a 1080×1920 screen
     * gives 1080×626. videoRl gets the same size so its click area matches the video. The audio
     * service and its maximum music volume are also cached here.
     */
    private void initVideoView() {
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        //获取屏幕的宽和高
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight = dm.heightPixels;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.width  = mScreenWidth;
        layoutParams.height = mScreenHeight*1/3-14;
        videoView.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams2.width  = mScreenWidth;
        layoutParams2.height = layoutParams.height;
        videoRl.setLayoutParams(layoutParams2);
    }

    @OnClick(value = {R.id.activity_video_play_tab1_tv,R.id.activity_video_play_tab2_rl,R.id.activity_video_play_tab3_tv,
            R.id.deman_course_unchoosed_tv,R.id.demand_video_rl,R.id.deman_bg_ll,
            R.id.deman_check_view,R.id.deman_exam_img})
    public void btnClick(View v) {
        switch (v.getId()) {
            // Tapping the video toggles both overlay popups.
            case R.id.demand_video_rl:
                showPopup();
                break;
            case R.id.activity_video_play_tab1_tv:
                setViewPagerItem(0);
                break;
            case R.id.activity_video_play_tab2_rl:
                setViewPagerItem(1);
                break;
            case R.id.activity_video_play_tab3_tv:
                setViewPagerItem(2);
                break;
            case R.id.deman_exam_img:
                toExamNotesActivity();
                break;
            // Tapping the overlay hides it and resumes playback that was held.
            case R.id.deman_bg_ll:
                bgLl.setVisibility(View.GONE);
                checkView.setVisibility(View.GONE);
                if (!mLivePlayer.isPlaying()) {
                    mLivePlayer.resume();
                }
                break;
            case R.id.deman_check_view:
                bgLl.setVisibility(View.GONE);
                checkView.setVisibility(View.GONE);
                if (!mLivePlayer.isPlaying()) {
                    mLivePlayer.resume();
                }
            case R.id.deman_course_unchoosed_tv:
                buyCourse();
                break;
            default:
                break;
        }
    }

    /**
     * Logged-in users post the purchase with request code 4; other users get a toast and are sent
     * to LoginActivity with needFinish set.
     */
    private void buyCourse() {
        if (checkIsLogin()) {
            BuyCourseRequest buyCourseRequest = new BuyCourseRequest();
            buyCourseRequest.setUserId(mShareUtil.getUserId());
            buyCourseRequest.setCourseId(courseId);
            setHttpParams(buyCourseRequest);
            webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.BuyCourse, httpParams, 4);
        }else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("needFinish", true);
            startNextActivity(bundle, LoginActivity.class);
            ToastorByShort("请先登录再选择该课程");
        }
    }

    /**
     * Opens the exam notes in their non-answer view; the course id goes under the key CourseId.
     */
    private void toExamNotesActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("CourseId", courseId);
        bundle.putBoolean("IsAnswerPage", false);
        startNextActivity(bundle, ExamNotesActivity.class);
    }

    /**
     * The has-exam marker follows the course's exam flag alone. The clickable exam button also
     * needs the course bought and the current chapter complete; a passed exam shows icon_go_exam
     * and an unpassed one icon_go_exam_jifen.
     */
    private void setExamImg(boolean isEaxm,boolean isPass) {
        hasExamImg.setVisibility(isEaxm ? View.VISIBLE : View.GONE);
        Log.d(TAG, "setExamImg: "+isBuy+"---"+catalogInfoList.get(currentIndex).isIsStudyComplete()+"---"+isEaxm);
        if (isBuy && catalogInfoList.get(currentIndex).isIsStudyComplete()&&isEaxm) {
            examImg.setVisibility(View.VISIBLE);
            if (isPass) {
                examImg.setImageResource(R.drawable.icon_go_exam);
            }else {
                examImg.setImageResource(R.drawable.icon_go_exam_jifen);
            }
        }else {
            examImg.setVisibility(View.GONE);
        }
    }

    /**
     * @Title: showPopup
     * @Description: 显示PopupWindow菜单
     * @return void
     */
    private void showPopup() {
        showTopPopup();
        showBottomPopup();
    }

    /**
     * Creates the controller on demand and toggles it, so a second tap on the video hides it.
     */
    private void showBottomPopup() {
        if (bottomPopupWindow  == null) {
            getBottomPopupView();
        }
        if (bottomPopupWindow.isShowing()) {
            bottomPopupWindow.dismiss();
        }else {
            showBottomPopupWindow();
        }
    }

    /**
     * Toggles the title popup; showing it schedules the 3000 ms fade-out and hiding it cancels any
     * pending one.
     */
    private void showTopPopup() {
        if (popupWindow  == null) {
            getTopPopup();
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            startHandler(false);
        }else {
            showPopupWindow();
            startHandler(true);
        }
    }

    /**
     * true queues one FADE_OUT after OUT_TIME; false removes every pending FADE_OUT. Repeated true
     * calls queue repeated messages, and each one dismisses both popups when it comes due.
     */
    private void startHandler(boolean b) {
        if (b) {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT), OUT_TIME);
        }else {
            mHandler.removeMessages(FADE_OUT);
        }
    }
    /**
     * Created with the activity on the main thread, so FADE_OUT is handled there and can touch the
     * popups directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FADE_OUT:
                    setPopupWindowDismiss();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Reuses one dialog and shows it again on every call; any exception from dismiss or show is
     * swallowed, so a failed show leaves the screen as it was.
     */
    public void buildProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(aty);
        }
        mProgressDialog.setMessage(getString(R.string.app_wait));
        mProgressDialog.setCancelable(true);
        try {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog.show();
        } catch (Exception e) {
        }
    }
    /**
     * Reads the new orientation from resources and resizes the video to match; isFullScreen
     * changes here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation ==Configuration.ORIENTATION_LANDSCAPE) {
            //横向
            setFullScreen();
        } else if (this.getResources().getConfiguration().orientation ==Configuration.ORIENTATION_PORTRAIT) {
            //竖向
            setHalfScreen();
        }
    }
    /**
     * 半屏查看视频
     */
    private void setHalfScreen() {
        // Back in portrait the fullscreen flag is cleared and the video gets a third of the new
        // height; unlike initVideoView, no 14 px are taken off.
        isFullScreen = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight = dm.heightPixels;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.width  = mScreenWidth;
        layoutParams.height = mScreenHeight*1/3;
        videoView.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams2.width  = mScreenWidth;
        layoutParams2.height = layoutParams.height;
        videoRl.setLayoutParams(layoutParams2);
    }

    /**
     * 全屏查看视频
     */
    private void setFullScreen() {
        // The purchase overlay is hidden first, then the status bar. The video fills the whole
        // screen while videoRl is set to match its parent.
        isFullScreen = true;
        setIsBuyGone();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight = dm.heightPixels;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams2.width  = mScreenWidth;
        layoutParams2.height  = mScreenHeight;
        videoView.setLayoutParams(layoutParams2);
        videoRl.setLayoutParams(layoutParams);
    }

    /**
     * @Title: getTopPopup
     * @Description: 创建PopupWindow
     * @return void
     */
    private void getTopPopup() {
        // Wires the back and share areas, then wraps popView in a full-width popup. Like the
        // controller, it is non-focusable so the back key still reaches onKeyDown.
        getPopupView(popView);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setAnimationStyle(android.R.style.Animation);
    }

    /**
     * @Title: showPopupWindow
     * @Description: 设置PopupWindow菜单的弹出位置
     * @return void
     */
    private void showPopupWindow() {
        popupWindow.showAsDropDown(activity_deman_video_tv);
    }

    /**
     * @Title: getPopupView
     * @Description: PopupWiondow的显示控件
     * @param view
     * @return void
     */
    private void getPopupView(View view) {

        LinearLayout activity_deman_video_left_ll = view.findViewById(R.id.activity_deman_video_left_ll);
        LinearLayout activity_deman_video_right_ll = view.findViewById(R.id.activity_deman_video_right_ll);
        courseNameTv  = view.findViewById(R.id.deman_course_name_tv);

        activity_deman_video_left_ll.setOnClickListener(view1 -> setBack());
        activity_deman_video_right_ll.setOnClickListener(view12 ->  goShare());
    }

    /**
     * Shares the course through ShareActivity and waits for its result. notFx is true while the
     * course's IsFx value is 0, and onActivityResult sets it to 1 after a result of 100001. It
     * reads courseInfoModel, which the catalog reply fills.
     */
    private void goShare() {
        String pic = courseInfoModel.getCoursePic();
        String url = courseInfoModel.getCourseShareUrl();
        Bundle shareBundle = new Bundle();
        shareBundle.putString("link", url);
        shareBundle.putString("title", courseInfoModel.getCourseName());
        shareBundle.putString("content", "示例学堂，打造全民终身学习型社会！");
        shareBundle.putString("imgUrl", pic);
        shareBundle.putString("id", String.valueOf(courseId));
        shareBundle.putBoolean("notFx", courseInfoModel.getIsFx() == 0);
        shareBundle.putInt("type", 1);
        Intent intent = new Intent(aty, ShareActivity.class);
        intent.putExtras(shareBundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == 100001) {
                courseInfoModel.setIsFx(1);
            }
        }
    }

    /**
     * In landscape, back only returns to portrait. Otherwise playback pauses and the last partial
     * minute is checked, with progress rounded down to a whole minute so needSubmit's % 60 test
     * can pass. Example: mProgress 185 is checked as 180 (minute 3) and submitted as 185, which
     * also gives minute 3. The screen then closes once the reply or error for request 5 arrives.
     */
    private void setBack() {
        if (isFullScreen) {
            setFullorHalf();
        }else {
            //返回直接退出
            isClickBack = true;
            if (mLivePlayer!=null&&mLivePlayer.isPlaying()) {
                mLivePlayer.pause();
            }
            int tempTime = mProgress%60;
            if (needSubmit(mProgress-tempTime)) {
                submitProgress(mProgress);
            } else {
                setFinish();
            }
        }
    }

    /**
     * Cancels the fade-out and closes both popups before finishing so none stay attached to a
     * closing window; the result is set before finish so the caller receives it.
     */
    private void setFinish() {
        startHandler(false);
        setPopupWindowDismiss();
        setAtyResult();
        DemanVideoActivity.this.finish();
    }

    /**
     * @Title: initSCView
     * @Description: 收藏和分享
     * @return void
     */
    private void initSCView() {
        if (isIsFavorite) {
            demanCollectIv.setBackgroundResource(R.drawable.icon_collect2_blue);
            demanCollectTv.setTextColor(this.getResources().getColor(R.color.seekbar_back1));
        }
        deman_collect_ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (checkIsLogin()) {
                    // A course already favorited only gets a toast. A new favorite posts with
                    // request code 3, and the icon changes only when that reply reports success.
                    if (! isIsFavorite) {
                        CollectCourseRequest collectCourseRequest = new CollectCourseRequest();
                        collectCourseRequest.setUserId(mShareUtil.getUserId());
                        collectCourseRequest.setCode(mShareUtil.getCode());
                        collectCourseRequest.setFavoriteType(1);
                        collectCourseRequest.setFavoriteID(courseId);
                        setHttpParams(collectCourseRequest);
                        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.InsertPaFavorite, httpParams, 3);
                    }else {
                        ToastorByShort("该课程已添加收藏,无需重复添加");
                    }
                }else {
                    ToastorByShort("请先登录再添加收藏");
                }
            }
        });
        deman_share_ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This share goes straight to ShareActivity with a link built from COURSE_SHARE
                // and the course id, and does not wait for a result as goShare does.
                if (checkIsLogin()) {
                    Bundle bundle = new Bundle();
                    String url = HttpUrlConstant.COURSE_SHARE + courseId;
                    bundle.putString("link",url);
                    bundle.putString("title", "我在示例培训中心学习了这门课程，一块来学习吧。");
                    bundle.putString("content",url);
                    bundle.putString("id", String.valueOf(courseId));
                    bundle.putInt("type",1);
                    startNextActivity(bundle, ShareActivity.class);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("needFinish", true);
                    startNextActivity(bundle, LoginActivity.class);
                    ToastorByShort("请先登录再选择进行分享");
                }
            }
        });
    }

    /**
     * Every back press is consumed and routed through setBack, so the default back handling never
     * finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setBack();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Only a purchase made on this screen produces a result; otherwise no result is set here.
     */
    private void setAtyResult() {
        if (isNeedRefresh) {
            Intent intent = new Intent();
            intent.putExtra("isNeedRefresh", true);
            setResult(RESULT_OK, intent);
        }

    }
    /**
     * 音量控制,初始化定义
     */
    private AudioManager mAudioManager;
    /** 最大声音 */
    private int mMaxVolume;

    /**
     * While the user drags, the time label follows the thumb; onStartTrackingTouch stops the
     * auto-hide and mutes progress events.
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // 更新textview
            String timeString = String.format("%02d:%02d", progress / 60, progress % 60);
            timeTv.setText(timeString);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // 拖动时不自动隐藏菜单
            startHandler(false);
            mStartSeek = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            //seekbar拖动的位置
            int posTo = seekBar.getProgress();
            if (mLivePlayer != null) {
                mLivePlayer.seek(posTo);

                if (canPlay(posTo)) {
                    if (!mLivePlayer.isPlaying()) {
                        mLivePlayer.resume();
                    }
                }else{
                    mLivePlayer.pause();
                }

            }

            mTrackingTouchTS = System.currentTimeMillis();
            mStartSeek = false;
            startHandler(true);
        }
    };
    private View.OnClickListener imgBtnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId() ) {
                case R.id.mediacontroller_play_pause:
                    // The audition check runs first, so an unbought course past its limit stays
                    // paused even when the button is tapped.
                    if (canPlay(mProgress)) {
                        setPlayOrPause();
                    }
                    break;
                case R.id.quanping_or_chuangkou:
                    setFullorHalf();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The dialog's choose-course button closes the dialog before starting the purchase.
     */
    private View.OnClickListener chooseCourseListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            commonNewDialog.dismiss();
            buyCourse();
        }
    };

    /**
     * Ad objects are destroyed before super.onDestroy. Pending fade-outs are then removed so none
     * fire after teardown, the player is stopped and the video view released. The study-close
     * request pairs with the one sent in onCreate and only logs its outcome.
     */
    @Override
    protected void onDestroy() {
        // 销毁广告
        initAd();
        // 销毁激励视频
        destroyReward();
        super.onDestroy();
        mHandler.removeMessages(FADE_OUT);
        if (mLivePlayer!= null) {
            mLivePlayer.stopPlay(true);
        }
        if (videoView!= null) {
            videoView.onDestroy();
        }
        RequestManager.requestGet(String.format(HttpUrlConstant.CLOSE_COURSE_STUDY + "?userId=%d&courseId=%d",preferencesUtil.getData(ShareName.UserId, 0),courseId)).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ModelInterface>() {
                    @Override
                    public void accept(@NonNull ModelInterface modelInterface) throws Exception {
                        Logger.d(modelInterface.getCode()+modelInterface.getMsg());
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Logger.d(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    // 销毁广告
    private void initAd() {
        // Releases the current banner, if any, and clears the field so a later call does nothing.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    // 加载广告
    private void loadAd() {
        // Banner广告销毁
        initAd();

        bannerAd = new BannerAd(this, "YOUR_BANNER_AD_ID", bannerAdListener, 10000);
        //广告宽度
        float widthDp = getScreenWidthDp(getApplicationContext());
        //宽高比
        float ratio = 6.4f;
        //广告高度
        int heightDp = Math.round(widthDp / ratio);
        bannerAd.loadAd(widthDp, heightDp, frameLayout);
    }

    // 广告状态监听
    BannerAdListener bannerAdListener = new BannerAdListener() {

        // The banner container is shown only once an ad has loaded and hidden again when the ad is
        // closed.
        @Override
        public void onAdLoaded() {
            // 广告加载完成
            frameLayout.setVisibility(View.VISIBLE);
            Log.d("DemanVideoActivity", "onAdLoaded: 广告加载完成");
        }

        @Override
        public void onAdFailed(int errorCode) {
            // 广告加载失败，错误码：errorCode
            Log.d("DemanVideoActivity", "onAdFailed: 广告加载失败，错误码：" + errorCode);
        }

        @Override
        public void onAdShown() {
            // 广告展示
            Log.d("DemanVideoActivity", "onAdShown: 广告展示");
        }

        @Override
        public void onAdClosed() {
            // 广告关闭
            Log.d("DemanVideoActivity", "onAdClosed: 广告关闭");
            frameLayout.setVisibility(View.GONE);
        }

        @Override
        public void onAdClick() {
            // 广告点击
            Log.d("DemanVideoActivity", "onAdClick: 广告点击");
        }

    };

    /**
     * A density of zero or less is treated as 1 to avoid dividing by it. The added 0.5 stays
     * because the result is a float, so 1080 px at density 3 returns 360.5.
     */
    public float getScreenWidthDp(Context c) {
        float density = c.getResources().getDisplayMetrics().density;
        if (density <= 0) {
            density = 1;
        }
        float widthPx = c.getResources().getDisplayMetrics().widthPixels;
        return widthPx / density + 0.5f;
    }

    // 销毁激励视频
    private void destroyReward() {
        // Releases the rewarded ad, if any, so loadRewardAd can create a fresh one.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
    }

    // 加载激励视频广告
    private void loadRewardAd() {
        // 视频广告销毁
        destroyReward();
        // 创建广告
        rewardedVideoAd = new RewardedVideoAd(this, "YOUR_REWARD_AD_ID", rewardedVideoAdListener, 10000, 1);
        // 加载
        rewardedVideoAd.loadAd();

    }

    // 展示广告
    private void showAd() {
        // The ad is shown only once it has finished loading.
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.showAd(DemanVideoActivity.this);
        }
    }

    // 视频广告监听设置
    private boolean hasReward = false;
    /**
     * The ad gates study. It is shown as soon as it loads. A load failure starts video playback
     * anyway, and closing the ad starts playback only if the reward was granted; otherwise the
     * screen finishes with a toast. Audio mode is not started from these callbacks.
     */
    RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {

        @Override
        public void onRewardedVideoAdLoaded() {
            // 广告加载成功
            Log.d("reward", "onRewardedVideoAdLoaded: 加载成功");
            showAd();
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            // 广告加载失败，错误码：errorCode
            Log.d("reward", "onRewardedVideoAdFailedToLoad: 加载失败:" + errorCode);
            if (playState == 1) {
                playVideo();
            }
        }

        @Override
        public void onRewardedVideoAdClosed() {
            // 广告关闭
            Log.d("reward", "onRewardedVideoAdClosed: 广告关闭");
            if (hasReward) {
                if (playState == 1) {
                    playVideo();
                }
            }else {
                ToastorByShort("广告未观看完成,无法进行学习");
                finish();
            }
        }

        @Override
        public void onRewardedVideoAdShown() {
            // 广告展示
            Log.d("reward", "onRewardedVideoAdShown: 广告展示");
        }

        @Override
        public void onRewardedVideoClick() {
            // 广告点击
            Log.d("reward", "onRewardedVideoClick: 广告点击");
            ToastorByShort("广告点击");
        }

        @Override
        public void onRewarded() {
            // 获得奖励
            Log.d("reward", "onRewarded: 获得奖励");
            hasReward = true;
        }

    };
}
