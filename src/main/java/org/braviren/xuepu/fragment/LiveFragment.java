/*
 * Hosts a two-page pager, with live videos on page 0 and playbacks on page 1, under two tab labels
 * and an underline that slides beneath the active label. Tapping a label animates the line,
 * recolors both labels and switches the pager page. Swiping moves the line through onPageScrolled
 * and recolors the labels through onPageSelected. initData must run after inflaterView has bound
 * the views, because it attaches the adapter and listener and reads the screen width that every
 * line offset is based on.
 */
package org.braviren.xuepu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.MainActivity;
import org.braviren.xuepu.utils.DpToPx;

public class LiveFragment extends TBaseFragment {
    @Bind(R.id.frag_live_video_line)
    View liveVideoLine;
    /**
     * Offset in pages (page index plus scroll fraction) where the last scroll animation ended; the
     * next scroll animation starts from this offset.
     */
    float currentPosition;
    @Bind(R.id.frag_live_video_view_pager)
    ViewPager liveVideoVp;
    /**
     * Tab index where the line was last sent by a tap or by a page selection; startLineAnim starts
     * its animation from here.
     */
    private int currentIndex;
    private LivePlaybackFragment playbackFragment;
    private LiveVideoFragment videoFragment;
    @Bind(R.id.frag_live_video_live_tv)
    TextView liveTv;
    @Bind(R.id.frag_live_video_playback_tv)
    TextView playbackTv;
    /**
     * Screen width in pixels, read in initData. Half of it, converted through DpToPx, is the
     * distance the line moves for each tab.
     */
    private int screenWidth;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_video_list, null);
        // Binding here fills liveTv, playbackTv, liveVideoLine and liveVideoVp before initData
        // uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        // Both child fragments are created once, and the adapter returns these same instances for
        // its two pages.
        videoFragment = LiveVideoFragment.newInstance();
        playbackFragment = LivePlaybackFragment.newInstance();
        // The fragment manager comes from MainActivity, so the host activity must be a
        // MainActivity or this cast throws ClassCastException.
        liveVideoVp.setAdapter(new LiveVideoPagerAdapter(((MainActivity) activity).getMyFragmentManager()));
        liveVideoVp.addOnPageChangeListener(new LiveVideoPagerListener());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
    }

    class LiveVideoPagerAdapter extends FragmentPagerAdapter {

        public LiveVideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getCount returns 2, so only positions 0 and 1 are requested: 0 is the live list and
            // 1 is the playback list.
            switch (position) {
                case 0:
                    return videoFragment;
                case 1:
                    return playbackFragment;
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

    }

    class LiveVideoPagerListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            int width = DpToPx.Dp2Px(mContext,DpToPx.Px2Dp(mContext,screenWidth) / 2);
            // Page plus scroll fraction: halfway from page 0 to page 1, position 0 and offset 0.5
            // give 0.5, so the line is drawn at half a step.
            float newPosition = position + positionOffset;
            TranslateAnimation animation = new TranslateAnimation(
                    width * currentPosition, width * newPosition, 0, 0);
            animation.setDuration(300);
            // A TranslateAnimation moves only the drawing, not the view itself. Fill-after keeps
            // the line at its end offset, and the next animation starts from currentPosition to
            // match.
            animation.setFillAfter(true);
            liveVideoLine.startAnimation(animation);
            currentPosition = newPosition;
        }

        @Override
        public void onPageSelected(int position) {
            // Recording the page here keeps startLineAnim's starting point correct after swipes,
            // not only after taps.
            currentIndex = position;
            switch (position) {
                case 0:
                    liveTv.setTextColor(ContextCompat.getColor(mContext, R.color.red_title));
                    playbackTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_grey_3));
                    break;
                case 1:
                    liveTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_grey_3));
                    playbackTv.setTextColor(ContextCompat.getColor(mContext, R.color.red_title));
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.frag_live_video_live_tv, R.id.frag_live_video_playback_tv})
    public void onClick(View v) {
        // Each branch moves the line from currentIndex, colors the labels the same way
        // onPageSelected does, and then switches the pager to the matching page.
        switch (v.getId()) {

            case R.id.frag_live_video_live_tv:
                startLineAnim(0);
                liveTv.setTextColor(ContextCompat.getColor(mContext, R.color.red_title));
                playbackTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_grey_3));
                liveVideoVp.setCurrentItem(0);
                break;
            case R.id.frag_live_video_playback_tv:
                startLineAnim(1);
                liveTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_grey_3));
                playbackTv.setTextColor(ContextCompat.getColor(mContext, R.color.red_title));
                liveVideoVp.setCurrentItem(1);
                break;
        }
    }

    //标识上一次该线所处在的位置(可实现连续点击tab时的效果)
    private void startLineAnim(int position) {
        // Uses the same step width as onPageScrolled, so taps and swipes move the line the same
        // distance per tab.
        int width = DpToPx.Dp2Px(mContext,DpToPx.Px2Dp(mContext,screenWidth) / 2);
        // 平移动画
        Animation animation = new TranslateAnimation(width * currentIndex,
                width * position, 0, 0);
        animation.setDuration(300);// 动画持续时间
        animation.setFillAfter(true);// 保持动画状态
        liveVideoLine.startAnimation(animation);// 开始动画
        // 将当前按钮位置 设置成上次标识
        currentIndex = position;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound fields so the fragment drops its views when the view is destroyed.
        ButterKnife.unbind(this);
    }
}
