/*
 * Shows one category of the material library as a paged list and lets the user switch category
 * from a drop-down popup. The category names, their ids and the starting position come from the
 * intent. setData posts a page request for the category at currentPos with request type 1, and
 * requestJsonOnSucceed either builds the adapter on the first returned list or appends later pages
 * to it. Load-more advances currentPage and failures step it back. Choosing a new category resets
 * paging to 1 and empties the list before reloading. Tapping a row opens PdfDbActivity with that
 * material's url, title and id.
 */
package org.braviren.xuepu.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.adapter.ChildPopAdapter;
import org.braviren.xuepu.adapter.DataBaseAdapter;
import org.braviren.xuepu.model.DataBaseEntity;
import org.braviren.xuepu.request.DatabaseCateRequest;
import org.braviren.xuepu.response.DataBaseResponse;
import org.braviren.xuepu.utils.DpToPx;

/**
 * 资料库分类子页
 */
public class DatabaseChildActivity extends TBaseActivity {
    @Bind(R.id.database_back_ll)
    LinearLayout backLl;
    @Bind(R.id.db_child_lv)
    ListView dbChildLv;
    @Bind(R.id.child_title_rl)
    RelativeLayout titleRl;
    @Bind(R.id.db_child_title)
    TextView titleTv;
    @Bind(R.id.icon_arrow)
    ImageView arrowImg;
    @Bind(R.id.xrefreshview_db_child)
    XRefreshView outView;
    /**
     * Holds the last parsed reply of request type 1; every such reply replaces it, successful or
     * not.
     */
    private DataBaseResponse resp;
    //数据集合
    private List<DataBaseEntity> infoList;
    //传递过来的分类标题列表
    private ArrayList<String> nameList;
    //传递过来的分类id列表
    private ArrayList<Integer> idList;
    //记录pop标题点击的位置
    private int currentPos;
    //记录当前页
    private int currentPage = 1;
    //分类adapter
    private DataBaseAdapter dbAdapter;


    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_database_child);
        // ButterKnife.bind must follow setContentView, because the binder looks the views up in
        // the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * Reads the category lists and the starting index from the intent, then requests page 1 of
     * that category. currentPos falls back to 0 when no position extra is set, so idList and
     * nameList must both hold an entry at that index.
     */
    @Override
    public void initData() {
        super.initData();
        //接受标题列表
        nameList = getIntent().getStringArrayListExtra("bundleList");
        //接受id列表
        idList = getIntent().getIntegerArrayListExtra("idList");
        //接受从前一个页面传递过来的点击位置
        currentPos = getIntent().getIntExtra("position", 0);
        //请求该位置下分类数据
        setData(currentPage);
    }


    /**
     * The title is read from nameList at currentPos, so nameList must already have been taken from
     * the intent when this runs.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        //设置标题
        titleTv.setText(String.valueOf(nameList.get(currentPos)));
        //设置点击事件
        setListener();
        //设置刷新控件属性
        initRefresh();
    }

    /**
     * 设置刷新
     */
    private void initRefresh() {
        //上拉加载开启
        outView.setPullLoadEnable(true);
        //下拉刷新关闭
        outView.setPullRefreshEnable(false);
        // Only pull-up load-more is active and auto refresh is off, so the list fills only through
        // explicit setData calls.
        outView.setAutoRefresh(false);
        //实现加载和刷新的监听
        outView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        setData(currentPage++);
                        outView.stopRefresh(); //刷新完成后重置等待时间和提示控件状态
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Both load-more steps run on the main thread after a fixed 2000 ms delay posted
                // through a Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载下一页
                        setData(++currentPage);
                        // stopLoadMore runs right after the request is sent, not when its reply
                        // arrives; the reply itself is handled in requestJsonOnSucceed.
                        outView.stopLoadMore(); //加载完成后重置等待时间和提示控件状态
                    }
                }, 2000);
            }
        });
    }

    private void setListener() {
        dbChildLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes infoList directly, and infoList is the same list the adapter
                // displays, so the tapped row and the entry match.
                Bundle bundle = new Bundle();
                //传递Url并转跳
                bundle.putString("pdfUrl", infoList.get(position).getUrl());
                bundle.putString("title", infoList.get(position).getTitle());
                bundle.putInt("pdfId", infoList.get(position).getPdfId());
                startNextActivity(bundle, PdfDbActivity.class);
            }
        });
    }

    /**
     * Back finishes the screen, and a tap on the title bar opens the category popup anchored under
     * that bar.
     */
    @OnClick({R.id.child_title_rl, R.id.database_back_ll})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.database_back_ll:
                finish();
                break;
            case R.id.child_title_rl:
                //显示分类 弹出"选择cat"
                showCategoryPopWindows(titleRl);

                break;
            default:
                break;

        }
    }

    /**
     * pop弹出位置
     *
     * @param target
     */
    private void showCategoryPopWindows(View target) {
        // Builds a popup whose ListView shows every category name from nameList, and turns the
        // arrow up while the popup is open.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //弹窗中的视图
        final View popUpView = layoutInflater.inflate(R.layout.pop_dialog, null);
        //popview中控件
        ListView popLv = popUpView.findViewById(R.id.pop_lv);
        // The final true makes the window focusable, so it receives key events such as back while
        // it is shown.
        final PopupWindow popupWindow = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //初始化adapter
        ChildPopAdapter adapter = new ChildPopAdapter(aty, nameList);
        //数据展示
        popLv.setAdapter(adapter);
        //箭头向上动画
        animRolateIn(arrowImg);
        // Choosing a category switches the whole screen: it updates the title and currentPos,
        // resets paging to 1, empties the shown list, requests page 1 of the new category and
        // closes the popup.
        popLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置标题
                titleTv.setText(nameList.get(position));
                //记录当前点击位置
                currentPos = position;
                //切换分类后从第一页重新加载
                currentPage = 1;
                // infoList is null until the first successful reply, and dbAdapter is created
                // together with it, so both are touched only after that reply.
                if (infoList != null) {
                    // Emptying the list in place makes the next successful reply take the branch
                    // that builds a fresh adapter, because requestJsonOnSucceed checks for size 0.
                    infoList.clear();
                    dbAdapter.notifyDataSetChanged();
                }
                //更新列表数据
                setData(currentPage);
                //箭头向下复位動畫
                animRolateOut(arrowImg);
                //pop取消
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that outside touches can dismiss the window, since some
        // platform versions ignore setOutsideTouchable without one.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Any dismissal, including an outside touch or back, turns the arrow back down.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                animRolateOut(arrowImg);
            }
        });
        // The showAsDropDown overload with a gravity argument exists from KitKat on; below that
        // version the popup is not shown. The x offset is 17 pixels, and the y offset lifts the
        // popup by 13 dp converted to pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            popupWindow.showAsDropDown(target, 17, -DpToPx.Dp2Px(aty, 13), 0);
        }
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestType) {
        super.requestJsonOnSucceed(json, requestType);
        // Request type 1 is the category page request sent by setData.
        if (requestType == 1) {
            resp = getTByJsonString(json, DataBaseResponse.class);
            if (resp.isMsg()) {
                // A non-empty list means a later page, so its items are appended in place. A null
                // or empty list means the first page or a new category, so the reply's own list
                // becomes infoList and a new adapter is built on it.
                if (infoList != null && infoList.size() != 0) {
                    infoList.addAll(resp.getInfo().getMaterials());
                    dbAdapter.notifyDataSetChanged();
                } else {
                    // From here on infoList is the list object inside this reply and the adapter
                    // shares it, so later addAll calls appear after notifyDataSetChanged.
                    infoList = resp.getInfo().getMaterials();
                    dbAdapter = new DataBaseAdapter(aty, infoList, 0);
                    dbChildLv.setAdapter(dbAdapter);
                }


            } else if (currentPage > 1) {
                // A failed page is asked for again on the next load.
                currentPage--;
            }
        }
    }

    /**
     * A failed request steps the page counter back so the next load-more asks for the same page
     * again. For example, a failure on page 3 leaves currentPage at 2, and the next ++currentPage
     * requests 3 again. Page 1 is never stepped below.
     */
    @Override
    public void requestJsonOnError(int requestType) {
        super.requestJsonOnError(requestType);
        if (currentPage > 1) {
            currentPage--;
        }
    }

    /**
     * 更新列表数据
     *
     * @param currentPage 当前页
     */
    private void setData(int currentPage) {
        //封装条件
        DatabaseCateRequest param = new DatabaseCateRequest();
        // Builds the request from the stored user code and id, the category id at currentPos and
        // the given page with 10 items per page. The parameter currentPage shadows the field, so
        // the argument is what gets sent.
        param.setCode(mShareUtil.getCode());
        param.setUserId(mShareUtil.getUserId());
        param.setCategoryId(idList.get(currentPos));
        param.setPageNum(currentPage);
        param.setPageSize(10);
        setHttpParams(param);

        // Request type 1 marks this reply for the list branch in requestJsonOnSucceed and for the
        // page step-back in requestJsonOnError.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GetDatabaseListByCategory, httpParams, 1);
    }

    //预装动画－ -向上旋转180度
    public void animRolateIn(final View target) {
        // Rotates the view from 0 to 180 degrees about its own center over 500 ms. setFillAfter
        // keeps the view at 180 after the animation ends, which is the angle animRolateOut starts
        // from.
        AnimationSet animationSet = new AnimationSet(true);
        RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation anim) {
                // The start callback makes sure the arrow is enabled and visible while it turns.
                target.setEnabled(true);
                target.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation anim) {
            }

            @Override
            public void onAnimationEnd(Animation anim) {
            }
        });

        //时间
        animation.setDuration(500);
        //将动画添加到AnimationSet中
        animationSet.addAnimation(animation);
        //动画结束后保持最终状态
        animationSet.setFillAfter(true);
        //开始动画
        target.startAnimation(animationSet);
    }

    //复原动画－ -向下旋转180度
    public void animRolateOut(final View target) {
        // Mirrors animRolateIn: the view turns from 180 back to 0 degrees about its center over
        // 500 ms and holds 0 when done. Both the popup item click and the dismiss listener call
        // it.
        AnimationSet animationSet = new AnimationSet(true);
        RotateAnimation animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation anim) {
                target.setEnabled(true);
                target.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation anim) {
            }

            @Override
            public void onAnimationEnd(Animation anim) {
            }
        });

        //时间
        animation.setDuration(500);
        //将动画添加到AnimationSet中
        animationSet.addAnimation(animation);
        //动画结束后保持最终状态
        animationSet.setFillAfter(true);
        //开始动画
        target.startAnimation(animationSet);
    }


}
