/*
 * Shows an agreement screen: setRootView inflates the layout and fills its title and body from
 * getTitleRes and getContentRes, which a subclass overrides to show another text.
 */
package org.braviren.xuepu.activity;

import android.widget.TextView;

import org.braviren.xuepu.R;

/**
 * 用户协议
 */
public class RegisterAgreementActivity extends TBaseActivity {

    @Override
    public void setRootView() {
        super.setRootView();
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_register_agreement);
        ((TextView) findViewById(R.id.register_agreement_title_tv)).setText(getTitleRes());
        ((TextView) findViewById(R.id.register_agreement_content_tv)).setText(getContentRes());
    }

    protected int getTitleRes() {
        return R.string.user_agreement_title;
    }

    protected int getContentRes() {
        return R.string.user_agreement_content;
    }
}
