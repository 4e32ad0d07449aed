/*
 * Plays a live stream in a video view, joins the stream's chat group and shows its messages, its
 * member count, the trainer's details and a flower-gift counter. initData creates the player and
 * reads the intent, which starts playback, and then logs in to the Hyphenate chat client. A
 * successful login posts LOGININ to mHandler, which joins the group on a worker thread, registers
 * msgListener and starts the timer that polls the group's member count. The worker threads, the
 * chat listener and the timer never touch views directly; they post to mHandler, which updates the
 * list, the count and the overlays on the main thread. onPause stops the timer and the player and
 * logs out, and onResume rebuilds them when hasPaused is set, while every HTTP reply comes back
 * through requestJsonOnSucceed, keyed by an integer tag.
 */
package org.braviren.xuepu.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.kymjs.kjframe.widget.RoundImageView;
import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.adapter.LiveMessageAdapter;
import org.braviren.xuepu.model.LiveVideoEntity;
import org.braviren.xuepu.request.LiveVideoRequestEntity;
import org.braviren.xuepu.request.PayAttentionTeaRequest;
import org.braviren.xuepu.response.BaseResponse;
import org.braviren.xuepu.response.GetSurplusFlowerResponse;
import org.braviren.xuepu.response.GetTrainerInfoResponse;
import org.braviren.xuepu.response.NoticeJoinResponse;
import org.braviren.xuepu.response.SendFlowerResponse;
import org.braviren.xuepu.utils.ImageLoaderUtil;
import org.braviren.xuepu.view.MarqueeText;

/**
 * Registers itself as the player's listener; onPlayEvent drives the loading bar and the no-video
 * image.
 */
public class LiveVideoActivity extends TBaseActivity implements ITXLivePlayListener {

	/**
	 * @Fields LOGININ 登陆环信服务器
	 * @Fields GETMESSAGE 获取环信消息
	 * @Fields GETGROUPCOUNT 获取群组人数
	 * @Fields TOSTARTTIMER 开始获取群人数的定时器
	 * @Fields GETPEOPLECOUNT 更新群人数显示
	 */
	private static final int LOGININ = 10001;
	private static final int GETMESSAGE = 10002;
	private static final int GETGROUPCOUNT = 10003;
	private static final int TOSTARTTIMER = 10004;
	private static final int GETPEOPLECOUNT = 10005;
	private static final String TAG = "LiveVideoActivity";
	// 显示内容
	@Bind(R.id.live_video_surface_view)
	TXCloudVideoView videoView; // 播放控件
	@Bind(R.id.activity_live_progress_ll)
	LinearLayout progressLl; // 进度加载条
	@Bind(R.id.activity_live_teacher_rl)
	RelativeLayout teacherRl; // 老师的相关信息
	@Bind(R.id.activity_live_quanping_img)
	ImageView quanpingImg; // 全屏和半屏转换
	@Bind(R.id.live_video_biaoti)
	MarqueeText livedeoTitle; // 标题
	@Bind(R.id.activity_live_videoview_rl)
	RelativeLayout videoViewRl; // 包裹视频滑动控件
	@Bind(R.id.activity_live_message_rl)
	RelativeLayout messageRl; // 信息列表布局
	@Bind(R.id.activity_live_back_ll)
	LinearLayout backLl; // 返回
	@Bind(R.id.activity_live_message_lv)
	ListView messageLv; // 信息列表
	@Bind(R.id.activity_live_content_et)
	EditText contentEt; // 发送信息框
	@Bind(R.id.activity_live_send_tv)
	TextView sendTv; // 发送
	@Bind(R.id.activity_live_count_tv)
	TextView countTv; // 在线 多少人
	@Bind(R.id.activity_live_flowerCount)
	TextView FlowerCount; // 显示花朵的数量
	@Bind(R.id.activity_live_flower)
	ImageView ImgFlower; // 显示花朵图标
	@Bind(R.id.activity_live_send_rl)
	RelativeLayout activityLiveSendRl; // 发送区域
	@Bind(R.id.hua_yuan)
	LinearLayout BgHuaYuan;
	@Bind(R.id.activity_live_trainer_tv)
	TextView teacherName; // 教练名字
	@Bind(R.id.activity_live_teacher_img)
	RoundImageView teacherImg; // 教练头像
	@Bind(R.id.activity_live_no_live_img)
	ImageView noLiveImg; // 没有直播视频
	@Bind(R.id.activity_live_hua_rl)
	RelativeLayout flowerRl;// 鲜花区域
	@Bind(R.id.activity_live_message_lv_rl)
	RelativeLayout msgRl;

	private List<EMMessage> messageList;// 消息列表
	private LiveMessageAdapter liveMessageAdapter; // 消息适配器
	private String userName = "";
	private String password = "";
	/**
	 * Overwritten from the intent in getIntentInfo, which initData runs before the chat login, so
	 * chat calls use the live room's group.
	 */
	private String groupId = "254225704609120684";
	private Timer timer; // 获取群在线人数定时
	private boolean isFullScreen = false;
	private String titleStr; // 标题
	private TextView trainer; // 弹出框里教练
	private TextView TrIntro; // 弹出框里教练详细介绍
	private Dialog myDialog; // 弹出的对话框
	private int countTime = 0; // 距上次获取群人数累计的秒数
	private int timerCount; // 定时器执行次数
	private int time; // 获取群人数的间隔秒数，开始5秒一次，之后30秒一次
	private int flowercount; // 剩余花朵数量
	private RoundImageView dialogTeacherImg; // 弹出框里教练头像
	private TextView attentionTv; // 关注图标
	private boolean isAttention; // 是否关注当前教练
	/**
	 * Tag 1 marks the surplus-flower reply. The other requests pass literal tags 2 to 5, and
	 * requestJsonOnSucceed switches on the same values.
	 */
	private final int MOBILE_QUERY = 1; // 获取剩余鲜花的请求标记
	int teacherId = 1; // 前一个界面传过来的讲师id
	int liveId; // 直播id
	private String path = "";// 视频播放地址
	private boolean isPlaying = false; // 标记是否已经开始播放
	private boolean hasPaused = false; // 暂停时已停止播放并退出环信
	private String teacherImgUrl = "";// 教练头像
	private String teacherInfo;// 教练介绍
	/**
	 * Created once in initData and reused across pause and resume; onDestroy stops it.
	 */
	private TXLivePlayer mLivePlayer = null;

	@Override
	public void setRootView() {
		super.setRootView();
		// Turns the screen on and keeps it on while this window is shown, so the display does not
		// sleep during a long stream.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_live);
		ButterKnife.bind(this);
		Log.i("LiveVideoActivity", "setRootView");
		initView();
		// Hides the overlay controls 3 seconds after the layout appears. resetTime reuses the same
		// what value to push this back after each tap on the video.
		Message msg = mHandler.obtainMessage(1);
		mHandler.sendMessageDelayed(msg, 3000);
	}

	/**
	 * 布局方向控制
	 */
	private void initView() {
		// Starts with portrait half-screen sizing. It needs the bound views, so it must follow
		// ButterKnife.bind.
		setHalf();
		messageList = new ArrayList<EMMessage>();
		// messageList is handed to the adapter and afterwards only appended to, never replaced,
		// and each append is followed by notifyDataSetChanged.
		liveMessageAdapter = new LiveMessageAdapter(aty, messageList);
		messageLv.setAdapter(liveMessageAdapter);
	}

	@Override
	public void initData() {
		super.initData();
		// The player must exist before getIntentInfo, because that call ends in setVideoPath,
		// which starts playback on mLivePlayer.
		if (mLivePlayer == null) {
			mLivePlayer = new TXLivePlayer(aty);
		}
		mLivePlayer.setPlayerView(videoView);
		// 设置播放状态监听事件
		mLivePlayer.setPlayListener(this);

		getIntentInfo();
		// Credentials are read before the login call, which does nothing when either of them is
		// empty.
		userName = mShareUtil.getUserEasemobName();
		password = mShareUtil.getUserEasemobPwd();
		liginInHuanxin();// 登陆环信账号
		getSurplusFlowerRequest(); // 获取剩余鲜花
		Log.i("LiveVideoActivity", "TeacherId:" + teacherId);
		noticeJoinRequest();
	}

	private void getIntentInfo() {
		// Every live-room value comes from the serialized LiveVideoEntity extra; the path is
		// stored last so that setVideoPath sees it.
		LiveVideoEntity info = (LiveVideoEntity) getIntent().getSerializableExtra("LiveVideoEntity");
		this.teacherId = info.getTeacherID();
		this.liveId = info.getLiveID();
		this.groupId = info.getMobGroupID();
		this.titleStr = info.getLiveName();
		this.path = info.getPath();
		setVideoPath();
	}

	private void setVideoPath() {
		if (checkPlayUrl(this.path)) {
			// mPlayType was just chosen by checkPlayUrl from the address prefix.
			mLivePlayer.startPlay(this.path, mPlayType);
		}
	}

	/**
	 * Defaults to RTMP; checkPlayUrl overwrites it for each accepted address before startPlay
	 * reads it.
	 */
	private int mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;

	private boolean checkPlayUrl(final String playUrl) {
		if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("rtmp://"))) {
			setProgressAndNoVideo();
			ToastorByShort("播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!");
			return false;
		}
		if (playUrl.startsWith("rtmp://")) {
			mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
		} else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv")) {
			mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
		} else {
			setProgressAndNoVideo();
			ToastorByShort("播放地址不合法，直播目前仅支持rtmp,flv播放方式!");
			return false;
		}
		return true;
	}

	@Override
	public void initWidget() {
		super.initWidget();
		// Shows titleStr, which stays null unless getIntentInfo has already run.
		livedeoTitle.setText(titleStr);// 设置标题
		setListListener();
		// The loading bar starts hidden. onPlayEvent shows it on PLAY_EVT_PLAY_LOADING and hides
		// it on begin or disconnect.
		progressLl.setVisibility(View.GONE);
	}

	private void setListListener() {
		messageLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping a message only dismisses the keyboard.
				hideKeyboard();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Requested on every resume, including the first. The reply fills the trainer row and, if
		// it is open, the dialog.
		getTrainerInfoRequest();// 获取讲师信息
		// Below M the player is only paused and resumed. From M on, onPause stops it and drops the
		// listener, so here the view and listener are attached again and play restarts. The first
		// path runs only after a PLAY_EVT_PLAY_BEGIN has set isPlaying, the second after any pause.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			if (mLivePlayer != null && isPlaying) {
				mLivePlayer.resume();
			}
		} else if (hasPaused) {
			// startPlayRtmp validates the path and rebinds the view and listener; setVideoPath
			// then validates again and calls startPlay.
			startPlayRtmp();
			setVideoPath();
		}
		if (videoView != null) {
			videoView.onResume();
		}
		// The logout happened in onPause, so the chat session, the group join and the member-count
		// timer are all rebuilt through a fresh login.
		if (hasPaused) {
			hasPaused = false;
			liginInHuanxin();// 重新登陆环信账号
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The timer is dropped rather than paused; startTimer builds a new one after the next
		// successful login.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			if (mLivePlayer != null && mLivePlayer.isPlaying()) {
				mLivePlayer.pause();
			}
		} else {
			stopPlayRtmp();
		}
		if (videoView != null) {
			videoView.onPause();
		}
		// Every pause leaves the chat group on a worker thread and logs out. The logout runs on
		// the same worker thread after the leave.
		outLogin();// 关闭环信登陆
		hasPaused = true;
	}

	private boolean startPlayRtmp() {
		if (!checkPlayUrl(this.path)) {
			return false;
		}
		mLivePlayer.setPlayerView(videoView);
		mLivePlayer.setPlayListener(this);
		return true;
	}

	private void stopPlayRtmp() {
		if (mLivePlayer != null) {
			// The listener is removed before stopping, so no play events reach this activity while
			// the player is stopped; startPlayRtmp sets it again.
			mLivePlayer.setPlayListener(null);
			mLivePlayer.stopPlay(true);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mLivePlayer != null) {
			mLivePlayer.stopPlay(true);
		}
		if (videoView != null) {
			videoView.onDestroy();
		}
		// Matches the addMessageListener call made when LOGININ is handled.
		EMClient.getInstance().chatManager().removeMessageListener(msgListener);
	}

	/**
	 * outLogin calls run() directly inside its own worker thread. A failed leave is only logged,
	 * and the logout that follows still runs.
	 */
	Runnable outRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				// 需异步执行
				EMClient.getInstance().groupManager().leaveGroup(groupId);
				Log.i(TAG, "outSuccess");
			} catch (HyphenateException e) {
				e.printStackTrace();
				Log.i(TAG, e.getMessage());
			}
		}
	};

	private void outLogin() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				outRunnable.run();
				// Runs on the same thread after the leave, so the group call still has a logged-in
				// session. Both callbacks only log.
				EMClient.getInstance().logout(true, new EMCallBack() { // app退出
					@Override
					public void onSuccess() {
						Log.i(TAG, "onSuccess");
					}

					@Override
					public void onError(int arg0, String arg1) {
						Log.i(TAG, arg1);
					}

					@Override
					public void onProgress(int arg0, String arg1) {
					}
				});
			}
		}).start();
	}

	private void getSurplusFlowerRequest() {
		LiveVideoRequestEntity requestEntity = new LiveVideoRequestEntity();
		requestEntity.setUserId(mShareUtil.getUserId());
		requestEntity.setCode(mShareUtil.getCode());
		setHttpParams(requestEntity);
		// The reply arrives in requestJsonOnSucceed under MOBILE_QUERY.
		webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GetSurplusFlower, httpParams, MOBILE_QUERY);
	}

	/**
	 * @Description 送花请求
	 */
	private void sendFlowerRequest() {
		LiveVideoRequestEntity requestEntity = new LiveVideoRequestEntity();
		requestEntity.setUserId(mShareUtil.getUserId());
		requestEntity.setCode(mShareUtil.getCode());
		requestEntity.setTeacherId(teacherId);
		requestEntity.setType(1); // 直播送花传 TYPE：1
		setHttpParams(requestEntity);
		// Tag 2; the reply carries the new remaining count.
		webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.SendFlowers, httpParams, 2);
	}

	/**
	 * @Description 加入直播间时调用接口
	 */
	private void noticeJoinRequest() {
		LiveVideoRequestEntity requestEntity = new LiveVideoRequestEntity();
		requestEntity.setUserId(mShareUtil.getUserId());
		requestEntity.setCode(mShareUtil.getCode());
		requestEntity.setLiveId(liveId);
		setHttpParams(requestEntity);
		// Tag 3; the reply is parsed but changes nothing on screen.
		webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.noticeJoin, httpParams, 3);
	}

	/**
	 * @Description 获取讲师信息
	 */
	private void getTrainerInfoRequest() {
		LiveVideoRequestEntity requestEntity = new LiveVideoRequestEntity();
		requestEntity.setUserId(mShareUtil.getUserId());
		requestEntity.setCode(mShareUtil.getCode());
		requestEntity.setTeacherId(teacherId);
		setHttpParams(requestEntity);
		Log.i(TAG, httpParams.getJsonParams());
		webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GetTrainerInfo, httpParams, 4);
	}

	@Override
	public void requestJsonOnSucceed(String result, int tag) {
		super.requestJsonOnSucceed(result, tag);
		switch (tag) {
		case MOBILE_QUERY: // 获得剩余鲜花
			GetSurplusFlowerResponse surplusFlowerResponse = getTByJsonString(result, GetSurplusFlowerResponse.class);
			if (surplusFlowerResponse.isMsg()) {
				// Only the first gift entry is read. A remainCount of 0 greys out the flower,
				// hides the number and clears its background; any other value is shown as the
				// number.
				int remainCount = surplusFlowerResponse.getInfo().getGiftList().get(0).getRemainCount();
				if (remainCount == 0) {
					ImgFlower.setImageResource(R.drawable.btn_hua_dis);
					FlowerCount.setVisibility(View.INVISIBLE);
					BgHuaYuan.setBackground(null);
				} else {
					FlowerCount.setText(String.valueOf(remainCount));
				}
				// Exactly 10 also shows the free-flower toast, so a count of 10 shows both the
				// number and the toast.
				if (remainCount == 10) {
					ToastorByShort(getString(R.string.send_free_flower));
				}
			}
			break;
		case 2: // 送花
			SendFlowerResponse response = getTByJsonString(result, SendFlowerResponse.class);
			if (response.isMsg()) {
				flowercount = response.getInfo().getRemainCount();
				// A remaining count above 0 updates the number, and exactly 0 disables the flower;
				// a negative count leaves the screen unchanged.
				if (flowercount > 0) {
					FlowerCount.setText(String.valueOf(flowercount));
					ToastorByShort("送花成功~");
				} else if (flowercount == 0) {
					ImgFlower.setImageResource(R.drawable.btn_hua_dis);
					FlowerCount.setVisibility(View.INVISIBLE);
					BgHuaYuan.setBackground(null);
					ToastorByShort(getString(R.string.no_flower));
				}
			}
			break;
		case 3: // 加入直播间
			NoticeJoinResponse response2 = getTByJsonString(result, NoticeJoinResponse.class);
			response2.isMsg();
			break;
		case 4: // 讲师信息
			Log.i(TAG, result);
			GetTrainerInfoResponse getTrainerInfoResponse = getTByJsonString(result, GetTrainerInfoResponse.class);
			// Needs a successful reply with at least one entry; only entry 0 is used.
			if (getTrainerInfoResponse.isMsg() && (getTrainerInfoResponse.getInfo().size() != 0)) {
				teacherImgUrl = getTrainerInfoResponse.getInfo().get(0).getHeadImg();
				teacherName.setText(getTrainerInfoResponse.getInfo().get(0).getTeacherName());
				// 显示图片
				ImageLoader.getInstance().displayImage(teacherImgUrl, teacherImg, ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.img_teacher));
				teacherInfo = getTrainerInfoResponse.getInfo().get(0).getDescription();
				// A value of 1 means the user follows this trainer; any other value means not
				// following.
				isAttention = getTrainerInfoResponse.getInfo().get(0).getIsAttention() == 1 ? true : false;
				// An open dialog is refreshed at once; a closed one is filled by showDialog the
				// next time it is shown.
				if (myDialog != null && myDialog.isShowing()) {
					setTeacherInfo();
				}
			}
			break;
		case 5:
			BaseResponse baseResponse = getTByJsonString(result, BaseResponse.class);
			// A message of "1" marks success. The flag is flipped locally rather than read from
			// the reply, which stays consistent because the request's type was chosen from the
			// same flag.
			if (baseResponse.getMessage().equals("1")) {
				isAttention = !isAttention;
				if (isAttention) {
					ToastorByShort("关注成功");
					setAttentionTvShow("已关注");
				} else {
					ToastorByShort("取消关注成功");
					setAttentionTvShow("关注");
				}
			}
			break;
		}
	}

	/**
	 * @Description 登录成功、获取群组，加入群组
	 */
	Runnable mRunable = new Runnable() {
		@Override
		public void run() {
			try {
				// Both group calls block, and that is why this runs on a worker thread. getGroup
				// may return null; hasJoin treats null as not joined, which leads to joinGroup.
				List<EMGroup> mGroups = EMClient.getInstance().groupManager().getJoinedGroupsFromServer();// 需异步执行
				Log.i(TAG, mGroups + "");
				EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
				// Either branch ends by starting the member-count timer. An exception in any step
				// skips it, so no count is shown.
				if (hasJoin(group)) { // 已在群组中 不再加入
					sendToStartTimer();
				} else {
					EMClient.getInstance().groupManager().joinGroup(groupId);// 以同步的方式加入群组 需在子线程中执行方法
					Log.i(TAG, "success");
					sendToStartTimer();
				}

			} catch (Exception e) {
				e.printStackTrace();
				Log.i(TAG, "error:" + e.getMessage());
			}
		}
	};

	private void joinGroup() {
		new Thread(mRunable).start();
	}

	/**
	 * @Description 获取在线人数
	 */
	Runnable getGroupForServerRunnable = new Runnable() {

		@Override
		public void run() {
			try {
				// Fetched on a worker thread and handed to mHandler as GETPEOPLECOUNT, because
				// countTv is set on the main thread. A failed fetch is only printed, and the count
				// keeps its last value.
				EMGroup group = EMClient.getInstance().groupManager().getGroupFromServer(groupId);
				Message msg = new Message();
				msg.what = GETPEOPLECOUNT;
				msg.obj = group;
				mHandler.sendMessage(msg);
			} catch (HyphenateException e) {
				e.printStackTrace();
			}
		}
	};

	private void getGroupCount() {
		new Thread(getGroupForServerRunnable).start();
	}

	@OnClick({ R.id.activity_live_back_ll, R.id.activity_live_hua_rl, R.id.activity_live_message_lv_rl, R.id.activity_live_quanping_img, R.id.activity_live_send_tv, R.id.activity_live_videoview_rl,
			R.id.activity_live_teacher_rl })
	public void btnClick(View v) {
		// Only the seven ids wired by the binder arrive here, and each has its own case.
		switch (v.getId()) {
		case R.id.activity_live_back_ll:
			setBack();
			break;
		case R.id.activity_live_hua_rl:
			sendFlowerRequest();
			break;
		case R.id.activity_live_videoview_rl:
			setVideoViewClick();
			hideKeyboard();
			break;
		case R.id.activity_live_send_tv:
			sendMessage();
			hideKeyboard();
			// The field is cleared even when sendMessage rejected empty input.
			contentEt.setText("");
			break;
		case R.id.activity_live_quanping_img:
			setQuanping();
			break;
		case R.id.activity_live_message_lv_rl: // 隐藏键盘
			hideKeyboard();
			break;
		case R.id.activity_live_teacher_rl: // 教练信息
			showDialog();
			break;
		}
	}

	// 隐藏软键盘
	private boolean hideKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Acts only when contentEt holds the input method. Requesting focus first gives
		// getCurrentFocus a view to take the window token from, and restartInput then resets the
		// field's input connection.
		if (inputMethodManager.isActive(contentEt)) {
			contentEt.requestFocus();
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			inputMethodManager.restartInput(contentEt);
			return true;
		}
		return false;
	}

	private void setVideoViewClick() {
		// In full screen only the title and the back button toggle; in half screen the trainer row
		// and the full-screen button toggle with them. If any view in the group is visible, all
		// are hidden, and they are shown again only when all are hidden.
		if (isFullScreen) {
			if (livedeoTitle.getVisibility() == View.INVISIBLE && backLl.getVisibility() == View.INVISIBLE) {
				livedeoTitle.setVisibility(View.VISIBLE);
				backLl.setVisibility(View.VISIBLE);
			} else {
				livedeoTitle.setVisibility(View.INVISIBLE);
				backLl.setVisibility(View.INVISIBLE);
			}
		} else {
			if (teacherRl.getVisibility() == View.INVISIBLE && quanpingImg.getVisibility() == View.INVISIBLE && livedeoTitle.getVisibility() == View.INVISIBLE && backLl.getVisibility() == View.INVISIBLE) {
				teacherRl.setVisibility(View.VISIBLE);
				quanpingImg.setVisibility(View.VISIBLE);
				livedeoTitle.setVisibility(View.VISIBLE);
				backLl.setVisibility(View.VISIBLE);
			} else {
				teacherRl.setVisibility(View.INVISIBLE);
				quanpingImg.setVisibility(View.INVISIBLE);
				livedeoTitle.setVisibility(View.INVISIBLE);
				backLl.setVisibility(View.INVISIBLE);
			}
		}
		// Restarts the 3-second auto-hide, so controls just shown stay up for another 3 seconds.
		resetTime();
	}

	private void setBack() {
		if (isFullScreen) {
			setBanping();// 由全屏变成半屏
		} else {
			finish();// 直接关闭界面
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 点击返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setBack();
			// Back is always consumed: from full screen it returns to half screen, and otherwise
			// the activity finishes.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 切换为横屏全屏，隐藏各控件
	private void setQuanping() {
		isFullScreen = true;
		// When the orientation change reaches onConfigurationChanged, setFull does the resizing.
		// Here only the flag is set and the overlays are hidden.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		teacherRl.setVisibility(View.INVISIBLE);
		quanpingImg.setVisibility(View.INVISIBLE);
		livedeoTitle.setVisibility(View.INVISIBLE);
		backLl.setVisibility(View.INVISIBLE);
	}

	private void setBanping() {
		isFullScreen = false;
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		teacherRl.setVisibility(View.VISIBLE);
		quanpingImg.setVisibility(View.VISIBLE);
		livedeoTitle.setVisibility(View.VISIBLE);
		backLl.setVisibility(View.VISIBLE);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setFullTransaction();// 视图转换
	}

	/**
	 * 全屏转换
	 */
	private void setFullTransaction() {
		// Reads the orientation from the resources; any orientation other than landscape or
		// portrait leaves the layout unchanged.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setFull();
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			setHalf();
		}
	}

	/** 全屏 */
	private void setFull() {
		isFullScreen = true;
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The chat pane leaves the layout. The video view gets the display's full pixel size, and
		// its wrapper matches its parent.
		messageRl.setVisibility(View.GONE);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		RelativeLayout.LayoutParams paramsRl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.width = width;
		params.height = height;
		videoView.setLayoutParams(params);
		videoViewRl.setLayoutParams(paramsRl);
	}

	/** 半屏 */
	private void setHalf() {
		isFullScreen = false;
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		messageRl.setVisibility(View.VISIBLE);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.width = width;
		// The video and its wrapper take the full width and a third of the height less 16 pixels;
		// on a 1080x1920 display that is 1080 by 624.
		params.height = height / 3 - 16;
		videoView.setLayoutParams(params);
		RelativeLayout.LayoutParams paramsRl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		paramsRl.width = width;
		paramsRl.height = height / 3 - 16;
		videoViewRl.setLayoutParams(paramsRl);
	}

	/**
	 * @Description 环信登录
	 */
	private void liginInHuanxin() {
		// With either credential empty no login is attempted, so no group join, message listener
		// or member count follows.
		if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
			EMClient.getInstance().login(userName, password, new EMCallBack() {

				@Override
				public void onSuccess() {
					// 登陆成功
					EMClient.getInstance().groupManager().loadAllGroups();
					EMClient.getInstance().chatManager().loadAllConversations();
					Log.d("LiveVideoActivity", "登录聊天服务器成功！");
					// The next steps are posted to mHandler as LOGININ so they run on the main
					// thread.
					mHandler.sendEmptyMessage(LOGININ);
				}

				@Override
				public void onProgress(int progress, String status) {

				}

				@Override
				public void onError(int code, String message) {
					// 登陆失败

					Log.d("LiveVideoActivity", message);
				}
			});
		}

	}

	/**
	 * @Description 设置适配器更新
	 */
	private void setAdapterUpdate() {
		liveMessageAdapter.notifyDataSetChanged();
		// Scrolls to the last item. Every caller appends first, so the count is at least 1.
		messageLv.smoothScrollToPosition(messageLv.getCount() - 1);
	}

	/**
	 * @Description 开始获取群人数
	 */
	private void sendToStartTimer() {
		// Called from mRunable's worker thread; the timer is started on the main thread through
		// mHandler.
		mHandler.sendEmptyMessage(TOSTARTTIMER);
	}

	/**
	 * First tick at 0 ms, then every 5000 ms. countTime is reset here as well.
	 */
	private void startTimer() {
		// Reset on each start so polling begins again at 5 seconds. When a timer already exists,
		// these reset but no second task is scheduled.
		timerCount = 0;
		time = 5;
		if (timer == null) {
			countTime = 0;
			timer = new Timer();
			myTask = new TimerTask() {

				@Override
				public void run() {
					toGetGroupCount();
				}
			};
			// Ticks at 0, 5 and 10 seconds each fetch. After the third, time becomes 30, so the
			// next fetches fall at 40, 70 and 100 seconds and so on.
			timer.schedule(myTask, 0, 5000);
		}
	}

	TimerTask myTask; // startTimer makes a new one each time, as a cancelled task can't run again

	private void toGetGroupCount() {
		// Capped at 4, so after the switch the count stops growing and never equals 3 again.
		if (timerCount < 4) {
			timerCount = timerCount + 1;
		}
		countTime = countTime + 5; // 每次定时器执行累计5秒
		// Runs on the timer thread. While time is 5, every tick fetches; after the switch
		// countTime climbs 5, 10 ... 30 and fetches on the sixth tick.
		if (countTime == time) { // 拿一次群人数显示
			countTime = 0;
			sendGetGroupCount();
		}
		if (timerCount == 3) { // 第三次执行 改成半分钟一次
			time = 30;
		}
	}

	private void sendGetGroupCount() {
		Log.i("LiveVideoActivity", countTime + "----" + timerCount + "----" + time);
		// Posted to mHandler, which starts a worker thread for the server fetch; the timer thread
		// makes no network call itself.
		mHandler.sendEmptyMessage(GETGROUPCOUNT);
	}

	private void setCountShow(EMGroup group) {
		int count = 0;
		if (group != null) {
			count = group.getMemberCount();
			Log.i(TAG, "group.count:" + count);
		}
		Log.i(TAG, "count:" + count);
		// A null group shows a count of 0.
		countTv.setText((count + "人"));
	}

	private boolean hasJoin(EMGroup group) {
		if (group != null) {
			if (group.getMembers().size() != 0) {
				for (int i = 0; i < group.getMembers().size(); i++) {
					// Compares each member name with the chat user name; a null group or an empty
					// member list counts as not joined.
					if (group.getMembers().get(i).equals(userName)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Created with the activity on the main thread, so handleMessage runs there; every background
	 * result reaches the views through this handler.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Posted by setRootView and by resetTime.
			case 1: // 延时隐藏视频上的控件
				teacherRl.setVisibility(View.INVISIBLE);
				quanpingImg.setVisibility(View.INVISIBLE);
				livedeoTitle.setVisibility(View.INVISIBLE);
				backLl.setVisibility(View.INVISIBLE);
				break;
			case LOGININ: // 登陆成功开始监听消息
				joinGroup();// 登陆成功 加入群组;
				EMClient.getInstance().chatManager().addMessageListener(msgListener);
				break;
			case GETMESSAGE:
				// msg.obj is always the list from msgListener. Only group messages of this live
				// room are appended.
				List<EMMessage> messages = (List<EMMessage>) msg.obj;
				boolean added = false;
				for (EMMessage message : messages) {
					// Single chats and other groups' messages are skipped, and the adapter
					// refreshes only if something was added.
					if (message.getChatType() == EMMessage.ChatType.GroupChat && groupId.equals(message.getTo())) {
						messageList.add(message);
						added = true;
					}
				}
				if (added) {
					setAdapterUpdate();
				}
				break;
			case GETGROUPCOUNT:
				getGroupCount();
				break;
			case TOSTARTTIMER:
				startTimer();
				break;
			case GETPEOPLECOUNT:
				EMGroup group = (EMGroup) msg.obj;
				setCountShow(group);
				break;
			}
		}
	};

	public void resetTime() {
		// Pending what-1 messages are removed first, so only the last tap's 3-second delay hides
		// the controls.
		mHandler.removeMessages(1);
		Message msg = mHandler.obtainMessage(1);
		mHandler.sendMessageDelayed(msg, 3000);
	}

	/**
	 * @Description 监听环信消息
	 */
	EMMessageListener msgListener = new EMMessageListener() {

		@Override
		public void onMessageReceived(List<EMMessage> messages) {
			Log.i(TAG, "收到消息");
			Log.i(TAG, "" + messages);
			// The list is handed to mHandler as GETMESSAGE so that messageList and the adapter
			// change on the main thread.
			Message msg = new Message();
			msg.what = GETMESSAGE;
			msg.obj = messages;
			mHandler.sendMessage(msg);
		}

		@Override
		public void onCmdMessageReceived(List<EMMessage> messages) {
			Log.i(TAG, "收到透传消息");
		}

		@Override
		public void onMessageRead(List<EMMessage> messages) {
			Log.i(TAG, "收到已读回执");
		}

		@Override
		public void onMessageDelivered(List<EMMessage> message) {
			Log.i(TAG, "收到已送达回执");
		}

		@Override
		public void onMessageChanged(EMMessage message, Object change) {
			Log.i(TAG, "消息状态变动");
		}

		@Override
		public void onMessageRecalled(List<EMMessage> messages) {
		}
	};

	/**
	 * 发送一条群聊文本消息，附带用户昵称 nikeName 和用户头像URL headerImg
	 */
	private void sendMessage() {
		String content = contentEt.getText().toString().trim(); // 获取用户输入内容
		if (checkContent(content)) {
			// Addressed to groupId as a group chat, which matches the filter in the GETMESSAGE
			// case.
			EMMessage contentMsg = EMMessage.createTxtSendMessage(content, groupId); // 创建一条文本信息
			contentMsg.setChatType(EMMessage.ChatType.GroupChat); // 设置为群聊天
			// The sender's nickname and avatar travel as message attributes; an empty stored
			// avatar is replaced by a fixed default image address.
			contentMsg.setAttribute("nikeName", mShareUtil.getUserNickName("匿名用户")); // 设置用户昵称
			contentMsg.setAttribute("headerImg", mShareUtil.getUserImg().equals("") ? "http://image.xinmin.cn/2016/09/01/f44d305ea4ad1931d78207.png" : mShareUtil.getUserImg()); // 设置用户头像URL
			// 发送消息
			EMClient.getInstance().chatManager().sendMessage(contentMsg);
			// 将消息加入到消息列表 更新适配器
			messageList.add(contentMsg);
			setAdapterUpdate();
		}
	}

	/**
	 * 对即将要发送的消息进行检查
	 * 
	 * @param content
	 *            消息内容
	 * 
	 * @return true为检查通过 false表示内容为空
	 */
	private boolean checkContent(String content) {
		// 非空判断
		if (content.equals("")) {
			ToastorByShort("消息内容不能为空");
			return false;
		}
		return true;
	}

	/** 显示教练信息 */

	private void getDialog() {
		// Built once by showDialog and kept in myDialog. The views found here are stored in fields
		// that setTeacherInfo and the attention reply fill later.
		myDialog = new Dialog(aty, R.style.SinaDialog);
		myDialog.setContentView(R.layout.activity_livevideo_dialog);
		trainer = myDialog.findViewById(R.id.activity_livevideo_dialog_TR); // 教练
		TrIntro = myDialog.findViewById(R.id.activity_livevideo_dialog_TrIntro); // 教练详细介绍
		ImageView closeImg = myDialog.findViewById(R.id.activity_livevideo_dialog_close_img); // 关闭图标
		dialogTeacherImg = myDialog.findViewById(R.id.activity_livevideo_dialog_teacher_img);
		closeImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.cancel();
			}
		});
		TextView homepageTv = myDialog.findViewById(R.id.activity_livevideo_dialog_homepage_tv);// 主页
		attentionTv = myDialog.findViewById(R.id.activity_livevideo_dialog_attention_tv);// 关注
		setDialogClickListhener(homepageTv);

	}

	/**
	 * @Description 设置教练信息
	 */
	private void setTeacherInfo() {
		if (null != trainer) {
			// Copies the name from the trainer row on screen, so it shows whatever the last tag 4
			// reply set.
			trainer.setText(teacherName.getText().toString());
		}
		if (null != TrIntro) {
			TrIntro.setText(teacherInfo);
		}
		if (null != teacherImg) {
			ImageLoader.getInstance().displayImage(teacherImgUrl, dialogTeacherImg, ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.img_teacher));
		}
		if (isAttention) { // 已关注
			setAttentionTvShow("已关注");
		} else {
			setAttentionTvShow("关注");
		}
	}

	private void setAttentionTvShow(String str) {
		attentionTv.setText(str);
	}

	private void setDialogClickListhener(TextView homepageTv) {
		homepageTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myDialog.dismiss();
				Bundle bundle = new Bundle();
				Intent intent = new Intent(aty, H5Activity.class);
				// Opens the trainer's web page, with teacherId and the user id in the address.
				bundle.putString("webUrl", HttpUrlConstant.WebHead + "teacher/teacherdetail/" + teacherId + "?uid=" + mShareUtil.getUserId());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		attentionTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PayAttentionTeaRequest request = new PayAttentionTeaRequest();
				request.setUserId(mShareUtil.getUserId());
				request.setCode(mShareUtil.getCode());
				// Type 0 unfollows when already following, and 1 follows; the tag 5 reply flips
				// isAttention to match.
				request.setType(isAttention ? 0 : 1);
				request.setTeacherId(teacherId);
				setHttpParams(request);
				webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.InsertPaAttentionTeacher, httpParams, 5);
			}
		});

	}

	private void showDialog() {
		// The dialog is built once and reused. It is filled after show from the latest trainer
		// data.
		if (myDialog == null) {
			getDialog();
		}
		myDialog.show();
		setTeacherInfo();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	private void setProgressAndNoVideo() {
		// Used whenever checkPlayUrl rejects an address, showing the no-video image in place of
		// the loading bar.
		setProgressShow(View.GONE);
		setNoVideoImgShow(View.VISIBLE);
	}

	private void setProgressShow(int state) {
		progressLl.setVisibility(state);
	}

	private void setNoVideoImgShow(int state) {
		noLiveImg.setVisibility(state);
	}

	@Override
	public void onPlayEvent(int event, Bundle bundle) {
		Log.i(TAG, "onPlayEvent: " + event);
		// The first begin event sets isPlaying, which enables the resume path in onResume below M.
		if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
			setProgressShow(View.GONE);
			isPlaying = true;
		} else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
			setProgressShow(View.GONE);
			setNoVideoImgShow(View.VISIBLE);
		} else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
			setProgressShow(View.VISIBLE);
		}
	}

	@Override
	public void onNetStatus(Bundle bundle) {
	}
}
