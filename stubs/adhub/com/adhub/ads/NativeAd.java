// Stand-in for com.adhub.ads (not served by any registry here): a native ad that hands a placeholder view to its listener.
package com.adhub.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class NativeAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final NativeAdListener listener;
    private View adView;

    /** The timeout bounds a network load; the stand-in loads locally and never waits that long. */
    public NativeAd(Context context, String adId, NativeAdListener listener, long timeout) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Hands over a placeholder widthDp wide after the caller's code has run; a height of 0 or
     * less lets the view size itself. It reports shown once placed on screen, and its "×" takes it
     * out of its parent and reports closed.
     */
    public void loadAd(final float widthDp, final float heightDp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adView = Placeholder.make(context, v -> listener.onAdClick(),
                        v -> { Placeholder.remove(adView); listener.onAdClosed(); }, listener::onAdShown);
                adView.setLayoutParams(new ViewGroup.LayoutParams(Placeholder.px(context, widthDp),
                        heightDp > 0 ? Placeholder.px(context, heightDp) : ViewGroup.LayoutParams.WRAP_CONTENT));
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
