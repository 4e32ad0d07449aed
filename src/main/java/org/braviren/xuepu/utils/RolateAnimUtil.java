/*
 * Rotates a view half a turn about its center and back, each over 500 ms. Calling animRolateIn and
 * then animRolateOut toggles the view, since fillAfter keeps it at its end angle between calls.
 * Both methods also make the view enabled and visible as the rotation starts.
 */
package org.braviren.xuepu.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;

/**
 * 旋转动画设置
 */
public class RolateAnimUtil {
    /**
     * 执行动画，正向旋转
     */
    public static void animRolateIn(final View view) {
        AnimationSet animSet = new AnimationSet(true);
        // The pivot values are relative to the view itself, so 0.5 and 0.5 place the pivot at its
        // center.
        RotateAnimation rotate = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                // A hidden or disabled view becomes visible and usable as soon as the rotation
                // starts.
                view.setEnabled(true);
                view.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animation arg0) {
            }
            @Override
            public void onAnimationEnd(Animation arg0) {
            }
        });
        rotate.setDuration(500);
        animSet.addAnimation(rotate);
        animSet.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        view.startAnimation(animSet);
    }
    /**
     * 执行结束动画，反向旋转
     */
    public static void animRolateOut(final View view) {
        AnimationSet animSet = new AnimationSet(true);
        // Starts at 180, the angle animRolateIn leaves the view at, so the view turns back to 0
        // without a jump.
        RotateAnimation rotate = new RotateAnimation(180, 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                view.setEnabled(true);
                view.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animation arg0) {
            }
            @Override
            public void onAnimationEnd(Animation arg0) {
            }
        });
        rotate.setDuration(500);
        animSet.addAnimation(rotate);
        animSet.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        view.startAnimation(animSet);
    }
}
