/*
 * Shows the user's points total, today's points and a list of point records, and links to the
 * order, points mall and rules screens. The records are requested again in onResume each time the
 * screen comes back. A good reply replaces the list, flags its first record, updates both totals
 * and redraws the rows. A failed or empty reply shows the no-info view in place of the list.
 */
package org.braviren.xuepu.activity;

import org.braviren.xuepu.HttpUrlConstant;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.adapter.commonAdapter.CommonAdapter;
import org.braviren.xuepu.adapter.commonAdapter.ViewHolder;
import org.braviren.xuepu.request.BaseRequest;
import org.braviren.xuepu.response.IntegralInfoModel;
import org.braviren.xuepu.response.IntegralListModel;
import org.braviren.xuepu.response.MyIntegralResponse;
import org.braviren.xuepu.view.HasLoadScrollView.MyRecyclerView;
import org.braviren.xuepu.view.NoInfoView;
import org.braviren.xuepu.view.TitleView;

public class MyIntegralActivity extends TBaseActivity implements TitleView.RightTvClick {
    private static final String TAG = "MyIntegralActivity";
    @Bind(R.id.activity_my_integral_titleview)
    TitleView titleView;
    @Bind(R.id.activity_my_integral_all_tv)
    TextView allIntegralTv;
    @Bind(R.id.activity_my_integral_today_tv)
    TextView todayIntegralTv;
    @Bind(R.id.activity_my_integral_mrlv)
    MyRecyclerView myRecyclerView;
    @Bind(R.id.activity_my_integral_noinfo_view)
    NoInfoView noInfoView;
    private List<IntegralInfoModel> integralInfoModelList = new ArrayList<>();

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_my_integral);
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
        // A grid with a single span lays the records out as one column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(aty, 1);
        myRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is not kept in a field, so setView reaches it again through getAdapter.
        myRecyclerView.setAdapter(getCommonAdapter());
        myRecyclerView.setFocusable(false);

        titleView.setRightTvClick(this);
    }

    @OnClick({R.id.activity_my_integral_my_order_btn, R.id.activity_to_shancheng_btn})
    public void btnClick(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.activity_my_integral_my_order_btn:
                startNextActivity(MyOrderActivity.class);
                break;
            case R.id.activity_to_shancheng_btn:
                startNextActivity(PointsMallActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here fetches the totals and records again whenever the screen returns to the
        // foreground, for example after visiting the mall.
        initHttp();
    }

    private void initList() {
        integralInfoModelList = new ArrayList<>();
    }

    private CommonAdapter getCommonAdapter() {
        return new CommonAdapter<IntegralInfoModel>(aty, integralInfoModelList, R.layout.item_integral) {
            @Override
            public void convert(ViewHolder holder, IntegralInfoModel integralInfoModel) {
                setHolder(holder, integralInfoModel);
            }
        };
    }

    private void setHolder(ViewHolder holder, IntegralInfoModel integralInfoModel) {
        holder.setText(R.id.item_iteegral_content_tv, integralInfoModel.getRemark());
        holder.setText(R.id.item_integral_date_tv, integralInfoModel.getGetPointDate());
        holder.setText(R.id.item_integral_time_, integralInfoModel.getGetPointTime());

        // Point values arrive as text. A minus sign anywhere marks a deduction and gets the green
        // color; anything else gets red.
        holder.setText(R.id.item_integral_add_tv, integralInfoModel.getPoint());
        if (integralInfoModel.getPoint().contains("-")) {
            holder.setTextColor(R.id.item_integral_add_tv, R.color.green0fc601);
        } else {
            holder.setTextColor(R.id.item_integral_add_tv, R.color.red);
        }

        if (integralInfoModel.isIsFirst()) {
            // INVISIBLE hides the first record's view1 but keeps its space in the layout.
            holder.setViewShowOrGone(R.id.item_integral_view1, View.INVISIBLE);
        } else {
            holder.setViewShowOrGone(R.id.item_integral_view1, View.VISIBLE);
        }

    }

    @Override
    public void rightTvclick() {
        startNextActivity(RuleActivity.class);
    }

    private void initHttp() {
        // Only the user id and code are sent, with no paging fields.
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setUserId(mShareUtil.getUserId());
        baseRequest.setCode(mShareUtil.getCode());
        setHttpParams(baseRequest);

        // Request id 1 routes the reply to setJson.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GET_MY_INTEGRAL,
                httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int reqID) {
        super.requestJsonOnSucceed(json, reqID);
        Log.d(TAG, "requestJsonOnSucceed: " + json);
        if (reqID == 1) {
            setJson(json);

        }
    }

    private void setJson(String json) {
        MyIntegralResponse myIntegralResponse = getTByJsonString(json, MyIntegralResponse.class);

        // A null parse, a false msg flag or a missing info body each shows the no-info view. In
        // those cases the old rows are hidden, not cleared.
        if (myIntegralResponse != null && myIntegralResponse.isMsg() && myIntegralResponse.getInfo() != null) {
            integralInfoModelList.clear();
            IntegralListModel integralListModel = myIntegralResponse.getInfo();
            if (integralListModel.getMyPointList() != null && integralListModel.getMyPointList().size() != 0) {
                integralInfoModelList.addAll(integralListModel.getMyPointList());
                // The first record is flagged after the copy so that setHolder can treat row 0
                // differently.
                integralInfoModelList.get(0).setIsFirst(true);

                setNoInfoShow(false);
                // Totals change only when records exist, so an empty list leaves the previous
                // totals on screen.
                setView(integralListModel);
            } else {
                setNoInfoShow(true);
            }
        } else {
            setNoInfoShow(true);
        }


    }

    private void setNoInfoShow(boolean b) {
        if (b) {
            noInfoView.setVisibility(View.VISIBLE);
            myRecyclerView.setVisibility(View.GONE);
        } else {
            noInfoView.setVisibility(View.GONE);
            myRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void setView(IntegralListModel integralListModel) {
        allIntegralTv.setText(integralListModel.getTotalPoint() + "");
        todayIntegralTv.setText(integralListModel.getToDayPoint() + "");

        // Redraws every row, since the list was cleared and refilled as a whole.
        myRecyclerView.getAdapter().notifyDataSetChanged();
    }

}
