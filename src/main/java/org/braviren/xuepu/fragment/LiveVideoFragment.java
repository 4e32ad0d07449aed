/*
 * Shows a paged list of live videos with pull-to-refresh and load-more. A tapped item opens the
 * live player if its IsStart is 1; otherwise a short toast appears. The request cycle matches the
 * playback list's, but uses 1 for both the request type and the reply action. After each action-1
 * reply it calls MainActivity.setTopBackground with a flag and the first item's name, based on
 * whether that item has started. goLiveActivity() with no argument lets callers open the first
 * loaded item.
 */
package org.braviren.xuepu.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import org.braviren.xuepu.activity.LiveVideoActivity;
import org.braviren.xuepu.activity.MainActivity;
import org.braviren.xuepu.adapter.LiveVideoLiveAdapter;
import org.braviren.xuepu.model.LiveVideoEntity;
import org.braviren.xuepu.request.LiveListRequest;
import org.braviren.xuepu.response.LiveListResponse;
import org.braviren.xuepu.view.SwipeRecyclerView.SwipeRecyclerView;

public class LiveVideoFragment extends TBaseV4Fragment implements SwipeRecyclerView.OnLoadListener {
    @Bind(R.id.recyclerview)
    SwipeRecyclerView recylerView;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Holds all items since the last refresh. Its first entry drives both setTopBackground and the
     * no-argument goLiveActivity.
     */
    private List<LiveVideoEntity> liveList;
    private LiveVideoLiveAdapter liveAdapter;
    @Bind(R.id.live_video_nodata_LL)
    LinearLayout noDataLl;
    private GridLayoutManager mLayoutManager;

    public static LiveVideoFragment newInstance() {
        LiveVideoFragment fragment = new LiveVideoFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_video, null);
        ButterKnife.bind(this, view);
        // initRecyclerView must run before getData, because the reply handler uses liveList and
        // liveAdapter, which are created there.
        initRecyclerView();
        getData();
        return view;
    }

    private void initRecyclerView() {
        mLayoutManager = new GridLayoutManager(mContext, 1);
        recylerView.getRecyclerView().setLayoutManager(mLayoutManager);
        this.liveList = new ArrayList<>();
        pageNum = 1;
        this.liveAdapter = new LiveVideoLiveAdapter(mContext);
        recylerView.setOnLoadListener(this);//加载更多的监听
        recylerView.setAdapter(liveAdapter);
        // Taps go through goLiveActivity, so the IsStart check applies to every item.
        liveAdapter.setOnRecyViewOnClick((liveVideoEntity, position) -> {
            goLiveActivity(liveVideoEntity);
        });
    }

    public void goLiveActivity() {
        // Requires at least one loaded item; on an empty liveList, get(0) throws
        // IndexOutOfBoundsException.
        goLiveActivity(liveList.get(0));
    }

    public void goLiveActivity(LiveVideoEntity liveVideoEntity) {
        // Only an IsStart of exactly 1 counts as started; any other value shows the toast and
        // opens nothing.
        if (liveVideoEntity.getIsStart() == 1) {
            Intent intent = new Intent(mContext, LiveVideoActivity.class);
            // putExtra only accepts a Serializable or Parcelable object here, so LiveVideoEntity
            // must be one of these.
            intent.putExtra("LiveVideoEntity", liveVideoEntity);
            startActivity(intent);
        } else {
            ToastorByShort("尚未开始敬请期待");
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        // Clearing before the request makes the page-1 reply replace the old items.
        liveList.clear();
        getData();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        LiveListRequest request = new LiveListRequest();
        request.setCode(mShareUtil.getCode());
        request.setUserID(mShareUtil.getUserId());
        request.setPageNum(pageNum);
        request.setPageSize(pageSize);
        request.setType(1);
        setHttpParams(request);
        // Logs the JSON body built by setHttpParams on every request.
        Log.i("LiveVideoFragment", httpParams.getJsonParams());
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GetVideoList, httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int action) {
        super.requestJsonOnSucceed(json, action);
        // A late reply after onDestroyView touches nothing, and setTopBackground is skipped as
        // well.
        if (recylerView == null) {
            return;
        }
        recylerView.complete();
        if (action == 1) {
            if (!TextUtils.isEmpty(json)) {
                LiveListResponse entity = getTByJsonString(json, LiveListResponse.class);
                // If the entity is null or isMsg is false, the list stays unchanged, but
                // setTopBackground still runs against the existing items.
                if (entity != null && entity.isMsg()) {
                    if (entity.getInfo().getLiveInfoList() != null) {
                        liveList.addAll(entity.getInfo().getLiveInfoList());
                        if (liveList.size() > 0) {
                            setViewShow(false);
                        } else {
                            setViewShow(true);
                        }
                        liveAdapter.updataList(liveList);
                        //没有更多数据
                        if (entity.getInfo().getLiveInfoList().size() < 10) {
                            // A page of fewer than 10 items ends load-more; a last page of exactly
                            // 10 leads to one more request.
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
            // Runs after every action-1 reply that reaches this point, empty bodies included, so
            // the top area always reflects the list as it now stands.
            setTopBackground();
        }
    }

    /**
     * 暂无数据图片的显示与隐藏
     */
    private void setViewShow(boolean show) {
        if (show) {
            noDataLl.setVisibility(View.VISIBLE);
            recylerView.setVisibility(View.GONE);
        } else {
            noDataLl.setVisibility(View.GONE);
            recylerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestJsonOnError(int acton) {
        super.requestJsonOnError(acton);
        // Only a failed load-more is rolled back; a failed first page keeps pageNum at 1.
        if (acton == 1 && pageNum > 1) {
            pageNum--;
        }
        if (recylerView == null) {
            return;
        }
        recylerView.complete();
    }

    /**
     * 控制顶部placeholder的显示与隐藏
     */
    private void setTopBackground() {
        // Only the first item is checked. An empty list, or a first item that has not started,
        // turns the top area off with an empty name.
        if (liveList.size() != 0 && liveList.get(0).getIsStart() == 1) {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).setTopBackground(true, liveList.get(0).getLiveName());
            } else {
                ((MainActivity) activity).setTopBackground(true, liveList.get(0).getLiveName());
            }
        } else {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).setTopBackground(false, "");
            } else {
                ((MainActivity) activity).setTopBackground(false, "");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is dropped along with the view; initRecyclerView creates a new one when
        // onCreateView runs again.
        this.liveAdapter = null;
        ButterKnife.unbind(this);
    }
}
