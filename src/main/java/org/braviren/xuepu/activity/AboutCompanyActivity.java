/*
 * Shows the company information screen: the version line is filled from the installed app version,
 * and each of two rows opens its own agreement screen.
 */
package org.braviren.xuepu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.braviren.xuepu.R;
import org.braviren.xuepu.utils.DeviceUtils;

/**
 * 文件名：AboutCompanyActivity
 * 描述：公司简介
 *
 */
public class AboutCompanyActivity extends TBaseActivity{

    @Bind(R.id.act_about_company_version_tv)
    TextView versionTv;



    @Override
    public void setRootView() {
        setContentView(R.layout.act_about_company);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Puts a fixed label and "v" in front of the version DeviceUtils returns, so a version of
        // 2.1 shows as the label followed by v2.1.
        versionTv.setText("百姓学 v"+ DeviceUtils.getAppVersion(this));
    }
    @OnClick({R.id.act_about_ll1, R.id.act_about_ll2})
    @Override
    public void onClick(View view) {
        // Both ids reach this method through the view binder; any other id matches no case and
        // nothing happens.
        switch (view.getId()) {
            case R.id.act_about_ll1:
                startNextActivity(RegisterAgreementActivity.class);
                break;
            case R.id.act_about_ll2:
                startNextActivity(RegisterAgreement1Activity.class);
                break;
        }

    }

}
