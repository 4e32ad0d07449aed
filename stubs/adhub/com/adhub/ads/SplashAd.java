// Stand-in for com.adhub.ads (not served by any registry here): a splash ad that shows a placeholder in its container and closes after its given time.
package com.adhub.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {

    private static final long TICK_MILLIS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdListener listener;
    private final ViewGroup container;
    private final View adView;
    private long millisLeft;

    /**
     * Loads at once: after the caller's code has run, the placeholder goes into the container,
     * ticks each second and closes once showMillis have passed. A skip view closes it early.
     */
    public SplashAd(Context context, ViewGroup container, View skipView, String adId, AdListener listener,
                    long showMillis) {
        this.container = container;
        this.listener = listener;
        this.millisLeft = showMillis;
        adView = Placeholder.make(context, v -> listener.onAdClicked(), null, listener::onAdShown);
        if (skipView != null) {
            skipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                SplashAd.this.listener.onAdLoaded();
                SplashAd.this.container.addView(adView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                tick.run();
            }
        });
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (millisLeft <= 0) {
                close();
                return;
            }
            listener.onAdTick(millisLeft);
            long step = Math.min(TICK_MILLIS, millisLeft);
            millisLeft -= step;
            handler.postDelayed(this, step);
        }
    };

    private void close() {
        handler.removeCallbacksAndMessages(null);
        Placeholder.remove(adView);
        listener.onAdClosed();
    }

    /** Stops the ad without calling back and takes it out of its container. */
    public void cancel(Context context) {
        handler.removeCallbacksAndMessages(null);
        Placeholder.remove(adView);
    }
}
