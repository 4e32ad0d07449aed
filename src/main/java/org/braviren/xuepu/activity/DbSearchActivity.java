/*
 * Searches the material library as the user types and lists up to five matches. Every text change
 * calls searchData, which posts page 1 of the trimmed keyword with a new request number stored in
 * searchSeq. requestJsonOnSucceed shows only the reply whose request type equals that latest
 * number and rebuilds the list adapter from it. Tapping a row reads the same stored reply to open
 * PdfDbActivity with the chosen material's url, title and id. The refresh control only stops its
 * own spinner and loads nothing.
 */
package org.braviren.xuepu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.adapter.DataBaseAdapter;
import org.braviren.xuepu.request.KeywordRequest;
import org.braviren.xuepu.response.DataBaseResponse;

/**
 * 资料库搜索
 */
public class DbSearchActivity extends TBaseActivity {
    @Bind(R.id.database_query_search)
    EditText searchEdt;
    @Bind(R.id.xrefreshview_search)
    XRefreshView refreshView;
    @Bind(R.id.search_back)
    TextView searchTv;
    @Bind(R.id.database_listview_search_lv)
    ListView searchLv;
    private DataBaseResponse resp;
    /**
     * Request type of the latest search; only its reply is shown.
     */
    private int searchSeq;
    private XRefreshView outView;


    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_db_search);
        ButterKnife.bind(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        //初始化刷新控件
        ViewGroup viewGroup = aty.findViewById(android.R.id.content);
        View view = viewGroup.getChildAt(0);
        initRefresh(view);
        //设置点击事件
        setListener();
        //搜索的实现
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit, including deleting text down to nothing, so clearing
                // the box also sends a search with an empty keyword.
                searchData();
            }
        });

    }

    private void setListener() {
        searchLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //传递数据跳转
                Bundle bundle = new Bundle();
                // Positions index the materials of the last stored resp: the last reply with isMsg
                // true, whose list the adapter shows.
                bundle.putString("pdfUrl", resp.getInfo().getMaterials().get(position).getUrl());
                bundle.putString("title", resp.getInfo().getMaterials().get(position).getTitle());
                bundle.putInt("pdfId", resp.getInfo().getMaterials().get(position).getPdfId());
                startNextActivity(bundle, PdfDbActivity.class);
            }
        });
    }

    private void initRefresh(View view) {
        outView = view.findViewById(R.id.xrefreshview_search);
        outView.setPullLoadEnable(true);
        outView.setAutoRefresh(false);
        // Neither handler loads data; they only end the refresh or load-more state, after 500 ms
        // and 2000 ms respectively.
        outView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        outView.stopRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        outView.stopLoadMore();
                    }
                }, 2000);
            }
        });
    }

    @OnClick({R.id.search_back})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;

        }

    }

    private void searchData() {
        KeywordRequest param = new KeywordRequest();
        param.setCode(mShareUtil.getCode());
        param.setUserId(mShareUtil.getUserId());
        param.setKeyword(searchEdt.getText().toString().trim());
        //仅取前5条
        param.setPageNum(1);
        param.setPageSize(5);
        setHttpParams(param);
        // Request numbers start at 1 and grow by one per search. For example, typing a then ab
        // sends types 1 and 2, and a late reply to 1 is then dropped because searchSeq is already
        // 2.
        searchSeq++;
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GetSearchMeterial, httpParams, searchSeq);
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestType) {
        super.requestJsonOnSucceed(json, requestType);
        // Each search is sent with its own request type; replies to older searches are ignored.
        if (requestType != searchSeq) {
            return;
        }
        DataBaseResponse answer = getTByJsonString(json, DataBaseResponse.class);
        // A reply with isMsg false leaves the earlier list and the stored resp in place.
        if (answer.isMsg()) {
            resp = answer;
            // An empty result hides the list instead of showing it empty; a new adapter is built
            // in either case.
            if (resp.getInfo().getMaterials().size() == 0) {
                searchLv.setVisibility(View.GONE);
            } else {
                searchLv.setVisibility(View.VISIBLE);
            }
            DataBaseAdapter adapter = new DataBaseAdapter(aty, resp.getInfo().getMaterials(), 0);
            searchLv.setAdapter(adapter);
        }
    }


}
