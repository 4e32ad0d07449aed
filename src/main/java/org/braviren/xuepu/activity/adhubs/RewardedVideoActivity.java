/*
 * Loads a rewarded video ad when act_rewarded_load_ad is tapped, and onRewardedVideoAdLoaded shows
 * it through showAd. destroyReward runs before each load and in onDestroy; it releases the
 * previous ad and nulls the field, so only one ad is held. The remaining callbacks log and toast,
 * including onRewarded when the reward is granted.
 */
package org.braviren.xuepu.activity.adhubs;

import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adhub.ads.RewardedVideoAd;
import com.adhub.ads.RewardedVideoAdListener;

import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.TBaseActivity;

public class RewardedVideoActivity extends TBaseActivity implements RewardedVideoAdListener {
    private static final String TAG = "RewardedVideoActivity";
    private RewardedVideoAd rewardedVideoAd;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.act_rewarded);
        ButterKnife.bind(this);
    }

    /**
     * initData and initWidget only defer to the base class.
     */
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @OnClick({R.id.act_rewarded_load_ad})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.act_rewarded_load_ad) {
            loadAd();
        }
    }

    @Override
    protected void onDestroy() {
        destroyReward();
        super.onDestroy();
    }

    /**
     * Nulling after destroy makes the null check in showAd skip a released ad, and makes a second
     * call do nothing.
     */
    private void destroyReward() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
    }

    private void loadAd() {
        // The numbered logs bracket destroyReward and show whether releasing the old ad finished
        // before the new one is built.
        Log.d(TAG, "loadAd: 1");
        destroyReward();
        Log.d(TAG, "loadAd: 2");
        rewardedVideoAd = new RewardedVideoAd(this, "YOUR_REWARD_AD_ID", this, 10000L, 1);
        rewardedVideoAd.loadAd();
    }

    private void showAd() {
        // Shows the ad only when one exists and the SDK says it is loaded; otherwise it does
        // nothing.
        if (rewardedVideoAd != null) {
            if (rewardedVideoAd.isLoaded()) {
                rewardedVideoAd.showAd(RewardedVideoActivity.this);
            }
        }
    }


    @Override
    public void onRewarded() {
        // Reward handling here is only a log line and a toast.
        Log.d(TAG, "onRewarded: 获得奖励");
        ToastorByShort("获得奖励");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Log.d(TAG, "onRewardedVideoAdFailedToLoad: 加载失败");
        ToastorByShort("加载失败");
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.d(TAG, "onRewardedVideoAdLoaded: 加载成功");
        ToastorByShort("加载成功,即将展示广告");
        showAd();
    }

    @Override
    public void onRewardedVideoAdShown() {
        Log.d(TAG, "onRewardedVideoAdShown: 广告展示");
        ToastorByShort("展示广告");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.d(TAG, "onRewardedVideoAdClosed: 广告关闭");
        ToastorByShort("广告关闭");
    }

    @Override
    public void onRewardedVideoClick() {
        Log.d(TAG, "onRewardedVideoClick: 广告点击");
        ToastorByShort("广告点击");
    }
}
