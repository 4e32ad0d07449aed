// Stand-in for com.adhub.ads (not served by any registry here): callbacks of a splash ad.
package com.adhub.ads;

public interface AdListener {

    void onAdLoaded();

    void onAdShown();

    void onAdFailedToLoad(int errorCode);

    void onAdClosed();

    void onAdClicked();

    /** Milliseconds the splash has left on screen, once a second. */
    void onAdTick(long millisLeft);
}
