/*
 * Shows the user's point total and a paged two-column grid of goods fetched from the shop
 * endpoint, with a dropdown popup that filters by point range and an exchange toggle. inflaterView
 * binds the views, builds the grid and adapter, then requests page 1. Replies tagged 1 go to
 * setJson or requestJsonOnError, which replace or extend goodsModelList and then either refresh
 * the adapter or show the empty panel. Pull-to-refresh and the popup's confirm button reset
 * pageNum to 1, while load() from the scroll view moves to the next page. The popup holds a
 * pending choice in its RecyclerView tag and the selected flags, and that choice is only committed
 * to chooseIndex and isMyExchange on confirm.
 */
package org.braviren.xuepu.fragment;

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
import android.view.ViewGroup;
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
import org.braviren.xuepu.activity.MyIntegralActivity;
import org.braviren.xuepu.activity.ProductDetailsActivity;
import org.braviren.xuepu.activity.RuleActivity;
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

public class IntegralFragment extends TBaseFragment implements LoadInterface, PopupWindow.OnDismissListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG="IntegralFragment";
    @Bind(R.id.activity_points_mall_ingetal_tv)
    TextView integralTv;
    @Bind(R.id.activity_points_mall_top_ll)
    LinearLayout topLl;
    @Bind(R.id.activity_points_mall_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.activity_points_mall_slv)
    HasLoadScrollView hasLoadScrollView;
    @Bind(R.id.activity_points_mall_right_img)
    ImageView rightImg;
    @Bind(R.id.activity_points_mall_swrl)
    MyRecyclerView swipeRecyclerView;
    @Bind(R.id.activity_points_mall_view)
    View mView;
    @Bind(R.id.activity_point_mall_no_info_ll)
    LinearLayout noInfoLl;
    @Bind(R.id.activity_points_mall_img)ImageView bannerImg;
    private MyHasLoadMoreAdapter myHasLoadMoreAdapter;
    private List<GoodsModel> goodsModelList;
    private List<PointPopupModel> pointPopupModelList;
    private MyPopupWindow myPopupWindow;
    private GridLayoutManager gridLayoutManager;

    /**
     * Point total from the latest successful response, shown in integralTv.
     */
    private int myIntegral = 0;
    //我的兑换
    private boolean isMyExchange = false;
    //页数
    private int pageNum = 1;
    /**
     * Page count from the latest successful response; it is 0 until one arrives.
     */
    private int totalPage = 0;
    /**
     * Committed index into pointPopupModelList that sets the range initHttp requests.
     */
    private int chooseIndex = 0;
    private ImageView chooseImg;
    /**
     * Built the first time the empty panel is shown, then reused.
     */
    private LinearLayout.LayoutParams layoutParams=null;

    /**
     * Each pair is a start and end point value copied into a popup entry. The first pair, -1 and
     * 0, matches the values initHttp sends before the popup list exists, so the default request
     * and the first entry ask for the same range.
     */
    private int [][]jifenArray=new int[][]{
            new int[]{-1,0},new int[]{0,5000},new int[]{5001,20000},new int[]{20001,100000}
    };

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_points_mall, null);
        // Binding must come before initView and initHttp because both read the bound view fields.
        ButterKnife.bind(this, view);
        initList();

        initView();
        pageNum=1;
        initHttp();
        return view;
    }

    private void initList() {
        //商品列表
        if (goodsModelList == null) {
            goodsModelList = new ArrayList<>();
        }
    }

    private void initHttp() {
        // A progress dialog appears only when no pull-refresh or load-more indicator is already
        // showing, which means the first load or a filter change.
        if(!swipeRefreshLayout.isRefreshing() && !hasLoadScrollView.isLoading()){
            showProgressDialog();
        }

        PointsMallRequest pointsMallRequest = new PointsMallRequest();
        pointsMallRequest.setUserId(mShareUtil.getUserId());
        pointsMallRequest.setCode(mShareUtil.getCode());
        pointsMallRequest.setIsMyExchange(isMyExchange);
        // Before the popup is first opened the list is null, so the defaults -1 and 0 are sent.
        // Afterwards chooseIndex picks the range; for example, index 2 sends 5001 to 20000.
        pointsMallRequest.setStartPoint(pointPopupModelList == null ? -1 : pointPopupModelList.get(chooseIndex).getStartNum());
        pointsMallRequest.setEndPoint( pointPopupModelList==null ? 0 : pointPopupModelList.get(chooseIndex).getEndNum());
        pointsMallRequest.setPageNum(pageNum);
        pointsMallRequest.setPageSize(PAGESIZE);
        setHttpParams(pointsMallRequest);
        // The trailing 1 is the request tag that the callbacks check before handling the reply.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GET_SHOP_INDEX, httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String s, int position) {
        super.requestJsonOnSucceed(s, position);
        Log.d(TAG, "requestJsonOnSucceed: "+s);
        if (position == 1) {
            setJson(s);
        }
    }

    @Override
    public void requestJsonOnError(int position) {
        super.requestJsonOnError(position);
        if (position == 1) {
            // A failed first page leaves nothing to show, so the empty panel appears. A failed
            // later page rolls pageNum back, so the next load() asks for the same page again; for
            // example, if page 3 fails, pageNum returns to 2 and needShowNexPage is true again.
            if(pageNum==1){
                setNoInfoShow(true);
                setSwipeRefreshLayout();
            }else{
                pageNum--;
                setAdapterUpdate();
            }

        }
    }

    private void setJson(String s) {
        // The footer's loading state is cleared first, whatever the outcome.
        myHasLoadMoreAdapter.setIsLoading(false);
        PointsMallResponse pointsMallResponse = getTByJsonString(s, PointsMallResponse.class);
        if (pointsMallResponse != null && pointsMallResponse.isMsg()&& pointsMallResponse.getInfo()!=null) {
            totalPage = pointsMallResponse.getInfo().getTotalPage();
            myIntegral = pointsMallResponse.getInfo().getMyPoint();
            setMyIntegral();
            // Page 1 replaces the list and any later page appends to it.
            if (pageNum == 1) {
                goodsModelList.clear();
            }
            goodsModelList.addAll(pointsMallResponse.getInfo().getGoodsList());
            // If the list is still empty after merging, the method returns early and
            // setAdapterUpdate is skipped.
            if(goodsModelList.size()==0){
                setNoInfoShow(true);
                setSwipeRefreshLayout();
                return;
            }else{
                setNoInfoShow(false);
            }
        } else {
            // When the JSON could not be parsed into a response, the generic get_error string is
            // shown instead of a server message.
            ToastorByShort(pointsMallResponse == null ? getString(R.string.get_error) : pointsMallResponse.getMessage());
            // On a later page the goods already loaded stay visible, and the code falls through to
            // the adapter refresh.
            if (pageNum == 1) {
                setNoInfoShow(true);
                setSwipeRefreshLayout();
                return;
            }
        }
        setAdapterUpdate();
    }


    /**
     * setSpan runs with the current item count, so the footer that follows the goods spans the
     * full row before the grid is redrawn.
     */
    private void setAdapterUpdate() {
        setSwipeRefreshLayout();
        myHasLoadMoreAdapter.setLoadMore(needShowLoadMore());
        myHasLoadMoreAdapter.setHasNextPage(needShowNexPage());
        myHasLoadMoreAdapter.setIsLoading(false);
        setSpan(goodsModelList.size());
        // Clears the scroll view's loading flag, which initHttp also checks when deciding whether
        // to show the dialog.
        hasLoadScrollView.setLoading(false);
        myHasLoadMoreAdapter.notifyDataSetChanged();
    }

    private void setSwipeRefreshLayout() {
        swipeRefreshLayout.setRefreshing(false);

    }

    private void setNoInfoShow(boolean ifNoInfo) {
        if(ifNoInfo){
            swipeRecyclerView.setVisibility(View.GONE);
            noInfoLl.setVisibility(View.VISIBLE);

            // The height is measured once, as the refresh layout minus the top bar; for example,
            // 1600 minus 400 gives 1200 px.
            if(layoutParams==null){
                layoutParams=getNoInfoHeight();
                noInfoLl.setLayoutParams(layoutParams);
            }
        }else{
            swipeRecyclerView.setVisibility(View.VISIBLE);
            noInfoLl.setVisibility(View.GONE);
        }
    }

    private boolean needShowLoadMore() {
        // The footer is hidden only when totalPage is exactly 1. Any other value, including 0
        // before a response arrives, shows it.
        if (totalPage == 1) {
            return false;
        } else {

            return true;
        }
    }

    private boolean needShowNexPage() {
        // For example, pageNum 2 with totalPage 3 returns true, while pageNum 3 returns false.
        if (pageNum < totalPage) {
            return true;
        } else {

            return false;
        }
    }

    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRecyclerView.setFocusable(false);
        // The grid has two columns per row, and setSpan widens the footer to the full row.
        gridLayoutManager=new GridLayoutManager(activity,2);
        swipeRecyclerView.setLayoutManager(gridLayoutManager);
        // initAdapter must run first because it assigns the field passed to setAdapter.
        initAdapter();
        swipeRecyclerView.setAdapter(myHasLoadMoreAdapter);
        // Makes the scroll view call load() on this fragment.
        hasLoadScrollView.setLoadInterface(this);
    }

    private void setMyIntegral() {
        integralTv.setText(myIntegral+"");
    }

    private void initAdapter() {
        // The adapter is given goodsModelList itself. setJson changes that list and then calls
        // notifyDataSetChanged.
        myHasLoadMoreAdapter = new MyHasLoadMoreAdapter<GoodsModel>(activity, goodsModelList, multiItemTypeSupport) {
            @Override
            protected void loadMoreConvert(ViewHolder viewHolder, GoodsModel goodsModel) {
                setPointsHolder(viewHolder, goodsModel);
            }
        };
    }

    private void setPointsHolder(final ViewHolder holder, GoodsModel goodsModel) {
        holder.setText(R.id.item_commondity_name_tv, goodsModel.getGoodsName());
        holder.setText(R.id.item_commondity_jifen_tv, goodsModel.getNeedPoint() + "");
        // A count of 0 shows the item_commodity_no_ll overlay on the card.
        if (goodsModel.getCanChangeCount() == 0) {
            holder.setViewShowOrGone(R.id.item_commodity_no_ll, View.VISIBLE);
        } else {
            holder.setViewShowOrGone(R.id.item_commodity_no_ll, View.GONE);
        }
        if (goodsModel.isIsExchange()) {
            holder.setViewShowOrGone(R.id.item_commondity_could_tv, View.VISIBLE);
        } else {
            holder.setViewShowOrGone(R.id.item_commondity_could_tv, View.GONE);
        }
        holder.setImageByUrl(R.id.item_commondity_img, goodsModel.getGoodsImgPath(), R.drawable.img_moren, R.drawable.img_moren, R.drawable.img_moren);
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read when the tap happens, not when the row is bound.
                toProductDetailsActivity(holder.getMPosition());
            }
        });
    }


    /**
     * 跳转商品详情
     */
    private void toProductDetailsActivity(int position) {
        Bundle bundle = new Bundle();
        // The position indexes goodsModelList, and the goods id is passed under the key GoodsId.
        bundle.putInt("GoodsId", goodsModelList.get(position).getGoodsId());
        startNextActivity(bundle, ProductDetailsActivity.class);
    }

    public void setSpan(final int t) {
        // 列表之后的条目（加载更多底部）占满整行
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For example, with t = 5, positions 0 to 4 take one column each and position 5
                // fills both columns.
                return position >= t ? gridLayoutManager.getSpanCount() : 1;
            }
        });

    }

    /**
     * The view type comes from the adapter. Type 0 maps to the goods card and type 1 to the
     * footer; any other type gets layout 0.
     */
    private MultiItemTypeSupport multiItemTypeSupport = new MultiItemTypeSupport() {
        @Override
        public int getItemViewType(int position, Object item) {
            return myHasLoadMoreAdapter.getItemViewType(position);
        }

        @Override
        public int getLayoutId(int itemType) {
            int layout = 0;
            switch (itemType) {
                case 0:
                    layout = R.layout.item_commodity;
                    break;
                case 1:
                    layout = R.layout.layout_footer_view;
                    break;
            }
            return layout;
        }
    };

    @OnClick({R.id.activity_points_mall_right_ll, R.id.activity_points_mall_my_integral_click_ll,R.id.activity_points_mall_rule_tv})
    public void btnClick(View view) {
        switch (view.getId()) {
            //我的积分
            case R.id.activity_points_mall_my_integral_click_ll:
                startNextActivity(MyIntegralActivity.class);
                break;
            //popupwindow控制
            case R.id.activity_points_mall_right_ll:
                showPopupWindow();
                break;
            case R.id.activity_points_mall_rule_tv:
                startNextActivity(RuleActivity.class);
                break;
            default:
                break;
        }

    }

    @Override
    public void load() {
        // Nothing happens once the last page is loaded. The footer is first marked as loading,
        // then pageNum is incremented so the request carries the next page number.
        if (needShowNexPage()) {
            mHandler.sendEmptyMessage(HANDLER_WHAT1);
            pageNum++;
            initHttp();
        }
    }

    private void showPopupWindow() {

        // The popup and its list are built on first use and reused after that.
        if (myPopupWindow == null) {
            myPopupWindow = new MyPopupWindow(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.points_popup, null);
            initPopupView(view);
            myPopupWindow.setContentView(view);
            myPopupWindow.setOnDismissListener(this);
        }
        // Taps that were never confirmed also change the selected flags, so the highlight is reset
        // to the committed chooseIndex here, and the checkbox to the committed isMyExchange.
        initShowPopupList();
        chooseImg.setSelected(isMyExchange);
        // The popup RecyclerView is looked up from the popup's content view, and its pending pick
        // is reset to the committed range.
        RecyclerView popRlv=(RecyclerView)myPopupWindow.getContentView().findViewById(R.id.point_popup_rlv);
        popRlv.setTag(chooseIndex);
        popRlv.getAdapter().notifyDataSetChanged();
        // The popup drops below mView, and the arrow icon points up until onDismiss turns it back.
        myPopupWindow.showAsDropDown(mView);
        setRightImgChange(true);
    }

    private void initPopupView(View view) {
        LinearLayout clickLl=view.findViewById(R.id.point_popup_click_ll);
        chooseImg=view.findViewById(R.id.point_popup_choose_img);
        final RecyclerView recyclerView=view.findViewById(R.id.point_popup_rlv);
        TextView clickTv=view.findViewById(R.id.points_popup_click_tv);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(getPopupAdapter(recyclerView));
        // The tag holds the pending range index: a tap on an item updates it, and confirm reads
        // it.
        recyclerView.setTag(chooseIndex);
        mView.setTag(recyclerView);
        LinearLayout bottomView=view.findViewById(R.id.points_popup_bottom_view);
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPopupWindow.dismiss();
            }
        });

        clickLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling only changes the image's selected state; isMyExchange is left unchanged
                // until confirm.
                setChooseImgChange(chooseImg);
            }
        });

        clickTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm commits the pending range and toggle, closes the popup, and reloads from
                // page 1.
                chooseIndex=(int)recyclerView.getTag();
                isMyExchange=chooseImg.isSelected();
                myPopupWindow.dismiss();
                pageNum=1;
                initHttp();
            }
        });
    }

    private void setChooseImgChange(ImageView view){
        view.setSelected(!view.isSelected());
    }


    private void setRightImgChange(Boolean bool) {
        if (bool) {
            rightImg.setImageResource(R.drawable.points_mall_up_icon);
        } else {
            rightImg.setImageResource(R.drawable.points_mall_down_icon);
        }
    }


    private CommonAdapter getPopupAdapter(final RecyclerView recyclerView) {
        // The list is filled before the adapter is created around it. getPopupAdapter runs only
        // when the popup is first built.
        initPopupList();
        return new CommonAdapter<PointPopupModel>(mContext, pointPopupModelList, R.layout.item_points_popup) {
            @Override
            public void convert(ViewHolder viewHolder, PointPopupModel pointPopupModel) {
                setHolder(viewHolder, pointPopupModel, recyclerView);
            }
        };
    }

    private void setHolder(final ViewHolder holder, PointPopupModel pointPopupModel, final RecyclerView recyclerView) {
        // An end value of 0 marks the whole-range entry, as for the pair -1 and 0. Other entries
        // read as start-end, such as 0-5000.
        if (pointPopupModel.getEndNum() == 0) {
            holder.setText(R.id.item_points_popup_tv, "全部");
        } else {
            holder.setText(R.id.item_points_popup_tv, pointPopupModel.getStartNum() + "-" + pointPopupModel.getEndNum());
        }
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
                // The clicked position becomes the pending choice, then the highlight moves to it.
                recyclerView.setTag(holder.getMPosition());
                setPopupListChange(holder.getMPosition(), recyclerView);
            }
        });
    }



    /**
     * 进入的时候选中选中与chooseIndex相同位置
     */
    private void initShowPopupList() {
        // At most one entry is selected at a time. The method returns early when the right entry
        // is already selected; otherwise it clears the first selected entry and marks the one at
        // chooseIndex.
        if(pointPopupModelList.get(chooseIndex).isSelect()){
            return;
        }
        for(PointPopupModel pointPopupModel:pointPopupModelList){
            if(pointPopupModel.isSelect()){
                pointPopupModel.setSelect(false);
                break;
            }
        }
        pointPopupModelList.get(chooseIndex).setSelect(true);
    }


    /**
     * 选中弹窗中点击的积分区间并刷新列表
     */
    private void setPopupListChange(int position, RecyclerView recyclerView) {


        // Keeps the same single-selection rule as initShowPopupList, and redraws the grid only
        // when the selection actually changes.
        if(pointPopupModelList.get(position).isSelect()){
            return;
        }
        for(PointPopupModel pointPopupModel:pointPopupModelList){
            if(pointPopupModel.isSelect()){
                pointPopupModel.setSelect(false);
                break;
            }
        }
        pointPopupModelList.get(position).setSelect(true);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * 加载现有积分Popup
     */
    private void initPopupList() {
        if (pointPopupModelList == null) {
            pointPopupModelList = new ArrayList<>();
        }
        // Builds four entries from jifenArray with only the first selected, which matches the
        // initial chooseIndex of 0.
        for(int i=0;i<4;i++){
            PointPopupModel pointPopupModel=new PointPopupModel();
            pointPopupModel.setStartNum(jifenArray[i][0]);
            pointPopupModel.setEndNum(jifenArray[i][1]);
            pointPopupModel.setSelect(i==0?true:false);
            pointPopupModelList.add(pointPopupModel);
        }
    }


    @Override
    public void onDismiss() {
        // Switches the arrow back to pointing down, however the popup was closed.
        setRightImgChange(false);
    }


    @Override
    public void onRefresh() {
        // A pull-to-refresh always restarts from page 1 with the committed filters.
        pageNum=1;
        initHttp();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_WHAT1:
                    //加载更多
                    if (myHasLoadMoreAdapter != null) {
                        myHasLoadMoreAdapter.setIsLoading(true);
                        // Redraws the last adapter position, the row that setSpan gives the full
                        // width, so it shows the loading state.
                        myHasLoadMoreAdapter.notifyItemChanged(myHasLoadMoreAdapter.getItemCount() - 1);
                    }
                    break;

                default:
                    break;
            }
        }
    };
    public static final int HANDLER_WHAT1 = 10001;
    public static final int PAGESIZE =10;


    private LinearLayout.LayoutParams getNoInfoHeight() {
        int swipeRefreshLayoutHeight=swipeRefreshLayout.getHeight();
        int topLlHeight=topLl.getHeight();
        // A width of -1 is MATCH_PARENT.
        return new LinearLayout.LayoutParams(-1,swipeRefreshLayoutHeight-topLlHeight);
    }
}
