// Stand-in for com.adhub.ads (not served by any registry here): callbacks of a native ad, which hands over its view.
package com.adhub.ads;

import android.view.View;

public interface NativeAdListener {

    void onAdLoaded(View adView);

    void onAdFailed(int errorCode);

    void onAdShown();

    void onAdClosed();

    void onAdClick();
}
