/*
 * Shows the points rules as a one-column list loaded from the server. The adapter is built around
 * integralRuleModelList. A request is sent on every onResume, and setJson refills that same list
 * and notifies the adapter. A usable reply shows the list; a missing, failed or empty reply shows
 * NoInfoView instead.
 */
package org.braviren.xuepu.activity;

import org.braviren.xuepu.HttpUrlConstant;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.R;
import org.braviren.xuepu.adapter.commonAdapter.CommonAdapter;
import org.braviren.xuepu.adapter.commonAdapter.ViewHolder;
import org.braviren.xuepu.response.IntegralRuleModel;
import org.braviren.xuepu.response.PointRuleResponse;
import org.braviren.xuepu.view.NoInfoView;

public class RuleActivity extends TBaseActivity {
    @Bind(R.id.activity_rule_rlv)
    RecyclerView recyclerView;
    @Bind(R.id.activity_rule_noinfo_view)
    NoInfoView noInfoView;
    /**
     * The adapter holds this exact list instance, so updates must clear and refill it, not assign
     * a new list.
     */
    private List<IntegralRuleModel> integralRuleModelList;
    private CommonAdapter commonAdapter;

    private static final String TAG = "RuleActivity";

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_rule);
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

    /**
     * The rules are requested again each time the screen returns to the foreground, not only on
     * first creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initHttp();
    }

    private void initList() {
        integralRuleModelList = new ArrayList<>();
    }

    private void initView() {
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(gridLayoutManager(1));
        recyclerView.setAdapter(getCommonAdapter());
    }

    /**
     * A GridLayoutManager with one column lays the items out as a plain vertical list.
     */
    private GridLayoutManager gridLayoutManager(int column) {
        return new GridLayoutManager(aty, column);
    }

    private CommonAdapter getCommonAdapter() {
        commonAdapter = new CommonAdapter<IntegralRuleModel>(aty, integralRuleModelList, R.layout.item_rule) {
            @Override
            public void convert(ViewHolder holder, IntegralRuleModel integralRuleModel) {
                setHolder(holder, integralRuleModel);
            }
        };
        return commonAdapter;
    }

    private void setHolder(ViewHolder holder, IntegralRuleModel integralRuleModel) {
        holder.setText(R.id.item_rule_name_tv, integralRuleModel.getName());
        holder.setText(R.id.item_rule_add_tv, integralRuleModel.getPoint());
    }

    private void initHttp() {
        showProgressDialog();
        //获取数据
        webHttpconnection.getValue(HttpUrlConstant.GET_POINT_RULE, 1);
    }

    @Override
    public void requestJsonOnSucceed(String str, int requestCode) {
        super.requestJsonOnSucceed(str, requestCode);
        Log.d(TAG, "requestJsonOnSucceed: " + str);
        switch (requestCode) {
            case 1:
                setJson(str);
                break;
        }
    }

    private void setJson(String str) {
        PointRuleResponse response = getTByJsonString(str, PointRuleResponse.class);
        if (response != null) {
            // An empty info list counts as no data, like a failed reply: the server message is
            // shown as a toast and NoInfoView is shown. A null response shows NoInfoView without a
            // toast.
            if (response.isMsg() && response.getInfo() != null && response.getInfo().size() != 0) {
                setNoInfoViewShow(false);
                integralRuleModelList.clear();
                integralRuleModelList.addAll(response.getInfo());
                commonAdapter.notifyDataSetChanged();
            } else {
                ToastorByShort(response.getMessage());
                setNoInfoViewShow(true);
            }
        } else {
            setNoInfoViewShow(true);
        }
    }

    /**
     * Exactly one of the two views is visible after each call, so the list and the empty-state
     * view never show together.
     */
    private void setNoInfoViewShow(boolean show) {
        if (show) {
            noInfoView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noInfoView.setVisibility(View.GONE);
        }
    }
}
