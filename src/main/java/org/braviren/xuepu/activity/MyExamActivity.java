/*
 * Shows the user's exam records as a paged list with pull-to-refresh and load-more. Setup creates
 * the backing list, wraps it in an adapter, and registers this activity with the swipe layout as
 * both refresh and load-more listener. It then requests the first page. Every request asks for
 * pageNum at a fixed page size under request id 1. Its success or error callback merges the page
 * or rolls it back, then resets the adapter's paging flags and the layout's indicators. pageNum
 * and the server's total page count together decide whether a next page exists.
 */
package org.braviren.xuepu.activity;

import org.braviren.xuepu.HttpUrlConstant;
import android.annotation.SuppressLint;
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

import org.braviren.xuepu.R;
import org.braviren.xuepu.adapter.commonAdapter.MultiItemTypeSupport;
import org.braviren.xuepu.adapter.commonAdapter.MyHasLoadMoreAdapter;
import org.braviren.xuepu.adapter.commonAdapter.ViewHolder;
import org.braviren.xuepu.model.MyExamInfoModel;
import org.braviren.xuepu.request.MyExamRequest;
import org.braviren.xuepu.response.MyExamInfoListModel;
import org.braviren.xuepu.response.MyExamResponse;
import org.braviren.xuepu.view.MySwipeRefreshLayout;
import org.braviren.xuepu.view.NoInfoView;

public class MyExamActivity extends TBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        MySwipeRefreshLayout.LoadMore {
    private static final String TAG = "MyExamActivity";

    @Bind(R.id.activity_my_exam_mysrl)
    MySwipeRefreshLayout mySwipeRefreshLayout;
    @Bind(R.id.activity_my_exam_noinfoview)
    NoInfoView noInfoView;

    /**
     * Rows shown by the adapter: page 1 replaces the contents, and later pages are appended.
     */
    private List<MyExamInfoModel> myExamInfoModelList;

    /**
     * 初始页码为1
     */
    private int pageNum = 1;
    /**
     * 每页10条数据
     */
    private static final int PAGE_SIZE = 10;

    /**
     * 默认加载更多
     */
    private MyHasLoadMoreAdapter myHasLoadMoreAdapter;
    /**
     * Latest valid response body, null until one arrives. Its total page count drives the
     * load-more and next-page checks.
     */
    private MyExamInfoListModel myExamInfoListModel = null;
    /**
     * Created before the adapter exists, so both callbacks read myHasLoadMoreAdapter at call time,
     * once rows are being drawn.
     */
    private MultiItemTypeSupport multiItemTypeSupport = new MultiItemTypeSupport() {
        @Override
        public int getLayoutId(int itemType) {
            int layoutResId = R.layout.item_my_exam;

            // Type 1 is the footer, whose layout comes from the adapter. Type 0 and any other type
            // fall back to the exam item layout.
            switch (itemType) {
                case 0:
                    break;
                case 1:    // 页脚
                    layoutResId = myHasLoadMoreAdapter.getLoadMoreLayout();
                    break;
            }

            return layoutResId;
        }

        @Override
        public int getItemViewType(int position, Object o) {
            return myHasLoadMoreAdapter.getItemType(position);
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Posted from load(), so this runs on a later looper pass. It marks the adapter as
            // loading and redraws only the last position, the footer.
            switch (msg.what) {
                case HANDLER_WHAT1:
                    setAdapterIsLoading(true);
                    notifyAdapter(myHasLoadMoreAdapter.getItemCount() - 1);
                    break;
            }
        }
    };
    private static final int HANDLER_WHAT1 = 10001;

    @Override
    public void setRootView() {
        super.setRootView();

        setContentView(R.layout.activity_my_exam);
        ButterKnife.bind(this);
    }


    @Override
    public void initData() {
        super.initData();
        initList();
        initView();
        initHttp();
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    private void initList() {
        myExamInfoModelList = new ArrayList<>();
    }

    private void initHttp() {

        // The progress dialog is skipped while the swipe layout already shows a refresh or
        // load-more indicator.
        if (!mySwipeRefreshLayout.isLoading() && !mySwipeRefreshLayout.isRefreshing()) {
            showProgressDialog();
        }
        MyExamRequest myExamRequest = new MyExamRequest();
        myExamRequest.setUserId(mShareUtil.getUserId());
        myExamRequest.setCode(mShareUtil.getCode());
        myExamRequest.setPageNum(pageNum);
        myExamRequest.setPageSize(PAGE_SIZE);
        setHttpParams(myExamRequest);
        Log.d(TAG, "initHttp: " + httpParams.getJsonParams());
        // Request id 1 tags this call, and both response callbacks act only on that id.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GET_MY_EXAM_LIST,
                httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int reqID) {
        super.requestJsonOnSucceed(json, reqID);
        Log.d("MyExamActivity", "requestJsonOnSucceed: " + json);
        if (reqID == 1) {

            setListJson(json);
        }

    }

    /**
     * A missing or failed response goes to onListLoadFailed instead of merging. Either way, the
     * paging flags and the indicators are reset at the end so that the next load can start.
     */
    private void setListJson(String json) {
        MyExamResponse myExamResponse = getTByJsonString(json, MyExamResponse.class);
        if (myExamResponse != null) {
            if (myExamResponse.isMsg() && myExamResponse.getInfo() != null) {
                myExamInfoListModel = myExamResponse.getInfo();
                if (myExamInfoListModel.getPaperList() != null) {
                    if (pageNum == 1) {
                        myExamInfoModelList.clear();
                    }
                    myExamInfoModelList.addAll(myExamInfoListModel.getPaperList());
                    // The check runs after the merge, so an empty page 2 keeps page 1's rows
                    // visible. Only an empty first page shows the no-info view.
                    if (myExamInfoModelList.size() == 0) {
                        setNoInfoViewShow(true);
                    } else {
                        setNoInfoViewShow(false);
                    }

                }
            } else {
                onListLoadFailed();
            }
        } else {
            onListLoadFailed();
        }


        resetHasLoadMoreAdapter();
        resetSwipeRefreshLayout();
    }

    @Override
    public void requestJsonOnError(int reqID) {
        super.requestJsonOnError(reqID);
        // A network error gets the same rollback and reset as a bad response body.
        if (reqID == 1) {
            onListLoadFailed();
            resetHasLoadMoreAdapter();
            resetSwipeRefreshLayout();
        }
    }

    /**
     * Undoes the increment made by load(): a failed page 3 sets pageNum back to 2, so the next
     * load asks for 3 again. A failure on page 1 has nothing to roll back, so the no-info view
     * replaces the list.
     */
    private void onListLoadFailed() {
        if (pageNum > 1) {
            pageNum--;
        } else {
            setNoInfoViewShow(true);
        }
    }

    /**
     * The no-info view and the swipe layout are shown one at a time; true hides the list.
     */
    private void setNoInfoViewShow(boolean b) {
        if (b) {
            noInfoView.setVisibility(View.VISIBLE);
            mySwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            noInfoView.setVisibility(View.GONE);
            mySwipeRefreshLayout.setVisibility(View.VISIBLE);
        }


    }

    private void initView() {
        if (myHasLoadMoreAdapter == null) {
            initAdapter();
        }
        mySwipeRefreshLayout.setAdapter(myHasLoadMoreAdapter);
        mySwipeRefreshLayout.setInRefreshListener(this);
        mySwipeRefreshLayout.setLoadMoreInterface(this);
        // Load-more starts on, and resetHasLoadMoreAdapter later replaces it using the server's
        // total page count.
        setAdapterHasLoadMore(true);
    }

    private void initAdapter() {
        myHasLoadMoreAdapter = new MyHasLoadMoreAdapter<MyExamInfoModel>(aty, myExamInfoModelList, multiItemTypeSupport) {

            @Override
            protected void loadMoreConvert(ViewHolder holder, MyExamInfoModel myExamInfoModel) {
                setHolder(holder, myExamInfoModel);

            }
        };
    }

    private void setHolder(ViewHolder holder, final MyExamInfoModel myExamInfoModel) {
        holder.setText(R.id.item_my_exam_time_tv, myExamInfoModel.getAnswerTime());
        holder.setText(R.id.iem_my_exam_name_tv, myExamInfoModel.getPaperName());
        holder.setText(R.id.item_my_exam_my_score_tv, myExamInfoModel.getAnswerScore() + "");
        holder.setText(R.id.item_my_exam_all_score_tv, myExamInfoModel.getTotalScore() + "");
        holder.setOnClickListener(R.id.item_my_exam_jiexi_click, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The final parameter captures each row's own paper id for its button.
                toExamActivity(myExamInfoModel.getPaperId());
            }
        });
    }

    private void toExamActivity(int paperId) {
        Bundle bundle = new Bundle();
        bundle.putInt("PagerId", paperId);
        bundle.putBoolean("IsAnswerPage", true);
        startNextActivity(bundle, ExamActivity.class);

    }

    /**
     * 重置刷新/加载标识符
     */
    private void resetSwipeRefreshLayout() {

        setSwipeRefreshLayoutLoading(false);
        mySwipeRefreshLayout.setIsRefreshing(false);
    }

    /**
     * 设置加载中标识符
     */
    private void setSwipeRefreshLayoutLoading(boolean isLoading) {
        mySwipeRefreshLayout.setLoading(isLoading);
    }

    /**
     * Recomputes the paging flags from the latest response and redraws every row. It runs after
     * each list response, whether it succeeded or failed.
     */
    private void resetHasLoadMoreAdapter() {
        if (myHasLoadMoreAdapter != null) {
            setAdapterHasLoadMore(isHasLoadMore());
            setAdapterHasNextPage(isHasNextPage());
            setAdapterIsLoading(false);
            notifyAdapter(-1);
        }
    }

    /**
     * 通知适配器
     *
     * @param position 刷新的位置索引。
     *                 <p/>
     *                 若position＝－1，则刷新全部。
     */
    private void notifyAdapter(int position) {

        if (position == -1) {
            myHasLoadMoreAdapter.notifyDataSetChanged();
        } else {
            myHasLoadMoreAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 设置 适配器 的 源数据是否还有更多
     */
    private void setAdapterHasLoadMore(boolean isLoadMore) {

        myHasLoadMoreAdapter.setLoadMore(isLoadMore);
    }

    /**
     * 设置 适配器 是否拥有下一页
     */
    private void setAdapterHasNextPage(boolean hasNextPage) {

        myHasLoadMoreAdapter.setHasNextPage(hasNextPage);
    }

    /**
     * 设置 适配器 是否正在加载中
     */
    private void setAdapterIsLoading(boolean isLoading) {
        myHasLoadMoreAdapter.setIsLoading(isLoading);
    }

    /**
     * 是否拥有上拉加载更多
     */
    private boolean isHasLoadMore() {
        // True only when a response exists and its total page count is above 1. With totalPage 1
        // or no response yet, load-more is off.
        return !(myExamInfoListModel == null || myExamInfoListModel.getTotalPage() <= 1);
    }

    /**
     * 是否拥有下一页
     */
    private boolean isHasNextPage() {
        // With totalPage 3, pageNum 2 gives true and pageNum 3 gives false. A null response gives
        // false.
        return !(myExamInfoListModel == null || pageNum >= myExamInfoListModel.getTotalPage());
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes setListJson clear the old rows before the fresh first page is
        // added.
        pageNum = 1;
        initHttp();
    }

    @Override
    public void load() {
        // pageNum is advanced before the request so that initHttp asks for the next page. Setting
        // the loading flag first also keeps initHttp from showing the progress dialog.
        if (isHasNextPage()) {
            pageNum++;
            setSwipeRefreshLayoutLoading(true);
            mHandler.sendEmptyMessage(HANDLER_WHAT1);
            initHttp();
        }
    }
}
