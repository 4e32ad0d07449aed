// Stand-in for KJFrame (not served by any registry here): base activity that runs setRootView, initData and initWidget in onCreate.
package org.kymjs.kjframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public abstract class KJActivity extends FragmentActivity implements View.OnClickListener {

    /** This activity, set before setRootView. */
    protected Activity aty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        setRootView();
        initData();
        initWidget();
    }

    /** Sets the content view. */
    public abstract void setRootView();

    public void initData() {
    }

    public void initWidget() {
    }

    public void widgetClick(View v) {
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    public void showActivity(Activity aty, Class<?> cls) {
        showActivity(aty, cls, null);
    }

    public void showActivity(Activity aty, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(aty, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        aty.startActivity(intent);
    }
}
