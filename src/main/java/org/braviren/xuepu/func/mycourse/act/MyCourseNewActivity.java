/*
 * Shows the user's courses page by page in a swipe-refresh list with a load-more footer. initData
 * creates the list, builds the adapter and listeners, then requests page 1. Every request goes
 * through getCoueseInfo with flag 1, and its reply arrives in requestJsonOnSucceed or
 * requestJsonOnError. pageIndex is the shared state: onRefresh resets it to 1, load advances it
 * before requesting, and a failed later page steps it back. refreshData replaces the list on page
 * 1 or appends to it, then updates the footer flags from the total page count.
 */
package org.braviren.xuepu.func.mycourse.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.DemanVideoActivity;
import org.braviren.xuepu.activity.H5DemandActivity;
import org.braviren.xuepu.activity.TBaseActivity;
import org.braviren.xuepu.adapter.commonAdapter.MultiItemTypeSupport;
import org.braviren.xuepu.adapter.commonAdapter.MyHasLoadMoreAdapter;
import org.braviren.xuepu.adapter.commonAdapter.ViewHolder;
import org.braviren.xuepu.func.mycourse.resultModel.MyCourseModel;
import org.braviren.xuepu.func.studyjilu.act.StudyJiluActivity;
import org.braviren.xuepu.view.MySwipeRefreshLayout;

public class MyCourseNewActivity extends TBaseActivity implements MySwipeRefreshLayout.LoadMore, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "MyCourseNewActivity";
    /**
     * 1-based page number sent as pageNo, while pageNum is the page size sent as pageSize.
     */
    private int pageIndex = 1;
    private int pageNum = 10;
    /**
     * Passed to the adapter at construction and afterwards only changed in place, cleared or
     * appended to, by refreshData.
     */
    private List<MyCourseModel.InfoBean.DataBean> data;
    /**
     * Info from the latest parsed reply, read by hasLoadMore and hasNextPage for the total page
     * count; it stays null until the first successful reply.
     */
    private MyCourseModel.InfoBean infoBean;
    /**
     * Message code that makes mHandler switch the adapter into its loading state.
     */
    private static final int HANDLER_WHAT1 = 10001;

    /**
     * 多布局支持
     */
    private MultiItemTypeSupport multiItemTypeSupport = new MultiItemTypeSupport() {
        // Value 1 selects the adapter's load-more layout, and 0, 2 or any other value uses the
        // course card; myHasLoadMoreAdapter is read only when this runs, so it must not run before
        // initAdapter assigns it.
        @Override
        public int getLayoutId(int position) {
            switch (position) {
                case 0:
                    return R.layout.card_mycourse;
                case 1:
                    return myHasLoadMoreAdapter.getLoadMoreLayout();
                case 2:
                    return R.layout.card_mycourse;
            }
            return R.layout.card_mycourse;
        }

        @Override
        public int getItemViewType(int position, Object o) {
            // The type for each position is decided by the adapter itself.
            return myHasLoadMoreAdapter.getItemType(position);
        }
    };


    private MyHasLoadMoreAdapter myHasLoadMoreAdapter;

    @Bind(R.id.act_mycourse_new_msrl)
    MySwipeRefreshLayout mySwipeRefreshLayout;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.act_mycourse_new);
        // The content view is set first so that binding can find the swipe layout by its id.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The list must exist before initAdapter hands it to the adapter.
        data = new ArrayList<>();
        initView();
        // Page 1 is requested only after the adapter and listeners are in place, so the reply has
        // a list to fill.
        getCoueseInfo();
    }

    private void initView() {
        initAdapter();
        /**
         * 设置加载监听事件
         */
        mySwipeRefreshLayout.setAdapter(myHasLoadMoreAdapter);
        // Pull-to-refresh goes to onRefresh and scroll-to-end loading goes to load.
        mySwipeRefreshLayout.setOnRefreshListener(this);
        mySwipeRefreshLayout.setLoadMoreInterface(this);
    }

    private void initAdapter() {
        // Each row is filled by setHolder with its DataBean through loadMoreConvert.
        myHasLoadMoreAdapter = new MyHasLoadMoreAdapter<MyCourseModel.InfoBean.DataBean>(aty, data, multiItemTypeSupport) {

            @Override
            protected void loadMoreConvert(ViewHolder holder, MyCourseModel.InfoBean.DataBean dataBean) {
                setHolder(holder, dataBean);
            }

        };
    }

    /**
     * 设置数据
     *
     * @param holder ViewHolder
     * @param dataBean databean
     */
    private void setHolder(ViewHolder holder, final MyCourseModel.InfoBean.DataBean dataBean) {

        // A missing name or description is shown as 空 instead of null.
        holder.setText(R.id.card_mycourse_title_tv, String.format("课程:《%s》", dataBean.getName() == null ? "空" : dataBean.getName()));
        holder.setText(R.id.card_mycourse_brief_tv, String.format("课程简介:%s", dataBean.getDescription() != null ? dataBean.getDescription() : "空"));

        // Progress is a fraction scaled to a percent and floored, and Math.floor returns a double;
        // e.g. 0.456 becomes 45.6, then 45.0, shown as 进度:45.0%.
        holder.setText(R.id.card_mycourse_jindu_tv, "进度:" + Math.floor(dataBean.getJindu() * 100) + "%");
        // The same default drawable is passed for all three fallback images.
        holder.setImageByUrl(R.id.card_mycourse_img, dataBean.getPicUrl(), R.drawable.moren, R.drawable.moren, R.drawable.moren);

        holder.setOnClickListener(R.id.card_mycourse_jindu_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int items = dataBean.getCourseID();
                Bundle bundle = new Bundle();
                bundle.putInt("courseId", items);
                // The progress button opens the study-record page for this course id.
                startNextActivity(bundle, StudyJiluActivity.class);
            }
        });

        holder.setOnClickListener(R.id.card_mycourse_study_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int items = dataBean.getCourseID();
                // Source 0 plays the course in the native video player, and any other source opens
                // it as a web page.
                if (dataBean.getSource() == 0) {
                    Intent intent = new Intent(MyCourseNewActivity.this, DemanVideoActivity.class);
                    intent.putExtra("CourseID", items);
                    intent.putExtra("playState", 1);//1代表点播
                    startActivity(intent);
                } else {
                    // The query carries the login code, course id, playType 1 and user id; e.g.
                    // course 42 gives ...&courseID=42&playType=1&userID=...
                    String url = HttpUrlConstant.WebCourse + "?code=" + mShareUtil.getCode() +
                            "&courseID=" + items +
                            "&playType=" + 1 +
                            "&userID=" + mShareUtil.getUserId();
                    Bundle bundle = new Bundle();
                    bundle.putString("webUrl", url);
                    bundle.putInt("courseId", items);
                    startNextActivity(bundle, H5DemandActivity.class);
                }
            }
        });
    }

    /**
     * 获取课程信息
     */
    private void getCoueseInfo() {
        // The dialog shows only for a plain load, because during pull-to-refresh or load-more the
        // layout already shows its own indicator.
        if (!mySwipeRefreshLayout.isRefreshing() && !mySwipeRefreshLayout.isLoading()) {
            showProDialog();
        }
        // The url uses the current pageIndex, so callers set pageIndex first; e.g. user 7 on page
        // 2 gives ?UserId=7&pageNo=2&pageSize=10.
        String url = String.format(HttpUrlConstant.GET_MYCOURSE + "?UserId=%d&pageNo=%d&pageSize=%d",
                mShareUtil.getUserId(), pageIndex, pageNum);
        // Flag 1 marks this request so the success and error callbacks recognise its reply.
        webHttpconnection.getValue(url, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int flag) {
        super.requestJsonOnSucceed(json, flag);
        Log.d(TAG, "requestJsonOnSucceed: " + json);
        if (flag == 1) {
            refreshData(json);
        }
    }

    @Override
    public void requestJsonOnError(int flag) {
        super.requestJsonOnError(flag);
        // A failed load-more returns to the last shown page, so the next load asks for the same page.
        if (flag == 1 && pageIndex > 1) {
            pageIndex--;
        }
        // Every loading indicator is cleared so the user can try again.
        resetRefreshAndLoad();
    }

    public void refreshData(String json) {
        // Indicators are reset first, so they clear even when the reply cannot be parsed or holds
        // no data.
        resetRefreshAndLoad();

        MyCourseModel myCourseModel = getTByJsonString(json, MyCourseModel.class);
        if (myCourseModel != null && myCourseModel.getInfo() != null) {
            infoBean = myCourseModel.getInfo();
            if (infoBean.getData() != null) {
                // Page 1, whether the first load or a refresh, replaces the list, and later pages
                // append; e.g. pages 1 and 2 of size 10 give 20 items.
                if (pageIndex == 1) data.clear();
                data.addAll(myCourseModel.getInfo().getData());
                // hasLoadMore is true when totalPages exceeds 1, and hasNextPage is true while
                // pageIndex is below totalPages; the adapter uses both for its footer.
                myHasLoadMoreAdapter.setLoadMore(hasLoadMore());
                myHasLoadMoreAdapter.setHasNextPage(hasNextPage());
                Log.d(TAG, "refreshData: "+hasLoadMore());
                myHasLoadMoreAdapter.notifyDataSetChanged();
            }
        }
    }

    private void resetRefreshAndLoad() {
        setAdapterIsLoading(false);
        setSwipeIsLoading(false);
        mySwipeRefreshLayout.setIsRefreshing(false);
    }

    /**
     * 设置下拉刷新布局的加载状态
     *
     * @param status 是否加载
     */
    private void setSwipeIsLoading(boolean status) {
        mySwipeRefreshLayout.setLoading(status);
    }

    /**
     * 设置adapter的加载状态
     *
     * @param status true：正在加载 false：取消加载
     */
    private void setAdapterIsLoading(boolean status) {
        myHasLoadMoreAdapter.setIsLoading(status);
    }

    @Override
    public void load() {
        // Nothing happens on the last page; e.g. with 3 total pages, loading stops once pageIndex
        // reaches 3.
        if (hasNextPage()) {
            setSwipeIsLoading(true);
            // The adapter update is posted to mHandler, so it runs in a later message instead of
            // inside this callback.
            mHandler.sendEmptyMessage(HANDLER_WHAT1);
            // pageIndex advances before the request, and requestJsonOnError steps it back if this
            // page fails.
            pageIndex++;
            getCoueseInfo();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, so refreshData clears the list when the reply
        // arrives.
        pageIndex = 1;
        getCoueseInfo();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_WHAT1) {
                setAdapterIsLoading(true);
                // Only the last item is redrawn, so it picks up the loading state.
                myHasLoadMoreAdapter.notifyItemChanged(myHasLoadMoreAdapter.getItemCount()-1);
            }
        }
    };

    private boolean hasLoadMore() {
        // True when the course list spans more than one page.
        return infoBean != null && infoBean.getTotalPages() > 1;
    }

    private boolean hasNextPage() {
        // Compares the 1-based pageIndex with totalPages, and stays false until infoBean is set.
        return infoBean != null && pageIndex < infoBean.getTotalPages();
    }
}
