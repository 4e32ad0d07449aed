/*
 * Loads a native ad when the button is tapped, sized to the screen width in dp, and places the
 * returned ad view in frameLayout. Each load and onDestroy first call initAd, which destroys the
 * previous ad and nulls the field. setFragmentView empties the container before adding, so only
 * the latest ad view is shown. The other callbacks only log.
 */
package org.braviren.xuepu.activity.adhubs;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adhub.ads.NativeAd;
import com.adhub.ads.NativeAdListener;

import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.TBaseActivity;

public class NativeSimpleActivity extends TBaseActivity implements NativeAdListener {
    private static final String TAG = "NativeSimpleActivity";
    @Bind(R.id.act_native_ad_container)
    FrameLayout frameLayout;
    private NativeAd nativeAd;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.act_native);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.act_native_load_ad})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.act_native_load_ad) {
            loadAd();
        }
    }

    @Override
    protected void onDestroy() {
        initAd();
        super.onDestroy();
    }


    private void loadAd() {
        initAd();
        nativeAd = new NativeAd(this, "YOUR_AD_UNIT_ID", this, 10000L);
        nativeAd.loadAd(getScreenWidthDp(getApplicationContext()), 0.0f);
    }

    private void initAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    /**
     * Converts the pixel width to dp by dividing by density and adding 0.5. For example, 1080 px
     * at density 3.0 gives 360 + 0.5 = 360.5. A density of zero or below is treated as 1 so the
     * division stays defined.
     */
    public float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        if (density <= 0) {
            density = 1.0f;
        }
        return dm.widthPixels / density + 0.5f;
    }

    private void setFragmentView(View view) {
        // Removing earlier children first keeps exactly one ad view in the container after
        // repeated loads.
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
        frameLayout.addView(view);
    }

    @Override
    public void onAdFailed(int errorCode) {
        Log.d(TAG, "onAdFailed: 广告加载失败-" + errorCode);
        // On failure, frameLayout is left unchanged and still shows any earlier ad view.
        ToastorByShort("广告加载失败，错误码:" + errorCode);
    }

    @Override
    public void onAdLoaded(View adView) {
        Log.d(TAG, "onAdLoaded: 广告加载完成，即将展示广告");
        setFragmentView(adView);
    }

    @Override
    public void onAdShown() {
        Log.d(TAG, "onAdShown: 广告展示");
    }

    @Override
    public void onAdClosed() {
        Log.d(TAG, "onAdClosed: 广告关闭");
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick: 广告点击");
    }
}
