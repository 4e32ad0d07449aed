/*
 * Searches courses as the user types and shows the results in a pull-to-refresh list that loads
 * further pages. Each keyword change, refresh or load-more sets currentPage and calls getData,
 * which posts one request and raises searchSeq. requestJsonOnSucceed and requestJsonOnError then
 * change data, the adapter and the page number only for the reply whose code matches the latest
 * searchSeq. data is the one list shared by the adapter, the count label and showNothingLayout;
 * page 1 replaces it while later pages append to it. Tapping a result opens a screen chosen by the
 * course's type and source.
 */
package org.braviren.xuepu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.http.HttpParams;
import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.adapter.SearchCourseAdapter;
import org.braviren.xuepu.model.SearchListCourse;
import org.braviren.xuepu.request.SearchParamRequest;
import org.braviren.xuepu.response.SearchResultResponse;
import org.braviren.xuepu.view.SwipeRecyclerView.SwipeRecyclerView;

public class SearchCourseActivity extends TBaseActivity implements SearchCourseAdapter.OnRecyclerViewItemClickListener, SwipeRecyclerView.OnLoadListener {

    private static final String TAG = "SearchCourseActivity";
    @Bind(R.id.act_search_keyword_edt)
    EditText actSearchKeywordEdt;
    @Bind(R.id.frag_search_course_num_tv)
    TextView numTv;
    @Bind(R.id.frag_search_course_content_ll)
    LinearLayout contentLl;
    @Bind(R.id.frag_search_course_nothing_ll)
    LinearLayout nothingLl;
    @Bind(R.id.recyclerview)
    SwipeRecyclerView recylerView;

    private SearchCourseAdapter searchCourseAdapter;
    private int currentPage = 1;
    /**
     * Holds the accumulated results of every loaded page for the current keyword; the adapter is
     * given this list after each change.
     */
    private List<SearchListCourse> data = new ArrayList<>();
    private String key = "";
    // each search or page is sent with its own request code; replies to older ones are dropped
    private int searchSeq;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_searchcourse);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Before any search data is empty, so the label starts at a count of zero.
        numTv.setText("共搜索到" + data.size() + "条信息");

        recylerView.getSwipeRefreshLayout().setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        recylerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // This activity receives the list's refresh and load-more callbacks, onRefresh and
        // onLoadMore.
        recylerView.setOnLoadListener(this);
        searchCourseAdapter = new SearchCourseAdapter(this);
        recylerView.setAdapter(searchCourseAdapter);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        actSearchKeywordEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box empties the list and switches to the empty layout without
                // sending a request; the adapter check skips this if the adapter has not been
                // created yet.
                if (s.length() == 0) {
                    if (searchCourseAdapter != null) {
                        searchCourseAdapter.clearList();
                        data.clear();
                        numTv.setText("共搜索到" + data.size() + "条信息");
                        showNothingLayout();
                    }
                    return;
                } else if (s.length() > 0 && s.length() < 20) {
                    key = s.toString();
                    // a new keyword starts again from the first page
                    currentPage = 1;
                    getData();
                }


            }
        });
    }

    @OnClick({R.id.act_search_back_img, R.id.act_search_del_img, R.id.act_search_cancel_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_search_back_img:
                finish();
                break;
            case R.id.act_search_del_img:
                actSearchKeywordEdt.setText("");
                break;
            case R.id.act_search_cancel_btn:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Pages hold 10 items. The result comes back through requestJsonOnSucceed with request code
     * searchSeq.
     */
    private void getData() {
        httpParams = new HttpParams();
        SearchParamRequest searchParamRequest = new SearchParamRequest();
        searchParamRequest.setUserId(userId);
        searchParamRequest.setCode(mShareUtil.getCode());
        searchParamRequest.setKeyword(key);
        searchParamRequest.setPageNo(currentPage);
        searchParamRequest.setPageSize(10);
        searchParamRequest.setType(3);
        httpParams.putJsonParams(getJsonStringByObject(searchParamRequest));
        // searchSeq is raised before the post, so the request code sent equals the latest value
        // that the reply handlers compare against.
        searchSeq++;
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.COURSE_SEARCH, httpParams, searchSeq);
    }

    Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    break;
            }
        }
    };

    @Override
    public void requestJsonOnSucceed(String jsonstring, int requestCode) {
        super.requestJsonOnSucceed(jsonstring, requestCode);
        Log.d(TAG, "requestJsonOnSucceed: " + jsonstring);
        // The refresh or load indicator stops for every reply, including stale ones whose results
        // are then ignored.
        recylerView.complete();
        if (requestCode == searchSeq) {
            if (!TextUtils.isEmpty(jsonstring)) {
                SearchResultResponse searchResultResponse = getTByJsonString(jsonstring, SearchResultResponse.class);
                if (searchResultResponse != null) {
                    if (searchResultResponse.getInfo() != null && searchResultResponse.getInfo().getCourses() != null) {
                        // On page 1 the old results are dropped before adding, so a refresh or a
                        // new keyword replaces the list instead of extending it.
                        if (1 == currentPage) {
                            data.clear();
                            if (searchResultResponse.getInfo().getCourses().size() <= 0) {
                                recylerView.onNoMore("-- 暂无更多数据 --");
                            }
                        }
                        data.addAll(searchResultResponse.getInfo().getCourses());
                        searchCourseAdapter.updataList(data);
                        // Loading more stops once a page comes back short of 10 or the reported
                        // total has been loaded.
                        if (searchResultResponse.getInfo().getCourses().size() < 10
                                || data.size() >= searchResultResponse.getInfo().getTotalCount()) {
                            // Example: with a total count of 25, pages return 10, 10 and 5 items,
                            // and the short third page ends loading. With a total of 20, data
                            // reaches 20 after page 2 and loading stops without asking for page 3.
                            recylerView.onNoMore("-- 暂无更多数据 --");
                        }
                    } else {
                        // A reply without info or without a course list counts as no results: the
                        // list is emptied even when this was a later page.
                        data.clear();
                        searchCourseAdapter.updataList(data);
                        recylerView.onNoMore("-- 暂无更多数据 --");
                    }
                }
            }

        }
        // These run for every reply, stale ones too, and only show the current state of data.
        numTv.setText("共搜索到" + data.size() + "条信息");
        showNothingLayout();
    }

    @Override
    public void requestJsonOnError(int requestCode) {
        super.requestJsonOnError(requestCode);
        // The indicator is stopped and a failed later page is requested again on the next load.
        // data stays as it was.
        recylerView.complete();
        // Page 1 is never lowered. Example: page 3 fails, currentPage goes back to 2, and the next
        // onLoadMore raises it to 3 again.
        if (requestCode == searchSeq && currentPage > 1) {
            currentPage--;
        }
    }

    private void showNothingLayout() {
        if (data.size() == 0) {
            contentLl.setVisibility(View.GONE);
            nothingLl.setVisibility(View.VISIBLE);
        } else {
            contentLl.setVisibility(View.VISIBLE);
            nothingLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(SearchListCourse course) {
        // Nothing is opened when checkIsLogin returns false.
        if (checkIsLogin()) {
            Bundle bundle = new Bundle();
            Class c;
            // Type 1 with source 0 opens DemanVideoActivity with playState 1. Type 1 with any
            // other source opens H5DemandActivity with a built page URL. Type 2 opens
            // PdfPlayActivity, and every other type opens DemanVideoActivity with playState 3.
            bundle.putInt("webUrl", course.CourseId);
            bundle.putInt("CourseID", course.CourseId);
            if (course.CourseType == 1) {

                if (course.getSource()==0) {
                    c = DemanVideoActivity.class;
                    bundle.putInt("playState", 1);
                } else {
                    String url = HttpUrlConstant.WebCourse + "?code=" + mShareUtil.getCode() + "&courseID=" + course.getCourseId() + "&playType=1&userID=" + mShareUtil.getUserId();
                    bundle.putInt("courseId", course.getCourseId());
                    // This putString replaces the int stored under "webUrl" above, so
                    // H5DemandActivity gets the URL string under that key.
                    bundle.putString("webUrl", url);
                    c = H5DemandActivity.class;
                }
            } else {
                if (course.CourseType == 2) {
                    c = PdfPlayActivity.class;
                } else {
                    c = DemanVideoActivity.class;
                    bundle.putInt("playState", 3);
                }

            }
            startNextActivity(bundle, c);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh starts again from page 1, so its reply replaces data.
        currentPage = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request; requestJsonOnError lowers it again if this page
        // fails.
        currentPage++;
        getData();
    }
}
