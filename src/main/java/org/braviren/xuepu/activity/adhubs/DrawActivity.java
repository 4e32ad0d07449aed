/*
 * Shows one vertical draw ad between two placeholder pages in a RecyclerView paged by
 * ViewPagerLayoutManager. initWidget starts the ad load, and onAdLoaded hands the ad view to
 * initDraw. initDraw fills mDrawList, which is the same list object the adapter reads, and then
 * refreshes the adapter. initDraw relies on mRecyclerAdapter, so initView must have run before an
 * ad arrives. Paging events come back through OnViewPagerListener and are only logged.
 */
package org.braviren.xuepu.activity.adhubs;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.adhub.ads.DrawAd;
import com.adhub.ads.DrawAdListener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.TBaseActivity;

public class DrawActivity extends TBaseActivity implements DrawAdListener, OnViewPagerListener {
    private static final String TAG = "DrawActivity";
    @Bind(R.id.act_draw_rv)
    RecyclerView recyclerView;
    private ViewPagerLayoutManager mLayoutManager;
    private DrawRecyclerAdapter mRecyclerAdapter;
    /**
     * The adapter holds this same list object, so any change here must be followed by a notify
     * call on the adapter.
     */
    private List<TestItem> mDrawList = new ArrayList<>();
    private DrawAd mDrawAd;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.act_draw);
        // Binding must follow setContentView so that act_draw_rv can be found, and initView uses
        // recyclerView, so it must come after binding.
        ButterKnife.bind(this);
        initView();
    }


    @Override
    public void initWidget() {
        super.initWidget();
        loadAd();
    }


    @Override
    protected void onDestroy() {
        // Releases the ad, then clears the listener so the layout manager holds no reference back
        // to the finishing activity.
        if (mDrawAd != null) {
            mDrawAd.destroy();
        }
        if (mLayoutManager != null) {
            mLayoutManager.setOnViewPagerListener(null);
        }
        super.onDestroy();
    }


    private void initView() {
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL, false);
        // The adapter keeps the mDrawList reference, so items that initDraw adds later appear
        // after notifyDataSetChanged.
        mRecyclerAdapter = new DrawRecyclerAdapter(this, mDrawList);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mRecyclerAdapter);
        //设置监听
        mLayoutManager.setOnViewPagerListener(this);
    }

    private void initAd() {
        if (mDrawAd != null) {
            mDrawAd.destroy();
        }
        super.onDestroy();
        if (mLayoutManager != null) {
            mLayoutManager.setOnViewPagerListener(null);
        }
    }


    private void loadAd() {
        // Results arrive through this activity's DrawAdListener methods, and onAdLoaded passes the
        // ad view on to initDraw.
        mDrawAd = new DrawAd(this, "103227", this, 5000);
        mDrawAd.loadAd();
    }


    private void initDraw(View drawAdView) {
        // A null ad view adds nothing, so the list stays empty and no pages show.
        if (drawAdView == null) {
            Log.d(TAG, "initDraw: Draw ad 广告数据为空");
            return;
        }
        List<TestItem.NormalVideo> videos = new ArrayList<>();
        TestItem.NormalVideo video1 = new TestItem.NormalVideo();
        video1.title = "第一页显示, 请向下滑动";
        TestItem.NormalVideo video2 = new TestItem.NormalVideo();
        video2.title = "第二页显示";
        videos.add(video1);
        videos.add(video2);
        //加入测试数据
        for (TestItem.NormalVideo video : videos) {
            // After this loop the list is [page one, page two]. Inserting the ad at index 1 then
            // gives [page one, ad, page two], so the ad is the second page. A repeat call appends
            // two more pages and again inserts its ad at index 1.
            mDrawList.add(new TestItem(video, null));
        }
        //将广告添加进去
        mDrawList.add(1, new TestItem(null, drawAdView));
        //通知适配器数据有变动
        mRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAdFailed(int errorCode) {
        Log.d(TAG, "onAdFailed: 广告加载失败,错误码：" + errorCode);
    }

    @Override
    public void onAdLoaded(View drawAdView) {
        Log.d(TAG, "onAdLoaded: 加载成功");
        ToastorByShort("广告加载成功，即将展示广告");
        //广告加载完成后，展示Draw广告
        initDraw(drawAdView);
    }

    @Override
    public void onAdShown() {
        Log.d(TAG, "onAdShown: 广告展示");
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick: 广告点击");
    }

    @Override
    public void onInitComplete() {
        Log.d(TAG, "onInitComplete: 初始化完成");
    }

    /**
     * The page callbacks only log, and no loading or playback is tied to them.
     */
    @Override
    public void onPageRelease(boolean isNext, int position) {
        Log.d(TAG, "onPageRelease: 释放位置：" + position + "  下一页：" + isNext);
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        Log.d(TAG, "onPageSelected: 选中位置：" + position + "  是否滑动到底部：" + isBottom);
    }


    /**
     * A list entry holds either placeholder text in normalVideo or an ad view in drawAdView, and
     * each constructor call here passes null for the other one.
     */
    private static class TestItem {
        private NormalVideo normalVideo;
        private View drawAdView;

        TestItem(NormalVideo normalVideo, View drawAdView) {
            this.normalVideo = normalVideo;
            this.drawAdView = drawAdView;
        }

        /**
         * Decides the view type: any entry with a non-null ad view counts as an ad.
         */
        boolean isAdVideoView() {
            return drawAdView != null;
        }

        private static class NormalVideo {
            private String title;
        }
    }


    private static class NormalViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        NormalViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }


    private static class DrawViewHolder extends RecyclerView.ViewHolder {

        private ViewGroup mVideoContainer;

        DrawViewHolder(View itemView) {
            super(itemView);
            mVideoContainer = itemView.findViewById(R.id.video_container);
        }
    }

    /**
     * Gives each TestItem one page, and the layout is chosen by getItemViewType.
     */
    private static class DrawRecyclerAdapter extends RecyclerView.Adapter {
        private List<TestItem> mDataList;
        private Context mContext;

        DrawRecyclerAdapter(Context context, List<TestItem> dataList) {
            mContext = context;
            this.mDataList = dataList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, @ItemViewType int viewType) {
            // Any type other than ITEM_VIEW_TYPE_AD, including an unknown value, gets the
            // placeholder layout.
            if (viewType != ItemViewType.ITEM_VIEW_TYPE_AD) {
                return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.draw_normal_item_view, parent, false));
            } else {
                return new DrawViewHolder(LayoutInflater.from(mContext).inflate(R.layout.draw_draw_item_view, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TestItem testItem = mDataList.get(position);
            // A null entry leaves the holder showing whatever it was last bound to.
            if (testItem == null) {
                return;
            }
            if (holder instanceof NormalViewHolder) {
                ((NormalViewHolder) holder).title.setText(testItem.normalVideo.title);
            } else if (holder instanceof DrawViewHolder) {
                DrawViewHolder viewHolder = (DrawViewHolder) holder;
                View adView = testItem.drawAdView;
                // A view can have only one parent, and adding one that already has a parent throws
                // IllegalStateException. removeAllViews empties a recycled container before the ad
                // goes in.
                if (adView != null) {
                    // only attach the ad view if it is not already attached elsewhere
                    if (adView.getParent() == null) {
                        viewHolder.mVideoContainer.removeAllViews();
                        viewHolder.mVideoContainer.addView(adView);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Example: after initDraw, position 1 returns ITEM_VIEW_TYPE_AD, and positions 0 and 2
            // return ITEM_VIEW_TYPE_NORMAL.
            if (mDataList.get(position).isAdVideoView()) {
                //竖版广告数据
                return ItemViewType.ITEM_VIEW_TYPE_AD;
            }
            return ItemViewType.ITEM_VIEW_TYPE_NORMAL;
        }


        /**
         * This is a source-only IntDef, so lint checks that the annotated viewType takes 0 or 1,
         * and nothing of it remains at runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        @Target({ElementType.PARAMETER})
        @IntDef({ItemViewType.ITEM_VIEW_TYPE_NORMAL,
                ItemViewType.ITEM_VIEW_TYPE_AD})
        @interface ItemViewType {
            int ITEM_VIEW_TYPE_NORMAL = 0, ITEM_VIEW_TYPE_AD = 1;
        }
    }
}
