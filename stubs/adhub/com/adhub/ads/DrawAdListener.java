// Stand-in for com.adhub.ads (not served by any registry here): callbacks of a full-page draw ad, which hands over its view.
package com.adhub.ads;

import android.view.View;

public interface DrawAdListener {

    void onAdLoaded(View drawAdView);

    void onAdFailed(int errorCode);

    void onAdShown();

    void onAdClick();
}
