/*
 * Shows a screen with three swipeable tabs backed by fragments, and a two-level popup for choosing
 * a category and then an item. setRootView inflates and binds the views. initWidget measures the
 * slider step, and initData builds the fragments, wires the ViewPager and posts the category
 * request with request code 1. requestJsonOnSucceed stores the parsed categories, which the
 * category button needs before it opens the popup. Page changes update currIndex, slide the tab
 * indicator and recolor the labels. The popup keeps dbListPos and dbContentPos as the chosen
 * category and item across openings, and passes the chosen category's ids and names on to
 * DatabaseChildActivity.
 */
package org.braviren.xuepu.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.adapter.PopContentAdapter;
import org.braviren.xuepu.adapter.PopListAdapter;
import org.braviren.xuepu.fragment.DbAllFragment;
import org.braviren.xuepu.fragment.DbHotFragment;
import org.braviren.xuepu.fragment.DbNotesFragment;
import org.braviren.xuepu.model.DataCategoryModel;
import org.braviren.xuepu.model.ModelItem;
import org.braviren.xuepu.request.UserEntity;
import org.braviren.xuepu.response.DataBaseResponse;
import org.braviren.xuepu.response.DataCayResponse;
import org.braviren.xuepu.utils.DpToPx;

/**
 * aty, mShareUtil, httpParams, webHttpconnection, ToastorByShort, startNextActivity and
 * getTByJsonString are not declared here and come from inherited members.
 */
public class DataBaseActivity extends TBaseActivity {

    @Bind(R.id.database_top_rl)
    RelativeLayout topRl;

    @Bind(R.id.database_back_ll)
    LinearLayout backLl;    //返回键

    @Bind(R.id.database_fenlei_ll)
    LinearLayout fenleiLl;    //左上分类关键查询

    @Bind(R.id.database_query)
    EditText queryEdt;  //输入查询内容

    @Bind(R.id.vp_tab1)
    RelativeLayout tabRl1;  //全部

    @Bind(R.id.vp_tab2)
    RelativeLayout tabRl2;  //热门推荐

    @Bind(R.id.vp_tab3)
    RelativeLayout tabRl3;  //精品笔记

    @Bind(R.id.tv_all)
    TextView allTv;

    @Bind(R.id.tv_hot)
    TextView hotTv;

    @Bind(R.id.tv_notes)
    TextView notesTv;

    @Bind(R.id.tab_img)
    ImageView tabImg;   //底部滑块

    @Bind(R.id.database_viewpager)
    ViewPager databaseVp;

    /**
     * currIndex is the page the slider currently sits under (0 all, 1 hot, 2 notes).
     * onPageSelected reads it as the animation start before overwriting it.
     */
    private int currIndex = 0;
    private DbAllFragment dbAllFragment;
    private DbHotFragment dbHotFragment;
    private DbNotesFragment dbNotesFragment;
    /**
     * offset is the pixel step between tab positions, so the slider for page p sits at offset * p.
     */
    int offset;

    private DataBaseResponse resp;

    /**
     * This stays null until a successful category response is parsed, and btnClick checks it
     * before opening the popup.
     */
    private List<DataCategoryModel> dataCategoryList;
    /**
     * itemList holds the items of the category shown in the right-hand list, and getIdList and
     * getNameList read it.
     */
    private List<ModelItem> itemList;

    /**
     * dbListPos and dbContentPos index the selected category and the selected item within it. They
     * start at 0 to match the entries pre-selected in requestJsonOnSucceed and are kept after the
     * popup closes.
     */
    private int dbListPos;
    private int dbContentPos;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_database_layout);
        // Binding must follow setContentView so that the ids resolve in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();

        // The adapter's getItem returns these three instances, so they must exist before
        // setAdapter.
        dbAllFragment = new DbAllFragment();
        dbHotFragment = new DbHotFragment();
        dbNotesFragment = new DbNotesFragment();
        databaseVp.setAdapter(new MyFragPagerAdapter(getSupportFragmentManager()));
        databaseVp.addOnPageChangeListener(new MyOnPageChangeListener());
        // With only three pages, a limit of 3 keeps every page retained, so switching tabs does
        // not destroy a fragment's view.
        databaseVp.setOffscreenPageLimit(3);

        setData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        initImageView();
    }

    @OnClick({R.id.database_back_ll,R.id.database_fenlei_ll, R.id.database_query, R.id.vp_tab1, R.id.vp_tab2,
            R.id.vp_tab3})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.database_back_ll:
                finish();
                break;
            case R.id.database_fenlei_ll:   //分类
                // A null list (no response yet, or an unsuccessful one) and an empty list both
                // lead to the toast, which keeps showCategoryPopWindows from indexing a missing
                // entry.
                if (dataCategoryList != null && dataCategoryList.size() > 0) {
                    showCategoryPopWindows(topRl);
                } else {
                    ToastorByShort("没有数据");
                }
                break;
            case R.id.database_query:   //键盘搜索
                // Tapping the search field opens DbSearchActivity rather than taking input here.
                startNextActivity(DbSearchActivity.class);
                break;
            case R.id.vp_tab1:
                // Only the page changes here; MyOnPageChangeListener then moves the slider and
                // recolors the labels.
                databaseVp.setCurrentItem(0);
                break;
            case R.id.vp_tab2:
                databaseVp.setCurrentItem(1);
                break;
            case R.id.vp_tab3:
                databaseVp.setCurrentItem(2);
                break;
            default:
                break;
        }

    }

    private void initImageView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        //Zoom为控件与图片间隔的
        int Zoom = DpToPx.Dp2Px(aty, 12);
        // For example, on a 1080 px wide screen where 12 dp becomes 36 px, offset = (1080 - 72) /
        // 3 = 336.
        offset = (width - Zoom * 2) / 3; //屏幕宽度分为三份
    }

    /**
     * 改变标签内容的颜色
     */
    private void setTabTextColor() {
        // The label at currIndex turns red_title and the other two turn grey; any index outside 0
        // to 2 leaves the colors as they were.
        switch (currIndex) {
            case 0:
                allTv.setTextColor(getResources().getColor(R.color.red_title));
                hotTv.setTextColor(getResources().getColor(R.color.text_color_grey));
                notesTv.setTextColor(getResources().getColor(R.color.text_color_grey));
                break;
            case 1:
                allTv.setTextColor(getResources().getColor(R.color.text_color_grey));
                hotTv.setTextColor(getResources().getColor(R.color.red_title));
                notesTv.setTextColor(getResources().getColor(R.color.text_color_grey));
                break;
            case 2:
                allTv.setTextColor(getResources().getColor(R.color.text_color_grey));
                hotTv.setTextColor(getResources().getColor(R.color.text_color_grey));
                notesTv.setTextColor(getResources().getColor(R.color.red_title));
                break;
            default:
                break;
        }
    }

    @Override
    public void requestJsonOnSucceed(String response, int requestCode) {
        super.requestJsonOnSucceed(response, requestCode);
        Log.i("update", response);
        // Request code 1 is the category request sent by setData.
        if (requestCode == 1) {
            DataCayResponse dataResp = getTByJsonString(response, DataCayResponse.class);
            if (dataResp.isMsg()) {
                dataCategoryList = dataResp.getInfo().getCategories();
                // Pre-selects the first category and, if it has items, its first item, which
                // matches the zero starting values of dbListPos and dbContentPos.
                if (dataCategoryList.size() > 0) {
                    dataCategoryList.get(0).setSelected(true);
                    if (dataCategoryList.get(0).getItems().size() > 0) {
                        dataCategoryList.get(0).getItems().get(0).setSelected(true);
                    }
                }
            }
        }
    }

    private void setData() {
        UserEntity entity = new UserEntity();
        entity.setCode(mShareUtil.getCode());
        entity.setUserId(mShareUtil.getUserId());
        setHttpParams(entity);
        Log.i("update", httpParams.getJsonParams());
        // The final 1 is the request code that requestJsonOnSucceed matches.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GetDatabaseCategory, httpParams, 1);
    }

    /**
     * 专业分类
     */
    @TargetApi(19)
    private void showCategoryPopWindows(View view) {
        final View popWindow = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.database_category, null);
        final ListView popListView = popWindow.findViewById(R.id.database_pop_list); //左边listview
        final ListView popContentList = popWindow.findViewById(R.id.database_pop_list_content);  //右边listview
        ImageView closeImg = popWindow.findViewById(R.id.occ_view_img);
        final PopupWindow popupWindow = new PopupWindow(popWindow, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        final PopListAdapter adapter = new PopListAdapter(aty, dataCategoryList); //左边listview适配
        // Adapters and item listeners are set only when there is at least one category, while the
        // close button, dimming and dismiss handling apply either way.
        if (dataCategoryList.size() > 0) {
            // The right-hand list opens on the category chosen last time, because dbListPos
            // outlives the popup.
            itemList = dataCategoryList.get(dbListPos).getItems();
            final PopContentAdapter contentAdapter = new PopContentAdapter(aty, itemList);
            popListView.setAdapter(adapter);
            popContentList.setAdapter(contentAdapter);
            popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //点击左边listview，修改右边listview数据
                    itemList = dataCategoryList.get(position).getItems();
                    PopContentAdapter contentAdapter = new PopContentAdapter(DataBaseActivity.this.aty, itemList);
                    popContentList.setAdapter(contentAdapter);
                    // Clears the old category before marking the new one.
                    dataCategoryList.get(dbListPos).setSelected(false);
                    dataCategoryList.get(position).setSelected(true);
                    adapter.notifyDataSetChanged();
                    // This clears the item chosen in the old category, with a size check, and then
                    // resets dbContentPos to 0. For example, going from category 2, item 3 to
                    // category 5 clears item 3 of category 2 and leaves dbListPos 5, dbContentPos
                    // 0. Tapping the category that is already selected clears and then re-sets its
                    // flag, so it stays selected.
                    List<ModelItem> oldItems = dataCategoryList.get(dbListPos).getItems();
                    if (dbContentPos < oldItems.size()) {
                        oldItems.get(dbContentPos).setSelected(false);
                    }
                    dbListPos = position;
                    dbContentPos = 0;
                }
            });

            popContentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //点击右边listview， dbList + dbContent = position数据
                    itemList.get(dbContentPos).setSelected(false);
                    itemList.get(position).setSelected(true);
                    PopContentAdapter contentAdapter = new PopContentAdapter(DataBaseActivity.this.aty, itemList);
                    popContentList.setAdapter(contentAdapter);
                    dbContentPos = position;
                    Bundle bundle = new Bundle();
                    // Ids and names are built from itemList in the same order, so index position
                    // names the tapped item in both lists. The next activity receives the whole
                    // category along with which entry was tapped.
                    bundle.putIntegerArrayList("idList", getIdList());
                    bundle.putStringArrayList("bundleList", getNameList());
                    bundle.putInt("position", position);
                    startNextActivity(bundle, DatabaseChildActivity.class);
                    // Dismissing runs the dismiss listener, which restores full window opacity.
                    popupWindow.dismiss();
                }
            });
        }

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The background drawable is set together with outside-touchable so that a touch outside
        // the popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The activity window is dimmed to 0.7 while the popup is showing, and onDismiss sets it
        // back to 1.
        backgroundAlpha(0.7f);

        //添加pop窗口关闭事件  
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // This showAsDropDown overload with a gravity argument needs API 19, which the method's
        // @TargetApi(19) declares.
        popupWindow.showAsDropDown(view, 0, 0, Gravity.CENTER);
    }

    /**
     * viewpager滑动事件
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // The slider animates from the old page's x (offset * currIndex) to the new page's x;
            // with offset 336, going from page 0 to page 2 moves it from 0 to 672 px.
            Animation animation = new TranslateAnimation(
                    offset * currIndex, offset * position, 0, 0);
            // currIndex must be updated before setTabTextColor, which reads it to choose the red
            // label.
            currIndex = position;
            // setFillAfter keeps the slider at its end position; without it the image would jump
            // back to its start once the 300 ms animation ends.
            animation.setFillAfter(true);
            animation.setDuration(300);
            tabImg.startAnimation(animation);
            setTabTextColor();
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }
    }

    class MyFragPagerAdapter extends FragmentPagerAdapter {
        public MyFragPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for positions 0 to 2. Because getCount is 3, no other
            // position is requested, so the null default is not returned.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = dbAllFragment;
                    break;
                case 1:
                    fragment = dbHotFragment;
                    break;
                case 2:
                    fragment = dbNotesFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    /**
     * Collects item ids in itemList order, pairing by index with getNameList.
     */
    private ArrayList<Integer> getIdList() {
        ArrayList<Integer> arrayList = new ArrayList<Integer>();
        for (ModelItem item : itemList) {
            arrayList.add(item.getId());
        }
        return arrayList;
    }

    private ArrayList<String> getNameList() {
        ArrayList<String> arrayList = new ArrayList<String>();
        for (ModelItem item : itemList) {
            arrayList.add(item.getName());
        }
        return arrayList;
    }

    /** 设置添加屏幕的背景透明度 **/
    public void backgroundAlpha(float bgAlpha) {
        // Changes to the attributes take effect only after they are passed back through
        // setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }
}
