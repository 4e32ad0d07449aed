/*
 * Shows a full-screen launch screen that either asks the user through YinsiDialog to agree before
 * going on, or loads a splash ad into frameLayout. initWidget chooses between them using isFrist,
 * so it relies on initData having read that flag first. Agreeing stores "1" and opens
 * MainActivity, and refusing exits the process. After an ad closes, canJumpImmediately decides
 * whether MainActivity starts at once or on the next resume. That flag is shared by the ad
 * callbacks, onResume and onPause.
 */
package org.braviren.xuepu.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.adhub.ads.AdListener;
import com.adhub.ads.SplashAd;
import com.gyf.immersionbar.ImmersionBar;

import org.braviren.xuepu.R;
import org.braviren.xuepu.minterface.YinsiInterface;
import org.braviren.xuepu.utils.YinsiDialog;

public class SplashActivity extends TBaseActivity implements YinsiInterface,AdListener {
    private static final String TAG = "SplashActivity";
    @Bind(R.id.activity_splash_fl)
    FrameLayout frameLayout;
    private SplashAd splashAd;
    /**
     * Empty until initData copies the stored flag; only "0" leads to YinsiDialog, and agree stores
     * "1" so later launches take the ad path.
     */
    private String isFrist="";

    @Override
    public void setRootView() {
        super.setRootView();
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        setBarScreen();
    }

    @Override
    public void initData() {
        super.initData();
        isFrist=mShareUtil.getisFirst();

    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Only the exact value "0" shows YinsiDialog; this path never requests an ad, because
        // agree jumps straight to MainActivity.
        if (isFrist.equals("0")){
            showYinsiDialog();
        }else
        initView();
    }

    private void showYinsiDialog(){
        YinsiDialog dialog = new YinsiDialog(aty);
        dialog.setYinsiInterface(this);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: the user taps the ad, onPause clears the flag, the ad closes while away so
        // jumpWhenCanClick only sets it true, and this resume then starts MainActivity.
        if (canJumpImmediately){
            jumpWhenCanClick();
        }
            // Set after the check, so the first resume never jumps but marks the screen as ready
            // for an ad close that comes later.
            canJumpImmediately=true;
    }

    public boolean canJumpImmediately=false;

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing it while paused makes an ad close in the background defer the jump to the next
        // onResume.
        canJumpImmediately=false;
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending SplashAd before teardown; initAd does nothing when no ad was
        // created.
        initAd();
        super.onDestroy();
    }
    /**
     * 设置状态栏透明
     */
    private void setBarScreen() {
        // Transparent bars with content drawn beneath them, matching the full-screen flag set in
        // setRootView.
        ImmersionBar mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentBar();
        if (isBarDarkFont()) {
            mImmersionBar.statusBarDarkFont(true, 0.2f);
        }
        mImmersionBar.init();
    }

    public boolean isBarDarkFont() {
        // 默认状态栏字体颜色为亮色
        // 这里可以修改当前 Activity 状态栏字体颜色改为暗色
        return false;
    }
    /**
     * Only cancels and drops the current SplashAd, so a new one never overlaps an old one;
     * initView and onDestroy both rely on it.
     */
    private void initAd(){
        if (splashAd != null) {
            splashAd.cancel(SplashActivity.this);
            splashAd = null;
        }
    }
    private void initView(){
        initAd();
        splashAd = new SplashAd(SplashActivity.this, frameLayout, null, "YOUR_SPLASH_AD_ID", this, 5000);
    }
    @Override
    public void onAdLoaded() {
        Log.d(TAG, "onAdLoaded: 广告加载成功");
    }

    @Override
    public void onAdShown() {
        Log.d(TAG, "onAdShown: 广告展示");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d(TAG, "onAdFailedToLoad: 广告加载失败，错误码：" + errorCode);
        // A load failure leaves at once without consulting canJumpImmediately, unlike onAdClosed.
        jump();
    }

    @Override
    public void onAdClosed() {
        Log.d(TAG, "onAdClosed: 广告关闭");
        jumpWhenCanClick();
    }

    @Override
    public void onAdClicked() {
        Log.d(TAG, "onAdClicked: 广告点击");
    }

    @Override
    public void onAdTick(long l) {
        //针对视频里面的倒计时处理
    }

    /**
     * Used where the jump must not wait: after a load failure and after agree.
     */
    private void jump(){
        startNextActivity(MainActivity.class,true);
    }

    private void jumpWhenCanClick(){
        Log.d(TAG, "jumpWhenCanClick: "+canJumpImmediately);
        if(canJumpImmediately){
            startNextActivity(MainActivity.class,true);
        }else {
            canJumpImmediately=true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键和Home键
        if ( keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void noAgree() {
        // Refusing ends the whole process with status 0, so no later screen opens.
        System.exit(0);
    }

    @Override
    public void agree() {
        // Storing "1" before jumping means the next launch skips the dialog and takes the ad path
        // in initWidget.
        mShareUtil.saveisfirst("1");
        jump();
    }
}
