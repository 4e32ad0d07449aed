/*
 * Shows an endless vertical list of numbered placeholder rows with one native ad view inserted per
 * round. Each round appends ten NormalItem rows and starts one ad request. On success, the ad
 * callback inserts the returned view into the same backing list the adapter renders, so rows and
 * ads share one index space. A scroll listener starts the next round only when the list is idle at
 * its bottom and the previous ad request has answered. Each NativeAd that delivered a view is kept
 * and destroyed with the activity.
 */
package org.braviren.xuepu.activity.adhubs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.adhub.ads.NativeAd;
import com.adhub.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.TBaseActivity;

/**
 *  插入原生广告的列表
 */
public class AdListActivity extends TBaseActivity implements NativeAdListener {

    private static final String TAG = "AdListActivity";

    @Bind(R.id.act_adlist_rv)
    RecyclerView recyclerView ;

    /**
     * Index of the first ad. Each later ad lands ITEMS_COUNT rows further on (1, 11, 21, ...),
     * while every round adds ten rows plus one ad.
     */
    public static int FIRST_AD_POSITION = 1;

    //每批加载的普通数据数量
    public final static  int ITEMS_COUNT = 10;

    //普通数据
    private List<NormalItem> mNormalDataList = new ArrayList<>();

    //原生广告
    private NativeAd nativeAd ;

    private List<NativeAd> nativeAdList = new ArrayList<>() ;

    //加载广告成功后，广告索引位置
    private int mAdPosition;

    /**
     * Maps each ad view to the adapter position it was last inserted or bound at; onAdLoaded and
     * onBindViewHolder write it.
     */
    private HashMap<View, Integer> mAdViewPositionMap = new HashMap<View, Integer>();

    /**
     * Starts true because initView already launches the first round; only the ad callbacks set it
     * false, so the scroll listener cannot start a round while an ad request is pending.
     */
    private boolean mIsLoading = true;

    private CustomAdapter customAdapter;

    @Override
    public void setRootView() {
        super.setRootView();
        // The layout must be set before binding, since ButterKnife resolves the required list view
        // from it and throws if the view is absent.
        setContentView(R.layout.act_adlist);
        ButterKnife.bind(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initView();
    }

    @Override
    protected void onDestroy() {

        initAd();
        super.onDestroy();
    }

    private void initView() {
        GridLayoutManager manager = new GridLayoutManager(this,1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(onScrollListener);

        // The adapter keeps mNormalDataList itself as its backing list, so rows added by
        // initListData and ad views added by addADViewToPosition land in the same list.
        customAdapter = new CustomAdapter(this,mNormalDataList) ;
        recyclerView.setAdapter(customAdapter);

        mAdPosition = 0;
        // initListData needs customAdapter assigned, since it reads its item count and notifies it
        // of each insertion.
        initListData();
        loadAd();
    }

    //追加一批普通数据
    private void initListData(){
        int position = customAdapter.getItemCount();
        // Counts the plain rows already in the list, skipping ads, so numbering stays continuous.
        // With 11 rows (10 data + 1 ad), the next batch is No.10 to No.19; with 110, No.100 to No.109.
        int baseNumber = 0;
        for(int i = 0; i < position; i++){
            if(customAdapter.getItemViewType(i) == CustomAdapter.TYPE_DATA){
                baseNumber++;
            }
        }

        for(int i =0;i<ITEMS_COUNT;i++){
            // Because the list is shared with the adapter, each add appears at index position + i,
            // which is the index reported right after.
            mNormalDataList.add(new NormalItem("No."+(baseNumber+i)+" "+"Normal Data"));
            customAdapter.notifyItemInserted(position +i);
        }
    }


    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener(){
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //自定滑到底部 加载数据
            if(!mIsLoading && newState == RecyclerView.SCROLL_STATE_IDLE){
                // 判断返回true 表示底部还可以滑动，false 表示滑到底部
                if(!recyclerView.canScrollVertically(1)){
                    // Set before loading so further idle-at-bottom events are ignored until
                    // onAdLoaded or onAdFailed clears it.
                    mIsLoading = true;

                    initListData();
                    loadAd();
                }
            }
        }
    };

    /**
     * 计算广告参数
     * @param context
     * @return
     */
    public static float getScreenWidthDp(Context context) {
        // A non-positive density falls back to 1, so the division never divides by zero or flips
        // sign; e.g. 1080 px at density 3.0 gives 360 + 0.5 = 360.5 dp, returned unrounded.
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0) {
            density = 1F;
        }
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        float mScreenWidthDp = widthPixels / density + 0.5F;
        return mScreenWidthDp;
    }

    //销毁已加载的广告
    private void initAd() {

        for(NativeAd ad :nativeAdList){
            if(ad!=null){
                ad.destroy();
            }
        }
    }

    //加载广告
    private void loadAd(){
        float width = getScreenWidthDp(this);
        // Each call replaces nativeAd with a fresh request whose listener is this activity;
        // onAdLoaded records whichever instance nativeAd holds when the view arrives.
        nativeAd = new NativeAd(this, "YOUR_AD_UNIT_ID", this, 10000L);
        nativeAd.loadAd(width,0);
    }

    @Override
    public void onAdFailed(int errorCode) {

        Log.d(TAG, "onAdFailed: 广告加载失败-"+ errorCode);
        // No ad is inserted on failure, but the flag is cleared so scrolling can still start the
        // next round.
        mIsLoading = false;
        ToastorByShort("广告加载失败，错误码:"+errorCode);
    }

    @Override
    public void onAdLoaded(View adView) {
        Log.d(TAG, "onAdLoaded: 广告加载完成，即将展示广告");
        mIsLoading = false;

        // Kept so onDestroy can destroy it; instances that report failure are not added.
        nativeAdList.add(nativeAd);

        int position = customAdapter.getItemCount();
        int baseIndex = position / (ITEMS_COUNT + 1) + 1;
        // After the first batch there are 10 rows, baseIndex 1, and the ad goes at 1. After the
        // second batch there are 21 rows, baseIndex 2, and the ad goes at 1 + 10 = 11; after the
        // eleventh, 120 rows, baseIndex 11, and the ad goes at 101.
        mAdPosition = FIRST_AD_POSITION + (baseIndex - FIRST_AD_POSITION)* ITEMS_COUNT;
        mAdViewPositionMap.put(adView, mAdPosition);
        // addADViewToPosition inserts only when mAdPosition lies inside the current list and
        // adView is non-null; the insert shifts every row at and after that index down by one.
        customAdapter.addADViewToPosition(mAdPosition, adView);
        customAdapter.notifyItemInserted(mAdPosition);
    }

    @Override
    public void onAdShown() {

        Log.d(TAG, "onAdShown: 广告展示");
    }

    @Override
    public void onAdClosed() {

        Log.d(TAG, "onAdClosed: 广告关闭");
    }

    @Override
    public void onAdClick() {

        Log.d(TAG, "onAdClick: 广告点击");
    }

    /**
     * Renders a mixed list in which View elements are ad rows and every other element is a
     * NormalItem.
     */
    public  class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.CustomViewHolder>{

        private Context context ;

        private List<Object> mData ;
        //普通数据
        public static final int TYPE_DATA = 0;
        //广告数据
        public static final int TYPE_AD =1;

        public CustomAdapter(Context context,List mData){
            this.context = context;
            this.mData = mData;

        }

        /**
         *  插入广告到相应列表位置
         * @param position
         * @param view
         */
        public void addADViewToPosition(int position,View view){
            // Out-of-range positions, including one equal to the size, and null views leave the
            // list unchanged.
            if(position >= 0 && position < mData.size()){
                if(view != null){
                    mData.add(position,view);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            return mData.get(position) instanceof View?TYPE_AD:TYPE_DATA;
        }

        /**
         *  移除指定位置的广告
         * @param position
         * @param view
         */
        public void removeADView(int position,View view){
            // Removes the element at position whatever its type, then marks the remaining items
            // changed so they are rebound at their new indices.
            mData.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(0,mData.size()-1);
        }

        @NonNull
        @Override
        public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CustomViewHolder holder = null;
            int itemLayoutId = (viewType == TYPE_AD)? R.layout.item_native_ad:R.layout.item_data;

            View itemView = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId,null);

            holder = new CustomViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {

               if(TYPE_AD == getItemViewType(position)){

                   View adView =(View) mData.get(position);
                   mAdViewPositionMap.put(adView,position);
                   // Binding the same ad into a container that already shows it returns early, so
                   // the view is not detached and re-added.
                   if(holder.container.getChildCount() >0 && holder.container.getChildAt(0) == adView){
                       return;
                   }

                   if(holder.container.getChildCount() > 0){
                       holder.container.removeAllViews();
                   }
                   // A View can have only one parent, and addView throws if it still has one, so
                   // the ad view is first detached from wherever it was last shown.
                   if(adView.getParent() != null){
                       ((ViewGroup)(adView.getParent())).removeView(adView);
                   }
                   holder.container.addView(adView);
               }else{
                   //普通数据
                   NormalItem normalItemData = (NormalItem) mData.get(position);
                    holder.title.setText(normalItemData.getTitle());
               }
        }

        @Override
        public int getItemCount() {
            return mData==null?0:mData.size() ;
        }

        public class CustomViewHolder extends RecyclerView.ViewHolder{

            //普通数据
            public TextView title ;
            //广告
            public ViewGroup container ;

            public CustomViewHolder(@NonNull View itemView) {
                super(itemView);

                // findViewById returns null for an id the inflated layout lacks, so each holder
                // fills only the field its row type uses.
                title = itemView.findViewById(R.id.item_data_title);
                container = itemView.findViewById(R.id.native_ad_container);
            }
        }

    }

    public  class NormalItem {
        private String title;

        public NormalItem(String title){
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
