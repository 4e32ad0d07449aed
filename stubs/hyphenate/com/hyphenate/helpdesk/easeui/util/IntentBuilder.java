// Stand-in for the Hyphenate chat SDK com.hyphenate (not served by any registry here): builds the intent that opens the given chat screen with the help-desk account to talk to (extras "imNumber", "showUserNick").
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

public class IntentBuilder {
    private final Context context;
    private Class<?> targetClass;
    private String serviceIMNumber;
    private boolean showUserNick;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        return this;
    }

    public Intent build() {
        return new Intent(context, targetClass)
                .putExtra("imNumber", serviceIMNumber)
                .putExtra("showUserNick", showUserNick);
    }
}
