/*
 * Lists announcements in a swipe list. initData sets up the list with pull refresh and load-more
 * turned off, attaches the adapter and sends one POST request with id 1. requestJsonOnSucceed
 * parses the reply, replaces the held items and hands them to the adapter, or shows a no-more-data
 * footer when the reply has no items. Tapping an item opens AnnouncementDetails with that item.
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
import org.braviren.xuepu.adapter.AnnouncementAdatper;
import org.braviren.xuepu.model.AnnounAndRecruit;
import org.braviren.xuepu.response.AnnounAndRecruitResponse;
import org.braviren.xuepu.view.SwipeRecyclerView.SwipeRecyclerView;
import org.braviren.xuepu.view.TitleView;

public class AnnouncementActivity extends TBaseActivity implements SwipeRecyclerView.OnLoadListener, AnnouncementAdatper.OnRecyclerViewItemClickListener {

    @Bind(R.id.titleView)
    TitleView titleView;
    @Bind(R.id.recyclerview)
    SwipeRecyclerView recylerView;

    private int currentPage = 1;

    /**
     * Holds the items on screen; each successful reply replaces the whole contents rather than
     * adding to them.
     */
    private List<AnnounAndRecruit> list = new ArrayList<AnnounAndRecruit>();

    private AnnouncementAdatper announcementAdatper;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activtiy_announcement);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        //设置刷新时动画的颜色，可以设置4个
        recylerView.getSwipeRefreshLayout().setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        recylerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        recylerView.setOnLoadListener(this);
        //默认设置为不可下拉刷新，与不可加载更多
        recylerView.setRefreshEnable(false);
        recylerView.setLoadMoreEnable(false);
        announcementAdatper = new AnnouncementAdatper(this);
        recylerView.setAdapter(announcementAdatper);

        getData();
    }

    @Override
    public void onItemClick(AnnounAndRecruit recruit) {
        Bundle bundle = new Bundle();
        // AnnouncementDetails reads these two keys; no "source" is put, so the details screen
        // reads 0 and hides its share icon.
        bundle.putSerializable("announAndRecruit", recruit);
        bundle.putString("title", "公告详情");
        startNextActivity(bundle,AnnouncementDetails.class);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    private void getData(){
        // The body is a fixed JSON object, so every call asks for the same data; the 1 passed
        // below is the request id that requestJsonOnSucceed checks.
        String data = "{\"ID\":\"1\"}";
        httpParams.putJsonParams(data);
        uihelp.buildProgressDialog("加载中");
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.ANOUNCRMENT_RECRUIT, httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String result, int whichRequest) {
        super.requestJsonOnSucceed(result, whichRequest);
        // Ends the swipe progress indicator before the reply is examined, whatever it holds;
        // requestJsonOnError does the same so a failed request does not leave the list in a
        // loading state.
        recylerView.complete();
        if (whichRequest == 1 && !TextUtils.isEmpty(result)) {
            AnnounAndRecruitResponse recruitResponse = getTByJsonString(result, AnnounAndRecruitResponse.class);
            if (recruitResponse != null && recruitResponse != null && recruitResponse.getInfo().size() > 0) {
                list.clear();
                list.addAll(recruitResponse.getInfo());
                announcementAdatper.updataList(list);
            } else {
                recylerView.onNoMore("-- 暂无更多数据 --");
            }

        }
    }

    @Override
    public void requestJsonOnError(int whichRequest) {
        super.requestJsonOnError(whichRequest);
        recylerView.complete();
    }
}
