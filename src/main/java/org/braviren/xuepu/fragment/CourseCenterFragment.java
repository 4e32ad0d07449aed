/*
 * Shows a two-level course category browser: the left list holds first-level categories, the right
 * list holds the second-level items of the selected one. initData posts the user's id and code to
 * the category endpoint; a reply with request code 1 stores categories and setAdapterData rebuilds
 * both adapters. The same rebuild runs in onResume and on each GET_SELECT broadcast and picks the
 * category whose name matches MainActivity.selectName, so another screen can choose which category
 * opens. The receiver registered in inflaterView is unregistered in onDestroy.
 */
package org.braviren.xuepu.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.MainActivity;
import org.braviren.xuepu.adapter.CourseFirstCategoryAdapter;
import org.braviren.xuepu.adapter.CourseSecondCategoryAdapter;
import org.braviren.xuepu.model.CategoriesEntity;
import org.braviren.xuepu.model.ItemsDetailEntity;
import org.braviren.xuepu.request.UserEntity;
import org.braviren.xuepu.response.CourseCateResponse;

public class CourseCenterFragment extends TBaseFragment {

    @Bind(R.id.act_course_category_left_lv)
    ListView leftLv;
    @Bind(R.id.act_course_category_right_lv)
    ListView rightLv;

    private CourseFirstCategoryAdapter firstCategoryAdapter;
    private CourseSecondCategoryAdapter secondCategoryAdapter;
    /**
     * Null until the first successful reply; setAdapterData does nothing while it is null or
     * empty.
     */
    private List<CategoriesEntity> categories;
    /**
     * Backing list of the right adapter; the click handler clears and refills it, so
     * setAdapterData must have created it first.
     */
    private List<ItemsDetailEntity> secondCategoryItemList;
    private myBroadcastReceiver myBroadcastReceiver;
    /**
     * Position in categories of the highlighted first-level entry; when no selectName matches, the
     * previous value carries over into the next rebuild.
     */
    private int selectedIndex = 0;//用于初始化选择的

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_center, null);
        ButterKnife.bind(this, view);
        myBroadcastReceiver = new myBroadcastReceiver();
        // Registered here and released in onDestroy; the two calls must stay paired, since
        // unregistering a receiver that was never registered throws.
        mContext.registerReceiver(myBroadcastReceiver, new IntentFilter("GET_SELECT"));
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        // getData only sends the request; the lists are filled later in requestJsonOnSucceed.
        getData();
        setOnClickEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the selection when the screen returns, because selectName may have changed in
        // the meantime; before the first reply it does nothing.
        setAdapterData();
    }

    private void getData() {
        UserEntity userEntity = new UserEntity();
        userEntity.setUserId(mShareUtil.getUserId());
        userEntity.setCode(mShareUtil.getCode());
        setHttpParams(userEntity);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GetCourseClassByUserID, httpParams, 1);
    }

    private void setOnClickEvent() {
        leftLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clicking a first-level row highlights it and swaps the right list to that
                // category's items; a new right adapter is built so that it receives the new
                // selectedIndex.
                firstCategoryAdapter.setSelectIndex(i);
                firstCategoryAdapter.notifyDataSetChanged();
                selectedIndex = i;
                secondCategoryItemList.clear();
                secondCategoryItemList.addAll(categories.get(selectedIndex).getSecondItems());
                secondCategoryAdapter = new CourseSecondCategoryAdapter(
                        mContext,
                        secondCategoryItemList,
                        selectedIndex);
                rightLv.setAdapter(secondCategoryAdapter);
            }
        });

    }

    @Override
    public void requestJsonOnSucceed(String result, int requestCode) {
        super.requestJsonOnSucceed(result, requestCode);
        //一二级分类信息
        if (requestCode == 1) {
            CourseCateResponse getCourseCateResponse = JSON.parseObject(result, CourseCateResponse.class);
            // Only a reply whose isMsg flag is true replaces the data; otherwise the lists keep
            // their old contents.
            if (getCourseCateResponse.isMsg()) {
                categories = getCourseCateResponse.getInfo().getCategories();
                setAdapterData();
            }
        }
    }

    private void setAdapterData() {
        if (categories != null && categories.size() > 0) {
            String selectName = ((MainActivity) activity).selectName;
            // The last category whose name equals selectName wins: with names [A, B, A] and
            // selectName A, selectedIndex ends at 2; with no match the old index is kept.
            if (!TextUtils.isEmpty(selectName)) {
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).getCategory().equals(selectName)) {
                        selectedIndex = i;
                    }
                }
            }
            firstCategoryAdapter = new CourseFirstCategoryAdapter(mContext, categories, selectedIndex);
            leftLv.setAdapter(firstCategoryAdapter);
            // A new list on every rebuild, so later clicks clear and refill this one.
            secondCategoryItemList = new ArrayList<>();
            secondCategoryItemList.addAll(categories.get(selectedIndex).getSecondItems());
            secondCategoryAdapter = new CourseSecondCategoryAdapter(mContext, secondCategoryItemList, selectedIndex);
            rightLv.setAdapter(secondCategoryAdapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext.unregisterReceiver(myBroadcastReceiver);
    }

    //create the broadcast
    class myBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each GET_SELECT broadcast rebuilds both lists from the cached categories without
            // sending a new request.
            if (intent.getAction().equals("GET_SELECT")) {
                setAdapterData();
            }
        }
    }

}
