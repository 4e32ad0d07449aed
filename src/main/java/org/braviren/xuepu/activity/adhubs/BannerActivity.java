/*
 * Loads a banner ad into a container on demand. Each tap of the load button destroys any previous
 * banner. It then requests a new one sized to the screen width in dp with a 6.4:1 width-to-height
 * ratio, passing the container for display. The listener callbacks only log or toast, and the
 * current banner is also destroyed when the activity is destroyed.
 */
package org.braviren.xuepu.activity.adhubs;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adhub.ads.BannerAd;
import com.adhub.ads.BannerAdListener;

import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.TBaseActivity;

public class BannerActivity extends TBaseActivity implements BannerAdListener {

    private static final String TAG = "BannerActivity";

    @Bind(R.id.act_banner_ad_container)
    FrameLayout frameLayout ;

    private BannerAd bannerAd;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.act_banner);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.act_banner_load)
    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.act_banner_load:
                //加载
                loadAd();
               break ;
        }
    }

    @Override
    protected void onDestroy() {

        initAd();
        super.onDestroy();
    }

    //销毁已加载的广告
    private void initAd() {

        if(bannerAd!=null){
            bannerAd.destroy();
            // Nulling it makes a second call, such as loadAd followed by onDestroy, do nothing.
            bannerAd = null;
        }
    }

    //加载广告
    private void loadAd(){

        // Releasing the old banner first keeps at most one BannerAd alive in this activity.
        initAd();

        bannerAd = new BannerAd(this,"YOUR_AD_UNIT_ID",this,10000L);
        float dpWidth = getScreenWidthDp(getApplicationContext());
        // With a width of 360.5 this gives round(360.5 / 6.4) = round(56.33) = 56.
        int height = Math.round(dpWidth/6.4f);
        bannerAd.loadAd(dpWidth,height,frameLayout);
    }

    //获取屏幕宽度
    public float getScreenWidthDp(Context context) {
        // Same arithmetic as AdListActivity.getScreenWidthDp: a non-positive density is replaced
        // by 1, and the added 0.5 stays in the returned float.
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0) {
            density = 1F;
        }
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        float mScreenWidthDp = widthPixels / density + 0.5F;
        return mScreenWidthDp;
    }

    @Override
    public void onAdFailed(int errorCode) {
        Log.d(TAG, "onAdFailed: 广告加载失败，错误码："+errorCode);
        ToastorByShort("广告加载失败，错误码："+errorCode);

    }

    @Override
    public void onAdLoaded() {

        Log.d(TAG, "onAdLoaded: 广告加载完成");
        ToastorByShort("广告加载完成,即将展示广告");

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
