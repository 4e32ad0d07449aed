/*
 * Shows a two-column, paged grid of courses, either for one second-level category or for a banner,
 * and opens the matching player screen when a course is tapped. initData first asks for the user's
 * category tree with request flag 1. When that reply reaches requestJsonOnSucceed, it fixes
 * childId from the intent's selectedIndex and childPos, or switches to banner mode, and then asks
 * for page 1 with flag 2 or 3. Each page reply is added through CourseListAdapter, and
 * XRefreshView's load-more callback raises currentPage to fetch the next page. The title bar opens
 * a popup of sibling categories that restarts the list at page 1, and a result from a player
 * screen marks the tapped course as selected.
 */
package org.braviren.xuepu.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.adapter.CourseListAdapter;
import org.braviren.xuepu.adapter.CoursePopAdapter;
import org.braviren.xuepu.model.CategoriesEntity;
import org.braviren.xuepu.model.CourseListEntity;
import org.braviren.xuepu.model.ItemsDetailEntity;
import org.braviren.xuepu.request.GetCategoryEntity;
import org.braviren.xuepu.request.UserEntity;
import org.braviren.xuepu.response.CourseCateResponse;
import org.braviren.xuepu.response.CourseDetailResponse;
import org.braviren.xuepu.utils.DpToPx;
import org.braviren.xuepu.utils.SpaceItemDecoration;
import org.braviren.xuepu.view.CustomerFooter;

public class CourseCenterActivity extends TBaseActivity {
    /**
     * Request code for the video, PDF and live screens; onActivityResult does not compare it.
     */
    private static final int MY_REQUEST_CODE = 10001;
    @Bind(R.id.course_center_back)
    ImageView backImg;
    @Bind(R.id.course_center_title)
    TextView titleTv;

    @Bind(R.id.course_center_icon_arrow)
    ImageView arrowImg;

    @Bind(R.id.course_center_rl)
    RelativeLayout titleRl;

    @Bind(R.id.xrefreshview_course_gv)
    XRefreshView outView;

    @Bind(R.id.course_center_recyler_view)
    RecyclerView recyclerView;
    @Bind(R.id.nodata_LL)
    LinearLayout nodata_LL;

    private CourseListAdapter adapter;
    private List<CategoriesEntity> categories;
    /**
     * Index into categories of the top-level category whose second items this screen browses.
     */
    private int selectedIndex;
    private int position;
    private List<CourseListEntity> courseDetailList;
    /**
     * Index of the second-level item picked at launch; childId is then read from that item.
     */
    private int childPos;
    private boolean isFromAdver;
    private int bannerId;
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * ID of the current second-level category, sent as categoryId on every flag 2 request.
     */
    private int childId;
    /**
     * Position of the last tapped course, so onActivityResult knows which cell to update.
     */
    private int courseIndex;
    /**
     * Popup row of the current category. It starts at childPos and changes when a popup row is
     * chosen.
     */
    private int currentPos;
    private static final String TAG = "CourseCenterActivity";

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_course_center);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        getCourseClass();
        // Banner mode reads only BannerId. The title and arrow are set once the category reply
        // arrives.
        isFromAdver = getIntent().getBooleanExtra("isFromAdver", false);
        if (!isFromAdver) {
            selectedIndex = getIntent().getIntExtra("selectedIndex", 0);
            position = getIntent().getIntExtra("position", 0);
            childPos = getIntent().getIntExtra("childPos", 0);
            titleTv.setText(getIntent().getStringExtra("categoryName"));
            currentPos = childPos;
        } else {
            bannerId = getIntent().getIntExtra("BannerId", 0);

        }
        // The adapter is built over this list in initRecyelerView, so it must exist before
        // initWidget runs.
        courseDetailList = new ArrayList<>();

    }

    @Override
    public void initWidget() {
        super.initWidget();
        initRefresh();
        initRecyelerView();

    }

    private void initRecyelerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Items are spaced 12dp apart across the 2 grid columns.
        SpaceItemDecoration decoration = new SpaceItemDecoration(DpToPx.Dp2Px(aty, 12), 2);
        recyclerView.addItemDecoration(decoration);
        adapter = new CourseListAdapter(courseDetailList, aty);
        recyclerView.setAdapter(adapter);
        CustomerFooter customFooter = new CustomerFooter(this);
        customFooter.setRecyclerView(recyclerView);
        adapter.setCustomLoadMoreView(customFooter);
        // Taps do nothing unless checkIsLogin passes. courseType 1 with source 0 opens the video
        // screen, type 1 with any other source opens the H5 page, type 2 opens the PDF reader, and
        // every other type opens the video screen in live mode.
        adapter.setmOnItemClickListener((view, courseList) -> {
            if (checkIsLogin()) {
                Bundle bundle = new Bundle();
                // webUrl holds the course ID as an int here; the H5 branch overwrites that key
                // with a string URL.
                bundle.putInt("webUrl", courseList.getCourseId());
                bundle.putInt("CourseID", courseList.getCourseId());
                //更新UI标志
                courseIndex = courseDetailList.indexOf(courseList);

                if (courseList.getCourseType() == 1) {
                    if (courseList.getSource() == 0) {
                        //视频点播
                        bundle.putInt("playState", 1);
                        Intent intent = new Intent(aty, DemanVideoActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, MY_REQUEST_CODE);
                    } else {
                        //视频H5点播
                        String url = HttpUrlConstant.WebCourse + "?code=" + mShareUtil.getCode() + "&courseID=" +
                                courseList.getCourseId() + "&playType=" + 1 + "&userID=" +
                                mShareUtil.getUserId();
                        // The query carries code, courseID, playType 1 and userID. For course 42
                        // it ends in courseID=42&playType=1 with the user's values around it. This
                        // screen is not started for a result, so returning from it never marks the
                        // course.
                        bundle.putString("webUrl", url);
                        bundle.putInt("courseId", courseList.getCourseId());
                        startNextActivity(bundle, H5DemandActivity.class);
                    }

                } else if (courseList.getCourseType() == 2) {
                    //PDF阅读
                    bundle.putInt("playState", 2);
                    Intent intent1 = new Intent(aty, PdfPlayActivity.class);
                    intent1.putExtras(bundle);
                    startActivityForResult(intent1, MY_REQUEST_CODE);
                } else {
                    //直播观看3
                    bundle.putInt("playState", 3);
                    Intent liveIntent = new Intent(aty, DemanVideoActivity.class);
                    liveIntent.putExtras(bundle);
                    startActivityForResult(liveIntent, MY_REQUEST_CODE);

                }
            }
        });

    }

    /**
     * Reacts to any request code. With RESULT_OK and isNeedRefresh true, it sets the course at
     * courseIndex to selected and redraws only that cell.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data.getBooleanExtra("isNeedRefresh", false)) {
                //更新UI
                courseDetailList.get(courseIndex).setIsHaveSelect(1);
                adapter.notifyItemChanged(courseIndex);
            }
        }
    }

    private void initRefresh() {
        // Pull-to-refresh is off; new pages come only from load-more.
        outView.setPullRefreshEnable(false);
        outView.setAutoRefresh(false);
        outView.setPullLoadEnable(true);
        outView.setAutoLoadMore(true);
        outView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The request goes out 500 ms later. stopRefresh ends the indicator as soon as the
                // request is sent, not when its reply arrives.
                new Handler().postDelayed(() -> {
                    currentPage = 1;
                    currentPage++;
                    if (isFromAdver) {
                        getCourseDetailFromBanner(bannerId);
                    } else
                        getCourseDetail(childId);
                    outView.stopRefresh();
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(() -> {
                    // The page is raised before the request. If that page fails, the failed-reply
                    // branch or requestJsonOnError lowers it again, so a failed page 3 drops back
                    // to 2 and the next load asks for 3 again.
                    currentPage++;
                    if (isFromAdver) {
                        getCourseDetailFromBanner(bannerId);
                    } else
                        getCourseDetail(childId);
                }, 500);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Fetches the category tree. Its reply is flag 1, and every later course request depends on
     * it.
     */
    private void getCourseClass() {
        UserEntity entity = new UserEntity();
        entity.setUserId(mShareUtil.getUserId());
        entity.setCode(mShareUtil.getCode());

        setHttpParams(entity);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GetCourseClassByUserID, httpParams, 1);


    }

    /**
     * Asks for one page of a category's courses with the current currentPage and pageSize; the
     * reply is flag 2.
     */
    private void getCourseDetail(int categoryId) {
        GetCategoryEntity entity = new GetCategoryEntity();
        entity.setUserId(mShareUtil.getUserId());
        entity.setCode(mShareUtil.getCode());
        entity.setCategoryId(categoryId);
        entity.setPageNo(currentPage);
        entity.setPageSize(pageSize);
        setHttpParams(entity);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GetCourseByCategory, httpParams, 2);


    }

    /**
     * Same page request keyed by banner instead of category; the reply is flag 3.
     */
    private void getCourseDetailFromBanner(int bannerId) {
        GetCategoryEntity entity = new GetCategoryEntity();
        entity.setUserId(mShareUtil.getUserId());
        entity.setCode(mShareUtil.getCode());
        entity.setBannerId(bannerId);
        entity.setPageNo(currentPage);
        entity.setPageSize(pageSize);
        setHttpParams(entity);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GET_COURSE_FROM_BANNER,
                httpParams, 3);
    }


    @OnClick({R.id.course_center_back, R.id.course_center_rl})
    public void btnClick(View view) {
        // The back image closes the screen, and the title bar opens the category popup under it.
        switch (view.getId()) {
            case R.id.course_center_back:
                finish();
                break;
            case R.id.course_center_rl:
                showCategoryPopWindows(titleRl);
                break;
        }

    }

    @Override
    public void requestJsonOnSucceed(String detail, int flag) {
        Log.d(TAG, "requestJsonOnSucceed: " + detail);
        super.requestJsonOnSucceed(detail, flag);
        switch (flag) {
            case 1:
                CourseCateResponse response = JSON.parseObject(detail, CourseCateResponse.class);
                if (response.isMsg()) {
                    categories = response.getInfo().getCategories();
                    if (!isFromAdver) {
                        // An index outside the returned tree makes get throw, so the intent's
                        // selectedIndex and childPos must match the server's category order.
                        childId = categories.get(selectedIndex).getSecondItems().get(childPos).getID();
                        getCourseDetail(childId);
                    } else {
                        // Banner mode has no category to show, so the title is fixed and the
                        // dropdown arrow hidden.
                        titleTv.setText("课程列表");
                        arrowImg.setVisibility(View.GONE);
                        getCourseDetailFromBanner(bannerId);
                    }
                }
                break;
            case 2:
            case 3:
                CourseDetailResponse detailResponse = JSON.parseObject(detail, CourseDetailResponse.class);
                if (detailResponse.isMsg()) {
                    // This is the first-page path, taken when nothing is held yet or currentPage
                    // is 1. The list reference is replaced by the reply's list, and each item is
                    // inserted at the adapter's end.
                    if ((courseDetailList == null || courseDetailList.size() == 0) ||
                            currentPage == 1) {
                        courseDetailList = detailResponse.getInfo().getCourseList();
                        for (CourseListEntity listEntity : courseDetailList) {
                            adapter.insert(listEntity, adapter.getAdapterItemCount());
                        }
                        //滑动到顶部
                        recyclerView.smoothScrollToPosition(0);
                        // A short first page means there are no more pages. For example, 7 items
                        // mark loading complete, while 10 items keep load-more on. The 10 matches
                        // pageSize.
                        if (courseDetailList.size() < 10) {
                            outView.setLoadComplete(true);
                        } else {
                            outView.setLoadComplete(false);
                            outView.setPullLoadEnable(true);
                        }
                    } else {
                        //当数据为空时，证明已经加载完毕，禁用加载更多
                        if (detailResponse.getInfo().getCourseList().size() == 0) {
                            ToastorByShort("已经加载全部数据");
                            outView.setLoadComplete(true);
                            outView.setPullLoadEnable(false);
                        } else {
                            // Later pages go both into courseDetailList and into the adapter, so
                            // the two stay the same length.
                            for (CourseListEntity listEntity : detailResponse.getInfo().getCourseList()) {
                                courseDetailList.add(listEntity);
                                adapter.insert(listEntity, adapter.getAdapterItemCount());
                            }
                        }

                    }
                } else if (currentPage > 1) {
                    // A failed page is asked for again on the next load.
                    currentPage--;
                }
                // The load-more indicator stops whether the page succeeded or not.
                outView.stopLoadMore();
                // The empty view and the list swap places, so exactly one of them is shown after
                // each page reply.
                if (courseDetailList.size() > 0) {
                    nodata_LL.setVisibility(View.GONE);
                    outView.setVisibility(View.VISIBLE);
                } else {
                    nodata_LL.setVisibility(View.VISIBLE);
                    outView.setVisibility(View.GONE);

                }

                break;
        }
    }

    @Override
    public void requestJsonOnError(int flag) {
        super.requestJsonOnError(flag);
        if (flag != 1) {
            if (currentPage > 1) {
                currentPage--;
            }
            outView.stopLoadMore();
        }
    }

    /**
     * Scans every category's second items and shows the name of the one whose ID equals childId.
     */
    private void setTitleTv(List<CategoriesEntity> categories) {
        for (CategoriesEntity entity : categories) {
            for (ItemsDetailEntity detail : entity.getSecondItems()) {
                if (childId == detail.getID()) {
                    titleTv.setText(detail.getName());
                    break;
                }
            }
        }
    }

    @TargetApi(19)
    private void showCategoryPopWindows(View v) {
        // Until the category reply arrives, categories is null and taps on the title bar are
        // ignored.
        if (categories == null) {
            return;
        }

        LayoutInflater layoutInflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //将视图填充布局
        View contentView = layoutInflater.inflate(R.layout.pop_dialog, null);
        ListView listView = contentView.findViewById(R.id.pop_lv);
        //PopupWindow弹窗
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup lists only the second items of the category at selectedIndex.
        List<ItemsDetailEntity> itemsDetails = categories.get(selectedIndex).getSecondItems();
        listView.setAdapter(new CoursePopAdapter(aty, itemsDetails, currentPos));

        animRolateIn(arrowImg);

        // Picking a row restarts paging at 1, clears the grid and fetches that category. The row
        // is stored in currentPos, so the next popup passes it to CoursePopAdapter.
        listView.setOnItemClickListener((view, view1, i, l) -> {
            titleTv.setText(itemsDetails.get(i).getName());
            currentPage = 1;
            childId = itemsDetails.get(i).getID();
            adapter.clear();
            getCourseDetail(childId);
            currentPos = i;
            //关闭动画
            animRolateOut(arrowImg);
            popupWindow.dismiss();
        });
        //点击后面关闭
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 点击空白区域关闭
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // The popup is dropped below the title bar and shifted 13dp upward.
        popupWindow.showAsDropDown(v, 17, -DpToPx.Dp2Px(aty, 13), 0);

    }

    /**
     * Turns the arrow from 0 to 180 degrees about its center over 500 ms when the popup opens.
     */
    public void animRolateIn(final View view) {
        AnimationSet as = new AnimationSet(true);
        RotateAnimation ra = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        ra.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setEnabled(true);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ra.setDuration(500L);
        as.addAnimation(ra);
        // Fill-after keeps the arrow at its end angle instead of snapping back to its layout
        // angle.
        as.setFillAfter(true);
        view.startAnimation(as);
    }

    /**
     * Mirror of animRolateIn: turns the arrow from 180 back to 0 degrees after a popup row is
     * chosen.
     */
    public void animRolateOut(final View view) {
        AnimationSet as = new AnimationSet(true);
        RotateAnimation ra = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        ra.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setEnabled(true);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ra.setDuration(500L);
        as.addAnimation(ra);
        as.setFillAfter(true);
        view.startAnimation(as);


    }
}
