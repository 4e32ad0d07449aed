// Stand-in for com.adhub.ads (not served by any registry here): the SDK entry point; there is no account or network to set up.
package com.adhub.ads;

import android.content.Context;

public final class AdHubs {

    private AdHubs() {
    }

    /** Nothing to set up: the stand-in's ads are local placeholders, so they load without it. */
    public static void init(Context context, String appId) {
    }
}
