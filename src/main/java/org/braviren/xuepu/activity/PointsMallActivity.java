/*
 * Shows a paged two-column grid of goods that can be bought with points, together with the user's
 * point balance, and lets the user narrow the list by a point range and an exchanged-only flag
 * chosen in a drop-down popup. Every fetch goes through initHttp, which posts the current page
 * number, page size and filter to the shop index endpoint. The reply arrives in
 * requestJsonOnSucceed or requestJsonOnError with type 1, and setJson folds it into
 * goodsModelList. pageNum, totalPage, chooseIndex and isMyExchange are shared by the resume,
 * pull-to-refresh, scroll-to-load and popup paths, each of which resets or advances pageNum before
 * calling initHttp.
 */
package org.braviren.xuepu.activity;

import org.braviren.xuepu.HttpUrlConstant;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.adapter.commonAdapter.CommonAdapter;
import org.braviren.xuepu.adapter.commonAdapter.MultiItemTypeSupport;
import org.braviren.xuepu.adapter.commonAdapter.MyHasLoadMoreAdapter;
import org.braviren.xuepu.adapter.commonAdapter.ViewHolder;
import org.braviren.xuepu.model.PointPopupModel;
import org.braviren.xuepu.request.PointsMallRequest;
import org.braviren.xuepu.response.GoodsModel;
import org.braviren.xuepu.response.PointsMallResponse;
import org.braviren.xuepu.utils.MyPopupWindow;
import org.braviren.xuepu.view.HasLoadScrollView.HasLoadScrollView;
import org.braviren.xuepu.view.HasLoadScrollView.LoadInterface;
import org.braviren.xuepu.view.HasLoadScrollView.MyRecyclerView;

public class PointsMallActivity extends TBaseActivity implements LoadInterface, PopupWindow.OnDismissListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "PointsMallActivity";
    @Bind(R.id.activity_points_mall_top_ll)
    LinearLayout topLl;
    @Bind(R.id.activity_points_mall_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.activity_points_mall_slv)
    HasLoadScrollView hasLoadScrollView;
    @Bind(R.id.activity_points_mall_img)
    ImageView bannerImg;
    @Bind(R.id.activity_points_mall_ingetal_tv)
    TextView integralTv;
    @Bind(R.id.activity_points_mall_right_img)
    ImageView rightImg;
    @Bind(R.id.activity_points_mall_swrl)
    MyRecyclerView swipeRecyclerView;
    @Bind(R.id.activity_points_mall_view)
    View mView;
    @Bind(R.id.activity_point_mall_no_info_ll)
    LinearLayout noInfoLl;
    /**
     * Point balance from the latest successful reply, shown in integralTv.
     */
    private int myIntegral = 0;
    private MyHasLoadMoreAdapter myHasLoadMoreAdapter;
    private GridLayoutManager gridLayoutManager;        // 布局管理器
    private boolean isMyExchange = false;               //是否显示我的兑换
    private MyPopupWindow myPopupWindow;                //popup
    /**
     * 1-based page to request next; reset to 1 on resume, pull-to-refresh and filter confirm,
     * advanced by load, and stepped back when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Page count from the last successful reply; it stays 0 until one arrives, so needShowNexPage
     * is false before then.
     */
    private int totalPage = 0;
    private List<GoodsModel> goodsModelList;
    private List<PointPopupModel> pointPopupModelList;
    /**
     * Index into pointPopupModelList of the committed point range; only the popup's confirm button
     * changes it.
     */
    private int chooseIndex = 0;
    private ImageView chooseImg;
    /**
     * Cached params for the empty-state view, computed the first time that view is shown and then
     * reused.
     */
    private LinearLayout.LayoutParams layoutParams = null;
    /**
     * Point ranges offered in the popup as {start, end}. The first row, {-1, 0}, is also what
     * initHttp sends before the popup list exists, and an end of 0 is shown with the all label.
     */
    private int[][] jifenArray = {{-1, 0}, {0, 5000}, {5001, 20000}, {20001, 100000}};
    public static final int HANDLER_WHAT1 = 10001;
    public static final int PAGESIZE = 10;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_WHAT1) {
                if (myHasLoadMoreAdapter != null) {
                    myHasLoadMoreAdapter.setIsLoading(true);
                    myHasLoadMoreAdapter.notifyItemChanged(myHasLoadMoreAdapter.getItemCount() - 1);
                }
            }
        }
    };
    /**
     * The item type picks the row layout: type 0 is a goods cell and type 1 the footer view, and
     * any other type gets layout id 0.
     */
    private MultiItemTypeSupport multiItemTypeSupport = new MultiItemTypeSupport() {
        @Override
        public int getItemViewType(int position, Object o) {
            return myHasLoadMoreAdapter.getItemViewType(position);
        }

        @Override
        public int getLayoutId(int itemType) {
            int layoutId = 0;
            switch (itemType) {
                case 0:
                    layoutId = R.layout.item_commodity;
                    break;

                case 1:
                    layoutId = R.layout.layout_footer_view;
                    break;
            }
            return layoutId;
        }
    };


    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_points_mall);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        initList();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from the first page, so the balance and the goods list
        // are fetched again.
        pageNum = 1;
        initHttp();
    }

    /**
     * 初始化List
     */
    private void initList() {
        if (goodsModelList == null) {
            goodsModelList = new ArrayList<>();
        }
    }

    /**
     * 链接服务器
     */
    private void initHttp() {
        // The blocking progress dialog is skipped when the pull-to-refresh spinner or a scroll
        // load is already running, so only one indicator shows.
        if (!swipeRefreshLayout.isRefreshing() && !hasLoadScrollView.isLoading())
            showProgressDialog();
        PointsMallRequest pointsMallRequest = new PointsMallRequest();
        pointsMallRequest.setUserId(mShareUtil.getUserId());
        pointsMallRequest.setCode(mShareUtil.getCode());
        pointsMallRequest.setIsMyExchange(isMyExchange);
        // Until the popup is first opened, pointPopupModelList is null and the defaults -1 and 0
        // match the first row of jifenArray. After that the committed chooseIndex picks the range;
        // for example, index 2 sends 5001 to 20000.
        pointsMallRequest.setStartPoint(pointPopupModelList == null ? -1 : pointPopupModelList.get(chooseIndex).getStartNum());
        pointsMallRequest.setEndPoint(pointPopupModelList == null ? 0 : pointPopupModelList.get(chooseIndex).getEndNum());
        pointsMallRequest.setPageNum(pageNum);
        pointsMallRequest.setPageSize(PAGESIZE);
        setHttpParams(pointsMallRequest);
        // The trailing 1 is the request type passed back to the success and error callbacks, which
        // react only to type 1.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GET_SHOP_INDEX, httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String strJson, int type) {
        super.requestJsonOnSucceed(strJson, type);
        Log.d(TAG, "requestJsonOnSucceed: " + strJson);
        switch (type) {
            case 1:
                setJson(strJson);
                break;
        }
    }

    @Override
    public void requestJsonOnError(int type) {
        super.requestJsonOnError(type);
        switch (type) {
            case 1:
                // A failed first page leaves nothing to show, so the empty state replaces the
                // grid. A failed later page undoes the increment made in load, so the same page is
                // requested next time.
                if (pageNum == 1) {
                    setNoInfoShow(true);
                    setSwipeRefreshLayout();
                } else {
                    pageNum--;
                    setAdapterUpdate();
                }
                break;
        }
    }

    /**
     * 处理获取的json串
     */
    private void setJson(String json) {
        // Clears the footer's loading flag, set through mHandler, before either branch runs.
        myHasLoadMoreAdapter.setIsLoading(false);
        PointsMallResponse pointsMallResponse = getTByJsonString(json, PointsMallResponse.class);
        if (pointsMallResponse != null && pointsMallResponse.isMsg() && pointsMallResponse.getInfo() != null) {
            this.totalPage = pointsMallResponse.getInfo().getTotalPage();
            this.myIntegral = pointsMallResponse.getInfo().getMyPoint();
            setMyIntegral();
            // Page 1 replaces the list and later pages append to it; after pages 1 and 2 with ten
            // items each, the list holds 20.
            if (pageNum == 1)
                goodsModelList.clear();
            goodsModelList.addAll(pointsMallResponse.getInfo().getGoodsList());
            // Reached when the merged list is empty, for example a filter that matches nothing on
            // page 1; setAdapterUpdate is skipped then.
            if (goodsModelList.size() == 0) {
                setNoInfoShow(true);
                setSwipeRefreshLayout();
                return;
            }
            setNoInfoShow(false);
        } else {
            // A null reply means the JSON could not be parsed, so a generic error string is shown;
            // otherwise the server's own message is shown.
            ToastorByShort(pointsMallResponse == null ? getString(R.string.get_error) : pointsMallResponse.getMessage());
            // A failure on a later page keeps the items already loaded, steps pageNum back and
            // refreshes the adapter state.
            if (pageNum == 1) {
                setNoInfoShow(true);
                setSwipeRefreshLayout();
                return;
            }
            pageNum--;
        }
        setAdapterUpdate();
    }

    /**
     * 更新适配器
     */
    private void setAdapterUpdate() {
        // Runs after every successful non-empty page and after every failed later page. It pushes
        // the footer flags computed from pageNum and totalPage into the adapter before redrawing.
        setSwipeRefreshLayout();
        myHasLoadMoreAdapter.setLoadMore(needShowLoadMore());
        myHasLoadMoreAdapter.setHasNextPage(needShowNexPage());
        myHasLoadMoreAdapter.setIsLoading(false);
        // The span lookup is rebuilt from the current size, so the footer that follows the last
        // goods cell always fills the whole row.
        setSpan(goodsModelList.size());
        // Resets the scroll view's loading flag so that a later scroll can trigger load again.
        hasLoadScrollView.setLoading(false);
        myHasLoadMoreAdapter.notifyDataSetChanged();
    }

    /**
     * 关闭下拉刷新
     */
    private void setSwipeRefreshLayout() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 显示无信息页面
     */
    private void setNoInfoShow(boolean noInfo) {
        if (noInfo) {
            swipeRecyclerView.setVisibility(View.GONE);
            noInfoLl.setVisibility(View.VISIBLE);
            // The height is measured once, from the layouts as they are at that moment, and
            // reused; a 1600 px refresh area under a 400 px top bar gives 1200.
            if (layoutParams == null) {
                layoutParams = getNoInfoHeight();
                noInfoLl.setLayoutParams(layoutParams);
            }
        } else {
            swipeRecyclerView.setVisibility(View.VISIBLE);
            noInfoLl.setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否需要加载更多
     */
    private boolean needShowLoadMore() {
        // True for any page count other than 1, so the footer is hidden only when everything fits
        // on one page.
        return totalPage == 1 ? false : true;
    }

    /**
     * 判断是否有下页
     */
    private boolean needShowNexPage() {
        // With pageNum 2 of totalPage 3 there is a next page; at 3 of 3 there is not, and load
        // does nothing.
        return pageNum < totalPage ? true : false;
    }

    /**
     * 初始化View
     */
    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRecyclerView.setFocusable(false);
        // Two columns; setSpan later makes the footer span both.
        gridLayoutManager = new GridLayoutManager(aty, 2);
        swipeRecyclerView.setLayoutManager(gridLayoutManager);
        initAdapter();
        swipeRecyclerView.setAdapter(myHasLoadMoreAdapter);
        // Registers this activity as the LoadInterface whose load requests the next page.
        hasLoadScrollView.setLoadInterface(this);
    }

    /**
     * 设置我的积分
     */
    private void setMyIntegral() {
        integralTv.setText(myIntegral + "");
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        myHasLoadMoreAdapter = new MyHasLoadMoreAdapter<GoodsModel>(aty, goodsModelList, multiItemTypeSupport) {
            @Override
            protected void loadMoreConvert(ViewHolder holder, GoodsModel goodsModel) {
                setPointsHolder(holder, goodsModel);
            }
        };
    }

    /**
     * Fills one goods cell: the item_commodity_no_ll overlay shows when getCanChangeCount is 0,
     * and the could marker follows isIsExchange.
     */
    private void setPointsHolder(final ViewHolder holder, GoodsModel goodsModel) {
        holder.setText(R.id.item_commondity_name_tv, goodsModel.getGoodsName());
        holder.setText(R.id.item_commondity_jifen_tv, goodsModel.getNeedPoint() + "");
        if (goodsModel.getCanChangeCount() == 0)
            holder.setViewShowOrGone(R.id.item_commodity_no_ll, View.VISIBLE);
        else
            holder.setViewShowOrGone(R.id.item_commodity_no_ll, View.GONE);
        if (goodsModel.isIsExchange())
            holder.setViewShowOrGone(R.id.item_commondity_could_tv, View.VISIBLE);
        else
            holder.setViewShowOrGone(R.id.item_commondity_could_tv, View.GONE);
        holder.setImageByUrl(R.id.item_commondity_img, goodsModel.getGoodsImgPath(), R.drawable.img_moren, R.drawable.img_moren, R.drawable.img_moren);
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not bind time, and indexes goodsModelList to
                // find the goods id passed on.
                toProductDetailsActivity(holder.getMPosition());
            }
        });

    }

    /**
     * 跳转到商品详情页
     */
    private void toProductDetailsActivity(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("GoodsId", goodsModelList.get(position).getGoodsId());
        startNextActivity(bundle, ProductDetailsActivity.class);
    }

    /**
     * With size 10, positions 0 to 9 take one of the two spans each, giving five rows, and
     * position 10 takes the whole row.
     */
    public void setSpan(final int size) {
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position >= size ? gridLayoutManager.getSpanCount() : 1;
            }
        });

    }

    @OnClick({R.id.activity_points_mall_right_ll, R.id.activity_points_mall_rule_tv, R.id.activity_points_mall_my_integral_click_ll})
    public void btnClick(View view) {
        switch (view.getId()) {
            //点击下拉框
            case R.id.activity_points_mall_right_ll:
                showPopupWindow();
                break;
            //点击规则
            case R.id.activity_points_mall_rule_tv:
                startNextActivity(RuleActivity.class);
                break;
            //点击我的积分
            case R.id.activity_points_mall_my_integral_click_ll:
                startNextActivity(MyIntegralActivity.class);
                break;
        }
    }

    @Override
    public void load() {
        // Does nothing on the last page. Otherwise it marks the footer as loading, then advances
        // pageNum before the request so initHttp asks for the new page.
        if (needShowNexPage()) {
            mHandler.sendEmptyMessage(HANDLER_WHAT1);
            pageNum++;
            initHttp();
        }
    }

    /**
     * 显示偏下框
     */
    private void showPopupWindow() {
        // The popup and its views are built once and reused. The popup RecyclerView is kept as
        // mView's tag so later shows can reach it.
        if (myPopupWindow == null) {
            myPopupWindow = new MyPopupWindow(aty);
            View view = LayoutInflater.from(aty).inflate(R.layout.points_popup, null);
            initPopupView(view);
            myPopupWindow.setContentView(view);
            myPopupWindow.setOnDismissListener(this);
        }
        // Re-selects the committed range and resets the pending index in the list's tag, so a
        // choice tapped but not confirmed last time is dropped. The exchanged-only check is
        // likewise restored from isMyExchange.
        initShowPopupList();
        ((RecyclerView) mView.getTag()).setTag(chooseIndex);
        chooseImg.setSelected(isMyExchange);
        ((RecyclerView) mView.getTag()).getAdapter().notifyDataSetChanged();
        // Anchored under mView; the arrow turns up here and back down in onDismiss.
        myPopupWindow.showAsDropDown(mView);
        setRightImgChange(true);
    }

    /**
     * 初始化PopupView
     */
    private void initPopupView(View view) {
        LinearLayout mLl = view.findViewById(R.id.point_popup_click_ll);
        chooseImg = view.findViewById(R.id.point_popup_choose_img);
        RecyclerView mRlv = view.findViewById(R.id.point_popup_rlv);
        final TextView clickTv = view.findViewById(R.id.points_popup_click_tv);
        LinearLayout bottomViewLl = view.findViewById(R.id.points_popup_bottom_view);
        mRlv.setLayoutManager(new GridLayoutManager(aty, 3));
        mRlv.setAdapter(getPopupAdapter(mRlv));
        // While the popup is open, the RecyclerView's tag holds the pending range index; item taps
        // update it, and the confirm button copies it into chooseIndex.
        mRlv.setTag(chooseIndex);
        mView.setTag(mRlv);
        bottomViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses without committing, so chooseIndex and isMyExchange keep their
                // previous values.
                myPopupWindow.dismiss();
            }
        });
        mLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setChooseImgChange(chooseImg);
            }
        });
        final RecyclerView finalMRlv = mRlv;
        clickTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm commits both the pending range and the check state, then reloads from
                // page 1 with the new filter.
                chooseIndex = (int) finalMRlv.getTag();
                isMyExchange = chooseImg.isSelected();
                myPopupWindow.dismiss();
                pageNum = 1;
                initHttp();
            }
        });
    }

    /**
     * 设置勾选我的兑换
     */
    private void setChooseImgChange(ImageView view) {
        view.setSelected(!view.isSelected());
    }

    /**
     * 设置右侧箭头的方向改变
     */
    private void setRightImgChange(Boolean up) {
        if (up)
            rightImg.setImageResource(R.drawable.points_mall_up_icon);
        else
            rightImg.setImageResource(R.drawable.points_mall_down_icon);
    }

    /**
     * 获取适配器
     */
    private CommonAdapter getPopupAdapter(final RecyclerView mRlv) {
        initPopupList();
        return new CommonAdapter<PointPopupModel>(aty, pointPopupModelList, R.layout.item_points_popup) {
            @Override
            public void convert(final ViewHolder holder, PointPopupModel pointPopupModel) {
                setHolder(holder, pointPopupModel, mRlv);
            }
        };
    }

    /**
     * 设置holder
     */
    private void setHolder(final ViewHolder holder, PointPopupModel pointPopupModel, final RecyclerView mRlv) {
        // An end of 0 marks the unfiltered row and shows the all label; other rows show start-end,
        // for example 5001-20000.
        if (pointPopupModel.getEndNum() == 0)
            holder.setText(R.id.item_points_popup_tv, "全部");
        else
            holder.setText(R.id.item_points_popup_tv, pointPopupModel.getStartNum() + "-" + pointPopupModel.getEndNum());
        // The selected row gets the highlighted background and white text; the others get the
        // plain background and grey text.
        if (pointPopupModel.isSelect()) {
            holder.setViewBackgroundForDrawableId(R.id.item_points_popup_tv, R.drawable.item_points_popup_click);
            holder.setTextColor(R.id.item_points_popup_tv, R.color.white);
        } else {
            holder.setViewBackgroundForDrawableId(R.id.item_points_popup_tv, R.drawable.item_points_popup_back);
            holder.setTextColor(R.id.item_points_popup_tv, R.color.text_grey_3);
        }
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRlv.setTag(holder.getMPosition());
                setPopupListChange(holder.getMPosition(), mRlv);
            }
        });
    }

    /**
     * 重新显示List
     */
    private void initShowPopupList() {
        // Keeps a single selected entry: the loop clears the first selected one it finds, then
        // chooseIndex is selected.
        if (pointPopupModelList.get(chooseIndex).isSelect())
            return;
        else {
            for (PointPopupModel pointPopupModel : pointPopupModelList) {
                if (pointPopupModel.isSelect()) {
                    pointPopupModel.setSelect(false);
                    break;
                }
            }
            pointPopupModelList.get(chooseIndex).setSelect(true);
        }
    }

    /**
     * 点击list后变化list以及Adapter
     */
    private void setPopupListChange(int position, RecyclerView mRlv) {
        // The same single-selection swap as initShowPopupList, but for a tapped row; it redraws
        // the grid so the highlight moves.
        if (pointPopupModelList.get(position).isSelect())
            return;
        else {
            for (PointPopupModel pointPopupModel : pointPopupModelList) {
                if (pointPopupModel.isSelect()) {
                    pointPopupModel.setSelect(false);
                    break;
                }
            }
            pointPopupModelList.get(position).setSelect(true);
            mRlv.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 初始化PointPopListList
     */
    private void initPopupList() {
        // Appends one model per jifenArray row, with only the first selected. It runs while the
        // popup is first built, which is why initHttp can index this list by chooseIndex
        // afterwards.
        if (pointPopupModelList == null) {
            pointPopupModelList = new ArrayList<>();
        }
        for (int i = 0; i < jifenArray.length; i++) {
            PointPopupModel pointPopupModel = new PointPopupModel();
            pointPopupModel.setStartNum(jifenArray[i][0]);
            pointPopupModel.setEndNum(jifenArray[i][1]);
            pointPopupModel.setSelect(i == 0 ? true : false);
            pointPopupModelList.add(pointPopupModel);
        }
    }

    @Override
    public void onDismiss() {
        // Runs on each dismissal, confirmed or not, and restores the down arrow.
        setRightImgChange(false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh discards the loaded pages and starts again from page 1 with the current
        // filter.
        pageNum = 1;
        initHttp();
    }

    private LinearLayout.LayoutParams getNoInfoHeight() {
        // Uses measured heights, so it gives a meaningful value only after layout has run; before
        // that both heights read 0.
        int height = swipeRefreshLayout.getHeight() - topLl.getHeight();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        return layoutParams;
    }
}
