// Stand-in for com.adhub.ads (not served by any registry here): callbacks of a full-screen video ad.
package com.adhub.ads;

public interface FullScreenVideoAdListener {

    void onAdLoaded();

    void onAdFailed(int errorCode);

    void onAdShown();

    void onAdClosed();

    void onAdClick();
}
