/*
 * Pages through the type-1 database list five items at a time in a pull-to-refresh list, and a tap
 * opens PdfDbActivity with the item's url, title and id. currentPage holds the next page to ask
 * for: each request sends the current value and then increments it, a pull-down first resets it to
 * 1, and a failed or errored reply decrements it again. Replies with request code 1 are appended
 * to itemList, which the adapter shares, and the empty-state layout is shown while that list is
 * empty.
 */
package org.braviren.xuepu.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.PdfDbActivity;
import org.braviren.xuepu.adapter.DataBaseAdapter;
import org.braviren.xuepu.model.DataBaseEntity;
import org.braviren.xuepu.request.DatabaseRequest;
import org.braviren.xuepu.response.DataBaseResponse;

public class DbAllFragment extends TBaseV4Fragment {

    @Bind(R.id.database_listview_all)
    ListView dbAllLv;
    @Bind(R.id.no_data_LL)
    LinearLayout noDataLl;
    private XRefreshView outView;
    /**
     * Next page to request; right after page 1 is sent it equals 2, which requestJsonOnSucceed
     * uses to recognise a first-page reply.
     */
    private int currentPage = 1;
    /**
     * Shared with the adapter, so it is changed in place and never replaced.
     */
    private List<DataBaseEntity> itemList = new ArrayList<>();
    private DataBaseAdapter dbAdapter;
    private DataBaseResponse resp;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_db_all, container, false);
        ButterKnife.bind(this, view);
        // Sends page 1 and leaves currentPage at 2 before the refresh view is set up.
        initData(currentPage++);
        initRefresh(view);
        setListener();
        return view;
    }

    private void setListener() {
        dbAllLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // Row position i indexes itemList directly, because the adapter is built on that
                // same list.
                bundle.putString("pdfUrl", itemList.get(i).getUrl());
                bundle.putString("title", itemList.get(i).getTitle());
                bundle.putInt("pdfId", itemList.get(i).getPdfId());
                startNextActivity(bundle, PdfDbActivity.class);
            }
        });
    }

    private void initRefresh(View view) {
        outView = view.findViewById(R.id.xrefreshview_all);
        outView.setPullLoadEnable(true);
        //禁止自动刷新
        outView.setAutoRefresh(false);
        outView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms the list restarts from page 1; stopRefresh ends the spinner at
                // once, before the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        initData(currentPage++);
                        outView.stopRefresh();
                    }
                }, 500);
            }

            // 加载更多
            @Override
            public void onLoadMore(boolean isSilence) {
                // After 2000 ms the next page is sent: once pages 1 and 2 have loaded, currentPage
                // is 3, so page 3 is requested and currentPage becomes 4.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData(currentPage++);
                        outView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    private void initData(int page) {
        DatabaseRequest databaseRequest = new DatabaseRequest();
        databaseRequest.setCode(mShareUtil.getCode());
        databaseRequest.setUserId(mShareUtil.getUserId());
        // Type 1 is what sets this request apart from the type-2 request in DbHotFragment; each
        // page holds five items.
        databaseRequest.setType(1);
        databaseRequest.setPageNum(page);
        databaseRequest.setPageSize(5);
        setHttpParams(databaseRequest);
        // Request code 1 routes the reply to the branch in requestJsonOnSucceed.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GetDatabaseList, httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String result, int requestCode) {
        super.requestJsonOnSucceed(result, requestCode);
        Log.i("pageNum", result);
        if (requestCode == 1) {
            resp = getTByJsonString(result, DataBaseResponse.class);
            if (resp.isMsg()) {
                // currentPage equals 2 only when page 1 was the last one sent, so a refresh
                // replaces the old rows instead of adding to them.
                if (currentPage == 2) {
                    itemList.clear();
                }
                itemList.addAll(resp.getInfo().getMaterials());
                Log.i("pageNum", "itemList.size():" + itemList.size());
                // The list can only be empty here when page 1 came back with no items.
                if (itemList.size() == 0) {
                    dbAllLv.setVisibility(View.GONE);
                    noDataLl.setVisibility(View.VISIBLE);
                } else {
                    dbAllLv.setVisibility(View.VISIBLE);
                    noDataLl.setVisibility(View.GONE);
                }
                setListAdapter();
            } else {
                // A failed page is asked for again on the next load.
                currentPage--;
            }
        }
    }

    @Override
    public void requestJsonOnError(int requestCode) {
        super.requestJsonOnError(requestCode);
        // Undoes the increment made when the request was sent, so the same page is requested next
        // time.
        currentPage--;
    }

    private void setListAdapter() {
        // The adapter is created once on itemList; later calls only tell it that the contents
        // changed.
        if (dbAdapter == null) {
            dbAdapter = new DataBaseAdapter(mContext, itemList, 0);
            dbAllLv.setAdapter(dbAdapter);
        } else {
            dbAdapter.notifyDataSetChanged();
        }
    }
}
