/*
 * Lists announcement-and-recruit items fetched in a single request and opens a detail screen for
 * the tapped item. initData sets up the swipe list with pull-to-refresh and load-more turned off,
 * attaches the adapter and posts the request as request 1. requestJsonOnSucceed parses the reply,
 * replaces the shared list and hands it to the adapter, or shows a no-more-data notice when no
 * items come back. onItemClick passes the chosen item to AnnouncementDetails in a bundle.
 */
package org.braviren.xuepu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.adapter.RecruitAdatper;
import org.braviren.xuepu.model.AnnounAndRecruit;
import org.braviren.xuepu.response.AnnounAndRecruitResponse;
import org.braviren.xuepu.view.SwipeRecyclerView.SwipeRecyclerView;
import org.braviren.xuepu.view.TitleView;

public class RecruitActivity extends TBaseActivity implements SwipeRecyclerView.OnLoadListener, RecruitAdatper.OnRecyclerViewItemClickListener {
    @Bind(R.id.recyclerview)
    SwipeRecyclerView recylerView;
    private RecruitAdatper recruitAdatper;
    private int currentPage = 1;
    /**
     * Holds the items last shown. Each successful reply with items clears it and refills it, so
     * results do not pile up.
     */
    private List<AnnounAndRecruit> list = new ArrayList<>();
    @Bind(R.id.titleView)
    TitleView titleView;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activtiy_recruit);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        recylerView.getSwipeRefreshLayout().setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        recylerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        recylerView.setOnLoadListener(this);
        // Both gestures are turned off, which fits the empty onRefresh and onLoadMore bodies.
        recylerView.setRefreshEnable(false);
        recylerView.setLoadMoreEnable(false);
        recruitAdatper = new RecruitAdatper(this);
        recylerView.setAdapter(recruitAdatper);
        getData();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(AnnounAndRecruit
                                    announcement) {
        Bundle bundle = new Bundle();
        // The item goes in as a Serializable, together with a source value of 1 and the screen
        // title.
        bundle.putSerializable("announAndRecruit", announcement);
        bundle.putInt("source", 1);
        bundle.putString("title", "招聘详情");
        startNextActivity(bundle, AnnouncementDetails.class);
    }

    private void getData() {
        httpParams.putJsonParams("{\"ID\":\"2\"}");
        // The reply is handled by requestJsonOnSucceed under request number 1.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.ANOUNCRMENT_RECRUIT, httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String tag, int what) {
        super.requestJsonOnSucceed(tag, what);
        // complete() runs on both success and error, so the list leaves its loading state whatever
        // the reply.
        recylerView.complete();
        if (what == 1) {
            // An empty body does nothing more. A parsed reply with no items shows the no-more
            // notice and leaves the current list as it is.
            if (!TextUtils.isEmpty(tag)) {
                AnnounAndRecruitResponse announAndRecruitResponse = getTByJsonString(tag, AnnounAndRecruitResponse.class);
                if (announAndRecruitResponse != null && announAndRecruitResponse.getInfo() != null && announAndRecruitResponse.getInfo().size() > 0) {
                    list.clear();
                    list.addAll(announAndRecruitResponse.getInfo());
                    recruitAdatper.updataList(list);
                } else {
                    recylerView.onNoMore("-- 暂无更多数据 --");
                }
            }
        }
    }

    @Override
    public void requestJsonOnError(int what) {
        super.requestJsonOnError(what);
        recylerView.complete();
    }
}
