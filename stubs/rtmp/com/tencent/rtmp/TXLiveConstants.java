// Stand-in for com.tencent.rtmp (not served by any registry here): the player's event codes and the Bundle keys of its progress events.
package com.tencent.rtmp;

public class TXLiveConstants {

    public static final int PLAY_EVT_PLAY_BEGIN = 1;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2;
    public static final int PLAY_EVT_PLAY_LOADING = 3;
    public static final int PLAY_EVT_PLAY_END = 4;
    public static final int PLAY_ERR_NET_DISCONNECT = -1;

    /** Seconds played, an int. */
    public static final String EVT_PLAY_PROGRESS = "EVT_PLAY_PROGRESS";
    /** Length in seconds, an int; 0 for live streams. */
    public static final String EVT_PLAY_DURATION = "EVT_PLAY_DURATION";
}
