/*
 * Reuses the agreement screen of RegisterAgreementActivity, swapping in the privacy title and body
 * resources through its two overrides.
 */
package org.braviren.xuepu.activity;

import org.braviren.xuepu.R;

/**
 * 隐私政策，与用户协议同一版式
 */
public class RegisterAgreement1Activity extends RegisterAgreementActivity {

    @Override
    protected int getTitleRes() {
        return R.string.privacy_title;
    }

    @Override
    protected int getContentRes() {
        return R.string.privacy_content;
    }
}
