/*
 * Menu screen for the ad demos. During setup it requests six location, network, phone and storage
 * permissions whenever checkPermission reports they are not all held. If the answer to that
 * request denies any of them, it shows a toast and closes itself. Each of its five buttons opens
 * one demo activity.
 */
package org.braviren.xuepu.activity.adhubs;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.TBaseActivity;

public class AdverListActivity extends TBaseActivity {

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.act_guanggao);
        // Binding must follow setContentView, since the binder looks up the five buttons in that
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initWidget() {
        super.initWidget();

        String[] permissions ={
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // The same code is matched in doRequesrPermission, so only this request's result can
        // finish the activity.
        int requestCode = 10001 ;

        if(!checkPermission(permissions)){
            requestPermission(requestCode,permissions);
        }
    }

    @Override
    protected void doRequesrPermission(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.doRequesrPermission(requestCode, permissions, grantResults);
        if(requestCode == 10001){
            // Any one denial finishes the activity; an empty result array leaves it open.
            for(int result : grantResults){
                if(result != PackageManager.PERMISSION_GRANTED){
                    ToastorByShort("请到设置，允许相关权限后在使用");
                    finish();
                    return;
                }
            }
        }
    }

    /**
     * The generated binder attaches a listener that calls onClick to each of these five ids.
     */
    @OnClick({
            R.id.reward_video_demo,
            R.id.full_screen_video_demo,
            R.id.native_ad_demo,
            R.id.banner_ad_demo,
            R.id.draw_ad_demo
    })
    @Override
    public void onClick(View view) {

        // Each known id opens its demo screen through startNextActivity; any other id is ignored.
        switch (view.getId()){

            case R.id.reward_video_demo:
                //激励视频
                startNextActivity(RewardedVideoActivity.class);
                break;
            case R.id.full_screen_video_demo:
                //全屏视频
                startNextActivity(FullVideoActivity.class);
                break;
            case R.id.native_ad_demo:
                //原生
                startNextActivity(NativeActivity.class);
                break;
            case R.id.banner_ad_demo:
                //banner
                startNextActivity(BannerActivity.class);
                break;
            case R.id.draw_ad_demo:
                //draw
                startNextActivity(DrawActivity.class);
                break;
            default:
                break;
        }
    }
}
