/*
 * Shows a paged list of notes entries (request type 3, five per page) fetched from the
 * database-list endpoint, with pull-to-refresh and load-more. currentPage holds the next page to
 * ask for: each initData call is passed currentPage++, and requestJsonOnSucceed treats currentPage
 * == 2 as the first page and clears the list before appending. Failed or errored responses step
 * currentPage back so that page is requested again. The single adapter shares itemList, so the
 * list is only cleared and appended, never replaced.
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

public class DbNotesFragment extends TBaseV4Fragment {

    /**
     * Next page number to request; starts at 1 and is post-incremented on each request.
     */
    private int currentPage = 1;
    private XRefreshView outView;
    private DataBaseResponse resp;
    private DataBaseAdapter dbAdapter;
    /**
     * Same list object the adapter holds; reassigning it would detach the adapter from the data.
     */
    private List<DataBaseEntity> itemList = new ArrayList<>();

    @Bind(R.id.database_listview_notes)
    ListView dbNotesLv;
    @Bind(R.id.no_data_LL_notes)
    LinearLayout noDataLl;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_db_notes, container, false);
        ButterKnife.bind(this, v);
        // Requests page 1 and leaves currentPage at 2.
        initData(currentPage++);
        initRefresh(v);
        setListener();
        return v;
    }

    private void setListener() {
        // position indexes itemList directly, matching the adapter's order; the url, title and pdf
        // id go to PdfDbActivity in the bundle.
        dbNotesLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("pdfUrl", itemList.get(position).getUrl());
                bundle.putString("title", itemList.get(position).getTitle());
                bundle.putInt("pdfId", itemList.get(position).getPdfId());
                startNextActivity(bundle, PdfDbActivity.class);
            }
        });
    }

    /**
     * 刷新或加载
     */
    private void initRefresh(View v) {
        outView = v.findViewById(R.id.xrefreshview_notes);
        outView.setPullLoadEnable(true);
        outView.setAutoRefresh(false);
        // Refresh resets to page 1 after 500 ms and load more asks for the next page after 2000
        // ms; each runnable stops its indicator right after issuing the request.
        outView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after pages 1 to 3 have loaded, currentPage is 4; this sets it
                        // to 1, the call sends page 1 and leaves 2, so the response clears the old
                        // rows.
                        currentPage = 1;
                        initData(currentPage++);
                        outView.stopRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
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


    /**
     * Builds the request from the stored code and user id, fixed type 3 and page size 5, copies it
     * into httpParams, and posts it with request code 1, which requestJsonOnSucceed checks.
     */
    private void initData(int i) {

        DatabaseRequest request = new DatabaseRequest();
        request.setCode(mShareUtil.getCode());
        request.setUserId(mShareUtil.getUserId());

        request.setType(3);
        request.setPageNum(i);
        request.setPageSize(5);

        setHttpParams(request);

        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GetDatabaseList, httpParams, 1);

    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        if (requestCode == 1) {
            resp = getTByJsonString(json, DataBaseResponse.class);
            if (resp.isMsg()) {
                // currentPage is 2 only when page 1 was the last request, so this separates a
                // refresh from a load more.
                if (currentPage == 2) {
                    itemList.clear();
                }
                itemList.addAll(resp.getInfo().getMaterials());
                Log.i("pageNum", "itemList.size():" + itemList.size());
                // An empty page 1 hides the list and shows the no-data layout; after a later empty
                // page the earlier rows remain, so the list stays visible.
                if (itemList.size() == 0) {
                    dbNotesLv.setVisibility(View.GONE);
                    noDataLl.setVisibility(View.VISIBLE);
                } else {
                    dbNotesLv.setVisibility(View.VISIBLE);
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
        // Undoes the increment from initData so the same page is requested next time; e.g. a
        // failed page 3 request leaves currentPage at 3.
        currentPage--;
    }

    private void setListAdapter() {
        // The adapter is created on the first successful response; later responses only notify it,
        // since it reads itemList in place.
        if (dbAdapter == null) {
            dbAdapter = new DataBaseAdapter(mContext, itemList, 1);
            dbNotesLv.setAdapter(dbAdapter);
        } else {
            dbAdapter.notifyDataSetChanged();
        }
    }
}
