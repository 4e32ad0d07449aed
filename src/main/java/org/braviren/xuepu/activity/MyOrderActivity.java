/*
 * Shows the orders for the user id and code held in mShareUtil as a paged list with
 * pull-to-refresh, and lets the user delete an order or open its tracking page. A list request
 * goes out for the current page on start, on refresh (back to page 1) and on load-more (next
 * page). The reply, routed by request code 1, replaces or extends myOrderInfoModelList, and
 * setAdapterUpdate pushes the page flags into the adapter and ends the spinner and footer. A
 * delete uses code 2 and removes the row stored in delectOrderIndex once the server confirms it.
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
import org.braviren.xuepu.request.DelectOrderRequest;
import org.braviren.xuepu.request.MyOrderRequest;
import org.braviren.xuepu.response.DelectOrderResponse;
import org.braviren.xuepu.response.MyOrderInfoModel;
import org.braviren.xuepu.response.MyOrderListResponse;
import org.braviren.xuepu.view.MySwipeRefreshLayout;
import org.braviren.xuepu.view.NoInfoView;

public class MyOrderActivity extends TBaseActivity implements MySwipeRefreshLayout.LoadMore, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "MyOrderActivity";

    @Bind(R.id.activity_order_srlv)
    MySwipeRefreshLayout swipeRecyclerView;
    @Bind(R.id.activity_order_noinfo_view)
    NoInfoView noInfoView;
    /**
     * Backing list shared with the adapter; it holds every page loaded so far and is cleared only
     * when a page-1 reply succeeds.
     */
    private List<MyOrderInfoModel> myOrderInfoModelList;
    private MyHasLoadMoreAdapter myHasLoadMoreAdapter;

    /**
     * Rows asked for per request; pageNum counts pages of this size starting at 1.
     */
    public static final int PAGESIZE = 10;
    public static final int HANDLER_WHAT1 = 10001;
    private int pageNum = 1;
    /**
     * Page count from the latest successful list reply; it stays 0 until one arrives, so
     * hasNextPage() and needShowLoadMore() are false before that.
     */
    private int totalPage = 0;
    /**
     * Gates load(). It is recomputed after each successful list reply: pageNum 2 of totalPage 3
     * gives true, pageNum 3 of 3 gives false.
     */
    private boolean hasNextPage = false;

    /**
     * Index of the row in the latest delete request; setDelectJson removes this index when the
     * server confirms.
     */
    private int delectOrderIndex = 0;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Must run before getAdapter, which hands this same list object to the adapter; later code
        // only clears and refills it and never replaces it.
        initList();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initView();
        // The adapter and listeners are set before the first request, so its reply has an adapter
        // to update.
        initHttp();
    }

    private void initList() {
        if (myOrderInfoModelList == null){
            myOrderInfoModelList = new ArrayList<>();
        }
    }

    private void initView() {
        swipeRecyclerView.setAdapter(getAdapter());
        swipeRecyclerView.setLoadMoreInterface(this);
        swipeRecyclerView.setInRefreshListener(this);
    }

    /**
     * Builds the adapter over the shared list and stores it in myHasLoadMoreAdapter, which
     * multiItemTypeSupport and the paging code read; setHolder fills each order row.
     */
    private MyHasLoadMoreAdapter getAdapter() {
        myHasLoadMoreAdapter = new MyHasLoadMoreAdapter<MyOrderInfoModel>(aty,myOrderInfoModelList,multiItemTypeSupport) {
            @Override
            protected void loadMoreConvert(ViewHolder viewholder, MyOrderInfoModel myOrderInfoModel) {
                setHolder(viewholder, myOrderInfoModel);
            }
        };
        return myHasLoadMoreAdapter;
    }

    /**
     * Fills one order row. The status text and the logistics block both follow isOrderState():
     * shipped orders show the company and code and get a tracking button, while other orders hide
     * that block.
     */
    private void setHolder(final ViewHolder holder, final MyOrderInfoModel myOrderInfoModel) {
        holder.setText(R.id.item_order_time_tv, myOrderInfoModel.getOrderDate());
        holder.setText(R.id.item_order_num_tv, myOrderInfoModel.getOrderNum());
        holder.setText(R.id.item_order_status_tv, myOrderInfoModel.isOrderState() ? R.string.has_send : R.string.not_send);

        holder.setImageByUrl(R.id.item_order_img, myOrderInfoModel.getGoodsImg(),R.drawable.img_moren,R.drawable.img_moren, R.drawable.img_moren);
        holder.setText(R.id.item_order_name_tv, myOrderInfoModel.getGoodsName());
        // The int overload of setText is used for string resources (see the status line), so the
        // counts are turned into text first.
        holder.setText(R.id.item_order_groods_num_tv,""+myOrderInfoModel.getGoodsBuyNum());
        holder.setText(R.id.item_order_integral_num_tv,""+myOrderInfoModel.getGoodsIntegrate());

        holder.setText(R.id.item_order_username_tv, myOrderInfoModel.getUserName());

        holder.setText(R.id.item_order_phone_tv, myOrderInfoModel.getPhone());
        holder.setText(R.id.item_order_address_tv, myOrderInfoModel.getMyAddress());
        holder.setText(R.id.item_order_logistics_company_tv, myOrderInfoModel.getLogisticsCompany());
        holder.setText(R.id.item_order_logistics_code_tv, myOrderInfoModel.getLogisticsCode());
        holder.setOnClickListener(R.id.item_order_delect_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the button is clicked, not when the row is bound.
                delectOrder(holder.getMPosition());
            }
        });

        if (myOrderInfoModel.isOrderState()){
            holder.setViewShowOrGone(R.id.item_order_company_ll,View.VISIBLE);
            holder.setOnClickListener(R.id.item_order_select_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toH5Activity(myOrderInfoModel.getLogisticsCompany(),myOrderInfoModel.getLogisticsCode());
                }
            });
        }else {
            holder.setViewShowOrGone(R.id.item_order_company_ll,View.GONE);
        }
    }

    /**
     * Opens the tracking page in H5Activity through the "webUrl" extra; for example, company "abc"
     * and code "123" give KUAIDI + "abc&nu=123". A blank company or code shows a toast instead.
     */
    private void toH5Activity(String company,String code){
        if (company.trim().equals("") || code.trim().equals("")){
            ToastorByShort(R.string.not_send_order);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("webUrl",HttpUrlConstant.KUAIDI+company+"&nu="+code);
            startNextActivity(bundle,H5Activity.class);
        }
    }

    /**
     * Maps view types to layouts: 1 selects the footer layout, and 0 or any other value selects
     * the order row. The types come from the adapter, so this must not be queried before
     * getAdapter has set myHasLoadMoreAdapter.
     */
    private MultiItemTypeSupport multiItemTypeSupport = new MultiItemTypeSupport() {
        @Override
        public int getLayoutId(int position) {
            switch (position) {
                case 0:
                    return R.layout.item_order;
                case 1:
                    return R.layout.layout_footer_view;
                default:
                    return R.layout.item_order;
            }
        }

        @Override
        public int getItemViewType(int position, Object item) {
            return myHasLoadMoreAdapter.getItemViewType(position);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_WHAT1) {
                myHasLoadMoreAdapter.setIsLoading(true);
                myHasLoadMoreAdapter.notifyItemChanged(myHasLoadMoreAdapter.getItemCount() - 1);
            }
        }
    };

    @Override
    public void load() {
        // Does nothing on the last page or before the first reply. Setting the swipe layout's
        // loading flag before initHttp keeps the progress dialog from showing during load-more.
        if (hasNextPage) {
            pageNum++;
            mHandler.sendEmptyMessage(HANDLER_WHAT1);
            swipeRecyclerView.setLoading(true);
            initHttp();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 1, and its reply clears the list before adding rows.
        pageNum = 1;
        initHttp();
    }

    private void initHttp() {
        // The blocking dialog shows only when neither a refresh nor a load-more is running, so
        // those keep their own spinner or footer.
        if (!swipeRecyclerView.getIsRefreshing() && !swipeRecyclerView.isLoading()){
            showProgressDialog();
        }

        MyOrderRequest orderRequest = new MyOrderRequest();
        orderRequest.setPageNum(pageNum);
        orderRequest.setPageSize(PAGESIZE);
        orderRequest.setUserId(mShareUtil.getUserId());
        orderRequest.setCode(mShareUtil.getCode());

        setHttpParams(orderRequest);
        // Request code 1 routes the reply to setListJson, or to the list branch of
        // requestJsonOnError on failure.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GET_ORDER_LIST, httpParams, 1);
    }

    private void delectOrder(int index) {
        showProgressDialog(R.string.delect_order_toast);
        // Stored for setDelectJson, which receives only the reply and must know which row to drop.
        delectOrderIndex = index;
        DelectOrderRequest delectOrderRequest = new DelectOrderRequest();
        delectOrderRequest.setUserId(mShareUtil.getUserId());
        delectOrderRequest.setCode(mShareUtil.getCode());
        delectOrderRequest.setOrderNum(myOrderInfoModelList.get(index).getOrderNum());

        setHttpParams(delectOrderRequest);
        // Code 2; requestJsonOnError has no branch for it, so a failed delete is handled only by
        // the base class.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.DELECT_ORDER, httpParams, 2);
    }


    @Override
    public void requestJsonOnSucceed(String json, int what) {
        super.requestJsonOnSucceed(json, what);
        Log.d(TAG, "requestJsonOnSucceed: "+json);
        switch (what){
            case 1:
                setListJson(json);
                break;
            case 2:
                setDelectJson(json);
                break;
        }
    }

    @Override
    public void requestJsonOnError(int what) {
        super.requestJsonOnError(what);
        switch (what){
            case 1:
                // A failed first page leaves nothing to show, so the empty view replaces the list.
                if (pageNum == 1) {
                    setNoInfoViewShow(true);
                } else {
                    // Undoes load()'s increment so the next load-more asks for the same page
                    // again, then leaves the loading state.
                    --pageNum;
                    setAdapterUpdate();
                }
                break;
        }
    }

    private void setDelectJson(String json) {
        DelectOrderResponse delectOrderResponse = getTByJsonString(json, DelectOrderResponse.class);
        // On success the stored row is dropped; removing the last row swaps in the empty view
        // instead of redrawing.
        if (delectOrderResponse != null && delectOrderResponse.isMsg()) {
            myOrderInfoModelList.remove(delectOrderIndex);
            if (myOrderInfoModelList.size() == 0) {
                setNoInfoViewShow(true);
            } else {
                myHasLoadMoreAdapter.notifyDataSetChanged();
            }
        } else {
            // Shows the server's message when there is a reply, otherwise a fixed error string.
            ToastorByShort(delectOrderResponse == null ? getString(R.string.delect_order_error) : delectOrderResponse.getMessage());
        }
    }

    private void setListJson(String json) {
        MyOrderListResponse myOrderListResponse = getTByJsonString(json, MyOrderListResponse.class);

        if (myOrderListResponse != null && myOrderListResponse.isMsg() && myOrderListResponse.getInfo() != null) {
            totalPage = myOrderListResponse.getInfo().getTotalPage();
            // Uses the pageNum just requested; for example, page 1 with totalPage 1 turns
            // load-more off.
            hasNextPage = hasNextPage();

            // Page 1 replaces the list, and later pages append to it.
            if (pageNum == 1) {
                myOrderInfoModelList.clear();
            }
            myOrderInfoModelList.addAll(myOrderListResponse.getInfo().getOrderList());

            // An empty result shows the empty view and stops the spinner here, because the return
            // skips setAdapterUpdate.
            if (myOrderInfoModelList.size() == 0) {
                setNoInfoViewShow(true);
                setRefreshing(false);
                return;
            }

            setNoInfoViewShow(false);
        } else {
            ToastorByShort(myOrderListResponse == null ? getString(R.string.get_error) : myOrderListResponse.getMessage());
            // A failed later page keeps the rows already shown, undoes the increment and falls
            // through so the footer leaves its loading state.
            if (pageNum == 1) {
                setNoInfoViewShow(true);
                setRefreshing(false);
                return;
            }
            --pageNum;
        }
        setAdapterUpdate();
    }

    /**
     * The footer and next-page flags are set and loading is cleared before notifyDataSetChanged,
     * so the rebind, footer included, sees the new state; the spinner and load flag are stopped
     * last.
     */
    private void setAdapterUpdate() {
        myHasLoadMoreAdapter.setLoadMore(needShowLoadMore());
        myHasLoadMoreAdapter.setHasNextPage(hasNextPage());
        setAdapterIsLoading(false);
        myHasLoadMoreAdapter.notifyDataSetChanged();
        setRefreshing(false);
    }

    private void setAdapterIsLoading(boolean is) {
        myHasLoadMoreAdapter.setIsLoading(is);
    }

    /**
     * Clears the load-more flag whatever value is passed, so every caller also ends a pending
     * load.
     */
    private void setRefreshing(boolean is) {
        swipeRecyclerView.setIsRefreshing(is);
        swipeRecyclerView.setLoading(false);
    }

    /**
     * Keeps exactly one of the empty view and the list visible.
     */
    private void setNoInfoViewShow(boolean is) {
        noInfoView.setVisibility(is ? View.VISIBLE : View.GONE);
        swipeRecyclerView.setVisibility(is ? View.GONE : View.VISIBLE);
    }

    /**
     * The load-more footer is enabled only when there is more than one page; for example,
     * totalPage 1 shows none.
     */
    private boolean needShowLoadMore() {
        return totalPage > 1;
    }

    private boolean hasNextPage() {
        return pageNum < totalPage;
    }
}
