// Stand-in for com.tencent.rtmp (not served by any registry here): decodes nothing; it keeps a play clock on the main looper and reports begin, a progress event each second and the end.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_FLV = 2;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    public static final int PLAY_TYPE_VOD_MP4 = 4;

    /** Nothing is decoded, so every on-demand video counts as this many seconds long. Live streams never end. */
    private static final int VOD_DURATION = 600;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private boolean live;
    private boolean started;
    private boolean playing;
    private boolean ended;
    private int position;

    private final Runnable begin = new Runnable() {
        @Override
        public void run() {
            report(TXLiveConstants.PLAY_EVT_PLAY_LOADING, new Bundle());
            report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            if (playing) {
                scheduleTick();
            }
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position++;
            int duration = live ? 0 : VOD_DURATION;
            boolean end = !live && position >= duration;
            if (end) {
                position = duration;
                playing = false;
                ended = true;
            }
            Bundle bundle = new Bundle();
            bundle.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, position);
            bundle.putInt(TXLiveConstants.EVT_PLAY_DURATION, duration);
            report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, bundle);
            if (end) {
                report(TXLiveConstants.PLAY_EVT_PLAY_END, bundle);
            } else if (playing) {
                scheduleTick();
            }
        }
    };

    public TXLivePlayer(Context context) {
    }

    /** The stand-in shows no frames, so the view keeps its own plain look. */
    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /** Starts over from 0 s; begin is reported from the main looper. Returns 0, or -1 with no URL. */
    public int startPlay(String url, int type) {
        stopPlay(true);
        if (TextUtils.isEmpty(url)) {
            report(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, new Bundle());
            return -1;
        }
        live = type == PLAY_TYPE_LIVE_RTMP || type == PLAY_TYPE_LIVE_FLV;
        started = true;
        playing = true;
        handler.post(begin);
        return 0;
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (started && !ended && !playing) {
            playing = true;
            scheduleTick();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Moves the clock to the given second, within the video's length; after the end, resume plays on from there. */
    public void seek(int time) {
        position = Math.max(0, live ? time : Math.min(time, VOD_DURATION));
        ended = false;
    }

    public void stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(begin);
        handler.removeCallbacks(tick);
        started = false;
        playing = false;
        ended = false;
        position = 0;
    }

    private void scheduleTick() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    private void report(int event, Bundle bundle) {
        if (listener != null) {
            listener.onPlayEvent(event, bundle);
        }
    }
}
