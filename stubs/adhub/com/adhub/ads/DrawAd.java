// Stand-in for com.adhub.ads (not served by any registry here): a full-page draw ad that hands a placeholder view to its listener.
package com.adhub.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class DrawAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final DrawAdListener listener;
    private View adView;

    /** The timeout bounds a network load; the stand-in loads locally and never waits that long. */
    public DrawAd(Context context, String adId, DrawAdListener listener, long timeout) {
        this.context = context;
        this.listener = listener;
    }

    /** Hands over a page-filling placeholder after the caller's code has run; shown once on screen. */
    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adView = Placeholder.make(context, v -> listener.onAdClick(), null, listener::onAdShown);
                adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onAdLoaded(adView);
            }
        });
    }

    /** Stops a pending load without calling back and takes the ad view off the screen. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        Placeholder.remove(adView);
    }
}
