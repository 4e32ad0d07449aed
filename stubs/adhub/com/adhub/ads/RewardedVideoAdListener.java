// Stand-in for com.adhub.ads (not served by any registry here): callbacks of a rewarded video ad.
package com.adhub.ads;

public interface RewardedVideoAdListener {

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdShown();

    void onRewardedVideoClick();

    /** The video played to its end. */
    void onRewarded();

    void onRewardedVideoAdClosed();
}
