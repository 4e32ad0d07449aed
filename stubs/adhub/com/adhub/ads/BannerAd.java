// Stand-in for com.adhub.ads (not served by any registry here): a banner that shows a placeholder in its container and closes from its "×".
package com.adhub.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class BannerAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final BannerAdListener listener;
    private View adView;

    /** The timeout bounds a network load; the stand-in loads locally and never waits that long. */
    public BannerAd(Context context, String adId, BannerAdListener listener, long timeout) {
        this.context = context;
        this.listener = listener;
    }

    /** Puts a widthDp x heightDp placeholder into the container after the caller's code has run. */
    public void loadAd(final float widthDp, final float heightDp, final ViewGroup container) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Placeholder.remove(adView);
                adView = Placeholder.make(context, v -> listener.onAdClick(),
                        v -> { Placeholder.remove(adView); listener.onAdClosed(); }, listener::onAdShown);
                listener.onAdLoaded();
                container.addView(adView, new ViewGroup.LayoutParams(Placeholder.px(context, widthDp),
                        Placeholder.px(context, heightDp)));
            }
        });
    }

    /** Stops a pending load without calling back and takes the banner out of its container. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        Placeholder.remove(adView);
    }
}
