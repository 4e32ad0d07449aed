/*
 * Loads a full-screen video ad when act_full_load_ad is tapped and shows it once the SDK reports
 * it loaded. Each load and onDestroy first call initFullScreen, which destroys the current ad and
 * nulls the field, so this activity holds at most one ad. The other callbacks only log and toast.
 */
package org.braviren.xuepu.activity.adhubs;

import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adhub.ads.FullScreenVideoAd;
import com.adhub.ads.FullScreenVideoAdListener;

import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.TBaseActivity;

public class FullVideoActivity extends TBaseActivity implements FullScreenVideoAdListener {
    private static final String TAG = "FullVideoActivity";
    private FullScreenVideoAd fullScreenVideoAd;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.act_full);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.act_full_load_ad})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_full_load_ad:
                loadAd();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        initFullScreen();
        super.onDestroy();
    }


    /**
     * Nulling the field after destroy lets the null check in onAdLoaded skip an ad that has
     * already been released.
     */
    private void initFullScreen() {
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.destroy();
            fullScreenVideoAd = null;
        }
    }

    private void loadAd() {
        initFullScreen();
        // The callbacks for this load come back to this activity, which is the listener.
        fullScreenVideoAd = new FullScreenVideoAd(this, "103225", this, 10000);
        fullScreenVideoAd.loadAd();
    }

    @Override
    public void onAdFailed(int errorCode) {
        Log.d(TAG, "onAdFailed: 广告加载失败");
        ToastorByShort("广告加载失败");
    }

    @Override
    public void onAdLoaded() {
        Log.d(TAG, "onAdLoaded: 广告加载成功");
        ToastorByShort("广告加载成功，即将展示广告");
        // Shows the ad only if it still exists and the SDK reports it loaded; otherwise the
        // callback ends after the toast.
        if (fullScreenVideoAd != null) {
            if (fullScreenVideoAd.isLoaded()) {
                fullScreenVideoAd.showAd(FullVideoActivity.this);
            }
        }
    }

    @Override
    public void onAdShown() {
        Log.d(TAG, "onAdShown: 广告展示");
    }

    @Override
    public void onAdClosed() {
        Log.d(TAG, "onAdClosed: 广告关闭");
        ToastorByShort("广告关闭");
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick: 广告点击");
        ToastorByShort("广告点击");
    }
}
