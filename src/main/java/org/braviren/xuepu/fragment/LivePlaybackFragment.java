/*
 * Shows a paged list of playback videos with pull-to-refresh and load-more, and opens a video
 * detail activity when an item is tapped. onCreateView binds the views, builds the list and
 * requests page 1. Each refresh or load-more adjusts pageNum and sends another type-2 request. The
 * reply comes back tagged with action 2: success appends the page to liveList, passes the whole
 * list to the adapter and switches between the list and the empty view. A failed load-more steps
 * pageNum back.
 */
package org.braviren.xuepu.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.DemanVideoActivity;
import org.braviren.xuepu.adapter.PlayBackAdapter;
import org.braviren.xuepu.model.LiveVideoEntity;
import org.braviren.xuepu.request.LiveListRequest;
import org.braviren.xuepu.response.LiveListResponse;
import org.braviren.xuepu.view.SwipeRecyclerView.SwipeRecyclerView;

public class LivePlaybackFragment extends TBaseV4Fragment implements SwipeRecyclerView.OnLoadListener {
    @Bind(R.id.recyclerview)
    SwipeRecyclerView recylerView;
    /**
     * 1-based page number sent with each request; reset to 1 on refresh and raised by one on
     * load-more.
     */
    private int pageNum = 1;
    /**
     * A reply with fewer than 10 items is treated as the last page.
     */
    private int pageSize = 10;
    /**
     * Holds every item loaded since the last refresh, in page order.
     */
    private List<LiveVideoEntity> liveList;
    @Bind(R.id.live_video_no_data_LL)
    LinearLayout noDataLL;
    private GridLayoutManager mLayoutManager;
    private PlayBackAdapter playbackAdapter;
    private final static int HANDLER_WHAT=10001;
    private final static int HANDLER_TIME=2000;
    private final static String TAG="LivePlaybackFragment";
    public static LivePlaybackFragment newInstance() {
        LivePlaybackFragment fragment = new LivePlaybackFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_play_back, null);
        ButterKnife.bind(this, view);
        // initRecyclerView must run before getMyData, because the reply handler appends to
        // liveList and calls playbackAdapter, and both are created there.
        initRecyclerView();
        getMyData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
    }

    private void initRecyclerView() {
        // A grid with one column, which lays the items out as a single vertical list.
        mLayoutManager = new GridLayoutManager(mContext, 1);
        recylerView.getRecyclerView().setLayoutManager(mLayoutManager);
        this.liveList = new ArrayList<>();
        pageNum = 1;
        this.playbackAdapter = new PlayBackAdapter(mContext);
        recylerView.setOnLoadListener(this);//加载更多的监听
        recylerView.setAdapter(playbackAdapter);
        playbackAdapter.setOnRecyViewOnClick(new PlayBackAdapter.OnRecyViewOnClick() {
            @Override
            public void onRecyViewOnClick(LiveVideoEntity liveVideoEntity, int position) {
                Bundle bundle = new Bundle();
                // Only the tapped entry's course id is passed on, under the key CourseID.
                bundle.putInt("CourseID", liveVideoEntity.getCourseID());
                startNextActivity(bundle, DemanVideoActivity.class);
            }
        });
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        // Clearing before the request makes the page-1 reply replace the old items instead of
        // adding to them.
        liveList.clear();
        getMyData();
    }

    @Override
    public void onLoadMore() {
        // If this request fails, requestJsonOnError steps pageNum back, so the next load-more asks
        // for the same page again.
        pageNum++;
        getMyData();
    }



    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==HANDLER_WHAT) {
                getMyData();
            }
        }
    };

    /**
     * 获取数据
     */
    private void getMyData() {
        LiveListRequest request = new LiveListRequest();
        request.setCode(mShareUtil.getCode());
        request.setUserID(mShareUtil.getUserId());
        request.setPageNum(pageNum);
        request.setPageSize(pageSize);
        request.setType(2);
        setHttpParams(request);
        // Action 2 tags this fragment's replies for the callbacks below; the live list uses 1 for
        // both the type and the action.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GetVideoList, httpParams, 2);
    }


    @Override
    public void requestJsonOnSucceed(String json, int action) {
        super.requestJsonOnSucceed(json, action);
        // A reply can arrive after onDestroyView has nulled the bound views; in that case nothing
        // is touched.
        if (recylerView == null) {
            return;
        }
        // complete runs before any parsing, so the refresh or load-more indicator stops even when
        // the body is empty or unusable.
        recylerView.complete();
        if (action == 2) {
            if (!TextUtils.isEmpty(json)) {
                LiveListResponse entity = getTByJsonString(json, LiveListResponse.class);
                // When the entity is null or isMsg is false, neither the list nor the empty view
                // changes.
                if (entity != null && entity.isMsg()) {
                    if (entity.getInfo().getLiveInfoList() != null) {
                        liveList.addAll(entity.getInfo().getLiveInfoList());
                        // The adapter receives the full accumulated list, not just the new page;
                        // after two full pages it holds 20 items.
                        playbackAdapter.updataList(liveList);
                        if (liveList.size() > 0) {
                            setViewShow(false);
                        } else {
                            setViewShow(true);
                        }
                        //没有更多数据
                        if (entity.getInfo().getLiveInfoList().size() < 10) {
                            // A short page ends paging. Pages of 10, 10 and 4 stop after the
                            // third. If the last page holds exactly 10, one more request runs and
                            // comes back short.
                            recylerView.onNoMore("-- 暂无更多数据 --");
                        }
                    } else {
                        recylerView.onNoMore("-- 暂无更多数据 --");
                        setViewShow(true);
                    }
                }
            } else {
                setViewShow(true);
                recylerView.onNoMore("-- 暂无更多数据 --");
            }
        }
    }

    @Override
    public void requestJsonOnError(int action) {
        super.requestJsonOnError(action);
        // Only a failed load-more (pageNum above 1) is rolled back. This happens before the null
        // check, so pageNum stays correct even when the views are gone.
        if (action == 2 && pageNum > 1) {
            pageNum--;
        }
        if (recylerView == null) {
            return;
        }
        recylerView.complete();
    }

    /**
     * 暂无数据图片的显示与隐藏
     */
    private void setViewShow(boolean show) {
        // Exactly one of the two views is shown: the empty-state layout when show is true, the
        // list otherwise.
        if (show) {
            noDataLL.setVisibility(View.VISIBLE);
            recylerView.setVisibility(View.GONE);
        } else {
            noDataLL.setVisibility(View.GONE);
            recylerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
