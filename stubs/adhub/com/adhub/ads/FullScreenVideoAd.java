// Stand-in for com.adhub.ads (not served by any registry here): a full-screen video ad, a placeholder over the screen that closes when it ends or from its "×".
package com.adhub.ads;

import android.content.Context;

public class FullScreenVideoAd extends VideoAd {

    private final FullScreenVideoAdListener listener;

    /** The timeout bounds a network load; the stand-in loads locally and never waits that long. */
    public FullScreenVideoAd(Context context, String adId, FullScreenVideoAdListener listener, long timeout) {
        this.listener = listener;
    }

    @Override
    void reportLoaded() {
        listener.onAdLoaded();
    }

    @Override
    void reportShown() {
        listener.onAdShown();
    }

    @Override
    void reportClick() {
        listener.onAdClick();
    }

    @Override
    void reportPlayedToEnd() {
    }

    @Override
    void reportClosed() {
        listener.onAdClosed();
    }
}
