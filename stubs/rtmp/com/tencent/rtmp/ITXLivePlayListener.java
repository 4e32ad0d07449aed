// Stand-in for com.tencent.rtmp (not served by any registry here): receives the player's events (TXLiveConstants) with their Bundle.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
