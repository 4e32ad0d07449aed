/*
 * A ProgressDialog whose one-argument constructor applies the app's ProgressDialog style, while
 * the two-argument constructor takes any theme.
 */
package org.braviren.xuepu.utils;

import android.app.ProgressDialog;
import android.content.Context;

import org.braviren.xuepu.R;

public class MyProgressDialog extends ProgressDialog {
    public MyProgressDialog(Context context) {
        super(context, R.style.ProgressDialog);
    }

    public MyProgressDialog(Context context, int theme) {
        super(context, theme);
    }
}
