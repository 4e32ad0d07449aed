// Stand-in for com.adhub.ads (not served by any registry here): a rewarded video ad, a placeholder over the screen that rewards when it plays to its end.
package com.adhub.ads;

import android.content.Context;

public class RewardedVideoAd extends VideoAd {

    private final RewardedVideoAdListener listener;

    /**
     * The timeout bounds a network load; the stand-in loads locally and never waits that long.
     * The callers pass 1 as the last argument; the stand-in has no use for it.
     */
    public RewardedVideoAd(Context context, String adId, RewardedVideoAdListener listener, long timeout,
                           int option) {
        this.listener = listener;
    }

    @Override
    void reportLoaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    void reportShown() {
        listener.onRewardedVideoAdShown();
    }

    @Override
    void reportClick() {
        listener.onRewardedVideoClick();
    }

    /** Closing with the "×" before the end gives no reward. */
    @Override
    void reportPlayedToEnd() {
        listener.onRewarded();
    }

    @Override
    void reportClosed() {
        listener.onRewardedVideoAdClosed();
    }
}
