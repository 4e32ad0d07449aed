/*
 * A menu screen that opens one of two native ad demos. The list button starts AdListActivity and
 * the simple button starts NativeSimpleActivity, both through startNextActivity. It holds no ad
 * objects, so nothing needs releasing when it is destroyed.
 */
package org.braviren.xuepu.activity.adhubs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.TBaseActivity;

public class NativeActivity extends TBaseActivity {

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.act_native_list);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.act_native_list_demo, R.id.act_native_simple_demo})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_native_list_demo:
                startNextActivity(AdListActivity.class);
                break;
            case R.id.act_native_simple_demo:
                startNextActivity(NativeSimpleActivity.class);
                break;
            default:
                break;
        }
    }
}
