// Stand-in for com.adhub.ads (not served by any registry here): callbacks of a banner ad.
package com.adhub.ads;

public interface BannerAdListener {

    void onAdLoaded();

    void onAdFailed(int errorCode);

    void onAdShown();

    void onAdClosed();

    void onAdClick();
}
