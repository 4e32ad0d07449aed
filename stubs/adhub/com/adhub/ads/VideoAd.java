// Stand-in for com.adhub.ads (not served by any registry here): the part full-screen and rewarded video ads share, a placeholder over the whole screen.
package com.adhub.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

abstract class VideoAd {

    /** How long the placeholder "video" plays before it ends by itself. */
    static final long PLAY_MILLIS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private View adView;

    /** Reports loaded after the caller's code has run; isLoaded is true from then until shown. */
    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                reportLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Covers the activity with the placeholder. It plays for PLAY_MILLIS and then ends and closes;
     * its "×" closes it before the end. Does nothing unless loaded; an ad shows once.
     */
    public void showAd(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        adView = Placeholder.make(activity, v -> reportClick(), v -> close(), () -> {
            reportShown();
            handler.postDelayed(() -> {
                reportPlayedToEnd();
                close();
            }, PLAY_MILLIS);
        });
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void close() {
        handler.removeCallbacksAndMessages(null);
        Placeholder.remove(adView);
        reportClosed();
    }

    /** Stops the ad without calling back and takes it off the screen. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        loaded = false;
        Placeholder.remove(adView);
    }

    abstract void reportLoaded();

    abstract void reportShown();

    abstract void reportClick();

    abstract void reportPlayedToEnd();

    abstract void reportClosed();
}
